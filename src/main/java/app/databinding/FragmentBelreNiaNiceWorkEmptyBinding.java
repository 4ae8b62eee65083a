/*
 * Binds the fragment_self_install_nice_work_empty_s_s_i_d layout, capturing its views once in the
 * constructor. These are three buttons, two ConstraintLayouts, an image, a button container, five
 * TextViews, a divider and an included IncludeHeadingBinding. inflate reaches the same layout
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentBelreNiaNiceWorkEmptyBinding  extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final ConstraintLayout root;
    public final ImageView image;
    /**
     * An included layout's binding object, not a View.
     */
    public final IncludeHeadingBinding addonInclude;
    public final ConstraintLayout contentLayout;
    public final LinearLayout buttonContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView priceText;
    public final TextView footerText;
    public final View divider;



    /**
     * The two ConstraintLayout arguments go to root then contentLayout, with the ImageView and
     * IncludeHeadingBinding between them. The five TextViews fill titleText, subtitleText,
     * descriptionText, priceText and footerText in that order, so a caller that reorders them
     * swaps what each label shows.
     */
    protected FragmentBelreNiaNiceWorkEmptyBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout, ImageView imageView, IncludeHeadingBinding includeHeadingBinding, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
        super(obj, view, i);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.root = constraintLayout;
        this.image = imageView;
        this.addonInclude = includeHeadingBinding;
        this.contentLayout = constraintLayout2;
        this.buttonContainer = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.priceText = textView4;
        this.footerText = textView5;
        this.divider = view2;
    }

    public static FragmentBelreNiaNiceWorkEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBelreNiaNiceWorkEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // This resource id is the layout inflated for this binding, and the cast fails at run time
        // if that layout produces another binding type. Passing z as true adds the inflated root
        // to viewGroup.
        return (FragmentBelreNiaNiceWorkEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_self_install_nice_work_empty_s_s_i_d, viewGroup, z, obj);
    }

}
