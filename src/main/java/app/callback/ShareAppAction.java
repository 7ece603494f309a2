/*
 * Kotlin one-argument callback that does nothing on false. On true it builds a plain-text
 * ACTION_SEND intent holding a greeting string resource followed by this app's Play Store link,
 * and shows it in a chooser titled with another string resource.
 */
package app.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.locator_official.R;
import com.app.locator_official.ui.home.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Shares the app's store link when given true. */
public final class ShareAppAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    public ShareAppAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            Fragment fragment = this.fragment;
            Intent intent = new Intent("android.intent.action.SEND");
            String string = fragment.getString(R.string.merhaba_locator_kullanmaya_ne_dersin);
            // trimMargin drops the blank first and last lines and strips each line's leading space
            // up to the "|". The text becomes the greeting, a newline, then the store URL ending
            // in the package name.
            intent.putExtra("android.intent.extra.TEXT", StringsKt.trimMargin("\n            |" + string + "\n            |https://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName() + "\n        ", "|"));
            intent.setType("text/plain");
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.sununla_paylas)));
        }
        return Unit.INSTANCE;
    }
}
