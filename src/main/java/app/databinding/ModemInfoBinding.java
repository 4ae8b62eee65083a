/*
 * Abstract binding for R.layout.fragment_modem_info that exposes the screen's views as public
 * final fields: buttons, a stack of ConstraintLayout sections, six dividers, a Flow helper, label
 * and value texts, and two of the app's own views, SupportArticles and CustomMenu. inflate with
 * three arguments supplies the default binding component to the deprecated four-argument form,
 * which inflates through ViewDataBinding.inflateInternal. The concrete binding it returns passes
 * every located view to the protected constructor, which only stores them. headerInclude is a
 * nested ToolbarBinding, so the toolbar's views are reached through it rather than through fields
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.galnodex.ctl_droid_wrap.customView.SupportArticles;
import com.google.android.material.button.MaterialButton;

public abstract class ModemInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton2;

  /**
   * Declared second, but in the constructor its parameter comes after valueText4, not after
   * actionButton2; callers must follow the parameter list, not this field order.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConstraintLayout modemInfoLayout;

  @NonNull
  public final ConstraintLayout modemStatusLayout;

  @NonNull
  public final ConstraintLayout modemDetailsLayout;

  @NonNull
  public final ConstraintLayout wifiLayout;

  @NonNull
  public final ConstraintLayout ethernetLayout;

  @NonNull
  public final ConstraintLayout ipLayout;

  @NonNull
  public final ConstraintLayout macLayout;

  @NonNull
  public final ConstraintLayout uptimeLayout;

  @NonNull
  public final ConstraintLayout resetLayout;

  /**
   * SupportArticles and CustomMenu are the app's own view classes, stored like the plain widgets;
   * any setup they need is done by the caller.
   */
  @NonNull
  public final SupportArticles supportArticles;

  @NonNull
  public final CustomMenu customMenu;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references within its parent;
   * holding it here lets its references or settings be changed at run time.
   */
  @NonNull
  public final Flow infoFlow;

  /**
   * Nested binding of an included layout, not a View; the toolbar's own views are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarBinding headerInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  /**
   * Parameter order differs from field declaration order only for retryButton; each assignment is
   * by name, so every field still receives its own view.
   */
  protected ModemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton2, ConstraintLayout modemInfoLayout,
      ConstraintLayout modemStatusLayout, ConstraintLayout modemDetailsLayout,
      ConstraintLayout wifiLayout, ConstraintLayout ethernetLayout, ConstraintLayout ipLayout,
      ConstraintLayout macLayout, ConstraintLayout uptimeLayout, ConstraintLayout resetLayout,
      SupportArticles supportArticles, CustomMenu customMenu, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6, Flow infoFlow,
      ToolbarBinding headerInclude, NestedScrollView scrollView, TextView titleText,
      TextView subtitleText, TextView valueText1, TextView valueText2, TextView valueText3,
      TextView valueText4, MaterialButton retryButton, TextView labelText1, TextView labelText2,
      TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
      TextView labelText7, TextView labelText8) {
    // Forwards component, root and local field count to ViewDataBinding before the final fields
    // are set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton2 = actionButton2;
    this.retryButton = retryButton;
    this.modemInfoLayout = modemInfoLayout;
    this.modemStatusLayout = modemStatusLayout;
    this.modemDetailsLayout = modemDetailsLayout;
    this.wifiLayout = wifiLayout;
    this.ethernetLayout = ethernetLayout;
    this.ipLayout = ipLayout;
    this.macLayout = macLayout;
    this.uptimeLayout = uptimeLayout;
    this.resetLayout = resetLayout;
    this.supportArticles = supportArticles;
    this.customMenu = customMenu;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.infoFlow = infoFlow;
    this.headerInclude = headerInclude;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
  }

  /**
   * Convenience overload that supplies the default binding component from
   * androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ModemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ModemInfoBinding at this return; the layout id fixed here decides
    // which views the binding holds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modem_info, root, attachToRoot, component);
  }
}
