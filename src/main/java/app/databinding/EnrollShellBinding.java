/*
 * Gives typed access to the views of the enrollment shell fragment layout, including the binding
 * of an included section, and inflates that layout. inflate supplies DataBindingUtil's default
 * component, and inflateWithComponent passes the fixed layout id to
 * ViewDataBinding.inflateInternal and casts the result to this type. All fields are final and are
 * set once by a concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class EnrollShellBinding extends ViewDataBinding {
  public final MaterialButton nextButton;

  public final RelativeLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final ImageView logoImage;

  /**
   * Holds the binding of an included layout rather than a view, so that section's views are
   * reached through this object.
   */
  public final ToolbarBinding addressSection;

  public final RelativeLayout contactLayout;

  public final LinearLayout planLayout;

  public final ImageView checkIcon;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView detailText;

  public final TextView noteText;

  /**
   * Only assigns fields; no listener, text or visibility is set here, so the views keep what the
   * layout gives them until callers change them.
   */
  protected EnrollShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, RelativeLayout headerLayout, LinearLayout bodyLayout,
      ImageView logoImage, ToolbarBinding addressSection, RelativeLayout contactLayout,
      LinearLayout planLayout, ImageView checkIcon, LinearLayout footerLayout, TextView titleText,
      TextView subtitleText, TextView priceText, TextView detailText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.logoImage = logoImage;
    this.addressSection = addressSection;
    this.contactLayout = contactLayout;
    this.planLayout = planLayout;
    this.checkIcon = checkIcon;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.noteText = noteText;
  }

  public static EnrollShellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to the parent, and the parent is then
    // used only for layout parameters.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static EnrollShellBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bcomponent) {
    // The layout id is fixed, so a layout that maps to a binding outside this hierarchy makes the
    // cast throw ClassCastException.
    return (EnrollShellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enroll_shell, root, attachToRoot, bcomponent);
  }
}
