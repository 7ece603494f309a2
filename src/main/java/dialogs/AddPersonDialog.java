/*
 * Shows a prompt to add a person, with the title, message, icon and two button labels set from
 * string and drawable resources. The primary and secondary buttons get two different listener
 * classes, each built with this dialog and the value 1. showLoading swaps the primary label for a
 * progress message and disables both buttons. The constructor stores a SendPhoneVerificationAction
 * as the Boolean callback.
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

import com.app.locator_official.R;

import kotlin.jvm.functions.Function1;

import app.callback.SendPhoneVerificationAction;

import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler;

public class AddPersonDialog extends Dialog {
    /** The dialog's icon when none is given (ClickHandler reads it). */
    public static final int DEFAULT_ICON = 0;

    /**
     * Holds the verification action passed in by the constructor, under the Boolean-to-Unit
     * function type.
     */
    public final Function1<Boolean, Unit> callback;
    /**
     * Stays null until onCreate runs, so the loading methods only work once the dialog has been
     * shown.
     */
    public DialogBinding binding;



    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        Window window = getWindow();
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        binding.titleText.setText(getContext().getString(R.string.kisiyi_ekle));

        binding.messageText.setText(getContext().getString(R.string.konumunu_bulmak_istedigin_kisiyi_eklemelisin));
        binding.primaryButton.setText(getContext().getString(R.string.ekle));

       binding.iconView.setImageResource(R.drawable.ic_add_person);
        binding.primaryButton.setOnClickListener(new ClickActionListener(this, 1));

        binding. secondaryButton.setText(getContext().getText(R.string.baska_kisi_ara));

        binding.secondaryButton.setOnClickListener(new ClickHandler(this, 1));

      // Made visible explicitly because the shared dialog layout is also used without a secondary
      // button.
      binding.secondaryButton.setVisibility(View.VISIBLE);
    }


    public AddPersonDialog(Context context, SendPhoneVerificationAction callback) {


        super(context);

        this.callback = callback;

    }


    public final void showLoading(final String message)
    {
        binding.primaryButton.setText(message);
        // Both buttons are disabled together so neither can be tapped again while the message is
        // shown.
        binding.primaryButton.setEnabled(false);
        binding.secondaryButton.setEnabled(false);

    }

    /** The same as {@link #showLoading(String)} (ClickActionListener calls it so). */
    public final void showProgress(final String message) {
        showLoading(message);
    }
}
