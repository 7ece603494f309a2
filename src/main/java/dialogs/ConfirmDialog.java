/*
 * Builds a general confirm dialog from constructor values, with a bit mask that replaces some
 * arguments by defaults. onCreate fills the shared layout and hides the title when it is empty.
 * The primary button gets an ActionClickListener of kind 0, which calls the callback with true and
 * then dismisses the dialog. With no cancel text, a close button is shown. Otherwise a secondary
 * button is shown and the dialog is made non-cancelable.
 */
package dialogs;

import databinding.DialogBinding;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ClickListener;

public final class ConfirmDialog extends Dialog {
    public final String title;
    public final String message;
    public final String buttonText;
    public final String cancelText;
    public final int iconRes;
    /**
     * Boxed so that null is allowed, and onCreate treats null the same as false.
     */
    public final Boolean cancelable;
    public final Function1<Boolean, Unit> callback;
    public DialogBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        DialogBinding inflate = DialogBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // This setting only lasts when there is no cancel text, because the else branch below
        // overrides it with false.
        setCancelable(Boolean.TRUE.equals(cancelable));
        DialogBinding b0 = this.binding;
        b0.titleText.setText(this.title);
        int length = this.title.length();
        boolean titleEmpty = false;
        if (length==0) {
            titleEmpty = true;
        }
        if (titleEmpty) {
            DialogBinding b1 = binding;
            // 8 is View.GONE, so an empty title takes up no space at all.
            b1.titleText.setVisibility(8);
        }
        DialogBinding b2 = this.binding;

        b2.messageText.setText(this.message);
        DialogBinding binding33 = binding;
        binding33.primaryButton.setText(this.buttonText);

        DialogBinding b3 = binding;
        ImageView imageView = b3.iconView;
        int icon = this.iconRes;
        imageView.setImageResource(icon);
        DialogBinding binding44 = binding;
        binding44.primaryButton.setOnClickListener(new ActionClickListener(this, 0));


         // A null cancel text, whether passed in or forced by mask bit 0x10, decides whether the
         // close button or the secondary button is used.
         if (this.cancelText == null) {


                DialogBinding b0_1 = binding;
                b0_1.closeButton.setVisibility(View.VISIBLE);
            DialogBinding b1222 = binding;
            b1222.closeButton.setOnClickListener(new MultiClickListener(this, 1));


        } else {
                setCancelable(false);

                DialogBinding b21 = binding;
                b21.secondaryButton.setText(this.cancelText);

                DialogBinding b22 =  binding;
                b22.secondaryButton.setOnClickListener(new ClickListener(this, 1));

                DialogBinding b32 = binding;
                b32.secondaryButton.setVisibility(View.VISIBLE);


            }
        }




    public ConfirmDialog(Context context, String title, String message, String buttonText, String cancelText, int iconRes, Boolean cancelable, Function1<Boolean, Unit> callback, int defMask) {


        super(context);


        this.title = title;
        this.message = message;
        this.buttonText = buttonText;


        // Bit 0x10 drops the cancel text, bit 0x20 zeroes the icon and bit 0x40 forces cancelable
        // to TRUE, and other bits are ignored. For example, 96 (0x60) keeps the cancel text,
        // clears the icon and makes cancelable TRUE.
        cancelText = (defMask & 0x10) != 0 ? null : cancelText;
        this.cancelText = cancelText;

        iconRes = (defMask & 0x20) != 0 ? 0 : iconRes;
        this.iconRes = iconRes;


        cancelable = (defMask & 0x40) != 0 ? Boolean.TRUE : cancelable;
        this.cancelable = cancelable;

      this.callback = callback;

    }


}
