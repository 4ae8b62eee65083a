/*
 * Binds a PDF viewer layout whose LinearLayout root holds a toolbar include and a PDFView. The
 * public constructor maps three slots, and the private one passes the PDF view and a wrapped
 * toolbar binding to PdfBinding while keeping the root here. A single dirty bit, cleared by
 * executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class PdfViewerBinding extends PdfBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from ids, and slot 0 is the root. The slot count passed to
        // mapBindings is therefore 3.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.pdfView, 2);
    }

    private final android.widget.LinearLayout rootLayout;

    public PdfViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PdfViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is wrapped with DownloadItemBinding.bind only when that view was found;
        // otherwise the superclass receives null.
        super(bindingComponent, root, 0
                , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
                , bindings[1] != null ? DownloadItemBinding.bind((android.view.View) bindings[1]) : null
        );
        // The root is held only here. The cast throws ClassCastException if the layout's root is
        // not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            // No data is bound into these views, so clearing the flag is all the work.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
