/*
 * Exposes the prepaid bill screen's header, tab bar and pager, and connects its call and chat
 * icons to a BillPayViewModel once one is set. This class does not configure the tabs or pages.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.custom.MyBillPayViewPager;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

/** Binding of layout activity_simple_pay_my_bill: the prepaid bill screen's tabs, pages, and its call and chat icons. */
public class ActivitySimplePayMyBillBinding extends LegacyBinding {
    public final Header header;
    public final Tab tabBar;
    public final MyBillPayViewPager spMybillViewpager;
    public final View callUsIcon;
    public final View chatIcon;
    /**
     * Null until setViewModel is called; getViewModel returns it as is, and bindViewModel attaches
     * nothing while it is null.
     */
    private BillPayViewModel viewModel;

    public ActivitySimplePayMyBillBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        tabBar = root.findViewById(R.id.tabBar);
        spMybillViewpager = root.findViewById(R.id.sp_mybill_viewpager);
        callUsIcon = root.findViewById(R.id.callUsIcon);
        chatIcon = root.findViewById(R.id.chatIcon);
    }

    public void setViewModel(BillPayViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BillPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Held in a final local so both listeners keep the model from this bind pass.
        final BillPayViewModel model = viewModel;
        callUsIcon.setOnClickListener(view -> model.onCallUsClick());
        chatIcon.setOnClickListener(view -> model.onChatClick());
    }
}
