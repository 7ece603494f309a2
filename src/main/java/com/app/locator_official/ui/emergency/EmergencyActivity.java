/*
 * Wires the emergency layout to its view model: the help and close buttons get their click
 * listeners, and emergencyResult is observed for the activity's lifecycle. The view model is
 * created lazily once and then reused, so the listeners and the observer share the same instance.
 */
package com.app.locator_official.ui.emergency;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.ActivityActionClickListener;
import app.ui.handlers.ActivityCallbackHandler;
import app.ui.handlers.EmergencyBaseActivity;
import app.ui.handlers.EmergencyClickListener;
import databinding.EmergencyBinding;

/**
 * The emergency screen: the help button (EmergencyClickListener kind 0) sends my location as a
 * help request, repeated taps are ignored while it is sent ({@link #isSending}); the result
 * (ActivityCallbackHandler kind 0) shows "sent" or a failure dialog. Close: ActivityActionClickListener
 * kind 0.
 */
public final class EmergencyActivity extends EmergencyBaseActivity {

    /** Read (and ignored) by the merged callbacks before they use the screen. */
    public static final int INITIAL_STATE = 0;

    /**
     * Set in onCreate; the listeners reach the views through it, so it is null before onCreate
     * runs.
     */
    public EmergencyBinding binding;
    /** True from the tap on the help button until the request was sent. */
    public boolean isSending;

    private EmergencyViewModel viewModel;

    public EmergencyViewModel getViewModel() {
        // ViewModelProvider keeps the instance across configuration changes, so a result posted
        // during a rotation still reaches the new activity's observer.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(EmergencyViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmergencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.sendButton.setOnClickListener(new EmergencyClickListener(0, this));
        binding.closeButton.setOnClickListener(new ActivityActionClickListener(this, 0));
        getViewModel().emergencyResult.observe(this, new ActivityCallbackHandler(0, this));
    }
}
