/*
 * Gives typed access to R.layout.fragment_network_details_dialog: three CustomField views, a
 * horizontal scroll view, four image views, an included layout's binding, three constraint
 * layouts, three linear and two relative layouts, three buttons and thirteen text views. A
 * subclass constructor passes every view in and each is kept in a final field. The static inflate
 * methods build an instance from the layout, and no text or click handling is set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.google.android.material.button.MaterialButton;

public abstract class NetworkDetailsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout detailsRoot;

  /**
   * These three are typed as the app's CustomField rather than a platform view, so only
   * CustomField's own members are available through these fields.
   */
  @NonNull
  public final CustomField ipField;

  @NonNull
  public final CustomField subnetField;

  @NonNull
  public final CustomField gatewayField;

  /**
   * A HorizontalScrollView scrolls its single child sideways when that child is wider than the
   * scroll view.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * This is a nested binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding includedHeader;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final ConstraintLayout footerRoot;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final MaterialButton actionOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final MaterialButton actionTwo;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final MaterialButton actionThree;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final TextView hintThree;

  @NonNull
  public final TextView hintFour;

  @NonNull
  public final TextView hintFive;

  /**
   * Arguments bind by position. With thirteen TextView, four ImageView, three CustomField, three
   * ConstraintLayout, three LinearLayout and three MaterialButton parameters sharing types, an
   * argument passed in the wrong place compiles and quietly ties a field to another view.
   */
  protected NetworkDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentRoot, ConstraintLayout detailsRoot, CustomField ipField,
      CustomField subnetField, CustomField gatewayField, HorizontalScrollView tabScroll,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ToolbarBinding includedHeader, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, ConstraintLayout footerRoot, RelativeLayout leftPanel,
      RelativeLayout rightPanel, TextView labelOne, MaterialButton actionOne, TextView labelTwo,
      MaterialButton actionTwo, TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView valueFour, TextView valueFive, TextView valueSix, MaterialButton actionThree,
      TextView hintOne, TextView hintTwo, TextView hintThree, TextView hintFour, TextView hintFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.detailsRoot = detailsRoot;
    this.ipField = ipField;
    this.subnetField = subnetField;
    this.gatewayField = gatewayField;
    this.tabScroll = tabScroll;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.includedHeader = includedHeader;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.footerRoot = footerRoot;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.labelOne = labelOne;
    this.actionOne = actionOne;
    this.labelTwo = labelTwo;
    this.actionTwo = actionTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.actionThree = actionThree;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.hintThree = hintThree;
    this.hintFour = hintFour;
    this.hintFive = hintFive;
  }

  @NonNull
  public static NetworkDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout into root's layout parameters and, when attachToRoot is true and
    // root is non-null, adds it to root. The cast fails if the mapper's binding for this id is not
    // a NetworkDetailsDialogBinding.
    return (NetworkDetailsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_details_dialog, root, attachToRoot, component);
  }
}
