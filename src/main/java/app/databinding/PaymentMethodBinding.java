/*
 * Exposes the root layout, action button and title of the item_el_payment_methods layout as final
 * fields, with inflate as the way to build an instance.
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

public abstract class PaymentMethodBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  public final MaterialTextView titleText;

  /**
   * Only stores the three views it is handed; a null argument leaves that field null.
   */
  protected PaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      MaterialButton actionButton, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public static PaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_el_payment_methods; with attachToRoot false the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_el_payment_methods, root, attachToRoot, component);
  }
}
