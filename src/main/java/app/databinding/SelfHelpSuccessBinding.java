/*
 * Binds a scrolling screen of an image, text views, two buttons and dividers, and attaches a
 * separate heading binding over one of its views. mapBindings fills eighteen slots: slots 0 to 2
 * come from binding tags and slots 3 to 17 from the ID table. The constructor passes most slots to
 * the base class, keeps the root, and builds includeBinding from slot 2. The dirty flag is the
 * only state the lifecycle methods share, and those methods never touch includeBinding.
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
import com.google.android.material.textview.MaterialTextView;

public class SelfHelpSuccessBinding extends FragmentBelreNiaNiceWorkUnverifiedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views

    private final ConstraintLayout rootLayout;

    /**
     * Null when slot 2 is empty. Otherwise it is built with IncludeHeadingBinding.bind on that
     * view, not through sIncludes, and it is never passed to setContainedBinding, so
     * invalidateAll, hasPendingBindings and executeBindings here leave it alone.
     */
    private final IncludeHeadingBinding includeBinding;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView_selfHelpNiceWork, 3);
        sViewsWithIds.put(R.id.imageview_checkmark, 4);
        sViewsWithIds.put(R.id.linearLayout_niceWorkTitle, 5);
        sViewsWithIds.put(R.id.textview_niceWork, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.textview_selfHelpNiceWork, 8);
        sViewsWithIds.put(R.id.textViewBeforeYouGo, 9);
        sViewsWithIds.put(R.id.textview_recommendText, 10);
        sViewsWithIds.put(R.id.buttonPersonalizeWifi, 11);
        sViewsWithIds.put(R.id.textViewYouCanSignIn, 12);
        sViewsWithIds.put(R.id.buttonSignInToManageModem, 13);
        sViewsWithIds.put(R.id.relativeLayout_explore, 14);
        sViewsWithIds.put(R.id.textview_ExploreApp, 15);
        sViewsWithIds.put(R.id.textview_howToConnectDevice, 16);
        sViewsWithIds.put(R.id.view_divider, 17);
    }

    public SelfHelpSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 18 slots are the highest ID index, 17, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }
    private SelfHelpSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base parameter order: R.id.buttonSignInToManageModem maps to 13 and
        // goes second. bindings[1], a LinearLayout with no ID entry, is filled from its binding
        // tag.
        super(bindingComponent, view, 0, (MaterialButton) bindings[11], (MaterialButton) bindings[13]
                , (View) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1], (ConstraintLayout) bindings[14], (NestedScrollView) bindings[3]
                , (TextView) bindings[9], (TextView) bindings[12], (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[16], (TextView) bindings[6], (TextView) bindings[10]
                , (TextView) bindings[8], (View) bindings[17]);
        // rightLayout is an inherited field that super set from one of the slots. Clearing its tag
        // after mapping leaves the tag free.
        this.rightLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object rootBinding = bindings[2];
        // The null check lets construction finish when no view is tagged for slot 2, so any use of
        // includeBinding in this class has to allow for null.
        this.includeBinding = rootBinding != null ? IncludeHeadingBinding.bind((View) rootBinding) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only this binding's own flag is reset; includeBinding has no part in the pass.
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
