/*
 * Attaches the two-option paywall and its processing dialog to the shared coroutine base. call
 * invokes twoOptionRestore with both and this coroutine as the continuation, and a suspended
 * return is passed back up by the base. copy builds a same-field instance per completion, giving
 * each launch its own state.
 */
package app.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun twoOptionRestore (TwoOptionRestoreCoroutine.kt), as its Java callers construct it. */
public final class TwoOptionRestoreCoroutine extends SuspendFunCoroutine {
    public final PremiumActivityTwoOption activity;
    public final ProcessingDialog loadingDialog;

    public TwoOptionRestoreCoroutine(PremiumActivityTwoOption activity, ProcessingDialog loadingDialog, Continuation<? super TwoOptionRestoreCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return TwoOptionRestoreCoroutineKt.twoOptionRestore(activity, loadingDialog, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new TwoOptionRestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }
}
