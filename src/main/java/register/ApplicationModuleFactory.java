package register;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/** Hilt's {@link ApplicationContextModule_ProvideApplicationFactory#provideApplication} under the name the view-model graph calls it by. */
public final class ApplicationModuleFactory {

    private ApplicationModuleFactory() {
    }

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
