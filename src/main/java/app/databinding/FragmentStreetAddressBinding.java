/*
 * Abstract data-binding base for the fragment_street_address layout, exposing its input fields,
 * container, text-input layout and divider as final public fields. Both inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id, and the shorter one supplies
 * DataBindingUtil's default component. It declares no variables, so it holds no state beyond the
 * view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentStreetAddressBinding extends ViewDataBinding {
  public final TextInputEditText addressLine1Input;

  public final TextInputEditText addressLine2Input;

  public final TextInputLayout addressInputLayout;

  public final TextInputEditText cityInput;

  public final LinearLayout containerLayout;

  public final TextInputEditText countryInput;

  public final View dividerView;

  public final TextInputEditText poBoxInput;

  public final TextInputEditText stateInput;

  public final TextInputEditText zipInput;

  /**
   * Subclasses pass the views in this parameter order, which differs from the field declaration
   * order; swapping two TextInputEditText arguments would compile but bind the wrong inputs.
   */
  protected FragmentStreetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextInputEditText addressLine1Input,
      TextInputEditText addressLine2Input, TextInputEditText cityInput,
      TextInputEditText stateInput, TextInputEditText zipInput, TextInputEditText countryInput,
      TextInputEditText poBoxInput, TextInputLayout addressInputLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.poBoxInput = poBoxInput;
    this.addressInputLayout = addressInputLayout;
    this.dividerView = dividerView;
  }

  public static FragmentStreetAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreetAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Passes attachToRoot through unchanged, so when it is true the inflated view is added to
    // root.
    return ViewDataBinding.<FragmentStreetAddressBinding>inflateInternal(inflater, R.layout.fragment_street_address, root, attachToRoot, bindingComponent);
  }
}
