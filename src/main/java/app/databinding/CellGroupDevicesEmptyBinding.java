/*
 * Abstract holder for two text views kept in final public fields and set once by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds two MaterialTextViews. Their roles are fixed only by constructor order.
 */
public abstract class CellGroupDevicesEmptyBinding extends ViewDataBinding {

    /**
     * Unlike most holders here, these fields carry no NonNull annotation; they hold whatever the
     * subclass passes.
     */
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;


    /**
     * The first text argument becomes primaryText and the second becomes secondaryText.
     */
    protected CellGroupDevicesEmptyBinding(Object obj, View view, int i, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // obj, view and i go to ViewDataBinding unchanged as the binding component, the root and
        // the local field count.
        super(obj, view, i);
        this.primaryText = materialTextView;
        this.secondaryText = materialTextView2;
    }

}
