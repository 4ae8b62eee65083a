/*
 * References the views of the first and last name change dialog: a scrolling content area with a
 * text input and its layout, a message, a positive button, and a toolbar held as a nested
 * ToolbarBinding. inflate loads R.layout.dialog_firstname_lastname_change. The constructor stores
 * each view and also copies three of them into alias fields, so saveButton, inputField and
 * headerBinding are the same objects as positiveButton, editText and nameChangeToolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NameChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView messageText;

  /**
   * A nested binding, not a view: the toolbar's widgets are reached through ToolbarBinding's own
   * fields, and headerBinding points at this same object.
   */
  @NonNull
  public final ToolbarBinding nameChangeToolbar;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /** The same views under the names the first/last name dialog uses. */
  public final MaterialButton saveButton;

  public final TextInputEditText inputField;

  public final ToolbarBinding headerBinding;

  /**
   * The parameters follow neither the field order nor the layout nesting: positiveButton comes
   * first, and inputLayout and messageText come last. Each field, alias or not, is set straight
   * from a parameter, so the order of the assignments below has no effect on the result.
   */
  protected NameChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, ConstraintLayout rootLayout, TextInputEditText editText,
      ToolbarBinding nameChangeToolbar, LinearLayout contentView, NestedScrollView scrollView,
      TextInputLayout inputLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.nameChangeToolbar = nameChangeToolbar;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.saveButton = positiveButton;
    this.inputField = editText;
    this.headerBinding = nameChangeToolbar;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static NameChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_firstname_lastname_change, parent, attachToParent, component);
  }
}
