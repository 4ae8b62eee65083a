/*
 * Gives typed access to a card from cell_personl_techpro with a title, a message, and positive and
 * negative buttons. The three-argument inflate adds the default component, and the four-argument
 * one inflates through ViewDataBinding.inflateInternal and casts the result. The subclass it
 * returns stores each view once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TechProCellBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * positiveButton precedes negativeButton and titleView precedes messageView here, the opposite
     * of the field order. Both pairs share a type, so swapping them compiles but inverts the
     * buttons or the texts.
     */
    protected TechProCellBinding(Object component, View view, int localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton, MaterialCardView cardView, ConstraintLayout contentLayout, TextView titleView, TextView messageView) {
        super(component, view, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public static TechProCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TechProCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated card is added to parent at once; either way
        // parent supplies its layout parameters.
        return (TechProCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_personl_techpro, parent, attachToParent, component);
    }
}
