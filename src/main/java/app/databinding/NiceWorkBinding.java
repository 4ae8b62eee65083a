/*
 * Binds a NestedScrollView screen with a checkmark ImageView, several TextViews, three
 * MaterialButtons, a ConstraintLayout section, a divider and an included heading. mapBindings
 * fills a 15-slot array. The private constructor passes slots 1 to 14 to the superclass, wrapping
 * slot 2 in its own IncludeHeadingBinding, and keeps slot 0 as scrollView. No variables or
 * observed fields exist, so a rebind only clears mDirtyFlags.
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
import com.google.android.material.button.MaterialButton;

public class NiceWorkBinding extends FragmentBelreNiaNiceWorkEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 14. Slot 1 has no id entry, so mapBindings can fill it only from
        // that view's binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.include_heading, 2);
        sViewsWithIds.put(R.id.imageview_checkmark, 3);
        sViewsWithIds.put(R.id.textview_niceWork, 4);
        sViewsWithIds.put(R.id.textview_selfHelpNiceWork, 5);
        sViewsWithIds.put(R.id.button_setUpYourMyGalnoDexAccess, 6);
        sViewsWithIds.put(R.id.button_returnToHome, 7);
        sViewsWithIds.put(R.id.button_manageMyAccount, 8);
        sViewsWithIds.put(R.id.linearLayout_signInToYourMyGalnoDex, 9);
        sViewsWithIds.put(R.id.textview_signInToAddThisAccount, 10);
        sViewsWithIds.put(R.id.constraintLayout_explore, 11);
        sViewsWithIds.put(R.id.textview_ExploreApp, 12);
        sViewsWithIds.put(R.id.textview_howToConnectDevice, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }

    // views
    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;


    public NiceWorkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NiceWorkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[3]
                , bindings[2] != null ? IncludeHeadingBinding.bind((View) bindings[2]) : null
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (View) bindings[14]
        );
        // contentLayout is an inherited field assigned in the superclass call, and its tag is
        // cleared just like the root's.
        contentLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pending rebind, and executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
