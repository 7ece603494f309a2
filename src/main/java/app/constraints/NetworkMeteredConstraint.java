/*
 * Gates requests that need a METERED network, judged from the networkStateTracker value.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.WorkRequest;

import trackers.ConstraintTrackers;

import work.Logger;
import work.NetworkType;

public final class NetworkMeteredConstraint extends ConstraintController<NetworkState> {
    public NetworkMeteredConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        return workRequest.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        boolean constrained;
        // Below API 26 the metered flag is not read, so any connected network lifts the
        // constraint. From API 26 the network must be both connected and metered. Example: a
        // connected unmetered network passes on API 25 but is blocked on API 26.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug();
            return !networkState.isConnected;
        } else if (!networkState.isConnected || !networkState.isMetered) {
            constrained = true;
        } else {
            constrained = false;
        }
        return constrained;
    }

    static {
        Logger.createTag("NetworkMeteredCtrlr");
    }
}
