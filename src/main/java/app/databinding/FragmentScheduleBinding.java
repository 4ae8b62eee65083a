/*
 * Holds typed references to the views of the schedule screen layout: a coordinator with an app
 * bar, a collapsing toolbar and a toolbar, a close button, a RecyclerView for the list, and three
 * Material text views. It declares no bindable values. The inflate methods inflate
 * fragment_schedule through the data binding library, with the three-argument form passing the
 * default component to the four-argument form, which does the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentScheduleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final com.google.android.material.button.MaterialButton closeButton;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public final RecyclerView scheduleList;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView dateText;

    public final com.google.android.material.textview.MaterialTextView timeText;

    public final Toolbar toolbar;

    /**
     * Parameter order matches the field order, from the app bar first to the toolbar last, and
     * each view is stored once in a final field. Three arguments share the MaterialTextView type,
     * so swapping the title, date and time views would still compile.
     */
    protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppBarLayout appBar,
                                      com.google.android.material.button.MaterialButton closeButton,
                                      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
                                      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
                                      RecyclerView scheduleList, com.google.android.material.textview.MaterialTextView titleText,
                                      com.google.android.material.textview.MaterialTextView dateText,
                                      com.google.android.material.textview.MaterialTextView timeText,
                                      Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.scheduleList = scheduleList;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.toolbar = toolbar;
    }

    public static FragmentScheduleBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_schedule into root, attaching it only when
        // attachToRoot is true, and returns the binding the library builds for that layout.
        return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
    }
}
