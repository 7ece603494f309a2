/*
 * Drives the profile editing screen: it fills the name and phone fields from the stored login
 * data, keeps the flag, dial-code label and phone formatter in step with the chosen country, and
 * builds the full international number from the inputs. Result launchers and a lazily resolved
 * EditProfileViewModel are wired in the constructor. onCreate binds every required view, sets the
 * default country, attaches click handlers, fills the fields and then observes the ViewModel's
 * error events. populateFields, updatePhoneFormatting and getFullPhoneNumber share binding and
 * currentCountry, and each throws if one of them is read before onCreate sets it.
 */
package com.app.locator_official.ui.profile;

import databinding.EditProfileBinding;

import lazy.Lazy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.CallbackAdapter;
import app.ui.callbacks.ConfirmClickListener;
import app.ui.callbacks.NavigationClickListener;
import app.ui.callbacks.ShortcutClickListener;

import app.compat.ResultDispatcher;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import countries.CountryUtils;

import app.countrypicker.CountryList;

import dialogs.ProcessingDialog;

import editprofile.BaseEditProfileActivity;

import functions.Supplier;

import internal.Intrinsics;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.listeners.ActivityListener;
import app.ui.listeners.DialogResultConsumer;
import app.ui.listeners.ResultListener;

import app.api.model.LoginResponse;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import app.core2.UserPrefs;


import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

public final class EditProfileActivity extends BaseEditProfileActivity {

    /**
     * Assigned in onCreate; every accessor checks it and throws an uninitialized-property error
     * while it is still null.
     */
    public EditProfileBinding binding;
    /**
     * Starts as CountryUtils' default in onCreate and is replaced by the country whose dial code
     * matches the stored phone number; it decides the formatter region, the flag and the dial-code
     * label.
     */
    public CountryList.CountryItem currentCountry;
    /**
     * The formatter currently attached to etPhoneNumber, kept so it can be detached before one for
     * another country is added.
     */
    public PhoneNumberFormattingTextWatcher phoneWatcher;

    public boolean verificationPending;
    public boolean cropPending;
    /**
     * When true, populateFields leaves the photo in ivPerson alone instead of reloading the stored
     * picture.
     */
    public boolean profilePicLoaded;

    public ProcessingDialog processingDialog;

    /**
     * Read only through getPrefs, which throws if this is still null, so it has to be set before
     * populateFields runs in onCreate.
     */
    public UserPrefs prefs;

    /**
     * Each launcher is registered in the constructor because AndroidX requires registration before
     * the activity reaches STARTED; the callbacks are adapter objects bound to this activity.
     */
    public final ActivityResultLauncher<String> pickImageLauncher;
    public final ActivityResultLauncher<Intent> cropLauncher;
    public final ActivityResultLauncher<Intent> verificationLauncher;
    public final ActivityResultLauncher<Intent> countryPickerLauncher;

    /**
     * Built on demand by the TempImageFileSupplier below, which resolves to the fixed cache file
     * images/0.jpg.
     */
    public final Lazy tempImageFile;
    /**
     * Resolved at its first getValue in onCreate from the store, factory and extras suppliers, so
     * the ViewModelStore returns the same EditProfileViewModel across configuration changes of
     * this activity.
     */
    public final ViewModelLazy viewModel;

    public static final int INITIAL_STATE = 0;

    /** The blocking progress dialog of an update, as the update click sets it. */
    public android.app.Dialog progressDialog;
    /** What the update click found changed, as it sets them. */
    public boolean isPhoneNumberChanged;
    public boolean isNameChanged;
    /** Whether a cropped photo was chosen: the crop result sets it, the update reads it. */
    public boolean isPhotoSelected;

    public EditProfileActivity() {
        ActivityResultLauncher pickImage = this.registerForActivityResult(new GetContent(), new ActivityListener(3, this));
        Intrinsics.checkNotNullExpressionValue(pickImage, "registerForActivityResul\u2026onPickImageCallback\n    )");
        this.pickImageLauncher = pickImage;
        ActivityResultLauncher crop = this.registerForActivityResult(new StartActivityForResult(), new ResultListener(2, this));
        Intrinsics.checkNotNullExpressionValue(crop, "registerForActivityResul\u2026his::onCropCallback\n    )");
        this.cropLauncher = crop;
        ActivityResultLauncher verification = this.registerForActivityResult(new StartActivityForResult(), new ResultDispatcher(3, this));
        Intrinsics.checkNotNullExpressionValue(verification, "registerForActivityResul\u2026erificationCallback\n    )");
        this.verificationLauncher = verification;
        ActivityResultLauncher countryPicker = this.registerForActivityResult(new StartActivityForResult(), new CallbackAdapter(3, this));
        Intrinsics.checkNotNullExpressionValue(countryPicker, "registerForActivityResul\u2026is::onCountryPicked\n    )");
        this.countryPickerLauncher = countryPicker;

        // Creates the cache file that holds the picked profile image.
        final class TempImageFileSupplier extends Lambda implements Supplier {
            TempImageFileSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                try {
                    // The name is fixed, so every call points at the same file; mkdirs creates the
                    // images folder when it is missing, and createNewFile leaves an existing file
                    // untouched, so repeated calls do not fail on it.
                    File imgFile = new File(EditProfileActivity.this.getCacheDir().getPath() + "/images/" + "0" + ".jpg");
                    File parentFile = imgFile.getParentFile();
                    Intrinsics.checkNotNull(parentFile);
                    parentFile.mkdirs();
                    imgFile.createNewFile();
                    return imgFile;
                } catch (Throwable thrown) {
                    // IO errors from creating the file are rethrown unchanged through sneakyThrow
                    // rather than wrapped.
                    throw sneakyThrow(thrown);
                }
            }
        }
        this.tempImageFile = new Lazy<>(new TempImageFileSupplier());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent and not attached; the root becomes the content view only at
        // the end of onCreate.
        View root = inflater.inflate(R.layout.activity_edit_profile, (ViewGroup) null, false);
        int id = R.id.bBack;
        // id is reassigned before each lookup so the exception names the view that was actually
        // missing.
        ImageView bBack = (ImageView) ViewBindings.findChildViewById(root, R.id.bBack);
        if (bBack == null) { throw missingViewException(root, id); }

        id = R.id.bUpdate;
        MaterialButton bUpdate = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bUpdate);
        if (bUpdate == null) { throw missingViewException(root, id); }

        id = R.id.etNameInput;
        EditText etNameInput = (EditText) ViewBindings.findChildViewById(root, R.id.etNameInput);
        if (etNameInput == null) { throw missingViewException(root, id); }

        id = R.id.etPhoneNumber;
        EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(root, R.id.etPhoneNumber);
        if (etPhoneNumber == null) { throw missingViewException(root, id); }

        id = R.id.icPersonAddPerson;
        ImageView icPersonAddPerson = (ImageView) ViewBindings.findChildViewById(root, R.id.icPersonAddPerson);
        if (icPersonAddPerson == null) { throw missingViewException(root, id); }

        id = R.id.ivCountyFlag;
        ImageView ivCountyFlag = (ImageView) ViewBindings.findChildViewById(root, R.id.ivCountyFlag);
        if (ivCountyFlag == null) { throw missingViewException(root, id); }

        id = R.id.ivPerson;
        ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(root, R.id.ivPerson);
        if (ivPerson == null) { throw missingViewException(root, id); }

        id = R.id.profilePicture;
        MaterialCardView profilePicture = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.profilePicture);
        if (profilePicture == null) { throw missingViewException(root, id); }

        id = R.id.tPersonName;
        TextView tPersonName = (TextView) ViewBindings.findChildViewById(root, R.id.tPersonName);
        if (tPersonName == null) { throw missingViewException(root, id); }

        id = R.id.tPhoneNumber;
        TextView tPhoneNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tPhoneNumber);
        if (tPhoneNumber == null) { throw missingViewException(root, id); }

        id = R.id.tphoneCountryCode;
        TextView tphoneCountryCode = (TextView) ViewBindings.findChildViewById(root, R.id.tphoneCountryCode);
        if (tphoneCountryCode == null) { throw missingViewException(root, id); }

        this.binding = new EditProfileBinding((LinearLayout) root, bBack, bUpdate, etNameInput, etPhoneNumber, icPersonAddPerson, ivCountyFlag, ivPerson, profilePicture, tPersonName, tPhoneNumber, tphoneCountryCode);
        // currentCountry must be set before populateFields, because updatePhoneFormatting, reached
        // at its end, throws when it is null; populateFields may then replace it.
        currentCountry = CountryUtils.getDefaultCountry(this);
        this.binding.ivCountyFlag.setOnClickListener(new NavigationClickListener(this, 3));
        this.binding.profilePicture.setOnClickListener(new ActionClickListener(2, this));
        this.binding.bBack.setOnClickListener(new ShortcutClickListener(5, this));
        this.binding.bUpdate.setOnClickListener(new ConfirmClickListener(5, this));
        this.populateFields();

        EditProfileViewModel viewModel = ((EditProfileViewModel) this.viewModel.getValue());
        // With this activity as lifecycle owner, errors are delivered only while it is started and
        // the observer is dropped when it is destroyed.
        viewModel.errorEvent.observe(this, new DialogResultConsumer(2, this));

        EditProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            this.setContentView(binding.root);
        }
    }

    /**
     * Builds the failure for an absent view, naming it by its full resource name in
     * package:id/entry form.
     */
    private static NullPointerException missingViewException(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void populateFields() {
        EditProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textView = binding.tPersonName;
        // The stored user may be missing; each lookup falls back to null, which setText shows as
        // empty text.
        LoginResponse userData = this.getPrefs().getUserData();
        LoginResponse.LoginUser user = userData != null ? userData.getUser() : null;
        String value = user != null ? user.getFullName() : null;
        textView.setText(value);

        textView = binding.tPhoneNumber;
        userData = this.getPrefs().getUserData();
        user = userData != null ? userData.getUser() : null;
        value = user != null ? user.getPhone() : null;
        textView.setText(value);

        textView = binding.etNameInput;
        userData = this.getPrefs().getUserData();
        user = userData != null ? userData.getUser() : null;
        value = user != null ? user.getFullName() : null;
        textView.setText(value);

        userData = getPrefs().getUserData();
        user = userData != null ? userData.getUser() : null;
        value = (user != null) ? user.getPhone() : null;
        // Unlike the steps above, the phone step requires a stored phone: checkNotNull throws if
        // the user data or its phone is absent.
        Intrinsics.checkNotNull(value);
        Phonenumber.PhoneNumber parsedPhone;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // A number with a leading plus is read by its own country code, one without against
            // the device locale's region; a parse failure or an invalid number leaves parsedPhone
            // null, so the default country stays.
            parsedPhone = phoneUtil.parse(value, Locale.getDefault().getCountry().toString());
            if (!phoneUtil.isValidNumber(parsedPhone)) {
                parsedPhone = null;
            }
        } catch (Exception e) {
            parsedPhone = null;
        }

        if (parsedPhone != null) {
            // For a number parsed with country code 44, phoneCountryCode is +44 and the field
            // later gets the national number without that prefix or a leading trunk zero.
            String phoneCountryCode = "+" + parsedPhone.getCountryCode();
            Intrinsics.checkNotNullParameter(phoneCountryCode, "phoneCountryCode");
            CountryList.CountryItem match = null;
            Iterator<CountryList.CountryItem> countries = CountryUtils.getCountries(this).iterator();

            while (countries.hasNext()) {
                CountryList.CountryItem it = countries.next();
                // The first listed country with that dial code wins, so a code shared by several
                // countries, such as +1, resolves by list order.
                if (Intrinsics.areEqual(it.getDialCode(), phoneCountryCode)) {
                    match = it;
                    break;
                }
            }

            // The dial code must match a listed country; otherwise checkNotNull throws here.
            Intrinsics.checkNotNull(match);
            this.currentCountry = match;
            binding.etPhoneNumber.setText(String.valueOf(parsedPhone.getNationalNumber()));
        }

        String profileimageUrl = this.getPrefs().prefs.getString("profilePicUrl", null);
        // 0 and 8 are View.VISIBLE and View.GONE: the add-person icon shows only when no picture
        // URL is stored.
        binding.icPersonAddPerson.setVisibility(profileimageUrl == null ? 0 : 8);
        if (!profilePicLoaded) {
            // The stored value is a path appended to the server base from the locator.server
            // system property or its default; with no stored path Glide is given a null model.
            RequestBuilder<Drawable> request = Glide.with(this).load(profileimageUrl != null ? kotlin.jvm.internal.Intrinsics.stringPlus(System.getProperty("locator.server", "https://app-server.example"), profileimageUrl) : null);
            request.into(binding.ivPerson);
        }

        // Runs last so the formatter, flag and dial-code label follow whichever country the stored
        // phone selected.
        this.updatePhoneFormatting();
    }

    /**
     * Rebuilds phone formatting for currentCountry: the old watcher is removed first so watchers
     * do not pile up on etPhoneNumber, a new one is built from the country code and applied at
     * once to the existing text, then the flag and dial-code label are updated.
     */
    public final void updatePhoneFormatting() {
        EditProfileBinding views;
        if (this.phoneWatcher != null) {
            views = this.binding;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            views.etPhoneNumber.removeTextChangedListener(this.phoneWatcher);
        }

        CountryList.CountryItem country = this.currentCountry;
        if (country == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentCountry");
            throw null;
        } else {
            String code = country.getCode();
            this.phoneWatcher = new PhoneNumberFormattingTextWatcher(code);
            country = this.currentCountry;
            if (country == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentCountry");
                throw null;
            } else {
                views = this.binding;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    views.etPhoneNumber.addTextChangedListener(this.phoneWatcher);
                    PhoneNumberFormattingTextWatcher watcher = this.phoneWatcher;
                    if (watcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textFormatter");
                        throw null;
                    } else {
                        EditProfileBinding currentViews = this.binding;
                        if (currentViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // Calling afterTextChanged directly reformats text already in the
                            // field, which the watcher would otherwise only touch on the next
                            // edit.
                            watcher.afterTextChanged(currentViews.etPhoneNumber.getText());
                            country = this.currentCountry;
                            if (country == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentCountry");
                            } else {
                                code = country.getCode();
                                views = this.binding;
                                if (views != null) {
                                    ImageView flagView = views.ivCountyFlag;
                                    Intrinsics.checkNotNullExpressionValue(flagView, "binding.ivCountyFlag");
                                    CountryUtils.setFlag(code, flagView);
                                    currentViews = this.binding;
                                    if (currentViews != null) {
                                        TextView countryCodeView = currentViews.tphoneCountryCode;
                                        country = this.currentCountry;
                                        if (country == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentCountry");
                                        } else {
                                            String dialCode = country.getDialCode();
                                            // This label is what getFullPhoneNumber reads as the
                                            // prefix, so it must follow currentCountry.
                                            countryCodeView.setText(dialCode);
                                            return;
                                        }
                                    }
                                }
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                    }
                }
            }
        }

        throw null;
    }

    /**
     * Joins the dial-code label with only the digit characters of the input; for example, label
     * +44 and input 20 7946-0018 give +442079460018, and an empty input yields just the dial code.
     */
    public final String getFullPhoneNumber() {
        EditProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CharSequence countryCode = binding.tphoneCountryCode.getText();
        StringBuilder builder = new StringBuilder();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CharSequence phoneText = binding.etPhoneNumber.getText();
        Intrinsics.checkNotNullExpressionValue(phoneText, "binding.etPhoneNumber.text");
        StringBuilder digits = new StringBuilder();
        int i = 0;

        for (int length = phoneText.length(); i < length; ++i) {
            char it = phoneText.charAt(i);
            // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones, which are
            // kept as they are.
            if (Character.isDigit(it)) {
                digits.append(it);
            }
        }

        builder = builder.append((Object) countryCode).append((CharSequence) digits);
        return builder.toString();
    }

    /**
     * Returns prefs or throws an uninitialized-property error; there is no fallback value.
     */
    public final UserPrefs getPrefs() {
        UserPrefs userPrefs = this.prefs;
        if (userPrefs != null) {
            return userPrefs;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
