package base;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/** Hilt's {@link ApplicationContextModule_ProvideApplicationFactory#provideApplication} under the name the singleton graph calls it by. */
public final class ModuleUtils {

    private ModuleUtils() {
    }

    public static Application getApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
