/*
 * Holds view references for an inflated screen layout and creates the binding by inflating the
 * layout resource fragment_self_install_nice_work_unverified. The static inflate methods are the
 * entry point: the three-argument form fills in the default binding component and delegates to the
 * four-argument form, which hands the resource id to ViewDataBinding.inflateInternal. The
 * generated implementation class then calls the protected constructor, which stores each located
 * view in a public final field. Because the fields are final and set once in the constructor,
 * callers may read them straight after inflate returns, without null checks for views the layout
 * declares.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBelreNiaNiceWorkUnverifiedBinding extends ViewDataBinding {
  /**
   * Only generated subclasses call this constructor; every view argument must already be located
   * in the inflated hierarchy, since each is stored once and never reassigned.
   */
  protected FragmentBelreNiaNiceWorkUnverifiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton,
      View divider, ImageView image, LinearLayout leftLayout, LinearLayout rightLayout,
      ConstraintLayout container, NestedScrollView scrollView, TextView firstText,
      TextView secondText, MaterialTextView titleText, MaterialTextView descriptionText,
      TextView thirdText, TextView fourthText, TextView fifthText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.image = image;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.container = container;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.bottomDivider = bottomDivider;
  }

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final View divider;

  public final ImageView image;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final ConstraintLayout container;

  public final NestedScrollView scrollView;

  public final TextView firstText;

  public final TextView secondText;

  public final MaterialTextView titleText;

  public final MaterialTextView descriptionText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final View bottomDivider;

  /**
   * When attachToRoot is true, the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  public static FragmentBelreNiaNiceWorkUnverifiedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to inflateInternal; the three-argument overload
   * supplies DataBindingUtil's default component, so most callers should use that form.
   */
  @Deprecated
  public static FragmentBelreNiaNiceWorkUnverifiedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_nice_work_unverified, root, attachToRoot, component);
  }
}
