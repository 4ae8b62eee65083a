/*
 * Binds the enrolment shell screen, which includes the app bar layout as a nested ToolbarBinding
 * next to fourteen directly mapped views. mapBindings fills a 15-slot array from both the id table
 * and the include table. The constructor then registers the nested binding as contained by this
 * one. After that, invalidateAll, hasPendingBindings and executeBindings each pass their work on
 * to that child, so the app bar is refreshed together with the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for fragment_enroll_shell: the enrolment shell screen.
 */
public class EnrollShellBindingImpl extends EnrollShellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots are sized to match the mapBindings count. setIncludes marks the root (slot
        // 0) as holding one include of app_bar_layout whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {5}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nextButton, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.bodyLayout, 3);
        sViewsWithIds.put(R.id.logoImage, 4);
        // Slot 5 is skipped in this table because the include entry already fills it with a
        // binding object rather than a view.
        sViewsWithIds.put(R.id.contactLayout, 6);
        sViewsWithIds.put(R.id.planLayout, 7);
        sViewsWithIds.put(R.id.checkIcon, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.subtitleText, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.detailText, 13);
        sViewsWithIds.put(R.id.noteText, 14);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EnrollShellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root in slot 0, the include in slot 5, and thirteen ids in slots 1 to
        // 4 and 6 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EnrollShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is a binding and not a view, so it is cast to ToolbarBinding. All other
        // slots are cast to the view types the superclass constructor expects.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ToolbarBinding) bindings[5]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]);
        // Registers addressSection as a binding contained by this one. This must happen before
        // invalidateAll below, which calls into addressSection.
        setContainedBinding(this.addressSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full rebind of the screen also refreshes the
        // contained binding.
        addressSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the contained binding counts as pending here too. Without this
        // check, executePendingBindings could skip work that is waiting in the child.
        if (addressSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings once this binding's flags are cleared, so the
        // contained binding is refreshed on every pass of the parent.
        executeBindingsOn(addressSection);
    }
}
