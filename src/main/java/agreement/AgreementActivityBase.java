/*
 * Hilt base for the agreement screen. The constructor registers a context-available listener that
 * injects the activity. generatedComponent creates the activity component manager lazily, on first
 * use, and then reuses it.
 */
package agreement;

import androidx.appcompat.app.AppCompatActivity;

import com.app.locator_official.ui.agreement.AgreementActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AgreementActivity: builds the activity component and injects the activity once, as
 * soon as its context is available.
 */
public abstract class AgreementActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public AgreementActivityBase() {
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to a single call, even if the listener is run again for the
            // same instance.
            if (injected) {
                return;
            }
            injected = true;
            ((AgreementInjector) generatedComponent()).injectAgreementActivity((AgreementActivity) this);
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the field is volatile so
        // other threads see it. The second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
