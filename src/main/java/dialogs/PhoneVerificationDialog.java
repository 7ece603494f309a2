/*
 * An AddPersonDialog that adds nothing; its constructor passes the context and callback straight
 * to the parent.
 */
package dialogs;

import android.content.Context;

import app.callback.SendPhoneVerificationAction;

/** The add-person dialog under the name the number-search result handler uses (CallbackRouter). */
public final class PhoneVerificationDialog extends AddPersonDialog {
    public PhoneVerificationDialog(Context context, SendPhoneVerificationAction callback) {
        super(context, callback);
    }
}
