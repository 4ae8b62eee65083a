/*
 * Holds typed references to the views of the dialog_account_deletion layout and inflates that
 * layout into a ready binding object. A caller uses one of the two static inflate methods, which
 * hand the layout id, the optional parent and a binding component to
 * ViewDataBinding.inflateInternal. The concrete subclass returned from there passes the found
 * views into the protected constructor, which stores each one once. The class declares no binding
 * variables, so callers read and change the views directly through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so instances come from a concrete subclass; every field is final and assigned once in
 * the constructor, so the references never change after inflation.
 */
public abstract class AccountDeletionDialogBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialButton confirmButton;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout subtitlePanel;
    public final TextView headerTitle;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final TextView headerSubtitle;
    public final TextView bodyTitle;
    public final TextView bodyText;
    public final MaterialButton confirmAction;
    public final TextView warningTitle;
    public final TextView warningText;
    public final TextView footerLabel;
    public final TextView deleteDescription;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final TextView stepThreeText;
    public final TextView footerText;
    public final TextView footerNote;
    public final TextView footnoteText;
    public final Toolbar toolbar;

    /**
     * Parameter order, not field order, decides which view lands in which field. A subclass must
     * pass the views in exactly this sequence, because many neighbouring parameters share a type
     * (two MaterialButtons, many TextViews) and a swapped argument would still compile.
     */
    protected AccountDeletionDialogBinding(Object component, View view, int localFieldCount, AppBarLayout appBar, MaterialButton confirmButton, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout constraintLayout, LinearLayout leftPanel, LinearLayout subtitlePanel, TextView headerTitle, NestedScrollView scrollView, TextView titleView, TextView headerSubtitle, TextView bodyTitle, TextView bodyText, MaterialButton confirmAction, TextView warningTitle, TextView warningText, TextView footerLabel, TextView deleteDescription, TextView stepOneText, TextView stepTwoText, TextView stepThreeText, TextView footerText, TextView footerNote, TextView footnoteText, Toolbar toolbar) {
        // localFieldCount tells the base class how many observable local fields it has to track.
        super(component, view, localFieldCount);
        this.appBar = appBar;
        this.confirmButton = confirmButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.constraintLayout = constraintLayout;
        this.leftPanel = leftPanel;
        this.subtitlePanel = subtitlePanel;
        this.headerTitle = headerTitle;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.headerSubtitle = headerSubtitle;
        this.bodyTitle = bodyTitle;
        this.bodyText = bodyText;
        this.confirmAction = confirmAction;
        this.warningTitle = warningTitle;
        this.warningText = warningText;
        this.footerLabel = footerLabel;
        this.deleteDescription = deleteDescription;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.footerText = footerText;
        this.footerNote = footerNote;
        this.footnoteText = footnoteText;
        this.toolbar = toolbar;
    }

    public static AccountDeletionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the default component from DataBindingUtil.getDefaultComponent() on to the deprecated overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountDeletionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only if the layout's binding is a subclass of this type. With
        // attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return (AccountDeletionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_deletion, parent, attachToParent, component);
    }
}
