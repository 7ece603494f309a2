/*
 * Gates work requests that set requiresStorageNotLow on the storageNotLowTracker. A matching
 * request stays blocked while that tracker reports false.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkRequest;

import trackers.ConstraintTrackers;

public final class StorageNotLowConstraint extends ConstraintController<Boolean> {
    public StorageNotLowConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        return workRequest.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(Boolean value) {
        // A true value lifts the constraint. updateListener filters out null before calling this,
        // so the unboxing never sees null.
        return !value.booleanValue();
    }
}
