/*
 * Abstract binding that exposes the views of a user account information item: a root and a details
 * ConstraintLayout, five CustomField views, four MaterialTextView labels and an auto-pay switch.
 * The constructor only stores the views it is given, and a subclass supplies them in parameter
 * order. The static inflate methods build an instance from the item_el_user_account_information
 * layout through the binding runtime, using the default component unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemElUserAccountInformationBinding extends ViewDataBinding {
  public final SwitchCompat autoPayToggle;

  public final CustomField fifthField;

  public final MaterialTextView firstText;

  public final CustomField fourthField;

  public final MaterialTextView fourthText;

  public final CustomField secondField;

  public final MaterialTextView secondText;

  public final CustomField thirdField;

  public final MaterialTextView thirdText;

  public final ConstraintLayout detailsLayout;

  public final ConstraintLayout rootLayout;

  public final CustomField firstField;

  /**
   * The parameter order differs from the order of the field assignments below, so a caller must
   * match views by parameter position and not by the order in which the fields are declared.
   */
  protected ItemElUserAccountInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CustomField firstField,
      CustomField secondField, CustomField thirdField, CustomField fourthField,
      CustomField fifthField, ConstraintLayout detailsLayout, SwitchCompat autoPayToggle,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText) {
    // The superclass keeps the component, root and local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPayToggle = autoPayToggle;
    this.fifthField = fifthField;
    this.firstText = firstText;
    this.fourthField = fourthField;
    this.fourthText = fourthText;
    this.secondField = secondField;
    this.secondText = secondText;
    this.thirdField = thirdField;
    this.thirdText = thirdText;
    this.detailsLayout = detailsLayout;
    this.rootLayout = rootLayout;
    this.firstField = firstField;
  }

  public static ItemElUserAccountInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElUserAccountInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding the runtime creates for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_el_user_account_information, root, attachToRoot, component);
  }
}
