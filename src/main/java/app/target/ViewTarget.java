/*
 * Loads resources into a View, working out the target size from the view's layout params, its
 * measured size and its padding. getSize answers at once when both dimensions are usable.
 * Otherwise it queues the callback on SizeDeterminer and registers one pre-draw listener, which on
 * a later pre-draw pass recomputes the size, notifies every queued callback and then unregisters.
 * The current request is kept in the view's tag under a dedicated id, and onLoadCleared drops the
 * listener and the queued callbacks.
 */
package app.target;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import checks.ObjectChecks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import requests.ImageRequest;

/**
 * A class for loading resources into Views.
 *
 * @param <T> The type of View that contains or wraps this target.
 * @param <Z> The type of resource that will be received by this target.
 */
@Deprecated
public abstract class ViewTarget<T extends View, Z> extends SizeTargetBase<Z> {
    public final T view;

    public final SizeDeterminer sizeDeterminer;

    /**
     * Determine dimensions.
     */
    public static final class SizeDeterminer {
        /**
         * The screen's longer side in pixels, computed once and shared by all instances as the
         * size for wrap-content views.
         */
        public static Integer maxDisplayLength;
        /**
         * Callbacks still waiting for a usable size; getSize adds each one only once, and the list
         * is cleared once the callbacks are notified or the load is cleared.
         */
        public final ArrayList callbacks = new ArrayList();
        public PreDrawListener preDrawListener;
        public final View view;

        public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            /**
             * Held weakly so that a listener still registered on the view tree does not keep the
             * determiner, and through it the callbacks, alive.
             */
            public final WeakReference<SizeDeterminer> sizeDeterminerRef;

            public PreDrawListener(SizeDeterminer sizeDeterminer) {
                sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
            }

            @Override
            public final boolean onPreDraw() {
                SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
                if (sizeDeterminer != null && !sizeDeterminer.callbacks.isEmpty()) {
                    int width = sizeDeterminer.getWidth();
                    int height = sizeDeterminer.getHeight();
                    boolean isValidDimension = true;
                    // A dimension is usable if it is positive or Integer.MIN_VALUE; e.g. a width
                    // of 0 before layout keeps the callbacks waiting for the next pre-draw.
                    boolean isWidthValid = width > 0 || width == Integer.MIN_VALUE;
                    if (height <= 0 && height != Integer.MIN_VALUE) isValidDimension = false;

                    if (isWidthValid && isValidDimension) {
                        // Iterates over a copy because a callback may call removeCallback or
                        // getSize and change the list during notification.
                        Iterator it = new ArrayList(sizeDeterminer.callbacks).iterator();
                        while (it.hasNext()) {
                            ((SizeCallback) it.next()).onSizeReady(width, height);
                        }
                        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
                        // removeOnPreDrawListener requires a live observer, so a dead one is
                        // skipped, but the listener reference is dropped either way.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
                        }
                        sizeDeterminer.preDrawListener = null;
                        sizeDeterminer.callbacks.clear();
                    }
                }
                return true;
            }
        }

        public SizeDeterminer(View view) {
            this.view = view;
        }

        public final int getDimension(int viewSize, int paramSize, int padding) {
            // An explicit layout size wins: e.g. params height 300 with 20 padding gives 280;
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) come out non-positive and fall through.
            int adjustedParamSize = paramSize - padding;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            }
            int adjustedViewSize = viewSize - padding;
            // Next comes the measured size: e.g. a laid-out view 500 wide with 40 padding gives
            // 460.
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }
            // Wrap-content after layout falls back to the larger screen side
            if (!view.isLayoutRequested() && paramSize == -2) {
                Context context = view.getContext();
                // Read from the window service on the first lookup only, then reused from the
                // static field.
                if (maxDisplayLength == null) {
                    WindowManager systemService = (WindowManager) context.getSystemService("window");
                    ObjectChecks.requireNonNull(systemService);
                    Display defaultDisplay = systemService.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    maxDisplayLength = Math.max(point.x, point.y);
                }
                return maxDisplayLength;
            }
            // Zero means the size is not yet known; getSize then waits for a pre-draw pass.
            return 0;
        }

        public final int getHeight() {
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();
            int totalPadding = paddingTop + paddingBottom;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int paramHeight = layoutParams != null ? layoutParams.height : 0;

            int viewHeight = view.getHeight();
            return getDimension(viewHeight, paramHeight, totalPadding);
        }

        public final int getWidth() {
            int paddingLeft = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            int totalPadding = paddingLeft + paddingRight;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int paramWidth = layoutParams != null ? layoutParams.width : 0;

            int viewWidth = view.getWidth();
            return getDimension(viewWidth, paramWidth, totalPadding);
        }
    }

    public ViewTarget(T view) {
        ObjectChecks.requireNonNull(view);
        this.view = view;
        sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public final void getSize(SizeCallback cb) {
        SizeDeterminer determiner = sizeDeterminer;
        // Computed before queuing, so a view that is already laid out gets its answer
        // synchronously without touching the observer.
        int currentWidth = determiner.getWidth();
        int currentHeight = determiner.getHeight();
        boolean isWidthReady = true;
        if ((currentWidth <= 0) && (currentWidth != Integer.MIN_VALUE)) {
            isWidthReady = false;
        }
        boolean isHeightReady = true;
        if ((currentHeight <= 0) && (currentHeight != Integer.MIN_VALUE)) {
            isHeightReady = false;
        }
        if (isWidthReady && isHeightReady) {
            cb.onSizeReady(currentWidth, currentHeight);
            return;
        }
        if (!determiner.callbacks.contains(cb)) {
            determiner.callbacks.add(cb);
        }
        // Only one pre-draw listener per determiner; callbacks queued later share it.
        if (determiner.preDrawListener == null) {
            ViewTreeObserver observer = determiner.view.getViewTreeObserver();
            SizeDeterminer.PreDrawListener listener = new SizeDeterminer.PreDrawListener(determiner);
            determiner.preDrawListener = listener;
            observer.addOnPreDrawListener(listener);
        }
    }

    @Override
    public final void removeCallback(SizeCallback cb) {
        ArrayList callbacks = sizeDeterminer.callbacks;
        // The pre-draw listener stays registered and does nothing while the list is empty.
        callbacks.remove(cb);
    }

    @Override
    public final ImageRequest getRequest() {
        Object obj = view.getTag(com.app.locator_official.R.id.glide_custom_view_target_tag);
        if (obj == null) {
            return null;
        }
        if (obj instanceof ImageRequest) {
            return (ImageRequest) obj;
        }
        // Any other object in this tag slot means the tag was overwritten, so no request can be
        // recovered from it.
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Unregisters the pending size listener and forgets the queued callbacks, so a cleared
        // load gets no late size notification.
        SizeDeterminer determiner = sizeDeterminer;
        ViewTreeObserver viewTreeObserver = determiner.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(determiner.preDrawListener);
        }
        determiner.preDrawListener = null;
        determiner.callbacks.clear();
    }

    @Override
    public final void setRequest(ImageRequest request) {
        // Kept in the view's tag, so getRequest on any ViewTarget for this view returns it.
        view.setTag(com.app.locator_official.R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final String toString() {
        return "Target for: " + view;
    }
}
