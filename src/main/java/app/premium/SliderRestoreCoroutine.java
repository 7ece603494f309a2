/*
 * Ties the slider paywall and its processing dialog to the shared coroutine base. call runs
 * sliderRestore with both, passing this coroutine so the restore can resume it later. copy yields
 * an equal instance under the new completion, so the base's invoke always runs a fresh object.
 */
package app.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.locator_official.ui.premium.PremiumActivitySlider;
import dialogs.ProcessingDialog;

/** The coroutine of the suspend fun sliderRestore (SliderRestoreCoroutine.kt), as its Java callers construct it. */
public final class SliderRestoreCoroutine extends SuspendFunCoroutine {
    public final PremiumActivitySlider activity;
    public final ProcessingDialog loadingDialog;

    /**
     * The fields are final, so every copy restores for the same screen and dialog.
     */
    public SliderRestoreCoroutine(PremiumActivitySlider activity, ProcessingDialog loadingDialog, Continuation<? super SliderRestoreCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected Object call(Continuation<? super Unit> continuation) {
        return SliderRestoreCoroutineKt.sliderRestore(activity, loadingDialog, continuation);
    }

    @Override
    protected SuspendFunCoroutine copy(Continuation<?> completion) {
        return new SliderRestoreCoroutine(activity, loadingDialog, (Continuation) completion);
    }
}
