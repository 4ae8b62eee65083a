/*
 * Provides typed access to five text views of the item_el_billing_coming_soon layout. The
 * three-argument inflate uses the default binding component and forwards to the four-argument
 * form, which calls ViewDataBinding.inflateInternal with that layout ID. The constructor passes
 * the common arguments to ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ComingSoonBillingItemBinding extends ViewDataBinding {
    public final MaterialTextView headingText;

    public final MaterialTextView dateText;

    public final MaterialTextView amountText;

    public final MaterialTextView descriptionText;

    public final MaterialTextView comingSoonText;

    /**
     * All five views share one type, so each is kept by its parameter position; a swapped argument
     * compiles but binds the wrong view.
     */
    protected ComingSoonBillingItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialTextView headingText, MaterialTextView dateText,
            MaterialTextView amountText, MaterialTextView descriptionText,
            MaterialTextView comingSoonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.comingSoonText = comingSoonText;
    }

    public static ComingSoonBillingItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComingSoonBillingItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its concrete binding; with attachToRoot
        // true the new view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_el_billing_coming_soon, root, attachToRoot, component);
    }
}
