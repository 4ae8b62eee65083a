/*
 * Abstract base binding for a card layout with start, end and image icons, three containers and
 * four text lines. Like the other hand-built bases here, it holds the views a subclass passes in
 * and has no inflate path of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardLayoutBinding extends ViewDataBinding {

    // card UI layout elements

    // views

    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconStart;
    public final ImageView iconImage;

    /**
     * Receives container1 from the constructor, a ConstraintLayout separate from rootLayout.
     */
    public final ConstraintLayout layoutContainer;
    public final LinearLayoutCompat leftContainer;
    public final LinearLayoutCompat rightContainer;


    public final MaterialTextView captionText;
    public final MaterialTextView footerText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public final ConstraintLayout rootLayout;

    protected CardLayoutBinding(Object component, View view, int id, ConstraintLayout layout, AppCompatImageView iconStart, AppCompatImageView iconEnd, ImageView iconImage, ConstraintLayout container1, LinearLayoutCompat container2, LinearLayoutCompat container3, MaterialTextView title, MaterialTextView subtitle, MaterialTextView footer, MaterialTextView caption) {

        // The third argument goes to the base as its local field count.
        super(component, view, id);

        // card
        this.rootLayout = layout; // constraint layout root view

        // icons

        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconImage = iconImage;


        // containers

        this.layoutContainer = container1;
        // container2 and container3 become the left and right containers in that order; swapping
        // them in a subclass would swap the sides.
        this.leftContainer = container2;
        this.rightContainer = container3;

        // labels

        this.titleText = title;
        // Labels arrive as title, subtitle, footer and caption, which is not the order of the
        // field declarations above.
        this.subtitleText = subtitle;
        this.footerText = footer;
        this.captionText = caption;
    }
}
