/*
 * Binds a navigation item layout of one image and two texts to ImageTwoTextBinding. A 4-slot array
 * is filled once, and the private constructor casts each slot into the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class NavItemBinding extends ImageTwoTextBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private long dirtyFlags = -1L;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.textview_title, 1);
    viewIds.put(R.id.textView_desc, 2);
    viewIds.put(R.id.imageViewNavigation, 3);
  }

  public NavItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private NavItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slot 0, the root, goes in as a ConstraintLayout. Slots 1 to 3 come from viewIds, so
    // reordering them there means changing these casts.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[1]);
    // Clears the tag on the superclass's container view once mapping is done.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value means a pass is pending. executeBindings resets it to 0.
      dirtyFlags = 0x1L;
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
