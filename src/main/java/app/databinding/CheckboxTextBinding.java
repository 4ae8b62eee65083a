/*
 * Holds typed references to a MaterialCheckBox, its ConstraintLayout container and a
 * MaterialTextView. A subclass sets them once through the constructor; there is no inflate method
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckboxTextBinding extends ViewDataBinding {
  public final MaterialCheckBox checkBox;

  public final ConstraintLayout container;

  public final MaterialTextView textView;

  /**
   * Each view is stored unchanged in the field of the same name, after ViewDataBinding has taken
   * the component, root and local field count.
   */
  protected CheckboxTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, ConstraintLayout container, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.textView = textView;
  }
}
