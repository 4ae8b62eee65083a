/*
 * Holds the card, two buttons, Flow helper and three text views of a phone item as final fields. A
 * subclass constructor fills them once, passing them after the binding component, root and local
 * field count. The class adds no behaviour beyond storing those references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for a card with a title, subtitle and description and two buttons laid out by a
 * Flow helper.
 */
public abstract class ItemPhoneBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final MaterialButton primaryButton;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references, rather than showing
   * content of its own.
   */
  public final Flow flow;

  public final MaterialButton secondaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  protected ItemPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialButton primaryButton, Flow flow,
      MaterialButton secondaryButton, TextView titleText, TextView subtitleText,
      TextView descriptionText) {
    // Subclasses give views in this exact order, and the parameters are matched by position only.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so the views are fixed for the life of the binding.
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.flow = flow;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }
}
