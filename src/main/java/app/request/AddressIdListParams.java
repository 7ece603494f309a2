/*
 * Builds a request parameter map with a single entry, "address_id", whose value is the given ids
 * written as decimal strings. The constructor hands the list to build. HashMap's copy constructor
 * then copies that one entry into this object. The overridden lookups and removals answer
 * non-String keys at once with false, null or the caller's default, and pass String keys on to
 * HashMap; size, keySet, values and entrySet simply delegate.
 */
package app.request;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AddressIdListParams extends HashMap<String,Object> {

    public AddressIdListParams(List<Integer> addressIdList) {
        super(build(addressIdList));
    }

    /**
     * The string list is presized from the input, because collectionSizeOrDefault returns the real
     * size of any Collection and a List always is one. Order is kept: [7, 12] gives "address_id"
     * -> ["7", "12"]. An empty list still produces the key, mapped to an empty list.
     */
    private static Map build(List<Integer> addressIdList) {
        internal.Intrinsics.checkNotNullParameter(addressIdList,"addressIdList");
        Map values = new LinkedHashMap();

        ArrayList idStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(addressIdList, 10));
        Iterator iterator = addressIdList.iterator();
        while (iterator.hasNext()) {
            // Each element is unboxed through Number, so a null element throws
            // NullPointerException here and stops the build.
            int addressId = ((Number)iterator.next()).intValue();
            idStrings.add(String.valueOf(addressId));
        }
        values.put("address_id",idStrings);

        return values;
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
