package e0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/** ContextCompat under the name the app's files are written with. */
public class a_2 extends ContextCompat {

    protected a_2() {
    }

    /** The drawable lookup under its written name: b is getDrawable. */
    public static final class b_2 {

        private b_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
