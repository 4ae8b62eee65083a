/*
 * Binds the payment popup menu, a LinearLayout root with two TextViews, onto LinearTextBinding.
 * The dirty flag is the only state, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding that maps a LinearLayout root and two TextViews onto LinearTextBinding. The layout has
 * no bound expressions.
 */
public class PopupPaymentMenuBindingImpl extends LinearTextBinding {
  /**
   * No included layouts are declared, so views are found through the id table alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    // Indices 1 and 2 follow the root at 0, which is why mapBindings is asked for 3 slots.
    viewIdToIndex.put(R.id.textview1, 1);
    viewIdToIndex.put(R.id.textview2, 2);
  }

  /**
   * Set to -1 so hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1;
  public PopupPaymentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
  }
  private PopupPaymentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is cast to LinearLayout, so the layout's root must be that widget. The
    // zero means no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // container is the root passed at index 0. Its tag is cleared after mapping.
    this.container.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets the single dirty bit and asks for the first pass.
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
      // Stays true from construction until executeBindings has run once, and again after each
      // invalidateAll.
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
    // There are no variables, so no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
