/*
 * Binds a map screen layout that has a header bar, content texts, a map fragment container and two
 * included layouts. mapBindings fills twelve slots: the id table supplies most of them, slot 0 is
 * the root, and slots 1 and 2 hold binding objects for the two included layouts. Both child
 * bindings are registered as contained. Pending checks, invalidation and binding passes each
 * handle this binding's own flag first and then forward to both children. No variables exist, so
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class MapInfoLayoutBinding extends FragmentMapBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit under the view in slot 0; the second array gives slots 1 and 2 for
        // their bindings, in the same order as the layout names and resource ids.
        includes.setIncludes(0, new String[]{"layout_marker_customer_info", "layout_marker_info"}, new int[]{1, 2}, new int[]{R.layout.layout_marker_customer_info, R.layout.layout_marker_info});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 3);
        viewsWithIds.put(R.id.txtHeader, 4);
        viewsWithIds.put(R.id.textViewSubTitle, 5);
        viewsWithIds.put(R.id.headerProgress, 6);
        viewsWithIds.put(R.id.layoutContent, 7);
        viewsWithIds.put(R.id.txtContentTitle, 8);
        viewsWithIds.put(R.id.txtContentInfo, 9);
        viewsWithIds.put(R.id.mapContainer, 10);
        viewsWithIds.put(R.id.map_fragment, 11);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public MapInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private MapInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields; slots 1 and 2 arrive as binding objects,
        // not views, which is why they are cast to binding classes.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.fragment.app.FragmentContainerView) bindings[11]
                , (LayoutPairBinding) bindings[1]
                , (DualTextBinding) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        // Linking the included bindings to this one lets their rebinds run as part of this
        // binding's pass.
        setContainedBinding(mapHeader);
        setContainedBinding(mapFooter);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flag is clear.
        if (mapHeader.hasPendingBindings()) {
            return true;
        }
        if (mapFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation; both included bindings are invalidated too, and
            // then one rebind is requested for the whole group.
            dirtyFlags = 0x4L;
        }
        mapHeader.invalidateAll();
        mapFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flushes both children immediately after clearing this flag, so one pass here also brings
        // the header and footer up to date.
        executeBindingsOn(mapHeader);
        executeBindingsOn(mapFooter);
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
