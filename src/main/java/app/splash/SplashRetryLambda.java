/*
 * Stateless Function1 singleton handed to a dialog. Invoking it ignores the Boolean and ends the
 * process, so the Unit return is not reached in practice.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The button of the splash screen's "check your internet connection" dialog: it closes the app, so
 * the next start runs the start-up again.
 */
public final class SplashRetryLambda implements Function1<Boolean, Unit> {
    public static final SplashRetryLambda INSTANCE = new SplashRetryLambda();

    @Override
    public Unit invoke(Boolean confirmed) {
        System.exit(0);
        return Unit.INSTANCE;
    }
}
