/*
 * Lets the user reboot the modem now, or schedule a reboot by picking a date and then a time.
 * Button taps arrive as LiveData events from RebootModemViewModel and go to onRebootNowClicked,
 * onRebootScheduleClicked and onBackClicked. Scheduling runs showDatePicker, then handleDateSet,
 * then handleTimeSet, which builds the request time and calls scheduleReboot. The scheduled*
 * fields carry the choice between these steps and into the next round. Both reboot paths post JSON
 * with the wtn and the device uniqueID to the endpoint from getRebootUrl, and initBinding must run
 * before the header and footer are looked up.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.RebootModemBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.RebootResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.RebootModemViewModel;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RebootModemActivity extends BaseActivity implements
        NotificationListener {
    private static final String TAG = RebootModemActivity.class
            .getSimpleName();
    /**
     * Kept so onResume can refresh it; it stays null until onCreate has found it.
     */
    private Header header;
    /**
     * The device read from appSession in initBinding; it supplies the uniqueID for both requests
     * and the flag checked by updateScheduleVisibility.
     */
    private DeviceInfo account;
    private RebootModemBinding binding;
    /**
     * The last picked date and time, kept so the pickers reopen on the previous choice.
     * scheduledMonth is 0-based as DatePicker reports it, and a year or hour of 0 is read by
     * showDatePicker and handleDateSet as nothing chosen yet.
     */
    private int scheduledYear;
    private int scheduledMonth;
    private int scheduledDay;
    private int scheduledHour;

    private int scheduledMinute;
    private RebootModemViewModel viewModel;

    /**
     * The local, unshifted time for display, written by handleTimeSet and shown only after the
     * schedule request succeeds.
     */
    private String scheduledTimeText;

    /**
     * Stores the picked date and opens the time picker. The picker starts at the current time when
     * no hour is stored or the stored hour equals the current hour, and otherwise at the stored
     * hour and minute; for example, after an earlier 22:15 choice made at 9 o'clock, it opens at
     * 22:15.
     */
    private void handleDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        final String dateMsg = "onDateSet: " + year + " " + month + " " + dayOfMonth;
        final int selMonth = month;
        scheduledYear = year;
        scheduledMonth = selMonth;
        scheduledDay = dayOfMonth;
        final Calendar calendar = Calendar.getInstance();

        if (scheduledHour == 0 || scheduledHour == calendar.get(Calendar.HOUR_OF_DAY)) {
            showTimePickerDialog(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        } else {
            showTimePickerDialog(scheduledHour, scheduledMinute);

        }

    }

    /**
     * Stores the picked time and builds two calendars: calender, whose hour is shifted by the
     * device's US zone for the request, and tempCal, which keeps the chosen local hour for
     * display.
     */
    private void handleTimeSet(final TimePicker timePicker, final int hourOfDay, final int minuteOfHour) {
        final String timeMsg = "onTimeSet: " + hourOfDay + "  " + minuteOfHour;
        scheduledHour = hourOfDay;
        scheduledMinute = minuteOfHour;
        final Calendar calender = Calendar.getInstance();
        final Calendar tempCal = Calendar.getInstance();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // getDisplayName(true, SHORT) asks for the daylight-time short name of the default zone,
        // which is matched against the names below.
        final String timeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(true, TimeZone.SHORT);
        // Shift the hour sent in the request by the device's US time zone
        if (timeZone.equalsIgnoreCase("EDT") || timeZone.equalsIgnoreCase("EST")) {
            // Calendar is lenient by default, so a shifted hour below 0 or above 23 rolls into the
            // adjacent day; for example, an Eastern pick of 00:30 becomes 23:30 on the day before
            // the picked date.
            calender.set(Calendar.HOUR_OF_DAY, scheduledHour - 1);
        } else if (timeZone.equalsIgnoreCase("MDT") || timeZone.equalsIgnoreCase("MST")) {
            calender.set(Calendar.HOUR_OF_DAY, scheduledHour + 1);
        } else if (timeZone.equalsIgnoreCase("PDT") || timeZone.equalsIgnoreCase("PST")) {
            // Example: a 10:30 pick is sent as 12:30 in a Pacific zone, as 11:30 in a Mountain
            // zone and as 09:30 in an Eastern one.
            calender.set(Calendar.HOUR_OF_DAY, scheduledHour + 2);
        } else {
            calender.set(Calendar.HOUR_OF_DAY, scheduledHour);
        }

        tempCal.set(Calendar.HOUR_OF_DAY, scheduledHour);
        tempCal.set(Calendar.MINUTE, scheduledMinute);
        // Both calendars start from the current instant, and only hour, minute and date are set,
        // so the seconds in the request come from the moment of picking.
        tempCal.set(scheduledYear, scheduledMonth, scheduledDay);
        calender.set(Calendar.MINUTE, scheduledMinute);
        calender.set(scheduledYear, scheduledMonth, scheduledDay);

        // The request time is a 24-hour yyyy-MM-dd HH:mm:ss string; the display format below uses
        // a 12-hour clock with a marker, so a 21:05 pick shows as 09:05PM.
        final String scheduledTime = simpleDateFormat.format(calender.getTime());

        final String timeToShow = "MMMM dd, yyyy hh:mmaa";
        final SimpleDateFormat timeToShowFormat = new SimpleDateFormat(timeToShow, Locale.US);
        scheduledTimeText = timeToShowFormat.format(tempCal.getTime());

        final String timeCheck = "timeZone: " + timeZone + " Time: " + calender.getTime();
        // The request goes out only when isNetworkAvailable(false) returns true; the stored choice
        // is kept either way.
        if (isNetworkAvailable(false)) {
            scheduleReboot(scheduledTime);
        }
    }

    /**
     * Records the tap, then reboots at once only if the network check passes.
     */
    private void onRebootNowClicked(final Boolean rebootNowEvent) {

        appSession.trackAction("my_products|internet|reboot_modem|button|reboot_now");
        if (isNetworkAvailable(false)) {
            rebootNow();
        }
    }

    /**
     * Records the tap and starts the scheduling chain at the date picker; the network check waits
     * until a time has been picked.
     */
    private void onRebootScheduleClicked(final Boolean rebootourScheduleEvent) {

        appSession.trackAction("my_products|internet|reboot_modem|button|reboot_schedule");
        showDatePicker();
    }

    /**
     * Records the back tap and closes this screen.
     */
    private void onBackClicked(final Boolean backEvent) {

        appSession.trackAction("my_products|internet|reboot_modem|icon|back");
        finish();
    }

    /**
     * Chooses one of two reboot endpoints by appSession.isEcEnabled(); both reboot paths post
     * here, and the scheduled one adds operationParams.
     */
    private String getRebootUrl() {
        return appSession.isEcEnabled() ? "https://eam.isp.example/eam/api/ec/v1/deviceReboot.do" : "https://eam.isp.example/eam/api/deviceReboot.do";
    }

    /**
     * Sends an immediate reboot. Without a wtn, the account or its uniqueId, it shows the
     * technical difficulties message and sends nothing.
     */
    private void rebootNow() {
        final String wtn = getWtn();

        if (TextUtils.isEmpty(wtn) || account == null || TextUtils.isEmpty(account.getUniqueId())) {
            showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
            return;
        }

        final String instanceKey = account.getUniqueId();
        final JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("wtn", wtn);
            requestObject.put("uniqueID", instanceKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest("POST", getRebootUrl(), requestObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {

                try {
                    // A reply counts as success only if its text contains success and Gson yields
                    // a RebootResponse with a non-null result; anything else, including a parse
                    // exception, returns without a message.
                    if (!response.contains("success"))
                        return;
                    final RebootResponse res = new Gson().fromJson(response, RebootResponse.class);
                    if (res.getResult() == null)
                        return;
                } catch (Exception e) {
                    return;
                }

                try {
                    //successful reboot confirmation
                    appSession.trackState("my_products|internet|reboot_modem|reboot_confirmation");
                    // On success the user sees both an in-screen message and a long Toast.
                    showMessage(getResources().getString(R.string.modem_reboot_success), false);
                    Toast.makeText(RebootModemActivity.this.getApplicationContext(), getResources().getString(R.string.sucessfully_rebooted), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void onError(String error) {
                showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
            }
        });
    }

    /**
     * Sends a scheduled reboot for time, the yyyy-MM-dd HH:mm:ss string from handleTimeSet. It
     * checks the same wtn and uniqueId as rebootNow, then posts them with operationParams holding
     * Scheduled 1 and ScheduledTime.
     */
    private void scheduleReboot(final String time) {
        final String wtn = getWtn();
        if (TextUtils.isEmpty(wtn) || account == null || TextUtils.isEmpty(account.getUniqueId())) {
            showMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
        } else {
            final String uniqueId = account.getUniqueId();
            final JSONObject requestObject = new JSONObject();
            try {
                final JSONObject operationParams = new JSONObject();
                operationParams.put("Scheduled", 1);
                operationParams.put("ScheduledTime", time);

                requestObject.put("wtn", wtn);
                requestObject.put("uniqueID", uniqueId);
                requestObject.put("operationParams", operationParams);
            } catch (final JSONException localJSONException) {

            }

            // Progress is shown here and hidden as the first step of onSuccess.
            showProgress();
            sendRequest("POST", getRebootUrl(), requestObject.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    hideProgress();
                    try {
                        // A body without success shows the failure message, while a parsed null
                        // result returns with nothing shown.
                        if (!response.contains("success")) {
                            showMessage(getString(R.string.failure_to_reboot_msg), false);
                            return;
                        }
                        final RebootResponse res = new Gson().fromJson(response, RebootResponse.class);
                        if (res.getResult() == null)
                            return;
                        appSession.trackState("my_products|internet|reboot_modem|schedule_reboot_confirmation");
                        showMessage(getResources().getString(R.string.reboot_sucessfull), false);
                        // Show the scheduled date
                        binding.rebootScheduledText.setVisibility(View.VISIBLE);

                        // Show am/pm in lower case
                        scheduledTimeText = scheduledTimeText.replace("AM", "am").replace("PM", "pm");
                        // The lowered text is written back to scheduledTimeText, and handleTimeSet
                        // overwrites it on the next pick.
                        binding.rebootScheduledText.setText("Reboot scheduled: " + scheduledTimeText);
                        // Offer to edit the scheduled reboot
                        binding.scheduleRebootButton.setText("Edit a Scheduled Reboot");
                        return;
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String error) {
                    showMessage(getString(R.string.failure_to_reboot_msg), false);
                }
            });
        }
    }

    /**
     * Opens the picker on the stored date only when both year and hour are stored, otherwise on
     * today. The month is passed 1-based here, as scheduledMonth + 1 or Calendar.MONTH + 1.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        if (scheduledYear != 0 && scheduledHour != 0) {
            showDatePickerDialog(scheduledYear, scheduledMonth + 1,
                    scheduledDay);
        } else {
            showDatePickerDialog(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Inflates the layout, gets the ViewModel scoped to this activity and reads the device;
     * observeViewModel and updateScheduleVisibility need binding, viewModel and account set first.
     */
    private void initBinding(final Bundle state) {
        binding = DataBindingUtil.setContentView(this, R.layout.reboot_modem_activity);
        viewModel = new ViewModelProvider(this).get(RebootModemViewModel.class);
        binding.setViewModel(viewModel);
        account = appSession.getDeviceInfo();

        observeViewModel();
        updateScheduleVisibility();
    }

    /**
     * Takes a 1-based month: the constructor gets that value, then updateDate with month - 1 sets
     * the picker to the matching 0-based month, so month 3 shows the third month. A confirmed date
     * goes to handleDateSet.
     */
    private void showDatePickerDialog(final int year, final int month, final int day) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, R.style.TimePickerTheme, (datePicker, year1, month1, day1) -> handleDateSet(datePicker, year1, month1, day1), year, month, day);
        datePickerDialog.setOnCancelListener(DialogInterface::dismiss);
        datePickerDialog.getDatePicker().updateDate(year, month - 1, day);
        datePickerDialog.setTitle("");
        // The minimum is one second before now, so today can still be picked while earlier days
        // are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Uses the device's 12- or 24-hour setting. A confirmed time goes to handleTimeSet, and a
     * cancel only dismisses, so nothing is sent.
     */
    private void showTimePickerDialog(final int hour, final int minute) {
        final TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, R.style.TimePickerTheme, (timePicker, hourOfDay, minuteOfHour) -> handleTimeSet(timePicker, hourOfDay, minuteOfHour), hour, minute, DateFormat.is24HourFormat(this));
        timePickerDialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
        timePickerDialog.show();
    }

    /**
     * Routes the three ViewModel events to the click handlers, with observers tied to this
     * activity's lifecycle.
     */
    private void observeViewModel() {
        viewModel.getRebootNowEvent().observe(this, this::onRebootNowClicked);
        viewModel.getRebootScheduleEvent().observe(this, this::onRebootScheduleClicked);
        viewModel.getBackEvent().observe(this, this::onBackClicked);
    }

    /**
     * Runs once from initBinding; a null flag or a missing account leaves the button shown.
     */
    private void updateScheduleVisibility() {
        // Hide the schedule button when the device's schedule flag is false
        if (account != null && account.getScheduleEnabled() != null && !account.getScheduleEnabled()) {
            binding.scheduleRebootButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding calls setContentView, so it must run before the header and footer lookups
        // below, which would otherwise find no views.
        initBinding(savedInstanceState);
        final Footer footer = (Footer) findViewById(R.id.footer);
        header = (Header) findViewById(R.id.header);
        // This activity receives the header's notification callbacks.
        header.setNotificationListener(this);
        footer.setMyProducts(true);
        appSession.trackState("my_products|internet|reboot_modem");
    }

    @Override
    public void onResume() {
        super.onResume();
        // header is null only if onCreate never reached its lookup; the check guards refresh and
        // updateNotifications.
        if (header != null) {
            header.refresh();
            header.updateNotifications();
        }
    }
}
