/*
 * Binds a troubleshooting tips screen whose root is a NestedScrollView holding a heading layout,
 * titles, headings, descriptions and an image. mapBindings fills eight slots, slot 0 for the root
 * and slots 1 to 7 from the id table. Each slot is cast and passed to the superclass in its
 * parameter order. No variables exist, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class TroubleshootingTipsLayoutBinding extends TroubleShootingTipsFirstBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout_heading, 1);
        viewsWithIds.put(R.id.textview_troubleshooting_tips_one_title, 2);
        viewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one, 3);
        viewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one_description, 4);
        viewsWithIds.put(R.id.textview_troubleshooting_tips_heading_two, 5);
        viewsWithIds.put(R.id.textview_troubleshooting_tips_desc_two, 6);
        viewsWithIds.put(R.id.imageView_box, 7);
    }

    private long dirtyFlags = -1L;

    public TroubleshootingTipsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 leaves room for slots 0 to 7, where slot 7 is the highest id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TroubleshootingTipsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, is passed on as the scroll view field, so this class keeps no
        // separate root field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // scrollView and the root are the same view, so this clears the root's tag before
        // setRootTag records the binding on it.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // A single bit marks a pass as due; the requested rebind runs executeBindings, which
            // sets the flag back to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No variables are declared, so every id is reported as not handled.
     */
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
