/*
 * Gives typed access to the views of R.layout.fragment_shipment_details: app bar, collapsing
 * toolbar, toolbar, scroll view, a divider, four LinearLayouts, a title, fourteen TextViews named
 * textA to textN, and two MaterialButtons. inflate passes the default binding component to
 * inflateWithComponent. That method inflates the layout through ViewDataBinding.inflateInternal
 * and casts the result to this abstract type. The concrete subclass fills each public final field
 * once through the protected constructor, so callers fill the text views and attach button
 * listeners through these fixed references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ShipmentDetailsFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout container;

  public final View divider;

  public final TextView titleText;

  public final LinearLayout layoutA;

  public final LinearLayout layoutB;

  public final LinearLayout layoutC;

  public final NestedScrollView scrollView;

  /**
   * textA to textN are fourteen plain TextViews told apart only by letter. Which one shows which
   * value is fixed by the argument order the subclass uses, not by type.
   */
  public final TextView textA;

  public final TextView textB;

  public final MaterialButton actionButton;

  public final TextView textC;

  public final TextView textD;

  public final TextView textE;

  public final TextView textF;

  public final TextView textG;

  public final TextView textH;

  public final TextView textI;

  public final TextView textJ;

  public final TextView textK;

  public final TextView textL;

  public final TextView textM;

  public final TextView textN;

  public final Toolbar toolbar;

  public final MaterialButton secondButton;

  public final LinearLayout footerLayout;

  /**
   * Twenty-eight views follow the three ViewDataBinding arguments in field order. With fifteen
   * TextViews, five LinearLayouts and two MaterialButtons sharing types, a reordered argument list
   * would still compile and silently bind wrong views.
   */
  protected ShipmentDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout headerLayout,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container, View divider,
      TextView titleText, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC,
      NestedScrollView scrollView, TextView textA, TextView textB, MaterialButton actionButton,
      TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH,
      TextView textI, TextView textJ, TextView textK, TextView textL, TextView textM, TextView textN,
      Toolbar toolbar, MaterialButton secondButton, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.scrollView = scrollView;
    this.textA = textA;
    this.textB = textB;
    this.actionButton = actionButton;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.textN = textN;
    this.toolbar = toolbar;
    this.secondButton = secondButton;
    this.footerLayout = footerLayout;
  }

  /**
   * DataBindingUtil.getDefaultComponent() is null unless the app set a default component.
   * attachToRoot true adds the inflated view to root, and a null root needs attachToRoot false.
   */
  public static ShipmentDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout is named with the fully qualified R class. The cast holds only if inflateInternal
   * returns this type for that layout.
   */
  @Deprecated
  public static ShipmentDetailsFragmentBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ShipmentDetailsFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        com.galnodex.ctl_droid_wrap.R.layout.fragment_shipment_details, root, attachToRoot,
        component);
  }
}
