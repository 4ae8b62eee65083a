/*
 * Binds a layout of a heading block and five text views inside a NestedScrollView to typed
 * references held by the superclass. The public constructor maps seven slots, and the private one
 * casts them into the superclass parameters. It then clears the scroll view's tag, tags the root
 * and requests a first pass. That pass only clears the dirty flags, since there are no variables
 * or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class TryInstallationBinding extends TroubleshootingTipsFiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 6; slot 0, the NestedScrollView, comes from the root's layout
        // tag.
        sViewsWithIds.put(R.id.linearLayout_heading, 1);
        sViewsWithIds.put(R.id.textview_try_installation_title, 2);
        sViewsWithIds.put(R.id.textview_try_installation_heading, 3);
        sViewsWithIds.put(R.id.textview_try_installation_desc, 4);
        sViewsWithIds.put(R.id.textview_chat_view, 5);
        sViewsWithIds.put(R.id.textIconView_contactUs, 6);
    }
    // dirty-flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TryInstallationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: one past the highest id slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TryInstallationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is 1, 0, then 6 down to 2. Five of these are TextViews, so a swapped
        // index would still cast and bind the wrong view without error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has left all flag bits set; invalidateAll narrows
        // them to 0x1 and schedules the pass.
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
    // executeBindings()
    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply, so clearing the flags ends the pass and
        // makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
