/*
 * Abstract base that a generated subclass fills with a ConstraintLayout and three TextViews, which
 * callers then reach through its public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a container with three text views. The fields are final and are never reassigned after
 * construction.
 */
public abstract class CellTitleSubTitleDescBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  /**
   * firstText, secondText and thirdText share one type, so only the argument order decides which
   * view each holds; CellTitleSubTitleDescBindingImpl passes slots 2, 3 and 4 in that order.
   */
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * The super call must come first, because Java requires it before any field assignment.
   */
  protected CellTitleSubTitleDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
