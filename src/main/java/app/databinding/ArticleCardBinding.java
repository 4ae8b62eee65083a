/*
 * Binds a card layout with an image and a title to the fields of SupportArticleCellBinding, and
 * tracks whether a rebind is pending. The constructor maps the views into a three-slot array,
 * passes them up, tags the root and calls invalidateAll. Because no expressions or variables are
 * bound, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;

public class ArticleCardBinding extends SupportArticleCellBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageViewArticlesImage, 1);
        viewsWithIds.put(R.id.textViewTitle, 2);
    }

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings puts the root card in slot 0 and the IDs listed in viewsWithIds in slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.card.setTag(null);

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
        return false;
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Any nonzero flag counts as pending, and requestRebind schedules the pass that clears it.
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
