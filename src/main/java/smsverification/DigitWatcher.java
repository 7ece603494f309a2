/*
 * Base for the six per-box watchers, which differ only in index. box() maps an index to its view
 * in the activity's binding, and afterTextChanged moves the focus.
 */
package smsverification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/**
 * Watches one of the six code boxes (index 0 to 5): a digit typed moves the focus to the next box,
 * a digit deleted moves it back to the previous one.
 */
abstract class DigitWatcher implements TextWatcher {
    final SMSVerificationActivity activity;
    final int index;

    DigitWatcher(SMSVerificationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    static EditText box(SMSVerificationActivity activity, int index) {
        switch (index) {
            case 0: return activity.binding().num1;
            case 1: return activity.binding().num2;
            case 2: return activity.binding().num3;
            case 3: return activity.binding().num4;
            case 4: return activity.binding().num5;
            // Any index outside 0 to 4 maps to num6, including invalid ones.
            default: return activity.binding().num6;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Typing into box 2 (num3) moves the focus to box 3 (num4). Typing into box 5 moves it
        // nowhere, because that box is the last.
        if (text.length() > 0 && index < 5) {
            box(activity, index + 1).requestFocus();
        } else if (text.length() == 0 && index > 0) {
            box(activity, index - 1).requestFocus();
        }
    }
}
