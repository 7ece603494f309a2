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

    private static Map build(List<Integer> addressIdList) {
        internal.Intrinsics.checkNotNullParameter(addressIdList,"addressIdList");
        Map concurrent = new LinkedHashMap();

        Map values = concurrent;
        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(addressIdList, 10));
        Iterator iterator = addressIdList.iterator();
        while (iterator.hasNext()) {
            int addressId = ((Number)iterator.next()).intValue();
            list2.add(String.valueOf(addressId));
        }
        values.put("address_id",(ArrayList)list2);

        return concurrent;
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
