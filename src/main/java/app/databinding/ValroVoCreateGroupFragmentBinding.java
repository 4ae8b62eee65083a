/*
 * Gives typed access to the views of R.layout.fragment_valrovo_create_group: a ConstraintLayout
 * container, a nested ToolbarBinding, a scroll view with a LinearLayout, a TextInputLayout, an
 * email TextInputEditText, a TextView and a button. inflate supplies the default binding component
 * to inflateWithComponent. That method inflates through ViewDataBinding.inflateInternal and casts
 * the result to this abstract type. The subclass sets every field once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ValroVoCreateGroupFragmentBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout container;

  public final TextInputEditText emailInput;

  /**
   * A ToolbarBinding object rather than a view, so its views are reached through it.
   */
  public final ToolbarBinding headerLayout;

  public final LinearLayout linearLayout;

  public final NestedScrollView scrollView;

  public final TextInputLayout inputLayout;

  public final TextView textView;

  /**
   * Stores the eight arguments in their fields after ViewDataBinding has taken the component, root
   * and local field count.
   */
  protected ValroVoCreateGroupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ConstraintLayout container,
      TextInputEditText emailInput, ToolbarBinding headerLayout, LinearLayout linearLayout,
      NestedScrollView scrollView, TextInputLayout inputLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.emailInput = emailInput;
    this.headerLayout = headerLayout;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  /**
   * getDefaultComponent returns null unless a default was set. attachToRoot true adds the view to
   * root, and a null root needs false.
   */
  public static ValroVoCreateGroupFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for R.layout.fragment_valrovo_create_group; the cast
   * throws ClassCastException if the returned binding is another type.
   */
  @Deprecated
  public static ValroVoCreateGroupFragmentBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ValroVoCreateGroupFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_valrovo_create_group, root, attachToRoot, component);
  }
}
