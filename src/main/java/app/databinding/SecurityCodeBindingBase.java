/*
 * Holds the views of the fragment_add_account_part2 layout, including the included toolbar's own
 * binding, as final fields set once by a subclass constructor. The static inflate methods inflate
 * that layout and return it typed as this class. The three-argument form uses the default binding
 * component, and the deprecated form takes the component explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Second add-account step: the account number, the security code field with its hint and help
 * link, and the submit button under the shared toolbar.
 */
public abstract class SecurityCodeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView helpLink;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText securityCodeInput;

  @NonNull
  public final TextInputLayout securityCodeLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The views arrive in the order the fields are declared. toolbarBinding is a binding for an
   * included layout, not a view.
   */
  protected SecurityCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberText, TextView helpLink, LinearLayout hintContainer, TextView hintText,
      TextInputEditText securityCodeInput, TextInputLayout securityCodeLayout,
      MaterialButton submitButton, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberText = accountNumberText;
    this.helpLink = helpLink;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
    this.securityCodeInput = securityCodeInput;
    this.securityCodeLayout = securityCodeLayout;
    this.submitButton = submitButton;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static SecurityCodeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, so callers without a component
    // of their own use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecurityCodeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_account_part2 into root, attaching it only
    // when attachToRoot is true. The result is returned as this class.
    return ViewDataBinding.<SecurityCodeBindingBase>inflateInternal(inflater, R.layout.fragment_add_account_part2, root, attachToRoot, component);
  }
}
