/*
 * Shows a non-cancelable dialog that asks for a ZIP code, posts it to a lookup endpoint, and
 * passes the returned contact data to whichever of two contact activities hosts it. onCreateView
 * wires the OK and Cancel buttons. OK calls lookupZipCode when the network is available. Its
 * callback either dismisses this dialog and forwards the parsed LocateByZipResponse, or opens a
 * separate failure dialog. newInstance keeps one shared instance and the preset ZIP in static
 * fields, so the most recent call's ZIP is the one used the next time the view is created.
 * Analytics states and actions go through the application object at each step.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.ContactUsActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayContactUsActivity;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.LocateByZipResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsDialogFragment extends DialogFragment implements AssiaFragmentListener {

    /**
     * Static, and overwritten by every newInstance call. onCreateView reads it to prefill the
     * field, and Cancel finishes the host activity only when it is null.
     */
    private static String presetZipCode;
    private GalnoDex galnoDex;
    /**
     * Created anew in showZipFailureDialog and kept here so that OK, Cancel and onDestroy can
     * close it if it is still showing.
     */
    private Dialog zipFailureDialog;
    private BaseActivity baseActivity;
    /**
     * Shared across calls: the first newInstance creates it, and later calls return the same
     * object with only presetZipCode changed.
     */
    private static ContactUsDialogFragment instance;

    /**
     * Does nothing when no failure dialog has been created yet or when it is already hidden.
     */
    private void dismissZipFailureDialog() {
        if (zipFailureDialog != null && zipFailureDialog.isShowing()) {
            zipFailureDialog.dismiss();
        }
    }

    public static ContactUsDialogFragment newInstance(String selectedZipCode) {
        presetZipCode = selectedZipCode;
        if (instance == null) {
            instance = new ContactUsDialogFragment();
        }
        return instance;
    }

    /**
     * Builds a body of the form {"zipCode": value}. Only a null value or a value of exactly five
     * characters reaches the network; anything else gets the invalid-ZIP alert. The check counts
     * characters only, so any five characters pass.
     */
    private void lookupZipCode(final String zipCode) {
        GalnoDex application = (GalnoDex) getActivity().getApplication();
        JSONObject json = new JSONObject();

        try {
            json.put("zipCode", zipCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: "8020" has length 4 and shows the alert. OK passes the untrimmed text, so
        // "80202 " has length 6 and is also rejected.
        if (zipCode == null || zipCode.length() == 5) {
            baseActivity.startProgress(); //Start Progress
            baseActivity.makeRequest("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.telco.example/eam/loginTrouble/api/locateByZipCode.do", json.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String result) {

                    baseActivity.stopProgress(); //Stop Progress
                    
                    // Any response text that contains "domain" counts as a match; any other text
                    // opens the failure dialog. On a match this dialog is closed before parsing,
                    // so the contact info appears on the host screen.
                    if (result.contains("domain")) {
                        try {
                            // Failures from dismiss are printed and swallowed, so parsing and
                            // forwarding still run.
                            ContactUsDialogFragment.this.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Gson gson = new GsonBuilder().create();

                            LocateByZipResponse locateByZipResponse = gson.fromJson(result, LocateByZipResponse.class);
                            // Data is forwarded only when status.result equals "success", ignoring
                            // case. For any other result the dialog is already closed and nothing
                            // is shown.
                            if (locateByZipResponse != null && locateByZipResponse.getStatus() != null
                                    && "success".equalsIgnoreCase(locateByZipResponse.getStatus().getResult())) {
                                // The host type picks the method: ContactUsActivity gets
                                // showContactInfo and SimplePayContactUsActivity gets
                                // setContactInfo. Any other host receives nothing.
                                if (getActivity() != null && getActivity() instanceof ContactUsActivity)
                                    ((ContactUsActivity) getActivity()).showContactInfo(locateByZipResponse.getData(), zipCode);
                                else if (getActivity() != null && getActivity() instanceof SimplePayContactUsActivity) {
                                    ((SimplePayContactUsActivity) getActivity()).setContactInfo(locateByZipResponse.getData(), zipCode);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // This handles malformed JSON only. A missing status object or result
                            // is treated like any other status that is not a success.
                            baseActivity.showErrorMessage(getString(R.string.contactus_error_message),true);
                        }
                    } else {
                        showZipFailureDialog();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // Shows the generic error only while the activity and its resources are
                    // present, then closes this dialog. Exceptions from either step are printed
                    // and swallowed.
                    try {
                        if (getActivity() != null && getActivity().getResources() != null) {
                            String errorMsg = getActivity().getResources().getString(R.string.something_went_wrong);
                            baseActivity.showErrorMessage(errorMsg,false);
                        }
                        ContactUsDialogFragment.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            showInvalidZipDialog();
        }
    }

    /**
     * Builds a fresh dialog on the host activity each time and replaces the stored reference. It
     * returns early when the fragment is detached, and each of its two buttons closes it after
     * recording its own action.
     */
    private void showZipFailureDialog() {
        if (getActivity() == null) {
            return;
        }
        zipFailureDialog = new Dialog(getActivity());
        zipFailureDialog.setContentView(R.layout.zip_failure_dialog);
        galnoDex.trackState("contact_us|verify_zip_code|fail");

        TextView cancel = zipFailureDialog.findViewById(R.id.textView_cancel);
        TextView contactUs = zipFailureDialog.findViewById(R.id.textView_contactUs);

        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any launch error is ignored so that the dismiss and the tracking below still
                    // run.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telco.example/home/help/contact.html"));
                    baseActivity.launchIntent(browserIntent);
                } catch (Exception e) {

                }
                zipFailureDialog.dismiss();
                galnoDex.trackAction("contact_us|verify_zip_code|fail|button|contact_us");

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galnoDex.trackAction("contact_us|verify_zip_code|fail|button|cancel");
                zipFailureDialog.dismiss();
            }
        });
        // A transparent window background leaves only the inflated layout visible.
        zipFailureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            zipFailureDialog.show();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The alert callback only records the analytics action; the ZIP dialog stays open for another
     * try.
     */
    private void showInvalidZipDialog() {
        galnoDex.trackState("contact_us|verify_zip_code|invalid_zip");
        baseActivity.showAlert(getResources().getString(R.string.contactus_zip_validation_text),
                new ResultCallback() {
                    @Override
                    public void onResult(int position, String operation) {
                        galnoDex.trackAction("contact_us|verify_zip_code|invalid_zip|button|ok");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_contact_us_dialog, container, false);
        // Both fields are cached here, so lookupZipCode, showZipFailureDialog and onResume rely on
        // onCreateView having run. The host must be a BaseActivity, or the cast throws.
        galnoDex = (GalnoDex) getActivity().getApplicationContext();
        baseActivity = (BaseActivity) getActivity();
        final TextView positiveBtn = rootView.findViewById(R.id.text_positive);
        TextView negBtn = rootView.findViewById(R.id.text_nagative);
        final EditText zipInput = rootView.findViewById(R.id.edit_zip);
        if (!TextUtils.isEmpty(presetZipCode)) {
            zipInput.setText(presetZipCode);
        }
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissZipFailureDialog();
                // Blank or whitespace-only input is ignored. Tracking is recorded even when the
                // network check fails and no lookup is made.
                if (!TextUtils.isEmpty(zipInput.getText().toString().trim())) {
                    if (baseActivity.isNetworkAvailable(false))
                        lookupZipCode(zipInput.getText().toString());
                    galnoDex.trackAction("contact_us|verify_zip_code|button|ok");
                }
            }
        });
        negBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissZipFailureDialog();
                ContactUsDialogFragment.this.dismiss();
                // Only a null preset closes the host; an empty-string preset keeps it open.
                if (presetZipCode == null)
                    requireActivity().finish();
                galnoDex.trackAction("contact_us|verify_zip_code|button|cancel");

            }
        });
        // OK starts enabled only when the field already holds non-blank text, such as a preset,
        // and the text watcher below updates it as the text changes.
        boolean hasZip = zipInput.getText().toString().trim().length() != 0;
        positiveBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), hasZip ? R.color.my_ctl_blue : R.color.disable_state));
        positiveBtn.setEnabled(hasZip);

        zipInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Matches the initial check: for example, "   " trims to length 0 and disables OK.
                if (s.toString().trim().length() != 0) {
                    positiveBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.my_ctl_blue));
                    positiveBtn.setEnabled(true);
                } else {
                    positiveBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.disable_state));
                    positiveBtn.setEnabled(false);
                }
            }
        });
        // Back presses and outside taps do not close the dialog. Only Cancel, a matched lookup or
        // the failure callback do.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the failure dialog together with this fragment so that it is not left showing.
        dismissZipFailureDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen state on every resume, not only the first one.
        galnoDex.trackState("contact_us|verify_zip_code");
    }
}
