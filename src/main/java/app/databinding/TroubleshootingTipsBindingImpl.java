/*
 * Holds the views of a troubleshooting tips screen: a NestedScrollView root with a heading layout,
 * title and heading texts with a description, an image, and a layout with two minute-related
 * texts. Nothing is bound from data, so the binding cycle only sets and clears a single dirty
 * flag. The constructor maps nine slots, passes them to the superclass, clears the root's tag,
 * records the binding on the root and requests the first rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class TroubleshootingTipsBindingImpl extends FragmentTroubleshootingTipsSecondBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Eight ids map to slots 1 to 8; slot 0 is the scroll view root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.linearLayout_heading, 1);
    viewsWithIds.put(R.id.textview_troubleshooting_tips_one_title, 2);
    viewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one, 3);
    viewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one_description, 4);
    viewsWithIds.put(R.id.imageView_box, 5);
    viewsWithIds.put(R.id.linearLayout, 6);
    viewsWithIds.put(R.id.textview_minutes_fifteen, 7);
    viewsWithIds.put(R.id.textview_minutes, 8);
  }

  private long dirtyFlags = -1L;
  public TroubleshootingTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots in total; any id missing from the inflated layout leaves its slot null, and the
    // cast in the private constructor then passes null on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private TroubleshootingTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters; for example, slot 8 comes before slot 7
    // among the text views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (NestedScrollView) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // The scroll view is the root, so its lookup tag is cleared before setRootTag stores this
    // binding on it.
    this.scrollView.setTag(null);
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
        // Any nonzero value marks the binding dirty; requestRebind then schedules executeBindings,
        // which sets the flag back to 0.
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
