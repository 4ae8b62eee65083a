/*
 * Builds the binding for the create-group screen. A root ConstraintLayout and a CoordinatorLayout
 * hold an included app_bar_layout bound as a ToolbarBinding, plus a scroll view, description text,
 * text input and save button. mapBindings fills a ten-slot array from INCLUDES and VIEW_IDS. The
 * private constructor casts the slots into the superclass fields, registers the header as a
 * contained binding, then tags the root and invalidates. The binding has no variables of its own,
 * so its dirty bits only record that a pass is due. Every pass, pending check and invalidate also
 * reaches the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Create-group binding: one app_bar_layout is included under index 1 as headerLayout, and the
 * input and button views are mapped by id.
 */
public class FragmentValroVoCreateGroupBindingImpl extends ValroVoCreateGroupFragmentBinding  {

    /**
     * setIncludes ties the include to the view in slot 1, the CoordinatorLayout. The binding
     * mapBindings creates for R.layout.app_bar_layout therefore lands in slot 2, which the
     * constructor casts to ToolbarBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Sized 10: the root, the coordinator, the included header at 2, and the ids at 3 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // included layouts
        INCLUDES.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.constraintLayoutBack, 3);
        VIEW_IDS.put(R.id.nestedScrollView_create_group, 4);
        VIEW_IDS.put(R.id.textViewDescription, 5);
        VIEW_IDS.put(R.id.textInputLayout, 6);
        VIEW_IDS.put(R.id.edittextField, 7);
        VIEW_IDS.put(R.id.linearLayoutNextButton, 8);
        VIEW_IDS.put(R.id.button_save, 9);
    }
    /**
     * Starts with all bits set, so a pass reads as pending even before invalidateAll narrows the
     * value to 2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                    // There are no expressions of its own, so only the header has work to do here.
                    this.dirtyFlags = 0;
                }
        // Lets the included header run its own pending bindings, after this binding's flags are
        // cleared and outside the lock.
        executeBindingsOn(this.headerLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        if (dirtyFlags != 0) {
                            return true;
                        }
                    }
        // A dirty included header makes the whole binding dirty.
        if (headerLayout.hasPendingBindings()) {
                return true;
                    }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Bit 2 is the initial-bind flag for this binding; the header resets itself on
                    // the next line.
                    dirtyFlags = 2;
                }
        // Invalidating the header too means hasPendingBindings stays true until both this binding
        // and the header have run a pass.
        headerLayout.invalidateAll();
        // One rebind request covers both, since executeBindings forwards to the header.
        requestRebind();
    }

    public FragmentValroVoCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private FragmentValroVoCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The casts must agree with the VIEW_IDS indices, for example edittextField at 7 becomes
        // the TextInputEditText argument.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[9]
                , (ConstraintLayout) bindings[3]
                , (TextInputEditText) bindings[7]
                , (ToolbarBinding) bindings[2]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextView) bindings[5]
        );
        // The header can only be attached once super() has set headerLayout.
        setContainedBinding(this.headerLayout);
        // Slot 0 is the root and slot 1 the coordinator. Neither is a superclass field, so this
        // class keeps them in its own final fields.
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1] ;
        // Clearing the tags leaves them free once binding is done, so the views are not taken for
        // unbound layout roots.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id is refused and nothing changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
