/*
 * Binds a get-started screen with a heading include, a scroll view, title and description texts,
 * an image, a tip text and a start button. mapBindings fills nine slots: slot 0 is the root, slot
 * 1 an inner ConstraintLayout that is not listed by id, and slots 2 to 8 come from the id table.
 * The heading slot holds a plain view, which IncludeHeadingBinding.bind wraps before it reaches
 * the superclass. No variables exist, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class SelfHelpGetStartedLayoutBinding extends BelreNiaIntroFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids start at slot 2 because slot 0 is the root and slot 1 is the inner layout.
        viewsWithIds.put(R.id.include_heading, 2);
        viewsWithIds.put(R.id.nestedScrollView2, 3);
        viewsWithIds.put(R.id.textView_title, 4);
        viewsWithIds.put(R.id.textView_desc, 5);
        viewsWithIds.put(R.id.imageView_box, 6);
        viewsWithIds.put(R.id.textView_tipGetStarted, 7);
        viewsWithIds.put(R.id.buttonSelfHelpGetStarted, 8);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    private final ConstraintLayout contentLayout;

    public SelfHelpGetStartedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SelfHelpGetStartedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has no heading view, slot 2 is null and the superclass receives null
        // instead of a heading binding, so code that uses that field must allow for null.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , bindings[2] != null ? IncludeHeadingBinding.bind((View) bindings[2]) : null
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is not in the id table, yet mapBindings still fills it; its tag is cleared in the
        // same way as the root's.
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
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
            // One bit is enough, since no variable or field can make a pass do more than clear it.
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
