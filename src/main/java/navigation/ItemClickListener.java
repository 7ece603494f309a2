package navigation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's merged click listener {@link home.ActivityClickListener} under the name the profile
 * screen uses (its default kind: edit profile).
 */
public final class ItemClickListener implements View.OnClickListener {
    private final home.ActivityClickListener listener;

    public ItemClickListener(AppCompatActivity host, int kind) {
        this.listener = new home.ActivityClickListener(host, kind);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
