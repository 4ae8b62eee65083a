/*
 * Abstract binding for the account settings layout, holding every view with an id and exposing
 * many of them twice. Each view has a positional name that matches a constructor parameter, and
 * many also have a name for what the settings screen shows in them. The constructor assigns the
 * positional fields first, then points each descriptive field at the same view object, so both
 * names reach one view. Instances come from the static inflate methods, and the class has no state
 * beyond these final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FooterSettingBinding extends ViewDataBinding {
  public final EditText editText;

  public final ImageView iconEnd;

  public final ImageView iconStart;

  public final LinearLayoutCompat linearLayout;

  public final LinearLayout containerFour;

  public final LinearLayout containerOne;

  public final LinearLayout containerThree;

  public final LinearLayout containerTwo;

  /**
   * Thirteen numbered fields, each also reachable by a descriptive name, from fieldOne as
   * firstNameField to fieldThirteen as deleteAccountField, in order.
   */
  public final CustomField fieldEight;

  public final CustomField fieldEleven;

  public final CustomField fieldFive;

  public final CustomField fieldFour;

  public final CustomField fieldNine;

  public final CustomField fieldOne;

  public final CustomField fieldSeven;

  public final CustomField fieldSix;

  public final CustomField fieldTen;

  public final CustomField fieldThirteen;

  public final CustomField fieldThree;

  public final CustomField fieldTwelve;

  public final CustomField fieldTwo;

  /**
   * labelOne to labelFive also serve, in that order, as the billing account title, payment method
   * title, card type text, biometric status text and learn-more link.
   */
  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  /**
   * Five section containers, also exposed under section names that do not follow their positional
   * names. For example, contactLayout is userAccountSection and footerLayout is
   * paymentMethodsSection.
   */
  public final ConstraintLayout billingLayout;

  public final ConstraintLayout contactLayout;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout notificationLayout;

  public final ConstraintLayout serviceLayout;

  public final View divider;

  /**
   * The five notes, the divider, editText, linearLayout, iconEnd and containerThree and
   * containerFour have only their positional names.
   */
  public final TextView noteFive;

  public final TextView noteFour;

  public final TextView noteOne;

  public final TextView noteThree;

  public final TextView noteTwo;

  public final CustomMenu menu;

  public final ViewPager2 pager;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final SwitchCompat switchCompat;

  public final TabLayout tabs;

  /**
   * Also exposed as settingsSubtitle, so text set through either name shows in the same view.
   */
  public final TextView titleText;

  /** The settings screen reaches the views above by what they show. */
  public final ConstraintLayout userAccountSection;

  public final ConstraintLayout billingAccountSection;

  public final ConstraintLayout billingSettingsSection;

  public final ConstraintLayout notificationSettingsSection;

  public final ConstraintLayout paymentMethodsSection;

  /**
   * Each of these thirteen aliases is the matching numbered field, so firstNameField == fieldOne
   * holds after construction.
   */
  public final CustomField firstNameField;

  public final CustomField lastNameField;

  public final CustomField userNameField;

  public final CustomField passwordField;

  public final CustomField emailAddressField;

  public final CustomField accountNicknameField;

  public final CustomField billingEmailField;

  public final CustomField alternatePhoneField;

  public final CustomField serviceAddressField;

  public final CustomField mailingAddressField;

  public final CustomField paperlessBillingField;

  public final CustomField autoPayField;

  public final CustomField deleteAccountField;

  /**
   * The same CustomMenu instance as menu.
   */
  public final CustomMenu settingsMenu;

  public final ImageView cardIcon;

  public final LinearLayout paymentCardContainer;

  /**
   * biometricContainer is containerTwo and paymentCardContainer is containerOne. The biometric
   * switch and status text are switchCompat and labelFour.
   */
  public final LinearLayout biometricContainer;

  public final SwitchCompat biometricSwitch;

  /**
   * The same TabLayout as tabs, just as alertPager below is the same ViewPager2 as pager.
   */
  public final TabLayout alertTabIndicator;

  /**
   * paymentMethodButton is primaryButton and managePreferencesButton is secondaryButton.
   */
  public final MaterialButton paymentMethodButton;

  public final MaterialButton managePreferencesButton;

  public final TextView settingsSubtitle;

  public final TextView billingAccountTitle;

  public final TextView paymentMethodTitle;

  public final TextView cardTypeText;

  public final TextView biometricStatusText;

  public final TextView biometricLearnMoreLink;

  public final ViewPager2 alertPager;


  /**
   * Parameters arrive in layout order, not field declaration order. Callers must match this list
   * exactly: many neighbouring parameters share a type, so a swap would compile but put a view
   * under the wrong name.
   */
  protected FooterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout serviceLayout, ConstraintLayout billingLayout,
      ConstraintLayout contactLayout, ConstraintLayout notificationLayout,
      ConstraintLayout footerLayout, CustomField fieldOne, CustomField fieldTwo,
      CustomField fieldThree, CustomField fieldFour, CustomField fieldFive, CustomField fieldSix,
      CustomField fieldSeven, CustomField fieldEight, CustomField fieldNine, CustomField fieldTen,
      CustomField fieldEleven, CustomField fieldTwelve, CustomField fieldThirteen, CustomMenu menu,
      EditText editText, LinearLayoutCompat linearLayout, ImageView iconStart, ImageView iconEnd,
      LinearLayout containerOne, LinearLayout containerTwo, LinearLayout containerThree,
      LinearLayout containerFour, SwitchCompat switchCompat, TabLayout tabs,
      MaterialButton primaryButton, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, MaterialButton secondaryButton, TextView noteOne,
      TextView noteTwo, TextView noteThree, TextView noteFour, TextView noteFive, View divider,
      ViewPager2 pager) {
    // The local field count goes to the base, which sizes its observable-listener storage by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.serviceLayout = serviceLayout;
    this.billingLayout = billingLayout;
    this.contactLayout = contactLayout;
    this.notificationLayout = notificationLayout;
    this.footerLayout = footerLayout;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
    this.fieldFour = fieldFour;
    this.fieldFive = fieldFive;
    this.fieldSix = fieldSix;
    this.fieldSeven = fieldSeven;
    this.fieldEight = fieldEight;
    this.fieldNine = fieldNine;
    this.fieldTen = fieldTen;
    this.fieldEleven = fieldEleven;
    this.fieldTwelve = fieldTwelve;
    this.fieldThirteen = fieldThirteen;
    this.menu = menu;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.switchCompat = switchCompat;
    this.tabs = tabs;
    this.primaryButton = primaryButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.secondaryButton = secondaryButton;
    this.noteOne = noteOne;
    this.noteTwo = noteTwo;
    this.noteThree = noteThree;
    this.noteFour = noteFour;
    this.noteFive = noteFive;
    this.divider = divider;
    this.pager = pager;
    // The alias assignments start here and only repeat references stored above. Sections map
    // crosswise, for example serviceLayout becomes billingSettingsSection, so a change to one
    // section's view must be checked under both names.
    this.userAccountSection = contactLayout;
    this.billingAccountSection = billingLayout;
    this.billingSettingsSection = serviceLayout;
    this.notificationSettingsSection = notificationLayout;
    this.paymentMethodsSection = footerLayout;
    this.firstNameField = fieldOne;
    this.lastNameField = fieldTwo;
    this.userNameField = fieldThree;
    this.passwordField = fieldFour;
    this.emailAddressField = fieldFive;
    this.accountNicknameField = fieldSix;
    this.billingEmailField = fieldSeven;
    this.alternatePhoneField = fieldEight;
    this.serviceAddressField = fieldNine;
    this.mailingAddressField = fieldTen;
    this.paperlessBillingField = fieldEleven;
    this.autoPayField = fieldTwelve;
    this.deleteAccountField = fieldThirteen;
    this.settingsMenu = menu;
    // Only the start icon gets a second name, cardIcon.
    this.cardIcon = iconStart;
    this.paymentCardContainer = containerOne;
    this.biometricContainer = containerTwo;
    this.biometricSwitch = switchCompat;
    this.alertTabIndicator = tabs;
    this.paymentMethodButton = primaryButton;
    this.managePreferencesButton = secondaryButton;
    // titleText is aliased as a subtitle, not a title, so both names refer to the first
    // parameter's view.
    this.settingsSubtitle = titleText;
    this.billingAccountTitle = labelOne;
    this.paymentMethodTitle = labelTwo;
    this.cardTypeText = labelThree;
    this.biometricStatusText = labelFour;
    this.biometricLearnMoreLink = labelFive;
    this.alertPager = pager;
  }

  public static FooterSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the footer setting layout resource and casts the result to this binding type.
    return ViewDataBinding.inflateInternal(inflater, com.galnodex.ctl_droid_wrap.R.layout.fragment_footer_setting,
        parent, attachToParent, component);
  }
}
