/*
 * Links the second two-option paywall and its processing dialog to the shared coroutine base. call
 * forwards both to twoOption2Restore with this coroutine as the continuation, and the base handles
 * an immediate or a suspended result. copy creates a new instance with the same fields, so each
 * launch starts from label 0.
 */
package app.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun twoOption2Restore (TwoOption2RestoreCoroutine.kt), as its Java callers construct it. */
public final class TwoOption2RestoreCoroutine extends SuspendFunCoroutine {
    public final PremiumActivityTwoOption2 activity;
    public final ProcessingDialog loadingDialog;

    public TwoOption2RestoreCoroutine(PremiumActivityTwoOption2 activity, ProcessingDialog loadingDialog, Continuation<? super TwoOption2RestoreCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return TwoOption2RestoreCoroutineKt.twoOption2Restore(activity, loadingDialog, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new TwoOption2RestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }
}
