/*
 * Binds the self-help interstitial layout to BelreNiaInterstitialTwoBinding. The layout fills an
 * 8-slot array: the NestedScrollView root is at slot 0, a ConstraintLayout at slot 1, and the ids
 * in viewIds at slots 2 to 7. The private constructor casts these into the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class SelfHelpBinding extends BelreNiaInterstitialTwoBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final NestedScrollView rootView;
  private long dirtyFlags = -1L;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slot 1 is absent from this table, yet the constructor still reads it as a ConstraintLayout.
    viewIds.put(R.id.include_heading, 2);
    viewIds.put(R.id.interstitial_animation, 3);
    viewIds.put(R.id.linearLayout_activateInternetAccessText, 4);
    viewIds.put(R.id.textview_selfHelpInterTitle, 5);
    viewIds.put(R.id.textview_selfHelpInterDescription, 6);
    viewIds.put(R.id.textview_needHelp, 7);
  }

  public SelfHelpBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SelfHelpBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Since includes is null, the heading view is found by its id like any other view.
    // IncludeHeadingBinding.bind then wraps it, and null is passed when the layout lacks it.
    super(bindingComponent, root, 0, bindings[2] != null ? IncludeHeadingBinding.bind((View) bindings[2]) : null,
        (ImageView) bindings[3], (LinearLayout) bindings[4], (ConstraintLayout) bindings[1],
        (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
    // The heading binding is neither registered as a child nor run in executeBindings. It only
    // gets its views wrapped here.
    this.container.setTag(null);
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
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
      // Any nonzero value marks a pass as pending. executeBindings resets it to 0 under the same
      // lock.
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
