/*
 * Looks up the five support tiles (test service, speed test, find my tech, browse text, help
 * videos) and holds a SupportViewModel. bindViewModel gives each tile a click listener that calls
 * one handler on the model. With no model set it returns before wiring anything, so the tiles keep
 * whatever listeners they had before.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;

/**
 * Binding of layout activity_support_content: the support screen's service tools (test my
 * service, speed test, find my technician), its browse-all and help-videos links, each a click to
 * the view model.
 */
public class SupportContentBinding extends LegacyBinding {
    public final View testService;
    public final View speedTest;
    public final View findMyTech;
    public final View browseText;
    public final View helpVideos;
    private SupportViewModel viewModel;

    public SupportContentBinding(View root) {
        super(root);
        testService = root.findViewById(R.id.testService);
        speedTest = root.findViewById(R.id.speedTest);
        findMyTech = root.findViewById(R.id.findMyTech);
        browseText = root.findViewById(R.id.browseText);
        helpVideos = root.findViewById(R.id.helpVideos);
    }

    public void setViewModel(SupportViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Every bind replaces all five listeners with ones bound to the model current at that
        // moment.
        final SupportViewModel model = viewModel;
        testService.setOnClickListener(view -> model.onTestServiceClick());
        speedTest.setOnClickListener(view -> model.onSpeedTestClick());
        findMyTech.setOnClickListener(view -> model.onFindMyTechClick());
        browseText.setOnClickListener(view -> model.onBrowseAllClick());
        helpVideos.setOnClickListener(view -> model.onHelpVideosClick());
    }
}
