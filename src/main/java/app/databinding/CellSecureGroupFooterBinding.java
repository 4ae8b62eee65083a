/*
 * Abstract holder for a footer's two buttons, their ConstraintLayout and a message text, kept as
 * final public fields that a subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a layout with a positive and negative button, their container and a message
 * text.
 */
public abstract class CellSecureGroupFooterBinding extends ViewDataBinding {

    /**
     * positiveButton and negativeButton are both MaterialButton, so swapping these two arguments
     * compiles but exchanges the fields; the other parameters must keep to the subclass's order as
     * well.
     */
    protected CellSecureGroupFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton positiveButton
        , com.google.android.material.button.MaterialButton negativeButton
        , androidx.constraintlayout.widget.ConstraintLayout buttonLayout
        , com.google.android.material.textview.MaterialTextView messageText
    ) {
        // Views are kept in final fields set only in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
    }

    /**
     * These fields have no NonNull annotations and carry whatever references the subclass passes.
     */
    public final com.google.android.material.button.MaterialButton positiveButton;
    public final com.google.android.material.button.MaterialButton negativeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    public final com.google.android.material.textview.MaterialTextView messageText;
}
