/*
 * Holds final references to an outer ConstraintLayout, an EditText, an inner ConstraintLayout, an
 * image and a button; the constructor passes the common arguments to ViewDataBinding and assigns
 * the views in order, and with no inflate method declared instances come through a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final EditText inputField;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final MaterialButton actionButton;

    /**
     * rootLayout and contentLayout are both ConstraintLayouts, so their argument order is not
     * checked by type.
     */
    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, EditText inputField, ConstraintLayout contentLayout,
            ImageView iconImage, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }
}
