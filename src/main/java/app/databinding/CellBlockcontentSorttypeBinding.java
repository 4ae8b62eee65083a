/*
 * Abstract holder that exposes a layout and two MaterialTextViews as final public fields, set once
 * by a generated subclass that maps the views and passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base class for a ConstraintLayout holding two text views, filled from the subclass's binding
 * slots.
 */
public abstract class CellBlockcontentSorttypeBinding extends ViewDataBinding {
  /**
   * NonNull is only an annotation here: the constructor stores whatever it is given without
   * checking.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView textViewFirst;

  @NonNull
  public final MaterialTextView textViewSecond;

  /**
   * _localFieldCount is passed to ViewDataBinding and caps the number of observable fields the
   * subclass may track.
   */
  protected CellBlockcontentSorttypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, MaterialTextView textViewFirst, MaterialTextView textViewSecond) {
    // textViewFirst and textViewSecond share a type, so swapping the two arguments still compiles;
    // only the order decides which view each field holds.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }
}
