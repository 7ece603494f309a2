package app.ui.callbacks;

import android.net.Uri;

import app.countrypicker.CountryList;
import app.notifications.DismissBooleanLambda;
import app.notifications.GetNotificationListSuspend;
import basics.ValueEvent;
import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.google.gson.Gson;

import configdata.ConfigSnapshot;
import dialogs.ConfirmDialog;
import extractors.ExtractorSource;
import extractors.MediaExtractor;

import java.util.Map;
import java.util.Objects;

import media.TrackFormat;
import mediasource.SourceFactory;
import remoteconfig.ActivationContinuation;
import remoteconfig.RemoteConfigClient;
import rxfunctions.ValueConsumer;
import subtitles.SubtitleDecoderFactory;
import subtitles.SubtitleTrackExtractor;
import tasks.Result;
import tasks.Results;
import tasks.Tagged;

/**
 * Handles several callback interfaces in one class. Only accept() looks at kind. Every method
 * casts target without checking, so target must be the type that method expects or a
 * ClassCastException is thrown.
 */
public final class CallbackAdapter
        implements ValueConsumer, androidx.lifecycle.w_2, androidx.activity.result.b_2, ExtractorSource,
                   Tagged {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always returns exactly one extractor, so callers never get an empty array. It is a subtitle
     * extractor when the default decoder factory supports the format, otherwise an extractor for
     * unknown formats.
     */
    public final MediaExtractor[] buildHandlers() {
        TrackFormat format = (TrackFormat) this.target;
        MediaExtractor[] extractors = new MediaExtractor[1];
        SubtitleDecoderFactory factory = SubtitleDecoderFactory.DEFAULT;
        extractors[0] = factory.supportsFormat(format) ? new SubtitleTrackExtractor(factory.createDecoder(format), format) : new SourceFactory.UnknownFormatExtractor(format);
        return extractors;
    }

    @Override
    public final MediaExtractor[] createHandlers(Uri uri, Map map) {
        return buildHandlers();
    }

    @Override
    public final Result combineTasks(Object obj) {
        RemoteConfigClient client = (RemoteConfigClient) this.target;
        Result<ConfigSnapshot> result = client.fetchedConfigs.load();
        Result<ConfigSnapshot> result2 = client.activeConfigs.load();
        return Results.whenAll(result, result2).continueWith(client.executor, new ActivationContinuation(client, result, result2));
    }

    @Override
    public final void a(Object obj) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int initialState = EditProfileActivity.INITIAL_STATE;
        // The country changes only when q is 0 and a non-null "data" string extra is present. Any
        // other result leaves the current country and formatting untouched.
        if (result.q == 0) {
            if ((result.r != null ? result.r.getStringExtra("data") : null) != null) {
                Gson gson = new Gson();
                Objects.requireNonNull(result.r);
                Object country = gson.b(CountryList.CountryItem.class, result.r.getStringExtra("data"));
                CountryList.CountryItem countryItem = (CountryList.CountryItem) country;
                editProfileActivity.currentCountry = countryItem;
                editProfileActivity.updatePhoneFormatting();
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // kind 0 sends the error to FriendsViewModel; every other kind treats target as
        // AddressListViewModel. Both wrap the throwable in an event whose value is null.
        switch (this.kind) {
            case 0:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                Throwable th = (Throwable) obj;
                friendsViewModel.errorEvent.j(new ValueEvent<>(null, th));
                return;
            default:
                AddressListViewModel addressListViewModel = (AddressListViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                addressListViewModel.errorEvent.j(new ValueEvent<>(null, th2));
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
        Throwable th = (Throwable) obj;
        int requestCode = NotificationsActivity.REQUEST_CODE;
        // A non-null throwable means failure. The processing set is cleared and the list redrawn
        // before the error dialog appears. On success nothing is redrawn here; the list is
        // reloaded instead.
        if (th != null) {
            notificationsActivity.adapter.processingItems.clear();
            notificationsActivity.adapter.refresh();
            String string = notificationsActivity.getString(R.string.hata);
            String string2 = notificationsActivity.getString(R.string.istek_onaylanırken_bir_hata_meydana_geldi);
            String string3 = notificationsActivity.getString(R.string.tamam);
            new ConfirmDialog(notificationsActivity, string, string2, string3, null, 0, null, DismissBooleanLambda.INSTANCE, 112).show();
            return;
        }
        NotificationsViewModel viewModel = notificationsActivity.getViewModel();
        // Starts the reload in the view model's scope and returns without waiting for it.
        com.google.common.collect.h_2.q(com.google.gson.internal.d_2.u(viewModel), null, new GetNotificationListSuspend(viewModel, null), 3);
    }
}
