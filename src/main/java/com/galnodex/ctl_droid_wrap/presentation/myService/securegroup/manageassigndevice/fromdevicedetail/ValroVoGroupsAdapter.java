/*
 * Binds each group as a row showing its name, its device count and a switch, with at most one
 * switch on at a time. selectedId is the single selection. setSelectedId sets it from outside and
 * rebinds every row. A user's tap sets it from inside and reports the new id to the listener,
 * whose owner is expected to refresh the list.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import app.databinding.CellGroupBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;

import adapters.BaseListAdapter;

public class ValroVoGroupsAdapter extends BaseListAdapter<ValroVoGroups> {

    public interface SelectionListener {
        void onSelected(String groupId);
    }

    private final SelectionListener listener;
    /**
     * Empty string means no group is selected. It is compared case-insensitively against each
     * group id.
     */
    private String selectedId = "";
    private Context context;

    public ValroVoGroupsAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public androidx.viewbinding.ViewBinding onCreateBinding(ViewGroup parent, int type) {
        // Captured so bindGroup can load fonts. It is only set once a binding has been created.
        context = parent.getContext();
        return CellGroupBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(final ValroVoGroups group, androidx.viewbinding.ViewBinding holder, int position) {
        if (holder instanceof CellGroupBinding) {
            bindGroup((CellGroupBinding) holder, group, position);
        }
    }

    private void bindGroup(final CellGroupBinding binding, final ValroVoGroups group, int position) {
        String groupName = group.getName() != null ? group.getName() : "";

        if (group.getAppDevicesList() != null && group.getAppDevicesList().size() > 0) {
            // Example: a group named "Kids" with 3 devices shows "Kids (3)". A null or empty
            // device list shows "Kids (0)".
            groupName += String.format(" (%s)", group.getAppDevicesList().size());
        } else {
            groupName += " (0)";
        }
        binding.descriptionText.setText(groupName);

        if (selectedId.equalsIgnoreCase(group.getId())) {
            Typeface type = ResourcesCompat.getFont(context, R.font.roboto_regular);
            binding.descriptionText.setTypeface(type);
            binding.switchControl.setChecked(true);
        }
        else {
            Typeface type = ResourcesCompat.getFont(context, R.font.roboto_light);
            binding.descriptionText.setTypeface(type);
            binding.switchControl.setChecked(false);
        }
        if (items != null) {
            // Hides the divider under the last row only.
            if (items.size() - 1 == position) {
                binding.separator.setVisibility(View.GONE);
            }
            else {
                binding.separator.setVisibility(View.VISIBLE);
            }
        }

        // Skips the toggle animation, so a recycled switch shows its new state at once.
        binding.switchControl.jumpDrawablesToCurrentState();
        binding.switchControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked above can fire a listener left over from an earlier binding. The
                // isPressed check lets only a real touch change the selection. Unchecking reports
                // an empty id.
                if (buttonView.isPressed()) {
                    selectedId = isChecked ? group.getId() : "";
                    listener.onSelected(selectedId);
                }
            }
        });
    }

    public void setSelectedId(String id) {
        // Null is stored as "", which matches no group id, so every switch shows off.
        if (id == null) {
            selectedId = "";
        }
        else {
            selectedId = id;
        }
        notifyDataSetChanged();
    }
}
