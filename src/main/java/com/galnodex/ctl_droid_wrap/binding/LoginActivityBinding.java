/*
 * Keeps the sign-in screen and LoginViewModel's form in step. The constructor finds every view and
 * installs listeners that copy the typed user name and password into the form and report switch
 * flips to the view model. setViewModel stores the model and requests a rebind. bindViewModel then
 * subscribes formChanged to the current form, copies the form's values into the views where they
 * differ, and attaches the click handlers again. Later form changes come back through formChanged
 * as further rebinds, and the equality checks on both sides keep the fields and the form from
 * rewriting each other in a loop.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.LoginViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_new_login: the sign-in form. The user name, password and biometric
 * switch follow the view model's form both ways; the links and buttons call the view model.
 */
public class LoginActivityBinding extends LegacyBinding {
    public final View mainLayout;
    public final ScrollView scrollView;
    public final View loginContainer;
    public final View loginForm;
    public final View loginFooter;
    public final View credentialsContainer;
    public final View crisisContainer;
    public final TextView crisisText;
    public final EditText userNameInput;
    public final EditText passwordInput;
    public final ImageButton passwordToggle;
    public final CheckBox rememberCheckBox;
    public final TextView rememberLabel;
    public final SwitchCompat biometricSwitch;
    public final TextView biometricLabel;
    public final View biometricInfo;
    public final View fingerprintIcon;
    public final View signInButton;
    public final View forgotLink;
    public final View cancelLink;
    public final View quickBillPayLink;
    public final View enrollLink;
    public final View helpLink;
    public final View checkEmailLink;
    public final View privacyLink;
    public final View moreButton;
    public final TextView versionText;
    /**
     * Null until setViewModel is called; while it is null, the listeners ignore input and
     * bindViewModel returns at once.
     */
    private LoginViewModel viewModel;
    /**
     * The form that formChanged is registered on, kept so that a replacement form can take its
     * place and the old one stops triggering rebinds.
     */
    private LoginViewModel.LoginForm boundForm;
    /**
     * Any property change of the form, whatever its id, schedules a full rebind rather than an
     * update of one view.
     */
    private final Observable.OnPropertyChangedCallback formChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public LoginActivityBinding(View root) {
        super(root);
        mainLayout = root.findViewById(R.id.mainLayout);
        scrollView = root.findViewById(R.id.scrollView);
        loginContainer = root.findViewById(R.id.loginContainer);
        loginForm = root.findViewById(R.id.loginForm);
        loginFooter = root.findViewById(R.id.loginFooter);
        credentialsContainer = root.findViewById(R.id.credentialsContainer);
        crisisContainer = root.findViewById(R.id.crisisContainer);
        crisisText = root.findViewById(R.id.crisisText);
        userNameInput = root.findViewById(R.id.userNameInput);
        passwordInput = root.findViewById(R.id.passwordInput);
        passwordToggle = root.findViewById(R.id.passwordToggle);
        rememberCheckBox = root.findViewById(R.id.rememberCheckBox);
        rememberLabel = root.findViewById(R.id.rememberLabel);
        biometricSwitch = root.findViewById(R.id.biometricSwitch);
        biometricLabel = root.findViewById(R.id.biometricLabel);
        biometricInfo = root.findViewById(R.id.biometricInfo);
        fingerprintIcon = root.findViewById(R.id.fingerprintIcon);
        signInButton = root.findViewById(R.id.signInButton);
        forgotLink = root.findViewById(R.id.forgotLink);
        cancelLink = root.findViewById(R.id.cancelLink);
        quickBillPayLink = root.findViewById(R.id.quickBillPayLink);
        enrollLink = root.findViewById(R.id.enrollLink);
        helpLink = root.findViewById(R.id.helpLink);
        checkEmailLink = root.findViewById(R.id.checkEmailLink);
        privacyLink = root.findViewById(R.id.privacyLink);
        moreButton = root.findViewById(R.id.moreButton);
        versionText = root.findViewById(R.id.versionText);
        // The watchers are attached once, before any view model exists. Until one is set,
        // currentForm returns null and typing is not copied anywhere.
        userNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                LoginViewModel.LoginForm form = currentForm();
                // Writing only on a difference stops the value from going back to the form. When
                // bindViewModel calls setText with the form's own value, this watcher fires and
                // finds the two equal.
                if (form != null && !TextUtils.equals(form.getUserName(), text.toString())) {
                    form.setUserName(text.toString());
                }
            }
        });
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                LoginViewModel.LoginForm form = currentForm();
                if (form != null && !TextUtils.equals(form.getPassword(), text.toString())) {
                    form.setPassword(text.toString());
                }
            }
        });
        // The switch does not write the form itself; it asks the view model through
        // onBiometricToggle. When bindViewModel sets the switch to the form's value, checked
        // equals isBiometricEnabled here and no call is made, so only a flip that differs from the
        // form reaches the view model.
        biometricSwitch.setOnCheckedChangeListener((button, checked) -> {
            LoginViewModel.LoginForm form = currentForm();
            if (viewModel != null && form != null && form.isBiometricEnabled() != checked) {
                viewModel.onBiometricToggle(checked);
            }
        });
    }

    /**
     * Read afresh on each event, so the listeners always follow whichever form the view model
     * holds now.
     */
    private LoginViewModel.LoginForm currentForm() {
        return viewModel == null ? null : viewModel.getForm();
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Only marks the bindings as pending; the views change later, when the binding executes,
        // not inside this call.
        requestRebind();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final LoginViewModel model = viewModel;
        LoginViewModel.LoginForm form = model.getForm();
        // Moves the callback when the view model hands out a different form object. The old form
        // is unsubscribed first, so its later changes no longer cause rebinds.
        if (form != boundForm) {
            if (boundForm != null) {
                boundForm.removeOnPropertyChangedCallback(formChanged);
            }
            boundForm = form;
            if (form != null) {
                form.addOnPropertyChangedCallback(formChanged);
            }
        }
        if (form != null) {
            // A null user name is treated as empty. An empty field and a null name then count as
            // equal, and the field is not reset.
            String userName = form.getUserName() == null ? "" : form.getUserName();
            if (!TextUtils.equals(userNameInput.getText(), userName)) {
                userNameInput.setText(userName);
            }
            if (!TextUtils.equals(passwordInput.getText(), form.getPassword())) {
                passwordInput.setText(form.getPassword());
            }
            if (biometricSwitch.isChecked() != form.isBiometricEnabled()) {
                biometricSwitch.setChecked(form.isBiometricEnabled());
            }
            versionText.setText(form.getVersion());
            // The cancel link is shown only while isBelreNia is true; otherwise it is removed from
            // the layout with GONE.
            cancelLink.setVisibility(form.isBelreNia() ? View.VISIBLE : View.GONE);
        }
        // The click handlers are set again on every bind and capture model as it was at that bind.
        // After setViewModel and the rebind that follows, clicks go to the new model.
        signInButton.setOnClickListener(view -> model.onSignInClick());
        biometricInfo.setOnClickListener(view -> model.onBiometricInfoClick());
        forgotLink.setOnClickListener(view -> model.onForgotCredentialsClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        quickBillPayLink.setOnClickListener(view -> model.onQuickBillPayClick());
        enrollLink.setOnClickListener(view -> model.onEnrollClick());
        helpLink.setOnClickListener(view -> model.onHelpClick());
        checkEmailLink.setOnClickListener(view -> model.onCheckEmailClick());
        privacyLink.setOnClickListener(view -> model.onPrivacyClick());
        moreButton.setOnClickListener(view -> model.onMoreClick());
    }
}
