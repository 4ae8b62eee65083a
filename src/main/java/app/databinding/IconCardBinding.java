/*
 * Holds references to an icon card's views: two ConstraintLayouts, a MaterialCardView, two image
 * views and a label. There is no inflate method; the protected constructor of this abstract class
 * is the only way in, so a subclass must supply every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class IconCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * cardLayout and rootLayout share a type, so their argument order alone decides which container
   * lands in which field. imageView arrives before imageIcon, and the two differ in type.
   */
  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout rootLayout, AppCompatImageView imageView,
      ImageView imageIcon, MaterialCardView cardView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }
}
