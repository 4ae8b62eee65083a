/*
 * Decodes a Bitmap from an InputStream through the Downsampler, after layering a buffering stream,
 * an exception-recording stream and a mark-enforcing stream over the input. The nested callback
 * links these layers back to the decode: it calls into the buffered stream once bounds are
 * obtained, and when decoding ends it rethrows any IOException the recording layer caught. The
 * pooled wrappers are released in a finally block whatever the outcome.
 */
package app.bitmap.decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool byteArrayPool;


  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(InputStream source, Options options) {
    return downsampler.handles(source);
  }


  @Override
  public Resource<Bitmap> decode(InputStream is, int resourceWidth, int resourceHeight,
                             Options options) throws IOException {
    final ExceptionPassthroughInputStream exceptionStream;
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // Reuses a caller's buffered stream rather than buffering twice, and records that this method
    // did not create it, so it is left for the caller to handle.
    if (is instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) is;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
      ownsBufferedStream = true;
    }
    // Reads go through this layer so an IOException hit during decoding is kept and can be
    // rethrown by the callback after the decode returns.
    exceptionStream = ExceptionPassthroughInputStream.obtain(bufferedStream);
    MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);
    ExceptionRecordingCallback callbacks = new ExceptionRecordingCallback(bufferedStream, exceptionStream);
    try {
      return downsampler.decode(invalidatingStream, resourceWidth, resourceHeight, options, callbacks);
    } finally {
      // Runs on success and on failure alike; the buffered stream's c() is called only when this
      // method created that stream.
      exceptionStream.release();
      if (ownsBufferedStream) {
        bufferedStream.c();
      }
    }
  }

  static class ExceptionRecordingCallback implements Downsampler.DecodeCallbacks {
    private final RecyclableBufferedInputStream stream;

    private final ExceptionPassthroughInputStream exceptionSource;

    ExceptionRecordingCallback(RecyclableBufferedInputStream stream, ExceptionPassthroughInputStream exceptionSource) {
      this.stream = stream;
      this.exceptionSource = exceptionSource;
    }

    @Override
    public void onObtainBounds() {
      // Calls b() on the buffered stream once the image bounds have been read.
      stream.b();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      // A recorded read failure wins over a decoded result: any bitmap produced is put back into
      // the pool instead of being returned, and the saved exception is thrown.
      final IOException e = exceptionSource.getException();
      if (e != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw e;
      }
    }
  }
}
