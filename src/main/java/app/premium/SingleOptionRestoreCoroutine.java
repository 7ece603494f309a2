/*
 * Connects the single-option paywall and its processing dialog to the shared coroutine base. call
 * passes both, plus this coroutine as continuation, to singleOptionRestore. The base treats a
 * COROUTINE_SUSPENDED return as a pending resume. copy makes a same-field instance for a new
 * completion, so repeated launches never share label state.
 */
package app.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun singleOptionRestore (SingleOptionRestoreCoroutine.kt), as its Java callers construct it. */
public final class SingleOptionRestoreCoroutine extends SuspendFunCoroutine {
    public final PremiumActivitySingleOption activity;
    public final ProcessingDialog loadingDialog;

    public SingleOptionRestoreCoroutine(PremiumActivitySingleOption activity, ProcessingDialog loadingDialog, Continuation<? super SingleOptionRestoreCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return SingleOptionRestoreCoroutineKt.singleOptionRestore(activity, loadingDialog, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new SingleOptionRestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }
}
