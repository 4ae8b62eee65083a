/*
 * Holds direct references to a layout's root ConstraintLayout and its MaterialButton. A concrete
 * subclass's constructor hands them in once, and they stay exposed as final fields for callers.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }
}
