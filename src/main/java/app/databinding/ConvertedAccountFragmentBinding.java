/*
 * Gives typed access to the views of R.layout.fragment_converted_account: app bar, collapsing
 * toolbar, toolbar, scroll view, title and two labels, an action button, and two nested
 * TwoLineTextBinding objects. inflate supplies the default binding component to
 * inflateWithComponent. That method inflates through ViewDataBinding.inflateInternal and casts the
 * result to this abstract type. The returned subclass fills every field once through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ConvertedAccountFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout container;

  public final TextView titleText;

  /**
   * A TwoLineTextBinding rather than a view, so its child views are reached through this object.
   * firstCard and secondCard are separate instances, and code must pick the right one to change
   * the first or second card.
   */
  public final TwoLineTextBinding firstCard;

  public final TwoLineTextBinding secondCard;

  public final NestedScrollView scrollView;

  public final MaterialButton actionButton;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final Toolbar toolbar;

  /**
   * Arguments fill fields in declaration order. titleText, labelOne and labelTwo are all TextView,
   * so swapping two of them still compiles but points the fields at the wrong views.
   */
  protected ConvertedAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container, TextView titleText,
      TwoLineTextBinding firstCard, TwoLineTextBinding secondCard, NestedScrollView scrollView,
      MaterialButton actionButton, TextView labelOne, TextView labelTwo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.toolbar = toolbar;
  }

  /**
   * The component comes from DataBindingUtil.getDefaultComponent(), null unless the app set one.
   * With attachToRoot true the view is added to root; a null root needs attachToRoot false.
   */
  public static ConvertedAccountFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on inflateInternal returning a binding of this type for
   * R.layout.fragment_converted_account.
   */
  @Deprecated
  public static ConvertedAccountFragmentBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ConvertedAccountFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_converted_account, root, attachToRoot, component);
  }
}
