/*
 * Tracks one lifecycle state for an owner that is held through a weak reference, and brings each
 * registered observer to that state one event at a time. Observers sit in insertion order in
 * observerMap, each wrapped in an ObserverWithState that keeps its own state. A state change made
 * through setCurrentState or handleLifecycleEvent goes to moveToState, which calls sync. sync runs
 * backwardPass (newest observer first) when the state is below the eldest observer's state, and
 * forwardPass (eldest first) when it is above the newest observer's state. addingDepth,
 * handlingEvent and pendingSync let callbacks re-enter the registry without nesting syncs, and
 * parentStates limits how far an observer added during a callback may advance.
 */
package cn.zalmevex.chat.recovery;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Keep;
import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

public class LifecycleRegistry extends Lifecycle {
    public FastSafeIterableMap<LifecycleObserver, ObserverWithState> observerMap = new FastSafeIterableMap<>();
    /**
     * Counts the addObserver calls in progress. While it is nonzero, a state change is left to the
     * sync of the outermost addObserver call.
     */
    public int addingDepth = 0;
    public boolean handlingEvent = false;
    /**
     * Set when the state changes while events are being delivered. The passes stop early when it
     * is set, and the loop in sync starts over from the new state.
     */
    public boolean pendingSync = false;
    /**
     * Stack of the states of observers whose callbacks are running. The top entry bounds the
     * result of calculateTargetState.
     */
    public ArrayList<Lifecycle.State> parentStates = new ArrayList<>();
    public final WeakReference<LifecycleOwner> owner;
    public Lifecycle.State state;

    public LifecycleRegistry(@NonNull LifecycleOwner holder) {
        this.owner = new WeakReference<>(holder);
        this.state = Lifecycle.State.INITIALIZED;
    }

    // Synced when the eldest and newest observers both sit at the registry's state.
    private boolean isSynced() {
        // With no observers there is nothing to move.
        if (this.observerMap.size() == 0) {
            return true;
        } else {
            Lifecycle.State eldestState = this.observerMap.eldest().getValue().state;
            Lifecycle.State newestState = this.observerMap.newest().getValue().state;
            // Only the eldest and newest observers are compared. This relies on observer states
            // not increasing from eldest to newest, which the passes keep by raising the eldest
            // first and lowering the newest first.
            return eldestState == newestState && this.state == newestState;
        }
    }

    private void moveToState(Lifecycle.State next) {
        if (this.state != next) {
            this.state = next;
            // Syncs right away only at the outermost level. Inside a callback or an addObserver
            // call, the flag leaves the work to the sync that is already running.
            if (!this.handlingEvent && this.addingDepth == 0) {
                this.handlingEvent = true;
                this.sync();
                this.handlingEvent = false;
            } else {
                this.pendingSync = true;
            }
        }

    }

    private void pushParentState(Lifecycle.State parentState) {
        this.parentStates.add(parentState);
    }

    /**
     * Gives the event that moves a state one step up; for example, CREATED gives ON_START. RESUMED
     * has no higher state and throws.
     */
    public static Lifecycle.Event upEventFor(Lifecycle.State current) {
        switch(current) {
            case INITIALIZED:
            case DESTROYED:
                return Lifecycle.Event.ON_CREATE;
            case CREATED:
                return Lifecycle.Event.ON_START;
            case STARTED:
                return Lifecycle.Event.ON_RESUME;
            case RESUMED:
                throw new IllegalArgumentException();
            default:
                throw new IllegalArgumentException("Unexpected state value " + current);
        }
    }

    @Deprecated
    @Keep
    public void setCurrentStateDeprecated(@NonNull State next) {
        this.setCurrentState(next);
    }

    @Keep
    public void setCurrentState(@NonNull Lifecycle.State next) {
        this.moveToState(next);
    }

    // Moves observers backward or forward until all of them match the current state.
    private void sync() {
        LifecycleOwner holder = this.owner.get();
        // Once the owner has been garbage collected, this throws instead of sending events without
        // an owner.
        if (holder == null) {
            throw new IllegalStateException("LifecycleOwner of this LifecycleRegistry is alreadygarbage collected. It is too late to change lifecycle state.");
        } else {
            while(!this.isSynced()) {
                this.pendingSync = false;
                // When the registry state is below the eldest observer's state, observers are
                // moved down first.
                if (this.state.compareTo(this.observerMap.eldest().getValue().state) < 0) {
                    this.backwardPass(holder);
                }

                Map.Entry<LifecycleObserver, ObserverWithState> newest = this.observerMap.newest();
                // The forward pass is skipped if a state change arrived during the backward pass,
                // and the loop checks again. newest can be null if every observer was removed
                // inside a callback.
                if (!this.pendingSync && newest != null && this.state.compareTo(newest.getValue().state) > 0) {
                    this.forwardPass(holder);
                }
            }

            this.pendingSync = false;
        }
    }

    public void handleLifecycleEvent(@NonNull Lifecycle.Event event) {
        this.moveToState(getStateAfter(event));
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
        // Removing an observer sends it no events.
        this.observerMap.remove(observer);
    }

    public int getObserverCount() {
        return this.observerMap.size();
    }

    /**
     * Gives the state reached after an event; for example, ON_PAUSE gives STARTED and ON_STOP
     * gives CREATED.
     */
    public static Lifecycle.State getStateAfter(Lifecycle.Event event) {
        switch(event) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
            default:
                throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        // An observer added to a destroyed registry starts at DESTROYED and so gets no events.
        // Otherwise it starts at INITIALIZED and climbs.
        Lifecycle.State initialState = this.state == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        ObserverWithState statefulObserver = new ObserverWithState(observer, initialState);
        // Adding an observer that is already registered does nothing.
        ObserverWithState previous = this.observerMap.putIfAbsent(observer, statefulObserver);
        if (previous == null) {
            LifecycleOwner holder = this.owner.get();
            if (holder != null) {
                // The call is re-entrant when it comes from another addObserver or from a
                // callback; in that case the outer call runs sync.
                boolean isReentrance = this.addingDepth != 0 || this.handlingEvent;
                State targetState = this.calculateTargetState(observer);
                ++this.addingDepth;

                // Moves the observer one event at a time and recomputes the target after each
                // callback, because a callback may change the state. The loop stops if the
                // observer removed itself. For example, a RESUMED registry with no other observers
                // sends ON_CREATE, ON_START and then ON_RESUME.
                while(statefulObserver.state.compareTo(targetState) < 0 && this.observerMap.contains(observer)) {
                    this.pushParentState(statefulObserver.state);
                    statefulObserver.dispatchEvent(holder, upEventFor(statefulObserver.state));
                    this.popParentState();
                    targetState = this.calculateTargetState(observer);
                }

                if (!isReentrance) {
                    this.sync();
                }

                --this.addingDepth;
            }
        }
    }

    // Lowest of the registry state, the neighbouring observer's state and the innermost parent state.
    private State calculateTargetState(LifecycleObserver observer) {
        // The entry that ceil returns for this observer supplies the sibling state. For example,
        // registry RESUMED, sibling STARTED and parent CREATED give CREATED.
        Map.Entry<LifecycleObserver, ObserverWithState> previous = this.observerMap.ceil(observer);
        State siblingState = null;
        if (previous != null) {
            siblingState = previous.getValue().state;
        }

        State parentState = !this.parentStates.isEmpty() ? this.parentStates.get(this.parentStates.size() - 1) : null;
        return minState(minState(this.state, siblingState), parentState);
    }

    private void popParentState() {
        ArrayList<Lifecycle.State> states = this.parentStates;
        states.remove(states.size() - 1);
    }

    /**
     * Gives the event that moves a state one step down; for example, RESUMED gives ON_PAUSE and
     * CREATED gives ON_DESTROY. INITIALIZED and DESTROYED have no step down and throw.
     */
    public static Lifecycle.Event downEventFor(Lifecycle.State current) {
        switch(current) {
            case INITIALIZED:
                throw new IllegalArgumentException();
            case CREATED:
                return Lifecycle.Event.ON_DESTROY;
            case STARTED:
                return Lifecycle.Event.ON_STOP;
            case RESUMED:
                return Lifecycle.Event.ON_PAUSE;
            case DESTROYED:
                throw new IllegalArgumentException();
            default:
                throw new IllegalArgumentException("Unexpected state value " + current);
        }
    }

    private void forwardPass(LifecycleOwner holder) {
        Iterator<Map.Entry<LifecycleObserver, ObserverWithState>> iterator = this.observerMap.iterator();

        while(iterator.hasNext() && !this.pendingSync) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry = iterator.next();
            ObserverWithState observer = entry.getValue();

            // Each observer is raised step by step to the registry state before the next one is
            // handled, eldest first, so earlier observers are never behind later ones.
            while(observer.state.compareTo(this.state) < 0 && !this.pendingSync && this.observerMap.contains(entry.getKey())) {
                this.pushParentState(observer.state);
                observer.dispatchEvent(holder, upEventFor(observer.state));
                this.popParentState();
            }
        }

    }

    @Override
    @NonNull
    public Lifecycle.State getCurrentState() {
        return this.state;
    }

    private void backwardPass(LifecycleOwner holder) {
        Iterator<Map.Entry<LifecycleObserver, ObserverWithState>> iterator = this.observerMap.descendingIterator();

        while(iterator.hasNext() && !this.pendingSync) {
            Map.Entry<LifecycleObserver, ObserverWithState> entry = iterator.next();
            ObserverWithState observer = entry.getValue();

            while(observer.state.compareTo(this.state) > 0 && !this.pendingSync && this.observerMap.contains(entry.getKey())) {
                Lifecycle.Event event = downEventFor(observer.state);
                // Unlike forwardPass, this pushes the state after the event. An observer added
                // during this callback therefore aims no higher than where this observer is going.
                this.pushParentState(getStateAfter(event));
                observer.dispatchEvent(holder, event);
                this.popParentState();
            }
        }

    }

    public static State minState(@NonNull State first, @Nullable State second) {
        // A null second means there is no limit, so first is returned. For example,
        // minState(STARTED, CREATED) is CREATED.
        return second != null && second.compareTo(first) < 0 ? second : first;
    }

    public static class ObserverWithState {
        public Lifecycle.State state;
        public LifecycleEventObserver lifecycleObserver;

        public ObserverWithState(LifecycleObserver observer, Lifecycle.State initialState) {
            this.lifecycleObserver = Lifecycling.lifecycleEventObserver(observer);
            this.state = initialState;
        }

        public void dispatchEvent(LifecycleOwner holder, Lifecycle.Event event) {
            Lifecycle.State newState = LifecycleRegistry.getStateAfter(event);
            // During the callback the observer holds the lower of its old and new states. Going
            // down from STARTED with ON_STOP, it already shows CREATED; going up from CREATED with
            // ON_START, it still shows CREATED.
            this.state = LifecycleRegistry.minState(this.state, newState);
            this.lifecycleObserver.onStateChanged(holder, event);
            this.state = newState;
        }
    }
}
