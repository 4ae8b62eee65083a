package com.galnodex.ctl_droid_wrap.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the older screens' fragments: each resume calls onResumed (the screen's analytics state
 * and title), the first one calls onFirstResume before it (the first load).
 */
public abstract class BaseFragment extends Fragment {
    private boolean resumedOnce;

    @Override
    public void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true;
            onFirstResume();
        }
        onResumed();
    }

    /** Runs on the first resume only. */
    protected void onFirstResume() {
    }

    /** Runs on every resume. */
    public void onResumed() {
    }
}
