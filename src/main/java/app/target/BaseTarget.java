/*
 * Minimal Target that reports one fixed size to every size request and keeps the request it is
 * given. The lifecycle and load callbacks defined here do nothing, so subclasses supply only the
 * resource handling.
 */
package app.target;

import android.graphics.drawable.Drawable;

import imaging.SizeUtils;

import requests.ImageRequest;

public abstract class BaseTarget<T> implements Target<T> {
    public ImageRequest request;
    public final int width;
    public final int height;

    public BaseTarget() {
        if (!SizeUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }

        // Integer.MIN_VALUE is the one non-positive size that the checks here and in ViewTarget
        // accept, standing for the original size.
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(SizeCallback cb) {
        // Answers synchronously, since this size never depends on layout.
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeCallback cb) {}

    @Override
    public final void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public final ImageRequest getRequest() {
        return request;
    }

    @Override
    public final void onStop() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onDestroy() {}

    @Override
    public final void onLoadStarted(Drawable errorDrawable) {}

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {}
}
