/*
 * Builds the settings screen by inflating its layout and looking up each required button and the
 * premium card by hand. If any of them is absent it throws a NullPointerException that names the
 * first missing view. Once every view is found, it hides the premium card and the reload button
 * for premium users. It then attaches a click listener to each button, giving each one a number
 * and this activity, and shows the layout.
 */
package com.app.locator_official.ui.settings;

import databinding.SettingsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

import handlers.ActionClickHandler;
import handlers.IndexedClickHandler;

import helpers.ActivityHelper;

import settings.InjectableActivity;

import javax.inject.Inject;

import listeners.ActionClickListener;
import listeners.IndexedClickListener;
import listeners.TaggedClickListener;

import app.core2.UserPrefs;

import com.android.billingclient.api.BillingClient;

import app.core2.AdLoader;
import app.fallback.ApiClientHolder;
import androidx.viewbinding.ViewBindings;

public final class SettingsActivity extends InjectableActivity {

    /**
     * Read twice in onCreate through isPremium(), so it must be non-null by the time the
     * visibility lines run.
     */
    @Inject public UserPrefs prefs;

    public static final int NO_FLAGS = 0;
    /** {@link #NO_FLAGS}, as the click listeners read it (a read that only initialises this class). */
    public static final int NO_RESULT_CODE = NO_FLAGS;
    /** The app's Play Billing client, injected by the activity component; restore queries it. */
    public BillingClient billingClient;
    /** The ad loader and the backend, injected as for the paywalls; a restore stops ads and tells the server. */
    public AdLoader adHelper;
    public ApiClientHolder api;
    /**
     * Stays null until every required view has been found; it is assigned just before the views
     * are configured.
     */
    public SettingsBinding binding;
    public ActivityHelper helper;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated without a parent. Its root is later cast to FrameLayout, so a
        // different root type would fail with a ClassCastException.
        View root = inflater.inflate(R.layout.activity_settings, null, false);
        // Id of the view being looked up, reported when it is missing from the layout
        int missingId = R.id.bEULA;
        MaterialButton eulaButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bEULA);
        // Each lookup is nested inside the success of the previous one, and missingId is moved
        // forward just before each lookup. On failure it therefore holds the first absent id: if
        // bRate is missing, missingId stays R.id.bRate and the later lookups never run.
        if (eulaButton != null) {
            missingId = R.id.bPrivacy;
            MaterialButton privacyButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bPrivacy);
            if (privacyButton != null) {
                missingId = R.id.bRate;
                MaterialButton rateButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bRate);
                if (rateButton != null) {
                    missingId = R.id.bReload;
                    MaterialButton reloadButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bReload);
                    if (reloadButton != null) {
                        missingId = R.id.bReportAProblem;
                        // The report-a-problem button must exist in the layout, but it is not kept
                        // or given a listener here.
                        if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.bReportAProblem) != null) {
                            missingId = R.id.bSubscribe;
                            MaterialButton subscribeButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bSubscribe);
                            if (subscribeButton != null) {
                                missingId = R.id.cvBecomePremium;
                                CardView becomePremiumCard = (CardView) ViewBindings.findChildViewById(root, R.id.cvBecomePremium);
                                if (becomePremiumCard != null) {
                                    binding = new SettingsBinding((FrameLayout) root, eulaButton, privacyButton,
                                            rateButton, reloadButton, subscribeButton, becomePremiumCard);

                                    // For a premium user both this card and the reload button are
                                    // GONE, so they take no space; otherwise both are VISIBLE.
                                    becomePremiumCard.setVisibility(prefs.isPremium() ? View.GONE : View.VISIBLE);

                                    binding.bReload.setVisibility(prefs.isPremium() ? View.GONE : View.VISIBLE);

                                    binding.bSubscribe.setOnClickListener(new ActionClickListener(3, this));

                                    // Privacy and EULA both pass the number 6, but through two
                                    // different listener classes.
                                    binding.bPrivacy.setOnClickListener(new TaggedClickListener(6, this));

                                    binding.bEULA.setOnClickListener(new IndexedClickListener(6, this));

                                    binding.bRate.setOnClickListener(new ActionClickHandler(4, this));

                                    binding.bReload.setOnClickListener(new IndexedClickHandler(5, this));


                                    // The content is set only on the fully resolved path, and the
                                    // return keeps that path away from the throw below.
                                    setContentView(binding.rootView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the missing id for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



}
