/*
 * Holds typed references to the views of a detail card: a MaterialCardView, two ConstraintLayouts,
 * start and end icons, an image, two TextViews, two MaterialTextViews and a plain View field named
 * view. The class has no inflate method, so instances come only from subclasses through the
 * protected constructor, which stores each view it is handed.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView linkCardView;

  @NonNull
  public final TextView recyclerTitle;

  @NonNull
  public final TextView recyclerViews;

  @NonNull
  public final MaterialTextView rightTextView;

  @NonNull
  public final MaterialTextView rightTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view;

  /**
   * rootLayout comes second and iconEnd comes before iconStart, unlike the field order. iconEnd
   * and iconStart share a type, as do rightTextView and rightTitle, so their arguments must arrive
   * in exactly this order or the views are bound crosswise.
   */
  protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, AppCompatImageView iconEnd,
      AppCompatImageView iconStart, ImageView imageView, MaterialCardView linkCardView,
      TextView recyclerTitle, TextView recyclerViews, MaterialTextView rightTextView,
      MaterialTextView rightTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.imageView = imageView;
    this.linkCardView = linkCardView;
    this.recyclerTitle = recyclerTitle;
    this.recyclerViews = recyclerViews;
    this.rightTextView = rightTextView;
    this.rightTitle = rightTitle;
    this.rootLayout = rootLayout;
    this.view = view;
  }
}
