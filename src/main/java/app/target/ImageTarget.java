/*
 * Puts loaded resources, placeholders and error drawables into an ImageView through the subclass's
 * setResource. It tracks an Animatable resource so that it plays while the host is started and
 * stops on onStop or when the load is cleared.
 */
package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A Target that displays an Image on a View.
 *
 * @param <Z> The type of resource.
 */
public abstract class ImageTarget<Z> extends ViewTarget<ImageView, Z> {
    public Animatable animatable;

    public ImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        // The resource is cleared before the placeholder is set, so the placeholder is the last
        // image written to the view.
        setResource(null);
        this.animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onResourceReady(Object resource) {
        setResource((Z) resource);
        // An Animatable resource is kept so that onStart and onStop can resume and pause it; any
        // other resource drops the previous reference.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            ((Animatable) resource).start();
            return;
        }
        animatable = null;
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    public abstract void setResource(Z resource);
}
