package app.request;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LocationMessageParams extends HashMap<String,Object> {

    private static Map<? extends String, ? extends Object> build(double latitude, double longitude, String address, String message) {
        internal.Intrinsics.checkNotNullParameter(address,"address");
        return MapsKt.mapOf(new Pair<>("lat",String.valueOf(latitude)),new Pair<>("long",String.valueOf(longitude)),new Pair<>("address",address),new Pair<>("message",message));
    }

    public LocationMessageParams(double latitude, double longitude, String address, String message) {
        super(build(latitude, longitude, address, message));
    }

    @Override
    public final boolean containsKey(Object obj) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = super.containsKey(obj);
        }
        return z;
    }

    @Override
    public final Set<Map.Entry<String,Object>> entrySet() {
        return super.entrySet() ;
    }

    @Override
    public final Object get(Object obj) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return super.get(obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return super.getOrDefault(obj,defaultValue);
        }

        return defaultValue;
    }


    @Override
    public final Set<String> keySet() {
        return super.keySet();
    }

    @Override
    public final Object remove(Object obj) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = true;
        }

        if (z) {
            return super.remove(obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            if (obj2 == null) {
                return false;
            }
            return super.remove(obj,obj2);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<Object> values() {
        return super.values();
    }
}
