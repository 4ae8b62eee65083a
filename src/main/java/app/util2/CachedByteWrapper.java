/*
 * ByteWrapper whose bytes come lazily from the subclass's computeBytes. The bytes are cached under
 * a weak reference, so they are computed again after garbage collection clears the reference.
 */
package app.util2;

import java.lang.ref.WeakReference;

abstract class CachedByteWrapper extends ByteWrapper {
    private static final WeakReference EMPTY = new WeakReference(null);
    private WeakReference cachedBytes = EMPTY;

    CachedByteWrapper(byte[] bytes) {
        super(bytes);
    }

    @Override
    final byte[] getBytes() {
        byte[] bytes;
        // The lock makes the check and the compute one step per instance, so concurrent callers do
        // not both compute. The local variable keeps the array strongly reachable until it is
        // returned.
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
        }
        return bytes;
    }

    protected abstract byte[] computeBytes();
}
