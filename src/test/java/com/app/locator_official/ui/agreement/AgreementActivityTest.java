/*
 * Drives sign-up from the register form through the agreement to SMS verification on Robolectric,
 * passing the agreement's result back by hand.
 */
package com.app.locator_official.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    /** Job 4: register with valid input opens the agreement; accepting it goes on to SMS verification. */
    @Test
    public void acceptingTheAgreementGoesOnToSmsVerification() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.etNameInput.setText("Ada");
        register.binding.etPhoneNumber.setText("2015550123");
        register.binding.bRegister.performClick();
        // The started intent is consumed here and reused below, both to build the agreement and to
        // match its result to this request.
        Intent agreementIntent = shadowOf(register).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, agreementIntent).setup().get();
        agreement.binding.bAccept.performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        // The agreement's result is handed to the register screen under the intent that started
        // it, and that is what makes the register screen move on.
        shadowOf(register).receiveResult(agreementIntent, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());

        Intent sms = shadowOf(register).getNextStartedActivity();
        assertEquals(SMSVerificationActivity.class.getName(), sms.getComponent().getClassName());
        // The extra joins the selected country's dial code and the typed digits with no separator.
        assertEquals(register.currentCountry.getDialCode() + "2015550123", sms.getStringExtra("phoneNumber"));
    }
}
