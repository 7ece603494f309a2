package v8;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/** ExoPlayer's {@link RawResourceDataSource} under the short name the app's files call it by. */
public final class g0_2 {

    private g0_2() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return RawResourceDataSource.buildRawResourceUri(rawResourceId);
    }
}
