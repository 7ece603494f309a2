/*
 * Runs SMS code verification for the phone number passed in the launching intent. A lazily built
 * binding finds the six single-digit fields, the verify button and the error and title texts, and
 * throws a NullPointerException naming the first missing view. onCreate sets the result to zero,
 * wires a text watcher and a focus listener to each digit and starts a Firebase phone verification
 * with a 60-second timeout. "Send again" repeats that request through resendCode, which forces a
 * resend when resendToken is set. updateDigitStyles and setStatus are the helpers that restyle the
 * digits and turn input on or off.
 */
package com.app.locator_official.ui.sms_verification;

import databinding.SmsVerificationBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import app.ui.listeners.MultiClickListener;

import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import smsverification.BaseVerificationActivity;
import smsverification.FifthDigitFocusListener;
import smsverification.FifthDigitWatcher;
import smsverification.FirstDigitFocusListener;
import smsverification.FirstDigitWatcher;
import smsverification.FourthDigitFocusListener;
import smsverification.FourthDigitWatcher;
import smsverification.SecondDigitFocusListener;
import smsverification.SecondDigitWatcher;
import smsverification.SixthDigitFocusListener;
import smsverification.SixthDigitWatcher;
import smsverification.ThirdDigitFocusListener;
import smsverification.ThirdDigitWatcher;
import smsverification.VerificationCallbacks;
import androidx.viewbinding.ViewBindings;

public final class SMSVerificationActivity extends BaseVerificationActivity {

    /**
     * Passed to setResult at the start of onCreate. Zero equals Activity.RESULT_CANCELED, so the
     * caller sees a cancel unless a later call sets another result.
     */
    public static final int FLAG_NONE = 0;


    /**
     * The shared FirebaseAuth instance is set with useAppLanguage, so the verification SMS follows
     * the app's current locale. The constructor is where the final auth field is assigned.
     */
    public SMSVerificationActivity() {
        FirebaseAuth initAuth = FirebaseAuth.getInstance();
        initAuth.useAppLanguage();
        auth = initAuth;
    }

    /**
     * The lambda is held by Lazy and runs only on the first binding() call, because
     * getLayoutInflater needs the activity's window, which does not exist while the object is
     * being constructed.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = getLayoutInflater()
                .inflate(com.app.locator_official.R.layout.activity_sms_verification, null, false);
        // Id of the view being looked up, reported when it is missing from the layout
        int missingId = com.app.locator_official.R.id.bVerify;
        // The same missingId pattern as a hand-written binding is used here. The icon, profile
        // picture and send-again views must exist, but they are only checked for presence and are
        // not stored in the binding.
        MaterialButton verifyButton = (MaterialButton) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.bVerify);
        if (verifyButton != null) {
            missingId = com.app.locator_official.R.id.icPersonAddPerson;
            if ((ImageView) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.icPersonAddPerson) != null) {
                missingId = com.app.locator_official.R.id.num1;
                EditText num1 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num1);
                if (num1 != null) {
                    missingId = com.app.locator_official.R.id.num2;
                    EditText num2 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num2);
                    if (num2 != null) {
                        missingId = com.app.locator_official.R.id.num3;
                        EditText num3 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num3);
                        if (num3 != null) {
                            missingId = com.app.locator_official.R.id.num4;
                            EditText num4 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num4);
                            if (num4 != null) {
                                missingId = com.app.locator_official.R.id.num5;
                                EditText num5 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num5);
                                if (num5 != null) {
                                    missingId = com.app.locator_official.R.id.num6;
                                    EditText num6 = (EditText) ViewBindings.findChildViewById(view, com.app.locator_official.R.id.num6);
                                    if (num6 != null) {
                                        missingId = com.app.locator_official.R.id.profilePicture;
                                        if ((MaterialCardView) ViewBindings.findChildViewById(view,
                                                com.app.locator_official.R.id.profilePicture) != null) {
                                            missingId = com.app.locator_official.R.id.tError;
                                            TextView errorText = (TextView) ViewBindings.findChildViewById(view,
                                                    com.app.locator_official.R.id.tError);
                                            if (errorText != null) {
                                                missingId = com.app.locator_official.R.id.tSendAgain;
                                                if ((InteractiveTextView) ViewBindings.findChildViewById(view,
                                                        com.app.locator_official.R.id.tSendAgain) != null) {
                                                    missingId = com.app.locator_official.R.id.tTitle;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                                                            com.app.locator_official.R.id.tTitle);
                                                    if (titleText != null) {
                                                        // The arguments follow the binding's constructor
                                                        // order: root, verify button, the digits 1 to 6,
                                                        // then the error text and the title text.
                                                        return new SmsVerificationBinding((FrameLayout) view,
                                                                verifyButton, num1, num2, num3, num4, num5, num6,
                                                                errorText, titleText);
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
            }
        }
        // This is reached only after a lookup returned null, and missingId names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public final FirebaseAuth auth;
    /**
     * While this is null, sends go out without forcing a resend; once it is set, both onCreate and
     * resendCode pass it to request a fresh code.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String verificationId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first binding() call inflates and checks the layout, so a missing view throws here,
        // before any listener is attached.
        setContentView(binding().rootView);

        setResult(FLAG_NONE);

        // Each digit field gets its own watcher class, and every watcher receives this activity.
        binding().num1.addTextChangedListener(new FirstDigitWatcher(this));
        binding().num2.addTextChangedListener(new SecondDigitWatcher(this));
        binding().num3.addTextChangedListener(new ThirdDigitWatcher(this));
        binding().num4.addTextChangedListener(new FourthDigitWatcher(this));
        binding().num5.addTextChangedListener(new FifthDigitWatcher(this));
        binding().num6.addTextChangedListener(new SixthDigitWatcher(this));

        // Focus changes on each digit have their own listener, which also receives this activity.
        binding().num1.setOnFocusChangeListener(new FirstDigitFocusListener(this));
        binding().num2.setOnFocusChangeListener(new SecondDigitFocusListener(this));
        binding().num3.setOnFocusChangeListener(new ThirdDigitFocusListener(this));
        binding().num4.setOnFocusChangeListener(new FourthDigitFocusListener(this));
        binding().num5.setOnFocusChangeListener(new FifthDigitFocusListener(this));
        binding().num6.setOnFocusChangeListener(new SixthDigitFocusListener(this));

        binding().bVerify.setOnClickListener(new MultiClickListener(this, 7));

        // A launching intent without the "phoneNumber" extra fails here with a
        // NullPointerException, before any SMS request is made.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        Objects.requireNonNull(phoneNumber);

        FirebaseAuth firebaseAuth = this.auth;
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        // Converting from seconds to seconds leaves the value at 60, so the timeout is 60 seconds.
        Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
        PhoneAuthProvider.ForceResendingToken token = resendToken;
        // This branch assigns null to a value already known to be null, so token is simply
        // resendToken.
        if (token == null) {
            token = null;
        }
        VerificationCallbacks callbacks = new VerificationCallbacks(this);
        long timeoutValue = timeoutSeconds;
        boolean forceResending;
        // forceResending is true only when a token exists, and only then is the token added to the
        // options.
        if (token != null) {
            forceResending = true;
        } else {
            forceResending = false;
        }
        PhoneAuthOptions.Builder options = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)
                .setTimeout(timeoutValue, unit).setActivity(this).setCallbacks(callbacks);
        if (forceResending) {
            options.setForceResendingToken(token);
        }
        // Sending uses the timeout, callbacks and
        // forceResending flag computed above.
        PhoneAuthProvider.verifyPhoneNumber(options.build());

        // "Send again" asks for a new code with the resend token of the last one.
        View sendAgain = ViewBindings.findChildViewById(binding().rootView, com.app.locator_official.R.id.tSendAgain);
        // The lambda captures the number read above, so every tap sends again to that same number.
        sendAgain.setOnClickListener(view -> resendCode(phoneNumber));
    }

    /** Sends a new code to the number, forcing a resend when a resend token has been received. */
    public final void resendCode(String phoneNumber) {
        // This builds the same request as onCreate: a 60-second timeout, this activity and a new
        // VerificationCallbacks for each send.
        PhoneAuthOptions.Builder options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(new VerificationCallbacks(this));
        if (resendToken != null) {
            options.setForceResendingToken(resendToken);
        }
        PhoneAuthProvider.verifyPhoneNumber(options.build());
    }



    /**
     * An error takes precedence over focus. For example (true, false) gives the blue stroke,
     * (true, true) gives red, and (false, false) gives gray.
     */
    public static final int digitBackground(boolean isFocusedDigit, boolean hasError) {
        return hasError
                ? com.app.locator_official.R.drawable.background_rounded_red_stroke_2dp
                : isFocusedDigit
                ? com.app.locator_official.R.drawable.background_rounded_blue_stroke_2dp
                : com.app.locator_official.R.drawable.background_rounded_gray_stroke_2dp;
    }

    /**
     * This uses the same precedence as digitBackground: red on error, blue for the focused digit,
     * otherwise black_3. getColor turns the chosen resource into a packed ARGB int.
     */
    public static final int digitColor(SMSVerificationActivity activity, boolean isFocusedDigit, boolean hasError) {
        return activity.getColor(
                hasError ? com.app.locator_official.R.color.red :
                isFocusedDigit ? com.app.locator_official.R.color.blue : com.app.locator_official.R.color.black_3);
    }

    /**
     * The first call runs the lazy lambda and later calls return the same binding. The cast
     * matches the lambda's return type.
     */
    public final SmsVerificationBinding binding() {
        return (SmsVerificationBinding) binding.getValue();
    }

    /**
     * focusedIndex 0 to 5 picks the highlighted digit, and only when ltrFragmentOrder is true; any
     * other index highlights none. An error turns every digit red, the focused one included.
     */
    public final void updateDigitStyles(int focusedIndex, boolean ltrFragmentOrder, boolean hasError) {

        binding().num1.setBackgroundResource(digitBackground(focusedIndex == 0 && ltrFragmentOrder,
                hasError));

        binding().num2.setBackgroundResource(digitBackground(focusedIndex == 1 && ltrFragmentOrder,
                hasError));

        binding().num3.setBackgroundResource(digitBackground(focusedIndex == 2 && ltrFragmentOrder,
                hasError));

        binding().num4.setBackgroundResource(digitBackground(focusedIndex == 3 && ltrFragmentOrder,
                hasError));

        binding().num5.setBackgroundResource(digitBackground(focusedIndex == 4 && ltrFragmentOrder,
                hasError));

        binding().num6.setBackgroundResource(digitBackground(focusedIndex == 5 && ltrFragmentOrder,
                hasError));

        binding().num1.setTextColor(digitColor(this, focusedIndex == 0 && ltrFragmentOrder, hasError));

        binding().num2.setTextColor(digitColor(this, focusedIndex == 1 && ltrFragmentOrder, hasError));

        binding().num3.setTextColor(digitColor(this, focusedIndex == 2 && ltrFragmentOrder, hasError));

        binding().num4.setTextColor(digitColor(this, focusedIndex == 3 && ltrFragmentOrder, hasError));

        binding().num5.setTextColor(digitColor(this, focusedIndex == 4 && ltrFragmentOrder, hasError));

        binding().num6.setTextColor(digitColor(this, focusedIndex == 5 && ltrFragmentOrder, hasError));

        // The error message is shown only with hasError; GONE removes its space when there is no
        // error.
        binding().tError.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    /**
     * The title is replaced by the status text. All six digits and the verify button are enabled
     * or disabled together with the same flag.
     */
    public final void setStatus(String status, boolean enabled) {
        binding().tTitle.setText(status);

        binding().num1.setEnabled(enabled);
        binding().num2.setEnabled(enabled);
        binding().num3.setEnabled(enabled);
        binding().num4.setEnabled(enabled);
        binding().num5.setEnabled(enabled);
        binding().num6.setEnabled(enabled);

        binding().bVerify.setEnabled(enabled);
    }

}
