/*
 * A linked node whose value sits behind a replaceable reference; getValue reads through whichever
 * reference is current.
 */
package unnamed;

public final class ValueNode extends BaseNode implements ValueRefNode {
    /**
     * Starts as the shared ParentHost.unsetValueRef. It is volatile, so other threads see a newly
     * assigned reference.
     */
    public volatile ValueRef valueRef = ParentHost.unsetValueRef;

    public ValueNode(Object key, int hash, ValueNode next) {
        super(key, hash, next);
    }

    @Override
    public final ValueRef getValueRef() {
        return this.valueRef;
    }

    @Override
    public final Object getValue() {
        return this.valueRef.get();
    }
}
