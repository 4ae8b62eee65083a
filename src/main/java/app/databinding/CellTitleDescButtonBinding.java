/*
 * Abstract holder for a button, its ConstraintLayout and two text views in final public fields,
 * which a subclass assigns once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a layout with an action button above a title and subtitle.
 */
public abstract class CellTitleDescButtonBinding extends ViewDataBinding {
  /**
   * None of these fields is annotated NonNull, so each holds what the subclass passed.
   */
  public final MaterialButton actionButton;

  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The two TextViews share a type; the argument order must match the caller.
   */
  protected CellTitleDescButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout root, TextView titleText, TextView subtitleText) {
    // Base initialisation with the component, root and local field count runs before the four
    // views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
