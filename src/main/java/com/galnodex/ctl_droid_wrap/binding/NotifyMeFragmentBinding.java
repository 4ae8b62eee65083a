/*
 * Binds the notify-me form to the view model's contact form in both directions. Seven text
 * watchers, added once in the constructor, copy each edit of first name, last name, e-mail, phone,
 * street, city and zip into the contact form. bindViewModel writes the same seven values from the
 * form into the fields and wires submit and cancel. The unit and state spinners are only looked
 * up. Each setText in bindViewModel fires its field's watcher, so a bind also writes each value
 * back into the contact form.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.NotifyMeViewModel;
import textwatcher.SimpleTextWatcher;

/** Binding of layout fragment_notify_me: the notify-me form: name, e-mail, phone and service address (two-way into the contact form), state and unit spinners, submit and cancel. */
public class NotifyMeFragmentBinding extends LegacyBinding {
    public final EditText firstName;
    public final EditText lastName;
    public final EditText email;
    public final EditText phoneNumber;
    public final EditText street;
    public final Spinner spinnerUnitType;
    public final EditText city;
    public final Spinner spinnerStateType;
    public final EditText zip;
    public final Button submitButton;
    public final Button cancelButton;
    /**
     * Every watcher reads this field at the time of the edit, so all of them follow the current
     * view model; while it is null, every watcher drops the edit.
     */
    private NotifyMeViewModel viewModel;

    public NotifyMeFragmentBinding(View root) {
        super(root);
        firstName = root.findViewById(R.id.firstName);
        lastName = root.findViewById(R.id.lastName);
        email = root.findViewById(R.id.email);
        phoneNumber = root.findViewById(R.id.phoneNumber);
        street = root.findViewById(R.id.street);
        spinnerUnitType = root.findViewById(R.id.spinnerUnitType);
        city = root.findViewById(R.id.city);
        spinnerStateType = root.findViewById(R.id.spinnerStateType);
        zip = root.findViewById(R.id.zip);
        submitButton = root.findViewById(R.id.submitButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        // Every watcher uses the same guard: with no view model or no contact form, the text stays
        // only in the field.
        firstName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setFirstName(text.toString());
                }
            }
        });
        lastName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setLastName(text.toString());
                }
            }
        });
        email.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setEmail(text.toString());
                }
            }
        });
        phoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setPhoneNumber(text.toString());
                }
            }
        });
        street.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setStreet(text.toString());
                }
            }
        });
        city.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setCity(text.toString());
                }
            }
        });
        zip.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getContactForm() != null) {
                    viewModel.getContactForm().setZip(text.toString());
                }
            }
        });
    }

    public void setViewModel(NotifyMeViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public NotifyMeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Final copy captured by the submit and cancel listeners.
        final NotifyMeViewModel model = viewModel;
        submitButton.setOnClickListener(view -> model.onSubmitClick());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
        // Each field has its own guard. A null contact form leaves all seven fields as they were,
        // while the buttons are still wired.
        if (model.getContactForm() != null) {
            // Every bind rewrites the field unconditionally; through the watcher above, the value
            // then flows back through setFirstName.
            firstName.setText(model.getContactForm().getFirstName());
        }
        if (model.getContactForm() != null) {
            lastName.setText(model.getContactForm().getLastName());
        }
        if (model.getContactForm() != null) {
            email.setText(model.getContactForm().getEmail());
        }
        if (model.getContactForm() != null) {
            phoneNumber.setText(model.getContactForm().getPhoneNumber());
        }
        if (model.getContactForm() != null) {
            street.setText(model.getContactForm().getStreet());
        }
        if (model.getContactForm() != null) {
            city.setText(model.getContactForm().getCity());
        }
        if (model.getContactForm() != null) {
            zip.setText(model.getContactForm().getZip());
        }
    }
}
