/*
 * Abstract binding for the layout R.layout.fragment_self_install_nice_work that exposes its views
 * as public final fields. The inflate overloads are the entry point: the three-argument form
 * fetches the default binding component and hands it to the four-argument form, which calls
 * ViewDataBinding.inflateInternal to inflate the layout and return its binding. That returned
 * object is a concrete subclass that passes each located view into the protected constructor,
 * which only stores the references. No data variables or binding logic live at this level, and
 * bannerInclude holds a nested IncludeHeadingBinding rather than a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so instances come only from a subclass; nothing here sets text, visibility or
 * listeners, so callers work on the fields directly after inflation.
 */
public abstract class BelreNiaNiceWorkBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final HorizontalScrollView stepsScrollView;

  @NonNull
  public final ImageView stepIcon1;

  @NonNull
  public final ImageView stepIcon2;

  @NonNull
  public final ImageView stepIcon3;

  @NonNull
  public final ImageView stepIcon4;

  @NonNull
  public final ImageView stepIcon5;

  /**
   * Holds the binding of an included layout, not a View; the included views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final IncludeHeadingBinding bannerInclude;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout stepRow1;

  @NonNull
  public final LinearLayout stepRow2;

  @NonNull
  public final ConstraintLayout stepCard1;

  @NonNull
  public final LinearLayout stepRow3;

  @NonNull
  public final LinearLayout stepRow4;

  @NonNull
  public final LinearLayout stepRow5;

  @NonNull
  public final LinearLayout stepRow6;

  @NonNull
  public final LinearLayout stepRow7;

  @NonNull
  public final ConstraintLayout stepCard2;

  @NonNull
  public final RelativeLayout actionLayout1;

  @NonNull
  public final RelativeLayout actionLayout2;

  @NonNull
  public final RelativeLayout actionLayout3;

  @NonNull
  public final RelativeLayout actionLayout4;

  @NonNull
  public final ConstraintLayout stepCard3;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView stepTitle1;

  @NonNull
  public final TextView stepTitle2;

  @NonNull
  public final TextView stepTitle3;

  @NonNull
  public final TextView stepTitle4;

  @NonNull
  public final TextView stepText1;

  @NonNull
  public final TextView stepText2;

  @NonNull
  public final TextView stepText3;

  @NonNull
  public final TextView stepText4;

  @NonNull
  public final TextView stepText5;

  @NonNull
  public final MaterialButton primaryButton1;

  @NonNull
  public final TextView buttonHint1;

  @NonNull
  public final MaterialButton primaryButton2;

  @NonNull
  public final TextView noteText1;

  @NonNull
  public final TextView noteText2;

  @NonNull
  public final TextView noteText3;

  @NonNull
  public final TextView noteText4;

  @NonNull
  public final TextView noteText5;

  @NonNull
  public final TextView noteText6;

  @NonNull
  public final TextView noteText7;

  @NonNull
  public final TextView noteText8;

  @NonNull
  public final MaterialButton primaryButton3;

  @NonNull
  public final TextView stepLabel1;

  @NonNull
  public final TextView stepLabel2;

  @NonNull
  public final TextView stepLabel3;

  @NonNull
  public final MaterialButton primaryButton4;

  @NonNull
  public final TextView stepLabel4;

  @NonNull
  public final TextView stepLabel5;

  @NonNull
  public final TextView stepLabel6;

  @NonNull
  public final TextView stepLabel7;

  @NonNull
  public final TextView stepLabel8;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View bottomSpacer;

  /**
   * Parameters follow the same order as the field declarations and are assigned one to one;
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected BelreNiaNiceWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, View footerDivider, HorizontalScrollView stepsScrollView,
      ImageView stepIcon1, ImageView stepIcon2, ImageView stepIcon3, ImageView stepIcon4,
      ImageView stepIcon5, IncludeHeadingBinding bannerInclude, View bottomDivider,
      LinearLayout stepRow1, LinearLayout stepRow2, ConstraintLayout stepCard1,
      LinearLayout stepRow3, LinearLayout stepRow4, LinearLayout stepRow5, LinearLayout stepRow6,
      LinearLayout stepRow7, ConstraintLayout stepCard2, RelativeLayout actionLayout1,
      RelativeLayout actionLayout2, RelativeLayout actionLayout3, RelativeLayout actionLayout4,
      ConstraintLayout stepCard3, NestedScrollView contentScrollView, RelativeLayout footerLayout,
      TextView stepTitle1, TextView stepTitle2, TextView stepTitle3, TextView stepTitle4,
      TextView stepText1, TextView stepText2, TextView stepText3, TextView stepText4,
      TextView stepText5, MaterialButton primaryButton1, TextView buttonHint1,
      MaterialButton primaryButton2, TextView noteText1, TextView noteText2, TextView noteText3,
      TextView noteText4, TextView noteText5, TextView noteText6, TextView noteText7,
      TextView noteText8, MaterialButton primaryButton3, TextView stepLabel1, TextView stepLabel2,
      TextView stepLabel3, MaterialButton primaryButton4, TextView stepLabel4, TextView stepLabel5,
      TextView stepLabel6, TextView stepLabel7, TextView stepLabel8, TextView footerText,
      View bottomSpacer) {
    // The superclass constructor has to run before any field is assigned, and the final fields can
    // be set only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.stepsScrollView = stepsScrollView;
    this.stepIcon1 = stepIcon1;
    this.stepIcon2 = stepIcon2;
    this.stepIcon3 = stepIcon3;
    this.stepIcon4 = stepIcon4;
    this.stepIcon5 = stepIcon5;
    this.bannerInclude = bannerInclude;
    this.bottomDivider = bottomDivider;
    this.stepRow1 = stepRow1;
    this.stepRow2 = stepRow2;
    this.stepCard1 = stepCard1;
    this.stepRow3 = stepRow3;
    this.stepRow4 = stepRow4;
    this.stepRow5 = stepRow5;
    this.stepRow6 = stepRow6;
    this.stepRow7 = stepRow7;
    this.stepCard2 = stepCard2;
    this.actionLayout1 = actionLayout1;
    this.actionLayout2 = actionLayout2;
    this.actionLayout3 = actionLayout3;
    this.actionLayout4 = actionLayout4;
    this.stepCard3 = stepCard3;
    this.contentScrollView = contentScrollView;
    this.footerLayout = footerLayout;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.stepTitle4 = stepTitle4;
    this.stepText1 = stepText1;
    this.stepText2 = stepText2;
    this.stepText3 = stepText3;
    this.stepText4 = stepText4;
    this.stepText5 = stepText5;
    this.primaryButton1 = primaryButton1;
    this.buttonHint1 = buttonHint1;
    this.primaryButton2 = primaryButton2;
    this.noteText1 = noteText1;
    this.noteText2 = noteText2;
    this.noteText3 = noteText3;
    this.noteText4 = noteText4;
    this.noteText5 = noteText5;
    this.noteText6 = noteText6;
    this.noteText7 = noteText7;
    this.noteText8 = noteText8;
    this.primaryButton3 = primaryButton3;
    this.stepLabel1 = stepLabel1;
    this.stepLabel2 = stepLabel2;
    this.stepLabel3 = stepLabel3;
    this.primaryButton4 = primaryButton4;
    this.stepLabel4 = stepLabel4;
    this.stepLabel5 = stepLabel5;
    this.stepLabel6 = stepLabel6;
    this.stepLabel7 = stepLabel7;
    this.stepLabel8 = stepLabel8;
    this.footerText = footerText;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * Delegates using the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BelreNiaNiceWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot untouched; with a null root and attachToRoot false the
    // inflated layout comes back unattached, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelreNiaNiceWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is cast to BelreNiaNiceWorkBinding at this return
    // and a layout whose binding were another type would throw ClassCastException; the layout id
    // fixed here decides which views the binding holds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_nice_work, root, attachToRoot, component);
  }
}
