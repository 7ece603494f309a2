package app.di;

/**
 * Base of ActivityRetainedComponentImpl; it declares no members of its own.
 */
public abstract class ServiceInjectorBase implements
        bf.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        if_.a_2
{
}
