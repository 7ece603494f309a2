package dagger.hilt.android.internal.managers;

import android.app.Activity;

/** Hilt's ActivityComponentManager under the name the app's activities hold it by: c is generatedComponent. */
public class a_2 extends ActivityComponentManager {

    public a_2(Activity activity) {
        super(activity);
    }

    public Object c() {
        return generatedComponent();
    }
}
