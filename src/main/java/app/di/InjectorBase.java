package app.di;

import agreement.AgreementInjector;
import base.BaseInjector;
import app.ui.callbacks.Callback;
import app.ui.callbacks.Refreshable;
import app.ui.listeners.ChatActivityConsumer;
import app.ui.handlers.ActionPerformer;
import shared.EditLocationInjector;
import shared.PickLocationInjector;
import app.notifications.Injectable;
import app.ui.OnboardingInjector;
import app.premium.DarkActivityInjector;
import app.premium.SingleOptionInjector;
import app.premium.SliderInjector;
import app.premium.TwoOption2Injector;
import app.premium.TwoOptionInjector;
import profile.EditProfileInjector;
import profile.ProfileInjector;
import screens.ScreenInjector;
import settings.SettingsActivityInjection;
import splash.SplashInjector;
import test.TestInjector;

/**
 * Activity component
 */
public abstract class InjectorBase implements
        AgreementInjector,
        ChatActivityConsumer,
        ActionPerformer,
        Callback,
        Refreshable,
        home.ActivityInjector,
        EditLocationInjector,
        PickLocationInjector,
        Injectable,
        OnboardingInjector,
        app.permission.ActivityInjector,
        DarkActivityInjector,
        SingleOptionInjector,
        SliderInjector,
        TwoOption2Injector,
        TwoOptionInjector,
        EditProfileInjector,
        ProfileInjector,
        BaseInjector,
        SettingsActivityInjection,
        SplashInjector,
        TestInjector,
        ScreenInjector,
        app.register.RegisterActivityComponent,
        app.ui.handlers.EmergencyActivity_GeneratedInjector,
        app.ui.callbacks.FriendsActivityBase_GeneratedInjector,
        app.ui.callbacks.FriendDetailsActivityBase_GeneratedInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
