/*
 * Coroutine body behind PremiumBaseActivity.purchaseSubscription, run on the IO dispatcher. It
 * records the product as pending and launches the billing purchase flow through BillingFlows with
 * the stored string. A non-zero response, or any exception from the launch, posts SwitchedRunnable
 * kind 1 to the main looper and clears pendingProduct. create copies the three captured values
 * into a fresh instance, and invoke starts that instance with Unit.
 */
package app.premium;

import android.os.Handler;
import android.os.Looper;

import app.billing.BillingFlows;
import shared.SwitchedRunnable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.app.locator_official.ui.premium.PremiumHelperActivity$purchaseSubscription$1", f = "PremiumHelperActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchaseSubscriptionCoroutine extends fg.g_2 implements Function2<Object, Object, Object> {
    public final PremiumBaseActivity owner;
    public final String productId;
    public final ProductDetails purchaseTarget;

    public PurchaseSubscriptionCoroutine(PremiumBaseActivity premiumBaseActivity, ProductDetails productDetails, String str, Continuation completion) {
        super(completion);
        this.owner = premiumBaseActivity;
        this.purchaseTarget = productDetails;
        this.productId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets its own instance carrying the same activity, product and string.
        return (Continuation<Unit>) (Continuation) new PurchaseSubscriptionCoroutine(this.owner, this.purchaseTarget, this.productId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseSubscriptionCoroutine) (Object) a(obj, (dg.d_2) obj2)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        // A failure passed in as the resumed value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        PremiumBaseActivity premiumBaseActivity = this.owner;
        // Set before the launch, so the product is recorded while the flow is open; the catch
        // below clears it.
        premiumBaseActivity.pendingProduct = this.purchaseTarget;
        try {
            BillingResult result = BillingFlows.launchPurchase(this.owner.getBillingClient(), this.owner, this.purchaseTarget, this.productId);
            result.toString();
            // A non-zero code is turned into an exception, so it takes the same catch path as
            // errors thrown by the launch.
            if (result.getResponseCode() != 0) {
                throw new Exception("Unable to purchase.");
            }
        } catch (Exception unused) {
            // Posted to the main looper because this body runs on the IO dispatcher.
            new Handler(Looper.getMainLooper()).post(new SwitchedRunnable(1, this.owner));
            this.owner.pendingProduct = null;
        }
        return Unit.INSTANCE;
    }
}
