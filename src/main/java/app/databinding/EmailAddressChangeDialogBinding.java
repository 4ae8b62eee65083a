/*
 * Gives typed access to the views of R.layout.dialog_email_address_change: app bar, collapsing
 * toolbar, toolbar, scroll view, a form LinearLayout, two email input fields with two
 * TextInputLayouts, several text views, a divider, and submit and cancel buttons. inflate passes
 * the default binding component to inflateWithComponent. That method inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this abstract type. The concrete
 * subclass sets every public final field once in the constructor, and callers read and listen to
 * the views through those fields.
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

public abstract class EmailAddressChangeDialogBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton cancelButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout container;

  public final View divider;

  /**
   * emailInput and confirmEmailInput are both TextInputEditText, and emailLayout and
   * confirmEmailLayout are both TextInputLayout. Code reading or marking the fields must use the
   * matching pair, since the types do not tell them apart.
   */
  public final TextInputEditText emailInput;

  public final TextInputEditText confirmEmailInput;

  public final LinearLayout formLayout;

  public final TextView messageText;

  public final NestedScrollView scrollView;

  public final TextInputLayout emailLayout;

  public final TextInputLayout confirmEmailLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialButton submitButton;

  public final TextView footerText;

  public final TextView footerLink;

  public final Toolbar toolbar;

  /**
   * Eighteen views follow the three ViewDataBinding arguments in field order. Five TextViews, two
   * MaterialButtons and two pairs of input types share types, so only the argument order decides
   * which view lands in which field.
   */
  protected EmailAddressChangeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MaterialButton cancelButton,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container, View divider,
      TextInputEditText emailInput, TextInputEditText confirmEmailInput, LinearLayout formLayout,
      TextView messageText, NestedScrollView scrollView, TextInputLayout emailLayout,
      TextInputLayout confirmEmailLayout, TextView titleText, TextView subtitleText,
      MaterialButton submitButton, TextView footerText, TextView footerLink, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.divider = divider;
    this.emailInput = emailInput;
    this.confirmEmailInput = confirmEmailInput;
    this.formLayout = formLayout;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.emailLayout = emailLayout;
    this.confirmEmailLayout = confirmEmailLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.footerLink = footerLink;
    this.toolbar = toolbar;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), null unless the app has set one. attachToRoot true
   * adds the inflated view to root; with a null root it must be false.
   */
  public static EmailAddressChangeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_email_address_change. The cast throws ClassCastException if
   * inflateInternal returns a binding of another type.
   */
  @Deprecated
  public static EmailAddressChangeDialogBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EmailAddressChangeDialogBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_email_address_change, root, attachToRoot, component);
  }
}
