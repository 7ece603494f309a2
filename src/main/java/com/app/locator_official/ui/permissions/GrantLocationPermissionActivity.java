/*
 * Shows the location-permission screen. The launcher is registered as the activity is constructed,
 * and the button's NavigationClickListener launches it. The resulting map of permission to granted
 * goes to ActivityCallback.
 */
package com.app.locator_official.ui.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.permission.BaseActivity;
import app.ui.callbacks.NavigationClickListener;
import app.ui.listeners.ActivityCallback;
import databinding.GrantLocationPermissionBinding;

/**
 * Asks for coarse and fine location. The answer goes to ActivityCallback: a denial shows the
 * rationale dialog (PermissionResultCallback), a grant opens home.
 */
public final class GrantLocationPermissionActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    /** Registered at construction, as registerForActivityResult requires. */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityCallback(2, this));

    public GrantLocationPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GrantLocationPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The request is made only when the button is tapped, never on creation.
        binding.bGrantPermission.setOnClickListener(new NavigationClickListener(this, 1));
    }
}
