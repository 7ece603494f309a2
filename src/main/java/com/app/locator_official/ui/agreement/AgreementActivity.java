/*
 * Inflates AgreementBinding in onCreate, after super, and wires bAccept to set the result and then
 * finish. setResult must come before finish, because the result delivered is the one set when the
 * activity finishes.
 */
package com.app.locator_official.ui.agreement;

import android.os.Bundle;

import agreement.AgreementActivityBase;
import app.core2.UserPrefs;
import databinding.AgreementBinding;

/**
 * Shown by the register screen before registering when agreementType is 1. Accepting answers
 * RESULT_OK; leaving with back answers RESULT_CANCELED, and the register screen then explains that
 * the agreement must be accepted.
 */
public final class AgreementActivity extends AgreementActivityBase {
    public UserPrefs prefs;
    public AgreementBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bAccept.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
