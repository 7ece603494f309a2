package media;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/** ExoPlayer's {@link RawResourceDataSource} under the name the app's files call it by. */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return RawResourceDataSource.buildRawResourceUri(rawResourceId);
    }
}
