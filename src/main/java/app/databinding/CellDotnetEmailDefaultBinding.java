/*
 * Abstract holder for a card layout with two buttons, several text lines, an icon, two
 * ConstraintLayouts, a badge and the card itself, each kept in a final public field. A generated
 * subclass maps the views and passes them once through the protected constructor, and after that
 * callers use the fields directly. The class keeps no state beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Card binding with fourteen views. Many of them are MaterialTextView, so the constructor
 * arguments must keep this exact order, because a swap still compiles.
 */
public abstract class CellDotnetEmailDefaultBinding extends ViewDataBinding {
  /**
   * The seven MaterialTextView fields are title, subtitle, detailOne, detailTwo and valueOne to
   * valueThree; each is filled only from its matching constructor position.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * layout and layoutExtra are both ConstraintLayout, so they too are told apart only by position.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView detailOne;

  @NonNull
  public final MaterialTextView detailTwo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutExtra;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView valueThree;

  /**
   * The only AppCompatTextView, and it is passed last.
   */
  @NonNull
  public final AppCompatTextView badge;

  protected CellDotnetEmailDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialTextView subtitle, ConstraintLayout layout, MaterialTextView detailOne,
      MaterialTextView detailTwo, ImageView icon, ConstraintLayout layoutExtra,
      MaterialCardView cardView, MaterialTextView valueOne, MaterialTextView valueTwo,
      MaterialTextView valueThree, AppCompatTextView badge) {
    // Base initialisation comes first, and then the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The NonNull annotations are not enforced here: each argument is stored exactly as given.
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.layout = layout;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.icon = icon;
    this.layoutExtra = layoutExtra;
    this.cardView = cardView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.badge = badge;
  }
}
