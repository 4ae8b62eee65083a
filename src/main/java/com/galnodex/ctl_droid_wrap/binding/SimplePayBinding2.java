/*
 * Shows the prepaid home screen's greeting and summary from the view model's HomeModel and keeps
 * them current by observing that model. Any property change requests a rebind, and each bind moves
 * the observer to whichever HomeModel is current. The crisis alert, welcome and time-being texts
 * are looked up but not set here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.SimplePayViewModel;

/**
 * Binding of layout simple_pay: the prepaid home screen's greeting heading, summary, welcome and
 * "for the time being" texts and crisis alert. The heading and summary follow the view model's
 * home model.
 */
public class SimplePayBinding2 extends LegacyBinding {
    public final Header header;
    public final Footer footer;
    public final View crisisAlertLayout;
    public final TextView crisisAlertText;
    public final TextView greeting;
    public final TextView welcomeText;
    public final View summaryLayout;
    public final TextView forTimeBeingText;
    private SimplePayViewModel viewModel;
    private SimplePayViewModel.HomeModel boundModel;
    /**
     * Reacts to every property id alike, so any change redraws both views; a single instance is
     * kept so it can be removed by reference.
     */
    private final Observable.OnPropertyChangedCallback modelCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public SimplePayBinding2(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        footer = root.findViewById(R.id.footer);
        crisisAlertLayout = root.findViewById(R.id.crisisAlertLayout);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        greeting = root.findViewById(R.id.greeting);
        welcomeText = root.findViewById(R.id.welcomeText);
        summaryLayout = root.findViewById(R.id.summaryLayout);
        forTimeBeingText = root.findViewById(R.id.forTimeBeingText);
    }

    public void setViewModel(SimplePayViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public SimplePayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        SimplePayViewModel.HomeModel model = viewModel != null ? viewModel.getHomeModel() : null;
        // Compared by reference, so one HomeModel holds one registration: a first bind with A adds
        // the callback to A, a later bind returning B removes it from A and adds it to B, and a
        // null result only detaches.
        if (model != boundModel) {
            if (boundModel != null) {
                boundModel.removeOnPropertyChangedCallback(modelCallback);
            }
            boundModel = model;
            if (model != null) {
                model.addOnPropertyChangedCallback(modelCallback);
            }
        }
        // With no HomeModel the greeting and summary keep their last values.
        if (model == null) {
            return;
        }
        greeting.setText(model.getHeading());
        // The returned value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE
        // or GONE.
        summaryLayout.setVisibility(model.getSummaryVisibility());
    }
}
