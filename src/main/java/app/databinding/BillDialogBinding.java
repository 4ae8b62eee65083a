/*
 * Holds typed references to the views of a bill bottom-dialog layout and inflates that layout.
 * inflate supplies the default binding component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, then casts the result to
 * this type. A concrete subclass fills the four view fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class BillDialogBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  protected BillDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * There is no parent parameter, so the returned root is never attached to anything and the
   * caller must place it.
   */
  public static BillDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static BillDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object bcomponent) {
    return (BillDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_dialog_view_bill, null, false, bcomponent);
  }
}
