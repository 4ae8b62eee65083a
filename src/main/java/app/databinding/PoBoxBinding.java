/*
 * Exposes the fragment_po_box layout: six address text inputs, two row containers, one
 * TextInputLayout, a divider view and a submit button, all as final fields. Creation goes through
 * inflate. The three-argument form uses the default binding component and forwards to the
 * four-argument form, which calls ViewDataBinding.inflateInternal with the layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PoBoxBinding extends ViewDataBinding {
    public final MaterialButton submitButton;

    public final LinearLayout firstRow;

    public final TextInputEditText addressOne;

    public final TextInputEditText addressTwo;

    public final TextInputEditText cityInput;

    public final TextInputEditText stateInput;

    public final TextInputEditText zipInput;

    public final LinearLayout secondRow;

    public final TextInputEditText countryInput;

    /**
     * The only TextInputLayout field; the other inputs are reached directly as edit texts with no
     * wrapping layout reference here.
     */
    public final TextInputLayout addressLayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * Six arguments are TextInputEditTexts and two are LinearLayouts; the types cannot tell them
     * apart, so each must sit at the position of the field it belongs to.
     */
    protected PoBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton, LinearLayout firstRow, TextInputEditText addressOne,
            TextInputEditText addressTwo, TextInputEditText cityInput,
            TextInputEditText stateInput, TextInputEditText zipInput, LinearLayout secondRow,
            TextInputEditText countryInput, TextInputLayout addressLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstRow = firstRow;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.secondRow = secondRow;
        this.countryInput = countryInput;
        this.addressLayout = addressLayout;
        this.divider = divider;
    }

    public static PoBoxBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PoBoxBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the concrete binding for this layout; with attachToRoot true the
        // view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_po_box, root, attachToRoot, component);
    }
}
