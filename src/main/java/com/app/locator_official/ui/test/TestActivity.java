/*
 * Billing test screen that takes part in purchase updates by adding itself to the injected
 * purchaseListeners between onCreate and onDestroy. Its Hilt wiring works like BaseActivity's: a
 * lazily built ActivityComponentManager and a one-time injection on context availability. Each
 * purchase update starts a PurchaseUpdateCoroutine in the activity's lifecycle scope.
 */
package com.app.locator_official.ui.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.billing.PurchaseUpdateCoroutine;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import databinding.TestBinding;
import dialogs.ActionClickListener;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import test.TestInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Billing test screen: its button buys locator_monthly (OfferClickCoroutine) and each purchase
 * update is acknowledged (PurchaseUpdateCoroutine). Hilt injects billingClient and
 * purchaseListeners (ActivityComponentImpl.injectTestActivity) when the context is available.
 */
public final class TestActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object>, PurchasesUpdatedListener {

    public BillingClient billingClient;
    public List<PurchasesUpdatedListener> purchaseListeners;
    public TestBinding binding;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes sure injection happens only once, even if the context-available listener runs again.
     */
    private boolean injected = false;

    public TestActivity() {
        // Context-available listeners run inside super.onCreate, so the fields are injected before
        // onCreate's body uses purchaseListeners.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TestInjector) generatedComponent()).injectTestActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the lock is taken only until the manager
        // exists, and only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models asked for by this activity get
        // their injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The injected billing client (as OfferClickCoroutine and PurchaseUpdateCoroutine read it). */
    public final BillingClient billingClient() {
        return billingClient;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestBinding.inflate(getLayoutInflater());
        // Paired with the removal in onDestroy, so the shared list never keeps a destroyed
        // activity.
        purchaseListeners.add(this);
        binding.bBuy.setOnClickListener(new ActionClickListener(this, 7));
        setContentView(binding.rootView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        purchaseListeners.remove(this);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // lifecycleScope on the main dispatcher cancels the coroutine when the activity is
        // destroyed. Only the purchase list is passed on; billingResult is dropped.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (Function2) new PurchaseUpdateCoroutine(purchases, this, null));
    }
}
