/*
 * Builds a one-entry parameter map where "message" holds the given message ids as Integer objects,
 * not strings. The constructor passes the raw ArrayList to build, which copies the ids in order
 * into a new list. HashMap's copy constructor then takes that entry into this object. The query
 * and removal overrides answer non-String keys without touching the table and delegate String
 * keys.
 */
package app.request;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageIdListParams extends HashMap<String,Object> {

    public MessageIdListParams(ArrayList messageIds) {
        super(build(messageIds));
    }

    /**
     * Ids are kept as Integer objects rather than strings, so [3, 5] gives "message" -> [3, 5].
     * Because the parameter is a raw ArrayList, element types are only checked at runtime: a
     * non-Number element throws ClassCastException and a null element throws NullPointerException
     * during unboxing. An empty list still yields the key with an empty list.
     */
    private static Map build(ArrayList messageIds) {
        Map values = new LinkedHashMap();

        // collectionSizeOrDefault returns the ArrayList's own size here, so the new list is
        // created at its final capacity.
        ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messageIds, 10));
        Iterator iterator = messageIds.iterator();
        while (iterator.hasNext()) {
            int messageId = ((Number)iterator.next()).intValue();
            idList.add(messageId);
        }
        values.put("message",idList);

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
