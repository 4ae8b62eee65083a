/*
 * Declares twelve final view fields for an equipment card: two buttons, two constraint sections,
 * two images, a linear layout, three texts and a divider. They are assigned once in the protected
 * constructor. The class adds no binding logic and no inflate method, so a subclass supplies both
 * the views and the ViewDataBinding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for a card with two buttons; it only holds view references for subclasses.
 */
public abstract class LayoutMyservicesEquipmentBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialCardView cardView;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutBottom;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final LinearLayout linearLayout;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  /**
   * viewDivider is typed as a plain View, so any view class can be passed for it without a cast.
   */
  public final View viewDivider;

  /**
   * Subclasses must pass the views in this parameter order; two views of the same type swapped
   * here would compile but point at the wrong views.
   */
  protected LayoutMyservicesEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView cardView,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ImageView imageFirst,
      ImageView imageSecond, LinearLayout linearLayout, TextView textFirst, TextView textSecond,
      TextView textThird, View viewDivider) {
    // The component, root and field count go to ViewDataBinding first, and the twelve assignments
    // then follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearLayout = linearLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.viewDivider = viewDivider;
  }
}
