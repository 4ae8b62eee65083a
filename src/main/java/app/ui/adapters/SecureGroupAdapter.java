/*
 * Shows a device group screen as a list of typed rows: a header, a default action row, a
 * pause/resume footer and one row per group. setGroupData stores the wrapper and submits a copy of
 * its group list. getItemViewType maps each row's view type to a layout id, createBinding inflates
 * that id, and bindItem picks a bind method by binding class. The pause and summary binders read
 * the shared groupData, so setGroupData must run before those rows are bound. Button and row
 * clicks go to the optional SecureGroupListener.
 */
package app.ui.adapters;

import app.databinding.CellSecureGroupFooterBinding;
import app.databinding.SecureGroupDefaultBinding;
import app.databinding.TextFooterBinding;
import app.databinding.TextPairBinding;
import app.ui.ListItemType;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.SecureGroupUiDataWrapper;

import java.util.ArrayList;

import app.ui.base.BaseListAdapter2;

public class SecureGroupAdapter extends BaseListAdapter2<ValroVoGroups> {

    /**
     * Zero means no colour has been resolved yet. Once a non-zero colour is stored, every row uses
     * it.
     */
    private int cachedBackgroundColor = 0;
    /**
     * Only consulted on the first colour lookup. An even value selects secondaryBackground and an
     * odd value selects background.
     */
    private int colorIndex;
    /**
     * Set by setGroupData. The pause and summary binders read aggregate values from it, such as
     * isAnyOneProfilePause and numberOfGroups.
     */
    private SecureGroupUiDataWrapper groupData;
    private final SecureGroupListener listener;

    public interface SecureGroupListener {
        void onSecondaryAction();

        void onPauseToggle(ListItemType viewType);

        void onResumeAll();

        void onPauseAll();

        void onGroupSelected(int position, ValroVoGroups groupData);
    }

    public SecureGroupAdapter(SecureGroupAdapter.SecureGroupListener listener) {
        super(ValroVoGroups.DIFF_CALLBACK);
        this.listener = listener;
    }

    private void bindDefaultHolder(SecureGroupDefaultBinding viewBinding, ValroVoGroups group) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.rootLayout.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));

        viewBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPauseToggle(ListItemType.DEFAULT);
                }
            }
        });
        viewBinding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondaryAction();
                }
            }
        });

    }

    /**
     * The footer labels follow the pause state. When the row's group reports allProfilesPause,
     * both labels switch to resume. When only some profile is paused, per
     * groupData.isAnyOneProfilePause, just the primary label switches and the secondary still
     * offers pause all.
     */
    private void bindPauseHolder(CellSecureGroupFooterBinding viewBinding, ValroVoGroups group) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.buttonLayout.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));
        String primaryText = context.getString(R.string.pause_individual_group);
        String negativeText = context.getString(R.string.pause_all_groups);

        if (group.allProfilesPause){
            primaryText = context.getString(R.string.resume_individual_group);
            negativeText = context.getString(R.string.resume_all_groups);
        } else if (groupData.isAnyOneProfilePause) {
            primaryText = context.getString(R.string.resume_individual_group);
        }

        viewBinding.messageText.setText(primaryText);
        viewBinding.negativeButton.setText(negativeText);

        viewBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPauseToggle(ListItemType.ITEM);
                }
            }
        });
        // allProfilesPause is read at click time. The secondary button therefore resumes
        // everything when all profiles are paused and pauses everything otherwise, matching the
        // label set above.
        viewBinding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (group.allProfilesPause) {
                        listener.onResumeAll();
                    } else {
                        listener.onPauseAll();
                    }
                }
            }
        });

    }

    /**
     * Only the secondary text is filled: groupData.numberOfGroups is formatted into
     * device_groups_formatter, so 3 groups inserts "3".
     */
    private void bindSummaryHolder(TextPairBinding viewBinding, ValroVoGroups group) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.rootLayout.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));
        String header = context.getString(R.string.device_groups);
        String details = context.getString(R.string.device_groups_formatter, String.valueOf(groupData.numberOfGroups));
        viewBinding.secondaryText.setText(details);
    }

    private void bindGroupHolder(TextFooterBinding viewBinding, ValroVoGroups group, int position) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.contentLayout.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));
        // A null group name shows as an empty title. The device count is shown through
        // content_within_braces_formatter.
        String header = group.getName() == null ? "" : group.getName();
        String details = context.getString(R.string.content_within_braces_formatter, String.valueOf(group.getNumberOfDevices()));

        viewBinding.locationFour.setText(header);
        viewBinding.labelText.setText(details);

        // locationText serves as the paused marker. It is visible only for paused groups and is
        // removed from the layout otherwise.
        if (group.isPaused())
            viewBinding.locationText.setVisibility(View.VISIBLE);
        else
            viewBinding.locationText.setVisibility(View.GONE);

        viewBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupSelected(position, group);
                }
            }
        });
    }
    /**
     * The first call decides the colour for the adapter's lifetime. If the first call passes
     * position 2, it resolves secondaryBackground, and a later call with 3 still returns that
     * colour. A resolved colour of 0 looks the same as an empty cache, so it would be looked up
     * again.
     */
    private int resolveBackgroundColor(Context context, int position) {
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }

        int colorAttr = (position % 2 == 0)
                ? R.attr.secondaryBackground
                : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getColorFromAttr(context, colorAttr);
        return cachedBackgroundColor;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // viewType is a layout resource id from getItemViewType, so DataBindingUtil inflates that
        // layout directly and returns its generated binding.
        return DataBindingUtil.inflate(layoutInflater, viewType, viewGroup, false);
    }

    @Override
    public void bindItem(ValroVoGroups item, androidx.viewbinding.ViewBinding viewBinding, int viewType) {
        // Dispatch is on the binding class, not on viewType. A binding matching none of these four
        // classes is left unbound.
        if (viewBinding instanceof TextPairBinding) {
            // SummaryHolder
            TextPairBinding summaryBinding = (TextPairBinding) viewBinding;
            bindSummaryHolder(summaryBinding, item);
        } else if (viewBinding instanceof SecureGroupDefaultBinding) {
            // DefaultHolder
            SecureGroupDefaultBinding defaultBinding = (SecureGroupDefaultBinding) viewBinding;
            bindDefaultHolder(defaultBinding, item);
        } else if (viewBinding instanceof TextFooterBinding) {
            // GroupHolder
            TextFooterBinding groupBinding = (TextFooterBinding) viewBinding;
            bindGroupHolder(groupBinding, item, viewType);
        } else if (viewBinding instanceof CellSecureGroupFooterBinding) {
            // PauseHolder
            CellSecureGroupFooterBinding pauseBinding = (CellSecureGroupFooterBinding) viewBinding;
            bindPauseHolder(pauseBinding, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ValroVoGroups item = getItem(position);
        // Each row's view type maps to one layout. Any other value throws, so the submitted list
        // must hold only these four kinds.
        switch (item.getViewType()) {
            case HEADER:
                return R.layout.cell_secure_group_header;

            case DEFAULT:
                return R.layout.cell_secure_group_default;

            case FOOTER:
                return R.layout.cell_secure_group_footer;

            case ITEM:
                return R.layout.cell_secure_group;

            default:
                throw new IllegalStateException("Unexpected value: " + item.getViewType());
        }
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * A null wrapper is ignored, so the previous data and list remain. The group list is copied,
     * so each call submits a new list instance.
     */
    public void setGroupData(SecureGroupUiDataWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        groupData = wrapper;
        submitList(new ArrayList<ValroVoGroups>(wrapper.mListValroVoGroups));
    }
}
