/*
 * Binds the fragment_billing_detail_prepaid layout, which mixes plain views with four included
 * ItemBillingBinding sections and one DownloadItemBinding section. The direct views are two lists,
 * two icon containers with their icons, four text views and a scroll view. The three-argument
 * inflate uses the default binding component and delegates to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout ID. All fields are final and set in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class PrepaidBillingDetailBinding extends ViewDataBinding {
    /**
     * An included section's binding; header, banner, footer and bottomBar share this type, and
     * each is a separate instance with its own set of views.
     */
    public final ItemBillingBinding header;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ItemBillingBinding banner;

    /**
     * Each list shows no items until an adapter and a layout manager are set on it.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final NestedScrollView scrollView;

    public final ItemBillingBinding footer;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final DownloadItemBinding actionBar;

    public final ItemBillingBinding bottomBar;

    /**
     * Four ItemBillingBinding arguments share a type, as do the two RecyclerViews, two
     * ConstraintLayouts, two ImageViews and four TextViews; each is assigned to the field named
     * like its parameter, so order must match.
     */
    protected PrepaidBillingDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemBillingBinding header, ConstraintLayout leftLayout,
            ConstraintLayout rightLayout, ImageView leftIcon, ImageView rightIcon,
            ItemBillingBinding banner, RecyclerView firstList, RecyclerView secondList,
            NestedScrollView scrollView, ItemBillingBinding footer, TextView textOne,
            TextView textTwo, TextView textThree, TextView textFour,
            DownloadItemBinding actionBar, ItemBillingBinding bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.banner = banner;
        this.firstList = firstList;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.footer = footer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.actionBar = actionBar;
        this.bottomBar = bottomBar;
    }

    public static PrepaidBillingDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrepaidBillingDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the concrete binding for this layout; with attachToRoot true the inflated view
        // is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_billing_detail_prepaid, root, attachToRoot, component);
    }
}
