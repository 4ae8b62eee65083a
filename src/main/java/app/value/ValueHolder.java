/*
 * Resource that holds one value fixed at construction. It reports the value's runtime class, a
 * size of 1, and has nothing to release when recycled.
 */
package app.value;

import app.checks.ByteArrayUtils;

import common.Resource;

public class ValueHolder<T> implements Resource<T> {
    protected final T value;

    public ValueHolder(T value) {
        this.value = ByteArrayUtils.checkNotNull(value);
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>)value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
