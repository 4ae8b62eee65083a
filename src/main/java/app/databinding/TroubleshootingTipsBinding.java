/*
 * Wraps the troubleshooting tips screen. inflate builds the fragment_troubleshooting_tips_main
 * layout, and bind looks up nine child views and returns a binding that holds them: an alerts
 * frame, four indicator images, a return-to-installation button, a return-to-start view, a title
 * and a ViewPager2. The root must be a LinearLayout and is stored both as the private root and as
 * layoutContainer. Lookups run in a fixed order, and the first view found missing ends bind with a
 * NullPointerException naming its resource. Callers get either a binding with every view present
 * or an exception, never a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TroubleshootingTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutContainer.
   */
  private final LinearLayout rootView;

  public final LinearLayoutCompat frameHomeAlerts;

  public final ImageView imageIndicatorFour;

  public final ImageView imageIndicatorOne;

  public final ImageView imageIndicatorThree;

  public final ImageView imageIndicatorTwo;

  public final LinearLayout layoutContainer;

  public final MaterialButton returnModemInstallationButton;

  public final TextView returnToStartView;

  public final TextView troubleshootingTipsOneTitle;

  public final ViewPager2 viewPager;

  private TroubleshootingTipsBinding(LinearLayout rootView,
      LinearLayoutCompat frameHomeAlerts, ImageView imageIndicatorFour,
      ImageView imageIndicatorOne, ImageView imageIndicatorThree,
      ImageView imageIndicatorTwo, LinearLayout layoutContainer,
      MaterialButton returnModemInstallationButton, TextView returnToStartView,
      TextView troubleshootingTipsOneTitle, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frameHomeAlerts = frameHomeAlerts;
    this.imageIndicatorFour = imageIndicatorFour;
    this.imageIndicatorOne = imageIndicatorOne;
    this.imageIndicatorThree = imageIndicatorThree;
    this.imageIndicatorTwo = imageIndicatorTwo;
    this.layoutContainer = layoutContainer;
    this.returnModemInstallationButton = returnModemInstallationButton;
    this.returnToStartView = returnToStartView;
    this.troubleshootingTipsOneTitle = troubleshootingTipsOneTitle;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TroubleshootingTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters while attaching is done below.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_troubleshooting_tips_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached, when requested, before the lookups, so a missing view still throws
    // after the view has been added to parent.
    return bind(root);
  }

  public static TroubleshootingTipsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break out with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.frame_home_alerts;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayoutCompat frameHomeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeAlerts == null) {
        break missingId;
      }

      // The indicators are looked up in the order four, one, three, two, so a layout missing both
      // the first and the fourth reports the fourth.
      id = R.id.imgIndicatorFour;
      ImageView imageIndicatorFour = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorFour == null) {
        break missingId;
      }

      id = R.id.imgIndicatorOne;
      ImageView imageIndicatorOne = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorOne == null) {
        break missingId;
      }

      id = R.id.imgIndicatorThree;
      ImageView imageIndicatorThree = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorThree == null) {
        break missingId;
      }

      id = R.id.imgIndicatorTwo;
      ImageView imageIndicatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorTwo == null) {
        break missingId;
      }

      // Unlike the home billing binding, the root is cast only after the first five lookups
      // succeed. A root that is not a LinearLayout therefore throws ClassCastException only once
      // those views were found.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // Although the id names a text view, the result is typed as MaterialButton, so the view with
      // this id must be a MaterialButton.
      id = R.id.textview_return_modem_installation;
      MaterialButton returnModemInstallationButton = ViewBindings.findChildViewById(rootView, id);
      if (returnModemInstallationButton == null) {
        break missingId;
      }

      id = R.id.textview_return_to_start;
      TextView returnToStartView = ViewBindings.findChildViewById(rootView, id);
      if (returnToStartView == null) {
        break missingId;
      }

      id = R.id.textview_troubleshooting_tips_one_title;
      TextView troubleshootingTipsOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingTipsOneTitle == null) {
        break missingId;
      }

      // The last lookup; if the pager is missing, id is R.id.viewPagerTroubleshooting when the
      // exception is built.
      id = R.id.viewPagerTroubleshooting;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // field.
      return new TroubleshootingTipsBinding((LinearLayout) rootView, frameHomeAlerts,
          imageIndicatorFour, imageIndicatorOne, imageIndicatorThree, imageIndicatorTwo,
          layoutContainer, returnModemInstallationButton, returnToStartView,
          troubleshootingTipsOneTitle, viewPager);
    }
    // Turns the failing id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
