/*
 * Copies selected SharedPreferences values into a Bundle by following a JSON list of mappings, and
 * also acts as a task provider that submits work to a dispatcher. loadPreferenceBundle is static
 * and uses none of the instance fields; createTask and priority serve the task side.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreferenceBundleLoader implements TaskProvider {

    public final Executor2 executor;
    public final Context context;

    public PreferenceBundleLoader(Context context, Dispatcher executor) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final Result createTask() {
        return executor.submit(new TaskBody(this, 2));
    }

    @Override
    public final int priority() {
        return 37;
    }

    /**
     * Each mapping object names a bundle key under bk, a preference key under sk and a type code;
     * a missing type yields -1, which maps to no bundle type, and an empty list returns an empty
     * Bundle.
     */
    public static Bundle loadPreferenceBundle(Context context, JSONArray preferenceList) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < preferenceList.length(); i++) {
            JSONObject jsonObject = preferenceList.optJSONObject(i);
            String bundleKey = jsonObject.optString("bk");
            String sharedPrefKey = jsonObject.optString("sk");
            int type = jsonObject.optInt("type", -1);
            int bundleType = 0; // Unknown

            switch (type) {
                case 0:
                    bundleType = 1; // String
                    break;
                case 1:
                    bundleType = 2; // Number
                    break;
                case 2:
                    bundleType = 3; // Boolean
                    break;
            }

            // If the bundle key or shared pref key is empty, move on
            // if the type is unknown, move on
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(sharedPrefKey) || bundleType == 0)
                continue;

            // A key of the form name/key reads key from the preference file called name, and a
            // bare key reads the default preferences; for example a/b/c splits into three parts
            // and is skipped, and a lone / splits into no parts and is skipped as well.
            String[] split = sharedPrefKey.split("/");
            Object value = null;
            if (split.length > 2 || split.length == 0) {
                continue;
            }
            if (split.length == 1) {
                value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(split[0]);
            } else {
                value = context.getSharedPreferences(split[0], Context.MODE_PRIVATE).getAll().get(split[1]);
            }

            if (value == null) {
                continue;
            }

            // Values are copied only when the stored type matches, with no conversion: the number
            // case accepts Integer, Long or Float and drops anything else, and a repeated bundle
            // key keeps the value written last.
            switch (bundleType - 1) {
                case 0: // String
                    if (value instanceof String)
                        bundle.putString(bundleKey, (String) value);
                    break;
                case 1: // Number
                    if (value instanceof Integer)
                        bundle.putInt(bundleKey, (Integer) value);
                    else if (value instanceof Long)
                        bundle.putLong(bundleKey, (Long) value);
                    else if (value instanceof Float)
                        bundle.putFloat(bundleKey, (Float) value);
                    break;
                case 2: // Boolean
                    if (value instanceof Boolean)
                        bundle.putBoolean(bundleKey, (Boolean) value);
                    break;
            }
        }
        return bundle;
    }

}
