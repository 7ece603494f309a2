package app.di;

/**
 * Dagger component
 */
public abstract class ApplicationInjectorBase implements AppInjector, cf.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, if_.a_2 {
}
