/*
 * Steps through troubleshooting tips in a ViewPager, moving pages in response to next, previous
 * and restart events from the view model. initBinding must run before the observers are attached
 * because they use the view model. The "serialNoOrMacId" extra is read before updateModelFlag,
 * which derives a model flag from it. Going back from the first page, by event or the back key,
 * closes the screen.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.TipsPagerAdapter;
import com.galnodex.ctl_droid_wrap.binding.TroubleshootingTipsBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.TroubleshootingViewModel;

import java.util.Locale;

public class TroubleshootingTipsActivity extends BaseActivity {

    TroubleshootingTipsBinding binding;
    private ViewPager viewPager;
    private TroubleshootingViewModel viewModel;
    private String serialNumber;
    private Observer<Boolean> nextListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                // Index 4 is treated as the last page: from 3 the pager moves to 4, and from 4
                // nothing happens.
                if (current != 4) {
                    viewPager.setCurrentItem(current + 1, true);
                }
            }
        }
    };
    /**
     * The Boolean value is ignored; each emission opens the restart screen.
     */
    private Observer<Boolean> restartListener = restarted -> onRestartClicked(restarted);
    private Observer<Boolean> previousListener = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                // Previous on page 0 closes the activity; any other page moves back one with
                // animation.
                if (current != 0) {
                    viewPager.setCurrentItem(current - 1, true);
                } else {
                    finish();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        viewPager = findViewById(R.id.viewpager);
        TipsPagerAdapter adapter = new TipsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        observePrevious();
        observeNext();
        observeRestart();
        if (getIntent() != null && getIntent().getStringExtra("serialNoOrMacId") != null) {
            serialNumber = getIntent().getStringExtra("serialNoOrMacId");
        }
        updateModelFlag();
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back, and only leaves the screen from page 0 or when the pager is
        // unset.
        if (viewPager != null) {
            int current = viewPager.getCurrentItem();
            if (current != 0) {
                viewPager.setCurrentItem(current - 1, true);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void observePrevious() {
        viewModel.getPreviousEvent().observe(this, previousListener);
    }

    private void observeNext() {
        viewModel.getNextEvent().observe(this, nextListener);
    }

    private void observeRestart() {
        viewModel.getRestartEvent().observe(this, restartListener);
    }

    private void onRestartClicked(Boolean aBoolean) {
        openRestartScreen();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_troubleshooting_tips);
        viewModel = new ViewModelProvider(this).get(TroubleshootingViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObservers();
    }

    private void removeObservers() {
        viewModel.getNextMessage().removeObserver(nextListener);
        viewModel.getRestartMessage().removeObserver(restartListener);
        viewModel.getPreviousMessage().removeObserver(previousListener);
    }

    private void updateModelFlag() {
        // The isEmpty check short-circuits before toLowerCase, so a null or empty serial gives
        // false without throwing. A fixed locale makes the match case-insensitive: "C4000XG-1"
        // gives true.
        boolean isC4000xg = !(TextUtils.isEmpty(serialNumber) ) && serialNumber.toLowerCase(Locale.ENGLISH).startsWith("c4000xg");
        viewModel.setC4000xg(isC4000xg);

    }
}
