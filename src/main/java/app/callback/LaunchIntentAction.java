/*
 * Kotlin one-argument callback that ignores the Boolean it receives and starts whatever intent
 * AppConfig.createIntent builds for the home fragment's context.
 */
package app.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.app.locator_official.ui.home.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Launches the app's prepared intent from the home fragment's context. */
public final class LaunchIntentAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public LaunchIntentAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        Fragment f = fragment;
        // The Boolean is unboxed only as a type check, so a non-Boolean argument throws before
        // this line. requireContext then throws if the fragment is detached.
        Context context = f.requireContext();
        f.startActivity(AppConfig.createIntent(context));
        return Unit.INSTANCE;
    }
}
