/*
 * Binds a card list item layout. mapBindings fills an array where slot 0 holds the
 * ConstraintLayout and slots 1 to 4 hold the four views listed in sViewsWithIds, and the private
 * constructor hands them to the superclass. One dirty flag tracks pending work: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. The binding declares no variables and
 * observes no fields, so a rebind has nothing else to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class CardItemBinding extends ImageTextBinding {
  /**
   * Null because this layout declares no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is left for the layout
   * root.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 1; any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewCard, 1);
    sViewsWithIds.put(R.id.textViewCardNameAndNumber, 2);
    sViewsWithIds.put(R.id.textViewDefaultCard, 3);
    sViewsWithIds.put(R.id.imageViewDotsMenu, 4);
  }
  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 covers root slot 0 plus the id slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tag on this view, and setRootTag then tags the root with this binding so the
    // binding can be found from the view.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The lock keeps the flag consistent between a rebind pass and an invalidation made from
    // another thread.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
