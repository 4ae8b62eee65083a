/*
 * Holds final references to three Material text views of a layout, set once by the constructor,
 * with no bindable values and no inflate or bind helpers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    /**
     * All three arguments share a type, so their order is the only thing tying each one to its
     * field.
     */
    protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialTextView firstText, MaterialTextView secondText,
                                MaterialTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
