/*
 * Holds the views of the fragment_apputils layout and inflates that layout through
 * ViewDataBinding.inflateInternal. The views are a ConstraintLayout, an icon ImageView, a
 * LottieAnimationView and a message TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentApputilsBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TextView message;


    /**
     * Views arrive in field order. The LottieAnimationView is stored as animation and can be
     * driven directly, for example with playAnimation().
     */
    protected FragmentApputilsBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.message = textView;
    }

    public static FragmentApputilsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApputilsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Passing z as true adds the inflated root to viewGroup. The cast assumes this layout's
        // binding is this type; any other yields ClassCastException here.
        return (FragmentApputilsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_apputils, viewGroup, z, obj);
    }
}
