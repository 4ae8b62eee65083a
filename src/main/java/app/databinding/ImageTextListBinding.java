/*
 * Holds typed references to a layout that combines an icon, two images, two texts and a linear
 * layout under a root ConstraintLayout. It offers no inflate method, so instances come only from a
 * subclass that calls the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconImage;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final LinearLayoutCompat linearLayout;

  public final MaterialTextView textFirst;

  public final MaterialTextView textSecond;

  /**
   * The ViewDataBinding base must be set up before the fields are assigned. Each of the seven
   * references is then stored unchanged, so a null argument stays null in its field.
   */
  protected ImageTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, ImageView imageFirst,
      ImageView imageSecond, LinearLayoutCompat linearLayout, MaterialTextView textFirst,
      MaterialTextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearLayout = linearLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
