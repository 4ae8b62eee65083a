/*
 * Shows group information cards, each with a header title, a pause status line and an internet
 * toggle, and sends the edit, toggle and action taps to a GroupInformationCallback. The callback
 * may be null, and every listener checks for it before use. A paused item gets a red label and an
 * unchecked switch; an active one gets the normal text style and a checked switch. setItem turns
 * one group into a one-element list and submits it.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import adapters.BaseListAdapter;
import adapter.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.GroupInformation;

import app.databinding.CellGroupInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupInformationAdapter extends BaseListAdapter<GroupInformation> {
    private final GroupInformationCallback callback;

    protected GroupInformationAdapter(@NonNull DiffUtil.ItemCallback<GroupInformation> diffCallback, GroupInformationCallback callback) {
        super(diffCallback);
        this.callback = callback;
    }

    @Override
    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters from the RecyclerView are not applied to
        // the root.
        return CellGroupInfoBinding.inflate(LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(GroupInformation item, ViewBinding binding, int position) {
        if (binding instanceof CellGroupInfoBinding) {
            Context context = binding.getRoot().getContext();
            CellGroupInfoBinding groupInfoBinding = (CellGroupInfoBinding) binding;
            groupInfoBinding.headerView.setTitle(item.name);
            // pause selects the status text; for example, pause true shows the paused-for-devices
            // string, and false shows the has-internet-access string.
            String status = context.getString(item.pause ? R.string.internet_has_paused_for_devices : R.string.devices_have_internet_access);
            if (item.pause) {
                groupInfoBinding.footerView.labelFour.setTextColor(context.getColor(R.color.cl_red));
                groupInfoBinding.footerView.toggleSwitch.setChecked(false);
            } else {
                groupInfoBinding.footerView.labelFour.setTextAppearance(context, R.style.Normal_cl_TextView);
                groupInfoBinding.footerView.toggleSwitch.setChecked(true);
            }
            groupInfoBinding.footerView.setLabelTwo(status);
            // The switch row shows its switch only when asked to.
            groupInfoBinding.footerView.setFlagTwo(true);
            // Only the group id is passed to onEditClick, not the whole item.
            groupInfoBinding.headerView.btnMainMenuShipLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        callback.onEditClick(item.groupId);
                    }
                }
            });
            // Attached after the switch state is set above, so that setChecked call does not
            // trigger this new listener.
            groupInfoBinding.footerView.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(callback != null) {
                        // isChecked is passed through unchanged as the pause argument, so a
                        // checked switch is reported as pause true.
                        callback.onPauseChanged(item, isChecked);
                    }
                }
            });

            groupInfoBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        callback.onActionClick(item);
                    }
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<GroupInformation> holder) {
        // Detach the switch listener so a recycled view does not report stale toggles
        if (holder.getItemBinding() instanceof CellGroupInfoBinding) {
            ((CellGroupInfoBinding) holder.getItemBinding()).footerView.toggleSwitch.setOnCheckedChangeListener(null);
        }
        // Called after the listener is cleared so the base adapter's own recycling still runs.
        super.onViewRecycled(holder);
    }

    public interface GroupInformationCallback {
        void onPauseChanged(GroupInformation groupInformation, boolean pause);

        void onEditClick(String groupId);

        void onActionClick(GroupInformation groupInformation);
    }

    /**
     * Null input leaves the current list unchanged. A new list is built on each call because
     * ListAdapter ignores a submitList call that passes the same list instance again.
     */
    public void setItem(GroupInformation groupInformation) {
        if (groupInformation == null) return;

        List<GroupInformation> groups = new ArrayList<>();
        groups.add(groupInformation);
        submitList(groups);
    }
}
