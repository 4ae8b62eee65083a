/*
 * Holds typed references to a ConstraintLayout and four MaterialTextViews named textA to textD. A
 * subclass fills them once through the constructor; there is no inflate method here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextQuadBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final MaterialTextView textA;

  public final MaterialTextView textB;

  public final MaterialTextView textC;

  public final MaterialTextView textD;

  /**
   * The four text views share a type, so the argument order alone decides which view each of textA
   * to textD refers to.
   */
  protected TextQuadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialTextView textA, MaterialTextView textB,
      MaterialTextView textC, MaterialTextView textD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }
}
