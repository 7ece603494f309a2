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
        return MapsKt.mapOf(new Pair<>("phone","" + phone));
    }

    public PhoneParams(String phone) {
        super(build(phone));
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
    public final boolean containsValue(Object obj) {
        boolean z;
        if (!(obj instanceof String)) {
            z = false;
        } else {
            z = super.containsValue(obj);
        }
        return z;
    }

    @Override
    public final Set<Map.Entry<String,String>> entrySet() {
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
            return (String) super.get(obj);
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
            return (String) super.getOrDefault(obj,(String) defaultValue);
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
            return (String) super.remove(obj);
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
            if (!(obj2 instanceof String)) {
                return false;
            }
            return super.remove(obj,(String) obj2);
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
