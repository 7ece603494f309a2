/*
 * Shows a bitmap in the ImageView; a null resource, which ImageTarget passes when clearing or
 * starting a load, empties the view.
 */
package app.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * ImageTarget that can attach and detach bitmaps.
 */
public final class BitmapImageTarget extends ImageTarget<Bitmap> {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }
}
