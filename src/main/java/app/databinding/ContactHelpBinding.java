/*
 * Binds a sixteen-slot screen to the fields of EnrollShellBinding, including one included
 * app_bar_layout whose ToolbarBinding occupies slot 2 and is held in the inherited addressSection.
 * The parent drives that child through every step. Invalidating the parent also invalidates the
 * child, asking for pending work checks the child, and executing runs the child's bindings in the
 * same pass. There are no variables or observables of its own, so the dirty flag only tracks
 * outstanding rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class ContactHelpBinding extends EnrollShellBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array, kept here because the superclass has no field for it.
     */
    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Bitmask of pending work guarded by the instance lock. -1 holds every bit until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ContactHelpBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }

    private ContactHelpBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The local field count of 1 also fixes which bit invalidateAll uses. The casts follow the
        // superclass parameter order; for example slot 15 (buttonResendEmail) is passed first.
        super(bindingComponent, root, 1, (MaterialButton) bindings[15]
                , (RelativeLayout) bindings[12], (LinearLayout) bindings[9]
                , (ImageView) bindings[11], (ToolbarBinding) bindings[2]
                , (RelativeLayout) bindings[10], (LinearLayout) bindings[3]
                , (ImageView) bindings[13], (LinearLayout) bindings[14]
                , (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4]
                , (TextView) bindings[6], (TextView) bindings[5]);

        // Links the included binding to this one so a rebind it requests is routed through this
        // parent rather than scheduled alone.
        setContainedBinding(addressSection);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the two root-level views, leaving their tag
        // slots empty.
        rootLayout.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[1];
        coordinatorRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // The include table records that view slot 1, the coordinator, contains app_bar_layout,
        // and that its binding goes into slot 2. The id table therefore starts at slot 3.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] { "app_bar_layout" }, new int[] { 2 },
                new int[] { R.layout.app_bar_layout });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberDisplay, 3);
        sViewsWithIds.put(R.id.textview_count_one, 4);
        sViewsWithIds.put(R.id.textview_count_two, 5);
        sViewsWithIds.put(R.id.textview_count_three, 6);
        sViewsWithIds.put(R.id.textViewYouDontNeedToComplete, 7);
        sViewsWithIds.put(R.id.textViewWeCreatedTemporary, 8);
        sViewsWithIds.put(R.id.chat_call_layout, 9);
        sViewsWithIds.put(R.id.needHelpLayout, 10);
        sViewsWithIds.put(R.id.help_icon, 11);
        sViewsWithIds.put(R.id.callUsLayout, 12);
        sViewsWithIds.put(R.id.phone_icon, 13);
        sViewsWithIds.put(R.id.resendEmailButtonLinearLayout, 14);
        sViewsWithIds.put(R.id.buttonResendEmail, 15);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding immediately, so its views are updated in the same frame as
        // this binding instead of waiting for their own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.addressSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in either the parent or the included binding
        // makes this return true.
        if (addressSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 equals 1 shifted left by the single local field passed to super: bit 0 stays for
            // that field, and the invalidate-all bit sits above it.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated before requestRebind, so the one scheduled pass covers both
        // bindings.
        addressSection.invalidateAll();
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
