/*
 * Binds the loading screen's single animation view: inflate builds the layout, and bind finds the
 * view by id or throws a NullPointerException naming the id, then wraps it together with the root,
 * which must be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;

/**
 * Plain view binding for the token check's loading screen (layout change_password_progress_fragment).
 */
public final class ChangePasswordProgressFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LottieAnimationView animationView;

    private ChangePasswordProgressFragmentBinding(FrameLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordProgressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent by hand only when attachToParent is
        // true, so parent may be null only when that flag is false.
        View root = inflater.inflate(R.layout.change_password_progress_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangePasswordProgressFragmentBinding bind(View rootView) {
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.animationView));
        }
        return new ChangePasswordProgressFragmentBinding((FrameLayout) rootView, animationView);
    }
}
