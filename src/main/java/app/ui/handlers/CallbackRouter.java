/*
 * Routes callbacks for several screens through one class that acts as an RxJava Function and
 * Consumer and as a LiveData Observer. The integer kind picks a branch in each method, and the
 * untyped owner is cast to whatever that branch needs. apply either geocodes coordinates and
 * returns the help-request Single for the emergency flow, or stores a login response. accept posts
 * search successes or notification failures. onChanged shows the result of a person search on the
 * home screen, or forwards a message to the splash screen. Results and errors move between these
 * as Pairs whose first slot is a value and whose second slot is a Throwable.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Address;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.lifecycle.Observer;

import api.ErrorCode;
import binding.FragmentHomeBinding;
import app.callback.ChatOpenClickListener;
import app.callback.LaunchIntentAction;
import app.callback.RefreshHomeAction;
import app.callback.SendPhoneVerificationAction;
import app.callback.ShareAppAction;
import common.Extensions;
import kotlin.jvm.internal.Intrinsics;
import app.core2.UserPrefs;
import dialogs.ConfirmDialog;
import dialogs.PhoneVerificationDialog;
import app.api.model.LoginResponse;
import app.api.model.PersonLocationResponse;
import app.fallback.ApiClientHolder;
import app.request.LocationMessageParams;
import app.home.tasks.TimeBetweenAddressesLoader;
import config.AppConfig;

import com.app.locator_official.R;
import com.app.locator_official.ui.emergency.EmergencyViewModel;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.app.locator_official.ui.splash.SplashActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * kind is read differently by each method. apply treats 0 as the emergency flow and any other kind
 * as login storage. onChanged treats 1 as the person search and any other kind as the splash
 * message. accept treats 2 as a search success and any other kind as a notifications failure.
 */
public final class CallbackRouter implements Function, Observer, Consumer {
    public final int kind;
    /**
     * owner must match the branch that kind selects, otherwise the cast in that branch throws
     * ClassCastException on first use.
     */
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.owner;
                Pair valueEvent = (Pair) obj;
                // This is the success form of the search result, with a null error slot, and it
                // pairs with ActionRouter's failure form.
                homeSharedViewModel.searchResult.postValue(new Pair<>(valueEvent, null));
                return;
            default:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.owner;
                // Notification failures use the same convention: first slot null, second slot the
                // Throwable.
                notificationsViewModel.notificationsResult.postValue(new Pair<>(null, (Throwable) obj));
                return;
        }
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                EmergencyViewModel emergencyViewModel = (EmergencyViewModel) this.owner;
                Pair valueEvent = (Pair) obj;
                // Pair first and second are read as latitude and longitude, and at most one
                // address is requested. getFromLocation may throw IOException, which apply
                // declares, so inside flatMap it ends the chain as an error.
                List<Address> fromLocation = emergencyViewModel.geocoder.getFromLocation(((Number) valueEvent.getFirst()).doubleValue(), ((Number) valueEvent.getSecond()).doubleValue(), 1);
                Address address;
                String addressLine = (fromLocation == null || (address = (Address) CollectionsKt.getOrNull(fromLocation, 0)) == null) ? null : address.getAddressLine(0);
                // Without a geocoded line the raw coordinates are sent as text, for example 41.0
                // and 29.0 become "41.0, 29.0".
                if (addressLine == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((Number) valueEvent.getFirst()).doubleValue());
                    sb.append(", ");
                    sb.append(((Number) valueEvent.getSecond()).doubleValue());
                    addressLine = sb.toString();
                }
                ApiClientHolder apiClientHolder = emergencyViewModel.apiClientHolder;
                double latitude = ((Number) valueEvent.getFirst()).doubleValue();
                double longitude = ((Number) valueEvent.getSecond()).doubleValue();
                // The localized help text from the lutfen_bana_yardim_et resource is sent along
                // with the position and address.
                String helpText = emergencyViewModel.context.getString(R.string.lutfen_bana_yardim_et);
                internal.Intrinsics.checkNotNullExpressionValue(helpText, "context.getString(R.string.lutfen_bana_yardim_et)");
                LocationMessageParams locationMessageParams = new LocationMessageParams(latitude, longitude, addressLine, helpText);
                // getClass() dereferences the holder, so a null holder fails here with
                // NullPointerException before the request is built.
                apiClientHolder.getClass();
                Single single = apiClientHolder.api.submitHelp(locationMessageParams);
                internal.Intrinsics.checkNotNullParameter(single, "<this>");
                Scheduler ioScheduler = Schedulers.io();
                if (ioScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                // The request is subscribed on the io scheduler so the network call stays off the
                // main thread, and its result is observed on the Android main thread.
                SingleSubscribeOn subscribed = new SingleSubscribeOn<>(single, ioScheduler);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                // Returning a Single is what lets this branch serve as the flatMap function in
                // SendEmergencyCoroutine.
                return new SingleObserveOn<>(subscribed, mainScheduler);
            default:
                // Any other kind stores a successful login and returns the same response
                // unchanged, so a chain that maps through this keeps the LoginResponse.
                RegisterViewModel registerViewModel = (RegisterViewModel) this.owner;
                LoginResponse loginResponse = (LoginResponse) obj;
                UserPrefs userPrefs = registerViewModel.preferences;
                String token = loginResponse.getToken();
                userPrefs.getClass();
                // A null token fails this check, so nothing is saved for that response.
                internal.Intrinsics.checkNotNullParameter(token, "value");
                // The token goes under the auth key first, and then the whole response is saved by
                // saveUserData; apply() writes the preferences asynchronously.
                userPrefs.prefs.edit().putString("auth", token).apply();
                registerViewModel.preferences.saveUserData(loginResponse);
                return loginResponse;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                Pair valueEvent2 = (Pair) obj;
                int homeFragmentState = HomeFragment.INITIAL_STATE;
                internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Buttons are re-enabled before any branching, so every outcome, including each
                // error dialog, leaves them usable.
                homeFragment.setButtonsEnabled(true);
                Throwable th = (Throwable) valueEvent2.getSecond();
                // A non-null second slot marks a failure. The success branches below read only the
                // first slot.
                if (th != null) {
                    Pair errorInfo = Extensions.parseError(th);
                    StringsKt.trimMargin(new StringBuilder("initObservers() called \n                    |error.first:").append(errorInfo.getFirst()).append("\n                    |error.second:").append((String) errorInfo.getSecond()).append("\n                    ").toString(), "|");
                    // The cases are ErrorCode ordinals, so reordering the enum constants changes
                    // which dialog each error opens.
                    switch (((ErrorCode) errorInfo.getFirst()).ordinal()) {
                        case 9:
                            Context requireContext = homeFragment.requireContext();
                            internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            PhoneVerificationDialog phoneVerificationDialog = new PhoneVerificationDialog(requireContext, new SendPhoneVerificationAction(homeFragment));
                            // The verification dialog is stored in the fragment's progressDialog
                            // field as well as shown.
                            homeFragment.progressDialog = phoneVerificationDialog;
                            phoneVerificationDialog.show();
                            return;
                        // Ordinals 12 and 13 share one dialog whose confirm action is
                        // ShareAppAction.
                        case 12:
                        case 13:
                            Context requireContext2 = homeFragment.requireContext();
                            internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                            String notFoundTitle = homeFragment.getString(R.string.bulunamadi);
                            internal.Intrinsics.checkNotNullExpressionValue(notFoundTitle, "getString(R.string.bulunamadi)");
                            String notFoundMessage = homeFragment.getString(R.string.aradigin_kisi_bulunamadi_hemen_davet_gonder);
                            internal.Intrinsics.checkNotNullExpressionValue(notFoundMessage, "getString(R.string.aradi…amadi_hemen_davet_gonder)");
                            ConfirmDialog confirmDialog = new ConfirmDialog(requireContext2, notFoundTitle, notFoundMessage, homeFragment.getString(R.string.davet_gonder), homeFragment.getString(R.string.baska_kisi_ara), R.drawable.ic_remove_person_2, null, new ShareAppAction(homeFragment), 64);
                            confirmDialog.show();
                            return;
                        case 14:
                            LoginResponse userData = homeFragment.getPrefs().getUserData();
                            // The sign-up dialog appears only when no token is stored (no user
                            // data, or a null token) and isTurkishLocale is true. Every other
                            // ordinal-14 case falls through to the dialog built with
                            // LaunchIntentAction.
                            if ((userData != null ? userData.getToken() : null) == null && homeFragment.getPrefs().isTurkishLocale()) {
                                Context requireContext3 = homeFragment.requireContext();
                                internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                                String signUpTitle = homeFragment.getString(R.string.hata);
                                internal.Intrinsics.checkNotNullExpressionValue(signUpTitle, "getString(R.string.hata)");
                                String signUpMessage = homeFragment.getString(R.string.kisinin_konumunu_gorebilmek_icin);
                                internal.Intrinsics.checkNotNullExpressionValue(signUpMessage, "getString(R.string.kisin…konumunu_gorebilmek_icin)");
                                ConfirmDialog confirmDialog2 = new ConfirmDialog(requireContext3, signUpTitle, signUpMessage, homeFragment.getString(R.string.kayit_ol), null, 0, null, new RefreshHomeAction(homeFragment), 112);
                                confirmDialog2.show();
                                return;
                            }
                            Context requireContext4 = homeFragment.requireContext();
                            internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                            String premiumTitle = homeFragment.getString(R.string.hata);
                            internal.Intrinsics.checkNotNullExpressionValue(premiumTitle, "getString(R.string.hata)");
                            String premiumMessage = homeFragment.getString(R.string.konumu_gorebilmek_icin_once);
                            internal.Intrinsics.checkNotNullExpressionValue(premiumMessage, "getString(R.string.konumu_gorebilmek_icin_once)");
                            ConfirmDialog confirmDialog3 = new ConfirmDialog(requireContext4, premiumTitle, premiumMessage, homeFragment.getString(R.string.premium_ol), null, 0, null, new LaunchIntentAction(homeFragment), 112);
                            confirmDialog3.show();
                            return;
                        default:
                            // Any ordinal not listed falls back to the generic error dialog.
                            homeFragment.showErrorDialog();
                            return;
                    }
                } else if (!homeFragment.getPrefs().isTurkishLocale()) {
                    Context requireContext5 = homeFragment.requireContext();
                    internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                    homeFragment.startActivity(AppConfig.createIntent(requireContext5));
                    return;
                } else {
                    // Success path: the first slot is a PersonLocationResponse, and its data and
                    // user are used without null checks.
                    PersonLocationResponse.PersonLocationData data = ((PersonLocationResponse) valueEvent2.getFirst()).getData();
                    PersonLocationResponse.PersonLocationUser user = ((PersonLocationResponse) valueEvent2.getFirst()).getUser();
                    FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                    // Each binding access is checked, so reaching here after the fragment's view
                    // is gone throws instead of touching a stale view.
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding);
                    // 8 is View.GONE and 0 is View.VISIBLE: the search and empty layouts are
                    // hidden and the person layout is shown.
                    fragmentHomeBinding.searchLayout.setVisibility(8);
                    FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding2);
                    fragmentHomeBinding2.emptyLayout.setVisibility(8);
                    FragmentHomeBinding fragmentHomeBinding3 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding3);
                    fragmentHomeBinding3.personLayout.setVisibility(0);
                    FragmentHomeBinding fragmentHomeBinding4 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding4);
                    fragmentHomeBinding4.personName.setText(user.getFullName());
                    RequestManager requestManager = Glide.with(homeFragment);
                    String profilePhoto = user.getProfilePhoto();
                    // A relative photo path is prefixed with the locator.server system property,
                    // or its default when the property is unset. A null path passes null to Glide.
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(profilePhoto != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://app-server.example"), profilePhoto) : null);
                    FragmentHomeBinding fragmentHomeBinding5 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding5);
                    requestBuilder.into(fragmentHomeBinding5.personPhoto);
                    FragmentHomeBinding fragmentHomeBinding6 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding6);
                    // The battery value gets a percent sign, for example 80 becomes "80%".
                    fragmentHomeBinding6.batteryLevel.setText(data.getBattery() + "%");
                    // Coordinates arrive as strings; a non-numeric value throws
                    // NumberFormatException here, before the map is touched.
                    double latitude = Double.parseDouble(data.getLat());
                    double longitude = Double.parseDouble(data.getLongitude());
                    LatLng latLng = new LatLng(latitude, longitude);
                    GoogleMap mapDelegate = homeFragment.mapDelegate;
                    // mapDelegate may be null if the map is not ready. Then the camera move to
                    // zoom 15 and the marker are skipped, but the rest still runs.
                    if (mapDelegate != null) {
                        mapDelegate.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                    }
                    GoogleMap mapDelegate2 = homeFragment.mapDelegate;
                    if (mapDelegate2 != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        Context markerContext = homeFragment.requireContext();
                        Drawable drawable = ContextCompat.getDrawable(markerContext, R.drawable.ic_location_blue);
                        internal.Intrinsics.checkNotNull(drawable);
                        // The marker icon is 25 by 32 dp converted with the system density, so a
                        // density of 2.0 gives 50 by 64 pixels.
                        markerOptions.icon(Extensions.toBitmapDescriptor(DrawableKt.toBitmap(drawable, (int) (Resources.getSystem().getDisplayMetrics().density * 25), (int) (Resources.getSystem().getDisplayMetrics().density * 32), null)));
                        mapDelegate2.addMarker(markerOptions);
                    }
                    HomeSharedViewModel viewModel = homeFragment.getViewModel();
                    double loaderLatitude = Double.parseDouble(data.getLat());
                    double loaderLongitude = Double.parseDouble(data.getLongitude());
                    viewModel.getClass();
                    // The travel-time loader runs in viewModelScope, so it is cancelled when the
                    // view model is cleared rather than with the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeBetweenAddressesLoader(viewModel, loaderLatitude, loaderLongitude, null));
                    FragmentHomeBinding fragmentHomeBinding7 = homeFragment.binding;
                    internal.Intrinsics.checkNotNull(fragmentHomeBinding7);
                    // The listener captures this user and data, and each successful result
                    // replaces it.
                    fragmentHomeBinding7.chatButton.setOnClickListener(new ChatOpenClickListener(homeFragment, user, data));
                    return;
                }
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                // Any other kind forwards the splash message; a null message fails the check below
                // before handleResult is called.
                String message = (String) obj;
                int splashState = SplashActivity.INITIAL_STATE;
                internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                internal.Intrinsics.checkNotNullExpressionValue(message, "it");
                splashActivity.handleResult(message);
                return;
        }
    }

    public CallbackRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
