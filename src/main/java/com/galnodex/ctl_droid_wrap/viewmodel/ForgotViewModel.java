/*
 * Holds the forgot-username/password request as a ForgotModel built from constructor values, plus
 * a back-to-sign-in event and a self-help flag. initModel must run before getModel, which returns
 * null until then. Each call builds a new model from the same fixed email and flags.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.helpers.ForgotActionHandler;

/**
 * The forgot-username/password screens: where the email went, which request it was, errors and
 * the way back to sign-in.
 */
public class ForgotViewModel extends ViewModel {
    private final MutableLiveData<ForgotActionHandler> backToSignInClicked = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    private final String email;
    private final boolean forgotPassword;
    private final boolean forgotUserName;
    /**
     * A plain field, not LiveData, so a change reaches no one until they call isSelfHelpCall.
     */
    private boolean selfHelpCall;
    private ForgotModel model;

    public ForgotViewModel() {
        // Delegates with an empty email and both request flags false.
        this("", false, false);
    }

    public ForgotViewModel(String email, boolean forgotPassword, boolean forgotUserName) {
        this.email = email;
        this.forgotPassword = forgotPassword;
        this.forgotUserName = forgotUserName;
    }

    public void initModel() {
        model = new ForgotModel(email, forgotPassword, forgotUserName);
    }

    public ForgotModel getModel() {
        return model;
    }

    public LiveData<ForgotActionHandler> getBackToSignInClicked() {
        return backToSignInClicked;
    }

    public void onBackToSignInClick() {
        // Posts null: the event carries no handler, so observers must treat its arrival as the tap
        // and not dereference the value.
        backToSignInClicked.setValue(null);
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    public boolean isSelfHelpCall() {
        return selfHelpCall;
    }

    public void setSelfHelpCall(boolean selfHelpCall) {
        this.selfHelpCall = selfHelpCall;
    }

    /** The request that was mailed: the address and whether it was the user name or password. */
    public static class ForgotModel {
        private final String email;
        private final boolean forgotPassword;
        private final boolean forgotUserName;
        /**
         * The only mutable field of the model; it stays false until setConportUser runs.
         */
        private boolean conportUser;

        /**
         * Package-private, so code outside this package cannot build one; in this class it is
         * built only in initModel.
         */
        ForgotModel(String email, boolean forgotPassword, boolean forgotUserName) {
            this.email = email;
            this.forgotPassword = forgotPassword;
            this.forgotUserName = forgotUserName;
        }

        public String getEmail() {
            return email;
        }

        public boolean isForgotPassword() {
            return forgotPassword;
        }

        public boolean isForgotUserName() {
            return forgotUserName;
        }

        public boolean isConportUser() {
            return conportUser;
        }

        public void setConportUser(boolean conportUser) {
            this.conportUser = conportUser;
        }
    }
}
