package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding class for the {@code layout_quicklinks.xml} layout.
 *
 * <p>This class provides access to the quick links UI elements through a data binding
 * mechanism. It holds references to a RecyclerView for quick links and a
 * ConstraintLayout of the layout.</p>
 */
public abstract class QuickLinksBinding extends ViewDataBinding {

    /**
     * RecyclerView displaying the list of quick links.
     */
    @NonNull public final RecyclerView quickLinksList;

    /**
     * ConstraintLayout of the quick links layout.
     */
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * Protected constructor for generated binding class.
     *
     * @param _bindingComponent Data binding component
     * @param root              Root view of the inflated layout
     * @param _localFieldCount  Number of local fields in the binding
     * @param rootLayout        ConstraintLayout view reference
     * @param quickLinksList    RecyclerView for quick links
     */
    protected QuickLinksBinding(Object _bindingComponent, View root, int _localFieldCount,
                                ConstraintLayout rootLayout, RecyclerView quickLinksList) {
        // The local field count tells the base class how many observables it has to track.
        super(_bindingComponent, root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.quickLinksList = quickLinksList;
    }

    /**
     * Inflates the {@code layout_quicklinks.xml} layout with the default binding component.
     *
     * @param inflater  LayoutInflater for inflating the view
     * @param viewGroup Parent ViewGroup for the layout
     * @param attachToParent Whether to attach the binding to the parent
     * @return {@link QuickLinksBinding} instance for the inflated layout
     */
    @NonNull
    public static QuickLinksBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup viewGroup,
                                            boolean attachToParent) {
        // Relies on whatever default component was registered globally with DataBindingUtil, which
        // may be null.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the {@code layout_quicklinks.xml} layout with the given binding component.
     *
     * @param inflater        LayoutInflater for inflating the view
     * @param viewGroup       Parent ViewGroup for the layout
     * @param attachToParent  Whether to attach the binding to the parent
     * @param component       Data binding component
     * @return {@link QuickLinksBinding} instance for the inflated layout
     */
    @Deprecated
    public static QuickLinksBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup viewGroup,
                                            boolean attachToParent,
                                            @Nullable Object component) {
        // The layout resource here must match the one that generated this class, or
        // inflateInternal cannot return this type.
        return inflateInternal(inflater, R.layout.layout_quicklinks, viewGroup, attachToParent, component);
    }
}
