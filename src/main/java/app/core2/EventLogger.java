package app.core2;

import android.content.Context;

import app.core.EventSink;

import checks.NullChecks;

import collections.CollectionUtils;

import compat.ContextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import metrics.MetricsClient;

import proto.ProtoEncoder;
import proto.ProtoMessage;
import proto.StreamEncoder;

/**
 * The type of target depends on the method used. It is a MetricsClient for the log methods, a
 * Context for hasLocationPermissions and an OutputStream for writeMessage. The wrong type throws
 * ClassCastException.
 */
public final class EventLogger implements EventSink {
    public final Object target;

    public EventLogger(Object obj) {
        target = obj;
    }

    public EventLogger(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        target = context;
    }

    /**
     * @param time Starting time
     */
    @Override
    public final void logEvent(int errorCode, long time, String type) {
        ((MetricsClient) target).recorder.recordEvent(errorCode, System.currentTimeMillis() - time, null, null, type);
    }

    public final boolean hasLocationPermissions() {
        EventLogger eventLogger = new EventLogger((Context) target);
        Iterable permissions = CollectionUtils.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"});
        HashMap locationPermissionResults = new HashMap();
        Iterator it = permissions.iterator();
        while (it.hasNext()) {
            String permission = (String) it.next();
            // Zero is PERMISSION_GRANTED.
            boolean isPermissionGranted = ContextUtils.checkSelfPermission((Context) eventLogger.target, permission) == 0;
            locationPermissionResults.put(permission, isPermissionGranted);
        }
        // True only when both fine and coarse location are granted.
        return !locationPermissionResults.containsValue(false);
    }

    /**
     * @param time Starting time
     */
    @Override
    public final void logDuration(int errorCode, long time) {
        ((MetricsClient) target).recorder.recordDuration(errorCode, System.currentTimeMillis() - time);
    }

    /**
     * Writes one message and always closes the stream, on success or failure, so the stream can't
     * be reused.
     */
    public final void writeMessage(ProtoMessage message) throws IOException {
        OutputStream stream = (OutputStream) target;
        try {
            // A null message throws here before any encoding. The stream is still closed.
            message.getClass();
            int size = message.serializedSize();
            Logger logger = ProtoEncoder.logger;
            // Buffer at most 4096 bytes
            if (size > 4096) {
                // The buffer holds at most 4096 bytes. A 10000-byte message is written through a
                // 4096-byte buffer, and a 300-byte message gets a 300-byte buffer.
                size = 4096;
            }
            StreamEncoder encoder = new StreamEncoder(stream, size);
            message.writeTo(encoder);
            // Only bytes still in the buffer need flushing.
            if (encoder.position > 0) {
                encoder.flushBuffer();
            }
        } finally {
            ((OutputStream) target).close();
        }
    }
}
