/*
 * Declares typed references to the views of the fragment_success_retrieve_account layout, plus the
 * static methods that inflate it. Both inflate overloads lead to inflateInternal with that
 * resource, which inflates the view and builds its binding, returned as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class SuccessRetrieveAccountBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final LinearLayout contentLayout;

  public final MaterialButton secondaryButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descText;

  /**
   * A subclass must pass its views in this parameter order; the two MaterialButtons and three
   * TextViews share types, so swapping them would still compile.
   */
  protected SuccessRetrieveAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton primaryButton, LinearLayout contentLayout,
      MaterialButton secondaryButton, ImageView iconImage, TextView titleText,
      TextView subtitleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
  }

  public static SuccessRetrieveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessRetrieveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SuccessRetrieveAccountBinding>inflateInternal(inflater, R.layout.fragment_success_retrieve_account, root, attachToRoot, component);
  }
}
