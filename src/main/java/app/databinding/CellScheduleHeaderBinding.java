/*
 * Abstract holder for a row's checkbox, divider, container and three text views, each stored once
 * in a final public field by a subclass through the protected constructor. Callers then reach the
 * views through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a checkbox list row with a divider and three text lines.
 */
public abstract class CellScheduleHeaderBinding extends ViewDataBinding {
  /**
   * These fields have no NonNull annotation, so each holds exactly what the subclass passes, null
   * included.
   */
  public final MaterialCheckBox checkBox;

  /**
   * Typed as plain View, so any view type may be passed as the divider.
   */
  public final View divider;

  public final ConstraintLayout root;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  /**
   * The three text arguments share a type, so their order decides which view each field holds.
   */
  protected CellScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, View divider, ConstraintLayout root, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView detailText) {
    // The binding component, root and local field count go unchanged to ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
