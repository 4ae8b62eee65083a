/*
 * Holds typed references to the views of the fragment_self_install_eula layout, so callers read
 * views through fields instead of looking them up by id. These views are the accept and decline
 * buttons, the acceptance checkbox, the header, the scroll area, the web view and the footer
 * texts. Callers get an instance through inflate, which inflates that layout and builds the
 * binding. The constructor only stores the views it receives. No variables or setters are
 * declared, so the binding exposes views only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.utils.WebViewNestedScroll;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Every field is final and assigned once in the constructor, so each reference stays tied to the
 * view tree this binding was built from.
 */
public abstract class BelreNiaEulaBinding extends ViewDataBinding {
  public final MaterialButton agreeButton;

  public final MaterialCheckBox acceptCheckBox;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final ImageView iconImage;

  public final LinearLayoutCompat headerLayout;

  public final LinearLayout signatureLayout;

  public final LinearLayout buttonLayout;

  public final NestedScrollView scrollView;

  public final LinearLayoutCompat footerLayout;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView linkText;

  public final MaterialButton declineButton;

  public final TextView versionText;

  public final LinearLayout containerLayout;

  public final WebViewNestedScroll eulaWebView;

  /**
   * The views arrive already resolved from the inflated tree and no lookup happens here, so a null
   * argument leaves the matching field null.
   */
  protected BelreNiaEulaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton agreeButton,
      MaterialCheckBox acceptCheckBox, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView iconImage,
      LinearLayoutCompat headerLayout, LinearLayout signatureLayout,
      LinearLayout buttonLayout, NestedScrollView scrollView,
      LinearLayoutCompat footerLayout, TextView titleText,
      TextView bodyText, TextView linkText, MaterialButton declineButton,
      TextView versionText, LinearLayout containerLayout,
      WebViewNestedScroll eulaWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.acceptCheckBox = acceptCheckBox;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.signatureLayout = signatureLayout;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.linkText = linkText;
    this.declineButton = declineButton;
    this.versionText = versionText;
    this.containerLayout = containerLayout;
    this.eulaWebView = eulaWebView;
  }

  public static BelreNiaEulaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that never configured one need not
    // supply it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelreNiaEulaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_self_install_eula; when attachToRoot is false, root only supplies layout
    // params and the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_eula, root, attachToRoot, component);
  }
}
