package app.ui.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.provider.Settings;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.onesignal.OSDeviceState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.onesignal.p2_2;
import com.onesignal.r0_2;
import com.onesignal.s2_2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import player.PlaybackSnapshot;
import player.ProfileUpdateEvents;

import http.FileRequestBody;
import http.MultipartForm;

import abtesting.ExperimentException;
import app.fallback.ApiClientHolder;
import config.RemoteSettings;
import configstore.SettingsCache;
import configstore.SettingsContainer;
import configstore.SettingsFileStorage;
import crashguard.CrashGuard;
import databinding.EditLocationBinding;
import dialogs.ConfirmDialog;
import dispatch.ListenerGroup;
import download.FileFetchTask;
import encoding.CharsetValues;
import eventstore.SqlEventStore;
import functions.ItemConsumer;
import ml.ModelFetcher;
import ml.RuleLoadCallback;
import ml.RuleModel;
import ml.RuleStore;
import ml.WeightTensor;
import operators.CreateSingle;
import operators.JustSingle;
import reactive.AsyncValue;
import reactive.ResultEmitter;
import app.request.UserRegistrationParams;
import responses.BasicResponse;
import session.SessionCallback;
import signup.ErrorDialogAction;
import app.register.RegisterUserContinuation;
import strings.StringConcat;
import tasks.CompletionListener;
import tasks.Result;
import tasks.ResultContinuation;
import tasks.Results;
import values.ValueEvent;
import video.FrameSize;

/**
 * One object serving many callback interfaces. Methods that switch on kind pick their branch from
 * it, and the others ignore it. target is cast to whatever that branch expects, so a kind paired
 * with the wrong target fails with a ClassCastException.
 */
public final class CallbackDispatcher implements ItemConsumer, androidx.lifecycle.w_2, androidx.activity.result.b_2, CompletionListener, FileFetchTask.Callback, SqlEventStore.DatabaseFunction, ListenerGroup.Event, ResultContinuation {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                friendsViewModel.notificationsUpdated.j(null);
                return;
            default:
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.target;
                Throwable th = (Throwable) obj;
                editProfileViewModel.errorEvent.j(th);
                return;
        }
    }

    @Override
    public final void onCompleted(Object listener) {
        switch (this.kind) {
            case 7: {
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) this.target;
                ProfileUpdateEvents.ProfileUpdateListener updateListener = (ProfileUpdateEvents.ProfileUpdateListener) listener;
                updateListener.onParametersChanged(playbackSnapshot.parameters);
                return;
            }
            case 8: {
                FrameSize frameSize = (FrameSize) this.target;
                ((ProfileUpdateEvents.ProfileUpdateListener) listener).onSizeChanged(frameSize);
                return;
            }
            default:
                ((SessionCallback) listener).onSessionEvent();
                return;
        }
    }

    @Override
    public final void a(Object obj) {
        RegisterActivity registerActivity = (RegisterActivity) this.target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
        // -1 is the "OK" result code of the verification screen
        if (activityResult.q != -1) {
            registerActivity.binding.saveButton.setEnabled(true);
            registerActivity.binding.saveButton.setText(registerActivity.getString(R.string.kaydet));
            String title = registerActivity.getString(R.string.hata);
            String message = registerActivity.getString(R.string.sms_dogrulamasi_basarisiz_lutfen);
            String okText = registerActivity.getString(R.string.tamam);
            ErrorDialogAction okAction = ErrorDialogAction.INSTANCE;
            new ConfirmDialog(registerActivity, title, message, okText, null, 0, null, okAction, 112).show();
        } else {
            RegisterViewModel registerViewModel = (RegisterViewModel) registerActivity.viewModelLazy.getValue();
            String fullName = registerActivity.binding.fullNameInput.getText().toString();
            // The device id is a name-based (MD5, version 3) UUID of the UTF-8 android id bytes,
            // so the same device always yields the same value. Locale.ROOT keeps the upper-casing
            // independent of the user's locale.
            String androidId = Settings.Secure.getString(registerActivity.getContentResolver(), "android_id");
            byte[] androidIdBytes = androidId.getBytes(CharsetValues.UTF_8);
            String deviceUuid = UUID.nameUUIDFromBytes(androidIdBytes).toString();
            String deviceId = deviceUuid.toUpperCase(Locale.ROOT);
            String phoneCountryCode = registerActivity.currentCountry.getPhoneCode();
            String phoneText = registerActivity.binding.phoneInput.getText().toString();
            // Keeps only digit characters, e.g. "(555) 123-45 67" becomes "5551234567".
            // Character.isDigit also accepts non-ASCII digits, which are kept unchanged.
            StringBuilder digits = new StringBuilder();
            int length = phoneText.length();
            for (int i = 0; i < length; i++) {
                char charAt = phoneText.charAt(i);
                if (Character.isDigit(charAt)) {
                    digits.append(charAt);
                }
            }
            String phone = digits.toString();
            String language = Locale.getDefault().getLanguage();
            String country = registerActivity.currentCountry.getCountry();
            // A null application context means OneSignal has not been initialised, so no device
            // state is built.
            Context appContext = OneSignal.b;
            OSDeviceState deviceState;
            if (appContext == null) {
                OneSignal.t.f("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
                deviceState = null;
            } else {
                OSSubscriptionState subscriptionState = OneSignal.m(appContext);
                p2_2 permissionState = OneSignal.k(OneSignal.b);
                r0_2 emailState = OneSignal.j(OneSignal.b);
                s2_2 smsState = OneSignal.l(OneSignal.b);
                deviceState = new OSDeviceState(subscriptionState, permissionState, emailState, smsState);
            }
            String userId = deviceState.q;
            File photo;
            if (registerActivity.hasPhoto) {
                photo = (File) registerActivity.photoFileLazy.getValue();
            } else {
                photo = null;
            }
            UserRegistrationParams params = new UserRegistrationParams(fullName, deviceId, phoneCountryCode, phone, language, country, userId);
            AsyncValue<BasicResponse> upload;
            // Without a photo, an already-completed value holding an empty BasicResponse stands in
            // for the upload, so the continuation handles both paths the same way.
            if (photo != null) {
                ApiClientHolder apiClient = registerViewModel.apiClient;
                MultipartForm.Part namePart = MultipartForm.Part.Factory.fromValue(fullName);
                MultipartForm.Part photoPart = MultipartForm.Part.Factory.formData("profile_photo", "image", new FileRequestBody(photo, null));
                upload = apiClient.api.registerWithPhoto(namePart, photoPart);
            } else {
                BasicResponse emptyResponse = new BasicResponse();
                upload = new JustSingle<>(emptyResponse);
            }
            com.google.common.collect.h_2.q(com.google.gson.internal.d_2.u(registerViewModel), null,
                    new RegisterUserContinuation(registerViewModel, params, upload, null), 3);
        }
    }

    @Override
    public final Object apply(Object obj) {
        SqlEventStore eventStore = (SqlEventStore) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void e(Object obj) {
        EditLocationActivity editLocationActivity = (EditLocationActivity) this.target;
        Throwable th = (Throwable) obj;
        EditLocationBinding editLocationBinding = editLocationActivity.binding;
        editLocationBinding.saveButton.setEnabled(true);
        EditLocationBinding editLocationBinding2 = editLocationActivity.binding;
        editLocationBinding2.saveButton.setText(R.string.adresimi_kaydet);
        if (th != null) {
            String string = editLocationActivity.getString(R.string.hata);
            String string2 = editLocationActivity.getString(R.string.adres_guncellenirken_bir_hata_meydana_geldi);
            editLocationActivity.showAlert(string, string2);
            return;
        }
        editLocationActivity.finish();
    }

    @Override
    public final void onLocationResult(Result result) {
        ResultEmitter resultEmitter = (ResultEmitter) this.target;
        CreateSingle.CreateEmitter emitter = (CreateSingle.CreateEmitter) resultEmitter;
        if (!emitter.isDisposed()) {
            if (result.isSuccessful() && result.getResult() != null) {
                Location location = (Location) result.getResult();
                if (location != null) {
                    emitter.onSuccess(new ValueEvent<>(location.getLatitude(), location.getLongitude()));
                }
            } else {
                emitter.onError(new Error("Failed."));
            }
        }
    }

    @Override
    public final void loadRulesFromFile(File file) {
        List slaves = (List) this.target;
        // File layout: 4-byte little-endian length of a JSON shape table, the table itself,
        // then the float weights of every tensor in sorted key order.
        HashMap<String, WeightTensor> weights = null;
        if (!CrashGuard.isDisabled(RuleStore.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                int available = inputStream.available();
                DataInputStream dataStream = new DataInputStream(inputStream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    int offset = jsonLength + 4;
                    // A file shorter than its declared header leaves the weights unset.
                    if (available >= offset) {
                        String json = new String(bytes, 4, jsonLength, CharsetValues.UTF_8);
                        JSONObject shapes = new JSONObject(json);
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int i = 0; i < count; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Keys are read in sorted order because the tensors are stored in that
                        // order. Each tensor's offset is the running sum of the sizes of the
                        // tensors before it.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, WeightTensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (int i = 0; i < count; i++) {
                            String key = keys[i];
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            int size = 1;
                            for (int j = 0; j < dimensions; j++) {
                                size *= shape[j] = shapeArray.getInt(j);
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // All or nothing: if any tensor runs past the end of the file, none of
                            // the parsed tensors are used.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            WeightTensor tensor = new WeightTensor(shape);
                            data.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
                // an unreadable file leaves the weights unset
            } catch (Throwable th) {
                CrashGuard.handle(RuleStore.class, th);
            }
        }
        HashMap<String, WeightTensor> renamed = null;
        // Keys found in keyAliases are renamed; other keys are kept as they are. A key aliased to
        // null discards the whole map, so no model is built.
        if (weights != null) {
            renamed = new HashMap<>();
            Map<String, String> aliases;
            if (!CrashGuard.isDisabled(RuleModel.class)) {
                try {
                    aliases = RuleModel.keyAliases;
                } catch (Throwable th) {
                    CrashGuard.handle(RuleModel.class, th);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            for (Map.Entry<String, WeightTensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                if (aliases.containsKey(entry.getKey())) {
                    key = aliases.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        RuleModel model;
        if (renamed != null) {
            // A map the model constructor rejects leaves the model unset, and then no handlers are
            // processed.
            try {
                model = new RuleModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        // Each handler's rule file is named name_version_rule in the rules directory. It is
        // downloaded only when a URL exists and the file is absent, with the callback running
        // after the fetch. Otherwise the callback loads the local path directly.
        if (model != null) {
            for (ModelFetcher.TaskHandler slave : (List<ModelFetcher.TaskHandler>) slaves) {
                String fileName = StringConcat.finish(new StringBuilder().append(slave.name).append('_'), slave.version, "_rule");
                String url = slave.assetUrl;
                RuleLoadCallback callback = new RuleLoadCallback(slave, model);
                File ruleFile = new File(RuleStore.getRulesDir(), fileName);
                if (url != null && !ruleFile.exists()) {
                    new FileFetchTask(url, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.loadRulesFromFile(ruleFile);
            }
        }
    }

    @Override
    public final Object clearStateOnSuccess(Result result) {
        RemoteSettings remoteSettings = (RemoteSettings) this.target;
        boolean z10 = true;
        if (result.isSuccessful()) {
            SettingsCache settingsCache = remoteSettings.settingsCache;
            // Cache and storage are each locked on their own object, never both at once.
            synchronized (settingsCache) {
                settingsCache.cachedTask = Results.completed(null);
            }
            SettingsFileStorage storage = settingsCache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            if (result.getResult() != null) {
                JSONArray jSONArray = ((SettingsContainer) result.getResult()).experiments;
                if (remoteSettings.experimentsTracker != null) {
                    try {
                        ArrayList experiments = RemoteSettings.parseExperiments(jSONArray);
                        remoteSettings.experimentsTracker.replaceAll(experiments);
                    } catch (JSONException | ExperimentException unused) {
                    }
                }
            }
        } else {
            z10 = false;
        }
        return Boolean.valueOf(z10);
    }
}
