/*
 * Gives typed access to the views of the username change dialog layout and inflates it. The layout
 * has a collapsing app bar and toolbar, a scrollable form with a text input and helper and error
 * texts, and save and cancel buttons. inflate supplies the default DataBindingComponent and
 * delegates to inflateWithComponent, which calls inflateInternal with
 * R.layout.dialog_username_change and casts the result to this type. A concrete subclass sets
 * every field once in the protected constructor, and this class adds no listeners or input checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class UsernameChangeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton saveButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout root;

  public final TextInputEditText usernameInput;

  public final LinearLayout buttonsLayout;

  public final TextView helperText;

  public final NestedScrollView scrollView;

  public final TextInputLayout usernameLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final MaterialButton cancelButton;

  public final TextView errorText;

  public final TextView footerText;

  public final Toolbar toolbar;

  /**
   * Takes fifteen views; the argument order must match what the concrete subclass passes, because
   * many share the TextView type and a swap would still compile.
   */
  protected UsernameChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton saveButton, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout root, TextInputEditText usernameInput, LinearLayout buttonsLayout,
      TextView helperText, NestedScrollView scrollView, TextInputLayout usernameLayout,
      TextView titleText, TextView descriptionText, MaterialButton cancelButton, TextView errorText,
      TextView footerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.saveButton = saveButton;
    this.collapsingToolbar = collapsingToolbar;
    this.root = root;
    this.usernameInput = usernameInput;
    this.buttonsLayout = buttonsLayout;
    this.helperText = helperText;
    this.scrollView = scrollView;
    this.usernameLayout = usernameLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.cancelButton = cancelButton;
    this.errorText = errorText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  public static UsernameChangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters for the returned view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static UsernameChangeBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bcomponent) {
    // The fixed layout id decides which binding inflateInternal builds, and a layout whose binding
    // is not a subclass of this type makes the cast throw ClassCastException.
    return (UsernameChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_username_change, root, attachToRoot, bcomponent);
  }
}
