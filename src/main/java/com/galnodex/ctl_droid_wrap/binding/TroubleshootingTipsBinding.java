/*
 * Looks up the view pager and holds a TroubleshootingViewModel; it does not override
 * bindViewModel, so setViewModel only stores the model and requests a rebind, and the pager is
 * left for callers to fill.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

/** Binding of layout activity_troubleshooting_tips. */
public class TroubleshootingTipsBinding extends LegacyBinding {
    public final ViewPager viewpager;
    private TroubleshootingViewModel viewModel;

    public TroubleshootingTipsBinding(View root) {
        super(root);
        viewpager = root.findViewById(R.id.viewpager);
    }

    public void setViewModel(TroubleshootingViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public TroubleshootingViewModel getViewModel() {
        return viewModel;
    }
}
