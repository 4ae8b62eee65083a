/*
 * Gives typed access to the views of R.layout.fragment_self_install_personalize_wifi. A subclass
 * constructor receives the views and stores them in final fields, and the static inflate methods
 * create an instance by inflating that layout through ViewDataBinding.inflateInternal. Callers
 * read the input, dropdown, text and button fields directly; the class itself sets no text,
 * listeners or state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public abstract class BelreNiaWifiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout formRoot;

  @NonNull
  public final TextInputEditText ssidInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final AutoCompleteTextView securityDropdown;

  @NonNull
  public final TextInputLayout ssidLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout securityLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order must match the order in which a subclass passes its arguments. Several
   * parameters share a type (three TextInputEditText, four TextInputLayout, five TextView), so
   * swapping two of them still compiles but ties each field to the wrong view.
   */
  protected BelreNiaWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, ConstraintLayout formRoot, TextInputEditText ssidInput,
      TextInputEditText passwordInput, TextInputEditText confirmInput, MaterialButton nextButton,
      LinearLayout inputContainer, NestedScrollView formScroll,
      AutoCompleteTextView securityDropdown, TextInputLayout ssidLayout,
      TextInputLayout passwordLayout, TextInputLayout confirmLayout,
      TextInputLayout securityLayout, TextView titleText, TextView subtitleText, TextView hintText,
      LinearLayout footerContainer, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.formRoot = formRoot;
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.nextButton = nextButton;
    this.inputContainer = inputContainer;
    this.formScroll = formScroll;
    this.securityDropdown = securityDropdown;
    this.ssidLayout = ssidLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.securityLayout = securityLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerContainer = footerContainer;
    this.statusText = statusText;
  }

  /**
   * Convenience overload that passes whatever DataBindingUtil currently holds as its default
   * component, which is null unless the app installed one.
   */
  @NonNull
  public static BelreNiaWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelreNiaWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters. The cast relies on the data binding mapper returning a
    // subclass of this type for that layout id, and throws ClassCastException otherwise.
    return (BelreNiaWifiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_personalize_wifi, root, attachToRoot, component);
  }
}
