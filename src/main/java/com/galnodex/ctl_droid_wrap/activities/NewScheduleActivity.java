/*
 * Presents a form for creating or editing a weekly access-time schedule for one member, made of a
 * start time, an end time and a set of days numbered 0 to 6. Clicks arrive as LiveData events from
 * NewScheduleViewModel, and onCreate routes each one to an on…Clicked or on…Toggled handler. Those
 * handlers keep the picked times in fields, the chosen days in selectedDays and the view model's
 * ScheduleState in step, then redraw the day icons. Each time pick revalidates the end time
 * against the start time. updateDayIcons compares the draft policy with the schedules held by
 * tracker and marks the days that overlap. Save turns the state into a JSON body and posts it to a
 * create or an update endpoint, chosen by whether the policy has an id; on success the policy is
 * merged into tracker's schedule list and the screen closes.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.app.TimePickerDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.binding.NewScheduleBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;
import com.galnodex.ctl_droid_wrap.model.schedule.PolicyResponse;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.ScheduleState;
import com.galnodex.ctl_droid_wrap.viewmodel.NewScheduleViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewScheduleActivity extends BaseActivity {

    private NewScheduleBinding binding;
    private NewScheduleViewModel viewModel;
    /**
     * Hour and minute of the last confirmed start time, as TimePickerDialog reports them (hour of
     * day 0–23). They are only read once startTimeSet is true; until then the picker opens at the
     * current time and validation skips the start bound.
     */
    private int startHour = 0;
    private int startMinute = 0;
    /**
     * Hour and minute of the last confirmed end time, read under the same rule as the start pair
     * but gated by endTimeSet.
     */
    private int endHour = 0;
    private int endMinute = 0;
    /**
     * Each flag becomes true the first time its picker is confirmed and is never reset here.
     * onTimeSet compares the two times only when the other bound's flag is already set.
     */
    private boolean endTimeSet = false;
    private boolean startTimeSet = false;
    /**
     * Holds the last parsed response from the create or update call. The success path reads it
     * again to get the rule id.
     */
    private PolicyResponse policyResponse;
    /**
     * This is the working day selection. It is created in onCreate from any days already held in
     * the view model state and pushed into the view
     * model state after each toggle.
     */
    private ArrayList<Integer> selectedDays;
    /**
     * Taken from the "member_id" intent extra and left null when the extra is missing. org.json
     * drops a key whose value is put as null, so the request body would then carry no member_id.
     */
    private String memberId;


    /**
     * Each observe call binds to this activity's lifecycle, so the handler runs only while the
     * activity is at least started, and the observer is removed when the activity is destroyed.
     */
    private void observeStartTimeClick() {
        viewModel.getStartTimeClick().observe(this, this::onStartTimeClicked);
    }

    private void observeEndTimeClick() {
        viewModel.getEndTimeClick().observe(this, this::onEndTimeClicked);
    }

    private void observeSave() {
        viewModel.getSaveClick().observe(this, this::onSaveClicked);
    }

    private void observeCancel() {
        viewModel.getCancelClick().observe(this, state -> {
            onCancelClicked(state);
        });
    }

    private void observeSelectAll() {
        viewModel.getSelectAllClick().observe(this, this::onSelectAllToggled);
    }

    private void observeDay0() {
        viewModel.getDay0Click().observe(this, this::onDay0Toggled);
    }

    private void observeDay1() {
        viewModel.getDay1Click().observe(this, this::onDay1Toggled);
    }

    private void observeDay2() {
        viewModel.getDay2Click().observe(this, this::onDay2Toggled);
    }

    private void observeDay3() {
        viewModel.getDay3Click().observe(this, this::onDay3Toggled);
    }

    private void observeDay4() {
        viewModel.getDay4Click().observe(this, this::onDay4Toggled);
    }

    private void observeDay5() {
        viewModel.getDay5Click().observe(this, this::onDay5Toggled);
    }

    private void observeDay6() {
        viewModel.getDay6Click().observe(this, this::onDay6Toggled);
    }

    /**
     * Leaves without saving. The tracker flags are set first so that the screen reading them sees
     * "cancelled, not added"; the draft state is discarded along with the activity.
     */
    private void onCancelClicked(ScheduleState state) {
        tracker.trackAction("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule|link|cancel");
        tracker.setScheduleAdded(false);
        tracker.setScheduleCancelled(true);
        finish();
    }

    /**
     * Reopens the picker at the previously chosen end time, or at the current hour and minute when
     * none has been chosen. isTo = true sends the result to the end-time branch of onTimeSet.
     */
    private void onEndTimeClicked(ScheduleState state) {
        if (endTimeSet) {
            showTimePicker(endHour, endMinute, true);
        } else {
            showTimePicker(AccountNumberUtil.getCurrentHour(), AccountNumberUtil.getCurrentMinute(), true);
        }
        tracker.trackAction("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule|link|end_time");
    }

    /**
     * state.toPolicy() builds the MemberTimePolicy that is submitted. On success this same object
     * gets the rule id and is stored in tracker's schedule list.
     */
    private void onSaveClicked(ScheduleState state) {
        tracker.trackAction("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule|button|save");
        submitPolicy(state.toPolicy());
    }

    /**
     * Mirror of onEndTimeClicked for the start bound. isTo = false sends the result to the start
     * branch of onTimeSet.
     */
    private void onStartTimeClicked(ScheduleState state) {
        if (startTimeSet) {
            showTimePicker(startHour, startMinute, false);
        } else {
            showTimePicker(AccountNumberUtil.getCurrentHour(), AccountNumberUtil.getCurrentMinute(), false);
        }
        tracker.trackAction("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule|link|start_time");
    }

    /**
     * The first branch runs when days is null or holds fewer than 7 entries, and selects all seven
     * days. The second branch runs at exactly 7 and clears them. For example, [1,4] becomes [0..6]
     * with the label set to deselect-all, and tapping again empties it. A list longer than 7
     * matches neither branch, so only updateDayIcons runs.
     */
    private void onSelectAllToggled(ScheduleState state) {
        if ((state.getDays() == null) || (state.getDays() == null) || (state.getDays().size() == 0) || !(state.getDays().size() >= 7)) {
            binding.selectAllText.setText(getResources().getString(R.string.deselect_all));
            binding.day0Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231035));
            binding.day1Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231124));
            binding.day2Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231138));
            binding.day3Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231124));
            binding.day4Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131230914));
            binding.day5Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231112));
            binding.day6Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231112));
            // selectedDays is created in onCreate. The guard keeps this loop from throwing if it
            // is reached before that; in that case the state receives null.
            if (selectedDays != null) {
                selectedDays.clear();
            }
            for (int i = 0; i < 7; i++) {
                if (selectedDays != null) {
                    selectedDays.add(i);
                }
            }
            state.setDays(selectedDays);
        } else if ((state.getDays() != null) && (state.getDays().size() == 7)) {
            binding.selectAllText.setText(getResources().getString(R.string.select_all));
            binding.day0Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231036));
            binding.day1Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231125));
            binding.day2Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231139));
            binding.day3Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231125));
            binding.day4Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131230915));
            binding.day5Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231113));
            binding.day6Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231113));
            // Both the state's current list and the working list are emptied before the working
            // list is stored back, so the state ends up with no days whichever list it held.
            state.getDays().clear();
            selectedDays.clear();
            state.setDays(selectedDays);
        }
        // Runs after the plain icons have been set, so overlap markers and overlap drawables take
        // priority over the selected look.
        updateDayIcons();
    }

    /**
     * Decides between add and remove from the view model state's days, not from selectedDays. The
     * two stay in step because every toggle stores selectedDays back into the state. Example: with
     * state days [0,3], tapping day 0 removes it, sets the unselected drawable, hides day 0's
     * marker and leaves [3], so the label reads select-all.
     */
    private void onDay0Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(0))) {

            // The Integer cast selects remove(Object), which removes the value 0. remove(int)
            // would instead drop whatever element sits at index 0.
            selectedDays.remove((Integer)0);
            binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231036
            ));
            // A day that is being deselected loses its overlap marker at once. updateDayIcons
            // below then recomputes the markers for all days anyway.
            binding.day0Marker.setVisibility(View.GONE);
        } else {

            selectedDays.add(0);
            binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231035
            ));
        }

        // Stores the working list back so that the next toggle's contains() check sees this
        // change.
        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same add/remove toggle as day 0, applied to value 1 with day 1's own drawable pair and
     * marker.
     */
    private void onDay1Toggled(ScheduleState state) {
        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(1))) {
            selectedDays.remove((Integer)1);
            binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231125
            ));
            binding.day1Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(1);
            binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231124
            ));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same toggle for value 2. Its selected and unselected drawables are set here and again by
     * updateDayIcons.
     */
    private void onDay2Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(2))) {
            selectedDays.remove((Integer)2);
            binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231139
            ));
            binding.day2Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(2);
            binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231138
            ));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same toggle for value 3. The drawable ids used here match day 1's pair.
     */
    private void onDay3Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(3))) {
            selectedDays.remove((Integer)3);
            binding.day3Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231125));
            binding.day3Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(3);
            binding.day3Check.setImageDrawable(ContextCompat.getDrawable(NewScheduleActivity.this, 2131231124));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same toggle for value 4, with its own drawable pair and marker.
     */
    private void onDay4Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(4))) {
            selectedDays.remove((Integer)4);
            binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131230915
            ));
            binding.day4Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(4);
            binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131230914
            ));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same toggle for value 5. Its drawable ids match day 6's pair.
     */
    private void onDay5Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(5))) {
            selectedDays.remove((Integer)5);
            binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231113
            ));
            binding.day5Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(5);
            binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231112
            ));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Same toggle for value 6. Value-based removal keeps it independent of where 6 sits in the
     * list.
     */
    private void onDay6Toggled(ScheduleState state) {

        if ((viewModel.getState().getDays() != null) && (viewModel.getState().getDays().contains(6))) {
            selectedDays.remove((Integer)6);
            binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231113
            ));
            binding.day6Marker.setVisibility(View.GONE);
        } else {
            selectedDays.add(6);
            binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                    NewScheduleActivity.this,
                    2131231112
            ));
        }

        viewModel.getState().setDays(selectedDays);
        updateSelectAllLabel(state.getDays());
        updateDayIcons();
    }

    /**
     * Shows deselect-all only when exactly 7 entries are present. Any other count, including 0,
     * shows select-all. The parameter shadows the selectedDays field, so the state's list is what
     * gets counted.
     */
    private void updateSelectAllLabel(ArrayList<Integer> selectedDays) {

        if (selectedDays.size() == 7) {
            binding.selectAllText.setText(getResources().getString(R.string.deselect_all));
        } else {
            binding.selectAllText.setText(getResources().getString(R.string.select_all));
        }
    }

    /**
     * is24HourView is false, so the dialog shows a 12-hour clock, but the callback still delivers
     * hour of day. isTo is captured by the listener lambda so that one dialog builder serves both
     * bounds. Cancelling only dismisses, leaving the earlier time and flags untouched.
     */
    private void showTimePicker(int hour, int minute, boolean isTo) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(NewScheduleActivity.this,
                R.style.TimePickerTheme,
                (view, hours, mins) -> onTimeSet(isTo, view, hours, mins),
                hour,
                minute,
                false);
        timePickerDialog.setOnCancelListener(dialog -> dialog.dismiss());
        timePickerDialog.show();
    }

    /**
     * Stores the picked time in the fields and in the display text first, then in the state in API
     * format, and only then judges validity, so the comparison uses the new value. Both branches
     * write endTimeValid, so a bad range always shows against the end time, even when the start
     * time was the one changed. Until both bounds are set the range counts as valid.
     */
    private void onTimeSet(boolean isTo, TimePicker view, int hours, int mins) {
        if (isTo) {
            setEndTime(hours, mins);
            viewModel.getState().setEndTime(AccountNumberUtil.formatApiTime(endHour, endMinute));
            if (startTimeSet) {
                // Arguments go in order start hour, start minute, end hour, end minute. A true
                // result marks the end time invalid.
                if (AccountNumberUtil.isInvalidTimeRange(startHour, startMinute, hours, mins)) {
                    viewModel.getState().setEndTimeValid(false);
                } else {
                    viewModel.getState().setEndTimeValid(true);
                }
            } else {
                viewModel.getState().setEndTimeValid(true);
            }

        } else {
            setStartTime(hours, mins);
            viewModel.getState().setStartTime(AccountNumberUtil.formatApiTime(startHour, startMinute));
            if (endTimeSet) {
                // The same check as in the end branch, with the freshly picked start and the
                // stored end.
                if (AccountNumberUtil.isInvalidTimeRange(hours, mins, endHour, endMinute)) {
                    viewModel.getState().setEndTimeValid(false);
                } else {
                    viewModel.getState().setEndTimeValid(true);
                }
            } else {
                viewModel.getState().setEndTimeValid(true);
            }
        }

        if (viewModel.getState().isEndTimeValid()) {
            // If user sets end time greater then start time then remove end time error.
            markEndTimeValid();
        } else {
            // If user sets end time less then or equal then start time then show end time error.
            showEndTimeError();
        }

        // Runs last because a time change can change which days overlap. It may also replace the
        // end-time error text with the overlap message, since both share errorText.
        updateDayIcons();
    }

    /**
     * Every listed category takes the same path: it logs errMsg to the tracker after the screen's
     * error prefix, then shows msg in a dialog, passing showDialog through unchanged. A code
     * outside the list falls through the switch and nothing happens.
     */
    private void showError(String errCode, String errMsg, String msg, boolean showDialog) {
        switch (errCode) {

            case "invalid input":
            case "rule id null":
            case "invalid token":
            case "unauthorized":
            case "device not found":
            case "resource not found":
            case "member not found":
            case "onFailure":

                tracker.trackError("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule:[" + errMsg);
                showErrorDialog(msg,showDialog);
                break;
        }
    }

    /**
     * showProgress is paired with hideProgress at the top of both callbacks. A failure while
     * building the body is only printed, and the request is still sent with whatever keys were
     * added before it.
     */
    private void submitPolicy(MemberTimePolicy temp) {
        showProgress();

        JSONObject mainObj = new JSONObject();
        JSONArray daysArray = new JSONArray();

        try {
            // Creating Request Body
            mainObj.put("wtn", getWtn());
            mainObj.put("member_id", memberId);
            mainObj.put("start_time", temp.getStartTime());
            mainObj.put("end_time", temp.getEndTime());
            // Days go out as plain ints in list order. If getDays() returns null, the loop throws,
            // the catch below logs it, and the body is sent without a days key.
            for (Integer week : temp.getDays()) {
                daysArray.put(week.intValue());
            }
            mainObj.put("days", daysArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*
         * API call to create new rule
         */

        String fullURL = "https://eam.example/eam/api/McAfee/parentalControl/createMemberTimePolicy.do";
        if (temp.getPolicyId() != null) {
            // An edited schedule (the edit screen) is updated under its id.
            fullURL = "https://eam.example/eam/api/McAfee/parentalControl/updateMemberTimePolicy.do";
            try {
                // policy_id is added only on the update path, so a create body never carries it.
                mainObj.put("policy_id", temp.getPolicyId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // POST with the body as a JSON string. The callback runs the parsing and bookkeeping
        // below, and only success with a rule id finishes the activity.
        callApi("POST", fullURL, mainObj.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                try {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    // Gson leaves missing JSON fields null, which is why each level of the
                    // response is null-checked before use.
                    policyResponse = gson.fromJson(response, PolicyResponse.class);
                    ApiResponse resmsg = null;
                    if (policyResponse != null && policyResponse.getStatus() != null) {
                        resmsg = policyResponse.getStatus();
                    }

                    // Success needs a code equal to "success" ignoring case and a non-null
                    // message. A success code with a null message misses both this branch and the
                    // next one, so it ends in the silent onFailure at the bottom.
                    if (resmsg != null && resmsg.getCode() != null && resmsg.getCode().equalsIgnoreCase("success") && resmsg.getMessage() != null) {

                        // A success status without a rule id counts as an error ("rule id null"),
                        // and the schedule is not stored.
                        if (policyResponse.getData() != null && !TextUtils.isEmpty(policyResponse.getData().getRuleId())) {

                            ArrayList<MemberTimePolicy> policies = new ArrayList<>();

                            tracker.setScheduleAdded(true);
                            tracker.setScheduleCancelled(false);
                            if (policyResponse.getData() != null && !TextUtils.isEmpty(policyResponse.getData().getRuleId())) {
                                temp.setRuleId(policyResponse.getData().getRuleId());
                                // Reads the schedules already held by tracker. A null result is
                                // replaced with an empty list just below.
                                policies = tracker.getSchedules();
                            }
                            if (policies == null) {
                                policies = new ArrayList<>();
                            }
                            if (temp.getPolicyId() != null) {
                                // When editing, the stored entry with the same policy id is
                                // removed first, so the list does not end up with both the old and
                                // the new version.
                                policies.removeIf(policy -> temp.getPolicyId().equals(policy.getPolicyId()));
                            }
                            // The new or edited policy is appended at the end, then the whole list
                            // is written back to tracker before the screen closes.
                            policies.add(temp);
                            tracker.setSchedules(policies);
                            finish();
                        } else {
                            showError("rule id null", getString(R.string.rule_id_null), getString(R.string.schedule_access_create_exception_message), true);
                        }

                    } else if (resmsg != null && resmsg.getCode() != null && !TextUtils.isEmpty(resmsg.getMessage())) {
                        String userErrorMessage = getString(R.string.schedule_access_create_exception_message);
                        // This message text is used both as the tracking detail and as the
                        // haystack for the code match below; the user always sees the fixed
                        // create-exception string.
                        String technicalMessage = (resmsg.getCode() != null && !TextUtils.isEmpty(resmsg.getMessage())) ? resmsg.getMessage() : getString(R.string.response_string_is_null_from_api) + "createMemberTimePolicy.do";

                        // The numeric codes are matched as substrings in this order, and the first
                        // hit picks the category. A message that contains no listed code is
                        // reported as onFailure. Every branch shows a dialog.
                        if (technicalMessage.contains("40040")) {
                            showError("invalid input", technicalMessage, userErrorMessage, true);

                        } else if (technicalMessage.contains("40101")) {
                            showError("invalid token", technicalMessage, userErrorMessage, true);

                        } else if (technicalMessage.contains("40102")) {
                            showError("unauthorized", technicalMessage, userErrorMessage, true);

                        } else if (technicalMessage.contains("40402")) {
                            showError("device not found", technicalMessage, userErrorMessage, true);

                        } else if (technicalMessage.contains("40400")) {
                            showError("resource not found", technicalMessage, userErrorMessage, true);

                        } else if (technicalMessage.contains("40401")) {
                            showError("member not found", technicalMessage, userErrorMessage, true);

                        } else {
                            showError("onFailure", technicalMessage, userErrorMessage, true);
                        }

                    } else {
                        // Reached when the status is missing or has no code or message. It is
                        // logged as onFailure with no dialog shown.
                        showError("onFailure", getString(R.string.response_string_is_null_from_api) + "createMemberTimePolicy.do", getString(R.string.schedule_access_create_exception_message), false);
                    }

                } catch (Exception e2) {
                    // Any exception thrown while parsing or handling lands here. If getMessage()
                    // is null, string concatenation in showError logs the text "null".
                    showError("onFailure", e2.getMessage(), getString(R.string.schedule_access_create_exception_message),true);
                }
            }

            @Override
            public void onFailure(String error) {
                // Transport failures hide the progress indicator and report the callback's error
                // text with a dialog.
                hideProgress();
                showError("onFailure", error, getString(R.string.schedule_access_create_exception_message),true);
            }
        });

    }

    /**
     * ANDing with the complement clears only the strike-through bit and keeps the other paint
     * flags. Hiding errorText also hides an overlap message, which updateDayIcons shows again
     * right after.
     */
    private void markEndTimeValid() {
        binding.endTimeText.setTextColor(ContextCompat.getColor(
                NewScheduleActivity.this,
                R.color.my_ctl_black
        ));
        binding.endTimeText.setPaintFlags(binding.endTimeText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        binding.errorText.setVisibility(View.GONE);
    }

    /**
     * ORing sets the strike-through bit without touching the other flags. errorText is shared with
     * the overlap message, so whichever is written last stays visible.
     */
    private void showEndTimeError() {
        binding.endTimeText.setTextColor(ContextCompat.getColor(
                NewScheduleActivity.this,
                R.color.strike_text
        ));
        binding.endTimeText.setPaintFlags(binding.endTimeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(getResources().getString(R.string.end_time_less_then_start_time_error));
    }

    /**
     * Updates the fields, the flag and the visible text only. The caller writes the API-format
     * time into the state separately.
     */
    private void setEndTime(int hours, int mins) {
        endHour = hours;
        endMinute = mins;
        endTimeSet = true;
        binding.endTimeText.setVisibility(View.VISIBLE);
        binding.endTimeText.setText(AccountNumberUtil.formatDisplayTime(hours, mins));
    }

    /**
     * Start-time counterpart of setEndTime, under the same rule: the state is written by the
     * caller.
     */
    private void setStartTime(int hours, int mins) {
        startHour = hours;
        startMinute = mins;
        startTimeSet = true;
        binding.startTimeText.setVisibility(View.VISIBLE);
        binding.startTimeText.setText(AccountNumberUtil.formatDisplayTime(hours, mins));
    }

    /**
     * Does nothing but clear when the state says no overlap check is needed. Otherwise it asks
     * AccountNumberUtil for the days on which the draft policy clashes with tracker's schedules.
     * Each overlapping day gets its overlap drawable and a visible marker. Every other day loses
     * its marker and gets the selected or unselected drawable according to the state's days. An
     * empty result falls back to hideOverlapError.
     */
    private void updateDayIcons() {

        if (viewModel.getState().shouldCheckOverlap()) {

                /*
                 * If the schedule overlaps existing schedules, show the error message
                 * and the marker on each overlapping day
                 */
            ArrayList<Integer> overlappingDays =

                    AccountNumberUtil.findOverlappingDays(tracker.getSchedules(), viewModel.getState().toPolicy());
            if (overlappingDays.size() > 0) {

                binding.errorText.setVisibility(View.VISIBLE);
                binding.errorText.setText(getResources().getString(R.string.overlap_error_msg));

                // The seven per-day blocks are independent, so the order they run in (6 first,
                // then 0–5) does not change the result.
                if (overlappingDays.contains(6)) {
                    binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131231114
                    ));
                    binding.day6Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day6Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(6)) {
                        binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231112
                        ));
                    } else {
                        binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231113
                        ));
                    }
                }

                // Day 0 block: the overlap drawable and marker win; otherwise the state's days
                // decide between the selected and unselected drawable.
                if (overlappingDays.contains(0)) {
                    binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131231037
                    ));
                    binding.day0Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day0Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(0)) {
                        binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231035
                        ));
                    } else {
                        binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231036
                        ));
                    }
                }

                // Day 1 block, same rule. Its overlap drawable id is the one day 3 uses.
                if (overlappingDays.contains(1)) {
                    binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131231126
                    ));
                    binding.day1Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day1Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(1)) {
                        binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231124
                        ));
                    } else {
                        binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231125
                        ));
                    }
                }

                // Day 2 block, with its own three drawable ids.
                if (overlappingDays.contains(2)) {
                    binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131231140
                    ));
                    binding.day2Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day2Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(2)) {
                        binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231138
                        ));
                    } else {
                        binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231139
                        ));
                    }
                }

                // Day 3 block, using the same three ids as day 1.
                if (overlappingDays.contains(3)) {
                    binding.day3Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this, 2131231126
                    ));
                    binding.day3Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day3Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(3)) {
                        binding.day3Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this, 2131231124
                        ));
                    } else {
                        binding.day3Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this, 2131231125
                        ));
                    }
                }

                // Day 4 block, with its own three drawable ids.
                if (overlappingDays.contains(4)) {
                    binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131230916
                    ));
                    binding.day4Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day4Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(4)) {
                        binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131230914
                        ));
                    } else {
                        binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131230915
                        ));
                    }
                }

                // Day 5 block, using the same three ids as day 6.
                if (overlappingDays.contains(5)) {
                    binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                            NewScheduleActivity.this,
                            2131231114
                    ));
                    binding.day5Marker.setVisibility(View.VISIBLE);
                } else {
                    binding.day5Marker.setVisibility(View.GONE);
                    if (viewModel.getState().getDays() != null && viewModel.getState().getDays().contains(5)) {
                        binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231112
                        ));
                    } else {
                        binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231113
                        ));
                    }
                }
            } else {
                hideOverlapError();
            }

        } else {
            hideOverlapError();
        }
    }

    /**
     * errorText is hidden only while the end time is valid, so an end-time error outlives the
     * overlap message. After that, markers and selected icons are reset.
     */
    private void hideOverlapError() {
        if (viewModel.getState().isEndTimeValid()) {
            binding.errorText.setVisibility(View.GONE);
        }
        resetDayIcons();
    }

    /**
     * Only the days in the state's list are repainted with the selected drawable; icons of the
     * other days are left as they are. A value outside 0–6 hits default, which repaints all seven
     * days unselected. After the loop, all seven markers are hidden whatever the list holds.
     */
    private void resetDayIcons() {
        if (viewModel.getState().getDays() != null && viewModel.getState().getDays().size() > 0) {

            for (Integer selectedDay : viewModel.getState().getDays()) {

                switch (selectedDay) {
                    case 6:
                        binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231112
                        ));
                        break;

                    case 0:
                        binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231035
                        ));
                        break;

                    case 1:
                        binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231124
                        ));
                        break;

                    case 2:
                        binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231138
                        ));
                        break;

                    case 3:
                        binding.day3Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231124
                        ));
                        break;

                    case 4:
                        binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131230914
                        ));
                        break;

                    case 5:
                        binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231112
                        ));
                        break;

                    default:
                        binding.day0Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231036
                        ));
                        binding.day1Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231125
                        ));
                        binding.day2Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231139
                        ));
                        binding.day3Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231125
                        ));
                        binding.day4Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131230915
                        ));
                        binding.day5Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231113
                        ));
                        binding.day6Check.setImageDrawable(ContextCompat.getDrawable(
                                NewScheduleActivity.this,
                                2131231113
                        ));
                        break;
                }
            }
        }
        binding.day6Marker.setVisibility(View.GONE);
        binding.day0Marker.setVisibility(View.GONE);
        binding.day1Marker.setVisibility(View.GONE);
        binding.day2Marker.setVisibility(View.GONE);
        binding.day3Marker.setVisibility(View.GONE);
        binding.day4Marker.setVisibility(View.GONE);
        binding.day5Marker.setVisibility(View.GONE);
    }

    /**
     * super.onBackPressed() runs first and finishes the activity. The tracker flags are then set
     * exactly as onCancelClicked sets them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        tracker.setScheduleAdded(false);
        tracker.setScheduleCancelled(true);
    }

    /**
     * Wires the binding, the state, the intent data and the observers. selectedDays is built
     * before any observer is registered because every day handler reads and writes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_schedule);

        // Scoped to this activity, so the view model and its state survive a configuration change.
        viewModel = new ViewModelProvider(this).get(NewScheduleViewModel.class);
        // The state is initialised on a fresh launch, or when the retained view model has no
        // state. After recreation the existing draft is kept.
        if (savedInstanceState == null || viewModel.getState() == null) {
            viewModel.initState();
        }
        binding.setViewModel(viewModel);

        Footer footer = findViewById(R.id.footer);
        footer.setMyProducts(true);
        binding.header.init();

        // addAll copies the elements into a separate working list that starts with the state's
        // days. From then on each toggle writes the working list back into the state.
        selectedDays = new ArrayList<>();
        if (viewModel.getState().getDays() != null) {
            selectedDays.addAll(viewModel.getState().getDays());
        }

        // member_id is read only when extras exist and hold that key; otherwise memberId stays
        // null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("member_id") != null) {
            memberId = getIntent().getExtras().getString("member_id");
        }

        tracker.trackState("my_products|internet|manage_groups|group_details|schedule_access_time|new_schedule");

        observeStartTimeClick();
        observeEndTimeClick();
        observeCancel();
        observeSave();
        observeSelectAll();
        observeDay6();
        observeDay0();
        observeDay1();
        observeDay2();
        observeDay3();
        observeDay4();
        observeDay5();
    }

    /** Opens the form on an existing schedule (the edit screen): its days and times, and its id for the update. */
    protected void editSchedule(MemberTimePolicy schedule) {
        // The times are split into hour and minute for the fields and display text, while the
        // original strings go into the state unchanged. setPolicyId makes submitPolicy choose the
        // update endpoint. selectedDays is replaced by a copy of the schedule's days, and the end
        // time is marked valid without comparing the two times, so only the overlap check runs
        // afterwards.
        app.repository.ScheduleHelper helper = new app.repository.ScheduleHelper();
        app.util.PairHolder<Integer, Integer> start = helper.parseTimeParts(schedule.getStartTime());
        app.util.PairHolder<Integer, Integer> end = helper.parseTimeParts(schedule.getEndTime());
        viewModel.getState().setPolicyId(schedule.getPolicyId());
        selectedDays = new ArrayList<>(schedule.getDays());
        viewModel.getState().setDays(selectedDays);
        setStartTime(start.first, start.second);
        viewModel.getState().setStartTime(schedule.getStartTime());
        setEndTime(end.first, end.second);
        viewModel.getState().setEndTime(schedule.getEndTime());
        viewModel.getState().setEndTimeValid(true);
        updateDayIcons();
    }
}
