/*
 * Connects a MessagesFragment subclass to a Hilt component. On attach, it builds a context wrapper
 * around the host context once. It creates the component manager lazily and calls the component's
 * MessagesInjector.inject. The two onAttach overloads share the injected flag and the wrapper, so
 * inject runs at most once however often the fragment attaches. getContext and the layout inflater
 * return wrapped contexts, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.ui.home.fragments.MessagesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltMessagesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first use from the base context and then kept; the Activity overload of onAttach
     * unwraps it to check that a later host is the same activity.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before calling the component, so a repeat attach through either overload does not inject
     * again.
     */
    public boolean injected = false;

    public HiltMessagesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltMessagesFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock ensure at most one manager
        // exists, even when threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Lazily initializes the {@link ViewComponentManager$FragmentContextWrapper}.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        boolean sameActivity;
        if (context != null) {
            // Unwrap to the hosting activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only the activity behind the first wrapper is accepted; a later attach to another
            // activity makes the check below fail.
            sameActivity = context == activity;
        } else {
            // First attach: there is no wrapper yet, so nothing is compared.
            sameActivity = true;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement MessagesInjector and this object must be a
            // MessagesFragment, or these casts throw ClassCastException.
            MessagesInjector injector = (MessagesInjector) generatedComponent();
            MessagesFragment fragment = (MessagesFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            MessagesInjector injector = (MessagesInjector) generatedComponent();
            MessagesFragment fragment = (MessagesFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless FragmentGetContextFix flagged otherwise when the wrapper was
        // built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Reached while attached, or while detached if the flag allows it; the wrapper is built on
        // demand.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated for this fragment see
        // the component-aware context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through DefaultViewModelFactories.getFragmentFactory before use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
