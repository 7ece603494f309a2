/*
 * Gates requests that need a NOT_ROAMING network, judged from the networkStateTracker value.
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

public final class NetworkNotRoamingConstraint extends ConstraintController<NetworkState> {
    public NetworkNotRoamingConstraint(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkRequest workRequest) {
        return workRequest.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(NetworkState networkState) {
        boolean constrained;
        // Below API 24 roaming is not checked, so any connected network lifts the constraint. From
        // API 24 the network must be connected and not roaming. Example: a connected roaming
        // network passes on API 23 but is blocked on API 24.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug();
            return !networkState.isConnected;
        } else if (!networkState.isConnected || !networkState.isNotRoaming) {
            constrained = true;
        } else {
            constrained = false;
        }
        return constrained;
    }

    static {
        Logger.createTag("NetworkNotRoamingCtrlr");
    }
}
