/*
 * Base screen for paywalls. On creation it connects the shared BillingClient and reports the
 * outcome through onPremiumStatus. Product queries and purchases run in lifecycle-scoped IO
 * coroutines, and their outcomes reach the overridable hooks onProductsLoaded and
 * onPurchaseResult. The activity sits in purchaseListeners from onCreate to onDestroy, and
 * onPurchasesUpdated hands the first unacknowledged, non-pending purchase to
 * VerifySubscriptionCoroutine. verifySubscription posts premium to the backend, and
 * finishWithPremium closes the screen with RESULT_OK.
 */
package app.premium;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.locator_official.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public class PremiumBaseActivity extends AppCompatActivity implements PurchaseResultListener, PurchasesUpdatedListener {

    /**
     * prefs, adHelper, api and purchaseListeners are used without null checks, so they must be set
     * before the code that reads them runs; purchaseListeners is read in onCreate.
     */
    public UserPrefs prefs;
    public AdLoader adHelper;
    public ApiClientHolder api;
    public ProcessingDialog processingDialog;

    /**
     * Read through getBillingClient, which throws if it was never assigned.
     */
    public BillingClient billingClient;
    public List<PurchasesUpdatedListener> purchaseListeners;
    /**
     * Holds the product whose purchase is under way; cleared on cancel, already-owned, a failed
     * response or a failed launch.
     */
    public ProductDetails pendingProduct;

    /**
     * Set as the result on creation, so leaving the screen reports a cancel unless
     * finishWithPremium later sets RESULT_OK.
     */
    public static final int INITIAL_RESULT = RESULT_CANCELED;
    /**
     * Starts at -1 so the first connection attempt raises it to 0; BillingRetryCallback stops
     * retrying once it reaches 3.
     */
    public int retryCount = -1;

    /** The product a one-product paywall sells and its offer's token, once the products are loaded. */
    public ProductDetails selectedProductDetails;
    public String selectedOfferToken;

    /** Buys the selected product (home/ActivityClickListener kind 2). */
    public final void purchase() {
        // Both selected fields must be set before this runs; they are passed on as given, with the
        // offer token taking the coroutine's string slot.
        purchaseSubscription(selectedProductDetails, selectedOfferToken);
    }

    /** A restore found an active subscription (the restore coroutines): as a successful purchase. */
    public final void onPremiumRestored() {
        onPurchaseResult(true, Boolean.TRUE);
    }

    /** Read by VerifySubscriptionCoroutine.kt before it touches the screen from a posted task. */
    public final boolean isActivityFinishedOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumBaseActivity activity = this;
        activity.setResult(INITIAL_RESULT);
        // Joins the shared listener list; onDestroy removes it again, so a destroyed screen does
        // not stay in the list.
        activity.purchaseListeners.add(activity);
        // A client that is already ready skips the dialog and reports connected at once; otherwise
        // a progress dialog shows and an attempt starts, within the retry limit.
        if (!activity.getBillingClient().isReady()) {
            activity.processingDialog = new ProcessingDialog(activity);
            activity.processingDialog.show();
            // On a fresh instance retryCount is -1, so this branch is taken only after earlier
            // attempts have raised it to 3.
            if (activity.retryCount >= 3) {
                activity.onPremiumStatus(false);
            } else {
                activity.retryCount++;
                activity.getBillingClient().startConnection(new BillingRetryCallback(activity));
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
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        internal.Intrinsics.checkNotNullParameter(billingResult, "p0");
        int responseCode = billingResult.getResponseCode();
        // 7: item already owned, 1: user canceled
        if (responseCode == 7 || responseCode == 1) {
            // Cancel and already-owned post AnalyticsTaskRunner kind 0 to the main looper instead
            // of reporting a failed purchase.
            new Handler(Looper.getMainLooper()).post(new AnalyticsTaskRunner(0, this));
            pendingProduct = null;
            return;
        }
        PremiumBaseActivity activity = this;
        // Any other non-zero code counts as a failure and is reported at once with
        // verifyAfterPurchase false.
        if (responseCode != 0) {
            activity.pendingProduct = null;
            activity.onPurchaseResult(false, false);
            return;
        }
        // A zero code with a null list reports nothing at all.
        if (list != null) {
            Iterator<Purchase> it = list.iterator();
            Purchase next = null;
            while (it.hasNext()) {
                Purchase element = it.next();
                // purchaseState 4 marks a pending purchase
                if (element.getPurchaseState() != Purchase.PurchaseState.PENDING
                        && !element.isAcknowledged()) {
                    next = element;
                    break;
                }
            }
            Purchase purchase = next;
            if (purchase != null) {
                // Runs in the lifecycle scope on the IO dispatcher, so verification is cancelled
                // if the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VerifySubscriptionCoroutine(this, purchase, null));
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void verifySubscription() {
        LoginResponse userData = prefs.getUserData();
        // With no stored user or token, the server call is skipped and the screen finishes as
        // premium directly.
        if (userData == null || userData.getToken() == null) {
            finishWithPremium(this);
            return;
        }
        PremiumBaseActivity activity = this;
        activity.processingDialog = new ProcessingDialog(activity);
        activity.processingDialog.show();
        // The first value is the current epoch time in milliseconds, written as a decimal string.
        PremiumParams params = new PremiumParams(String.valueOf(System.currentTimeMillis()), true);
        Single request = activity.api.apiService.setPremium(params);
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler ioScheduler = Schedulers.io();
        // These null checks throw before anything is subscribed, just as RxJava's own scheduler
        // argument checks do.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // There DispatchHandler kind 3 takes success and ActivityCallbackHandler kind 4 takes
        // errors, in ConsumerSingleObserver's success-then-error order.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        observed.subscribe(new ConsumerSingleObserver<>(
                new DispatchHandler(3, activity),
                new ActivityCallbackHandler(4, activity)
        ));
    }

    public final void fetchProducts(String... productIds) {
        // Returns at once; the query for the given ids runs in FetchProductsCoroutine on the IO
        // dispatcher, inside the activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchProductsCoroutine(this, productIds, null));
    }

    public void onProductsLoaded(List<ProductDetails> productDetails) {
    }

    public final void purchaseSubscription(ProductDetails productDetails, String str) {
        // Returns at once; the activity, product and string go to PurchaseSubscriptionCoroutine,
        // which launches the purchase on the IO dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PurchaseSubscriptionCoroutine(this, productDetails, str, null));
    }

    public static final void finishWithPremium(PremiumBaseActivity activity) {
        // Stores true under the "tr-TR" key; apply() updates memory at once and writes in the
        // background.
        activity.prefs.preferences.edit().putBoolean("tr-TR", true).apply();
        activity.adHelper.loading = true;
        // RESULT_OK replaces the RESULT_CANCELED set in onCreate, so the caller sees success.
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public void onPremiumStatus(boolean connected) {
    }

    public final void showPurchaseError() {
        // EmptyBooleanCallback ignores the dialog's answer, so closing this dialog leaves the
        // screen open, unlike showInternetError.
        new ConfirmDialog(this,
                getString(R.string.hata),
                getString(R.string.abonelik_alma_islemi_basarisiz),
                getString(R.string.tamam),
                null, 0, null,
                EmptyBooleanCallback.INSTANCE, 112)
                .show();
    }

    public final BillingClient getBillingClient() {
        BillingClient client = billingClient;
        if (client != null) {
            return client;
        }
        // Throws when the client was never assigned; the throw null below gives the method an
        // ending path.
        internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }

    /**
     * Stateless shared callback: it unboxes its Boolean argument, so a null argument fails with a
     * NullPointerException, and then returns Unit.
     */
    public static final class EmptyBooleanCallback extends Lambda implements Function1 {
        public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

        public EmptyBooleanCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ((Boolean) obj).booleanValue();
            return Unit.INSTANCE;
        }
    }

    public final void closeWithCancel() {
        // 0 is RESULT_CANCELED, the same value that onCreate sets.
        this.setResult(0);
        this.finish();
    }

    public final void showInternetError() {
        // The local class captures the activity, so the dialog's callback can close this screen
        // with a cancel result.
        final class CloseCallback extends Lambda implements Function1 {
            CloseCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ((Boolean) obj).booleanValue();
                PremiumBaseActivity.this.closeWithCancel();
                return Unit.INSTANCE;
            }
        }
        // Boolean.FALSE and 48 go to ConfirmDialog as given; the callback ignores the answer and
        // always closes the screen.
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.hata), getString(R.string.lutfen_internet_baglantinizi_kontrol_edin), getString(R.string.tamam), null, 0, Boolean.FALSE, new CloseCallback(), 48);
        dialog.show();
    }
}
