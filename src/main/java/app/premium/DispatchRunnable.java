package app.premium;

import java.util.Set;

import app.purchase.PurchaseResultListener;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int taskType, Object obj, Object obj2) {
        this.taskType = taskType;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                PurchaseResultListener.DefaultImpls.notifyPurchaseResult((PremiumBaseActivity) target,
                        ((l2.j_2) payload).a == 0);
                break;
            case 1:
                final g5.a_2 appId = (g5.a_2) target;
                final g5.x_2 appEvents = (g5.x_2) payload;
                String str = g5.j_2.a;
                if (!z5.a_2.b(g5.j_2.class)) {
                    try {
                        kg.i_2.f(appId, "$accessTokenAppId");
                        kg.i_2.f(appEvents, "$appEvents");
                        g5.k_2.a(appId, appEvents);
                        return;
                    } catch (Throwable th) {
                        z5.a_2.a(g5.j_2.class, th);
                        return;
                    }
                }
                break;
            case 2:
                final b7.k_2.a_2 directPair = (b7.k_2.a_2) target;
                ((b7.k_2) payload).p(directPair.a, directPair.b);
                break;
            default:
                final hd.r instanceThatOffersParse = (hd.r) target;
                final rd.a_2 providerY = (rd.a_2) payload;
                Object result = providerY;
                synchronized (instanceThatOffersParse) {
                    Set set;
                    if (instanceThatOffersParse.b == null) {
                        set = instanceThatOffersParse.a;
                    } else {
                        set = instanceThatOffersParse.b;
                        result = providerY.get();
                    }
                    set.add(result);
                    return;
                }
        }
    }
}
