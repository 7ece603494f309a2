/*
 * Binds the dark paywall and its processing dialog to the shared restore coroutine base. call
 * hands both to restorePurchase, with this coroutine as the continuation, and the base decides
 * whether that call suspended. copy rebuilds an identical instance for each new completion, so
 * every launch runs on its own object.
 */
package app.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.locator_official.ui.premium.PremiumActivityDark;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun restorePurchase (RestorePurchaseCoroutine.kt), as its Java callers construct it. */
public final class RestorePurchaseCoroutine extends SuspendFunCoroutine {
    public final PremiumActivityDark activity;
    public final ProcessingDialog loadingDialog;

    /**
     * Both references are kept for the whole restore, so the dialog can still be reached after a
     * suspension.
     */
    public RestorePurchaseCoroutine(PremiumActivityDark activity, ProcessingDialog loadingDialog, Continuation<? super RestorePurchaseCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return RestorePurchaseCoroutineKt.restorePurchase(activity, loadingDialog, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new RestorePurchaseCoroutine(activity, loadingDialog, (Continuation) completion);
    }
}
