/*
 * Base class for per-constraint controllers that each watch one tracker and report which work
 * requests may run. replace collects the ids of requests carrying this constraint, then registers
 * with the tracker or unregisters from it. The tracker pushes each new value through
 * onStateChanged, which stores it in state and calls updateListener. updateListener sends the ids
 * to the listener's callback as met or not met, so listener must be set, and must be a
 * ConstraintTrackerImpl, before any report goes out. Registration changes run under the tracker's
 * lock.
 */
package app.constraints;

import constraints.ConstraintTrackerImpl;
import constraints.ConstraintsCallback;
import constraints.TrackerCallback;

import model.WorkRequest;

import trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import work.Logger;

public abstract class ConstraintController<T> implements TrackerCallback<T> {
    /**
     * Ids of the requests from the last replace call for which hasConstraint returned true. The
     * list is raw, and updateListener reads its entries as String ids.
     */
    public final ArrayList matchingIds = new ArrayList();
    public ConstraintListener listener;
    public ConstraintTracker<T> tracker;
    /**
     * Last value passed to onStateChanged. It is null until the tracker first reports.
     */
    public T state;

    public interface ConstraintListener {
    }

    public abstract boolean isConstrained(T value);

    public abstract boolean hasConstraint(WorkRequest workRequest);

    public ConstraintController(ConstraintTracker<T> constraintTracker) {
        this.tracker = constraintTracker;
    }

    /**
     * Rebuilds matchingIds from scratch, so a request left out of the collection is no longer
     * reported.
     */
    public final void replace(Collection workRequests) {
        this.matchingIds.clear();
        Iterator it = workRequests.iterator();
        while (it.hasNext()) {
            WorkRequest workRequest = (WorkRequest) it.next();
            if (hasConstraint(workRequest)) {
                this.matchingIds.add(workRequest.id);
            }
        }
        // With no matching ids the controller leaves the tracker, and the last controller to leave
        // stops it. If remove reports no change, the controller was not registered and nothing
        // happens.
        if (this.matchingIds.isEmpty()) {
            ConstraintTracker<T> constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                if (constraintTracker.controllers.remove(this)) {
                    if (constraintTracker.controllers.isEmpty()) {
                        constraintTracker.stopTracking();
                    }
                }
            }
        } else {
            ConstraintTracker<T> constraintTracker2 = this.tracker;
            synchronized (constraintTracker2.lock) {
                // The initial state is read and pushed only when add reports a change. If it
                // reports none, state keeps its last value.
                if (constraintTracker2.controllers.add(this)) {
                    // the first registered controller starts the tracker
                    if (constraintTracker2.controllers.size() == 1) {
                        // The first controller reads the initial state before tracking starts.
                        // Controllers that join later get this stored initialState instead of a
                        // fresh read.
                        constraintTracker2.initialState = constraintTracker2.getInitialState();
                        Logger logger = Logger.get();
                        String.format("%s: initial state = %s", constraintTracker2.getClass().getSimpleName(), constraintTracker2.initialState);
                        logger.debug();
                        constraintTracker2.startTracking();
                    }
                    // This runs inside the tracker's lock, so the listener callbacks it triggers
                    // also run while that lock is held.
                    onStateChanged(constraintTracker2.initialState);
                }
            }
        }
        // This call runs in both branches. When matchingIds has just emptied, updateListener
        // returns at once.
        updateListener(this.listener, this.state);
    }

    /**
     * Does nothing when no ids match or no listener is set. A null value is handled like a
     * constrained one, so every matching id goes to onAllConstraintsNotMet.
     */
    public final void updateListener(ConstraintListener constraintListener, T t) {
        if (!this.matchingIds.isEmpty() && constraintListener != null) {
            // Example: for BatteryChargingConstraint, a value of TRUE is not constrained, so this
            // met branch runs.
            if (t != null && !isConstrained(t)) {
                ArrayList ids = this.matchingIds;
                ConstraintTrackerImpl constraintTrackerImpl = (ConstraintTrackerImpl) constraintListener;
                synchronized (constraintTrackerImpl.lock) {
                    ArrayList metIds = new ArrayList();
                    Iterator it = ids.iterator();
                    while (it.hasNext()) {
                        String id = (String) it.next();
                        // Only ids for which the listener's isConstraintMet returns true are
                        // passed on. The others are left out rather than reported as unmet.
                        if (constraintTrackerImpl.isConstraintMet(id)) {
                            Logger logger = Logger.get();
                            String.format("Constraints met for %s", id);
                            logger.debug();
                            metIds.add(id);
                        }
                    }
                    ConstraintsCallback constraintsCallback = constraintTrackerImpl.callback;
                    if (constraintsCallback != null) {
                        // The list passed here can be empty when no id passes isConstraintMet.
                        constraintsCallback.onAllConstraintsMet(metIds);
                    }
                }
                return;
            }
            ArrayList ids2 = this.matchingIds;
            ConstraintTrackerImpl constraintTrackerImpl2 = (ConstraintTrackerImpl) constraintListener;
            synchronized (constraintTrackerImpl2.lock) {
                ConstraintsCallback constraintsCallback2 = constraintTrackerImpl2.callback;
                if (constraintsCallback2 != null) {
                    // In this path every matching id is reported unmet, with no isConstraintMet
                    // filter.
                    constraintsCallback2.onAllConstraintsNotMet(ids2);
                }
            }
        }
    }

    @Override
    public final void onStateChanged(T t) {
        this.state = t;
        updateListener(this.listener, t);
    }
}
