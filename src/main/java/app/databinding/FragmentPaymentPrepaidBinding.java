/*
 * Exposes the views of the fragment_payment_prepaid layout: a collapsing app bar with toolbar, a
 * content area of seven text views bounded by a barrier, a WebView, and a nested layout bound
 * through ThreeTextLayoutBinding. Inflation runs from the static inflate methods through
 * ViewDataBinding.inflateInternal into a generated subclass. That subclass calls the protected
 * constructor, which fills every public final field once. The included layout gets its own binding
 * object, so its views are reached through includedLayout and not through fields here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentPaymentPrepaidBinding extends ViewDataBinding {
  /**
   * Takes the parent binding component, the root view and the count of locally observed fields,
   * then stores each located view in order; all arguments come from the generated subclass.
   */
  protected FragmentPaymentPrepaidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Barrier barrier,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout constraintLayout,
      ThreeTextLayoutBinding includedLayout, ConstraintLayout contentLayout, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.includedLayout = includedLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public final AppBarLayout appBarLayout;

  public final Barrier barrier;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout constraintLayout;

  /**
   * A child binding for the included layout; its views and any pending bindings belong to that
   * object, not to this one.
   */
  public final ThreeTextLayoutBinding includedLayout;

  public final ConstraintLayout contentLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * Convenience overload that supplies DataBindingUtil's default component and forwards to the
   * four-argument inflate.
   */
  public static FragmentPaymentPrepaidBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentPrepaidBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the fragment_payment_prepaid resource; with attachToRoot false, root only supplies
    // layout parameters and the returned root view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_prepaid, root, attachToRoot, component);
  }
}
