/*
 * Builds the parameter map for a location message from coordinates, an address and a message text.
 * The coordinates are turned into strings and both texts are stored as given. build runs before
 * the HashMap copy constructor. The overridden lookups and removals filter on whether the key is a
 * String: non-String keys return false, null or the default, and String keys reach HashMap.
 */
package app.request;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LocationMessageParams extends HashMap<String,Object> {

    /**
     * Only address is checked; message goes into the map as given. HashMap keeps null values, so a
     * null message leaves containsKey("message") true while get("message") returns null.
     * Coordinates of 10.0 and 20.5 are stored as "10.0" and "20.5".
     */
    private static Map<? extends String, ? extends Object> build(double latitude, double longitude, String address, String message) {
        internal.Intrinsics.checkNotNullParameter(address,"address");
        return MapsKt.mapOf(new Pair<>("lat",String.valueOf(latitude)),new Pair<>("long",String.valueOf(longitude)),new Pair<>("address",address),new Pair<>("message",message));
    }

    public LocationMessageParams(double latitude, double longitude, String address, String message) {
        super(build(latitude, longitude, address, message));
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean contains;
        if (!(key instanceof String)) {
            contains = false;
        } else {
            contains = super.containsKey(key);
        }
        return contains;
    }

    @Override
    public final Set<Map.Entry<String,Object>> entrySet() {
        return super.entrySet() ;
    }

    @Override
    public final Object get(Object key) {
        boolean isStringKey;
        if (!(key instanceof String)) {
            isStringKey = false;
        } else {
            isStringKey = true;
        }
        if (isStringKey) {
            return super.get(key);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        boolean isStringKey;
        if (!(key instanceof String)) {
            isStringKey = false;
        } else {
            isStringKey = true;
        }
        if (isStringKey) {
            return super.getOrDefault(key,defaultValue);
        }

        return defaultValue;
    }


    @Override
    public final Set<String> keySet() {
        return super.keySet();
    }

    @Override
    public final Object remove(Object key) {
        boolean isStringKey;
        if (!(key instanceof String)) {
            isStringKey = false;
        } else {
            isStringKey = true;
        }

        if (isStringKey) {
            return super.remove(key);
        }
        return null;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        boolean isStringKey;
        if (!(key instanceof String)) {
            isStringKey = false;
        } else {
            isStringKey = true;
        }
        if (isStringKey) {
            if (value == null) {
                return false;
            }
            return super.remove(key,value);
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
