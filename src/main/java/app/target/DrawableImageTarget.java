/*
 * Shows a drawable in the ImageView; if the drawable is Animatable, ImageTarget starts it after
 * this call and stops it on clear or stop.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageTarget that can attach and detach drawables.
 */
public final class DrawableImageTarget extends ImageTarget<Drawable> {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }
}
