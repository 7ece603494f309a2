/*
 * Base type for the fragment component, gathering the fragment injector interfaces and the Hilt
 * fragment entry points that FragmentComponentImpl implements.
 */
package app.di;

import fragments.FragmentHook;
import app.callback.HomeAction;
import app.callback.MessagesInjector;

public abstract class FragmentInjectorBase implements
        HomeAction,
        MessagesInjector,
        FragmentHook,
        app.callback.MyLocationsInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
