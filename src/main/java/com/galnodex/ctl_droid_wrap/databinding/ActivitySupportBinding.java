/*
 * Caches the prepaid support screen's quick-action tiles, browse link and inactive-account views,
 * and forwards six taps to a SupportViewModel, one handler per view. Unlike the settings screen,
 * the inactive-account views are flat fields on this binding rather than a nested binding, so
 * their ids are looked up from the screen's root. The images and the visit-home text get no
 * listeners here.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;

/**
 * Binding of layout activity_simplepay_support_content: the prepaid support screen's quick actions
 * (find my technician, test my service, speed test, help videos), browse-all link and the
 * inactive-account panel.
 */
public class ActivitySupportBinding extends LegacyBinding {
    public final View findMyTech;
    public final View testService;
    public final View speedTest;
    public final View helpVideos;
    public final View browseText;
    public final View inactiveLayout;
    public final ImageView phoneTopImage;
    public final ImageView tabletTopImage;
    public final ImageView phoneBottomImage;
    public final ImageView tabletBottomImage;
    public final View returnLabelLink;
    public final TextView visitHomeText;
    private SupportViewModel viewModel;

    public ActivitySupportBinding(View root) {
        super(root);
        findMyTech = root.findViewById(R.id.findMyTech);
        testService = root.findViewById(R.id.testService);
        speedTest = root.findViewById(R.id.speedTest);
        helpVideos = root.findViewById(R.id.helpVideos);
        browseText = root.findViewById(R.id.browseText);
        inactiveLayout = root.findViewById(R.id.inactiveLayout);
        // These ids are searched across the whole screen, so each one resolves to the first
        // matching view found under root.
        phoneTopImage = root.findViewById(R.id.phoneTopImage);
        tabletTopImage = root.findViewById(R.id.tabletTopImage);
        phoneBottomImage = root.findViewById(R.id.phoneBottomImage);
        tabletBottomImage = root.findViewById(R.id.tabletBottomImage);
        returnLabelLink = root.findViewById(R.id.returnLabelLink);
        visitHomeText = root.findViewById(R.id.visitHomeText);
    }

    public void setViewModel(SupportViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Null until setViewModel has been called.
     */
    public SupportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // A final local ties the listeners to the model that was current at binding time; each tap
        // then calls exactly one model method with no arguments.
        final SupportViewModel model = viewModel;
        findMyTech.setOnClickListener(view -> model.onFindMyTechClick());
        testService.setOnClickListener(view -> model.onTestServiceClick());
        speedTest.setOnClickListener(view -> model.onSpeedTestClick());
        helpVideos.setOnClickListener(view -> model.onHelpVideosClick());
        browseText.setOnClickListener(view -> model.onBrowseAllClick());
        returnLabelLink.setOnClickListener(view -> model.onReturnLabelClick());
    }
}
