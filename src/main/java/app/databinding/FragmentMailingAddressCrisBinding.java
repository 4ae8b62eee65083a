/*
 * Abstract binding for the CRIS mailing address form that stores nine views passed by a subclass
 * and exposes each one under two names. The constructor fills the primary fields and then copies
 * the same references into the alias fields, so both names always point at one view object. The
 * static inflate methods inflate fragment_mailing_address_cris, and the short form adds the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the form for a mailing address, with fields for name, address, city, state and ZIP plus a
 * switch for using the service address.
 */
public abstract class FragmentMailingAddressCrisBinding extends ViewDataBinding {
  /**
   * The same object is stored in addressLayout.
   */
  @NonNull
  public final TextInputLayout addressTextLayout;

  @NonNull
  public final TextInputEditText editAddress;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final TextInputEditText editZipCode;

  /**
   * Also stored as iconView.
   */
  @NonNull
  public final ImageView iconBilling;

  @NonNull
  public final SwitchCompat sameAsServiceAddressSwitch;

  /**
   * The same plain View is exposed as divider.
   */
  @NonNull
  public final View view;

  /** The same views under the names the mailing address (CRIS) form uses: address lines, city, state, zip. */
  public final TextInputEditText firstNameInput;

  /**
   * Holds the same view as editAddress.
   */
  public final TextInputEditText lastNameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText addressInput;

  /**
   * Holds the same view as editZipCode.
   */
  public final TextInputEditText phoneInput;

  public final TextInputLayout addressLayout;

  public final SwitchCompat mailingSwitch;

  public final ImageView iconView;

  public final View divider;


  /**
   * Five parameters are TextInputEditText and follow a different order from the fields, so a
   * misplaced argument compiles but binds the wrong input.
   */
  protected FragmentMailingAddressCrisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editAddress, TextInputEditText editCity, TextInputEditText editState,
      TextInputEditText editZipCode, ImageView iconBilling, TextInputEditText editFirstName,
      SwitchCompat sameAsServiceAddressSwitch, TextInputLayout addressTextLayout, View view) {
    // The field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextLayout = addressTextLayout;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editFirstName = editFirstName;
    this.editState = editState;
    this.editZipCode = editZipCode;
    this.iconBilling = iconBilling;
    this.sameAsServiceAddressSwitch = sameAsServiceAddressSwitch;
    this.view = view;
    // The aliases copy references only. Each final alias shares its view with one primary field;
    // for example, emailInput and editCity are the same TextInputEditText, so text set through one
    // name shows under the other.
    this.firstNameInput = editFirstName;
    this.lastNameInput = editAddress;
    this.emailInput = editCity;
    this.addressInput = editState;
    this.phoneInput = editZipCode;
    this.addressLayout = addressTextLayout;
    this.mailingSwitch = sameAsServiceAddressSwitch;
    this.iconView = iconBilling;
    this.divider = view;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMailingAddressCrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever inflateInternal builds for the layout, typed by the declared return type.
   */
  @Deprecated
  @NonNull
  public static FragmentMailingAddressCrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout fragment_mailing_address_cris has to be the one behind this binding.
    return inflateInternal(inflater, R.layout.fragment_mailing_address_cris, parent, attachToParent, component);
  }
}
