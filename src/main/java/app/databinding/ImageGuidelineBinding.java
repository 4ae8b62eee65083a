/*
 * Holds a ConstraintLayout with two guidelines, an image and two text views, plus protected fields
 * for bound variables: strings, Boolean flags and a Drawable. The view fields are final and set in
 * the constructor. The variable fields are left for a concrete subclass to read and write, and
 * four abstract setters let callers supply the icon, both flags and the label.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageGuidelineBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final MaterialTextView heading;

    public final MaterialTextView caption;

    /**
     * The constructor sets none of the variable fields, so each starts null until assigned.
     */
    protected String mTitleText;

    protected String mSubtitleText;

    /**
     * Boxed Boolean, so it can be null as well as true or false; code reading it must handle null
     * before unboxing.
     */
    protected Boolean mFirstFlag;

    protected Boolean mSecondFlag;

    protected String mLabel;

    protected Drawable mIcon;

    protected ImageGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline,
            ImageView iconImage, MaterialTextView heading, MaterialTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.heading = heading;
        this.caption = caption;
    }

    protected Drawable icon;

    protected Boolean firstFlag;

    protected Boolean secondFlag;

    protected String label;

    protected String titleText;

    protected String subtitleText;

    /**
     * Abstract, so the concrete subclass decides which field stores the value and how the views
     * react to it.
     */
    public abstract void setIcon(Drawable icon);

    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setSecondFlag(Boolean secondFlag);

    public abstract void setLabel(String label);
}
