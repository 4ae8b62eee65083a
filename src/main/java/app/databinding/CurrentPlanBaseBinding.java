/*
 * Gives screen code direct, final references to the views of the current-plan card: the card
 * itself, its three text views, the change-plan and cancel-service buttons, the root layout and
 * its Flow helper. A concrete subclass finds these views in the inflated layout and hands them to
 * the protected constructor, which stores each one exactly once, so later code needs no
 * findViewById calls.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Card with the current phone plan, its number and the change-plan and cancel-service buttons.
 */
public abstract class CurrentPlanBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardViewCurrentPlan;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonCancelService;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonChangePlan;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow flow1;

  @NonNull
  public final android.widget.TextView textViewCurrentPlan;

  @NonNull
  public final android.widget.TextView textViewPhoneNumber;

  @NonNull
  public final android.widget.TextView textViewPhonePlan;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its set of observable-field
   * listeners. The views are stored in the order they are passed, and two arguments share the
   * TextView type and two share MaterialButton. A subclass that swapped two same-typed arguments
   * would still compile but would give screen code the wrong view under each name.
   */
  protected CurrentPlanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardViewCurrentPlan,
      com.google.android.material.button.MaterialButton buttonCancelService,
      com.google.android.material.button.MaterialButton buttonChangePlan,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.helper.widget.Flow flow1,
      android.widget.TextView textViewCurrentPlan,
      android.widget.TextView textViewPhoneNumber,
      android.widget.TextView textViewPhonePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so this block is the only place any of them can be set; all must be
    // assigned here or the class will not compile.
    this.cardViewCurrentPlan = cardViewCurrentPlan;
    this.buttonCancelService = buttonCancelService;
    this.buttonChangePlan = buttonChangePlan;
    this.rootLayout = rootLayout;
    this.flow1 = flow1;
    this.textViewCurrentPlan = textViewCurrentPlan;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPhonePlan = textViewPhonePlan;
  }
}
