/*
 * Gives typed access to the four views of the fragment_auth layout, including a Lottie animation
 * view, and inflates that layout through ViewDataBinding.inflateInternal. The three-argument
 * inflate adds the default component and calls the deprecated four-argument one, which does the
 * work; the returned subclass sets the final fields once through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;

public abstract class AuthFragmentBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView iconView;
    public final ConstraintLayout messageView;
    public final TextView rootLayout;

    /**
     * Constructor order differs from field declaration order: messageView comes first and
     * animationView third, so a subclass must follow this parameter list.
     */
    protected AuthFragmentBinding(Object component, View view, int localFieldCount, ConstraintLayout messageView, ImageView iconView, LottieAnimationView animationView, TextView rootLayout) {
        super(component, view, localFieldCount);
        this.messageView = messageView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }

    public static AuthFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast relies on the layout's binding being a subclass of this type.
        return (AuthFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, parent, attachToParent, component);
    }
}
