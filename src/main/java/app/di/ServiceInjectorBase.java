/*
 * Base type for the activity-retained component, combining the Hilt retained-component interface
 * with the entry points for building activity components and reading the retained lifecycle.
 */
package app.di;

public abstract class ServiceInjectorBase implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
