/*
 * Builds a one-entry parameter map holding a phone number under "phone". Because the class extends
 * a raw HashMap, the overrides supply the typing themselves. Lookups and removals return false,
 * null or the default for non-String keys, containsValue rejects non-String values, and String
 * keys go to HashMap. Values read back through get and remove are cast to String, which holds
 * because the only entry the constructor creates has a String value.
 */
package app.request;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PhoneParams extends HashMap {

    private static Map<? extends String, ? extends Object> build(String phone) {
        internal.Intrinsics.checkNotNullParameter(phone,"phone");
        // "" + phone gives a String with the same characters as phone. phone has already passed
        // the null check, so "null" is never written here.
        return MapsKt.mapOf(new Pair<>("phone","" + phone));
    }

    public PhoneParams(String phone) {
        super(build(phone));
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
    public final boolean containsValue(Object value) {
        boolean contains;
        if (!(value instanceof String)) {
            contains = false;
        } else {
            contains = super.containsValue(value);
        }
        return contains;
    }

    @Override
    public final Set<Map.Entry<String,String>> entrySet() {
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
            return (String) super.get(key);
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
            // For a String key, defaultValue is cast to String before use, so a non-String default
            // throws ClassCastException. For a non-String key the default is returned as given,
            // with no cast.
            return (String) super.getOrDefault(key,(String) defaultValue);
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
            return (String) super.remove(key);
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
            // Any value that is not a String, including null, returns false, because the stored
            // phone value is always a String.
            if (!(value instanceof String)) {
                return false;
            }
            return super.remove(key,(String) value);
        }
        return false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<String> values() {
        return super.values();
    }
}
