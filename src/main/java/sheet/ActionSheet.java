/*
 * A Material bottom sheet whose close() only calls dismiss(), for callers that use that name.
 */
package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet home/MultiClickListener kind 3 closes. */
public class ActionSheet extends BottomSheetDialog {
    public ActionSheet(Context context) {
        super(context);
    }

    public final void close() {
        dismiss();
    }
}
