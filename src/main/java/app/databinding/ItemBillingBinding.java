/*
 * Abstract binding for a billing item with a title and a subtitle text view and two Integer
 * values. Subclasses implement the four setters, and the static inflate methods build an instance
 * from the item_billing layout through the binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class ItemBillingBinding extends ViewDataBinding {
  /**
   * Nullable Integer, so a value can be left unset rather than zero.
   */
  protected Integer mFirstValue;

  protected String mSubtitleText;

  protected Integer mSecondValue;

  protected String mTitleText;

  public final TextView subtitleView;

  public final TextView titleView;

  protected ItemBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  protected String titleText;

  protected String subtitleText;

  protected Integer firstValue;

  protected Integer secondValue;

  /**
   * Each setter is abstract, so the subclass decides how and when the value reaches the views.
   */
  public abstract void setFirstValue(Integer firstValue);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setSecondValue(Integer secondValue);

  public abstract void setTitleText(String titleText);

  public static ItemBillingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates item_billing, attaches it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_billing, root, attachToRoot, component);
  }
}
