/*
 * Holds final references to a collapsing toolbar's views: app bar, collapsing layout, toolbar,
 * three text views and an action button. EditNetworkDialogBinding and NicknameChangeDialogBinding
 * expose it as a field for their included toolbar layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView captionView;
    public final MaterialButton actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Toolbar toolbar;

    /**
     * captionView, titleView and subtitleView are all TextViews, so the argument order decides
     * which text ends up where.
     */
    protected ToolbarBinding(Object component, View view, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, TextView captionView, MaterialButton actionButton, TextView titleView, TextView subtitleView, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.captionView = captionView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
}
