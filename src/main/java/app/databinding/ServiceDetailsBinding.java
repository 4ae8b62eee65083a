/*
 * Holds references to two Buttons, three labels, two value texts, a TableLayout, four
 * ConstraintLayouts and two LinearLayouts. The class is abstract with no inflate method. A
 * concrete subclass passes all fourteen views to the protected constructor, which assigns each to
 * a final field in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  /**
   * layoutThird and layoutSixth are LinearLayouts, while the other layout fields are
   * ConstraintLayouts. Code that treats them uniformly must use a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final TableLayout tableDetails;

  @NonNull
  public final LinearLayout layoutSixth;

  @NonNull
  public final TextView textFirstValue;

  @NonNull
  public final TextView textSecondValue;

  protected ServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, TextView labelFirst, TextView labelSecond,
      TextView labelThird, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      LinearLayout layoutThird, ConstraintLayout layoutFourth, ConstraintLayout layoutFifth,
      TableLayout tableDetails, LinearLayout layoutSixth, TextView textFirstValue,
      TextView textSecondValue) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.tableDetails = tableDetails;
    this.layoutSixth = layoutSixth;
    this.textFirstValue = textFirstValue;
    this.textSecondValue = textSecondValue;
  }
}
