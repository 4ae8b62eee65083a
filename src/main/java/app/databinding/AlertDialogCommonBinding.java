/*
 * Holds typed references to the views of the dialog_alert_common layout: three buttons, a nested
 * ConstraintLayout, a message list and two text views, under a ConstraintLayout root. inflate
 * builds the view tree without attaching it, adds it to the parent if asked, then hands it to
 * bind. bind looks up each child by ID in a fixed order. The first lookup that returns null ends
 * binding with a NullPointerException naming that ID, so an instance exists only when all seven
 * views were found. Every field is final and set once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public final class AlertDialogCommonBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting the view it was given, so it is the same object
     * the caller supplied.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final ConstraintLayout linearLayoutAccountException;

    public final RecyclerView recyclerViewMessages;

    public final TextView textViewMessages;

    public final TextView textViewTitle;

    private AlertDialogCommonBinding(ConstraintLayout rootView,
            MaterialButton button1, MaterialButton button2,
            MaterialButton button3,
            ConstraintLayout linearLayoutAccountException,
            RecyclerView recyclerViewMessages, TextView textViewMessages,
            TextView textViewTitle) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.linearLayoutAccountException = linearLayoutAccountException;
        this.recyclerViewMessages = recyclerViewMessages;
        this.textViewMessages = textViewMessages;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlertDialogCommonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterward keeps the inflated view as the returned
        // root, while a non-null parent still supplies the layout parameters for it. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_alert_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout; any other type fails the cast at the constructor
     * call with ClassCastException, after all seven lookups have succeeded.
     */
    public static AlertDialogCommonBinding bind(View rootView) {
        int id;
        // Each step stores the ID in id before its lookup, so when a break leaves this block id
        // still holds the ID that was not found. Example: if button1 and button2 are found but
        // button3 is not, the break exits with id equal to R.id.button3 and the later views are
        // never looked up.
        missingId: {
            id = R.id.button1;
            // The generic result is cast to the declared type on assignment, so a view with this
            // ID but a different class throws ClassCastException instead of giving null.
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.linearLayout_account_exception_alert;
            ConstraintLayout linearLayoutAccountException = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutAccountException == null) {
                break missingId;
            }

            id = R.id.recyclerViewMessages;
            RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMessages == null) {
                break missingId;
            }

            id = R.id.textViewMessages;
            TextView textViewMessages = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessages == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new AlertDialogCommonBinding((ConstraintLayout) rootView, button1, button2,
                    button3, linearLayoutAccountException, recyclerViewMessages, textViewMessages,
                    textViewTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry form, so the case above ends the message with id/button3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
