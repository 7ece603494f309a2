/*
 * Stores a StateOwner and an int at construction; each accept call casts its target to ValueTarget
 * and sets the stored int on it, so a target of any other type throws ClassCastException.
 */
package app.core;

public final class ValueSetterConsumer implements EventConsumer {

    public final StateOwner owner;
    public final int value;

    public ValueSetterConsumer(StateOwner owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void accept(Object target) {
        final StateOwner owner = this.owner;
        final int value = this.value;
        ValueTarget valueTarget = (ValueTarget) target;
        int queueMarker = EventQueue.STATIC_MARKER;
        OwnerState state = owner.state;
        valueTarget.setValue(value);
    }
}
