/*
 * Binds a promotional card with a title, a description and two buttons inside a MaterialCardView,
 * under a ConstraintLayout root. It declares no variables, includes or observable fields. The
 * constructor maps six slots, hands the views to the superclass, clears the root's lookup tag,
 * registers the binding on the root and calls invalidateAll. Each later rebind only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class TechProCardBindingImpl extends TechProCellBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Slot 0, the root, is located without an id entry; the five listed ids fill slots 1 to 5.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cardViewContent, 1);
    viewsWithIds.put(R.id.textViewTitle, 2);
    viewsWithIds.put(R.id.textViewDesc, 3);
    viewsWithIds.put(R.id.btnGetTechPro, 4);
    viewsWithIds.put(R.id.btnLearnMore, 5);
  }

  private long dirtyFlags = -1L;
  public TechProCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns the six-element array that the private constructor casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private TechProCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[5]
        , (MaterialCardView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The tag is cleared only after the view has been located, because mapBindings needs it to do
    // so.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag to nonzero so hasPendingBindings reports true until the requested rebind
        // runs.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
