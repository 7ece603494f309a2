/*
 * Gates work requests that set requiresCharging on the charging tracker from ConstraintTrackers.
 * Such a request stays blocked while the tracker's value is false.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkRequest;

import trackers.ConstraintTrackers;

public final class BatteryChargingConstraint extends ConstraintController<Boolean> {
    public BatteryChargingConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        return workRequest.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained(Boolean value) {
        // updateListener skips this call for a null value, so the unboxing never sees null.
        return !value.booleanValue();
    }
}
