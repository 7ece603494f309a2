package app.premium;

import android.os.Handler;
import android.os.Looper;

import app.billing.BillingFlows;
import shared.SwitchedRunnable;

@fg.e_2(c = "com.app.locator_official.ui.premium.PremiumHelperActivity$purchaseSubscription$1", f = "PremiumHelperActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchaseSubscriptionCoroutine extends fg.g_2 implements jg.p_2 {
    public final PremiumBaseActivity owner;
    public final String productId;
    public final l2.k_2 purchaseTarget;

    public PurchaseSubscriptionCoroutine(PremiumBaseActivity premiumBaseActivity, l2.k_2 productDetails, String str, dg.d_2<? super PurchaseSubscriptionCoroutine> completion) {
        super(completion);
        this.owner = premiumBaseActivity;
        this.purchaseTarget = productDetails;
        this.productId = str;
    }

    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> completion) {
        return (dg.d_2<ag.j_2>) (dg.d_2) new PurchaseSubscriptionCoroutine(this.owner, this.purchaseTarget, this.productId, (dg.d_2) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((PurchaseSubscriptionCoroutine) (Object) a(obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        ah.b_2.o(obj);
        PremiumBaseActivity premiumBaseActivity = this.owner;
        premiumBaseActivity.pendingProduct = this.purchaseTarget;
        try {
            l2.j_2 result = BillingFlows.launchPurchase(this.owner.getBillingClient(), this.owner, this.purchaseTarget, this.productId);
            result.toString();
            if (result.a != 0) {
                throw new Exception("Unable to purchase.");
            }
        } catch (Exception unused) {
            new Handler(Looper.getMainLooper()).post(new SwitchedRunnable(1, this.owner));
            this.owner.pendingProduct = null;
        }
        return ag.j_2.a;
    }
}
