/*
 * Holds a checkbox, a label and their container in final fields. Because the class is abstract
 * with no inflate, a subclass passes the three views to the protected constructor, which stores
 * them once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, ConstraintLayout container, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.label = label;
  }
}
