/*
 * Shows, adds, edits and deletes one member's internet access-time schedules. onCreate reads the
 * member from the "profileObject" extra and wires the view-model click streams. onStart either
 * reuses the tracker's saved schedule list or fetches it from the server, then keeps the schedules
 * field, the tracker's saved copy and the RecyclerView adapter in step. Row actions from the
 * adapter lead to a confirm dialog and a delete request, or to the edit screen. Server error
 * messages are matched against numeric codes and passed through handleError.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.ScheduleAdapter;
import com.galnodex.ctl_droid_wrap.binding.ActivityMelviZoBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.schedule.ButtonClick;
import com.galnodex.ctl_droid_wrap.model.schedule.DaysComparator;
import com.galnodex.ctl_droid_wrap.model.schedule.EndTimeComparator;
import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;
import com.galnodex.ctl_droid_wrap.model.schedule.PolicyResponse2;
import com.galnodex.ctl_droid_wrap.model.schedule.ScheduleComparator;
import com.galnodex.ctl_droid_wrap.model.schedule.ScheduleItem;
import com.galnodex.ctl_droid_wrap.model.schedule.ScheduleListResponse;
import com.galnodex.ctl_droid_wrap.model.schedule.StartTimeComparator;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.MelviZoViewModel;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class MelviZoActivity extends BaseActivity {
  private ActivityMelviZoBinding binding;
  private RecyclerView recyclerView;
  private ScheduleAdapter adapter;
  private RelativeLayout rootLayout;
  /**
   * The list the screen works on; onStart, fetchSchedules and deleteSchedule all replace or change
   * this object, and row indices from the adapter index into it.
   */
  private ArrayList<MemberTimePolicy> schedules = new ArrayList<>();
  /**
   * The list object the current adapter was built around, compared by identity in refreshList to
   * decide whether a new adapter is needed.
   */
  private ArrayList<MemberTimePolicy> adapterSchedules;
  private MelviZoViewModel viewModel;
  private Snackbar snackbar;

  private DeviceGroup profile;
  private PolicyResponse2 policyResponse;
  /**
   * Set only when the profile extra carries a non-empty member id; otherwise it stays null and is
   * still sent in request bodies.
   */
  String memberId;

  private void observeNewScheduleClicks() {
    viewModel.getNewScheduleClicked().observe(this, this::onNewScheduleClicked);
  }

  private void observeHelpClicks() {
    viewModel.getHelpClicked().observe(this, this::onHelpClicked);
  }

  /**
   * Vertical list with a divider whose orientation is taken from the same layout manager, so the
   * two stay matched.
   */
  private void setupRecyclerView() {
      recyclerView = binding.scheduleList;
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(mLayoutManager);
      androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getApplicationContext(),
              mLayoutManager.getOrientation());
      recyclerView.addItemDecoration(dividerItemDecoration);
  }

  private void observeGetHelpClicks() {
    viewModel.getGetHelpClicked().observe(this, this::onGetHelpClicked);
  }

  /**
   * Every status listed here goes through the same branch, so the code-to-status mapping in the
   * callers only changes the tracked error label; a status not in this list is silently ignored.
   */
  private void handleError(String status, String detail, String message, boolean fetch) {
    switch (status) {
      case "device not found":
      case "resource not found":
      case "member not found":
      case "invalid token":
      case "unauthorized":
      case "invalid input":
      case "onFailure":
        // The raw detail text (server message, exception message or failure string) is appended to
        // the tracked error name.
        tracker.trackError("my_products|internet|manage_groups|group_details|schedule_access_time:[" + detail);
        showErrorMessage(message, fetch);
    }
  }

  /**
   * Relies on showSnackbar having set the snackbar field first; calling this before any
   * showSnackbar call would dereference null.
   */
  private void dismissSnackbar() {
    snackbar.show();
  }

  /**
   * Builds and styles the snackbar but does not display it; callers follow it with
   * dismissSnackbar.
   */
  private void showSnackbar(View v, final String message) {
      snackbar = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
      View snackBarView = snackbar.getView();
      ViewGroup.LayoutParams params = snackBarView.getLayoutParams();
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
      textView.setTextColor(Color.parseColor("#ffffff"));
      // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit so the size is not scaled a
      // second time.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp16_20));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else
          textView.setGravity(Gravity.CENTER_HORIZONTAL);
      textView.setGravity(Gravity.CENTER_HORIZONTAL);
      textView.setMaxLines(3);
      snackBarView.setBackgroundColor(Color.parseColor("#b3000000"));
  }

  /**
   * Sends wtn, member_id and policy_id, and on a success reply removes the policy from the local
   * list rather than refetching.
   */
  private void deleteSchedule(final MemberTimePolicy policy) {
    showProgress();
    JSONObject obj = new JSONObject();
    // A JSONException from put is only printed, so the request still goes out with whatever fields
    // were added before it.
    try {
      obj.put("wtn", getWtn());
      obj.put("member_id", memberId);
      obj.put("policy_id", policy.getPolicyId());
    } catch (Exception e) {
      e.printStackTrace();
    }
    postRequest("POST", "https://eam.isp.example/eam/api/McAfee/parentalControl/deleteMemberTimePolicy.do", obj.toString(), false, new ApiCallback() {
      @Override
      public void onSuccess(String response) {
        hideProgress();
        try {
          JSONObject obj = new JSONObject(response);
          Gson parser = new GsonBuilder().create();
          ApiResponse apiResponse = null;
          // Replies may carry the status either nested under "statusInfo" or at the top level; the
          // check is a plain text search of the body, not a parse.
          if (response.contains("statusInfo")) {
            apiResponse = parser.fromJson(obj.get("statusInfo").toString(), ApiResponse.class);
          } else {
            apiResponse = parser.fromJson(response, ApiResponse.class);
          }

          // Success needs both a "success" status (any case) and a non-null message; a success
          // status with a null message falls through to the last else and is reported as a null
          // response.
          if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success") && apiResponse.getMessage() != null) {
            showSnackbar(rootLayout, getResources().getString(R.string.schedule_access_delete_success_message));
            dismissSnackbar();
            // Removal uses the same MemberTimePolicy object that was passed to the confirm dialog,
            // taken from this list by index.
            schedules.remove(policy);
            tracker.saveSchedules(schedules);
            // Because the list object is unchanged, refreshList only notifies the existing
            // adapter; if this was the last schedule it switches to the empty state instead.
            refreshList();
          } else if (apiResponse != null && apiResponse.getStatus() != null && !TextUtils.isEmpty(apiResponse.getMessage())) {
            String errorMessage = getString(R.string.schedule_access_delete_exception_message);

            // This branch is only reached with a non-empty message, so msg is always the server
            // message here.
            String msg = TextUtils.isEmpty(apiResponse.getMessage())  || (apiResponse.getStatus() == null || TextUtils.isEmpty(apiResponse.getMessage())) ? getString(R.string.response_string_is_null_from_api) + "deleteMemberTimePolicy.do" : apiResponse.getMessage();
            // Codes are tested in this order and the first substring match wins; for example a
            // message "error 40402" is reported as "device not found", and text with no known code
            // goes to "onFailure".
            if (msg.contains("40040")) {
              handleError("invalid input", msg, errorMessage, false);
            }
            else if (msg.contains("40101")) {
              handleError("invalid token", msg, errorMessage, false);
            }
            else if (msg.contains("40102")) {
              handleError("unauthorized", msg, errorMessage, false);
            }
            else if (msg.contains("40402")) {
              handleError("device not found", msg, errorMessage, false);
            }
            else if (msg.contains("40400")) {
              handleError("resource not found", msg, errorMessage, false);
            } else if (msg.contains("40401")) {
              handleError("member not found", msg, errorMessage, false);
            } else  {
              handleError("onFailure", msg, errorMessage, false);
            }
          } else {
            String message = getString(R.string.schedule_access_delete_exception_message);
            handleError("onFailure", getString(R.string.response_string_is_null_from_api)
                    + "deleteMemberTimePolicy.do", message, false);
          }
        } catch (Exception e) {
          String message = getString(R.string.schedule_access_delete_exception_message);
          handleError("onFailure", e.getMessage(), message, false);
        }
      }

      @Override
      public void onFailure(String error) {
        String message = getString(R.string.schedule_access_delete_exception_message);
        handleError("onFailure", error, message, false);
      }
    });

  }

  /**
   * The dialog body shows the schedule's day label and time range on two lines.
   */
  private void confirmDelete(MemberTimePolicy schedule) {
    String message = schedule.getDaysLabel() + "\n" + schedule.getTimeRange();
    showConfirmDialog(getResources().getString(R.string.delete_the_schedule), message,
            getResources().getString(R.string.delete_caps),
            getResources().getString(R.string.cancel_caps), new ConfirmDialogListener() {
              @Override
              public void onConfirm() {
                tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|delete|button|confirm");
                deleteSchedule(schedule);
              }

              @Override
              public void onCancel() {
                tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|delete|button|cancel");

              }
            });
  }


  /**
   * The index comes from the adapter, which was built around this same list object, so positions
   * map directly into schedules.
   */
  private void onScheduleAction(int index, String action) {
    if (action.equalsIgnoreCase("delete_schedule")) {
      tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|link|delete");
      confirmDelete(schedules.get(index));
    } else if (action.equalsIgnoreCase("update_schedule")) {
      tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|link|edit");
      Intent editIntent = new Intent(this, EditScheduleActivity.class);
      // The whole MemberTimePolicy is passed as an extra along with the member id.
      editIntent.putExtra("schedule", schedules.get(index));
      editIntent.putExtra("member_id", memberId);
      startActivity(editIntent);
    }
  }

  /**
   * Blocks a new schedule once the tracker's saved list holds 30 or more entries; a null saved
   * list is treated as under the limit.
   */
  private void onNewScheduleClicked(ButtonClick click) {
    tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|button|new_schedule");
    if(tracker.getSavedSchedules() != null && tracker.getSavedSchedules().size() >= 30) {
      tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|schedule_max_limit");
      showAlertDialog("", getResources().getString(R.string.max_schedule_dialog_message),
              "ok", false, new ConfirmCallback() {
                @Override
                public void onConfirm() {

                }
              });
    } else {
      Intent newSchedule = new Intent(this, NewScheduleActivity.class);
      // Uses the profile's member id directly rather than the memberId field.
      newSchedule.putExtra("member_id", profile.getMemberId());
      // Clears the skip-refresh flag before leaving, whereas the help links and onStop set it to
      // true.
      tracker.setSkipRefresh(false);
      startActivity(newSchedule);
    }

  }

  /**
   * Both help handlers clear the help-opened flag and set skip-refresh before opening the external
   * page; they differ only in the tracked link name and the page anchor.
   */
  private void onHelpClicked(ButtonClick click) {
    tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|link|more_help_topics");
    tracker.setHelpOpened(false);
    tracker.setSkipRefresh(true);
    Intent help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html"));
    launchExternal(help);
  }

  private void onGetHelpClicked(ButtonClick click) {
    tracker.trackClick("my_products|internet|manage_groups|group_details|schedule_access_time|link|get_help_scheduling_internet_access_time");
    tracker.setHelpOpened(false);
    tracker.setSkipRefresh(true);
    Intent help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#melvizo"));
    launchExternal(help);
  }

  private void observeFinish() {
    // Any emitted value, true or false, finishes the activity.
    viewModel.getFinishClicked().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean finishPressed) {
        finish();
      }
    });
  }

  /**
   * Converts raw schedule items into display policies with formatted day labels and time ranges,
   * then sorts them.
   */
  private ArrayList<MemberTimePolicy> parseSchedules(ScheduleListResponse schedules) {
    ArrayList<MemberTimePolicy> policies = new ArrayList<MemberTimePolicy>();

    for (ScheduleItem item : schedules.getSchedules()) {
      // Items without a policy id are dropped, since delete requests need one.
      if (!TextUtils.isEmpty(item.getPolicyId())) {
        MemberTimePolicy policy = new MemberTimePolicy();
        policy.setPolicyId(item.getPolicyId());
        policy.setDays(item.getDays());
        String days = AccountNumberUtil.formatDays(item.getDays());
        policy.setDaysLabel(days);
        policy.setStartTime(item.getStartTime());
        policy.setEndTime(item.getEndTime());
        policy.setTimeRange(AccountNumberUtil.formatTime(item.getStartTime()) + " - " + AccountNumberUtil.formatTime(item.getEndTime()));
        // Days order is only set when the formatted day label is non-empty; otherwise the policy
        // keeps its default order value.
        if(!TextUtils.isEmpty(days)) {
          policy.setDaysOrder(AccountNumberUtil.getDaysOrder(days));
        }
        policies.add(policy);
      }
    }
    // The same comparator chain is used in onStart, so fetched and reloaded lists come out in the
    // same order.
    Collections.sort(policies, new ScheduleComparator(new StartTimeComparator(), new EndTimeComparator(), new DaysComparator()));

    return policies;
  }

  /**
   * Loads the member's schedules from the server and stores the parsed list both in schedules and
   * in the tracker.
   */
  private void fetchSchedules() {
    showProgress();
    JSONObject obj = new JSONObject();
    try {
      obj.put("wtn", getWtn());

      obj.put("member_id", memberId);
    } catch (Exception e) {
      e.printStackTrace();
    }

    postRequest("POST", "https://eam.isp.example/eam/api/McAfee/parentalControl/getMemberTimePolicy.do", obj.toString(), false, new ApiCallback() {
      @Override
      public void onSuccess(String response) {
        hideProgress();
        try {
          Gson parser = new GsonBuilder().create();
          // The parsed response is kept in a field, so the last server reply stays available after
          // this callback.
          policyResponse = parser.fromJson(response, PolicyResponse2.class);
          ApiResponse apiResponse = null;
          if (policyResponse == null || policyResponse.getStatusInfo() == null) {
            apiResponse = null;
          } else {
            apiResponse = policyResponse.getStatusInfo();
          }

          // A null memberId sends even a successful reply to the error branch below.
          if (apiResponse != null && apiResponse.getStatus().equalsIgnoreCase("success") && memberId != null) {
            if (policyResponse.getData() != null && policyResponse.getData().getSchedules() != null && policyResponse.getData().getSchedules().size() > 0) {
              schedules = parseSchedules(policyResponse.getData());
              tracker.saveSchedules(schedules);
              // showList comes before refreshList so the list is visible when the adapter is
              // attached or notified.
              showList();
              refreshList();
            } else {
              // A success reply with no data or an empty schedule list is shown as the empty
              // state, not as an error.
              showEmptyState();
            }
          }  else {
            if (apiResponse != null && apiResponse.getStatus() != null) {
              // The empty state is shown before the error is reported, so the screen never keeps a
              // stale list after a failed fetch.
              showEmptyState();
              String errorMessage = getString(R.string.schedule_access_exception_message);

              String msg = TextUtils.isEmpty(apiResponse.getMessage())  || (apiResponse.getStatus() == null || TextUtils.isEmpty(apiResponse.getMessage())) ? getString(R.string.response_string_is_null_from_api) + "getMemberTimePolicy.do" : apiResponse.getMessage();
              // Same code-to-status mapping as in deleteSchedule, but with the fetch flag set to
              // true.
              if (msg.contains("40040")) {
                handleError("invalid input", msg, errorMessage, true);
              }
              else if (msg.contains("40101")) {
                handleError("invalid token", msg, errorMessage, true);
              }
              else if (msg.contains("40102")) {
                handleError("unauthorized", msg, errorMessage, true);
              }
              else if (msg.contains("40402")) {
                handleError("device not found", msg, errorMessage, true);
              }
              else if (msg.contains("40400")) {
                handleError("resource not found", msg, errorMessage, true);
              } else if (msg.contains("40401")) {
                handleError("member not found", msg, errorMessage, true);
              } else  {
                handleError("onFailure", msg, errorMessage, true);
              }
            } else {
              String message = getString(R.string.schedule_access_exception_message);
              handleError("onFailure", getString(R.string.response_string_is_null_from_api)
                      + "getMemberTimePolicy.do", message, true);
            }
          }
        } catch (Exception e) {
          String message = getString(R.string.schedule_access_exception_message);
          handleError("onFailure", e.getMessage(), message, true);
        }
      }

      @Override
      public void onFailure(String error) {
        String message = getString(R.string.schedule_access_exception_message);
        handleError("onFailure", error, message, true);
      }
    });

  }

  /**
   * Hides the list and shows both empty-state views; showList is its exact inverse.
   */
  private void showEmptyState() {
    binding.scheduleList.setVisibility(View.GONE);
    binding.emptyStateView.setVisibility(View.VISIBLE);
    binding.emptyStateMessage.setVisibility(View.VISIBLE);
  }

  /**
   * The adapter is created around the current list object. Later calls only notify it, unless a
   * different list object was swapped in, in which case a new adapter is created around it.
   */
  private void refreshList() {
    // An empty or null list always leads to the empty state, whatever adapter exists.
    if (schedules != null && schedules.size() > 0) {
      // For example, onStart assigns the tracker's list, which may be a different object from the
      // one the adapter holds; the identity check then builds a new adapter, while an in-place
      // removal only triggers a notify.
      if (adapter == null || adapterSchedules != schedules) {
        adapterSchedules = schedules;
        adapter = new ScheduleAdapter(schedules, this::onScheduleAction);
        binding.scheduleList.setAdapter(adapter);
      } else {
        adapter.notifyDataSetChanged();
      }
    } else {
      showEmptyState();
    }
  }

  private void showList() {
    binding.scheduleList.setVisibility(View.VISIBLE);
    binding.emptyStateView.setVisibility(View.GONE);
    binding.emptyStateMessage.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates with data binding, so the view model is bound through the binding rather than
    // through listeners set here.
    binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_schedule_access);
    viewModel = new ViewModelProvider(this).get(MelviZoViewModel.class);

    // Initializes view-model state on a fresh start, or when a restored view model has no state.
    if (savedInstanceState == null || viewModel.getState() == null) {
      viewModel.initState();
    }

    // The member comes only from the "profileObject" parcelable; without it profile and memberId
    // stay null.
    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("profileObject") != null) {
      profile = getIntent().getExtras().getParcelable("profileObject");
      if (profile != null && !TextUtils.isEmpty(profile.getMemberId())) {
        memberId = profile.getMemberId();
        profile.getMemberName();
      }
    }
    binding.setViewModel(viewModel);
    setupRecyclerView();
    // The click observers are registered with this activity as lifecycle owner, so they only
    // deliver while it is started.
    observeNewScheduleClicks();
    observeGetHelpClicks();
    observeHelpClicks();

    observeFinish();

    binding.bottomNavigation.setMyProducts(true);
    binding.toolbar.setup();
    tracker.trackScreen("my_products|internet|manage_groups|group_details|schedule_access_time");
    // rootLayout is set here and again in onStart before the update snackbar, so either path has a
    // parent view for it.
    rootLayout = binding.rootLayout;

  }

  @Override
  public void onStart() {
    super.onStart();
    // A non-empty saved list is reused and sorted in place, skipping the network; with no saved
    // list, a fetch only happens while the tracker reports schedules as not yet loaded.
    if(tracker.getSavedSchedules() != null && tracker.getSavedSchedules().size() > 0) {
      schedules = tracker.getSavedSchedules();
      Collections.sort(schedules, new ScheduleComparator(new StartTimeComparator(), new EndTimeComparator(), new DaysComparator()));
      showList();
      refreshList();
    } else {
      if (!tracker.isSchedulesLoaded()) {
        fetchSchedules();
      }
    }
    // When the tracker reports an updated schedule, the update success message is built and shown
    // on every start while that flag stays set.
    if(tracker.isScheduleUpdated()) {
      rootLayout = binding.rootLayout;
      String message = getResources().getString(R.string.schedule_access_update_success_message);
      showSnackbar(rootLayout, message);
      dismissSnackbar();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    tracker.setHelpOpened(false);
    tracker.setSkipRefresh(true);
  }
}
