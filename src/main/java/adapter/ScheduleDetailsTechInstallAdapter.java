/*
 * Builds the schedule details list: a header card, a start-date row with an action button, and a
 * three-text confirmation row in two variants. getItemViewType maps each ListItemType to a layout
 * id, with ITEM_TWO and ITEM_THREE sharing one layout, and onBindViewHolder picks a bind method by
 * binding class and, for the shared layout, by the item's type. Because views of the shared layout
 * can be recycled between the two variants, bindItemThree records the second text's original
 * colors in a field that bindItemTwo uses to undo the green styling. The action button passes the
 * row's start date flow code to the callback, and all rows share one cached background color.
 */
package adapter;

import app.databinding.CellTitleDescButtonBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.CellTitleSubTitleDescBinding;

import app.util.AppUtils;
import app.util.MenuUtils;

import app.ui.ListItemType;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsBelreNia;

public final class ScheduleDetailsTechInstallAdapter
        extends BaseListAdapter2<ScheduleDetailsBelreNia> {
    /**
     * Receives the start date flow code of the row whose action button was tapped.
     */
    private ScheduleDetailsTechInstallCallback callback;
    /**
     * Zero means unresolved; the first row bound fixes the color for all rows.
     */
    private int cachedBackgroundColor;
    private int colorIndex;
    /**
     * The layout's own secondText colors, captured once before the first green override; null
     * until an ITEM_THREE row has been bound.
     */
    private ColorStateList defaultSecondTextColors;

    public interface ScheduleDetailsTechInstallCallback {
        void onStartDateFlowSelected(Integer startFlow);
    }

    public ScheduleDetailsTechInstallAdapter(ScheduleDetailsTechInstallCallback scheduleDetailsTechInstallAdapterCallBack) {
        super(ScheduleDetailsBelreNia.Companion.getDIFF_CALLBACK());
        this.callback = scheduleDetailsTechInstallAdapterCallBack;
    }

    private void bindHeader(ServiceCardBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        binding.root.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.calender_default));
        binding.setDescription(context.getString(R.string.schedule_details));
        binding.setTitle(context.getString(R.string.schedule_details));
    }

    private void bindItemOne(final CellTitleDescButtonBinding binding, ScheduleDetailsBelreNia item) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        binding.root.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.subtitleText.setText(context.getResources().getText(R.string.changes_take_effect_by));

        //Start Date
        if (item.getStartDate() == null || item.getStartDate().length() == 0) {
            binding.titleText.setText(context.getText(R.string.field_value_dash));
        } else {
            binding.titleText.setText(item.getStartDate());
        }

        // Button visibility and text are set from the flow code before the click listener is
        // attached.
        bindPositiveButton(item.getStartDateFlow(), binding);

        // Set on every bind so a recycled row reports its current item; the flow code passed on
        // may be null.
        binding.actionButton.setOnClickListener(
                view -> onPositiveButtonClicked(ScheduleDetailsTechInstallAdapter.this, item, view)
        );

        binding.subtitleText.setContentDescription(context.getString(R.string.schedule_detail_title));
        binding.titleText.setContentDescription(context.getString(R.string.schedule_detail_message));
        binding.actionButton.setContentDescription(context.getString(R.string.schedule_detail_action));
    }

    private static final void onPositiveButtonClicked(
            ScheduleDetailsTechInstallAdapter this$0, ScheduleDetailsBelreNia item, View view
    ) {
        this$0.callback.onStartDateFlowSelected(item.getStartDateFlow());
    }

    // The color is resolved once and then reused for every cell.
    private int resolveBackgroundColor(Context context, int position) {
        // A resolved color of 0 is never cached and is resolved again on each call.
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }
        // An odd colorIndex picks secondaryBackground and an even one picks background, e.g. 2
        // gives background; changing colorIndex after the first bind does not alter the color.
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(
                context,
                position % 2 != 0 ? R.attr.secondaryBackground :
                        R.attr.background
        );
        return cachedBackgroundColor;
    }

    private void bindItemTwo(final CellTitleSubTitleDescBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        binding.container.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.thirdText.setText(context.getResources().getText(R.string.changes_take_effect_by));
        binding.thirdText.setContentDescription(
                context.getResources().getText(R.string.changes_take_effect_by)
        );
        // The first text is shown again and the second text's color restored, since a view
        // recycled from an ITEM_THREE row had them changed.
        binding.secondText.setText(context.getString(R.string.your_service_changes_have_been_canceled));
        // Null means no ITEM_THREE row has changed the color yet, so the layout's own color is
        // still in place.
        if (defaultSecondTextColors != null) {
            binding.secondText.setTextColor(defaultSecondTextColors);
        }
        binding.firstText.setText(context.getString(R.string.your_current_services));
        binding.firstText.setVisibility(View.VISIBLE);
        binding.secondText.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
    }

    private void bindItemThree(final CellTitleSubTitleDescBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        binding.container.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.thirdText.setText(context.getResources().getText(R.string.changes_take_effect_by));
        binding.thirdText.setContentDescription(
                context.getResources().getText(R.string.changes_take_effect_by)
        );
        binding.secondText.setText(context.getString(R.string.changes_to_your_service_are_now_effect));
        View view = binding.firstText;
        // The first text is hidden here and bindItemTwo shows it again.
        view.setVisibility(View.GONE);
        // Captured before the setTextColor call below so it holds the layout colors rather than
        // the green; later ITEM_THREE binds keep the first capture.
        if (defaultSecondTextColors == null) {
            defaultSecondTextColors = binding.secondText.getTextColors();
        }
        binding.secondText.setTextColor(
                MenuUtils.getThemeColor(context, R.attr.text_green_variant)
        );
        binding.secondText.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));

    }

    private void bindPositiveButton(Integer startFlow, CellTitleDescButtonBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        // Code 1 shows the button with change_start_date text, 2 shows it with
        // chat_to_change_start_date, 3 hides it; null or any other code leaves the button as it
        // was.
        if (startFlow == null || startFlow.intValue() != 1) {
            if (startFlow == null || startFlow.intValue() != 2) {
                if (startFlow == null || startFlow.intValue() != 3) {
                    return;
                }
                binding.actionButton.setVisibility(View.GONE);
                return;
            }
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(context.getString(R.string.chat_to_change_start_date));
            return;
        }
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(context.getString(R.string.change_start_date));
    }

    @Override
    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType and is inflated directly.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent != null ? parent.getContext() : null),
                viewType,
                parent,
                false
        );
        return itemBinding;
    }

    @Override
    public void onBindViewHolder(ScheduleDetailsBelreNia item, ViewBinding binding, int position) {
        if (binding instanceof ServiceCardBinding) {
            bindHeader((ServiceCardBinding) binding);
        } else if (binding instanceof CellTitleDescButtonBinding) {
            bindItemOne((CellTitleDescButtonBinding) binding, item);
        } else if (binding instanceof CellTitleSubTitleDescBinding) {

            CellTitleSubTitleDescBinding threeTextBinding = (CellTitleSubTitleDescBinding) binding;
            // Runs before the variant binders, which then replace thirdText's content description
            // with changes_take_effect_by in both variants.
            bindItemTitles(threeTextBinding);
            // Per getItemViewType only ITEM_TWO and ITEM_THREE items map to this layout, so
            // exactly one of these two branches runs.
            if (item.getListViewTypes() == ListItemType.ITEM_TWO) {
                bindItemTwo(threeTextBinding);
            }
            if (item.getListViewTypes() == ListItemType.ITEM_THREE) {
                bindItemThree(threeTextBinding);
            }
        }
    }

    /**
     * Sets accessibility descriptions shared by both variants; firstText keeps its description
     * even while bindItemThree hides it.
     */
    private void bindItemTitles(CellTitleSubTitleDescBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        binding.thirdText.setContentDescription(
                context.getResources().getText(R.string.schedule_detail_title)
        );
        binding.secondText.setContentDescription(
                context.getString(R.string.schedule_detail_sub_title)
        );
        binding.firstText.setContentDescription(
                context.getString(R.string.schedule_detail_message)
        );
    }


    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types; a null type or any type other than the four listed
        // throws IllegalStateException.
        ListItemType listViewTypes = getItem(position).getListViewTypes();
        if (listViewTypes == null) {
            throw new IllegalStateException("Unexpected value: ");
        }
        switch (listViewTypes) {
            case HEADER:
                return R.layout.cell_icon_header_variant;
            case ITEM_ONE:
                return R.layout.cell_title_desc_button;
            case ITEM_TWO:
            case ITEM_THREE:
                return R.layout.cell_title_sub_title_desc;
            default:
                throw new IllegalStateException("Unexpected value: ");
        }
    }
}
