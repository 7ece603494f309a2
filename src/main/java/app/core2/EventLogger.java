/*
 * Checks whether the wrapped Context holds both the fine and the coarse location permissions.
 */
package app.core2;

import android.content.Context;


import internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import compat.ContextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;



/**
 * target is the Context that hasLocationPermissions checks. The wrong type throws
 * ClassCastException.
 */
public final class EventLogger {
    public final Object target;


    public EventLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        target = context;
    }


    public final boolean hasLocationPermissions() {
        EventLogger eventLogger = new EventLogger((Context) target);
        // Each permission's grant result goes into a map, and the method returns true only if no
        // entry is false; e.g. coarse granted but fine denied yields false.
        Iterable permissions = CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"});
        HashMap locationPermissionResults = new HashMap();
        Iterator it = permissions.iterator();
        while (it.hasNext()) {
            String permission = (String) it.next();
            // Zero is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
            boolean isPermissionGranted = ContextUtils.checkSelfPermission((Context) eventLogger.target, permission) == 0;
            locationPermissionResults.put(permission, isPermissionGranted);
        }
        return !locationPermissionResults.containsValue(false);
    }

}
