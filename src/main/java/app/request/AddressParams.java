/*
 * Builds the parameter map for a new address from seven fixed keys. The two coordinates are
 * written as strings and the other fields are passed through unchanged. The static build runs
 * before the HashMap copy constructor, so every argument is checked and converted before the
 * object holds any entry. The overrides filter lookups and removals by key type: non-String keys
 * get false, null or the caller's default without reaching the table, and String keys go to
 * HashMap.
 */
package app.request;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AddressParams extends HashMap<String,Object> {

    /**
     * Latitude and longitude go through String.valueOf(double), so 41.5 becomes "41.5" and 0.0
     * becomes "0.0". Very small or very large magnitudes come out in E notation, for example
     * 0.0001 gives "1.0E-4". mapOf keeps insertion order, but that order is not kept once HashMap
     * copies the entries.
     */
    private static Map<? extends String, ? extends Object> build(String name,double latitude,double longitude,String city,String district,String street,String buildingNumber) {
        // Only the five String parameters are checked, each with its parameter name, before any
        // value is read; the doubles are primitives and cannot be null.
        internal.Intrinsics.checkNotNullParameter(name,"name");
        internal.Intrinsics.checkNotNullParameter(city,"city");
        internal.Intrinsics.checkNotNullParameter(district,"district");
        internal.Intrinsics.checkNotNullParameter(street,"street");
        internal.Intrinsics.checkNotNullParameter(buildingNumber,"buildingNumber");
        return MapsKt.mapOf(new Pair<>("name",name),new Pair<>("lat",String.valueOf(latitude)),new Pair<>("long",String.valueOf(longitude)),new Pair<>("city",city),new Pair<>("district",district),new Pair<>("street",street),new Pair<>("building_number",buildingNumber));
    }

    public AddressParams(String name, double latitude, double longitude, String city, String district, String street, String buildingNumber) {
        super(build(name, latitude, longitude, city, district, street, buildingNumber));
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
