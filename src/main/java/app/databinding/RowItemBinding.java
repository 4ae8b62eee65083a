/*
 * Declares typed references to a row layout's two buttons, divider and four text views. It also
 * declares ten abstract setters for the texts and visibility flags a concrete subclass binds into
 * those views. It has no inflate or bind helpers, so every instance is a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowItemBinding extends ViewDataBinding {

    public final View divider;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView detailView;

    public final MaterialTextView footerView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * Values are boxed, so a Boolean flag may be null as well as true or false, and each field
     * starts as null.
     */
    protected String hintText;

    protected Boolean showDivider;

    protected Boolean showFooter;

    protected Boolean showSecondary;

    protected String statusText;

    protected String footerText;

    protected String detailText;

    protected Boolean showHint;

    protected Boolean showPrimary;

    protected String titleText;

    /**
     * The parameter order (the buttons, the divider, then the title, subtitle, detail and footer
     * texts) differs from the field order. Four MaterialTextView arguments in a row mean a swap
     * still compiles.
     */
    protected RowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             MaterialButton primaryButton, MaterialButton secondaryButton, View divider,
                             MaterialTextView titleView, MaterialTextView subtitleView,
                             MaterialTextView detailView, MaterialTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.detailView = detailView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setHintText(String hintText);

    public abstract void setShowDivider(Boolean showDivider);

    public abstract void setShowFooter(Boolean showFooter);

    public abstract void setShowSecondary(Boolean showSecondary);

    public abstract void setStatusText(String statusText);

    public abstract void setFooterText(String footerText);

    public abstract void setDetailText(String detailText);

    public abstract void setShowHint(Boolean showHint);

    public abstract void setShowPrimary(Boolean showPrimary);

    public abstract void setTitleText(String titleText);
}
