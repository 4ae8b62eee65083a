/*
 * Finds three child views of a LinearLayout root and holds them for direct access, throwing if any
 * is absent. bind looks up each ID in a fixed order and leaves the labeled block at the first
 * missing one, so the error names exactly that ID.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;

public final class EmptyViewsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View emptyViewOne;

    public final View emptyViewThree;

    public final View emptyViewTwo;

    private EmptyViewsBinding(LinearLayout rootView, View emptyViewOne,
            View emptyViewThree, View emptyViewTwo) {
        this.rootView = rootView;
        this.emptyViewOne = emptyViewOne;
        this.emptyViewThree = emptyViewThree;
        this.emptyViewTwo = emptyViewTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyViewsBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the ID that failed.
        missingId: {
            id = R.id.empty_view_one;
            View emptyViewOne = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewOne == null) {
                break missingId;
            }

            id = R.id.empty_view_three;
            View emptyViewThree = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewThree == null) {
                break missingId;
            }

            id = R.id.empty_view_two;
            View emptyViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTwo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EmptyViewsBinding((LinearLayout) rootView, emptyViewOne, emptyViewThree,
                    emptyViewTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
