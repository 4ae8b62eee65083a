/*
 * Supplies the four troubleshooting tip pages to a ViewPager2 and passes the stored modem
 * identifier to the first page only.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TroubleShootingPagerAdapter extends FragmentStateAdapter {
    private final String serialOrMacId;

    public TroubleShootingPagerAdapter(Fragment fragment, String serialNumberOrMacId) {
        super(fragment);
        this.serialOrMacId = serialNumberOrMacId;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return TroubleShootingTipTwoFragment.newInstance();
            case 2:
                return TroubleShootingThirdPartyModemFragment.newInstance();
            case 3:
                return TroubleShootingContactFragment.newInstance();
            // Position 0 and any position outside 1 to 3 yield the modem tips page.
            default:
                return TroubleShootingModemTipsFragment.newInstance(serialOrMacId);
        }
    }

    @Override
    public int getItemCount() {
        // Must match the switch, where positions 0 to 3 each map to a distinct page.
        return 4;
    }
}
