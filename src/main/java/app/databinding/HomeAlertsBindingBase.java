/*
 * Looks up the My Services layout's views once and holds them: the app bar, the title, two pagers,
 * two tab layouts, a disconnected-state text and three included cards. The cards are wrapped in
 * data bindings through DataBindingUtil.bind, while the other views are plain findViewById
 * results. inflate always inflates detached, adds the view to parent itself when asked, and then
 * hands the root to bind. bind casts the root to CoordinatorLayout and runs the constructor's
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_my_service, the My Services host: the app bar with the title, the
 * alert pager and the product tabs, the product pager, and the included alert card and the closed
 * and suspended account cards (bound through their own data bindings).
 */
public final class HomeAlertsBindingBase implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 alertPager;

  @NonNull
  public final TabLayout alertTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FragmentHomeAlertsBinding errorBinding;

  @NonNull
  public final ItemClosedAccountReturnEquipmentBinding closedBinding;

  @NonNull
  public final ItemClosedAccountReturnEquipmentBinding suspendedBinding;

  @NonNull
  public final TextView disconnectedView;

  /**
   * findViewById returns the first view with each id found anywhere under rootView, including
   * views nested inside the included cards.
   */
  private HomeAlertsBindingBase(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.appBar = rootView.findViewById(R.id.appBar);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.alertPager = rootView.findViewById(R.id.alertPager);
    this.alertTabLayout = rootView.findViewById(R.id.alertTabLayout);
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.viewPager = rootView.findViewById(R.id.viewPager);
    // DataBindingUtil.bind returns the data binding already attached to the view, or creates one
    // for its layout, so each included card gets its own binding object. closedBinding and
    // suspendedBinding are bound as the same binding type.
    this.errorBinding = DataBindingUtil.bind(rootView.findViewById(R.id.errorView));
    this.closedBinding = DataBindingUtil.bind(rootView.findViewById(R.id.closedView));
    this.suspendedBinding = DataBindingUtil.bind(rootView.findViewById(R.id.suspendedView));
    this.disconnectedView = rootView.findViewById(R.id.disconnectedView);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAlertsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned view the
    // layout root rather than parent, which bind needs for its cast. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAlertsBindingBase bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a CoordinatorLayout.
    return new HomeAlertsBindingBase((CoordinatorLayout) rootView);
  }
}
