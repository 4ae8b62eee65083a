/*
 * Binds a card holding an image, a title, a description and two buttons, with no variables. The
 * public constructor maps seven slots. The private one forwards them to the superclass in its
 * parameter order, clears a tag, tags the root and invalidates. The dirty flag, guarded by the
 * instance lock, is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ReplaceModemCardBindingImpl extends CardActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardViewContent, 1);
    sViewsWithIds.put(R.id.imageViewCard, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
    sViewsWithIds.put(R.id.textViewDesc, 4);
    sViewsWithIds.put(R.id.btnReplaceModem, 5);
    sViewsWithIds.put(R.id.btnNoThanks, 6);
  }

  public ReplaceModemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the six ids above plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ReplaceModemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order puts btnNoThanks (6) before btnReplaceModem (5), puts the root (0)
    // after the image, and puts the description (4) before the title (3).
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[6]
      , (MaterialButton) bindings[5]
      , (MaterialCardView) bindings[1]
      , (ImageView) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[3]
      );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so clearing the flag is the whole pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
