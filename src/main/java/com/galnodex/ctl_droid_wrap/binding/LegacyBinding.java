package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the older layouts' bindings. Each binding looks its views up by id; what a layout
 * expression did (texts from the view model, clicks to it) each binding does in bindViewModel,
 * run when a view model is set.
 */
public abstract class LegacyBinding extends ViewDataBinding {
    /** Set when a view model arrived that bindViewModel has not applied yet. */
    private boolean pendingBindings;

    /**
     * Passes no binding component and zero local fields, so the base watches no observables
     * itself; each subclass registers its own property callbacks and asks for a rebind.
     */
    protected LegacyBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
    }

    /** Applies the view model to the views; nothing by default. */
    protected void bindViewModel() {
    }

    @Override
    protected void requestRebind() {
        pendingBindings = true;
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before bindViewModel runs, so a rebind requested during that pass leaves the
        // flag set.
        pendingBindings = false;
        bindViewModel();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pendingBindings;
    }

    /**
     * Each subclass takes its data through its own typed setter, so no variable id is accepted
     * here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
