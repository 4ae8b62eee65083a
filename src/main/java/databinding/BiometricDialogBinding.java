/*
 * Ties the biometric prompt layout's views to typed fields: inflate builds the view tree, and bind
 * looks up each required child by id and casts it to its field's type. bind fails fast with a
 * NullPointerException naming the first missing id, so a layout change that drops or renames a
 * view shows up at bind time rather than as a null field later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

/**
 * Plain view binding for the biometric sign-in prompt (layout dialog_biometric).
 */
public final class BiometricDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView messageText;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final MaterialButton remindLaterButton;

    private BiometricDialogBinding(ConstraintLayout rootView, TextView titleText, TextView messageText,
            MaterialButton positiveButton, MaterialButton negativeButton, MaterialButton remindLaterButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.remindLaterButton = remindLaterButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BiometricDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand only when asked, so bind sees the
        // same tree either way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_biometric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BiometricDialogBinding bind(View rootView) {
        // The id order fixes the array slots read below: titleText is 0, messageText 1,
        // positiveButton 2, negativeButton 3, remindLaterButton 4; changing one order without the
        // other swaps views or fails a cast.
        int[] ids = {R.id.titleText, R.id.messageText, R.id.positiveButton, R.id.negativeButton, R.id.remindLaterButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root view itself must be a ConstraintLayout or this cast throws.
        return new BiometricDialogBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1],
                (MaterialButton) views[2], (MaterialButton) views[3], (MaterialButton) views[4]);
    }
}
