/*
 * Stand-in for the Facebook SDK's AppEventsLogger (the Facebook SDK is not on this build's class
 * path): written from the app's one call, the "Subscribe" event a finished purchase logs
 * (VerifySubscriptionCoroutine.kt). The event is only written to the log (tag AppEventsStandIn);
 * nothing is sent anywhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsStandIn", eventName + " " + valueToSum + " " + parameters);
    }
}
