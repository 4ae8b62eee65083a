/*
 * Holds the views of a card layout: a MaterialCardView, two ConstraintLayouts, an image, a
 * LinearLayout, three TextViews, a button and a divider View. The constructor only stores them,
 * and with no inflate helper the class is reached through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MultiSectionCardBinding  extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialCardView card;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ImageView image;
    public final LinearLayout detailsLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final View divider;


    /**
     * The two ConstraintLayout arguments go to headerLayout then bodyLayout, and the three
     * TextViews go to titleText, subtitleText and priceText. Only position decides which field
     * each one fills.
     */
    protected MultiSectionCardBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialCardView materialCardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.primaryButton = materialButton;
        this.card = materialCardView;
        this.headerLayout = constraintLayout;
        this.bodyLayout = constraintLayout2;
        this.image = imageView;
        this.detailsLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.divider = view2;
    }


}
