/*
 * Supplies the five troubleshooting-tip pages to a ViewPager in a fixed order, creating a new
 * fragment each time a page is asked for.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnodex.ctl_droid_wrap.fragment.TroubleshootingTipsFiveFragment;
import com.galnodex.ctl_droid_wrap.fragment.TroubleshootingTipsFourFragment;
import com.galnodex.ctl_droid_wrap.fragment.TroubleshootingTipsOneFragment;
import com.galnodex.ctl_droid_wrap.fragment.TroubleshootingTipsThreeFragment;
import com.galnodex.ctl_droid_wrap.fragment.TroubleshootingTipsTwoFragment;

/** The five troubleshooting-tip pages, in order (TroubleshootingTipsActivity pages 0 to 4). */
public class TipsPagerAdapter extends FragmentStatePagerAdapter {

    public TipsPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TroubleshootingTipsOneFragment();
            case 1:
                return new TroubleshootingTipsTwoFragment();
            case 2:
                return new TroubleshootingTipsThreeFragment();
            case 3:
                return new TroubleshootingTipsFourFragment();
            // Position 4, and any other position not listed above, gives the fifth page.
            default:
                return new TroubleshootingTipsFiveFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the switch above: five positions, 0 to 4.
        return 5;
    }
}
