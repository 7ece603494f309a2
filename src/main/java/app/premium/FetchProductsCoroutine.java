/*
 * Coroutine body that builds a subscription product query from the given ids and sends it to the
 * activity's billing client. It never suspends: it returns Unit as soon as the asynchronous query
 * is started. The billing callback later posts the outcome to the main looper. Success is wrapped
 * in a ProductDetailsResult and handed to AudioTrackReleaser kind 0; failure goes to
 * PreferenceSaver kind 0 without details. create copies both fields, so each launch runs on a
 * fresh instance.
 */
package app.premium;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * PremiumHelperActivity.fetchProducts: asks Play Billing for the paywall's subscriptions; on the
 * main thread the paywall gets them (AudioTrackReleaser kind 0) or, on a failed query, null
 * (PreferenceSaver kind 0).
 */
public final class FetchProductsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PremiumBaseActivity activity;
    public final String[] productIds;

    public FetchProductsCoroutine(PremiumBaseActivity activity, String[] productIds, Continuation<? super FetchProductsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.productIds = productIds;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every id is tagged with the SUBS product type, one product entry per id, in array order.
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        activity.getBillingClient().queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // The billing callback is not tied to the main thread, so both outcomes are posted to
            // a main-looper Handler before they reach the activity. Any response code other than
            // OK, such as a user cancel, takes the failure path.
            Handler main = new Handler(Looper.getMainLooper());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                main.post(new AudioTrackReleaser(0, activity, new ProductDetailsResult(billingResult, productDetailsList)));
            } else {
                main.post(new PreferenceSaver(0, activity));
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new FetchProductsCoroutine(activity, productIds, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invoke first copies itself through create and then runs the copy, so the instance held
        // by the launcher is never run directly.
        return ((FetchProductsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
