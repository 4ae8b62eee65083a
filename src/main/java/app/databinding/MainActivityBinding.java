/*
 * Holds final references to the sixteen views of R.layout.activity_main and inflates that layout.
 * The views include a BottomNavigationView, a FragmentContainerView, a progress indicator, five
 * icons, three text views and an overlay View. Its inflate takes no parent, so the layout is
 * always inflated detached, and getRoot() can then be handed to an activity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class MainActivityBinding extends ViewDataBinding {

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
        , android.widget.LinearLayout sideMenu
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView homeIcon
        , android.widget.ImageView searchIcon
        , android.widget.ImageView callIcon
        , android.widget.ImageView chatIcon
        , android.widget.ImageView moreIcon
        , android.widget.LinearLayout drawerLayout
        , android.widget.LinearLayout contentLayout
        , com.google.android.material.progressindicator.LinearProgressIndicator progressBar
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView statusText
        , android.view.View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.sideMenu = sideMenu;
        this.rootLayout = rootLayout;
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.callIcon = callIcon;
        this.chatIcon = chatIcon;
        this.moreIcon = moreIcon;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.overlay = overlay;
    }

    /**
     * Public final fields: the holder can change each view but cannot swap the reference.
     */
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    public final android.widget.LinearLayout sideMenu;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView homeIcon;
    public final android.widget.ImageView searchIcon;
    public final android.widget.ImageView callIcon;
    public final android.widget.ImageView chatIcon;
    public final android.widget.ImageView moreIcon;
    /**
     * drawerLayout is typed as a plain LinearLayout, so it offers only LinearLayout methods.
     */
    public final android.widget.LinearLayout drawerLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    /**
     * Fragment transactions target this container by its view id; the reference here is just the
     * same view.
     */
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView statusText;
    /**
     * overlay is a plain View; this class never changes its visibility.
     */
    public final android.view.View overlay;

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // Calls the overload with the default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null root with false means the returned root has no parent, and its layout_ attributes
        // are not resolved until it is added, for example by setContentView.
        return (MainActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

}
