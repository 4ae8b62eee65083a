/*
 * Holds final references to a dialog's confirm and cancel buttons, title and message texts and a
 * divider. Being abstract without inflate, it is filled only by a subclass calling the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    /**
     * confirmButton and cancelButton share a type and come first. A subclass that swapped them
     * would still compile but would invert the two actions.
     */
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.button.MaterialButton cancelButton
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.view.View divider;
}
