/*
 * Gates requests whose required network type is CONNECTED, judged from the networkStateTracker
 * value.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.WorkRequest;

import trackers.ConstraintTrackers;

import work.NetworkType;

public final class NetworkConnectedConstraint extends ConstraintController<NetworkState> {
    public NetworkConnectedConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        return workRequest.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        boolean constrained = true;
        // From API 26 the network must be both connected and validated. Below that, being
        // connected is enough. Example: a connected but unvalidated network is blocked on API 26
        // and passes on API 25.
        if (Build.VERSION.SDK_INT >= 26) {
            if (networkState.isConnected && networkState.isValidated) {
                constrained = false;
            }
            return constrained;
        } else if (networkState.isConnected) {
            constrained = false;
        }
        return constrained;
    }
}
