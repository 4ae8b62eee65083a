/*
 * Binds the contact-us phone tab, where three shortcut texts act as buttons for the technician,
 * support and test-service methods of a ContactUsViewModel. The RecyclerView of contact rows is
 * only looked up, and its adapter and data are set elsewhere. setViewModel stores the model and
 * requests a rebind, and bindViewModel attaches the three listeners once a model is present.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.ContactUsViewModel;

/** Binding of layout fragment_contactus_phone: the contact-us Phone tab: the contact rows and the technician, support-options and test-service shortcuts. */
public class FragmentContactusPhoneBinding extends LegacyBinding {
    public final TextView findTechnicianButton;
    public final TextView callSupportButton;
    public final TextView testServiceButton;
    public final RecyclerView recyclerView;
    private ContactUsViewModel viewModel;

    public FragmentContactusPhoneBinding(View root) {
        super(root);
        findTechnicianButton = root.findViewById(R.id.findTechnicianButton);
        callSupportButton = root.findViewById(R.id.callSupportButton);
        testServiceButton = root.findViewById(R.id.testServiceButton);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(ContactUsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ContactUsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured in a final local so each listener keeps the model set at bind time.
        final ContactUsViewModel model = viewModel;
        findTechnicianButton.setOnClickListener(view -> model.onFindTechnicianClick());
        callSupportButton.setOnClickListener(view -> model.onCallSupportClick());
        testServiceButton.setOnClickListener(view -> model.onTestServiceClick());
    }
}
