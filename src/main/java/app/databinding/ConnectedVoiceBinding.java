/*
 * Collects the views of a card layout, including one included layout whose binding becomes header,
 * and passes them to ActionCardBinding. The static tables tell mapBindings where each view and the
 * include land. The constructor links header as a contained binding and schedules a first pass.
 * Its own dirty state lives in pendingFlags. Each pass, pending check and full invalidation is
 * also forwarded to header, so this binding counts as pending while either side is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ConnectedVoiceBinding extends ActionCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 the root, 1 the layout that holds the include, 2 the included item_status
        // binding, and 3 to 7 the views found by id. setIncludes records that the view in slot 1
        // contains one include whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"item_status"}, new int[]{2}, new int[]{R.layout.item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 3);
        sViewsWithIds.put(R.id.textViewConnectedVoiceTitle, 4);
        sViewsWithIds.put(R.id.textViewConnectedVoiceSubTitle, 5);
        sViewsWithIds.put(R.id.materialButtonAddConnectedVoice, 6);
        sViewsWithIds.put(R.id.materialButtonLearnMore, 7);
    }

    private long pendingFlags;

    public ConnectedVoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConnectedVoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, unlike the bindings without an include; slot 2 is cast
        // to the included binding type rather than to a view.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (SingleTextBinding2) bindings[2],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (MaterialCardView) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );

        // Set after super returns, so the binding starts out pending; any nonzero value means a
        // pass is due.
        this.pendingFlags = -1L;
        this.container.setTag(null);
        // Links header to this binding so that rebind requests from the included layout are
        // handled through this one.
        setContainedBinding(header);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
        // Runs the included binding after this one's flag is cleared, so a single pass refreshes
        // both layouts.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // A clean flag here is not enough: pending work inside the included layout also keeps this
        // binding pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        // The included layout is invalidated too, so the single rebind request below refreshes its
        // views as well.
        header.invalidateAll();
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
