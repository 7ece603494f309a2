/*
 * Handles activity results and RxJava values for the chat, home, register and friends screens,
 * selected by the type given at construction. onActivityResult reacts to a result from the friend
 * details screen, to a country picker result and to a picked content Uri, while accept forwards a
 * location pair or an error into view-model LiveData.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

import app.countrypicker.CountryList;
import app.api.model.FriendsListResult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

public final class ResultCallback implements ActivityResultCallback, Consumer {
    public final int type;
    public final Object target;

    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void accept(Object obj) {
        switch (this.type) {
            case 1:
                ((FriendsViewModel) this.target).notificationsUpdated.postValue((Throwable) obj);
                return;
            default:
                Pair pair = (Pair) obj;
                Objects.toString(pair);
                ((HomeSharedViewModel) this.target).locationLiveData.postValue(new Pair<>(pair, null));
                return;
        }
    }

    public void onActivityResult(Object obj) {
        int type = this.type;
        Object target = this.target;
        String data = null;
        switch (type) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) target;
                ActivityResult friendResult = (ActivityResult) obj;
                int chatInit = ChatActivity.CLASS_INIT;
                chatActivity.getClass();
                Intent intent = friendResult.getData();
                // A removed friend closes the chat at once, and the notification flag is not
                // copied.
                if (intent != null && intent.getBooleanExtra("friendRemoved", false)) {
                    chatActivity.finish();
                    return;
                }
                Intent intent2 = friendResult.getData();
                if (intent2 != null) {
                    boolean booleanExtra = intent2.getBooleanExtra("notification", false);
                    FriendsListResult.StoryItem storyItem = chatActivity.userData;
                    if (storyItem != null) {
                        Integer num = 1;
                        // The "notification" extra defaults to false, so a result without it sets
                        // the flag to 0; true becomes 1.
                        if (!booleanExtra) {
                            num = 0;
                        }
                        storyItem.setNotification(num);
                        return;
                    }
                    internal.Intrinsics.throwUninitializedPropertyAccessException("userData");
                    throw null;
                }
                // A result with no data leaves userData unchanged.
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                ActivityResult countryResult = (ActivityResult) obj;
                int homeFragmentState = HomeFragment.INITIAL_STATE;
                homeFragment.getClass();
                // The country is applied only for result code 0, which is
                // Activity.RESULT_CANCELED, and only when a "data" string is present.
                if (countryResult.getResultCode() == 0) {
                    Intent intent3 = countryResult.getData();
                    if (intent3 != null) {
                        data = intent3.getStringExtra("data");
                    }
                    if (data != null) {
                        Gson gson = new Gson();
                        Intent intent4 = countryResult.getData();
                        internal.Intrinsics.checkNotNull(intent4);
                        // The extra holds a CountryItem as JSON; it is parsed, stored as
                        // currentCountry, and updateCountry is then called.
                        Object country = gson.fromJson(intent4.getStringExtra("data"), CountryList.CountryItem.class);
                        internal.Intrinsics.checkNotNullExpressionValue(country, "Gson().fromJson(\n       …tem::class.java\n        )");
                        homeFragment.currentCountry = (CountryList.CountryItem) country;
                        homeFragment.updateCountry();
                    }
                }
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) target;
                Uri uri = (Uri) obj;
                int defaultFlag = RegisterActivity.DEFAULT_FLAG;
                if (uri != null) {
                    Uri fromFile = Uri.fromFile((File) registerActivity.imageFile.getValue());
                    internal.Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
                    // The picked image is cropped into the activity's image file at a 1:1 aspect
                    // ratio and at most 1024 by 1024 pixels, and the crop screen is started
                    // through cropImageLauncher.
                    Intent cropIntent = UCrop.of(uri, fromFile).withAspectRatio(1.0f, 1.0f).withMaxResultSize(1024, 1024).getIntent(registerActivity);
                    registerActivity.cropImageLauncher.launch(cropIntent);
                    return;
                }
                // A null Uri, as when the picker returns nothing, starts no crop.
                registerActivity.getClass();
                return;
        }
    }
}
