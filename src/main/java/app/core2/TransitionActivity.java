/*
 * Base activity that plays caller-chosen animation resources when it opens and closes. It passes
 * the stored pairs to overridePendingTransition right after the platform's own onCreate and
 * finish.
 */
package app.core2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that handles transition animations.
 */
public class TransitionActivity extends AppCompatActivity {
    public final int openEnterAnim;
    public final int openExitAnim;
    public final int closeEnterAnim;
    public final int closeExitAnim;

    public TransitionActivity(int openEnterAnim, int openExitAnim, int closeEnterAnim, int closeExitAnim) {
        super();

        this.openEnterAnim = openEnterAnim;
        this.openExitAnim = openExitAnim;
        this.closeEnterAnim = closeEnterAnim;
        this.closeExitAnim = closeExitAnim;
    }

    /**
     * Close
     */
    @Override
    public final void finish() {
        super.finish();

        // Called after super.finish so that this pair replaces the default exit transition for
        // this finish.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    /**
     * @param savedInstanceState Initial state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(openEnterAnim, openExitAnim);
    }
}
