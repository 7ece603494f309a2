/*
 * Gates requests that need an unmetered network, blocking them while the tracked network is
 * disconnected or metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.WorkRequest;

import trackers.ConstraintTrackers;

import work.NetworkType;

public final class NetworkUnmeteredConstraint extends ConstraintController<NetworkState> {
    public NetworkUnmeteredConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        NetworkType networkType = workRequest.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED counts only from API 30. On older versions such a request is not
        // matched by this controller at all.
        return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        // Unlike the metered and roaming controllers, this check has no API-level branch.
        return !networkState.isConnected || networkState.isMetered;
    }
}
