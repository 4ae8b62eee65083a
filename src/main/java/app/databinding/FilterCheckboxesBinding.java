/*
 * Holds references to a panel of ten check boxes, six row layouts, six titles and five dividers,
 * all passed in once by a subclass constructor. A second set of descriptively named fields points
 * at the same view objects as some of the numbered ones, so code can reach one view under either
 * name. Every check box and title gets such an alias. Only the first row layout and first divider
 * do.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FilterCheckboxesBinding extends androidx.databinding.ViewDataBinding {
  public final CheckBox checkBoxOne;

  public final CheckBox checkBoxTwo;

  public final CheckBox checkBoxThree;

  public final CheckBox checkBoxFour;

  public final CheckBox checkBoxFive;

  public final CheckBox checkBoxSix;

  public final CheckBox checkBoxSeven;

  public final CheckBox checkBoxEight;

  public final CheckBox checkBoxNine;

  public final CheckBox checkBoxTen;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  /**
   * Unlike the other row fields, layoutThree is a LinearLayout, so a subclass must pass a view of
   * that type for the third row.
   */
  public final LinearLayout layoutThree;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutFive;

  public final ConstraintLayout layoutSix;

  public final TextView titleOne;

  public final TextView titleTwo;

  public final TextView titleThree;

  public final TextView titleFour;

  public final TextView titleFive;

  public final TextView titleSix;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  /** The notification options by what they are: email and text check boxes per kind, the rows and labels. */
  public final CheckBox billNotifEmail;

  public final CheckBox billNotifText;

  public final CheckBox orderStatusEmail;

  public final CheckBox orderStatusText;

  public final CheckBox repairNotifEmail;

  public final CheckBox repairNotifText;

  public final CheckBox promotionEmail;

  public final CheckBox promotionText;

  public final CheckBox marketingEmail;

  public final CheckBox marketingText;

  public final ConstraintLayout billReadyRow;

  public final View billReadyDivider;

  public final TextView paymentRemindersLabel;

  public final TextView paymentFailuresLabel;

  public final TextView orderStatusLabel;

  public final TextView repairStatusLabel;

  public final TextView promotionsLabel;

  public final TextView postPaidNote;


  /**
   * Takes the views in numbered order only. The named fields have no parameters of their own and
   * are filled from these same arguments at the end.
   */
  protected FilterCheckboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour,
      CheckBox checkBoxFive, CheckBox checkBoxSix, CheckBox checkBoxSeven, CheckBox checkBoxEight,
      CheckBox checkBoxNine, CheckBox checkBoxTen, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, LinearLayout layoutThree, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout layoutSix, TextView titleOne, TextView titleTwo,
      TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxFive = checkBoxFive;
    this.checkBoxSix = checkBoxSix;
    this.checkBoxSeven = checkBoxSeven;
    this.checkBoxEight = checkBoxEight;
    this.checkBoxNine = checkBoxNine;
    this.checkBoxTen = checkBoxTen;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
    this.titleSix = titleSix;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    // Each alias receives the same reference as its numbered field, so checkBoxOne and
    // billNotifEmail are one view. Checking one name shows as checked under the other. Check boxes
    // one to ten map in order to email, then text, for bill, order status, repair, promotion and
    // marketing.
    this.billNotifEmail = checkBoxOne;
    this.billNotifText = checkBoxTwo;
    this.orderStatusEmail = checkBoxThree;
    this.orderStatusText = checkBoxFour;
    this.repairNotifEmail = checkBoxFive;
    this.repairNotifText = checkBoxSix;
    this.promotionEmail = checkBoxSeven;
    this.promotionText = checkBoxEight;
    this.marketingEmail = checkBoxNine;
    this.marketingText = checkBoxTen;
    // Only layoutOne and dividerOne receive aliases. layoutTwo to layoutSix and dividerTwo to
    // dividerFive are reachable only by their numbered names.
    this.billReadyRow = layoutOne;
    this.billReadyDivider = dividerOne;
    // The six titles map in order to the five labels and then postPaidNote.
    this.paymentRemindersLabel = titleOne;
    this.paymentFailuresLabel = titleTwo;
    this.orderStatusLabel = titleThree;
    this.repairStatusLabel = titleFour;
    this.promotionsLabel = titleFive;
    this.postPaidNote = titleSix;
  }
}
