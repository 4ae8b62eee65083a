/*
 * Gives direct access to an item's root layout, a constraint Group, an icon and four
 * MaterialTextViews. A subclass constructor sets them all once, and they stay exposed as final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemStatusBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so hiding groupContent hides its members together.
   */
  public final Group groupContent;

  public final AppCompatImageView iconImage;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  public final MaterialTextView footerText;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group groupContent, AppCompatImageView iconImage,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.groupContent = groupContent;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
