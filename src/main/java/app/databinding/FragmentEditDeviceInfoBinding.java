/*
 * Gives typed access to the views of the fragment_edit_device_info layout. These are an app bar
 * with a collapsing toolbar and Toolbar, an AutoCompleteTextView, one TextInputEditText, two
 * TextInputLayouts, two buttons, a LinearLayout and three TextViews. The constructor only stores
 * these, and inflate builds the instance through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditDeviceInfoBinding  extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final MaterialButton saveButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * An AutoCompleteTextView rather than a plain EditText, so it can show a drop-down of
     * suggestions from an adapter set on it.
     */
    public final AutoCompleteTextView deviceTypeInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout descriptionLayout;
    public final LinearLayout container;
    public final TextView labelText;
    public final MaterialButton cancelButton;
    public final TextView hintText;
    public final TextView errorText;
    public final Toolbar toolbar;




    /**
     * Same-typed arguments are split apart, so position matters. The first MaterialButton is
     * saveButton and the second, after labelText, is cancelButton. The first TextInputLayout is
     * nameLayout and the second descriptionLayout. The three TextViews become labelText, hintText
     * and errorText in order.
     */
    protected FragmentEditDeviceInfoBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialButton materialButton, CollapsingToolbarLayout collapsingToolbarLayout, AutoCompleteTextView autoCompleteTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, LinearLayout linearLayout, TextView textView, MaterialButton materialButton2, TextView textView2, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.saveButton = materialButton;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.deviceTypeInput = autoCompleteTextView;
        this.nameInput = textInputEditText;
        this.nameLayout = textInputLayout;
        this.descriptionLayout = textInputLayout2;
        this.container = linearLayout;
        this.labelText = textView;
        this.cancelButton = materialButton2;
        this.hintText = textView2;
        this.errorText = textView3;
        this.toolbar = toolbar;
    }

    public static FragmentEditDeviceInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditDeviceInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated root is attached to viewGroup. The result is cast to this
        // type.
        return (FragmentEditDeviceInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_edit_device_info, viewGroup, z, obj);
    }

}
