/*
 * Declares typed fields for a cancel button, an OK button and their root layout, set once by a
 * concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  public final ConstraintLayout root;

  /**
   * No click listeners are attached here; callers must wire both buttons themselves.
   */
  protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton okButton, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.root = root;
  }
}
