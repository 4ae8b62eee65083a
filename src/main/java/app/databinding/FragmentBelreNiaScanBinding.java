/*
 * Declares the view references of the fragment_self_install_scan layout: a CompoundBarcodeView,
 * the containers around it and four text views. The protected constructor sets each field once; a
 * concrete binding calls it with views it has already located. Callers get an instance through the
 * static inflate methods, which inflate the layout and return the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class FragmentBelreNiaScanBinding extends ViewDataBinding {
    public final CompoundBarcodeView barcodeView;
    public final ConstraintLayout scanLayout;
    public final LinearLayout instructionsLayout;
    public final RelativeLayout overlayLayout;
    public final NestedScrollView scrollView;
    public final TextView instructionText1;
    public final TextView instructionText2;
    public final TextView instructionText3;
    public final TextView titleText;

    /**
     * Stores each view as given, with no null checks. _localFieldCount goes straight to
     * ViewDataBinding, where it sizes the table of observed fields.
     */
    protected FragmentBelreNiaScanBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CompoundBarcodeView barcodeView,
            ConstraintLayout scanLayout, LinearLayout instructionsLayout,
            RelativeLayout overlayLayout, NestedScrollView scrollView, TextView instructionText1,
            TextView instructionText2, TextView instructionText3, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.scanLayout = scanLayout;
        this.instructionsLayout = instructionsLayout;
        this.overlayLayout = overlayLayout;
        this.scrollView = scrollView;
        this.instructionText1 = instructionText1;
        this.instructionText2 = instructionText2;
        this.instructionText3 = instructionText3;
        this.titleText = titleText;
    }

    /**
     * Uses the default data-binding component from DataBindingUtil. root supplies layout
     * parameters, and attachToRoot decides whether the new view is added to it.
     */
    public static FragmentBelreNiaScanBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBelreNiaScanBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The generic result is cast to this type at the return, so if the layout were bound to a
        // different binding class, the call would fail there with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_scan, root, attachToRoot, component);
    }
}
