/*
 * Holds the tab strip, view pager and back button of the forgot user-name/password screen, and
 * forwards back taps to a ForgotActionHandler. The tabs and pager are only looked up here.
 * setHandler stores the handler and requests a rebind so bindViewModel can attach the back
 * listener, which it skips while the handler is null.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.helpers.ForgotActionHandler;
import com.galnodex.ctl_droid_wrap.view.Tab;

/** Binding of layout forgot: the user-name/password tabs, their pager and the back button. */
public class ForgotPasswordBinding extends LegacyBinding {
    public final Tab tabs;
    public final ViewPager viewPager;
    public final View backButton;
    private ForgotActionHandler handler;

    public ForgotPasswordBinding(View root) {
        super(root);
        tabs = root.findViewById(R.id.tabs);
        viewPager = root.findViewById(R.id.viewPager);
        backButton = root.findViewById(R.id.backButton);
    }

    public void setHandler(ForgotActionHandler handler) {
        this.handler = handler;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (handler != null) {
            final ForgotActionHandler actions = handler;
            backButton.setOnClickListener(view -> actions.onBackClick());
        }
    }
}
