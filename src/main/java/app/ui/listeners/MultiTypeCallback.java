/*
 * Groups Rx consumers, LiveData observers, an activity-result callback and a Single source used by
 * several screens. accept forwards repository results to view-model LiveData, usually as a pair
 * with a null second element. onChanged either formats two minute counts for the home screen or
 * fills the location picker from a geocoder address list. onActivityResult sends a picked image to
 * UCrop, and subscribe starts Mobile Ads initialization for a Single.
 */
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

import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.MobileAds;

import databinding.ActivityPickLocationBinding;
import databinding.FragmentHomeBinding;

import io.reactivex.rxjava3.core.SingleEmitter;


import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.functions.Consumer;


import app.api.model.FriendsListResult;
import results.OperationResult;

import runnables.AddressTextRunnable;
import runnables.InvalidLocationRunnable;
import runnables.ValidLocationRunnable;

import java.io.File;
import java.util.List;

import kotlin.Pair;


/**
 * One callback class serves several screens. kind picks the branch in accept and e, and target
 * must be the type that branch casts to, or a ClassCastException follows. onActivityResult and
 * subscribe ignore kind.
 */
public final class MultiTypeCallback implements Consumer, Observer, ActivityResultCallback,
        SingleOnSubscribe {
    /**
     * accept handles kinds 0, 1 and 3 and sends any other kind to RegisterViewModel. onChanged
     * handles kind 2 and sends any other kind to PickLocationActivity.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        Uri uri = (Uri) obj;
        // A null uri launches nothing. Otherwise the picked image is cropped square into cacheImageFile,
        // capped at 1024 by 1024 pixels.
        if (uri != null) {
            // cacheImageFile must already hold a File, and UCrop writes the cropped image to it
            // through a file Uri.
            File file = (File) profileActivity.cacheImageFile.getValue();
            Uri fromFile = Uri.fromFile(file);
            Intent intent = UCrop.of(uri, fromFile).withAspectRatio(1.0f, 1.0f).withMaxResultSize(1024, 1024).getIntent(profileActivity);
            // The crop result comes back through cropLauncher's own callback, not through this
            // one.
            profileActivity.cropLauncher.launch(intent);
        }
    }

    public MultiTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                OperationResult result = (OperationResult) obj;
                // The OperationResult content is not inspected. The deleteMessages request flag is
                // cleared, then TRUE is posted.
                ChatViewModel.setRequestState(chatViewModel, "deleteMessages", false);
                chatViewModel.deleteResult.postValue(Boolean.TRUE);
                return;
            case 1:
                EmergencyViewModel emergencyViewModel = (EmergencyViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The error object itself is posted to emergencyResult.
                emergencyViewModel.emergencyResult.postValue(th);
                return;
            case 3:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.target;
                FriendsListResult friendsListResult = (FriendsListResult) obj;
                // The friends list goes out as the first element of a pair whose second element is
                // null.
                homeSharedViewModel.friendsLiveData.postValue(new Pair<>(friendsListResult.getFriends(), null));
                return;
            default:
                RegisterViewModel registerViewModel = (RegisterViewModel) this.target;
                Pair registerEvent = (Pair) obj;
                // Only the first element of the received pair is kept, and its second element is
                // replaced by null.
                registerViewModel.resultLiveData.postValue(new Pair(registerEvent.getFirst(), null));
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Pair valueEvent = (Pair) obj;
                // A non-null second element means an error, and both duration texts are left
                // unchanged.
                if (valueEvent.getSecond() == null) {
                    Object durations = valueEvent.getFirst();
                    // The first element is itself a pair of minute counts. Each is read through
                    // Number, so any boxed numeric type works.
                    int firstMinutes = ((Number) ((Pair) durations).getFirst()).intValue();
                    Object durations2 = valueEvent.getFirst();
                    int secondMinutes = ((Number) ((Pair) durations2).getSecond()).intValue();
                    // durations are in minutes; hours are shown once they reach 60
                    boolean firstHasHours = firstMinutes / 60 > 0;
                    boolean secondHasHours = secondMinutes / 60 > 0;
                    String minuteSuffix = homeFragment.getString(R.string.kisaltilmis_dakika);
                    String hourSuffix = homeFragment.getString(R.string.kisaltilmis_saat);
                    // Example: 135 minutes gives 135 / 60 = 2 and 135 % 60 = 15, so the text is 2,
                    // hourSuffix, a space, 15, minuteSuffix. 45 minutes gives only 45 followed by
                    // minuteSuffix.
                    String firstText = firstHasHours
                            ? firstMinutes / 60 + hourSuffix + " " + firstMinutes % 60 + minuteSuffix
                            : firstMinutes + minuteSuffix;
                    StringBuilder builder = new StringBuilder();
                    if (secondHasHours) {
                        builder.append(secondMinutes / 60);
                        builder.append(hourSuffix);
                        builder.append(' ');
                        // After this line secondMinutes holds only the leftover minutes. For
                        // example, 60 becomes 0 and is shown as 1 hour and 0 minutes.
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
                // A null or empty address list marks the point invalid. The address text shows the
                // gecersiz_konum string, and all five address fields are reset to empty strings.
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
                    infoCard.post(new InvalidLocationRunnable(0, infoCard));
                } else {
                    ActivityPickLocationBinding binding3 = pickLocationActivity.binding;
                    View infoCard2 = binding3.infoCard;
                    infoCard2.post(new ValidLocationRunnable(0, infoCard2));
                    ActivityPickLocationBinding binding4 = pickLocationActivity.binding;
                    View addressText = binding4.addressText;
                    // AddressTextRunnable builds the shown text from the whole list, while the
                    // fields below come only from the first Address.
                    addressText.post(new AddressTextRunnable(0, addressText, list));
                    // Each field falls back to an empty string when the address lacks it, so none
                    // of the five fields is null after this branch.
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
    public final void subscribe(SingleEmitter sink) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        // The view model's Application is used as the context. MobileAds calls
        // InitCompleteListener when initialization completes, and that listener holds the Single's
        // emitter.
        Application application = splashViewModel.application;
        InitCompleteListener listener = new InitCompleteListener(sink);
        MobileAds.initialize(application, listener);
    }
}
