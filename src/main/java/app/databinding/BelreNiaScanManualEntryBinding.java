/*
 * Holds typed references to the views of the manual serial entry screen and creates them by
 * inflating that layout through the Android data binding library. The two inflate methods form a
 * chain. The three-argument form fetches the library's default binding component and passes it to
 * the four-argument form, which calls inflateInternal with the layout id so the library inflates
 * the views and builds the matching concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BelreNiaScanManualEntryBinding extends ViewDataBinding {

    public final TextInputEditText serialInput;

    public final com.google.android.material.button.MaterialButton submitButton;

    public final TextInputLayout serialLayout;

    public final TextView helpView;

    public final TextView instructionView;

    public final TextView titleView;

    /**
     * Callers must pass the views in this parameter order: input, button, layout, then the title,
     * instruction and help texts. Each view is stored once in a final field, so the references
     * never change after construction.
     */
    protected BelreNiaScanManualEntryBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, TextInputEditText serialInput,
                                                com.google.android.material.button.MaterialButton submitButton,
                                                TextInputLayout serialLayout, TextView titleView,
                                                TextView instructionView, TextView helpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serialInput = serialInput;
        this.submitButton = submitButton;
        this.serialLayout = serialLayout;
        this.helpView = helpView;
        this.instructionView = instructionView;
        this.titleView = titleView;
    }

    public static BelreNiaScanManualEntryBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BelreNiaScanManualEntryBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BelreNiaScanManualEntryBinding>inflateInternal(inflater, R.layout.fragment_self_install_scan_manual_entry, root, attachToRoot, component);
    }
}
