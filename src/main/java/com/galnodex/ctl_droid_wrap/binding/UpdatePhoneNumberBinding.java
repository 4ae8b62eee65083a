/*
 * Looks up the header, back icon, title and message texts, the update button and the no-thanks
 * link, and holds an UpdatePhoneNumberViewModel. bindViewModel wires back, update and no-thanks to
 * three separate handlers on the model. The title and message texts are only looked up, never set
 * here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.UpdatePhoneNumberViewModel;

/** Binding of layout update_phone_number: the phone-number-update alert. */
public class UpdatePhoneNumberBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView updateNumberTitle;
    public final TextView updateNumberMessage;
    public final Button updateNumberButton;
    public final TextView noThanksLink;
    private UpdatePhoneNumberViewModel viewModel;

    public UpdatePhoneNumberBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        updateNumberTitle = root.findViewById(R.id.updateNumberTitle);
        updateNumberMessage = root.findViewById(R.id.updateNumberMessage);
        updateNumberButton = root.findViewById(R.id.updateNumberButton);
        noThanksLink = root.findViewById(R.id.noThanksLink);
    }

    public void setViewModel(UpdatePhoneNumberViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public UpdatePhoneNumberViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model, this pass adds no listeners, and the three controls keep whatever they
        // had before.
        if (viewModel == null) {
            return;
        }
        // Captured once, so all three lambdas call the same model instance until the next bind
        // replaces them.
        final UpdatePhoneNumberViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        updateNumberButton.setOnClickListener(view -> model.onUpdateNumberClick());
        // No thanks has its own handler, separate from back; this binding does not route either
        // one through the other.
        noThanksLink.setOnClickListener(view -> model.onNoThanksClick());
    }
}
