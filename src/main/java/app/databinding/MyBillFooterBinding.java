/*
 * Gathers typed references to the views of the bill footer layout: cards, support and menu custom
 * views, grid fields, image rows, tabs, buttons, many text labels, a nested card binding and a
 * ViewPager2, so screen code reaches them directly. inflate is the entry point. It loads
 * R.layout.fragment_footer_my_bill through the data binding library, and the binding it returns
 * has each view stored in the final field of the same name by the protected constructor. The views
 * belong to the inflated tree; the binding only points at them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.galnodex.ctl_droid_wrap.customView.SupportArticles;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class MyBillFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ConstraintLayout clSupportCard;

  @NonNull
  public final ConstraintLayout clSupportList;

  @NonNull
  public final ConstraintLayout imageCard2;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * supportArticles, gridField1, gridField2 and customMenu are the app's own view classes from the
   * customView package. Their behaviour is defined there; this binding only holds the instances.
   */
  @NonNull
  public final SupportArticles supportArticles;

  @NonNull
  public final CustomField gridField1;

  @NonNull
  public final CustomField gridField2;

  @NonNull
  public final CustomMenu customMenu;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View innerDivider;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * planTabs and viewPager are separate fields. Nothing here connects the tabs to the pager, so
   * any link between them is set up by the code that uses the binding.
   */
  @NonNull
  public final TabLayout planTabs;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final TextView titleOffer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rightArrow;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView offerPrice;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView planDetails;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final MaterialButton buttonFour;

  @NonNull
  public final MaterialButton buttonFive;

  @NonNull
  public final MaterialButton buttonSix;

  /**
   * This is a nested binding rather than a view, so the views of the vacation card are reached
   * through the fields of VacationCardBinding.
   */
  @NonNull
  public final VacationCardBinding marketingContent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Many neighbouring parameters share a type, as in the runs of TextView and MaterialButton. The
   * caller's argument order is therefore the only thing tying each view to its field. Reordering
   * this list without matching the caller would still compile, but it would bind labels or buttons
   * under the wrong names.
   */
  protected MyBillFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCard, MaterialCardView cardOne, MaterialCardView cardTwo,
      ConstraintLayout clSupportCard, ConstraintLayout clSupportList, ConstraintLayout imageCard2,
      ConstraintLayout llParent, SupportArticles supportArticles, CustomField gridField1,
      CustomField gridField2, CustomMenu customMenu, LinearLayoutCompat buttonRow,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, AppCompatImageView arrowIcon,
      View innerDivider, LinearLayout buttonContainer, TabLayout planTabs,
      MaterialButton buttonOne, MaterialButton buttonTwo, TextView titleOffer, TextView labelOne,
      AppCompatTextView nameText, AppCompatTextView rightArrow, TextView labelTwo,
      MaterialButton buttonThree, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView textOne, AppCompatTextView offerPrice, TextView textTwo, TextView textThree,
      TextView planDetails, TextView subLabel, TextView rightLabel, MaterialButton buttonFour,
      MaterialButton buttonFive, MaterialButton buttonSix, VacationCardBinding marketingContent,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.clSupportCard = clSupportCard;
    this.clSupportList = clSupportList;
    this.imageCard2 = imageCard2;
    this.llParent = llParent;
    this.supportArticles = supportArticles;
    this.gridField1 = gridField1;
    this.gridField2 = gridField2;
    this.customMenu = customMenu;
    this.buttonRow = buttonRow;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.arrowIcon = arrowIcon;
    this.innerDivider = innerDivider;
    this.buttonContainer = buttonContainer;
    this.planTabs = planTabs;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.titleOffer = titleOffer;
    this.labelOne = labelOne;
    this.nameText = nameText;
    this.rightArrow = rightArrow;
    this.labelTwo = labelTwo;
    this.buttonThree = buttonThree;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.textOne = textOne;
    this.offerPrice = offerPrice;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.planDetails = planDetails;
    this.subLabel = subLabel;
    this.rightLabel = rightLabel;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.marketingContent = marketingContent;
    this.viewPager = viewPager;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent(), which is the component set app-wide through
   * DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  @NonNull
  public static MyBillFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyBillFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent, the root takes layout params from it and is added to it only when
    // attachToParent is true. With a null parent, attachToParent has no effect. The returned
    // binding is tied to the new root view.
    return inflateInternal(inflater, R.layout.fragment_footer_my_bill, parent, attachToParent, component);
  }
}
