/*
 * Declares typed fields for a screen with a logo, the binding of an included header, a TabLayout
 * and a ViewPager2, all set once by a subclass's protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ImageView logoImage;

  /**
   * The binding of an included layout rather than a view, so its views are reached through this
   * object.
   */
  public final EmptyViewsBinding header;

  public final TabLayout tabLayout;

  /**
   * Tabs and pages are not linked in this class; the code using this binding must connect
   * tabLayout and viewPager itself.
   */
  public final ViewPager2 viewPager;

  protected TabPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView logoImage, EmptyViewsBinding header,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
