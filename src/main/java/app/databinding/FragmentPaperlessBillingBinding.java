/*
 * Binds the fragment_paperless_billing_ext layout. It exposes buttons, two email inputs with their
 * TextInputLayouts and clear icons, option containers, two radio buttons and a RadioGroup, tabs, a
 * pager, texts and an optional included toolbar. A subclass supplies all views to the protected
 * constructor, which stores them in final fields after initialising ViewDataBinding. One variable,
 * a PaperlessFlow, is set through the abstract setPaperlessFlow. The static inflate methods return
 * the binding from ViewDataBinding.inflateInternal, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPaperlessBillingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText confirmEmailInput;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final AppCompatImageView clearEmailIcon;

  @NonNull
  public final AppCompatImageView clearConfirmIcon;

  /**
   * Nullable included toolbar binding; it is the only field here that may be null, so guard each
   * use.
   */
  @Nullable
  public final ToolbarBinding headerSection;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout confirmEmailLayout;

  @NonNull
  public final LinearLayout optionsLayoutOne;

  @NonNull
  public final LinearLayoutCompat optionsCompat;

  @NonNull
  public final LinearLayout optionsLayoutTwo;

  @NonNull
  public final LinearLayout optionsLayoutThree;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final MaterialRadioButton radioOne;

  @NonNull
  public final MaterialRadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The constructor does not assign it, so it remains null until a subclass stores a value.
   */
  protected PaperlessFlow paperlessFlow;

  /**
   * Arguments arrive in the same order as the fields are declared and each is stored as-is; only
   * headerSection may be null.
   */
  protected FragmentPaperlessBillingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton nextButton, ConstraintLayout rootLayout,
      TextInputEditText emailInput, TextInputEditText confirmEmailInput,
      MaterialButton skipButton, AppCompatImageView clearEmailIcon,
      AppCompatImageView clearConfirmIcon, @Nullable ToolbarBinding headerSection,
      TextInputLayout emailLayout, TextInputLayout confirmEmailLayout,
      LinearLayout optionsLayoutOne, LinearLayoutCompat optionsCompat,
      LinearLayout optionsLayoutTwo, LinearLayout optionsLayoutThree,
      MaterialButton selectButton, MaterialRadioButton radioOne,
      MaterialRadioButton radioTwo, RadioGroup radioGroup, NestedScrollView scrollView,
      TabLayout tabLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      TextView footerText, ViewPager2 pager) {
    // ViewDataBinding must be set up first; the twenty-four assignments below each run once, so
    // the view references stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.confirmEmailInput = confirmEmailInput;
    this.skipButton = skipButton;
    this.clearEmailIcon = clearEmailIcon;
    this.clearConfirmIcon = clearConfirmIcon;
    this.headerSection = headerSection;
    this.emailLayout = emailLayout;
    this.confirmEmailLayout = confirmEmailLayout;
    this.optionsLayoutOne = optionsLayoutOne;
    this.optionsCompat = optionsCompat;
    this.optionsLayoutTwo = optionsLayoutTwo;
    this.optionsLayoutThree = optionsLayoutThree;
    this.selectButton = selectButton;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.pager = pager;
  }

  /**
   * Abstract setter for the layout's one variable; null is accepted, and the implementing subclass
   * decides how the value reaches the views.
   */
  public abstract void setPaperlessFlow(@Nullable PaperlessFlow paperlessFlow);

  @NonNull
  public static FragmentPaperlessBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and otherwise behaves exactly like
    // inflateWithComponent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaperlessBillingBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Takes the layout id from the fully qualified R of the app package. The cast requires that
    // layout's binding to extend this class, and with attachToRoot true the inflated view is added
    // to root.
    return (FragmentPaperlessBillingBinding) ViewDataBinding.inflateInternal(inflater, com.galnodex.ctl_droid_wrap.R.layout.fragment_paperless_billing_ext, root, attachToRoot, bindingComponent);
  }
}
