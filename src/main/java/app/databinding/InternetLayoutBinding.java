/*
 * Gives typed access to the card-based views of layout_internet and inflates that layout. The
 * three-argument inflate supplies the default component. The four-argument one calls
 * ViewDataBinding.inflateInternal with R.layout.layout_internet and casts the result to this type.
 * The returned subclass fills the final fields once through the protected constructor. Values go
 * straight into the views, since no binding variables are declared.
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

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class InternetLayoutBinding extends ViewDataBinding {
    public final MaterialTextView captionView;
    public final MaterialCardView cardView;
    public final ConstraintLayout containerLayout;
    public final MaterialTextView contentLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout subtitleView;
    public final TextView labelEnd;
    public final TextView labelStart;
    public final ImageView titleView;
    public final MaterialTextView subtitleLayout;

    /**
     * Parameters run cardView, containerLayout, headerLayout, subtitleView, titleView,
     * subtitleLayout, captionView, contentLayout, labelStart, labelEnd, which differs from the
     * field order; follow this list when passing views. The types follow the code: subtitleView is
     * a ConstraintLayout, titleView an ImageView and contentLayout a MaterialTextView.
     */
    protected InternetLayoutBinding(Object component, View view, int localFieldCount, MaterialCardView cardView, ConstraintLayout containerLayout, ConstraintLayout headerLayout, ConstraintLayout subtitleView, ImageView titleView, MaterialTextView subtitleLayout, MaterialTextView captionView, MaterialTextView contentLayout, TextView labelStart, TextView labelEnd) {
        super(component, view, localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.subtitleLayout = subtitleLayout;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
    }

    public static InternetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the binding component from DataBindingUtil.getDefaultComponent(); the deprecated
        // overload takes one explicitly.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InternetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Casting assumes the binding behind this layout id extends this class.
        return (InternetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_internet, parent, attachToParent, component);
    }
}
