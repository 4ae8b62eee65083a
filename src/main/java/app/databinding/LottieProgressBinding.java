/*
 * Binds the views of R.layout.dialog_fragment_lottie_animation and inflates that layout. The views
 * are a root ConstraintLayout, an icon, a LinearProgressIndicator, a LottieAnimationView and a
 * message text. Both inflate overloads end in ViewDataBinding.inflateInternal; the short one only
 * adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class LottieProgressBinding extends ViewDataBinding {

    protected LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView loadingIcon
        , com.google.android.material.progressindicator.LinearProgressIndicator progressBar
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingIcon = loadingIcon;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView loadingIcon;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    /**
     * This class starts no animation and sets no progress on animationView or progressBar.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView messageText;

    public static LottieProgressBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // In a DialogFragment's onCreateView, pass the container with attachToRoot false, since
        // the dialog attaches the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieProgressBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout resolving to a subclass of LottieProgressBinding.
        return (LottieProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_lottie_animation, root, attachToRoot, component);
    }

}
