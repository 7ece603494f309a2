/*
 * Replacement for com.emirhankolver.itm.InteractiveTextView (the library is not served here);
 * written from the app's calls. The app only sets its text, so it is a plain text view.
 */
package com.emirhankolver.itm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class InteractiveTextView extends AppCompatTextView {

    public InteractiveTextView(Context context) {
        super(context);
    }

    public InteractiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
