/*
 * Abstract base binding for a text row placed between start and end guidelines, with a divider and
 * a bottom divider. It stores the views a subclass passes in and declares setters for four values
 * that a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class GuidelineTextBinding extends ViewDataBinding {

    public final Guideline endGuideline;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final Guideline startGuideline;
    public final MaterialTextView subtitleView;
    public final MaterialTextView infoView;
    public final MaterialTextView titleView;
    public final View bottomDivider;
    public final MaterialTextView visibleView;


    /**
     * Protected so subclasses can keep the bound values here; each value starts null.
     */
    protected String title;
    protected String subtitle;
    protected String info;
    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    protected Boolean visible;

    protected GuidelineTextBinding(Object component, View view, int id, ConstraintLayout layout, View divider, Guideline start, Guideline end, MaterialTextView title, MaterialTextView subtitle, MaterialTextView info, MaterialTextView visible, View bottomDivider) {
        // The third argument goes to the base as its local field count.
        super(component, view, id);

        this.rootLayout = layout;
        this.divider = divider;
        this.startGuideline = start;
        this.endGuideline = end;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.infoView = info;
        this.visibleView = visible;
        this.bottomDivider = bottomDivider;
    }

    //    setters

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setVisible(Boolean visible);

    public abstract void setInfo(String info);
}
