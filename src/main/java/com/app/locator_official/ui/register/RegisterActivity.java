/*
 * Registration screen that inflates and checks its layout, picks a starting country, and keeps the
 * phone formatter, flag image and dial-code label in step with that country. Click listeners on
 * the photo card, flag, skip and register views, five activity-result launchers and an observer on
 * the view model's result live data are all wired with this activity. Submission joins the
 * country's dial code to the digits typed and hands the number to SMSVerificationActivity. A
 * single cached image file is created on first use. In onCreate, binding and currentCountry must
 * both be set before updateCountryInfo runs.
 */
package com.app.locator_official.ui.register;

import databinding.RegisterBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.callback.DispatchHandler;
import app.callback.MultiResultHandler;
import app.countrypicker.CountryList;
import app.register.BaseRegisterActivity;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.callbacks.ResultConsumer;
import app.ui.handlers.ActivityCallbackHandler;
import app.ui.listeners.ClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ResultCallback;
import app.ui.listeners.ValidatingClickListener;

import country.CountryResolver;

import com.app.locator_official.R;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dialogs.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class RegisterActivity extends BaseRegisterActivity {

    /**
     * Created on the first getValue() by CacheFileSupplier; later reads return the same File
     * without touching the disk again.
     */
    public final Lazy<File> imageFile;

    public boolean hasPendingResult;

    public static final int DEFAULT_FLAG = 0;

    /**
     * The watcher currently attached to etPhoneNumber, or null before the first updateCountryInfo;
     * kept so it can be detached when the country changes.
     */
    public PhoneNumberFormattingTextWatcher phoneFormatter;

    /**
     * Null until onCreate has found every required view; each read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public RegisterBinding binding;

    /**
     * Country whose code drives phone formatting and the flag, and whose dial code prefixes the
     * submitted number; must be non-null before updateCountryInfo or submitRegistration run.
     */
    public CountryList.CountryItem currentCountry;

    /**
     * Creates RegisterViewModel on the first getValue() from the activity's store, default factory
     * and creation extras, and returns the cached instance afterwards.
     */
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher<Intent> smsVerificationLauncher;
    public final ActivityResultLauncher<Intent> cropImageLauncher;
    public final ActivityResultLauncher<String> pickImageLauncher;
    public final ActivityResultLauncher<Intent> countryPickerLauncher;
    public final ActivityResultLauncher<Intent> agreementLauncher;


    /**
     * Builds the lazy view model, registers the result launchers and defers creating the image
     * file until it is first needed.
     */
    public RegisterActivity() {
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RegisterViewModel.class),
                new ViewModelStoreGetter(this),
                new DefaultViewModelFactoryGetter(this),
                new CreationExtrasGetter(this)
        );
        // Launchers are registered during construction because the Activity Result API requires
        // registration before the activity is started; registering later throws
        // IllegalStateException.
        smsVerificationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(3, this)
        );
        // GetContent takes a MIME-type string as its input, hence the String launcher type.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new ResultCallback(4, this)
        );

        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiResultHandler(4, this)
        );

        countryPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new DispatchHandler(4, this)
        );

        agreementLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityCallbackHandler(5, this)
        );

        // Lazily creates the cached image file, including its parent folder
        final class CacheFileSupplier extends Lambda implements Function0 {
            public CacheFileSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // An IOException from createNewFile is rethrown unchanged through sneakyThrow,
                // since Function0.invoke declares no checked exceptions.
                try {
                    // The path is fixed under the cache directory, so one file is reused on every
                    // call.
                    File file = new File(
                            new StringBuilder()
                                    .append(RegisterActivity.this.getCacheDir().getPath())
                                    .append("/images/0.jpg")
                                    .toString()
                    );
                    File parent = file.getParentFile();
                    Intrinsics.checkNotNull(parent);
                    // mkdirs returns false when the folder already exists, and that result is
                    // ignored; createNewFile likewise leaves an existing file in place and returns
                    // false.
                    parent.mkdirs();
                    file.createNewFile();
                    return file;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        }

        CacheFileSupplier cacheFileSupplier = new CacheFileSupplier();
        // LazyKt.lazy uses synchronized initialization, so the supplier runs at most once even if
        // several threads read the value.
        imageFile = LazyKt.lazy(cacheFileSupplier);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every required child view is looked up; the id of the first missing one is reported
        View inflated = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // that view; for example, a missing etPhoneNumber leaves missingId at R.id.etPhoneNumber,
        // and the exception reports that name.
        int missingId = R.id.bRegister;
        MaterialButton bRegister = ViewBindings.findChildViewById(inflated, R.id.bRegister);
        if (bRegister != null) {
            missingId = R.id.bSkip;
            TextView bSkip = ViewBindings.findChildViewById(inflated, R.id.bSkip);
            if (bSkip != null) {
                missingId = R.id.bTakePicture;
                MaterialCardView bTakePicture = ViewBindings.findChildViewById(inflated, R.id.bTakePicture);
                if (bTakePicture != null) {
                    missingId = R.id.etNameInput;
                    EditText etNameInput = ViewBindings.findChildViewById(inflated, R.id.etNameInput);
                    if (etNameInput != null) {
                        missingId = R.id.etPhoneNumber;
                        EditText etPhoneNumber = ViewBindings.findChildViewById(inflated, R.id.etPhoneNumber);
                        if (etPhoneNumber != null) {
                            missingId = R.id.icPersonAddPerson;
                            ImageView icPersonAddPerson = ViewBindings.findChildViewById(inflated, R.id.icPersonAddPerson);
                            if (icPersonAddPerson != null) {
                                missingId = R.id.ivCountyFlag;
                                ImageView ivCountyFlag = ViewBindings.findChildViewById(inflated, R.id.ivCountyFlag);
                                if (ivCountyFlag != null) {
                                    missingId = R.id.ivPerson;
                                    ImageView ivPerson = ViewBindings.findChildViewById(inflated, R.id.ivPerson);
                                    if (ivPerson != null) {
                                        missingId = R.id.profilePicture;
                                        // profilePicture must exist, but it is not passed into the
                                        // binding.
                                        if (ViewBindings.findChildViewById(inflated, R.id.profilePicture) != null) {
                                            missingId = R.id.tphoneCountryCode;
                                            TextView tphoneCountryCode = ViewBindings.findChildViewById(inflated, R.id.tphoneCountryCode);
                                            if (tphoneCountryCode != null) {
                                                // The root is cast to FrameLayout, so the layout's
                                                // top element must be one.
                                                this.binding = new RegisterBinding((FrameLayout) inflated, bRegister, bSkip,
                                                        bTakePicture, etNameInput, etPhoneNumber, icPersonAddPerson,
                                                        ivCountyFlag, ivPerson, tphoneCountryCode);

                                                // Resolved before updateCountryInfo, which reads
                                                // currentCountry's code and dial code and would fail
                                                // on null.
                                                currentCountry = CountryResolver.resolve(this);

                                                // Runs only after binding is assigned, because it
                                                // attaches the watcher to etPhoneNumber and writes
                                                // the flag and dial-code views.
                                                updateCountryInfo();

                                                RegisterBinding takePicBinding = binding;
                                                // This guard cannot fire here, since binding was
                                                // just assigned; the same check precedes every read
                                                // of binding.
                                                if (takePicBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                                                takePicBinding.bTakePicture.setOnClickListener(
                                                        new ActionClickListener(this, 6)
                                                );

                                                RegisterBinding flagBinding = binding;
                                                if (flagBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                                                flagBinding.ivCountyFlag.setOnClickListener(
                                                        new MultiClickListener(this, 6)
                                                );

                                                RegisterBinding skipBinding = binding;
                                                if (skipBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                                                skipBinding.bSkip.setOnClickListener(new ClickListener(this, 6));

                                                RegisterBinding registerBinding = binding;
                                                if (registerBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                                                registerBinding.bRegister.setOnClickListener(new ValidatingClickListener(4, this));

                                                ((RegisterViewModel) viewModel.getValue())
                                                        .resultLiveData
                                                        .observe(this, new ResultConsumer(3, this));

                                                // The result observer above is bound to this
                                                // activity's lifecycle, so it receives values only
                                                // while the activity is started and is removed on
                                                // destroy; the content view is set last, once every
                                                // listener is in place.
                                                RegisterBinding rootBinding = binding;
                                                if (rootBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                                                setContentView(rootBinding.rootView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the package:type/entry form of
        // the missing id.
        String missingName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    /**
     * Disables the button and shows the R.string.kayit_olunuyor text, then sends the full number
     * to SMSVerificationActivity through smsVerificationLauncher, whose CallbackDispatcher
     * receives the result.
     */
    public final void submitRegistration(MaterialButton button) {
        try {
            // Disabling first means further taps do nothing while the verification screen is
            // launched.
            button.setEnabled(false);
            button.setText(getString(R.string.kayit_olunuyor));

            StringBuilder phoneNumber = new StringBuilder();
            // The dial code goes first; the filtered digits are appended to the same builder
            // below.
            StringBuilder stringBuilder = phoneNumber.append(currentCountry.getDialCode());
            RegisterBinding registerBinding = binding;
            if (registerBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            String digitsOnly = registerBinding.etPhoneNumber.getText().toString();
            // Keep only the digits of the entered number
            StringBuilder digitsBuf = new StringBuilder();
            // Spaces, dashes and parentheses added by the phone watcher are dropped; for example,
            // a dial code of "+44" with "(020) 7946-0000" typed gives "+4402079460000".
            int i = 0;
            int len = digitsOnly.length();
            while (i < len) {
                char c = digitsOnly.charAt(i);
                // Character.isDigit also accepts digits from other scripts, and those are kept as
                // typed.
                if (Character.isDigit(c)) {
                    ((Appendable) digitsBuf).append(c);
                }
                i++;
            }
            String digits = digitsBuf.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
            phoneNumber = stringBuilder.append(digits);


            String fullPhone = phoneNumber.toString();
            Intrinsics.checkNotNullParameter(fullPhone, "phoneNumber");
            Intent intent = new Intent(this, SMSVerificationActivity.class);
            intent.putExtra("phoneNumber", fullPhone);
            smsVerificationLauncher.launch(intent);
        } catch (Throwable thrown) {
            // Any exception, checked or not, propagates unchanged, and the button stays disabled
            // in that case.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies currentCountry to the screen by swapping the phone formatter, reformatting the
     * current text, loading the flag and showing the dial code; it can be called again whenever
     * currentCountry changes.
     */
    public final void updateCountryInfo() {

        // Detaching the previous watcher first keeps only one formatter on the field; otherwise
        // the old and new countries' rules would both rewrite the text.
        PhoneNumberFormattingTextWatcher oldWatcher = phoneFormatter;
        if (oldWatcher != null) {
            RegisterBinding registerBinding = binding;
            if (registerBinding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            registerBinding.etPhoneNumber.removeTextChangedListener(oldWatcher);
        }

        // The watcher is built from the country code rather than the dial code because it formats
        // by region.
        phoneFormatter = new PhoneNumberFormattingTextWatcher(currentCountry.getCode());
        PhoneNumberFormattingTextWatcher newWatcher = phoneFormatter;
        if (newWatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textFormatter");
            throw null;
        }
        RegisterBinding registerBinding2 = binding;
        if (registerBinding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        registerBinding2.etPhoneNumber.addTextChangedListener(
                newWatcher
        );

        // Calling afterTextChanged directly reformats text already in the field, since the new
        // watcher only reacts to later edits.
        phoneFormatter.afterTextChanged(
                binding.etPhoneNumber.getText()
        );

        String countryCode = currentCountry.getCode();
        RegisterBinding registerBinding3 = binding;
        if (registerBinding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        ImageView flagView = registerBinding3.ivCountyFlag;
        Intrinsics.checkNotNullParameter(countryCode, "phoneCountryCode");
        // The code is lowercased with Locale.ROOT so the device locale cannot change the letters;
        // for example, "IN" becomes "in" rather than a dotless-i form.
        String flagUrl = new StringBuilder()
                .append("https://flagcdn.com/w160/")
                .append(countryCode.toLowerCase(Locale.ROOT))
                .append(".png")
                .toString();
        // Glide ties the request to the view, so a later call for another country replaces any
        // pending load on the same ImageView.
        Glide.with(flagView).load(flagUrl).into(flagView);

        RegisterBinding registerBinding4 = binding;
        if (registerBinding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        // Shows the dial code unchanged, the same prefix that submitRegistration prepends.
        registerBinding4.tphoneCountryCode.setText(
                currentCountry.getDialCode());


    }

    /**
     * Case numbers of the register error dialog's when over ErrorCode: 1 is the phone-number-taken
     * message ("user exist.", which the photo upload answers when another user has the number);
     * every other code (0) shows the generic failure.
     */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal and sized to the enum, so every constant has a slot, and unmapped
         * constants keep the array default of 0.
         */
        public static final int[] $SwitchMap$api$ErrorCode = new int[api.ErrorCode.values().length];

        static {
            $SwitchMap$api$ErrorCode[api.ErrorCode.AUTH_REGISTER_FAILED.ordinal()] = 1;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
