/*
 * Renders the schedule rows for AccessScheduleDialogFragment. getItemViewType maps each row's
 * viewType to a layout resource id, createBinding inflates that id directly, and bind dispatches
 * on the resulting binding class to the header or schedule-row binder. submitWrapper stores the
 * wrapper before the list, and the header reads the group name from it when there are no
 * schedules. Edit and delete taps go back to the fragment through ActionListener.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import app.databinding.ImageTextListBinding;
import app.databinding.TextQuadBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiDataWrapper;

import app.ui.base.BaseListAdapter2;
import adapter.BaseViewHolder;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseListAdapter2<ScheduleUiData> {

    private ScheduleUiDataWrapper wrapper;
    private final ActionListener listener;

    protected ScheduleAdapter(DiffUtil.ItemCallback<ScheduleUiData> diffCallback, ActionListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The viewType is itself a layout id, as returned by getItemViewType.
        return DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
    }

    @Override
    public void bind(ScheduleUiData schedule, androidx.viewbinding.ViewBinding binding, int position) {
        // Bindings of any other class are left as inflated.
        if (binding instanceof TextQuadBinding) {
            bindHeader((TextQuadBinding) binding, schedule);
        } else if (binding instanceof ImageTextListBinding) {
            bindScheduleItem((ImageTextListBinding) binding, schedule, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<ScheduleUiData> holder) {
        // Clears tap listeners on recycled rows, so a reused view does not fire for the schedule
        // it showed before.
        if (holder.getBinding() instanceof ImageTextListBinding) {
            ImageTextListBinding binding = (ImageTextListBinding) holder.getBinding();
            binding.imageSecond.setOnClickListener(null);
            binding.imageFirst.setOnClickListener(null);
        }
        super.onViewRecycled(holder);
    }

    private void bindHeader(TextQuadBinding binding, ScheduleUiData schedule) {
        Context context = binding.getRoot().getContext();

        if (schedule.hasSchedules) {
            binding.textD.setText(context.getString(R.string.schedule_msg));
            binding.textD.setText(HtmlCompat.fromHtml(context.getString(R.string.schedule_msg), HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            // wrapper is assigned in submitWrapper before submitList, so it is set whenever a
            // header from that list is bound.
            binding.textD.setText(context.getString(R.string.no_schedule_msg_grp_name, wrapper.getGroupName()));
            binding.textB.setVisibility(View.VISIBLE);
            binding.textC.setVisibility(View.VISIBLE);
        }
    }

    private void bindScheduleItem(ImageTextListBinding binding, ScheduleUiData schedule, int position) {
        binding.textSecond.setText(schedule.getDaysDisplay());
        binding.textFirst.setText(schedule.getTimeSlotDisplay());
        binding.imageSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(schedule);
                }
            }
        });
        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is captured at bind time and passed along with the schedule.
                    listener.onDeleteClick(schedule, position);
                }
            }
        });
    }

    public void submitWrapper(@Nullable ScheduleUiDataWrapper dataWrapper) {
        if (dataWrapper == null) return;
        this.wrapper = dataWrapper;
        // A new ArrayList each time gives the adapter a list object separate from the wrapper's
        // own list.
        submitList(new ArrayList<>(dataWrapper.getScheduleUiDataList()));
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleUiData data = getItem(position);
        switch (data.viewType) {
            case HEADER:
                return R.layout.cell_access_schedule_header;
            case ITEM:
                return R.layout.cell_schedule_info;
            case EMPTY:
                return R.layout.cell_empty;
            default:
                // Any viewType other than HEADER, ITEM or EMPTY fails immediately.
                throw new IllegalStateException("Unexpected value: " + data.viewType);
        }
    }

    /**
     * Implemented by AccessScheduleDialogFragment, which receives edit and delete taps through it.
     */
    interface ActionListener {
        void onDeleteClick(@NonNull ScheduleUiData schedule, int position);

        void onEditClick(@NonNull ScheduleUiData schedule);
    }
}
