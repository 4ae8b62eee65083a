/*
 * Wraps a list-item layout for returning equipment on a closed account, with title, subtitle and
 * detail texts and one action button inside a ConstraintLayout. Inflation goes from the static
 * inflate overloads through ViewDataBinding.inflateInternal, using the resource
 * item_closed_account_return_equipment. The generated subclass fills the public final view fields
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemClosedAccountReturnEquipmentBinding extends ViewDataBinding {
  /**
   * Stores each located view once; the order of the arguments matches the order of the fields that
   * follow.
   */
  protected ItemClosedAccountReturnEquipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, MaterialTextView titleText,
      MaterialButton actionButton, MaterialTextView subtitleText, MaterialTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public final ConstraintLayout constraintLayout;

  public final MaterialTextView titleText;

  public final MaterialButton actionButton;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  /**
   * Supplies the default binding component; use this overload when inflating an item for an
   * adapter.
   */
  public static ItemClosedAccountReturnEquipmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClosedAccountReturnEquipmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is usually false for list items, since the list container adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_closed_account_return_equipment, root, attachToRoot, component);
  }
}
