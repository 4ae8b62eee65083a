/*
 * Binds a layout whose root is a ScrollView around a ConstraintLayout, with a logo image, an
 * included progress layout, a TabLayout and a ViewPager2. It has no variables. The constructor
 * maps six slots, clears the tags on the two tagged containers and schedules one bind, and
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ForgotUsernamePassBinding extends TabPagerLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are found by resource id. Slots 0 and 1, the scroll root and the content
     * layout, come from layout tags.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.include_progress_line, 2);
        viewsWithIds.put(R.id.imageViewLogo, 3);
        viewsWithIds.put(R.id.tabLayoutForgot, 4);
        viewsWithIds.put(R.id.viewPagerForgotUsernamePass, 5);
    }
    /**
     * Slot 0 is not passed to the superclass, which takes slots 1 to 5, so it is held here
     * instead.
     */
    private final android.widget.ScrollView scrollRoot;

    private long dirtyFlags = -1;

    public ForgotUsernamePassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ForgotUsernamePassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 2 was found, the included progress line is wrapped in its own
        // EmptyViewsBinding. When slot 2 is empty, the superclass receives null, so code reading
        // that binding must allow for null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , bindings[2] != null ? EmptyViewsBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // setRootTag links this binding to the root view passed in, and invalidateAll then marks a
        // full bind as pending.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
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
