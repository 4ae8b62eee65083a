/*
 * Binds a network row made of a root layout, a logo, an icon, a card, a content layout and two
 * texts. The id table gives slots 1 to 6, mapBindings fills them and slot 0 with the root, and the
 * constructor hands all seven, cast, to the superclass. Unlike the other bindings here it keeps no
 * dirty state: it never reports pending work and its binding pass does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the Wi-Fi network row (cell_internet_wifi_networks): the card image views of
 * CardImageBinding, looked up by id. The root is itself the "root" view.
 */
public class CardImageBindingImpl extends CardImageBinding {

    /**
     * No included layouts, so no child bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 6; slot 0 is the root itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logoImage, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.card, 3);
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.titleText, 5);
        viewsWithIds.put(R.id.subtitleText, 6);
    }

    public CardImageBindingImpl(DataBindingComponent component, View view) {
        // Seven slots: the root plus the six ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private CardImageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the root of the layout must be one.
        super(component, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (AppCompatImageView) bindings[2], (MaterialCardView) bindings[3],
                (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view.
        setRootTag(view);
        // Here invalidateAll only schedules a pass, since no flags are kept.
        invalidateAll();
    }

    /**
     * Empty: the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no dirty state is kept.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; there is no flag to set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, whatever the id.
        return false;
    }

    /**
     * No fields are observed, so no change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
