package actions;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's merged click listener {@link shared.ActivityClickListener} under the name the profile
 * screen uses (its default kind: settings).
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final shared.ActivityClickListener listener;

    public ActivityClickListener(AppCompatActivity target, int kind) {
        this.listener = new shared.ActivityClickListener(target, kind);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
