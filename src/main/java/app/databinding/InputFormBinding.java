/*
 * Keeps final references to an input form's views: a primary and a secondary TextInputEditText,
 * each with its TextInputLayout, a submit button and two containers. The class has no inflate
 * method. A concrete subclass passes the views to the protected constructor, which stores each one
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final LinearLayout rootLayout;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    public final TextInputEditText secondaryInput;
    public final TextInputLayout secondaryLayout;

    /**
     * Each edit text and each input layout has a twin of the same type, so swapping inputField
     * with secondaryInput, or inputLayout with secondaryLayout, compiles but wires the wrong
     * field.
     */
    protected InputFormBinding(Object component, View view, int localFieldCount, ConstraintLayout contentLayout, LinearLayout rootLayout, TextInputEditText inputField, TextInputLayout inputLayout, MaterialButton submitButton, TextInputEditText secondaryInput, TextInputLayout secondaryLayout) {
        super(component, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.secondaryInput = secondaryInput;
        this.secondaryLayout = secondaryLayout;
    }
}
