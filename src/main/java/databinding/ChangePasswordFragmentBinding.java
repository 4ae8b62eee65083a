/*
 * Maps the nine views of the new-password form to typed fields. inflate builds the tree, and bind
 * resolves each id into an array that the constructor reads by position and casts. A missing view
 * stops bind with a NullPointerException naming its resource, so layout and binding cannot
 * silently drift apart.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Plain view binding for the new-password form of the reset-by-token flow (layout
 * change_password_fragment).
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final TextView toolbarTitle;

    public final TextView textViewTitle;

    public final TextView textViewSubTitle;

    public final TextInputLayout textInputLayoutNewPassword;

    public final TextInputEditText edittextNewPassword;

    public final TextInputLayout textInputLayoutReEnterNewPassword;

    public final TextInputEditText edittextReEnterNewPassword;

    public final MaterialButton buttonSave;

    /**
     * Reads the array by position in the same order as the id list in bind, from slot 0, the app
     * bar, to slot 8, the save button; a mismatch gives the wrong view or a ClassCastException.
     */
    private ChangePasswordFragmentBinding(CoordinatorLayout rootView, View[] views) {
        this.rootView = rootView;
        this.appBarLayout = (AppBarLayout) views[0];
        this.toolbarTitle = (TextView) views[1];
        this.textViewTitle = (TextView) views[2];
        this.textViewSubTitle = (TextView) views[3];
        this.textInputLayoutNewPassword = (TextInputLayout) views[4];
        this.edittextNewPassword = (TextInputEditText) views[5];
        this.textInputLayoutReEnterNewPassword = (TextInputLayout) views[6];
        this.edittextReEnterNewPassword = (TextInputEditText) views[7];
        this.buttonSave = (MaterialButton) views[8];
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when attachToParent is
        // true; parent must not be null in that case.
        View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordFragmentBinding bind(View rootView) {
        // This order is the slot order the constructor reads; for example,
        // R.id.edittextNewPassword is sixth, so it lands in views[5] and becomes
        // edittextNewPassword.
        int[] ids = {R.id.appBarLayout, R.id.toolbarTitle, R.id.textViewTitle, R.id.textViewSubTitle,
                R.id.textInputLayoutNewPassword, R.id.edittextNewPassword,
                R.id.textInputLayoutReEnterNewPassword, R.id.edittextReEnterNewPassword, R.id.buttonSave};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id ends the loop with the exception, so later ids are not checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The layout's top view must be a CoordinatorLayout for this cast to succeed.
        return new ChangePasswordFragmentBinding((CoordinatorLayout) rootView, views);
    }
}
