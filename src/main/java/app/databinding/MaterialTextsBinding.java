/*
 * Gives typed access to five MaterialTextViews. A subclass hands them in through the protected
 * constructor. No inflate methods are provided here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  /**
   * Stores the five text views in order and passes the first three arguments to ViewDataBinding.
   */
  protected MaterialTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree,
      MaterialTextView textFour, MaterialTextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
