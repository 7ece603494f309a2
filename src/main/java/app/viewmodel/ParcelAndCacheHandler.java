/*
 * Multipurpose handler whose kind decides what value holds and which interface method applies: a
 * separator for join, a map of AtomicReferences, a payload or request pair for accept, an overlay
 * reporter, a parcelable request sent over Binder, a result sink, bytes exposed as a stream, or a
 * triple scheduled on the main thread. Each method casts value to the type it needs, so calling a
 * method that does not match how the instance was built fails with ClassCastException. The
 * kind-only constructor makes mutable containers: a HashMap for kind 3, a WeakHashMap for kind 6
 * and an ArrayList for any other kind.
 */
package app.viewmodel;

import android.os.Parcel;
import android.text.TextUtils;

import calls.ApiCall;

import com.google.android.gms.common.api.Status;

import common.ParcelableRequest;
import common.Validation;

import clientcore.EventPayload;
import clientcore.PayloadListener;
import clientcore.Settings;

import overlay.OverlayReporter;

import threads.MainThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskSource;

import app.core.ByteArraySource;
import app.core.DataSource;
import app.core.DelayedTask;
import app.core.Flag;
import app.core.FlagDefinitions;
import app.core.OverlayEvent;
import app.core.PayloadHandler;
import app.core.PendingRequest;
import app.core.RequestListener;
import app.core.RequestPair;
import app.core.SourceFactory;
import app.core.TaskOwner;
import app.core.TaskState;
import app.core.TaskTarget;
import app.core.Transformer;
import app.core.TripleHolder;
import app.core.ValueCallback;

import binder.ParcelCompat;

import options.ClientOptions;

import results.ResultCallback;
import results.ResultSink;
import results.ResultWrapper;

import service.ServiceApi;
import service.ServiceClient;
import service.ServiceProxy;

import status.StatusFactory;

public final class ParcelAndCacheHandler implements ApiCall, ValueCallback, SourceFactory, PayloadHandler,
        Transformer, ResultCallback {

    public final int kind;
    public final Object value;

    public ParcelAndCacheHandler(int kind) {
        this.kind = kind;
        if (kind != 3) {
            if (kind != 6)
                this.value = new ArrayList();
            else
                this.value = new WeakHashMap();
        } else {
            this.value = new HashMap();
        }
    }

    /**
     * Joins items using value, which must be a CharSequence, as the separator. Example: items
     * ["a", 2, "c"] with value ", " give "a, 2, c"; an empty iterable gives "" and a null element
     * throws NullPointerException.
     */
    public final String join(Iterable items) {
        Iterator pieces = items.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            if (pieces.hasNext()) {
                Object nextValue = pieces.next();
                Objects.requireNonNull(nextValue);
                ((Appendable) builder).append(nextValue instanceof CharSequence
                        ? (CharSequence) nextValue
                        : nextValue.toString());
                while (pieces.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.value);
                    nextValue = pieces.next();
                    Objects.requireNonNull(nextValue);
                    ((Appendable) builder).append(nextValue instanceof CharSequence
                            ? (CharSequence) nextValue
                            : nextValue.toString());
                }
            }
            return builder.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 10 hands value, as an EventPayload, to a PayloadListener; every other kind expects
        // value to be a RequestPair and obj a RequestListener.
        int i = kind;
        switch (i) {
            case 10:
                EventPayload payload = (EventPayload)value;
                ((PayloadListener)obj).onPayload(payload);
                return;
            default:
                RequestPair pair = (RequestPair)value;
                RequestListener listener = (RequestListener)obj;
                PendingRequest request = (PendingRequest)pair.first;
                String requestBody = (String)pair.second;
                listener.onRequest(request, requestBody);
                return;
        }
    }

    /**
     * value must be an OverlayReporter. The event token is stored only when it is non-empty and
     * the OVERLAY_FLAG entry in Settings is false; that entry must be present, or unboxing throws
     * NullPointerException.
     */
    public final void onOverlayEvent(OverlayEvent event) {

        OverlayReporter overlayReporter = (OverlayReporter )value;

        if (!TextUtils.isEmpty(event.getToken())) {
            Flag overlayFlag = FlagDefinitions.OVERLAY_FLAG;
            boolean clientSideHtmlLoadAllowed = ((Boolean) Settings.INSTANCE.flags.get(overlayFlag))
                    .booleanValue();
            if (!clientSideHtmlLoadAllowed) {
                overlayReporter.token = event.getToken();
            }
        }

        // Codes not listed are ignored. 8157 clears token, extras and active without reporting,
        // and 8160 to 8162 report a failure carrying the code, so 8161 sends {error=8161}.
        switch (event.getCode()) {
            case 8152:
                overlayReporter.report("onLMDOverlayOpened");
                break;
            case 8153:
                overlayReporter.report("onLMDOverlayClicked");
                break;
            case 8155:
                overlayReporter.report("onLMDOverlayClose");
                break;
            case 8157:
                overlayReporter.token = null;
                overlayReporter.extras = null;
                overlayReporter.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                Map<String, String> info = new HashMap<>();
                info.put("error", String.valueOf(event.getCode()));
                overlayReporter.reportWithParams("onLMDOverlayFailedToOpen", info);
                break;
        }
    }

    @Override
    public final void writeToParcel(com.google.android.gms.common.api.a_2.e_2 client, TaskSource taskSource) {
        try {
            ParcelableRequest request = (ParcelableRequest)value;
            ServiceClient serviceClient = (ServiceClient) client;
            com.google.android.gms.common.api.a_2 api = ServiceApi.API;
            ServiceProxy proxy = (ServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int loaded = ParcelCompat.LOADED;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled whether or not transact throws, so it goes back to the
                // pool exactly once.
                parcel.recycle();
            }
            // The task completes with null only after transact returns; a failure skips this and
            // is rethrown unwrapped.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStatusResult(Object obj) {
        ResultWrapper wrapper = (ResultWrapper)obj;
        ResultSink sink = (ResultSink)value;
        sink.setResult(wrapper.result);
    }

    public ParcelAndCacheHandler(int role, Object state) {
        kind = role;
        value = state;
    }

    public ParcelAndCacheHandler(int role, Object state, int unused) {
        kind = role;
        value = state;
    }

    /**
     * value must be a Map. Each key gets one AtomicReference, created on its first request and
     * returned unchanged on later requests.
     */
    public final synchronized AtomicReference getOrCreateRef(String key) {

        AtomicReference<String> ref;

        // The method is already synchronized on this, so this block re-enters the same lock and
        // the final get also runs under it.
        synchronized (this) {
            if (!((Map)value).containsKey(key)) {
                ref = new AtomicReference<>();
                ((Map)value).put(key, ref);
            }
        }

        return (AtomicReference) ((Map)value).get(key);
    }

    @Override
    public final void onFailure(String message) {
        Status status = StatusFactory.fromMessage(message);
        ResultSink sink = (ResultSink)value;
        // StatusFactory turns the message into a Status, which the sink receives as a failure.
        sink.setFailure(status);
    }

    @Override
    public final DataSource toStream() {
        // value must be a byte[]; it is wrapped in a ByteArraySource.
        byte[] bytes = (byte[])value;
        return new ByteArraySource(bytes);
    }

    public ParcelAndCacheHandler(String str) {
        kind = 14;
        // str.getClass() makes a null string fail here with NullPointerException, not later in
        // join.
        str.getClass();
        value = str;
    }

    public ParcelAndCacheHandler(ClientOptions options) {
        kind = 13;
        // Kind 13 holds client options, which Validation.requireNonNull checks at construction.
        Validation.requireNonNull(options);
        value = options;
    }

    @Override
    public final void scheduleDelayed() {
        // value must be a TripleHolder of owner, state and target; the DelayedTask built from them
        // runs on MainThread.HANDLER after 10000 ms, that is ten seconds.
        TripleHolder triple = (TripleHolder)value;
        TaskOwner owner = (TaskOwner)triple.first;
        TaskState state = (TaskState)triple.second;
        TaskTarget target = (TaskTarget)triple.third;
        MainThread.HANDLER.postDelayed(new DelayedTask(owner, state, target), 10000L);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
