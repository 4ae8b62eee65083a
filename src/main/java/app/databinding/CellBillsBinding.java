/*
 * Holds typed references to the views of the cell_bills layout and inflates that layout through
 * the data binding library. Each inflate call ends in ViewDataBinding.inflateInternal, which
 * builds the concrete binding and casts it to this type. The constructor only stores the views it
 * is given, so each field is set once and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;

public abstract class CellBillsBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;
    public final ConstraintLayout contentLayout;
    public final ImageView icon;
    public final SingleTextBinding2 includedLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;

    /**
     * The three TextView arguments are stored in order as titleText, subtitleText and amountText,
     * so swapping them at a call site silently swaps the labels. The int i goes to ViewDataBinding
     * as its count of observed local fields.
     */
    protected CellBillsBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, ImageView imageView, SingleTextBinding2 singleTextBinding2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.container = linearLayoutCompat;
        this.contentLayout = constraintLayout;
        this.icon = imageView;
        this.includedLayout = singleTextBinding2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
    }

    public static CellBillsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). The boolean says
        // whether to attach the inflated root to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBillsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if this layout yields a binding of another type.
        return (CellBillsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cell_bills, viewGroup, z, obj);
    }

}
