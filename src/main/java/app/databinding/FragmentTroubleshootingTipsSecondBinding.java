/*
 * Declares the view fields of the second troubleshooting tips layout and the static entry points
 * that produce them. The three-argument inflate adds the default component and calls the
 * four-argument form, which asks ViewDataBinding.inflateInternal to inflate
 * R.layout.fragment_troubleshooting_tips_second and casts the binding it returns to this type. The
 * concrete subclass built for that layout fills every final field once, in its constructor, so
 * callers read views straight from the fields after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Abstract base for the second troubleshooting tips layout. It holds the public view fields, and
 * concrete subclasses supply the views through the constructor.
 */
public abstract class FragmentTroubleshootingTipsSecondBinding extends ViewDataBinding {

    // views
    public final TextView actionTextView;

    public final ImageView imageView;

    public final TextView infoTextView;

    public final LinearLayout linearLayout;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final TextView subtitleTextView;

    public final TextView titleTextView;
    /**
     * feedbackTextView is declared after the others but assigned between subtitleTextView and
     * infoTextView, because that is its place in the constructor's parameter list.
     */
    public final TextView feedbackTextView;
    

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * in this order.
     */
    protected FragmentTroubleshootingTipsSecondBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout rootLayout,
                                          LinearLayout linearLayout, NestedScrollView scrollView,
                                          TextView titleTextView, TextView subtitleTextView, TextView feedbackTextView,
                                          TextView infoTextView, TextView actionTextView) {
        // The component, root and local field count must reach ViewDataBinding first, because Java
        // requires the super call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.feedbackTextView = feedbackTextView;
        this.infoTextView = infoTextView;
        this.actionTextView = actionTextView;
    }

    /**
     * Uses the default component set in DataBindingUtil, which may be null if none was set.
     */
    public static FragmentTroubleshootingTipsSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTroubleshootingTipsSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only while the binding created for this layout id extends this class.
        // Otherwise it throws ClassCastException at run time, not at compile time.
        return (FragmentTroubleshootingTipsSecondBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_troubleshooting_tips_second, root, attachToRoot, component);
    }
}
