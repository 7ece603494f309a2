package app.request;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AddressParams extends HashMap<String,Object> {

    private static Map<? extends String, ? extends Object> build(String name,double latitude,double longitude,String city,String district,String street,String buildingNumber) {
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
