/*
 * Kotlin one-argument callback bound to a home fragment. Invoking it unboxes the argument and then
 * calls showPhoneVerificationPrompt, so true and false lead to the same prompt.
 */
package app.callback;

import com.app.locator_official.ui.home.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Shows the phone verification prompt of the home fragment, whatever boolean it gets. */
public final class RefreshHomeAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public RefreshHomeAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        HomeFragment fragment = this.fragment;
        // A non-Boolean or null argument throws before the prompt can appear.
        fragment.showPhoneVerificationPrompt();
        return Unit.INSTANCE;
    }
}
