/*
 * A platform Dialog with no content or behaviour of its own.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/** The dialog home/MultiClickListener kind 2 cancels. */
public class ActionDialog extends Dialog {
    public ActionDialog(Context context) {
        super(context);
    }
}
