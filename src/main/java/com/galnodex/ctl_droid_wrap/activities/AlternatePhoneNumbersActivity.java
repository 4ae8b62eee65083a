/*
 * Lets the user list, add, edit and delete the alternate phone numbers of the current account.
 * onCreate turns the tracker's stored PhoneNumber list into PhoneNumberEdit rows for a
 * RecyclerView adapter, and the adapter reports row actions through onPhoneNumberAction. A delete
 * is confirmed in a dialog and sent as a DELETE request, and a save is sent as ADD or UPDATE, each
 * as a JSON body by POST. On a "success" status both the adapter row and the tracker's cached
 * account-details list are changed, so the cache matches the screen; any other status shows an
 * alert. A new blank row can be added only while no visible row is unsaved.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.PhoneNumberAdapter;
import com.galnodex.ctl_droid_wrap.dialogs.Alert2ButtonSelector;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.PhoneNumberActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.PhoneNumber;
import com.galnodex.ctl_droid_wrap.model.PhoneNumberEdit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlternatePhoneNumbersActivity extends BaseActivity implements PhoneNumberActionListener {

    public static final String TAG = AlternatePhoneNumbersActivity.class.getSimpleName();
    Header header;
    Alert2ButtonSelector alertSelector;
    private RecyclerView phoneNumbersList;
    PhoneNumberAdapter phoneNumberAdapter;
    /**
     * This is the list object returned by the tracker's account details, so edits made through
     * updateLocalPhoneNumbers act on the same data. It stays null when there are no account
     * details, and the adapter then starts empty.
     */
    private List<PhoneNumber> mPhoneNumbers;

    /**
     * Finds the stored entry that matches an edit by digits only and by type, both ignoring case.
     * For example, "303-555-0100" and "(303) 555 0100" both reduce to "3035550100", so they match
     * when both types are "HOME". It returns -1 when nothing matches, and it expects each stored
     * entry to have a non-null type.
     */
    private int indexOfPhoneAndType(List<PhoneNumber> phoneNumbers, PhoneNumberEdit phoneNumberEdit) {
        for (int i = 0; i < phoneNumbers.size(); i += 1) {
            if (phoneNumbers.get(i) != null && phoneNumbers.get(i).getNumber() != null && phoneNumberEdit.getNumber() != null && phoneNumbers.get(i).getNumber().replaceAll("[^0-9]", "").equalsIgnoreCase(phoneNumberEdit.getNumber().replaceAll("[^0-9]", "")) && phoneNumbers.get(i).getType().equalsIgnoreCase(phoneNumberEdit.getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike indexOfPhoneAndType, this matches only on the edit's original number and ignores
     * type, so an update can find the entry by the number it had before the user changed it.
     */
    private int indexOfPhone(List<PhoneNumber> phoneNumbers, PhoneNumberEdit phoneNumberEdit) {
        for (int i = 0; i < phoneNumbers.size(); i += 1) {
            if (phoneNumbers.get(i) != null && phoneNumbers.get(i).getNumber() != null && phoneNumberEdit.getOriginalNumber() != null && phoneNumbers.get(i).getNumber().replaceAll("[^0-9]", "").equalsIgnoreCase(phoneNumberEdit.getOriginalNumber().replaceAll("[^0-9]", ""))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the entry that is appended after a successful ADD. The id is turned into a string
     * with String.valueOf, and the type is trimmed.
     */
    private PhoneNumber toPhoneNumber(PhoneNumberEdit phoneNumberEdit) {
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setNumber(phoneNumberEdit.getNumber());
        phoneNumber.setId(String.valueOf(phoneNumberEdit.getId()));
        phoneNumber.setType(phoneNumberEdit.getType().trim());
        return phoneNumber;
    }

    private List<PhoneNumberEdit> toPhoneNumberEdits(List<PhoneNumber> phoneNumbers) {
        List<PhoneNumberEdit> phoneEdits = new ArrayList<>();
        try {
            if (phoneNumbers != null) {
                for (PhoneNumber number : phoneNumbers) {
                    // Entries whose number equals this literal are left out of the editable rows
                    // but stay in the tracker's list. A null number throws here, and the catch
                    // then returns the rows built up to that point.
                    if (!number.getNumber().equals("9999999999")) {
                        PhoneNumberEdit phoneNumberEdit = new PhoneNumberEdit(number.getId());
                        phoneNumberEdit.setOriginalNumber(number.getNumber());
                        phoneNumberEdit.setFormattedNumber(formatPhone(number.getNumber()));
                        phoneNumberEdit.setTypeIndex(typeToCode(number.getType()));
                        phoneEdits.add(phoneNumberEdit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phoneEdits;
    }

    /**
     * Maps a stored type to the row's type index after trimming and ignoring case: HOME gives 0,
     * WORK 1, CELL 2, and anything else 3. A null type throws.
     */
    private int typeToCode(String type) {
        if (type.trim().equalsIgnoreCase("HOME")) {
            return 0;
        } else if (type.trim().equalsIgnoreCase("WORK")) {
            return 1;
        } else if (type.trim().equalsIgnoreCase("CELL")) {
            return 2;
        }

        return 3;
    }

    /**
     * Maps a row label back to a stored type, so "Cell Phone" gives CELL and any label it does not
     * recognise gives OTHER. The label must not be null.
     */
    private String labelToType(String label) {
        if (label.trim().equalsIgnoreCase("home phone")) {
            return "HOME";
        } else if (label.trim().equalsIgnoreCase("work phone")) {
            return "WORK";
        } else if (label.trim().equalsIgnoreCase("cell phone")) {
            return "CELL";
        }

        return "OTHER";
    }

    /**
     * Checks the saved flag of each adapter position's view holder, and returns true for an empty
     * list. findViewHolderForAdapterPosition gives null for a row that is not currently laid out;
     * the exception this causes is caught, and the method then returns true.
     */
    private boolean allItemsValid() {
        try {
            if (phoneNumberAdapter.getItemCount() > 0) {
                for (int i = 0; i < phoneNumberAdapter.getItemCount(); i++) {
                    PhoneNumberAdapter.PhoneNumberViewHolder vh = (PhoneNumberAdapter.PhoneNumberViewHolder) phoneNumbersList.findViewHolderForAdapterPosition(i);
                    if (!vh.isSaved()) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return true;
    }

    private void closeScreen() {
        this.finish();
    }

    /**
     * Copies a successful server change into the tracker's cached account details, and does
     * nothing when those are absent. With toDelete it removes the entry that matches number and
     * type. Otherwise, type "UPDATE" changes the entry found by its original number in place, and
     * any other type, here "ADD", appends a new PhoneNumber.
     */
    private void updateLocalPhoneNumbers(PhoneNumberEdit phoneNumberEdit, boolean toDelete, String type) {
        if (tracker.getAccountDetails() != null) {
            if (toDelete) {
                List<PhoneNumber> phoneNumbers = tracker.getAccountDetails().getAlternatePhoneNumbers();

                Gson jsonParser = new Gson();
                jsonParser.toJson(phoneNumbers);
                String logStr = "Item " + jsonParser.toJson(phoneNumberEdit);
                int index = indexOfPhoneAndType(phoneNumbers, phoneNumberEdit);

                // When no entry matches, the cached list is left as it was.
                if (index >= 0) {
                    phoneNumbers.remove(index);
                    tracker.getAccountDetails().setAlternatePhoneNumbers(phoneNumbers);
                }
            } else {
                List<PhoneNumber> phones = tracker.getAccountDetails().getAlternatePhoneNumbers();
                if (type != null && type.equals("UPDATE")) {
                    int index = indexOfPhone(phones, phoneNumberEdit);
                    if (index >= 0) {
                        PhoneNumber phone = tracker.getAccountDetails().getAlternatePhoneNumbers().get(index);
                        phone.setType(phoneNumberEdit.getType());
                        phone.setNumber(phoneNumberEdit.getNumber());
                        tracker.getAccountDetails().getAlternatePhoneNumbers().set(index, phone);
                    }
                } else {
                    tracker.getAccountDetails().getAlternatePhoneNumbers().add(toPhoneNumber(phoneNumberEdit));
                }
            }
        }
    }

    /**
     * Only a value of exactly ten characters is reformatted, so "3035550100" becomes
     * "303-555-0100"; any other length comes back unchanged.
     */
    String formatPhone(String phone) {
        if (phone.length() == 10) {
            return phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6);
        }
        return phone;
    }

    /**
     * Runs after the user confirms the delete. The label is turned into a type before the request
     * so that the later local removal can match on type. The request carries only the account
     * number, the digits of the number and the DELETE action.
     */
    public void deletePhoneNumber(String label, PhoneNumberEdit phoneNumberEdit) {
        showProgress();
        phoneNumberEdit.setType(labelToType(label));

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("accountNo", tracker.getAccountNumber());
            jsonRequest.put("altTnNumber", phoneNumberEdit.getNumber().replaceAll("[^0-9]", ""));
            jsonRequest.put("action", "DELETE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = getManageTnUrl();

        sendRequest("POST", url, jsonRequest.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String responseJson) {
                hideProgress();
                try {
                    Gson jsonParser = new Gson();
                    ApiResponse apiResponse = jsonParser.fromJson(responseJson, ApiResponse.class);
                    // On success the row is removed from the adapter and then from the cached
                    // list. A non-success status shows the unable-to-add message, and a response
                    // that fails to parse only hides the progress.
                    if (apiResponse.getStatus().equalsIgnoreCase("success")) {
                        phoneNumberAdapter.updateItem(phoneNumberEdit, true);
                        updateLocalPhoneNumbers(phoneNumberEdit, true, null);
                    } else {
                        showAlert(getResources().getString(R.string.unable_to_add_your_phone), false);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    hideProgress();
                }
            }

            @Override
            public void onFailure(String message) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    /**
     * This is the adapter's callback. A delete always goes through the confirmation dialog first,
     * while a save with a null edit is ignored. Labels are trimmed before they are mapped to
     * types.
     */
    @Override
    public void onPhoneNumberAction(String label, PhoneNumberEdit phoneNumberEdit, boolean toDelete, int position) {
        if (toDelete) {
            confirmDelete(label.trim(), phoneNumberEdit);
        } else if (phoneNumberEdit != null) {
            updatePhoneNumber(label.trim(), phoneNumberEdit, position);
        }
    }

    public void confirmDelete(final String label, final PhoneNumberEdit phoneNumberEdit) {
        alertSelector = new Alert2ButtonSelector(getString(R.string.are_sure_want_delete_your_alternate_phone_number) + " " + phoneNumberEdit.getNumber() + "?", "CANCEL", "DELETE", new ResultCallback() {
            @Override
            public void onResult(int index, String action) {
                // Only the second button, labelled DELETE, starts the request; any other result
                // just dismisses the dialog.
                if (action.equals("dialog_second_button_tap")) {
                    if (phoneNumberEdit != null) {
                        deletePhoneNumber(label, phoneNumberEdit);
                    }
                } else {
                    alertSelector.dismiss();
                }
            }
        });
        alertSelector.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Marks the row as unsaved again, so allItemsValid blocks adding another row until this one is
     * saved successfully.
     */
    public void showUpdateError(int position) {
        hideProgress();
        showAlert(getResources().getString(R.string.unable_to_add_your_phone), false);
        PhoneNumberAdapter.PhoneNumberViewHolder vh = (PhoneNumberAdapter.PhoneNumberViewHolder) phoneNumbersList.findViewHolderForAdapterPosition(position);
        if (vh != null) {
            vh.setSaved(false);
        }
    }

    public void updatePhoneNumber(String label, final PhoneNumberEdit phoneNumberEdit, final int position) {
        showProgress();
        phoneNumberEdit.setType(labelToType(label));

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("accountNo", tracker.getAccountNumber());
            // An empty original number means the row is new, so only altTnNumber is sent, with
            // action ADD. Otherwise altTnNumber carries the old digits and newAltTnNumber the new
            // ones, with action UPDATE. The same test later picks the local update mode.
            if (TextUtils.isEmpty(phoneNumberEdit.getOriginalNumber())) {
                jsonRequest.put("altTnNumber", phoneNumberEdit.getNumber().replaceAll("[^0-9]", ""));
            } else {
                jsonRequest.put("newAltTnNumber", phoneNumberEdit.getNumber().replaceAll("[^0-9]", ""));
                jsonRequest.put("altTnNumber", phoneNumberEdit.getOriginalNumber().replaceAll("[^0-9]", ""));
            }
            jsonRequest.put("type", phoneNumberEdit.getType().trim());
            jsonRequest.put("action", TextUtils.isEmpty(phoneNumberEdit.getOriginalNumber()) ? "ADD" : "UPDATE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest("POST", "https://eam.service.example/eam/api/manageAlternateTn.do", jsonRequest.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String responseJson) {
                try {
                    hideProgress();
                    Gson jsonParser = new Gson();
                    ApiResponse apiResponse = jsonParser.fromJson(responseJson, ApiResponse.class);
                    if (apiResponse.getStatus().equalsIgnoreCase("success")) {
                        // The same ADD or UPDATE choice as in the request decides how the cached
                        // list changes. The visible row is then marked saved, which lets the add
                        // button create another row.
                        updateLocalPhoneNumbers(phoneNumberEdit, false, TextUtils.isEmpty(phoneNumberEdit.getOriginalNumber()) ? "ADD" : "UPDATE");
                        phoneNumberAdapter.updateItem(phoneNumberEdit, false);
                        PhoneNumberAdapter.PhoneNumberViewHolder vh = (PhoneNumberAdapter.PhoneNumberViewHolder) phoneNumbersList.findViewHolderForAdapterPosition(position);
                        if (vh != null) {
                            vh.setSaved(true);
                        }
                        tracker.trackState("my_settings|message_center|alternate_tn|edit|success");
                        showAlert(getResources().getString(R.string.alternate_phone_update_alert_msg), false);
                    } else {
                        showUpdateError(position);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    showUpdateError(position);
                }
            }

            @Override
            public void onFailure(String message) {
                hideProgress();
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternate_phonenumbers);
        if (tracker.getAccountDetails() != null) {
            mPhoneNumbers = tracker.getAccountDetails().getAlternatePhoneNumbers();
        }
        header = (Header) findViewById(R.id.header);
        Footer footer = (Footer) findViewById(R.id.footer);

        // The footer is hidden only for a user with a pending order, known from the tracker flag
        // or the account details, whose order status is present and equals PENDING ignoring case.
        // In every other case the footer is shown in settings mode.
        if ((tracker.isPendingOrderUser() ||
                (tracker.getAccountDetails() != null && tracker.getAccountDetails().hasPendingOrder())) &&
                tracker.getOrderInfo() != null &&
                tracker.getOrderInfo().getOrder() != null &&
                tracker.getOrderInfo().getOrder().getStatusInfo() != null
                && !TextUtils.isEmpty(tracker.getOrderInfo().getOrder().getStatusInfo().getStatus())
                && "PENDING".equalsIgnoreCase(tracker.getOrderInfo().getOrder().getStatusInfo().getStatus())) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setMySettings(true);
        }
        phoneNumbersList = (RecyclerView) findViewById(R.id.rvPhnumbers);
        phoneNumbersList.setLayoutManager(new LinearLayoutManager(this));
        // This callback handles validation failures reported by the adapter and shows the same
        // fixed message whatever index or action it gets.
        phoneNumberAdapter = new PhoneNumberAdapter(this, toPhoneNumberEdits(mPhoneNumbers), new ResultCallback() {
            @Override
            public void onResult(int index, String action) {
                showAlert("Invalid phone number", false);
            }
        });
        phoneNumbersList.setAdapter(phoneNumberAdapter);
        findViewById(R.id.addPhoneNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackAction("my_settings|account_info|alternate_tn|add");
                if (phoneNumberAdapter != null) {
                    // A blank row is appended only when allItemsValid finds no unsaved visible
                    // row.
                    if (allItemsValid()) {
                        phoneNumberAdapter.addItem();
                    }
                }
            }
        });


        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.trackAction("my_settings|account_info|alternate_tn|button|cancel");
                closeScreen();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.trackAction("my_settings|message_center|alternate_tn|edit|icon|back");
                closeScreen();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackState("my_settings|message_center|alternate_tn|edit");
        if (header != null) {
            header.hideSignInView();
            header.hideTutorialIcon();
            header.refreshAccountNumber();
        }
    }

    /**
     * Returns the same endpoint that updatePhoneNumber posts to directly.
     */
    private String getManageTnUrl() {
        return "https://eam.service.example/eam/api/manageAlternateTn.do";
    }
}
