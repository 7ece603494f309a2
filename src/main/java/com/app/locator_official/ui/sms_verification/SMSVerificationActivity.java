package com.app.locator_official.ui.sms_verification;

import databinding.SmsVerificationBinding;

import ag.g_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ba.z0_2;

import clicks.ActivityActionListener;

import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;

import da.i0_2;
import da.j0_2;

import fd.m0_2;
import fd.v_2;

import gd.b0_2;
import gd.c0;
import gd.d0_2;
import gd.q_2;
import gd.t_2;

import java.io.UnsupportedEncodingException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lb.x_2;
import lb.y_2;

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

import ua.dg_2;
import ua.lg_2;
import ua.mg_2;
import ua.tg_2;

/**
 * Screen where the user enters a six-digit SMS code, one EditText per digit, while phone-number
 * verification runs through FirebaseAuth.
 */
public final class SMSVerificationActivity extends BaseVerificationActivity {

    public static final int FLAG_NONE = 0;


    public SMSVerificationActivity() {
        FirebaseAuth initAuth = FirebaseAuth.getInstance();
        synchronized (initAuth.h) {
            initAuth.i = f.c_2.j();
        }
        auth = initAuth;
    }

    /**
     * Any required view missing from the layout makes this lambda throw NullPointerException with
     * that view's name instead of returning a binding.
     */
    public final g_2 binding = new g_2<>(() -> {
        View view = getLayoutInflater()
                .inflate(com.app.locator_official.R.layout.activity_sms_verification, null, false);
        // Id of the view being looked up, reported when it is missing from the layout
        int missingId = com.app.locator_official.R.id.bVerify;
        MaterialButton verifyButton = (MaterialButton) ka.a_2.k(view, com.app.locator_official.R.id.bVerify);
        if (verifyButton != null) {
            missingId = com.app.locator_official.R.id.icPersonAddPerson;
            // The image, profile card and send-again text must exist, but they are not passed into
            // the binding.
            if ((ImageView) ka.a_2.k(view, com.app.locator_official.R.id.icPersonAddPerson) != null) {
                missingId = com.app.locator_official.R.id.num1;
                EditText num1 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num1);
                if (num1 != null) {
                    missingId = com.app.locator_official.R.id.num2;
                    EditText num2 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num2);
                    if (num2 != null) {
                        missingId = com.app.locator_official.R.id.num3;
                        EditText num3 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num3);
                        if (num3 != null) {
                            missingId = com.app.locator_official.R.id.num4;
                            EditText num4 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num4);
                            if (num4 != null) {
                                missingId = com.app.locator_official.R.id.num5;
                                EditText num5 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num5);
                                if (num5 != null) {
                                    missingId = com.app.locator_official.R.id.num6;
                                    EditText num6 = (EditText) ka.a_2.k(view, com.app.locator_official.R.id.num6);
                                    if (num6 != null) {
                                        missingId = com.app.locator_official.R.id.profilePicture;
                                        if ((MaterialCardView) ka.a_2.k(view,
                                                com.app.locator_official.R.id.profilePicture) != null) {
                                            missingId = com.app.locator_official.R.id.tError;
                                            TextView errorText = (TextView) ka.a_2.k(view,
                                                    com.app.locator_official.R.id.tError);
                                            if (errorText != null) {
                                                missingId = com.app.locator_official.R.id.tSendAgain;
                                                if ((InteractiveTextView) ka.a_2.k(view,
                                                        com.app.locator_official.R.id.tSendAgain) != null) {
                                                    missingId = com.app.locator_official.R.id.tTitle;
                                                    TextView titleText = (TextView) ka.a_2.k(view,
                                                            com.app.locator_official.R.id.tTitle);
                                                    if (titleText != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public final FirebaseAuth auth;
    public v_2 resendToken;
    public String verificationId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before any listener is attached; every later binding() call goes
        // through the same holder.
        setContentView(binding().rootView);

        // Result code 0 is the platform's RESULT_CANCELED, so leaving the screen reports
        // cancellation unless the result is set again later.
        setResult(FLAG_NONE);

        binding().num1.addTextChangedListener(new FirstDigitWatcher(this));
        binding().num2.addTextChangedListener(new SecondDigitWatcher(this));
        binding().num3.addTextChangedListener(new ThirdDigitWatcher(this));
        binding().num4.addTextChangedListener(new FourthDigitWatcher(this));
        binding().num5.addTextChangedListener(new FifthDigitWatcher(this));
        binding().num6.addTextChangedListener(new SixthDigitWatcher(this));

        binding().num1.setOnFocusChangeListener(new FirstDigitFocusListener(this));
        binding().num2.setOnFocusChangeListener(new SecondDigitFocusListener(this));
        binding().num3.setOnFocusChangeListener(new ThirdDigitFocusListener(this));
        binding().num4.setOnFocusChangeListener(new FourthDigitFocusListener(this));
        binding().num5.setOnFocusChangeListener(new FifthDigitFocusListener(this));
        binding().num6.setOnFocusChangeListener(new SixthDigitFocusListener(this));

        binding().bVerify.setOnClickListener(new ActivityActionListener(this, 7));

        // The "phoneNumber" extra is required; without it this throws before any verification
        // request starts.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        Objects.requireNonNull(phoneNumber);

        FirebaseAuth firebaseAuth = this.auth;
        da.p_2.i(firebaseAuth);
        // A 60-second timeout converted from SECONDS to SECONDS stays 60.
        Long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
        v_2 token = resendToken;
        if (token == null) {
            token = null;
        }
        VerificationCallbacks callbacks = new VerificationCallbacks(this);
        da.p_2.j(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        x_2 executor = lb.k_2.a;
        // Accepted range is 0 to 120 seconds inclusive; the fixed 60 always passes.
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        da.p_2.g("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()",
                phoneNumber);
        da.p_2.f(phoneNumber);
        long timeoutValue = timeoutSeconds;
        boolean forceResending;
        // Resending is forced only when a resend token exists; without one, a recent pending
        // verification for this number may be reused instead.
        if (token != null) {
            forceResending = true;
        } else {
            forceResending = false;
        }
        if (!forceResending) {
            // Reuses a verification started for the same number less than two minutes ago
            t.h_2 pendingVerifications = mg_2.a;
            int reused;
            if (pendingVerifications.containsKey(phoneNumber)) {
                lg_2 pending = (lg_2) pendingVerifications.getOrDefault(phoneNumber, null);
                // The reuse window is 120000 ms (two minutes); entries that old or older take the
                // same path as a missing entry.
                if (System.currentTimeMillis() - pending.b < 120000L) {
                    dg_2 pendingCallbacks = pending.a;
                    if (pendingCallbacks != null) {
                        // When the pending entry has no callbacks, nothing is attached here, but
                        // it still counts as reused and no new request is sent.
                        pendingCallbacks.d(this, callbacks, phoneNumber, executor);
                    }
                    reused = 1;
                } else {
                    mg_2.a(phoneNumber, null);
                    reused = 0;
                }
            } else {
                mg_2.a(phoneNumber, null);
                reused = 0;
            }
            if (reused != 0) {
                // Reuse ends onCreate without a new SMS request.
                return;
            }
        }
        d0_2 recaptcha = firebaseAuth.n;
        boolean clientEnabled = firebaseAuth.e();
        com.google.android.gms.common.api.b_2 apiClient;
        // The API client is built only when firebaseAuth.e() is true; otherwise the token is
        // obtained through d0_2.a instead.
        if (clientEnabled) {
            xc.e_2 clientApp = firebaseAuth.a;
            clientApp.a();
            Context context = clientApp.a;
            com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> api = hb.c_2.a;
            apiClient = new hb.f_2(context);
        } else {
            apiClient = null;
        }
        b0_2 config = b0_2.b;
        xc.e_2 app = firebaseAuth.a;
        t.h_2 registry = tg_2.a;
        app.a();
        y_2 tokenTask;
        resolveToken: {
            c0 tokenResult;
            // When the registry already holds this app's key, the token task completes at once
            // with an empty c0 and no further request is made.
            if (!registry.containsKey(app.c.a)) {
                lb.j_2 completion = new lb.j_2<>();
                t_2 cached = config.a;
                y_2 cachedTask;
                // A cached task is considered only for 3600000 ms (one hour); a cached success is
                // reused, while a cached failure falls through to a fresh request.
                if (System.currentTimeMillis() - cached.b < 3600000L) {
                    cachedTask = cached.a;
                } else {
                    cachedTask = null;
                }
                if (cachedTask != null) {
                    if (cachedTask.n()) {
                        tokenResult = new c0(null, (String) cachedTask.j());
                        tokenTask = lb.l_2.e(tokenResult);
                        break resolveToken;
                    }
                    "Error in previous reCAPTCHA flow: ".concat(String.valueOf(cachedTask.i().getMessage()));
                }
                if (apiClient != null) {
                    xc.e_2 requestApp = firebaseAuth.a;
                    // Starts as an empty array; Java always supports UTF-8, so getBytes replaces
                    // it.
                    byte[] phoneBytes = new byte[0];
                    try {
                        phoneBytes = phoneNumber.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException exception) {
                        "Failed to getBytes with exception: ".concat(String.valueOf(exception.getMessage()));
                    }
                    requestApp.a();
                    String appKey = requestApp.c.a;
                    z0_2 manager = apiClient.h;
                    za.i_2 request = new za.i_2(manager, phoneBytes, appKey);
                    manager.g(request);
                    hb.d_2 response = new hb.d_2();
                    j0_2 converter = new j0_2(response);
                    lb.j_2 requestCompletion = new lb.j_2<>();
                    request.b(new i0_2(request, requestCompletion, converter));
                    y_2 requestTask = requestCompletion.a;
                    q_2 successListener = new q_2(this, completion, firebaseAuth, config, recaptcha);
                    // Both the success and failure listeners receive the same completion, so
                    // tokenTask resolves through whichever one runs.
                    requestTask.e(lb.k_2.a, successListener);
                    requestTask.d(new gd.c_2(this, completion, firebaseAuth, config, recaptcha));
                } else {
                    d0_2.a(firebaseAuth, config, this, completion);
                }
                tokenTask = completion.a;
            } else {
                tokenResult = new c0(null, null);
                tokenTask = lb.l_2.e(tokenResult);
            }
        }
        // Sending starts only after tokenTask completes, using the timeout, executor and
        // forceResending flag computed above.
        tokenTask.q(new m0_2(firebaseAuth, phoneNumber, timeoutValue, unit, callbacks, this, executor,
                forceResending));
    }



    /**
     * Error takes precedence over focus: (true, true) gives red, (true, false) gives blue, (false,
     * false) gives gray.
     */
    public static final int digitBackground(boolean isFocusedDigit, boolean hasError) {
        return hasError
                ? com.app.locator_official.R.drawable.background_rounded_red_stroke_2dp
                : isFocusedDigit
                ? com.app.locator_official.R.drawable.background_rounded_blue_stroke_2dp
                : com.app.locator_official.R.drawable.background_rounded_gray_stroke_2dp;
    }

    /**
     * Same precedence as digitBackground: error gives red, otherwise focus gives blue, otherwise
     * black_3.
     */
    public static final int digitColor(SMSVerificationActivity activity, boolean isFocusedDigit, boolean hasError) {
        return activity.getColor(
                hasError ? com.app.locator_official.R.color.red :
                isFocusedDigit ? com.app.locator_official.R.color.blue : com.app.locator_official.R.color.black_3);
    }

    public final SmsVerificationBinding binding() {
        return (SmsVerificationBinding) binding.a();
    }

    /**
     * focusedIndex 0 to 5 picks the highlighted digit, and only when ltrFragmentOrder is true; any
     * other index highlights none. The first digit's background ignores hasError when focusedIndex
     * is 0, but its text color does not.
     */
    public final void updateDigitStyles(int focusedIndex, boolean ltrFragmentOrder, boolean hasError) {

        binding().num1.setBackgroundResource(digitBackground(focusedIndex == 0 && ltrFragmentOrder,
                hasError && focusedIndex != 0));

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

        // The error text is visible exactly when hasError is true.
        binding().tError.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    /**
     * The title is always replaced; enabled switches all six inputs and the verify button
     * together.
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
