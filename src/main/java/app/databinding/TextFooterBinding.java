/*
 * Holds references to a footer card: three ConstraintLayouts, an ImageView, an AppCompatImageView,
 * and three MaterialTextViews for a label and location texts. Without an inflate method, instances
 * come only from subclasses through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView locationFour;

  @NonNull
  public final MaterialTextView locationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * cardLayout, contentLayout and rootLayout share a type, yet rootLayout comes fifth, after the
   * images. labelText, locationFour and locationText also share a type, so each argument's
   * position alone decides which field it lands in.
   */
  protected TextFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout contentLayout, ImageView imageIcon,
      AppCompatImageView imageView, ConstraintLayout rootLayout, MaterialTextView labelText,
      MaterialTextView locationFour, MaterialTextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.labelText = labelText;
    this.locationFour = locationFour;
    this.locationText = locationText;
    this.rootLayout = rootLayout;
  }
}
