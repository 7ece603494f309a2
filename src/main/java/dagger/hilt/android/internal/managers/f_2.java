package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager under the name the app's fragments hold it by: c is generatedComponent. */
public class f_2 extends FragmentComponentManager {

    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object c() {
        return generatedComponent();
    }
}
