/*
 * Contract between an image request and whatever shows its result, and it also inherits lifecycle
 * callbacks. Implementations keep their current ImageRequest through getRequest and setRequest,
 * and report their size asynchronously through a SizeCallback, which removeCallback withdraws.
 */
package app.target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleCallbacks;

import requests.ImageRequest;

/**
 * A target that receives loaded resources.
 *
 * @param <R> the type of resource that this target will receive.
 */
public interface Target<R> extends LifecycleCallbacks {
    /**
     * The resource arrives untyped, and implementations cast it to R.
     */
    void onResourceReady(Object resource);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void getSize(SizeCallback cb);

    ImageRequest getRequest();

    void setRequest(ImageRequest request);

    void onLoadCleared(Drawable placeholder);

    void removeCallback(SizeCallback cb);
}
