package app.premium;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.app.locator_official.R;

import java.util.Iterator;
import java.util.List;

import sg.j0_2;

import app.api.model.LoginResponse;
import app.callback.DispatchHandler;
import app.core2.AdLoader;
import app.core2.UserPrefs;
import app.fallback.ApiClientHolder;
import app.purchase.PurchaseResultListener;
import app.request.PremiumParams;
import app.ui.handlers.ActivityCallbackHandler;

import dialogs.ConfirmDialog;
import dialogs.ProcessingDialog;

public class PremiumBaseActivity extends androidx.appcompat.app.c_2 implements PurchaseResultListener, l2.p_2 {

    public UserPrefs prefs;
    public AdLoader adHelper;
    public ApiClientHolder api;
    public ProcessingDialog processingDialog;

    public l2.c_2 billingClient;
    public List<l2.p_2> purchaseListeners;
    public l2.k_2 pendingProduct;

    public static final int INITIAL_RESULT = RESULT_CANCELED;
    public int retryCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumBaseActivity activity = this;
        activity.setResult(INITIAL_RESULT);
        activity.purchaseListeners.add(activity);
        if (!activity.getBillingClient().b()) {
            activity.processingDialog = new ProcessingDialog(activity);
            activity.processingDialog.show();
            if (activity.retryCount >= 3) {
                activity.onPremiumStatus(false);
            } else {
                activity.retryCount++;
                activity.getBillingClient().f(new BillingRetryCallback(activity));
            }
        } else {
            activity.onPremiumStatus(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        purchaseListeners.remove(this);
    }

    @Override
    public void onPurchaseResult(boolean success, Boolean verifyAfterPurchase) {
    }

    @Override
    public final void g(l2.j_2 billingResult, List<Purchase> list) {
        kg.i_2.f(billingResult, "p0");
        int responseCode = billingResult.a;
        // 7: item already owned, 1: user canceled
        if (responseCode == 7 || responseCode == 1) {
            new Handler(Looper.getMainLooper()).post(new AnalyticsTaskRunner(0, this));
            pendingProduct = null;
            return;
        }
        PremiumBaseActivity activity = this;
        if (responseCode != 0) {
            activity.pendingProduct = null;
            activity.onPurchaseResult(false, false);
            return;
        }
        if (list != null) {
            Iterator<Purchase> it = list.iterator();
            Purchase next = null;
            while (it.hasNext()) {
                Purchase element = it.next();
                // purchaseState 4 marks a pending purchase
                if (element.c.optInt("purchaseState", 1) != 4
                        && !element.c.optBoolean("acknowledged", true)) {
                    next = element;
                    break;
                }
            }
            Purchase purchase = next;
            if (purchase != null) {
                com.google.common.collect.h_2.q(kg.r.f(this), j0_2.b, new VerifySubscriptionCoroutine(this, purchase, null), 2);
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void verifySubscription() {
        LoginResponse userData = prefs.getUserData();
        if (userData == null || userData.getToken() == null) {
            finishWithPremium(this);
            return;
        }
        PremiumBaseActivity activity = this;
        activity.processingDialog = new ProcessingDialog(activity);
        activity.processingDialog.show();
        PremiumParams params = new PremiumParams(String.valueOf(System.currentTimeMillis()), true);
        kf.h_2 request = activity.api.apiService.setPremium(params);
        kg.i_2.f(request, "<this>");
        kf.g_2 ioScheduler = yf.a_2.b;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        uf.h_2 subscribed = new uf.h_2<>(request, ioScheduler);
        lf.b_2 mainScheduler = lf.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 observed = new uf.g_2<>(subscribed, mainScheduler);
        observed.a(new rf.b_2<>(
                new DispatchHandler(3, activity),
                new ActivityCallbackHandler(4, activity)
        ));
    }

    public final void fetchProducts(String... productIds) {
        com.google.common.collect.h_2.q(kg.r.f(this), j0_2.b, new FetchProductsCoroutine(this, productIds, null), 2);
    }

    public void onProductsLoaded(List<l2.k_2> productDetails) {
    }

    public final void purchaseSubscription(l2.k_2 productDetails, String str) {
        com.google.common.collect.h_2.q(kg.r.f(this), j0_2.b, new PurchaseSubscriptionCoroutine(this, productDetails, str, null), 2);
    }

    public static final void finishWithPremium(PremiumBaseActivity activity) {
        activity.prefs.preferences.edit().putBoolean("tr-TR", true).apply();
        activity.adHelper.loading = true;
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public void onPremiumStatus(boolean connected) {
    }

    public final void showPurchaseError() {
        new ConfirmDialog(this,
                getString(R.string.hata),
                getString(R.string.abonelik_alma_islemi_basarisiz),
                getString(R.string.tamam),
                null, 0, null,
                EmptyBooleanCallback.INSTANCE, 112)
                .show();
    }

    public final l2.c_2 getBillingClient() {
        l2.c_2 client = billingClient;
        if (client != null) {
            return client;
        }
        kg.i_2.l("billingClient");
        throw null;
    }

    public static final class EmptyBooleanCallback extends kg.j_2 implements jg.l_2 {
        public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

        public EmptyBooleanCallback() {
            super(1);
        }

        @Override
        public final Object b(Object obj) {
            ((Boolean) obj).booleanValue();
            return ag.j_2.a;
        }
    }

    public final void closeWithCancel() {
        this.setResult(0);
        this.finish();
    }

    public final void showInternetError() {
        final class CloseCallback extends kg.j_2 implements jg.l_2 {
            CloseCallback() {
                super(1);
            }

            @Override
            public final Object b(Object obj) {
                ((Boolean) obj).booleanValue();
                PremiumBaseActivity.this.closeWithCancel();
                return ag.j_2.a;
            }
        }
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.hata), getString(R.string.lutfen_internet_baglantinizi_kontrol_edin), getString(R.string.tamam), null, 0, Boolean.FALSE, new CloseCallback(), 48);
        dialog.show();
    }
}
