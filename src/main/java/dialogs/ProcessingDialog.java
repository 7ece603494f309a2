/*
 * Shows the dialog_processing layout in a title-less dialog that is transparent and full width. It
 * is made non-cancelable in the constructor, so it can only be closed from code.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.app.locator_official.R;

public final class ProcessingDialog extends Dialog {
    public ProcessingDialog(Context context) {
        super(context);
        setCancelable(false);  // Dialoğun dışına tıklanarak kapatılmasını engelle
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_processing);

        Window window = getWindow();
        assert window != null;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Full width with height wrapping the content, the same as the other dialogs here.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
