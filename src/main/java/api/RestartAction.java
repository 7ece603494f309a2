/*
 * A no-argument function object that clears the "Prefs" shared preferences, starts SplashActivity
 * and then ends the process. It holds the Application context and a RetrofitClient. The holder
 * acts only as a guard: when it is null, invoke throws instead of restarting.
 */
package api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.locator_official.ui.splash.SplashActivity;

import internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartAction extends Lambda implements Function0 {
    public final Context appContext;
    public final RetrofitClient prefsHolder;

    public RestartAction(RetrofitClient holder, Application application) {
        // The argument 0 is the function's arity, matching invoke taking no arguments.
        super(0);
        this.prefsHolder = holder;
        this.appContext = application;
    }

    @Override
    public final Object invoke() {
        RetrofitClient holder = this.prefsHolder;
        Context context = this.appContext;
        if (holder != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("Prefs", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026es(\"Prefs\", MODE_PRIVATE)");
            // commit() writes synchronously, so the cleared preferences are stored before
            // System.exit ends the process, which an asynchronous apply() would not ensure.
            sharedPreferences.edit().clear().commit();
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(67108864).addFlags(268435456).addFlags(32768);
            context.startActivity(intent);
            System.exit(0);
            // Not reached once exit halts the process; the throw gives the method an ending path
            // with no return value.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        // A null holder ends here with a NullPointerException.
        throw null;
    }
}
