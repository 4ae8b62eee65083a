/*
 * Holds two ImageViews, a ConstraintLayout and two TextViews for a bound layout. The class is
 * abstract and has no inflate helper, so instances come only from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;


    /**
     * The first ImageView becomes startIcon and the second endIcon.
     */
    protected ImageTextBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.startIcon = imageView;
        this.endIcon = imageView2;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
