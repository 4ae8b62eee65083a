/*
 * Exposes the root ConstraintLayout and the RecyclerView of the fragment_my_service_addons_ext
 * layout. It inflates that layout through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentMyServiceAddonsExtBinding  extends ViewDataBinding {

    public final ConstraintLayout root;
    /**
     * The RecyclerView shows nothing until a LayoutManager and an adapter are set on it through
     * this field.
     */
    public final RecyclerView recyclerView;


    /**
     * The two views are stored in argument order. The int i goes to ViewDataBinding as its
     * local-field count.
     */
    protected FragmentMyServiceAddonsExtBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }
    public static FragmentMyServiceAddonsExtBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyServiceAddonsExtBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is added to viewGroup.
        return (FragmentMyServiceAddonsExtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_my_service_addons_ext, viewGroup, z, obj);
    }
}
