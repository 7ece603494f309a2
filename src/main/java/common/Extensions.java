/*
 * Two static pass-throughs: one to ErrorParser for failed requests, one to the Maps SDK's
 * BitmapDescriptorFactory.
 */
package common;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import api.ErrorCode;
import kotlin.Pair;

/** Helpers the number-search result handler (CallbackRouter) calls. */
public final class Extensions {
    /**
     * Static helpers only; never instantiated.
     */
    private Extensions() {
    }

    /** The backend's ErrorCode and message for a failed request (errors/ErrorParser.kt). */
    public static Pair<ErrorCode, String> parseError(Throwable error) {
        return errors.ErrorParser.parseError(error);
    }

    /** A map marker icon from a bitmap. */
    public static BitmapDescriptor toBitmapDescriptor(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
