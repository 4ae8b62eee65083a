/*
 * Shows a group's access schedules in a list and lets the user add, edit or delete them through
 * dialogs. On view creation it registers observers on the view model's progress and result streams
 * and a fragment-result listener keyed by TAG, then calls initialize, whose ACTION_DONE state
 * makes refreshList rebuild the adapter from the view model. Create and edit dialogs report back
 * through that listener, which calls refreshSchedules. Delete confirmation calls deleteSchedule,
 * which uses the id stored on the view model when the trash icon was tapped. Failures with a cause
 * go to the hosting activity's ScreenController when there is one; other failures open an error
 * dialog.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import app.base.ScreenController;
import app.databinding.AccessScheduleBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
import app.ui.VisibilityMode;
import app.util.DialogLauncher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment;

import common.Resource;

/**
 * Its view model is obtained in onCreate through ViewModelProvider, which uses the Hilt factory
 * supplied by HiltBaseFragment.getDefaultViewModelProviderFactory.
 */
public class AccessScheduleDialogFragment extends HiltBaseFragment<AccessScheduleViewModel> {

    /**
     * Package-private so AccessScheduleDialogFragmentInjector can assign it. onCreate and every
     * click and result handler use it without a null check, so it must be set before onCreate
     * runs.
     */
    AnalyticsTracker analytics;

    private AccessScheduleBinding binding;
    private ScheduleAdapter adapter;
    /**
     * The hosting activity, cast in onAttach. It stays null when the activity does not implement
     * ScreenController, and every use checks for null first.
     */
    private ScreenController screenController;

    public AccessScheduleDialogFragment() {
    }

    /**
     * Row callbacks handed to ScheduleAdapter in onViewCreated.
     */
    private final ScheduleAdapter.ActionListener scheduleActionListener = new ScheduleAdapter.ActionListener() {
        @Override
        public void onDeleteClick(@NonNull ScheduleUiData schedule, int position) {
            if (schedule == null) return;
            analytics.trackAction("my_services|internet|group_details|scheduled_access|list",
                    "my_services|internet|group_details|scheduled_access|list:schedule|icon|delete_trash_can");
            analytics.trackPage("my_services|internet|group_details|scheduled_access|modal|confirm_delete_schedule");

            String title = getString(R.string.delete_schedule_message, schedule.getDaysDisplay(), schedule.getTimeSlotDisplay());

            // The id has to be stored before the dialog opens. The confirm result carries only the
            // identifier and action type, and deleteSchedule reads this stored id; the answer
            // returns under DIALOG_CONFIRM_DELETE.
            viewModel.setScheduleId(schedule.getId());
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), TAG, DIALOG_CONFIRM_DELETE,
                    getString(R.string.delete_schedule_q),
                    title, getString(R.string.delete_schedule), getString(R.string.cancel));
        }

        @Override
        public void onEditClick(@NonNull ScheduleUiData schedule) {
            analytics.trackAction("my_services|internet|group_details|scheduled_access|list",
                    "my_services|internet|group_details|scheduled_access|list:schedule|icon|edit_pencil");
            // The edit dialog receives both the group id and the schedule id, and its success
            // comes back under DIALOG_UPDATE.
            DialogLauncher.showScheduleDialog(getParentFragmentManager(), TAG, DIALOG_UPDATE,
                    viewModel.getGroupId(),schedule.getId(), CreateEditScheduleFragment.EDIT_FLOW);
        }

    };

    private void showCreateScheduleDialog() {
        // scheduleCount is recomputed only in buildUiDataWrapper, so it reflects the list last
        // shown by refreshList. For example, with 30 schedules on screen, tapping add opens the
        // limit warning instead of the create dialog.
        if (viewModel.getScheduleCount() >= 30) {
            DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), TAG, DIALOG_WARNING,
                    null, getString(R.string.max_schedule_count),
                    getString(R.string.ok));
            return;
        }
        // The create flow passes a null schedule id, and its success comes back under
        // DIALOG_CREATE.
        DialogLauncher.showScheduleDialog(getParentFragmentManager(), TAG, DIALOG_CREATE,
                viewModel.getGroupId(), null, CreateEditScheduleFragment.CREATE_FLOW);
    }

    private void onLearnMoreClick(View view) {
        analytics.trackAction("my_services|internet|group_details|scheduled_access|list",
                "my_services|internet|group_details|scheduled_access|list|link|learn_more");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#melvizo"));
        // Opening the help page is left to the activity, which also receives the message to show
        // when no browser is available.
        if (screenController != null) {
            screenController.shareContent(intent, getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onAddScheduleClick(View view) {
        analytics.trackAction("my_services|internet|group_details|scheduled_access|list",
                "my_services|internet|group_details|scheduled_access|list:fab|button|add_a_schedule");
        showCreateScheduleDialog();
    }

    /**
     * The group id travels in the arguments bundle, which the framework keeps across recreation;
     * onCreate copies it into the view model.
     */
    public static AccessScheduleDialogFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_GROUP_ID, groupId);

        AccessScheduleDialogFragment fragment = new AccessScheduleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String BUNDLE_KEY_GROUP_ID = "group-id";
    /**
     * These identifiers are sent with each dialog and returned in the result bundle under
     * "identifier-key". They let one listener tell the create, edit, delete-confirm and warning
     * dialogs apart.
     */
    private static final int DIALOG_CREATE = 100;
    private static final int DIALOG_UPDATE = 101;
    private static final int DIALOG_CONFIRM_DELETE = 200;
    private static final int DIALOG_WARNING = 201;
    /**
     * Also serves as the fragment-result request key shared by every dialog this screen opens.
     */
    static final String TAG = "AccessScheduleFragment";

    private void registerResultListener() {
        // Registered on the parent fragment manager, the same one the dialogs are shown on. It is
        // bound to the view lifecycle, so it can only be called once the view exists and is
        // removed with it.
        getParentFragmentManager().setFragmentResultListener(TAG, getViewLifecycleOwner(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals(TAG)) {
                    // Missing keys default to 0, which matches no case and is ignored.
                    // DIALOG_WARNING results also fall through to default.
                    int identifier = result.getInt("identifier-key", 0);
                    int actionType = result.getInt("action-type", 0);

                    switch (identifier) {
                        case DIALOG_CREATE:
                            analytics.trackPage("my_services|internet|group_details|scheduled_access|created_success");
                            // refreshSchedules re-reads the repository and posts ACTION_DONE,
                            // which then rebuilds the list through refreshList.
                            viewModel.refreshSchedules();
                            showSnackBar(getString(R.string.schedule_has_been_set), true);
                            break;
                        case DIALOG_UPDATE:
                            analytics.trackPage("my_services|internet|group_details|scheduled_access|edited_success");
                            viewModel.refreshSchedules();
                            showSnackBar(getString(R.string.schedule_has_been_updated), true);
                            break;
                        case DIALOG_CONFIRM_DELETE:
                            // 1001 is the confirming action of the delete dialog
                            if (actionType == 1001) {
                                analytics.trackAction("my_services|internet|group_details|scheduled_access|modal|confirm_delete_schedule",
                                        "my_services|internet|group_details|scheduled_access|modal|confirm_delete_schedule|button|save");
                                viewModel.deleteSchedule();
                            } else {
                                analytics.trackAction("my_services|internet|group_details|scheduled_access|modal|confirm_delete_schedule",
                                        "my_services|internet|group_details|scheduled_access|modal|confirm_delete_schedule|button|cancel");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reacts to the NiceWorkProgressState values that the view model posts through updateState.
     */
    private void observeProgressState() {
        viewModel.getLiveData()
                .observe(getViewLifecycleOwner(), new Observer<NiceWorkState>() {
                    @Override
                    public void onChanged(@NonNull NiceWorkState state) {
                        if (state instanceof NiceWorkState.NiceWorkProgressState) {
                            NiceWorkState.NiceWorkProgressState progressState = (NiceWorkState.NiceWorkProgressState) state;
                            if (screenController != null) {
                                // SHOW calls clearInput and HIDE calls showProgress. NONE, the
                                // visibility of the first ACTION_DONE posted by initialize, calls
                                // neither.
                                if (progressState.visibility == VisibilityMode.SHOW) {
                                    screenController.clearInput();
                                } else if (progressState.visibility == VisibilityMode.HIDE) {
                                    screenController.showProgress();
                                }
                            }
                            switch (progressState.action) {
                                case NiceWorkState.ACTION_DONE:
                                    refreshList();
                                    break;
                                // Shows the snackbar, then calls refreshSchedules, whose
                                // ACTION_DONE rebuilds the list, then calls resetProgress.
                                case NiceWorkState.ACTION_DELETED:
                                    analytics.trackPage("my_services|internet|group_details|access_schedule|deleted_success");
                                    showSnackBar(getString(R.string.schedule_deleted), true);
                                    viewModel.refreshSchedules();
                                    viewModel.resetProgress();
                                    break;
                            }
                        }

                    }
                });
    }

    private void observeResults() {
        viewModel.getResultLiveData()
                .observe(getViewLifecycleOwner(), new Observer<Resource<AccessScheduleResult>>() {
                    @Override
                    public void onChanged(@NonNull Resource<AccessScheduleResult> resource) {
                        // Returns early when getContentIfNotHandled yields null.
                        AccessScheduleResult data = resource.getContentIfNotHandled();
                        if (data == null)
                            return;

                        // When a controller is attached and a cause is set, the cause alone
                        // decides the outcome and no dialog appears. ResponseFailureException
                        // leads to retry, ResponseIoException to refresh, and any other cause to
                        // hideLoading. The dialog path below runs when no cause is set or no
                        // controller is attached.
                        if (screenController != null) {
                            screenController.showProgress();

                            if (data.cause != null) {
                                if (data.cause instanceof ResponseFailureException) {
                                    screenController.retry();
                                    return;
                                }

                                if (data.cause instanceof ResponseIoException) {
                                    screenController.refresh();
                                    return;
                                }

                                screenController.hideLoading();
                                return;
                            }
                        }

                        String message;
                        // The cast holds because AccessScheduleViewModel publishes only Failure
                        // results. Operations other than OP_CREATE and OP_DELETE show nothing.
                        switch (((AccessScheduleResult.Failure) data).operation) {
                            case AccessScheduleResult.OP_CREATE:
                                message = getString(R.string.get_time_policy_error);
                                break;
                            case AccessScheduleResult.OP_DELETE:
                                message = getString(R.string.delete_schedule_error);
                                break;
                            default:
                                return;
                        }

                        showErrorDialog(message);
                    }
                });
    }

    /**
     * Extends the FAB so it is fully shown after every refresh, whatever the last scroll did. It
     * then submits a freshly built wrapper made of a header, the schedule rows and a trailing
     * EMPTY row.
     */
    private void refreshList() {
        binding.fab.extend();
        adapter.submitWrapper(viewModel.buildUiDataWrapper());
    }

    private void showSnackBar(String message, boolean status) {
        SnackBarData snackBarData = new SnackBarData();
        snackBarData.setMessage(message);
        snackBarData.setStatus(status);
        // Anchored to the root of this fragment's layout, so it needs a live binding.
        DialogLauncher.showSnackbarWithData(binding.getRoot(), 0, snackBarData, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // super.onAttach runs first, which lets HiltBaseFragment inject before this point. A
            // context that is not a ScreenController throws ClassCastException here; it is caught
            // and printed, and screenController stays null.
            screenController = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.trackPage("my_services|internet|group_details|scheduled_access|list");
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its cached schedules survive configuration changes.
        viewModel = new ViewModelProvider(this).get(AccessScheduleViewModel.class);
        if (getArguments() != null) {
            // The group id must be set before loadGroupName, because the name is looked up by that
            // id. Without arguments the id stays "".
            viewModel.setGroupId(getArguments().getString(BUNDLE_KEY_GROUP_ID, ""));
        }
        viewModel.loadGroupName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AccessScheduleBinding.inflate(inflater, container, false);

        // Applies only when the fragment is shown in a dialog window: its background and
        // navigation bar are made transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key that newInstance uses for the arguments.
        outState.putString(BUNDLE_KEY_GROUP_ID, viewModel.getGroupId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ToolbarTitleVisibilityListener gets textThird and the access_schedule title and is
        // driven by the app bar's offset changes.
        binding.appBarLayout.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.textThird,
                getString(R.string.access_schedule)));

        // Observers and the result listener are registered before initialize, so the ACTION_DONE
        // state it posts reaches observeProgressState.
        observeProgressState();
        observeResults();
        registerResultListener();

        adapter = new ScheduleAdapter(ScheduleUiData.DIFF_CALLBACK, scheduleActionListener);
        // PREVENT_WHEN_EMPTY holds back scroll-position restoration until the adapter has items,
        // because the list arrives only after initialize.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastDy = dy;
                // Scrolling down shrinks the FAB and scrolling up extends it. A dy of 0 leaves it
                // as it is.
                if (dy > 0) {
                    binding.fab.shrink();
                } else if (dy < 0) {
                    binding.fab.extend();
                }
            }
        });

        binding.button.setOnClickListener(this::onLearnMoreClick);
        binding.fab.setOnClickListener(this::onAddScheduleClick);
        // On a recreated view the cached wrapper already exists, so initialize only reposts
        // ACTION_DONE. The list is then rebuilt from cached data without a repository read.
        viewModel.initialize();
    }

    /**
     * Uses the DIALOG_WARNING identifier, which the result listener ignores.
     */
    protected void showErrorDialog(String error){

        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), TAG, DIALOG_WARNING,
                null, error,
                getString(R.string.ok));
    }

}
