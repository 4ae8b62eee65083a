/*
 * A concrete binding for a layout whose root is a single TextView, with no variables. Calling
 * mapBindings with a count of 1 and no id map yields only the root at index 0, which becomes
 * textView. invalidateAll runs from the constructor, sets dirtyFlags and schedules a rebind.
 * executeBindings then clears the flag without changing the view. hasPendingBindings reports true
 * until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends EmptyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = null;
  // views
  @NonNull
  private final TextView textView;

  private long dirtyFlags = -1;
  public SingleTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdToIndex));
  }
  private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // textView is private and has no getter here. Outside code reaches it through the binding's
    // root view.
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    // Marking the binding dirty right away means hasPendingBindings returns true until the first
    // executeBindings runs.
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
