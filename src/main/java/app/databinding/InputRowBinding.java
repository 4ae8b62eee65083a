/*
 * Keeps references to a container, a LinearLayout row, a TextInputEditText, a TextInputLayout, a
 * label and a button. The class is abstract with no inflate. A subclass builds it by passing these
 * six views to the protected constructor, which stores them unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView label;

  protected InputRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextInputEditText input, TextInputLayout inputLayout,
      LinearLayout row, MaterialButton button, TextView label) {
    // The root and local field count go to ViewDataBinding before the six fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.input = input;
    this.inputLayout = inputLayout;
    this.row = row;
    this.button = button;
    this.label = label;
  }
}
