/*
 * Wraps a home billing layout. inflate builds the view tree, and bind looks up eight named child
 * views and returns a binding that holds them with the root. The root must be a ConstraintLayout
 * and is stored twice, as the private root and as layoutContainer. If a required child is missing,
 * bind stops at the first one it finds absent and throws a NullPointerException naming that view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeBillingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutContainer.
   */
  private final ConstraintLayout rootView;

  public final MaterialTextView dollarText;

  public final MaterialTextView dollarPrizeText;

  public final MaterialTextView dueDateText;

  public final MaterialButton firstButton;

  public final AppCompatImageView imageWomen;

  public final ConstraintLayout layoutContainer;

  public final MaterialButton secondButton;

  public final MaterialTextView serviceBillingText;

  public final MaterialTextView taxAndFeesText;

  private LayoutHomeBillingBinding(ConstraintLayout rootView,
      ConstraintLayout layoutContainer, AppCompatImageView imageWomen,
      MaterialTextView dollarText, MaterialTextView dollarPrizeText,
      MaterialTextView dueDateText, MaterialButton firstButton,
      MaterialTextView serviceBillingText, MaterialTextView taxAndFeesText,
      MaterialButton secondButton) {
    this.rootView = rootView;
    this.dollarText = dollarText;
    this.dollarPrizeText = dollarPrizeText;
    this.dueDateText = dueDateText;
    this.firstButton = firstButton;
    this.imageWomen = imageWomen;
    this.layoutContainer = layoutContainer;
    this.secondButton = secondButton;
    this.serviceBillingText = serviceBillingText;
    this.taxAndFeesText = taxAndFeesText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeBillingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply the layout parameters, while attaching happens
    // separately below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_home_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeBillingBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      // The root doubles as layoutContainer. This cast throws ClassCastException before any lookup
      // if the root is not a ConstraintLayout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.imageViewWomen;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      AppCompatImageView imageWomen = ViewBindings.findChildViewById(rootView, id);
      if (imageWomen == null) {
        break missingId;
      }

      id = R.id.textViewDollar;
      MaterialTextView dollarText = ViewBindings.findChildViewById(rootView, id);
      if (dollarText == null) {
        break missingId;
      }

      id = R.id.textViewDollarPrize;
      MaterialTextView dollarPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (dollarPrizeText == null) {
        break missingId;
      }

      // For example, if the due date view is absent, the three lookups above succeed, id is left
      // at R.id.textViewDueDate, and the break sends control to the exception with that name.
      id = R.id.textViewDueDate;
      MaterialTextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.textViewFirstButtonWithBorder;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.textViewServiceBilling;
      MaterialTextView serviceBillingText = ViewBindings.findChildViewById(rootView, id);
      if (serviceBillingText == null) {
        break missingId;
      }

      id = R.id.textViewTaxAndFees;
      MaterialTextView taxAndFeesText = ViewBindings.findChildViewById(rootView, id);
      if (taxAndFeesText == null) {
        break missingId;
      }

      id = R.id.textViewViewSecondButtonWithOutBorder;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LayoutHomeBillingBinding((ConstraintLayout) rootView, layoutContainer, imageWomen,
          dollarText, dollarPrizeText, dueDateText, firstButton, serviceBillingText, taxAndFeesText,
          secondButton);
    }
    // Converts the failing id into its full resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
