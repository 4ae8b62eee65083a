/*
 * Finds the security question screen's views and, on each bind, sends back and save taps to the
 * BillingAddressViewModel it holds; the question and answer fields are neither filled nor watched
 * here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

/** Binding of layout security_qa: the security question and answer fields with back and save. */
public class SecurityQaBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final EditText question;
    public final EditText answer;
    public final Button saveButton;
    public final Footer footer;
    private BillingAddressViewModel viewModel;

    public SecurityQaBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        question = root.findViewById(R.id.question);
        answer = root.findViewById(R.id.answer);
        saveButton = root.findViewById(R.id.saveButton);
        footer = root.findViewById(R.id.footer);
    }

    /**
     * The field is set before requestRebind, since bindViewModel reads it.
     */
    public void setViewModel(BillingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BillingAddressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model the method returns before touching any listener.
        if (viewModel == null) {
            return;
        }
        // Captured by both lambdas, so taps reach the model of this bind even if another is set
        // later; each setOnClickListener replaces the previous listener.
        final BillingAddressViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
    }
}
