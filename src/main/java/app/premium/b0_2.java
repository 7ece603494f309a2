package app.premium;

/** app.purchase.PurchaseResultListener under the name R8 left (SwitchedRunnable kind 1). */
public interface b0_2 {
}
