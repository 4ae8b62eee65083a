/*
 * Binds a menu cell made of a root ConstraintLayout, an ImageView and a TextView, with no
 * variables. The constructor maps the views into a three-slot array and passes them to
 * CellCustomMenuBinding. The dirty flag only records whether a rebind is scheduled, since
 * executeBindings has no view updates to make.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ImageMenuBinding extends CellCustomMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is kept for the root, so the image sits at 1 and the name text at 2.
    viewsWithIds.put(R.id.imageViewMenu, 1);
    viewsWithIds.put(R.id.textViewMenuName, 2);
  }

  private long dirtyFlags = -1L;

  public ImageMenuBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ImageMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Drops the lookup tag on the root. setRootTag next records this binding on that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // A pass only resets the flag to 0, which makes hasPendingBindings false.
    synchronized (this) {
            this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled, so this always returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
