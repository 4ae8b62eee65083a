/*
 * Runs a two-step bill payment screen used before sign-in. The user enters an account number,
 * which is posted for validation, and the billing data that comes back decides which message panel
 * to show or whether to open the ZIP/SSN step. A second validation then either starts the next
 * payment activity or shows a prepaid notice. The view model's BillPayState and its LiveData
 * events, all subscribed in setupScreen from onCreate, carry requests and results between the
 * bound layout and the network calls made through callApi. The prepaidAccount flag connects the
 * billing-status handler to the navigation handler, and an active payment outage can replace the
 * form with an offline message at startup.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityQuickBillPayBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.BillPayState;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.model.QuickBillPayResponse;
import com.galnodex.ctl_droid_wrap.request.QuickBillPayRequest;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.QuickBillPayViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class QuickBillPayActivity extends BaseActivity {

  /**
   * Looked up by id in setupScreen; showZipOrSsnEntry makes it visible directly, in addition to
   * setting the state's submit visibility.
   */
  private Button submitButton;
  private QuickBillPayViewModel viewModel;
  private ActivityQuickBillPayBinding binding;
  /**
   * Set true only when the billing data reports that a ZIP is required. The navigation observer
   * reads and clears it, so a successful ZIP/SSN check shows the prepaid notice instead of
   * starting the next activity. The billing-status observer and the outage message reset it to
   * false.
   */
  private boolean prepaidAccount = false;

  /**
   * Copies the view model's loading flag onto the base activity's progress indicator.
   * validateQbpAccount and validateZipOrSsn set the flag true before each call and false in every
   * callback path.
   */
  private void observeAccountValidity() {
    viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isValid) {
        if (isValid) {
          showLoading();
        } else {
          hideLoading();
        }
      }
    });
  }

  /**
   * Every emission hides the forgot-account link and shows the prepaid notice, whatever its
   * boolean value is.
   */
  private void observeSimplePayAccount() {
    viewModel.getSimplePayAccount().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        binding.forgotAccountLink.setVisibility(View.GONE);
        showSimplePayAccount();
      }
    });
  }

  /**
   * Turns an error posted to the view model into a dialog. The account-phone message gets a
   * two-button dialog whose confirm action opens email retrieval of the account number. Any other
   * error shows a single alert with the text from getErrorMessage. A null throwable is shown as a
   * timeout, which getErrorMessage maps to the no-internet text.
   */
  private void handleAccountError(Throwable throwable) {
    if(throwable != null) {
    // The match is made on the localized resource text, so this string and the one
    // validateQbpAccount posts for DvarException codes must come from the same resource.
    if (throwable.getMessage().equalsIgnoreCase(getString(R.string.account_phone_api_error))) {
      showTwoActionDialog("", getErrorMessage(throwable), getResources().getString(R.string.ok), getResources().getString(R.string.retrieve_account_number_by_email), new ConfirmDialogListener() {
        @Override
        public void onConfirm() {
          appManager.trackAction("myctl|preauth|quick_bill_pay|modal|account_number_no_match|link|retrieve_acct_number_by_email");
          Intent intent = new Intent(QuickBillPayActivity.this, RetrieveAccountNumberActivity.class);
          // Tells RetrieveAccountNumberActivity which screen opened it.
          intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION","FROM_QUICK_BILL_PAY_ACTIVITY");
          startActivity(intent);
        }

        @Override public void onCancel() {
          appManager.trackAction("myctl|preauth|quick_bill_pay|modal|account_number_no_match|button|ok");
        }
      });
    } else {
      showAlertDialog(getErrorMessage(throwable), null);
    }
  }else {
      showAlertDialog(getErrorMessage(new SocketTimeoutException()), null);
  }
}

  /**
   * Returns the form to the account-number step. It clears the stored account number and ZIP/SSN,
   * shows entry, hides the ZIP field and submit, and hides the account-changed notice.
   */
  private void observeChangeAccount() {
    viewModel.getChangeAccount().observe(this, new Observer<Boolean>() {
      @Override public void onChanged(Boolean aBoolean) {
        appManager.trackAction("myctl|preauth|quick_bill_pay|enter_account_number|link|change_account");
        viewModel.getState().setAccountNumber(null);
        viewModel.getState().setZipOrSsn(null);
        viewModel.getState().setEntryVisibility(View.VISIBLE);
        viewModel.getState().setZipVisibility(View.GONE);
        viewModel.getState().setSubmitVisibility(View.GONE);
        binding.accountChangedText.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Posts the formatted account number and the request token to the URL passed in, which is the
   * state's validate-account URL. A response with data and a status of "success" is handed to
   * viewModel.setResponse. Every other outcome is tracked and posted as a RuntimeException to the
   * error event, which handleAccountError displays.
   */
  private void validateQbpAccount(String accountNumber, String accountToken) {//check if account is valid, if so go to next screen

    // Set before the request; each branch of both callbacks sets it back to false.
    viewModel.setLoading(true);
    final QuickBillPayRequest qbpRequest = new QuickBillPayRequest();
    qbpRequest.setAccountNumber(accountNumber);
    qbpRequest.setToken(getRequestToken());
    String jsonString = new Gson().toJson(qbpRequest);
    callApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", accountToken, jsonString, false, new ApiCallback() {
      @Override
      public void onSuccess(String value) {
        viewModel.setLoading(false);
        // Default tracking text, used when the body is null or cannot be parsed; the server's own
        // error field replaces it when one is present.
        String errorMessage = getResources().getString(R.string.response_string_is_null_from_api) + "validateQBPAccount.do";
        if (value != null) {
          QuickBillPayResponse quickBillPayResponse;
          try {
            quickBillPayResponse = new Gson().fromJson(value, QuickBillPayResponse.class);
          } catch (JsonParseException e) {
            quickBillPayResponse = null;
          }
          if (quickBillPayResponse != null) {
            // Both conditions must hold: the data object is present and the status value equals
            // "success", ignoring case.
            if (quickBillPayResponse.getData() != null && quickBillPayResponse.getStatus().getValue().equalsIgnoreCase("success")) {
              viewModel.setResponse(quickBillPayResponse);
            } else {
              if(quickBillPayResponse.getError() != null){
                errorMessage = quickBillPayResponse.getError();
              }
              trackErrorMessage(errorMessage);
              // Error mapping, in order: text containing "account_status_embargo" gives the
              // unavailable message; "DvarException : 5", "8" or "9" gives the account-phone
              // message, which handleAccountError shows with the email option; anything else gives
              // the generic technical-difficulties text.
              if(quickBillPayResponse.getError() != null && quickBillPayResponse.getError().contains("account_status_embargo")){
                viewModel.postError(new RuntimeException(getResources().getString(R.string.your_account_is_currently_unavailable)));
                }else if (quickBillPayResponse.getError() != null &&
                  (quickBillPayResponse.getError().contains("DvarException : 5")
                    || quickBillPayResponse.getError().contains("DvarException : 8")
                    || quickBillPayResponse.getError().contains("DvarException : 9"))){
                viewModel.postError(new RuntimeException(getString(R.string.account_phone_api_error)));
              } else {
                viewModel.postError(new RuntimeException(getString(R.string.experiencing_temporary_technical_difficulties)));
              }
            }
          } else {
            trackErrorMessage(errorMessage);
            viewModel.postError(new RuntimeException(getString(R.string.experiencing_temporary_technical_difficulties)));
          }
        }  else {
          trackErrorMessage(errorMessage);
          viewModel.postError(new RuntimeException(getString(R.string.experiencing_temporary_technical_difficulties)));
        }
      }

      @Override
      public void onError(String errorMessage) {
        // Transport-level failure: loading is cleared, the reason is tracked, and the user sees
        // the generic message.
        viewModel.setLoading(false);
        trackErrorMessage(errorMessage);
        viewModel.postError(new RuntimeException(getResources().getString(R.string.experiencing_temporary_technical_difficulties)));
      }

    });
  }

  /**
   * Posts the account number with the second-step value to the ZIP URL. A result of "success"
   * pushes the current state into the navigation event, which observeNavigation handles.
   * Otherwise: "Unauthorized account access" opens the session-expired dialog, an embargo error
   * shows the unavailable message, and other failures show a length hint or a no-match message.
   */
  private void validateZipOrSsn(String accountNumber,String zipOrSsn, String zipToken) {

    viewModel.setLoading(true);
    QuickBillPayRequest quickBillPayRequest = new QuickBillPayRequest(accountNumber,zipOrSsn);
    String jsonString = new Gson().toJson(quickBillPayRequest);
    callApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", zipToken, jsonString, false, new ApiCallback() {
      @Override
      public void onSuccess(String value) {
        String errorMessage = getResources().getString(R.string.response_string_is_null_from_api) + "validateQBPZipOrSSN.do";
        ApiResponse apiResponse;
        try {
          // Gson returns null for null input, so a null body falls through to the failure branch
          // with the default tracking text.
          apiResponse = new Gson().fromJson(value, ApiResponse.class);
        } catch (JsonParseException e) {
          apiResponse = null;
        }
        if (apiResponse != null && apiResponse.getResult() != null &&
          apiResponse.getResult().equalsIgnoreCase("success")) {//if zip number matches, go to next screen
          // setValue hands the current BillPayState to observeNavigation, which decides between
          // the prepaid notice and the next activity.
          viewModel.getNavigation().setValue(viewModel.getState());
        } else {
          if(apiResponse != null && apiResponse.getError() != null && apiResponse.getError().contains("Unauthorized account access")){
            showSessionExpired();
          }else if(apiResponse != null && apiResponse.getError() != null && apiResponse.getError().contains("account_status_embargo")){
            viewModel.postError(new RuntimeException(getResources().getString(R.string.your_account_is_currently_unavailable)));
          } else {
            // A failed four-character input gets the SSN-length message and any other input gets
            // the no-match text; for example "1234" shows ssn_length_error, while "80202" or an
            // empty value shows we_didnt_find_a_match.
            if(!TextUtils.isEmpty(zipOrSsn) && zipOrSsn.length() == 4){
              viewModel.postError(new RuntimeException(getString(R.string.ssn_length_error)));
            }else {
              viewModel.postError(new RuntimeException(getString(R.string.we_didnt_find_a_match)));
            }
          }
          // The server's error text, when present, replaces the default before tracking.
          if(apiResponse != null && apiResponse.getError() != null){
            errorMessage = apiResponse.getError();
          }
          trackErrorMessage(errorMessage);
        }
        // Loading is cleared only after any error has been posted in the success callback.
        viewModel.setLoading(false);
      }
      @Override
      public void onError(String errorMessage) {
        viewModel.setLoading(false);
        trackErrorMessage(errorMessage);
        viewModel.postError(new RuntimeException(getResources().getString(R.string.experiencing_temporary_technical_difficulties)));
      }
    });
  }

  /**
   * Moves the screen to the second step. It sets a numeric keyboard, locks the account field, and
   * shows the ZIP field and submit. It also hides the entry, change-account, message and
   * simple-pay views, and stores the response data as bill info in the state.
   */
  private void showZipOrSsnEntry(QuickBillPayResponse quickBillPayResponse) {//show zip code
    appManager.trackState("myctl|preauth|quick_bill_pay|enter_4ssn_zip");
    binding.zipOrSsnInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    viewModel.getState().setEditable(false);
    submitButton.setVisibility(View.VISIBLE);//show submit button
    binding.forgotAccountLink.setVisibility(View.VISIBLE);//show forgot account number link
    binding.changeAccountLink.setVisibility(View.GONE);//hide change account number link
    binding.changeAccountGroup.setVisibility(View.GONE);
    viewModel.getState().setZipVisibility(View.VISIBLE);
    binding.messageLayout.setVisibility(View.GONE);
    binding.simplePayLayout.setVisibility(View.GONE);
    viewModel.getState().setSubmitVisibility(View.VISIBLE);
    viewModel.getState().setEntryVisibility(View.GONE);
    viewModel.getState().setBillInfo(quickBillPayResponse.getData());
  }

  /**
   * Unknown-host and timeout exceptions map to the no-internet text. Any other throwable shows its
   * own message, which for errors posted by this activity is already a localized resource string.
   */
  private String getErrorMessage(Throwable throwable) {
    if (throwable instanceof UnknownHostException
        || throwable instanceof SocketTimeoutException) {
      return getResources().getString(R.string.no_internet_alert_text);
    } else {
      return throwable.getMessage();
    }
  }

  /**
   * Used when ZIP/SSN validation reports unauthorized access. Its OK action runs resetAccountEntry
   * on the current state, so the user either returns to account entry or the activity closes.
   */
  private void showSessionExpired() {
    showCallbackDialog("", getResources().getString(R.string.sessionExpired), getResources().getString(R.string.ok), false,
        new ConfirmCallback() {
          @Override
          public void onConfirm() {
            resetAccountEntry(viewModel.getState());
          }
        });
  }

  /**
   * At entry step 0, or while the prepaid notice is visible, restores the account-entry form and
   * hides the link, message and prepaid panels; any other step finishes the activity. The account
   * field becomes editable again only if an account number is still stored.
   */
  private void resetAccountEntry(BillPayState state) {
    if (state.getEntryStep() == 0 || binding.prepaidInfoLayout.getVisibility() == View.VISIBLE) {
      state.setEntryVisibility(View.VISIBLE);
      state.setZipVisibility(View.GONE);
      state.setSubmitVisibility(View.GONE);
      binding.forgotAccountLink.setVisibility(View.VISIBLE);//show forgot account number link
      binding.prepaidInfoLayout.setVisibility(View.GONE);//hide prepaid info message
      binding.changeAccountLink.setVisibility(View.GONE);//hide change account number link
      binding.changeAccountGroup.setVisibility(View.GONE);
      binding.messageLayout.setVisibility(View.GONE);
      binding.accountChangedText.setVisibility(View.GONE);
      if (state.getAccountNumber() != null) {
        state.setEditable(true);
      }
    } else {
      finish();//finish the activity and let the previous activity be shown
    }
  }

  /**
   * Acts only when the app config reports an active payment outage. It then records that the
   * outage was shown, uses the configured message or the default text when that is null or empty,
   * and hides submit, ZIP and link controls so no payment can be entered.
   */
  private void showPaymentSystemsOffline(){
    if(appManager.getAppConfig() != null && appManager.getAppConfig().getPaymentOutage() != null && appManager.getAppConfig().getPaymentOutage().isActive()) {
      appManager.setPaymentOutageShown(true);
      appManager.trackState("myctl|preauth|quick_bill_pay|enter_account_number|exception_msg|payment_systems_temporarily_offline");
      String baseMessage = getResources().getString(R.string.we_are_refreshing_our_payment_systems);
      String message = !TextUtils.isEmpty(appManager.getAppConfig().getPaymentOutage().getMessage()) ? appManager.getAppConfig().getPaymentOutage().getMessage() : baseMessage;
      // Cleared so a later navigation event cannot take the prepaid path while the outage message
      // is up.
      prepaidAccount = false;//reset the prepaid flag
      binding.messageLayout.setVisibility(View.VISIBLE);//show message
      viewModel.getState().setSubmitVisibility(View.GONE);//hide submit button
      viewModel.getState().setZipVisibility(View.GONE);//hide SSN entry
      binding.forgotAccountLink.setVisibility(View.GONE);//forgot acct number link
      binding.changeAccountLink.setVisibility(View.GONE);//change account link
      binding.changeAccountGroup.setVisibility(View.GONE);
      binding.messageTitle.setText(getResources().getString(R.string.weAreSorry));
      binding.messageText.setText(message);
    }

  }

  /**
   * The tracked text is the screen's error key followed by an opening bracket and the given
   * message.
   */
  private void trackErrorMessage(String errorMessage) {
    appManager.trackError("myctl|preauth|quick_bill_pay|enter_account_number|error:["+errorMessage);
  }

  /**
   * Appends the new number to the localized prefix and bolds from the first occurrence of that
   * number to the end. For example, a prefix ending "changed to " plus "4412" bolds just "4412"
   * when the prefix does not itself contain those digits.
   */
  private void showChangedAccountNumber(String newAccountNumber) {
        String newAccountMessage = getResources().getString(R.string.your_account_number_has_changed_to) + newAccountNumber;
        SpannableString spannableString = new SpannableString(newAccountMessage);
        CharacterStyle boldTextCharacterStyle = createBoldBlackStyle();
        spannableString.setSpan(boldTextCharacterStyle,newAccountMessage.indexOf(newAccountNumber),newAccountMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.accountChangedText.setText(spannableString);
  }

  /**
   * Searches the "Billing" support options for the item titled "Bill Payment Options", ignoring
   * case, and opens HelpDescription with it. If no title matches, the "Help" extra is null;
   * EXTRA_IS_FROM_HELP is false because the screen is opened from here rather than from help.
   */
  private void openBillPaymentHelp() {
    List<HelpItem> helpItemList = getSupportOptions("Billing");
    HelpItem helpItemDetails = null;

    for (HelpItem helpItem : helpItemList) {
      if (helpItem.getTitle().equalsIgnoreCase("Bill Payment Options")) {
        helpItemDetails = helpItem;
        break;
      }
    }
    Intent intent = new Intent(QuickBillPayActivity.this, HelpDescription.class);
    intent.putExtra("Help", helpItemDetails);
    intent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, false);
    startActivity(intent);
  }

  /**
   * Decides the screen for each billing-status response. It first shows the message panel, submit
   * and change-account links and clears prepaidAccount. The branches are checked in this order: a
   * null response or null data shows an error dialog; "SUSP" shows the flagged message; any status
   * other than "LIVE" shows the not-allowed message; a required ZIP takes the prepaid path;
   * otherwise the customer name, autopay and amounts decide.
   */
  private void observeBillingStatus() {
    viewModel.getBillingStatus().observe(this, new Observer<QuickBillPayResponse>() {
      @Override
      public void onChanged(QuickBillPayResponse quickBillPayResponse) {

        prepaidAccount = false;//reset the prepaid flag
        binding.messageLayout.setVisibility(View.VISIBLE);//show message
        viewModel.getState().setSubmitVisibility(View.VISIBLE);
        binding.forgotAccountLink.setVisibility(View.GONE);//forgot acct number link
        binding.changeAccountLink.setVisibility(View.VISIBLE);//change account link
        binding.changeAccountGroup.setVisibility(View.VISIBLE);

        if(quickBillPayResponse != null && quickBillPayResponse.getData() != null) {
          //check if original account number is equal to account number to decide if account number has been changed
          boolean equalAccountNumbers = false;
          if(quickBillPayResponse.getData().getOriginalAccountNumber() != null && quickBillPayResponse.getData().getAccountNumber() != null){
            equalAccountNumbers = quickBillPayResponse.getData().getOriginalAccountNumber().equalsIgnoreCase(
              quickBillPayResponse.getData().getAccountNumber());
          }

          if (!equalAccountNumbers && quickBillPayResponse.getData().getOriginalAccountNumber() != null
            && quickBillPayResponse.getData().getAccountType() != null && quickBillPayResponse.getData().getAccountNumber() != null &&
            quickBillPayResponse.getData().getAccountType().toLowerCase().equalsIgnoreCase("c")) {
            binding.accountChangedText.setVisibility(View.VISIBLE);
            showChangedAccountNumber(quickBillPayResponse.getData().getAccountNumber());
          }else {
            binding.accountChangedText.setVisibility(View.GONE);
          }

          if (quickBillPayResponse.getData() != null && quickBillPayResponse.getData().getAccountStatus() != null &&
            quickBillPayResponse.getData().getAccountStatus().equalsIgnoreCase("SUSP")) {//account status suspended
            binding.messageTitle.setText(getResources().getString(R.string.weAreSorry));
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.Accountwasflagged));
            // The clickable range is found by searching the resource text for the literal "contact
            // us" and covering its 10 characters, so the localized text must contain that exact
            // phrase.
            spannableString.setSpan(new ClickableSpan() {
              @Override
              public void onClick(View widget) {
                Intent intent = new Intent(QuickBillPayActivity.this, ContactUsActivity.class);
                startActivity(intent);
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
              }
            }, spannableString.toString().indexOf("contact us"), spannableString.toString().indexOf("contact us") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.messageText.setText(spannableString);
            // LinkMovementMethod makes the span respond to taps, and the transparent highlight
            // keeps a coloured box from flashing over the link.
            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageText.setHighlightColor(Color.TRANSPARENT);
            appManager.trackState("myctl|preauth|quick_bill_pay|exception_msg|account_status_suspended");
            trackErrorMessage("account_status_from_API:"+quickBillPayResponse.getData().getAccountStatus());
          }else if (quickBillPayResponse.getData() != null && (quickBillPayResponse.getData().getAccountStatus() == null ||
            !quickBillPayResponse.getData().getAccountStatus().equalsIgnoreCase("LIVE"))) {
            binding.messageTitle.setText(getResources().getString(R.string.weAreSorry));
            binding.messageText.setText(getResources().getString(R.string.AccountStatusDoesNotAllow));
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.ifYouBieleve));
            ClickableSpan contactUsClick = new ClickableSpan() {
              @Override
              public void onClick(View widget) {
                Intent intent = new Intent(QuickBillPayActivity.this, ContactUsActivity.class);
                startActivity(intent);
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
              }
            };

            ClickableSpan billingPaymentsClick = new ClickableSpan() {
              @Override
              public void onClick(View widget) {
                openBillPaymentHelp();
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
              }
            };

            // Two links in one text: "contact us" (10 characters) opens the contact screen, and
            // "other options to pay your bill" (30 characters) opens the billing help item via
            // openBillPaymentHelp.
            spannableString.setSpan(contactUsClick, spannableString.toString().indexOf("contact us"), spannableString.toString().indexOf("contact us") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(billingPaymentsClick, spannableString.toString().indexOf("other options to pay your bill"), spannableString.toString().indexOf("other options to pay your bill") + 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.messageDescription.setText(spannableString);
            binding.messageDescription.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageDescription.setHighlightColor(Color.TRANSPARENT);
            appManager.trackState("myctl|preauth|quick_bill_pay|exception_msg|account_status_not_live");
            trackErrorMessage("account_status_from_API:"+quickBillPayResponse.getData().getAccountStatus());
          } else {
            // A required ZIP takes priority over the name, autopay and amount checks. It sets
            // prepaidAccount so that a later successful ZIP check shows the prepaid notice rather
            // than continuing to payment.
            if (quickBillPayResponse.getData() != null && quickBillPayResponse.getData().isZipRequired()) {
              prepaidAccount = true;//enable prepaid logic
              showZipOrSsnEntry(quickBillPayResponse);
              // Skips the remaining message branches because showZipOrSsnEntry has already hidden
              // the message panel.
              return;
            }
            // A null or empty customer name skips to the billing-name-missing message further
            // down.
            if (quickBillPayResponse.getData().getCustomerName() != null && !quickBillPayResponse.getData().getCustomerName().equalsIgnoreCase("")) {
              // Autopay enrolment is checked before any amount, so an enrolled account never
              // reaches the ZIP step here.
              if (quickBillPayResponse.getData().isAutoPayEnrolled()) {
                binding.messageTitle.setText(getResources().getString(R.string.AutoPayTitle));
                binding.messageTitle.setTextSize(35f);
                binding.messageText.setText(getResources().getString(R.string.AutoPayText));
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.AutoPayTextDescription));
                // The "sign in" span covers those 7 characters and opens LoginActivity.
                spannableString.setSpan(new ClickableSpan() {
                  @Override
                  public void onClick(View widget) {
                    Intent intent = new Intent(QuickBillPayActivity.this, LoginActivity.class);
                    startActivity(intent);
                  }

                  @Override
                  public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
                  }
                }, spannableString.toString().indexOf("sign in"), spannableString.toString().indexOf("sign in") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.messageDescription.setText(spannableString);
                binding.messageDescription.setMovementMethod(LinkMovementMethod.getInstance());
                binding.messageDescription.setHighlightColor(Color.TRANSPARENT);
                appManager.trackState("myctl|preauth|quick_bill_pay|exception_msg|autopay_enrolled_account");
                trackErrorMessage("autopay_enabled");

              } else if (quickBillPayResponse.getData().getAmountDue() != null && quickBillPayResponse.getData().getBilledAmount() != null) {
                // Both amounts must be present, but only the amount due is compared. For example,
                // "25.40" leads to the ZIP step, while "0.01", "0" or a negative value shows the
                // paid-to-date message.
                if (!(Double.parseDouble(quickBillPayResponse.getData().getAmountDue()) <= 0.01)) {
                  showZipOrSsnEntry(quickBillPayResponse);
                } else {
                  binding.messageTitle.setText(getResources().getString(R.string.UptoDate));
                  binding.messageText.setText(getResources().getString(R.string.NoNeedToMakePayment));
                  SpannableString spannableString = new SpannableString(getResources().getString(R.string.AccountIsPaidToDateQbp));
                  spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                      Intent intent = new Intent(QuickBillPayActivity.this, LoginActivity.class);
                      startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                      super.updateDrawState(ds);
                      ds.setUnderlineText(false);
                      ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
                    }
                  }, spannableString.toString().indexOf("sign in"), spannableString.toString().indexOf("sign in") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  binding.messageDescription.setText(spannableString);
                  binding.messageDescription.setMovementMethod(LinkMovementMethod.getInstance());
                  binding.messageDescription.setHighlightColor(Color.TRANSPARENT);
                  appManager.trackState("myctl|preauth|quick_bill_pay|exception_msg|zero_amount_due");
                  trackErrorMessage("current_amount_due_0");
                }
              } else {
                binding.messageTitle.setText(getResources().getString(R.string.BillInfoMisssing));
                binding.messageText.setText(getResources().getString(R.string.AccountInfoMissing));
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.PleaseSignIn));
                // This resource uses a capitalised "Sign in", so the search string differs from
                // the lowercase one used in the autopay and paid-to-date texts.
                spannableString.setSpan(new ClickableSpan() {
                  @Override
                  public void onClick(View widget) {
                    Intent intent = new Intent(QuickBillPayActivity.this, LoginActivity.class);
                    startActivity(intent);
                  }

                  @Override
                  public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
                  }
                }, spannableString.toString().indexOf("Sign in"), spannableString.toString().indexOf("Sign in") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.messageDescription.setText(spannableString);
                binding.messageDescription.setMovementMethod(LinkMovementMethod.getInstance());
                binding.messageDescription.setHighlightColor(Color.TRANSPARENT);
                appManager.trackState("myctl|preauth|quick_bill_pay|error_msg|amount_due_missing");
                trackErrorMessage("current_amount_due_or_billed_amount_null");
              }
            } else {
              binding.messageTitle.setText(getResources().getString(R.string.BillNameMisssing));
              binding.messageText.setText(getResources().getString(R.string.AccountInfoMissing));
              SpannableString spannableString = new SpannableString(getResources().getString(R.string.PleaseSignIn));
              // Unlike the other message branches, this one also switches the state to the ZIP
              // section and hides entry.
              viewModel.getState().setZipVisibility(View.VISIBLE);
              viewModel.getState().setEntryVisibility(View.GONE);
              spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                  Intent intent = new Intent(QuickBillPayActivity.this, LoginActivity.class);
                  startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                  super.updateDrawState(ds);
                  ds.setUnderlineText(false);
                  ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
                }
              }, spannableString.toString().indexOf("Sign in"), spannableString.toString().indexOf("Sign in") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              binding.messageDescription.setText(spannableString);
              binding.messageDescription.setMovementMethod(LinkMovementMethod.getInstance());
              binding.messageDescription.setHighlightColor(Color.TRANSPARENT);
              appManager.trackState("myctl|preauth|quick_bill_pay|error_msg|billing_name_missing");
              trackErrorMessage("customer_common_name_empty");
            }
          }
        }  else {
          // Shown when the response or its data is null.
          showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
        }
      }
    });
  }

  /**
   * Help link on the account step: a two-button dialog whose confirm action opens email retrieval
   * with the origin extra; cancel only records the action.
   */
  private void observeAccountNumberHelp() {
    viewModel.getAccountNumberHelp().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState state) {
        appManager.trackAction("myctl|preauth|quick_bill_pay|enter_account_number|link|account_number_help");
        appManager.trackState("myctl|preauth|quick_bill_pay|modal|account_number_help");
        //show the help text
        showTwoActionDialog("", getResources().getString(R.string.accountNumberHelpText), getResources().getString(R.string.ok), getResources().getString(R.string.retrieve_account_number_by_email), new ConfirmDialogListener() {
          @Override
          public void onConfirm() {
            appManager.trackAction("myctl|preauth|quick_bill_pay|modal|account_number_help|link|retrieve_acct_number_by_email");
            Intent intent = new Intent(QuickBillPayActivity.this, RetrieveAccountNumberActivity.class);
            intent.putExtra("RETRIEVE_ACCOUNT_NUMBER_ACTIVITY_NAVIGATION","FROM_QUICK_BILL_PAY_ACTIVITY");
            startActivity(intent);
          }

          @Override
          public void onCancel() {
            appManager.trackAction("myctl|preauth|quick_bill_pay|modal|account_number_help|button|ok");
          }
        });
      }
    });
  }

  /**
   * Finishes the activity directly, without the step check that the cancel path applies.
   */
  private void observeCloseRequest() {
    viewModel.getCloseEvent().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState state) {
        finish();
      }
    });
  }

  /**
   * Single-button help alert for the ZIP field; its result callback only records the OK action.
   */
  private void observeBillingZipHelp() {
    viewModel.getBillingZipHelp().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState value) {
        appManager.trackAction("myctl|preauth|quick_bill_pay|enter_account_number|link|billing_zip_help");
        appManager.trackState("myctl|preauth|quick_bill_pay|modal|billing_zip_help");
        //show the help text
        showAlertDialog(getString(R.string.BillingZipCodeHelpText), new ResultCallback() {
          @Override
          public void onResult(int position, String value) {
            appManager.trackAction("myctl|preauth|quick_bill_pay|modal|billing_zip_help|button|ok");
          }
        });
      }
    });
  }

  /**
   * Order matters here: the binding and view model must exist before the state setters and
   * observers run. initialize runs only on a first launch or when the state is missing, so a
   * recreated activity keeps its entries. Every observer is tied to this activity's lifecycle, and
   * the outage check runs last, once the views are bound.
   */
  private void setupScreen(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_bill_pay);
    viewModel = new ViewModelProvider(this).get(QuickBillPayViewModel.class);
    if (savedInstanceState == null || viewModel.getState() == null) {

      viewModel.initialize(this);
    }
    // Both endpoints are assigned on every setup, so they are present even when the retained state
    // skipped initialize.
    viewModel.getState().setValidateAccountUrl("https://payments.example/eam/qbp/api/validateQBPAccount.do");
    viewModel.getState().setValidateZipUrl("https://payments.example/eam/qbp/api/validateQBPZipOrSSN.do");
    binding.setViewModel(viewModel);
    submitButton = (Button) findViewById(R.id.submit);
    // Hides the header's sign-in button on this screen; any exception from the lookup is ignored
    // so setup continues.
    try {
      Button signInButton = binding.header.findViewById(R.id.headerSignIn);
      if (signInButton != null) signInButton.setVisibility(View.GONE);
    } catch(Exception e) {}
    observeNavigation();
    observeAccountNumberHelp();
    observeBillingZipHelp();
    observeCloseRequest();
    observeCancel();
    observeAccountValidity();
    observeBillingStatus();
    observeSimplePayAccount();
    observeChangeAccount();
    viewModel.getErrorEvent().observe(this, new Observer<Throwable>() {
      @Override
      public void onChanged(Throwable throwable) {
        handleAccountError(throwable);
      }
    });

    // An account-validation request formats the stored account number through AccountNumberUtil
    // and posts it to the URL held in the state.
    viewModel.getValidateAccountRequest().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState state) {
        validateQbpAccount(AccountNumberUtil.formatAccountNumber(state.getAccountNumber()), state.getValidateAccountUrl());
      }
    });

    // A ZIP request passes the state's SSN value as the second-step input, together with the
    // formatted account number and the ZIP URL.
    viewModel.getValidateZipRequest().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState state) {
        validateZipOrSsn(AccountNumberUtil.formatAccountNumber(state.getAccountNumber()),state.getSsn(), state.getValidateZipUrl());
      }
    });

    // With an active outage that needs a config refresh, the config is fetched first and the
    // message check runs after either outcome, using refreshed data when the fetch succeeds.
    // Otherwise the current config is checked at once.
    if(appManager.getAppConfig() != null && appManager.getAppConfig().getPaymentOutage() != null && appManager.getAppConfig().getPaymentOutage().isActive() && appManager.isConfigRefreshRequired()){

      fetchAppConfig(new ApiCallback() {
        @Override
        public void onSuccess(String value) {
          showPaymentSystemsOffline();
        }

        @Override
        public void onError(String errorMessage) {
          showPaymentSystemsOffline();
        }
      });
    }else {
      showPaymentSystemsOffline();
    }
  }

  /**
   * Records a cancel action chosen by entry step, then lets resetAccountEntry decide between
   * returning to account entry and closing the screen.
   */
  private void observeCancel() {
    viewModel.getCancelRequest().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState billPayState) {
        if (billPayState.getEntryStep() == 0) {
          appManager.trackAction("myctl|preauth|quick_bill_pay|enter_4ssn_zip|link|cancel");
        } else {
          appManager.trackAction("myctl|preauth|quick_bill_pay|enter_account_number|link|cancel");
        }
        resetAccountEntry(billPayState);
      }
    });
  }

  /**
   * Fired by a successful ZIP/SSN validation. When prepaidAccount is set, it hides the ZIP
   * controls and shows the prepaid notice. Otherwise it starts QuickBillPay2Activity with the
   * state's account number and account.
   */
  private void observeNavigation() {
    viewModel.getNavigation().observe(this, new Observer<BillPayState>() {
      @Override
      public void onChanged(BillPayState state) {
        if (prepaidAccount) {
          // Cleared first so that the next navigation event goes to the payment activity unless
          // billing status sets the flag again.
          prepaidAccount = false;
          binding.forgotAccountLink.setVisibility(View.GONE);
          viewModel.getState().setZipVisibility(View.GONE);
          viewModel.getState().setSubmitVisibility(View.GONE);
          showSimplePayAccount();
        } else {
          Intent intent = new Intent(QuickBillPayActivity.this, QuickBillPay2Activity.class);
          intent.putExtra("accountNumber", state.getAccountNumber());
          intent.putExtra("account", state.getAccount());
          startActivity(intent);
        }
      }
    });
  }

  /**
   * Shows the prepaid notice and hides the message panel, submit and change-account links. It is
   * reached from both the simple-pay observer and the navigation observer. The back button returns
   * to account entry with the account and ZIP values cleared.
   */
  public void showSimplePayAccount() {
    // display prepaid customer message
    appManager.trackState("myctl|preauth|quick_bill_pay|exception_msg|prepaid_ppb_account");
    trackErrorMessage("account_simple_pay");
    binding.prepaidInfoLayout.setVisibility(View.VISIBLE);//show prepaid information message
    binding.messageLayout.setVisibility(View.GONE);
    viewModel.getState().setSubmitVisibility(View.GONE);//hide submit button
    binding.changeAccountLink.setVisibility(View.GONE);//hide change account number link
    binding.changeAccountGroup.setVisibility(View.GONE);
    binding.prepaidBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.prepaidInfoLayout.setVisibility(View.GONE);
        binding.forgotAccountLink.setVisibility(View.VISIBLE);
        viewModel.getState().setAccountNumber(null);
        viewModel.getState().setZipOrSsn(null);
        viewModel.getState().setEntryVisibility(View.VISIBLE);
        viewModel.getState().setZipVisibility(View.GONE);
        viewModel.getState().setSubmitVisibility(View.GONE);
      }
    });
    binding.simplePayLayout.setVisibility(View.VISIBLE);
    binding.simplePayTitle.setText(getResources().getString(R.string.simple_pay_account));
    binding.simplePayInfo.setText(getResources().getString(R.string.simple_pay_account_info));
    binding.simplePayThankYou.setText(getResources().getString(R.string.simple_pay_account_thankyou));
    // simplePayInfo first gets the plain text and is then replaced by this spannable copy of the
    // same resource, whose "sign in" link opens LoginActivity.
    SpannableString spannableString = new SpannableString(getResources().getString(R.string.simple_pay_account_info));
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        appManager.trackAction("myctl|preauth|quick_bill_pay|exception_msg|prepaid_ppb_account|link|sign_in");
        Intent intent = new Intent(QuickBillPayActivity.this, LoginActivity.class);
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(QuickBillPayActivity.this, R.color.my_ctl_blue));
      }
    }, spannableString.toString().indexOf("sign in"), spannableString.toString().indexOf("sign in") + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.simplePayInfo.setText(spannableString);
    binding.simplePayInfo.setMovementMethod(LinkMovementMethod.getInstance());
    binding.simplePayInfo.setHighlightColor(Color.TRANSPARENT);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All view, view model and observer setup happens after super.onCreate, so the base activity
    // is initialised before setupScreen uses appManager.
    setupScreen(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Recorded on every resume, including a return from help, contact or login screens opened from
    // here.
    appManager.trackState("myctl|preauth|quick_bill_pay|enter_account_number");
  }

  /**
   * Builds a new CharacterStyle on each call that draws text bold, in the black colour resource,
   * without underline; showChangedAccountNumber applies it to the new account number.
   */
  public CharacterStyle createBoldBlackStyle() {
    CharacterStyle characterStyle = new CharacterStyle() {
      @Override public void updateDrawState(TextPaint tp) {
        tp.setUnderlineText(false);
        tp.setColor(ContextCompat.getColor(QuickBillPayActivity.this,R.color.my_ctl_black));
        tp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }
    };
    return characterStyle;
  }
}
