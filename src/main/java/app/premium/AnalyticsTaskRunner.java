/*
 * Defers one call into a premium screen: when run with taskType 0 it casts target and reports a
 * purchase result of false, with Boolean.TRUE as the second argument.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import internal.Intrinsics;

/**
 * taskType picks the job and target's type: 0 expects a PremiumBaseActivity.
 */
public final class AnalyticsTaskRunner implements Runnable {
    public final Object target;
    public final int taskType;

    public AnalyticsTaskRunner(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        boolean indexingEnabled = true;
        // Any taskType other than 0 falls through the switch, so run returns without touching
        // target.
        switch (taskType) {
            case 0: {
                PremiumBaseActivity activity = (PremiumBaseActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both arguments are fixed, so nothing from the runner except target reaches the
                // activity.
                activity.onPurchaseResult(false, Boolean.TRUE);
                return;
            }
        }
    }
}
