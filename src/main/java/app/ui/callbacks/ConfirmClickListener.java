/*
 * Handles confirm-style clicks for seven screens, choosing the work by the action code given at
 * construction and casting the untyped target to the screen that work needs. Most codes start an
 * activity or open a web page. Code 2 builds a delete-confirmation dialog for the messages list.
 * Code 5 runs the whole profile save: it validates a changed phone number, then a changed name,
 * and then either uploads the profile or sends the new number to SMS verification. Codes 0 to 5
 * have their own cases and every other value falls to the default, which needs a SettingsActivity
 * target.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.adapters.MessagesAdapter;
import app.core2.AdLoader;
import databinding.EditProfileBinding;
import dialogs.ConfirmDialog;
import dialogs.ProcessingDialog;
import app.callback.MessagesDialogAction;
import app.callback.MessagesRefreshAction;
import app.callback.OpenEmergencyAction;
import app.api.model.FriendsListResult;
import app.api.model.LoginResponse;
import profileactions.InvalidNameDialogCallback;
import profileactions.InvalidPhoneDialogCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, it selects the case in onClick and so also decides which class target
     * must be.
     */
    public final int action;
    public final Object target;

    public ConfirmClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FriendDetailsActivity friendDetailsActivity = (FriendDetailsActivity) target;
                int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(friendDetailsActivity, "this$0");
                // userData is a late-initialised activity property, so reading it before the
                // activity sets it throws UninitializedPropertyAccessException.
                FriendsListResult.StoryItem storyItem = friendDetailsActivity.userData;
                if (storyItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userData");
                    throw null;
                }
                // The primary contact is used when present, otherwise the secondary one. If both
                // are null, checkNotNull throws, so the item must carry at least one contact.
                FriendsListResult.StoryItem.Contact primaryContact = storyItem.getPrimaryContact();
                if (primaryContact == null) {
                    FriendsListResult.StoryItem secondaryItem = friendDetailsActivity.userData;
                    if (secondaryItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userData");
                        throw null;
                    }
                    primaryContact = secondaryItem.getSecondaryContact();
                    Intrinsics.checkNotNull(primaryContact);
                }
                String phoneNumber = primaryContact.getPhoneNumber();
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from HomeBaseActivity cannot return here. The activity can
                // still start the new intent right after this call.
                friendDetailsActivity.finishAffinity();
                Intent intent = new Intent(friendDetailsActivity, HomeBaseActivity.class);
                // The receiver reads the number under "phoneNumber", the same key used for SMS
                // verification in case 5.
                intent.putExtra("phoneNumber", phoneNumber);
                friendDetailsActivity.startActivity(intent);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;
                int homeInit = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AdLoader adLoader = homeFragment.getAdHelper();
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The host activity and an OpenEmergencyAction bound to this fragment are handed
                // to the ad loader. What follows is up to showAd, and this click returns at once.
                adLoader.showAd(requireActivity, new OpenEmergencyAction(homeFragment));
                return;
            case 2:
                MessagesFragment messagesFragment = (MessagesFragment) target;
                int messagesInit = MessagesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                MessagesAdapter messagesAdapter = messagesFragment.adapter;
                // In selection mode the message counts only the chosen items and the dialog gets
                // MessagesDialogAction. Outside it, every item is counted and
                // MessagesRefreshAction is used instead.
                if (messagesAdapter.selectionMode) {
                    HashMap<Integer, Boolean> selectedItems = messagesAdapter.selectedItems;
                    int count;
                    if (selectedItems.isEmpty()) {
                        count = 0;
                    } else {
                        count = 0;
                        // A key can map to false, so only true values are counted. For example,
                        // {3=true, 5=false, 9=true} gives 2.
                        for (Map.Entry<Integer, Boolean> entry : selectedItems.entrySet()) {
                            if (entry.getValue().booleanValue()) {
                                count++;
                            }
                        }
                    }
                    Context requireContext = messagesFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    int titleRes = R.string.mesajlari_sil;
                    String title = messagesFragment.getString(titleRes);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mesajlari_sil)");
                    // The count fills the format argument of the message resource.
                    String message = messagesFragment.getString(R.string.sohbeti_silmek_istediginden_emin, Integer.valueOf(count));
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sohbe…_istediginden_emin,count)");
                    String confirmText = messagesFragment.getString(R.string.evet);
                    Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.evet)");
                    String cancelText = messagesFragment.getString(R.string.hayır);
                    new ConfirmDialog(requireContext, title, message, confirmText, cancelText, 0, null, new MessagesDialogAction(messagesFragment), 96).show();
                    return;
                }
                // Outside selection mode the whole list is the subject, so its size is the number
                // shown. An empty list shows 0.
                int size = messagesAdapter.items.size();
                Context requireContext2 = messagesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                int titleRes2 = R.string.mesajlari_sil;
                String title = messagesFragment.getString(titleRes2);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mesajlari_sil)");
                String message = messagesFragment.getString(R.string.sohbeti_silmek_istediginden_emin, Integer.valueOf(size));
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sohbe…_istediginden_emin,count)");
                String confirmText = messagesFragment.getString(R.string.evet);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.evet)");
                String cancelText = messagesFragment.getString(R.string.hayır);
                new ConfirmDialog(requireContext2, title, message, confirmText, cancelText, 0, null, new MessagesRefreshAction(messagesFragment), 96).show();
                return;
            case 3:
                PickerActivity pickerActivity = (PickerActivity) target;
                int pickerInit = PickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                // The picker finishes after starting the single-option premium screen, so back
                // from that screen skips the picker.
                pickerActivity.startActivity(new Intent(pickerActivity, PremiumActivitySingleOption.class));
                pickerActivity.finish();
                return;
            case 4:
                PremiumActivityTwoOption premiumActivityTwoOption = (PremiumActivityTwoOption) target;
                int premiumInit = PremiumActivityTwoOption.NO_PLAN;
                Intrinsics.checkNotNullParameter(premiumActivityTwoOption, "this$0");
                // ACTION_VIEW with a web address hands the page to whichever app handles it. If no
                // app can, startActivity throws ActivityNotFoundException.
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://vendor.example/privacy-policy"));
                premiumActivityTwoOption.startActivity(intent2);
                return;
            case 5:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int editProfileInit = EditProfileActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // The number built by the activity is compared with the phone in the saved login
                // response. The saved phone is null when there is no response or no user, so any
                // number then counts as changed.
                String fullPhoneNumber = editProfileActivity.getFullPhoneNumber();
                LoginResponse loginResponse = editProfileActivity.getPrefs().getLoginResponse();
                LoginResponse.User user;
                String savedPhone;
                if (loginResponse != null && (user = loginResponse.getUser()) != null) {
                    savedPhone = user.getPhone();
                } else {
                    savedPhone = null;
                }
                // the number is only validated when it differs from the saved one
                if (editProfileActivity.isPhoneNumberChanged = !Intrinsics.areEqual(fullPhoneNumber, savedPhone)) {
                    Intrinsics.checkNotNullParameter(fullPhoneNumber, "phoneNumber");
                    Phonenumber.PhoneNumber parsedPhoneNumber;
                    try {
                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        // libphonenumber uses the device's default country as the region when the
                        // number lacks an international prefix. A number that parses but is not
                        // valid for its region is treated like a parse failure.
                        parsedPhoneNumber = phoneNumberUtil.parse(fullPhoneNumber, Locale.getDefault().getCountry().toString());
                        if (!phoneNumberUtil.isValidNumber(parsedPhoneNumber)) {
                            parsedPhoneNumber = null;
                        }
                    } catch (Exception unused) {
                        parsedPhoneNumber = null;
                    }
                    // An invalid changed number stops the save: only an information dialog
                    // appears. The name check never runs, so isNameChanged keeps whatever value it
                    // had before.
                    if (parsedPhoneNumber == null) {
                        String phoneTitle = editProfileActivity.getString(R.string.hatali_telefon_numarasi);
                        Intrinsics.checkNotNullExpressionValue(phoneTitle, "getString(R.string.hatali_telefon_numarasi)");
                        String phoneMessage = editProfileActivity.getString(R.string.lutfen_gecerli_bir_telefon_numarasi_girin);
                        Intrinsics.checkNotNullExpressionValue(phoneMessage, "getString(R.string.lutfe…r_telefon_numarasi_girin)");
                        String phoneOkText = editProfileActivity.getString(R.string.tamam);
                        Intrinsics.checkNotNullExpressionValue(phoneOkText, "getString(R.string.tamam)");
                        new ConfirmDialog(editProfileActivity, phoneTitle, phoneMessage, phoneOkText, null, R.drawable.ic_info_circle_blue, null, InvalidPhoneDialogCallback.instance, 80).show();
                        return;
                    }
                }
                EditProfileBinding binding = editProfileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name is taken exactly as typed, with no trimming, so spaces count toward
                // both the length and the comparison with the saved name.
                String fullName = binding.fullNameEditText.getText().toString();
                LoginResponse loginResponse2 = editProfileActivity.getPrefs().getLoginResponse();
                LoginResponse.User user2;
                String savedName;
                if (loginResponse2 != null && (user2 = loginResponse2.getUser()) != null) {
                    savedName = user2.getFullName();
                } else {
                    savedName = null;
                }
                // Only a changed name is length-checked. A changed name of 0 or 1 characters, such
                // as "A", is rejected, while an unchanged name passes whatever its length.
                if ((editProfileActivity.isNameChanged = !Intrinsics.areEqual(fullName, savedName)) && fullName.length() <= 1) {
                    String nameTitle = editProfileActivity.getString(R.string.hatali_isim);
                    Intrinsics.checkNotNullExpressionValue(nameTitle, "getString(R.string.hatali_isim)");
                    String nameMessage = editProfileActivity.getString(R.string.lutfen_gecerli_bir_isim);
                    Intrinsics.checkNotNullExpressionValue(nameMessage, "getString(R.string.lutfen_gecerli_bir_isim)");
                    String nameOkText = editProfileActivity.getString(R.string.tamam);
                    Intrinsics.checkNotNullExpressionValue(nameOkText, "getString(R.string.tamam)");
                    new ConfirmDialog(editProfileActivity, nameTitle, nameMessage, nameOkText, null, R.drawable.ic_info_circle_blue, null, InvalidNameDialogCallback.instance, 80).show();
                    return;
                }
                (editProfileActivity.progressDialog = new ProcessingDialog(editProfileActivity)).show();
                EditProfileBinding binding2 = editProfileActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The processing dialog has just been stored in progressDialog. Disabling the
                // update button blocks a second save while this one runs. Neither path below
                // dismisses the dialog or re-enables the button.
                binding2.updateButton.setEnabled(false);
                StringsKt.trimMargin("onUpdatePressed() called\n            |isPhoneNumberChanged:" + editProfileActivity.isPhoneNumberChanged + "\n            |isNameChanged:" + editProfileActivity.isNameChanged + "\n        ", "|");
                // With the phone unchanged, the upload starts at once. The temporary image file is
                // sent only when a photo was selected, otherwise null, and the last argument is
                // null.
                if (!editProfileActivity.isPhoneNumberChanged) {
                    ((EditProfileViewModel) editProfileActivity.viewModel.getValue()).uploadProfile(editProfileActivity.isPhotoSelected ? (File) editProfileActivity.tempImageFile.getValue() : null, fullName, null);
                    return;
                }
                // A changed phone goes to SMS verification first, and no upload happens here on
                // that path. The result comes back through verificationLauncher.
                ActivityResultLauncher<Intent> smsLauncher = editProfileActivity.verificationLauncher;
                Intrinsics.checkNotNullParameter(fullPhoneNumber, "phoneNumber");
                Intent intent3 = new Intent(editProfileActivity, SMSVerificationActivity.class);
                // Only a number that passed the validation above reaches SMSVerificationActivity,
                // under the key "phoneNumber".
                intent3.putExtra("phoneNumber", fullPhoneNumber);
                smsLauncher.launch(intent3);
                return;
            default:
                // Every code outside 0 to 5, negatives included, lands here, so target must then
                // be a SettingsActivity.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int settingsInit = SettingsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse("https://vendor.example/terms"));
                settingsActivity.startActivity(intent4);
                return;
        }
    }
}
