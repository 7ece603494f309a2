package app.ui.listeners;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.emergency.EmergencyViewModel;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.app.locator_official.ui.splash.SplashViewModel;
import com.yalantis.ucrop.UCrop;

import ads.InitCompleteListener;

import adsclient.AdsInitializer;
import adsclient.BackgroundInitRunnable;
import adsclient.ClientSingletons;
import adsclient.ExecutorInitRunnable;
import adsclient.InitStatusCallback;

import adsinternal.AdapterCreator;
import adsinternal.AdsExecutors;
import adsinternal.AdsLog;
import adsinternal.Flags;
import adsinternal.InitSwitches;

import codecs.CodecInfo;
import codecs.CodecSelector;

import databinding.ActivityPickLocationBinding;
import databinding.FragmentHomeBinding;

import events.ValueEvent;

import functions.ValueConsumer;

import operators.CreateOperator;

import player.PlayerStateInfo;
import player.ProfileUpdateEvents;
import player.TrackFormat;

import reactive.EmitterSubscriber;

import app.api.model.FriendsListResult;
import results.OperationResult;

import runnables.AddressTextRunnable;
import runnables.InvalidLocationRunnable;
import runnables.ValidLocationRunnable;

import java.io.File;
import java.util.List;

import util.EventDispatcher;
import util.Logs;

import video.FrameTimingHelper;

/**
 * One callback class serves several screens. kind picks the branch in accept and e, and target
 * must be the type that branch casts to, or a ClassCastException follows. a, evaluateFilter,
 * applyTo, updateRefreshRate and initializeAds ignore kind.
 */
public final class MultiTypeCallback implements ValueConsumer, androidx.lifecycle.w_2, androidx.activity.result.b_2,
        EmitterSubscriber, EventDispatcher.Event, CodecSelector.CodecScorer, FrameTimingHelper.DisplayHelper.Listener {
    public final int kind;
    public final Object target;

    @Override
    public final void a(Object obj) {
        // Always treats target as a ProfileActivity, whatever kind is.
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        Uri uri = (Uri) obj;
        // A null uri launches nothing. Otherwise the picked image is cropped square into cropFile,
        // capped at 1024 by 1024 pixels.
        if (uri != null) {
            File file = (File) profileActivity.cropFile.getValue();
            Uri fromFile = Uri.fromFile(file);
            Intent intent = UCrop.of(uri, fromFile).withAspectRatio(1.0f, 1.0f).withMaxResultSize(1024, 1024).getIntent(profileActivity);
            profileActivity.cropLauncher.a(intent);
        }
    }

    public MultiTypeCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 1 and 3 have their own cases. Every other kind, including 2, is handled as a
        // register result.
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                OperationResult result = (OperationResult) obj;
                // The request flag is cleared before the deletion is signalled. The result value
                // itself is never read.
                ChatViewModel.setRequestState(chatViewModel, "deleteMessages", false);
                chatViewModel.messagesDeleted.j(Boolean.TRUE);
                return;
            case 1:
                EmergencyViewModel emergencyViewModel = (EmergencyViewModel) this.target;
                Throwable th = (Throwable) obj;
                emergencyViewModel.errorLiveData.j(th);
                return;
            case 3:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.target;
                FriendsListResult friendsListResult = (FriendsListResult) obj;
                // A null second field marks success, so only the data is passed on.
                homeSharedViewModel.friendsLiveData.j(new ValueEvent<>(friendsListResult.getData(), null));
                return;
            default:
                RegisterViewModel registerViewModel = (RegisterViewModel) this.target;
                ValueEvent registerEvent = (ValueEvent) obj;
                registerViewModel.resultLiveData.j(new ValueEvent<>(registerEvent.first, null));
                return;
        }
    }

    @Override
    public final int evaluateFilter(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        // -1 when the codec could not be queried
        int score = -1;
        try {
            // 1 when the codec supports the format, 0 when it does not.
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (CodecSelector.QueryException unused) {
        }
        return score;
    }

    @Override
    public final void applyTo(Object obj) {
        PlayerStateInfo playerStateInfo = (PlayerStateInfo) this.target;
        ProfileUpdateEvents.ProfileUpdateListener listener = (ProfileUpdateEvents.ProfileUpdateListener) obj;
        listener.onValueChanged(playerStateInfo.state);
    }

    @Override
    public final void updateRefreshRate(Display display) {
        FrameTimingHelper frameTimingHelper = (FrameTimingHelper) this.target;
        if (display != null) {
            // Frame duration in nanoseconds, truncated by the cast. At 60 Hz this is 1e9 / 60 =
            // 16,666,666 ns, which gives an offset of 13,333,332 ns.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            frameTimingHelper.vsyncDurationNs = refreshRate;
            // offset is 80% of the frame duration
            frameTimingHelper.vsyncOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        Logs.warn();
        // Without a display, both fields get the same fixed value instead of a derived one.
        frameTimingHelper.vsyncDurationNs = -9223372036854775807L;
        frameTimingHelper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public final void e(Object obj) {
        // Kind 2 is the home screen. Any other kind is the location picker.
        switch (this.kind) {
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                ValueEvent valueEvent = (ValueEvent) obj;
                // A non-null second field skips the update and leaves the old texts in place.
                if (valueEvent.second == null) {
                    Object durations = valueEvent.first;
                    // first holds a nested ValueEvent whose two fields are minute counts.
                    int firstMinutes = ((Number) ((ValueEvent) durations).first).intValue();
                    Object durations2 = valueEvent.first;
                    int secondMinutes = ((Number) ((ValueEvent) durations2).second).intValue();
                    // durations are in minutes; hours are shown once they reach 60
                    boolean firstHasHours = firstMinutes / 60 > 0;
                    boolean secondHasHours = secondMinutes / 60 > 0;
                    String minuteSuffix = homeFragment.getString(R.string.kisaltilmis_dakika);
                    String hourSuffix = homeFragment.getString(R.string.kisaltilmis_saat);
                    // Example: 135 minutes gives 2, the hour suffix, a space, 15 and the minute
                    // suffix. 45 minutes gives 45 and the minute suffix, and 0 gives 0 and the
                    // minute suffix.
                    String firstText = firstHasHours
                            ? firstMinutes / 60 + hourSuffix + " " + firstMinutes % 60 + minuteSuffix
                            : firstMinutes + minuteSuffix;
                    StringBuilder builder = new StringBuilder();
                    // Builds the same format as firstText step by step. After this block,
                    // secondMinutes holds only the remainder.
                    if (secondHasHours) {
                        builder.append(secondMinutes / 60);
                        builder.append(hourSuffix);
                        builder.append(' ');
                        secondMinutes %= 60;
                    }
                    builder.append(secondMinutes);
                    builder.append(minuteSuffix);
                    String secondText = builder.toString();
                    FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                    fragmentHomeBinding.firstDurationText.setText(firstText);
                    FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                    fragmentHomeBinding2.secondDurationText.setText(secondText);
                }
                return;
            default:
                PickLocationActivity pickLocationActivity = (PickLocationActivity) this.target;
                List list = (List) obj;
                // A null or empty address list shows the invalid-location text and clears every
                // address field to an empty string.
                if (list == null || list.isEmpty()) {
                    ActivityPickLocationBinding binding = pickLocationActivity.binding;
                    binding.addressText.setText(pickLocationActivity.getString(R.string.gecersiz_konum));
                    pickLocationActivity.subAdminArea = "";
                    pickLocationActivity.subLocality = "";
                    pickLocationActivity.thoroughfare = "";
                    pickLocationActivity.featureName = "";
                    pickLocationActivity.adminArea = "";
                    ActivityPickLocationBinding binding2 = pickLocationActivity.binding;
                    View infoCard = binding2.infoCard;
                    // View changes are posted, so they run on the view's thread after this
                    // callback returns.
                    infoCard.post(new InvalidLocationRunnable(0, infoCard));
                } else {
                    ActivityPickLocationBinding binding3 = pickLocationActivity.binding;
                    View infoCard2 = binding3.infoCard;
                    infoCard2.post(new ValidLocationRunnable(0, infoCard2));
                    ActivityPickLocationBinding binding4 = pickLocationActivity.binding;
                    View addressText = binding4.addressText;
                    addressText.post(new AddressTextRunnable(0, addressText, list));
                    // Only the first address is used. Each missing part becomes an empty string,
                    // so the fields are never null.
                    String subAdminArea = ((Address) list.get(0)).getSubAdminArea();
                    if (subAdminArea == null) {
                        subAdminArea = "";
                    }
                    pickLocationActivity.subAdminArea = subAdminArea;
                    String subLocality = ((Address) list.get(0)).getSubLocality();
                    if (subLocality == null) {
                        subLocality = "";
                    }
                    pickLocationActivity.subLocality = subLocality;
                    String thoroughfare = ((Address) list.get(0)).getThoroughfare();
                    if (thoroughfare == null) {
                        thoroughfare = "";
                    }
                    pickLocationActivity.thoroughfare = thoroughfare;
                    String featureName = ((Address) list.get(0)).getFeatureName();
                    if (featureName == null) {
                        featureName = "";
                    }
                    pickLocationActivity.featureName = featureName;
                    String adminArea = ((Address) list.get(0)).getAdminArea();
                    pickLocationActivity.adminArea = adminArea != null ? adminArea : "";
                }
                return;
        }
    }

    @Override
    public final void initializeAds(CreateOperator.Sink sink) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        Application application = splashViewModel.application;
        InitCompleteListener listener = new InitCompleteListener(sink);
        AdsInitializer initializer = AdsInitializer.getInstance();
        synchronized (initializer.lock) {
            if (initializer.isInitializing) {
                initializer.listeners.add(listener);
                return;
            }
            if (initializer.isInitialized) {
                listener.onComplete(initializer.getStatus());
                return;
            }
            // Set under the lock, so only one caller goes on to the setup below.
            initializer.isInitializing = true;
            initializer.listeners.add(listener);
        }
        if (application == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (initializer.settingLock) {
            try {
                initializer.ensureClient(application);
                initializer.client.setInitListener(new InitStatusCallback(initializer));
                initializer.client.setAdapterCreator(new AdapterCreator());
                initializer.requestConfiguration.getClass();
                initializer.requestConfiguration.getClass();
            } catch (RemoteException unused) {
                // client setup failures do not stop the initialization below
            }
            Flags.initialize(application);
            // A background path needs both its own switch and the BACKGROUND_INIT flag, and the
            // first switch wins when both are on. Otherwise initialization blocks the calling
            // thread.
            if (((Boolean) InitSwitches.backgroundInit.get()).booleanValue() && ((Boolean) ClientSingletons.instance.flags.get(Flags.BACKGROUND_INIT)).booleanValue()) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.background.execute(new BackgroundInitRunnable(initializer, application, listener));
            } else if (((Boolean) InitSwitches.executorInit.get()).booleanValue() && ((Boolean) ClientSingletons.instance.flags.get(Flags.BACKGROUND_INIT)).booleanValue()) {
                AdsExecutors.shared.execute(new ExecutorInitRunnable(initializer, application, listener));
            } else {
                AdsLog.info("Initializing on calling thread");
                initializer.initializeOnCurrentThread(application);
            }
        }
    }
}
