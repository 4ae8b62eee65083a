/*
 * Shows the notify-me screen: it binds the layout to a NotifyMeViewModel, places a new
 * NotifyMeFragment in the fragment container, and closes the activity when the view model posts a
 * finish event.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.NotifyMeBinding;
import com.galnodex.ctl_droid_wrap.fragment.NotifyMeFragment;
import com.galnodex.ctl_droid_wrap.model.ContactForm;
import com.galnodex.ctl_droid_wrap.viewmodel.NotifyMeViewModel;

public class NotifyMeActivity extends BaseActivity {

  private NotifyMeViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initBindingAndViewModel(savedInstanceState);
    observeFinishEvents();
    showNotifyMeFragment();
    Footer footer = findViewById(R.id.footer);
    footer.setMyProducts(true);
  }

  private void initBindingAndViewModel(Bundle savedInstanceState) {
    NotifyMeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_me);
    viewModel = new ViewModelProvider(this).get(NotifyMeViewModel.class);

    // A retained view model keeps its state across recreation, so init runs only when there is
    // nothing to keep.
    if (savedInstanceState == null || viewModel.getState() == null) {
      viewModel.init();
    }

    binding.setViewModel(viewModel);
    // Tracked on every creation, including recreation.
    tracker.trackState("my_products|internet|notify_me");
  }

  private void showNotifyMeFragment() {
    try {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      NotifyMeFragment fragment = new NotifyMeFragment();
      // Replace leaves only the new fragment in the container; any exception from the transaction
      // is just printed.
      transaction.replace(R.id.fragmentContainer, fragment);
      transaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void observeFinishEvents() {
    viewModel.getFinishEvent().observe(this, new Observer<ContactForm>() {
      @Override
      public void onChanged(ContactForm form) {
        onNotifyMeStatus(form);
      }
    });
  }

  /**
   * Any finish event closes the screen, whatever form it carries.
   */
  private void onNotifyMeStatus(ContactForm form) {
    finish();
  }
}
