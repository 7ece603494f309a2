/*
 * Wires the paywall chooser. Each of five buttons gets a listener class and kind number that opens
 * one paywall variant. The content view is set from the binding's rootView after the listeners are
 * attached.
 */
package com.app.locator_official.ui.premium;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionClickListener;
import app.callback.NavigationClickListener;
import app.ui.callbacks.ConfirmClickListener;
import app.ui.callbacks.ShortcutClickListener;
import databinding.PickerBinding;

/**
 * Chooses a paywall: the one remote config names when AppConfig's paywall type is 0 opens this
 * screen, whose buttons open each paywall and close the picker.
 */
public final class PickerActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 0;

    public PickerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PickerBinding.inflate(getLayoutInflater());
        // Each listener class takes a kind number that selects its action, so the class and number
        // together decide which paywall opens.
        binding.bDark.setOnClickListener(new ShortcutClickListener(3, this));
        binding.bSingleOption.setOnClickListener(new ConfirmClickListener(3, this));
        binding.bTwoOption.setOnClickListener(new ActionClickListener(3, this));
        binding.bTwoOption2.setOnClickListener(new dialogs.ActionClickListener(this, 4));
        binding.bSlider.setOnClickListener(new NavigationClickListener(2, this));
        // The listeners only need the inflated binding, so setting the content view after them
        // changes nothing.
        setContentView(binding.rootView);
    }
}
