/*
 * Holds typed references to a time entry layout: a ConstraintLayout root with a text input layout
 * and two text views, looked up once by bind and kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TimeInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextInputLayout inputLayoutTime;
    @NonNull
    public final MaterialTextView txtHint;
    @NonNull
    public final MaterialTextView txtTime;

    private TimeInputBinding(@NonNull ConstraintLayout root, @NonNull TextInputLayout inputLayoutTime, @NonNull MaterialTextView txtHint, @NonNull MaterialTextView txtTime) {
        this.root = root;
        this.inputLayoutTime = inputLayoutTime;
        this.txtHint = txtHint;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up the three children in order and stops at the first missing one; resId names the
     * view being looked up, so the exception reports exactly that view.
     */
    @NonNull
    public static TimeInputBinding bind(@NonNull View rootView) {
        int resId = R.id.inputLayoutTime;
        TextInputLayout inputLayoutTime = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputLayoutTime);
        if (inputLayoutTime != null) {
            resId = R.id.txtHint;
            MaterialTextView txtHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtHint);
            if (txtHint != null) {
                resId = R.id.txtTime;
                MaterialTextView txtTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtTime);
                if (txtTime != null) {
                    // The root must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new TimeInputBinding((ConstraintLayout) rootView, inputLayoutTime, txtHint, txtTime);
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
