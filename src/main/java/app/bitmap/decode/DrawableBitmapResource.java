/*
 * Adapts a pooled Bitmap resource into a BitmapDrawable resource for a given Resources. Size,
 * recycling and initialization are passed through to the wrapped bitmap resource, so the pair is
 * measured and released as one unit.
 */
package app.bitmap.decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class DrawableBitmapResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  /**
   * Returns null for a null bitmap resource, so a failed decode stays null instead of throwing in
   * the constructor.
   */
  public static Resource<BitmapDrawable> wrap(Resources resources, Resource<Bitmap> bitmapResource) {
    if (bitmapResource == null) {
      return null;
    }
    return new DrawableBitmapResource(resources, bitmapResource);
  }

  private DrawableBitmapResource(Resources resources, Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public BitmapDrawable get() {
    // Each call makes a new drawable, but every one of them shares the single bitmap that
    // recycle() releases.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @Override
  public void initialize() {
    // Forwards only when the wrapped resource supports initialization; otherwise there is nothing
    // to prepare.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }
}
