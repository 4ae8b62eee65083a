/*
 * Binds a page layout with an included toolbar layout, a scroll view, a web view, a linear
 * container and a button. The constructor maps the tree into eight slots, passes the typed views
 * and the included header binding to the superclass, registers that header as a child and
 * invalidates itself. invalidateAll() sets bit 2 and invalidates the header. executeBindings()
 * only clears its own flags and then runs the header's pending bindings, and hasPendingBindings()
 * reports work from either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class WebPageBinding extends FeedbackFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Sized 8 to match the binding array length passed to ViewDataBinding.mapBindings in the
        // constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // included layouts
        INCLUDES.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        // Slot 0 is the root, slot 1 hosts the include, slot 2 is the header binding, and slots 3
        // to 7 are these ID-mapped views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.constraintLayoutBack, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.webView, 5);
        VIEW_IDS.put(R.id.linearLayoutNextButton, 6);
        VIEW_IDS.put(R.id.buttonSave, 7);
    }
    /**
     * Starts at -1 (all bits set) so the first check reports pending work before invalidateAll()
     * narrows the flags.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout constraintLayoutBack;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                    // This layout has no expressions of its own, so only the flags are reset
                    // before the header is bound.
                    this.dirtyFlags = 0;
                }
        // The header is bound on every pass, because it keeps dirty flags separate from these.
        executeBindingsOn(this.headerLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        if (dirtyFlags != 0) {
                            return true;
                        }
                    }
        // This binding's own flags are checked first, then the header's.
        if (headerLayout.hasPendingBindings()) {
                return true;
                    }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Only a nonzero value matters here, since executeBindings() never tests
                    // individual bits.
                    dirtyFlags = 2;
                }
        headerLayout.invalidateAll();
        requestRebind();
    }

    public WebPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private WebPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 passed here matches the single included binding; the arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (ToolbarBinding) bindings[2]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[4]
                , (WebView) bindings[5]
        );
        // Registering the header routes its rebind requests through this binding.
        setContainedBinding(this.headerLayout);
        // This private field holds the root from slot 0; slot 3, looked up by
        // R.id.constraintLayoutBack, is a separate view that goes to the superclass.
        this.constraintLayoutBack = (ConstraintLayout) bindings[0] ;
        this.constraintLayoutBack.setTag(null);
        // Slot 1 is the container that holds the include; its mapping tag is cleared like the
        // root's.
        this.coordinatorLayout = (CoordinatorLayout) bindings[1] ;
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
