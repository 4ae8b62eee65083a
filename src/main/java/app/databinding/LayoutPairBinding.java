/*
 * Holds the two ConstraintLayout sections and the text view of a paired layout as public final
 * references, which a subclass passes in once after mapping the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutPairBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final MaterialTextView textView;

  /**
   * The first three arguments go to ViewDataBinding unchanged. The views are stored exactly as
   * given, with no checks.
   */
  protected LayoutPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textView = textView;
  }
}
