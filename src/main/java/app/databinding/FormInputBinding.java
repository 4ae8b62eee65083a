/*
 * Holds references to a form's views: three TextInputEditText inputs, three TextInputLayouts,
 * three labels, a submit button, a divider, a LinearLayout, a NestedScrollView, a container and a
 * header typed ToolbarBinding. The class is abstract and declares no inflate. A subclass therefore
 * passes all fifteen references to the protected constructor, which assigns them to final fields
 * in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The divider is typed as a plain View, so only View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText inputFirst;

  @NonNull
  public final TextInputEditText inputSecond;

  @NonNull
  public final TextInputEditText inputThird;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * TextInputLayout provides setError and setHint for showing validation messages and hints beside
   * its field.
   */
  @NonNull
  public final TextInputLayout layoutFirst;

  @NonNull
  public final TextInputLayout layoutSecond;

  @NonNull
  public final TextInputLayout layoutThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout container, View divider,
      TextInputEditText inputFirst, TextInputEditText inputSecond, TextInputEditText inputThird,
      ToolbarBinding header, LinearLayout formLayout, NestedScrollView scrollView,
      TextInputLayout layoutFirst, TextInputLayout layoutSecond, TextInputLayout layoutThird,
      TextView labelFirst, TextView labelSecond, TextView labelThird) {
    // Java requires the base-class call first. The NonNull fields are then filled from the
    // arguments without any checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.container = container;
    this.divider = divider;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.header = header;
    this.formLayout = formLayout;
    this.scrollView = scrollView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }
}
