/*
 * Shows a titled list of help items for one support section, chosen by the intent's "name" extra.
 * setupView initialises the view model, observes back, and records the screen (which sets section)
 * before building the adapter. It then calls loadOptions to fill the shared items list. Guest
 * users get a filtered guest list and other users get the full list. A "Phone" or "Billing"
 * section opened with the "support" flag skips the list and goes straight to the second item's
 * detail screen.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.HelpItemsAdapter;
import com.galnodex.ctl_droid_wrap.binding.SupportOptionsBinding;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportOptionsViewModel;

import java.util.ArrayList;
import java.util.List;

public class SupportOptionsActivity extends BaseActivity {

    SupportOptionsViewModel viewModel;
    /**
     * The adapter is built over this same list, so loadOptions adds to it in place and then calls
     * notifyDataSetChanged.
     */
    List<HelpItem> items = new ArrayList<>();
    HelpItemsAdapter adapter;
    String section;
    private Header header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView(savedInstanceState);
        if (getIntent() != null) {
            String number = getIntent().getStringExtra("phoneNumber");
        }
    }

    private void observeBack() {
        viewModel.getBackEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                tracker.trackAction(trackingName() + "|icon|back");
                finish();
            }
        });
    }

    private void openUrl(String helpPageUrl) {
        // Any exception while building or launching the intent is caught and ignored, so a failed
        // launch leaves the user on this screen.
        try {
            Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpPageUrl));
            launchIntent(helpIntent);
        } catch (Exception e) {
        }
    }

    private void setupView(Bundle savedInstanceState) {
        final SupportOptionsBinding binding = DataBindingUtil.setContentView(this, R.layout.support_options_layout);
        viewModel = new ViewModelProvider(this).get(SupportOptionsViewModel.class);
        // init also runs when support data is missing after recreation, because loadOptions writes
        // the self-help-videos flag into that data.
        if (savedInstanceState == null || viewModel.getSupportData() == null) {
            viewModel.init();
        }

        header = findViewById(R.id.header);
        binding.setViewModel(viewModel);
        observeBack();

        ListView list = findViewById(R.id.dataList);
        list.setScrollContainer(false);

        // This must run before the adapter is built: it sets section, which the adapter receives.
        trackIntentScreen();

        adapter = new HelpItemsAdapter(this, items, section);
        list.setAdapter(adapter);
        Intent intent = getIntent();
        loadOptions(list, intent);
        Footer footer = findViewById(R.id.footer);
        footer.setSupport(true); // show support text in footer
        if (!tracker.isLoggedIn()) {
            // hide the footer if user is not logged in
            footer.setVisibility(View.GONE);
        }
        // The Boolean value is ignored; every emission opens the browse-all help page.
        viewModel.getBrowseAllEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                String url = "https://www.isp.example/home/help.html?rid=support";
                openUrl(url);
            }
        });
    }

    /**
     * Adds the help section screen to analytic trackers before being opened
     *
     * @param name screen to track
     */
    private void trackScreen(String name) {
        // setSection stores the full tracking name, for example "support|phone" for a "Phone"
        // intent.
        setSection(name);
        tracker.trackState(name);
    }

    /**
     * Tracks the SupportOptionsActivity screen depending on the name field in the incoming intent.
     */
    private void trackIntentScreen() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // The match is case-sensitive; any other name, including "", is tracked as plain
        // "support".
        String name = getIntent().getExtras().getString("name", "");
        switch (name) {
            case "Billing":
                trackScreen("support|billing");
                break;

            case "Phone":
                trackScreen("support|phone");
                break;

            case "Prism TV":
                trackScreen("support|prismtv");
                break;

            case "Self-Help Videos":
                trackScreen("support|self_help_videos");
                break;

            case "Internet":
                trackScreen("support|internet");
                break;

            default:
                trackScreen("support");
        }
    }

    private void loadOptions(ListView list, Intent intent) {
        String title = "";
        if (intent != null && intent.getExtras() != null) {
            title = intent.getExtras().getString("name", "");
        }
        // finish only requests closing, so with an empty title the method keeps running with title
        // "" after the toast.
        if (TextUtils.isEmpty(title)) {
            finish();
            Toast.makeText(SupportOptionsActivity.this, "Invalid option selected ", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // This comparison ignores case, while the guest filter below uses equals, which is
                // case-sensitive.
                if (title.equalsIgnoreCase(getString(R.string.self_help_videos))) {
                    viewModel.getSupportData().setSelfHelpVideos(true);
                } else {
                    viewModel.getSupportData().setSelfHelpVideos(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // In self-help-videos mode, guests do not get the static-on-phone-line item; authenticated
        // users get every item from getHelpItems.
        if (tracker.isGuestUser()) {
            List<HelpItem> unauthenticatedItems = getGuestHelpItems(title);
            for (HelpItem item : unauthenticatedItems) {
                if (title.equals(getString(R.string.self_help_videos))) {
                    if (!item.getTitle().equals("How to Troubleshoot Static On Your Phone Line"))
                        items.add(item);
                } else {
                    items.add(item);
                }
            }
        } else {
            items.addAll(getHelpItems(title));
        }

        adapter.notifyDataSetChanged();
        TextView titleView = findViewById(R.id.supportTitle);
        titleView.setText(title);

        // getBoolean returns false when the "support" key is absent.
        boolean isSupport = intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("support");
        boolean phoneOrBilling = title.equals("Phone") || title.equals("Billing");
        // Requires at least two items: the detail screen opens items.get(1) with
        // EXTRA_IS_FROM_HELP false, and this screen then finishes.
        if (phoneOrBilling && isSupport) {
            HelpItem phoneItem = items.get(1);
            Intent detailIntent = new Intent(this, HelpDescription.class);
            detailIntent.putExtra("Help", phoneItem);
            detailIntent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, false);
            startActivity(detailIntent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header cleanup runs only for logged-in users.
        if (tracker.isLoggedIn()) {
            //Hide signin icon
            if (header != null) {
                header.hideTutorialIcon();
                header.hideSignInView();
                header.refreshAccountNumber();
            }
        }
    }

    /**
     * A null or empty section gives "support"; otherwise the section is mapped through this
     * switch, and unmatched values also give "support".
     */
    public String trackingName() {
        if (section == null || section.isEmpty()) {
            return "support";
        }
        switch (section) {
            case "Billing":
                return "support|billing";
            case "Phone":
                return "support|phone";
            case "Prism TV":
                return "support|prismtv";
            case "Self-Help Videos":
                return "support|self_help_videos";
            case "Internet":
                return "support|internet";
            default:
                return "support";
        }
    }

    public void setSection(String section) {
        this.section = section;
    }
}
