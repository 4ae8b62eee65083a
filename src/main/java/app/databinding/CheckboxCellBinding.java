/*
 * Holds final references to the seven views of a checkbox cell. The protected constructor sets
 * them once. The class declares no inflate method; a concrete subclass builds it by passing the
 * views in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckboxCellBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout containerLayout;
    public final View divider;
    public final ConstraintLayout labelStart;
    public final MaterialTextView rootLayout;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Three MaterialTextViews come in a row (rootLayout, subtitleView, titleView), so a swapped
     * argument would compile and bind the wrong view.
     */
    protected CheckboxCellBinding(Object component, View view, int localFieldCount, MaterialCheckBox checkBox, ConstraintLayout containerLayout, View divider, ConstraintLayout labelStart, MaterialTextView rootLayout, MaterialTextView subtitleView, MaterialTextView titleView) {
        super(component, view, localFieldCount);
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.labelStart = labelStart;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
