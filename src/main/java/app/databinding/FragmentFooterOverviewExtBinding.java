/*
 * Binds the fragment_footer_overview_ext layout: a LinearLayoutCompat root, two Guidelines, a
 * RecyclerView, a TabLayout and a ViewPager2. The abstract class only stores those views; the
 * static inflate methods get the concrete binding from ViewDataBinding.inflateInternal and cast it
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFooterOverviewExtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView overviewList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  protected FragmentFooterOverviewExtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootLayout, Guideline startGuideline,
      Guideline endGuideline, RecyclerView overviewList, TabLayout tabLayout,
      ViewPager2 pager) {
    // ViewDataBinding is set up before any field is assigned; each view reference is final, so a
    // new view hierarchy needs a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.overviewList = overviewList;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static FragmentFooterOverviewExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFooterOverviewExtBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated hierarchy is added to root; with root null no parent
    // layout params apply. The cast requires the layout's binding to extend this class.
    return (FragmentFooterOverviewExtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_footer_overview_ext, root, attachToRoot, bindingComponent);
  }
}
