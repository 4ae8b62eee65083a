/*
 * Reads its arguments in onCreate and starts the view model with the group id, schedule id and
 * flow, treating a missing flow as create. The row list comes from the view model's models. Every
 * day checkbox writes into the day set held on the first model, and the footer's time pickers
 * write into the footer model. After each change, refreshSaveButton asks the view model whether
 * Save may be enabled. Progress events with a finishing action close the screen and post the
 * identifier key as the fragment result, while any unhandled state from getResult shows a generic
 * error dialog.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleDaysTimeUiModel;

import java.util.ArrayList;

import app.databinding.CellScheduleHeaderBinding;
import app.databinding.CheckboxRowBinding;
import app.databinding.CheckboxTextBinding;
import app.databinding.FragmentScheduleBinding;
import app.ui.ListItemType;
import app.ui.VisibilityMode;
import app.ui.base.BaseListAdapter2;
import app.util.DialogLauncher;
import app.util.PairHolder;
import common.Resource;

/**
 * Creates or edits one access schedule of a device group: the days it applies to, its start and
 * end time, and Save. A saved schedule is reported to the caller under its request key.
 */
public class CreateEditScheduleFragment extends HiltBaseFragment<ScheduleViewModel> {
    /**
     * Flow values passed to newInstance; onCreate falls back to CREATE_FLOW when the flow argument
     * is null.
     */
    public static final String CREATE_FLOW = "create-schedule";
    public static final String EDIT_FLOW = "edit-schedule";

    private FragmentScheduleBinding binding;
    private ScheduleRowAdapter adapter;
    private String requestKey;
    private int identifierKey;

    /**
     * The argument keys written here are the ones onCreate reads back; identifierKey comes back
     * unchanged in the fragment result so the caller can tell which request finished.
     */
    public static CreateEditScheduleFragment newInstance(String requestKey, int identifierKey, String groupId,
                                                         String scheduleId, String flow) {
        Bundle arguments = new Bundle();
        arguments.putString("request-key", requestKey);
        arguments.putInt("identifier-key", identifierKey);
        arguments.putString("group-id", groupId);
        arguments.putString("schedule-id", scheduleId);
        arguments.putString("flow", flow);
        CreateEditScheduleFragment fragment = new CreateEditScheduleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        Bundle arguments = requireArguments();
        requestKey = arguments.getString("request-key");
        identifierKey = arguments.getInt("identifier-key");
        String flow = arguments.getString("flow");
        viewModel.init(arguments.getString("group-id"), arguments.getString("schedule-id"),
                flow != null ? flow : CREATE_FLOW);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        adapter = new ScheduleRowAdapter();
        binding.scheduleList.setAdapter(adapter);
        // Only the list is copied; the rows are the model objects loadModels returned, and the
        // time picker and checkboxes change them in place.
        adapter.submitList(new ArrayList<>(viewModel.loadModels()));
        // The bottom button of this layout is the save button.
        binding.closeButton.setOnClickListener(v -> viewModel.save());
        // Sets the button's initial state before any event arrives.
        refreshSaveButton();
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onEvent);
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onResult);
    }

    private void refreshSaveButton() {
        // checkOverlaps runs before the three checks are read, and Save is enabled only when all
        // of them hold; a new time with no day selected leaves it disabled.
        viewModel.checkOverlaps();
        binding.closeButton.setEnabled(viewModel.isSaveEnabled() && viewModel.hasSelectedDays() && viewModel.isTimeRangeValid());
    }

    /** Action 2 (created) and 4 (updated) close the screen and tell the caller. */
    private void onEvent(ScheduleUiEvent event) {
        // Other event types are ignored here.
        if (!(event instanceof ScheduleUiEvent.ProgressEvent)) {
            return;
        }
        ScheduleUiEvent.ProgressEvent progress = (ScheduleUiEvent.ProgressEvent) event;
        // The button stays disabled while the progress state is SHOW, so Save cannot be tapped
        // again during a request.
        binding.closeButton.setEnabled(progress.loadState != VisibilityMode.SHOW);
        if (progress.action == 2 || progress.action == 4) {
            // The caller listens on the parent fragment manager under requestKey and gets the
            // identifier key back; the screen is dismissed first, then the result is posted.
            Bundle result = new Bundle();
            result.putInt("identifier-key", identifierKey);
            dismiss();
            getParentFragmentManager().setFragmentResult(requestKey, result);
        }
    }

    private void onResult(Resource<ScheduleState> resource) {
        ScheduleState state = resource.getContentIfNotHandled();
        // Null content means nothing new to show; any non-null state is handled as a failure: Save
        // is re-evaluated and the try-again dialog is shown.
        if (state == null) {
            return;
        }
        refreshSaveButton();
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), getString(R.string.we_re_sorry), 0,
                getString(R.string.please_try_again_later), null, getString(R.string.ok));
    }

    private void pickTime(ScheduleDaysTimeUiModel footer, boolean start) {
        // The picker opens at the stored time of the tapped end of the range; the final false asks
        // for a 12-hour picker.
        int hour = start ? footer.getStartTimeHH() : footer.getEndTimeHH();
        int minute = start ? footer.getStartTimeMM() : footer.getEndTimeMM();
        new TimePickerDialog(requireContext(), (picker, hh, mm) -> {
            // Picking 13:30 for the start stores 13 and 30, the string from formatTime, and the
            // second element of formatTimePair as the text shown in the row.
            PairHolder<String, String> time = viewModel.formatTimePair(hh, mm);
            if (start) {
                footer.setStartTimeHH(hh);
                footer.setStartTimeMM(mm);
                footer.setStartTime(viewModel.formatTime(hh, mm));
                footer.setStartTimeDisplay(time.second);
            } else {
                footer.setEndTimeHH(hh);
                footer.setEndTimeMM(mm);
                footer.setEndTime(viewModel.formatTime(hh, mm));
                footer.setEndTimeDisplay(time.second);
            }
            // Redraws the footer so its text views show the new display strings.
            adapter.notifyDataSetChanged();
            // Any picked time marks the form as changed before the button is checked again.
            viewModel.setSaveEnabled(true);
            refreshSaveButton();
        }, hour, minute, false).show();
    }

    /** The header's day set is what the view model checks and saves; a change enables Save. */
    private void selectDay(ScheduleDaysTimeUiModel day, boolean checked) {
        // The day set lives on the first model of loadModels, so that list must not be empty; it
        // is keyed by day id, so adding a day already present or removing an absent one changes
        // nothing.
        java.util.Set<Integer> days = viewModel.loadModels().get(0).mSelectedDays;
        if (checked) {
            days.add(day.getDayOfWeek().id);
        } else {
            days.remove(day.getDayOfWeek().id);
        }
        // Save is not refreshed here; both callers call refreshSaveButton afterwards.
        viewModel.setSaveEnabled(true);
    }

    /** The rows: "every day" header, one row a day, the time range footer. */
    private class ScheduleRowAdapter extends BaseListAdapter2<ScheduleDaysTimeUiModel> {
        ScheduleRowAdapter() {
            super(ScheduleDaysTimeUiModel.DIFF_CALLBACK);
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so createBinding inflates it directly.
            ListItemType type = getItem(position).mViewTypes;
            if (type == ListItemType.HEADER) {
                return R.layout.cell_schedule_header;
            }
            if (type == ListItemType.FOOTER) {
                return R.layout.cell_schedule_footer;
            }
            return type == ListItemType.EMPTY ? R.layout.cell_empty : R.layout.cell_schedule_item;
        }

        @Override
        public ViewBinding createBinding(ViewGroup parent, int viewType) {
            // viewType is a layout id from getItemViewType; the binding class returned depends on
            // that layout.
            return androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        }

        @Override
        public void bindViewHolder(ScheduleDaysTimeUiModel item, ViewBinding row, int position) {
            if (row instanceof CellScheduleHeaderBinding) {
                CellScheduleHeaderBinding header = (CellScheduleHeaderBinding) row;
                // The listener is removed before setChecked so restoring the state of a reused row
                // does not fire the previous row's listener.
                header.checkBox.setOnCheckedChangeListener(null);
                header.checkBox.setChecked(item.isChecked());
                header.checkBox.setOnCheckedChangeListener((button, checked) -> {
                    // Checking the header sets every ITEM row and the header itself and adds or
                    // removes the day of each row that has one; with seven day rows, checking it
                    // adds seven ids.
                    for (ScheduleDaysTimeUiModel model : getCurrentList()) {
                        if (model.mViewTypes == ListItemType.ITEM || model == item) {
                            model.setChecked(checked);
                        }
                        if (model.getDayOfWeek() != null) {
                            selectDay(model, checked);
                        }
                    }
                    // Posted so the refresh runs after this checkbox callback instead of inside
                    // it.
                    binding.scheduleList.post(this::notifyDataSetChanged);
                    refreshSaveButton();
                });
            } else if (row instanceof CheckboxTextBinding) {
                CheckboxTextBinding day = (CheckboxTextBinding) row;
                // Rows bound with this type are day rows, so getDayOfWeek is expected to be
                // non-null.
                day.textView.setText(item.getDayOfWeek().dayName);
                day.checkBox.setOnCheckedChangeListener(null);
                day.checkBox.setChecked(item.isChecked());
                day.checkBox.setOnCheckedChangeListener((button, checked) -> {
                    // The row's checked flag and the shared day set change together so the list
                    // and the saved days agree.
                    item.setChecked(checked);
                    selectDay(item, checked);
                    refreshSaveButton();
                });
            } else if (row instanceof CheckboxRowBinding) {
                CheckboxRowBinding footer = (CheckboxRowBinding) row;
                // Footer rows show the display strings; tapping either half opens the picker for
                // that end.
                footer.itemStart.txtTime.setText(item.getStartTimeDisplay());
                footer.itemEnd.txtTime.setText(item.getEndTimeDisplay());
                footer.itemStart.getRoot().setOnClickListener(v -> pickTime(item, true));
                footer.itemEnd.getRoot().setOnClickListener(v -> pickTime(item, false));
            }
        }
    }
}
