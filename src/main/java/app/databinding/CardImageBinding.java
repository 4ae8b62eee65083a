/*
 * Holds typed references to the views of a card layout: two ConstraintLayouts, a MaterialCardView,
 * an ImageView, an AppCompatImageView and two text views. It has no inflate method, so a subclass
 * built by the data binding library fills the fields once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView logoImage;

  public final AppCompatImageView iconImage;

  public final MaterialCardView card;

  public final ConstraintLayout content;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The ConstraintLayout parameter named root is stored as a field, while _root goes to
   * ViewDataBinding as the binding's root view. So getRoot() returns _root, whatever the field
   * holds.
   */
  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView logoImage, AppCompatImageView iconImage,
      MaterialCardView card, ConstraintLayout content, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.card = card;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
