/*
 * Gives typed access to the views of layout_header. These are a card, three ConstraintLayouts, a
 * logo, a title, subtitle and date text, three MaterialTextView detail lines, and a tab container
 * holding a TabLayout beside a ViewPager2. The static inflate methods inflate the layout through
 * the data binding runtime and return the binding built for it. The protected constructor only
 * stores the views a subclass hands it. Nothing in this class connects the tabs to the pager or
 * fills any text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayoutCompat tabContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialTextView detailOne;

  @NonNull
  public final MaterialTextView detailTwo;

  @NonNull
  public final MaterialTextView detailThree;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns each argument to the field of the same name. The first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout, ImageView logo, LinearLayoutCompat tabContainer, TabLayout tabs,
      TextView titleText, TextView subtitleText, TextView dateText, MaterialTextView detailOne,
      MaterialTextView detailTwo, MaterialTextView detailThree, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.logo = logo;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.pager = pager;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the header is added under root. With false, root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.layout_header, root, attachToRoot, component);
  }
}
