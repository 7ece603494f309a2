/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here and
 * has no server to fetch from here): a small replacement written from the app's calls. The
 * defaults are the app's own, read from the XML resource the app passes to setDefaultsAsync (the
 * real SDK's <defaultsMap><entry><key/><value/></entry></defaultsMap> format). The values the
 * console would serve are JVM system properties, one per key: locator.remoteconfig.<key>=<value>
 * (e.g. -Dlocator.remoteconfig.paywall_type=0); fetchAndActivate "fetches" the defaults with
 * those over them and activates that. Every Task is already complete.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** The prefix of the system properties that stand for the console's values. */
    private static final String CONSOLE = "locator.remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Kept in memory only; the real SDK stores activated values on disk, so they survive a
     * restart.
     */
    private final Map<String, String> active = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here; the real getInstance throws IllegalStateException when none
     * has been initialised.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing is fetched from a server here, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** The defaults become those of the app's XML resource (by id); a bad resource fails the Task. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** True when the "fetched" values (the defaults, the console's over them) changed the active ones. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // Never fails here; the real call fetches over the network, and its Task fails when
        // offline or throttled.
        Map<String, String> fetched = new HashMap<>(defaults);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(CONSOLE)) {
                fetched.put(name.substring(CONSOLE.length()), System.getProperty(name));
            }
        }
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // as the real SDK: a value that is no long reads as the default
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    /** "1", "true", "t", "yes", "y", "on" are true (any case), as in the real SDK. */
    public boolean getBoolean(String key) {
        String value = value(key);
        return value == null ? DEFAULT_VALUE_FOR_BOOLEAN
                : value.matches("(?i)1|true|t|yes|y|on");
    }

    /** The active value, else the default, else null. */
    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
