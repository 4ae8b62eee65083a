/*
 * Binds a screen layout that embeds an app bar layout as a nested binding and declares no
 * variables of its own. The constructor hands the included toolbar binding to the SpeedTestBinding
 * base and registers it as contained. executeBindings, hasPendingBindings and invalidateAll each
 * clear, check or set this binding's own bit and then forward to the nested binding, so the
 * include is refreshed along with the outer layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;

public class ContentLayoutBinding extends SpeedTestBinding {
    /**
     * Describes the app bar include; built in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public ContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root layout, 1 the coordinator layout, 2 the included binding and 3
        // to 8 the views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialButton) bindings[8], (ConstraintLayout) bindings[3], (CustomMenu) bindings[5], (ToolbarBinding) bindings[2], (LinearLayout) bindings[7], (NestedScrollView) bindings[4], (WebView) bindings[6]);
        // Registers the include as a child of this binding so rebind requests from it go through
        // this binding.
        this.setContainedBinding(this.appBarInclude);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so the only work is running the include's pending bindings.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.appBarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here too.
        if (this.appBarInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // The include is invalidated as well, since executeBindings only runs what that binding
        // has pending.
        this.appBarInclude.invalidateAll();
        this.requestRebind();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 contains app_bar_layout, whose binding is placed in slot 2.
        includes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constraintLayoutBack, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.customMenu, 5);
        viewIds.put(R.id.webView, 6);
        viewIds.put(R.id.linearLayoutNextButton, 7);
        viewIds.put(R.id.buttonSave, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
