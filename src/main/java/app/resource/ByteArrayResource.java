/*
 * Wraps a byte array as a Glide Resource; the array passes once through k_2.d at construction, and
 * getSize reports its length.
 */
package app.resource;

import s2.k_2;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = k_2.d(bytes);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void recycle() {

    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
