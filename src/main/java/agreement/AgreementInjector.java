/*
 * The activity component has to implement this interface, or the cast in AgreementActivityBase
 * fails.
 */
package agreement;

import com.app.locator_official.ui.agreement.AgreementActivity;

/**
 * AgreementActivityBase casts the activity's component to this type and injects the activity once.
 */
public interface AgreementInjector {
    void injectAgreementActivity(AgreementActivity agreementActivity);
}
