/*
 * Shows a post-migration notice for the selected account, with its formatted number and name, a
 * link to a help page and a close button. onCreate inflates the layout, sets the static
 * initialized flag, then configures the header and footer, fills the account fields and attaches
 * the two click handlers.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.C2eConversionBinding;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

public class C2EMigrated extends BaseActivity {
    C2eConversionBinding binding;
    /**
     * Static, so it is shared by all instances for the life of the process; it is set to true in
     * onCreate and never reset here.
     */
    public static boolean initialized;


    private void populateAccountInfo() {
        // With no selected account, the two text views keep whatever the layout defines.
        if (galnoDex.getSelectedAccount() != null) {
            String formattedAccountNum = AccountNumberUtil.formatAccountNumber(galnoDex.getSelectedAccount().getAccountNumber());
            binding.accountNumberText.setText(formattedAccountNum);
            binding.accountNameText.setText(galnoDex.getSelectedAccount().getAccountName());
        }
    }

    private void setupCloseButton() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void setupHeader() {
        // Any exception while configuring the header or footer is only printed, so onCreate still
        // goes on to fill in the account details.
        try {
            binding.header.hideTutorialIcon();
            binding.footer.setMySettings(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLearnMoreLink() {
        binding.learnMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galnoDex.trackAction("home|c2e_post_migration|link|learn_more");
                // Records the tap, then opens the fixed help page through launchIntent with an
                // ACTION_VIEW intent.
                Intent learnMoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse( "https://www.provider.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges"));
                launchIntent(learnMoreIntent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.c2e_conversion);
        initialized = true;
        setupHeader();
        populateAccountInfo();
        setupLearnMoreLink();
        setupCloseButton();

    }
}
