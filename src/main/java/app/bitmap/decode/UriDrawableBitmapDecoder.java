/*
 * Turns android.resource URIs into Bitmaps in two steps. Each URI is loaded as a Drawable by the
 * resource drawable decoder, then converted through DrawableToBitmapConverter with a shared bitmap
 * pool, and the requested width and height are passed to both steps.
 */
package app.bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class UriDrawableBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
  private final ResourceDrawableDecoder drawableLoader;
  private final BitmapPool bitmapPool;

  public UriDrawableBitmapDecoder(ResourceDrawableDecoder drawableLoader, BitmapPool bitmapPool) {
    this.drawableLoader = drawableLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(Uri source, Options options) {
    // The scheme match is exact and case-sensitive; a null scheme gives false.
    return "android.resource".equals(source.getScheme());
  }

  @Override
  public Resource<Bitmap> decode(Uri uri, int x, int y, Options options) {
    Resource<Drawable> drawableResource = drawableLoader.decode(uri, x, y, options);
    // Null from the drawable decoder means nothing was decoded, so null is passed on.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = drawableResource.get();

    return DrawableToBitmapConverter.convert(bitmapPool, drawable, x, y);
  }
}
