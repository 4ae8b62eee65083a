/*
 * Adapts a list of ChangesToService items into three kinds of rows: a header card, two-line text
 * items and dividers. getItemViewType maps each item's ListItemType to a layout resource id, and
 * that id is the view type onCreateBinding inflates through DataBindingUtil. onBindViewHolder then
 * picks a bind method by the binding's class. All three bind methods colour their row from one
 * background colour, chosen by the parity of backgroundIndex and cached in a field. Because of
 * that cache, setBackgroundIndex must be called before the first bind to have any effect.
 */
package adapter;

import app.databinding.SeparatorCellBinding;
import app.databinding.TwoLineBinding;
import app.databinding.ServiceCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ChangesToService;

import app.ui.ListItemType;

import app.ui.base.BaseListAdapter2;

import app.util.AppUtils;

public final class ChangesToServiceAdapter extends BaseListAdapter2<ChangesToService> {

    /**
     * Shared by every row; zero means no colour has been resolved yet.
     */
    private int cachedBackgroundColor;

    /**
     * Divider rows carry no item data and only take the shared background colour.
     */
    private void bindIconViewHolder(SeparatorCellBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.contentLayout.setBackgroundColor(resolveBackgroundColor(context, backgroundIndex));
    }

    // bind item view holder
    private void bindItemViewHolder(final ChangesToService item, TwoLineBinding viewHolder) {
        Context context = viewHolder.getRoot().getContext();
        viewHolder.root.setBackgroundColor(resolveBackgroundColor(context, backgroundIndex));
        viewHolder.subtitleText.setText(item.getTitle());
        viewHolder.titleText.setText(item.getDescription());
    }

    // bind header view holder
    private void bindHeaderViewHolder(ServiceCardBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.root.setBackgroundColor(resolveBackgroundColor(context, backgroundIndex));
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_billing_overview));
        binding.setDescription(context.getString(R.string.changes_to_your_services));
        binding.setTitle(context.getString(R.string.changes_to_your_services));
    }


    /**
     * Returns the cached colour once it is non-zero, so the index only matters on the first
     * successful call. For example, index 3 is odd and selects secondaryBackground, while index 0
     * selects background. If the resolved colour is 0, nothing sticks, and the attribute is
     * resolved again on the next call.
     */
    private int resolveBackgroundColor(Context context, int index) {
        int cached = cachedBackgroundColor;
        if (cached != 0) {
            return cached;
        }
        int attr = index % 2 != 0 ? R.attr.secondaryBackground : R.attr.background;
        cached = AppUtils.getColorFromAttr(context, attr);
        cachedBackgroundColor = cached;
        return cached;
    }

    @Override
    public androidx.viewbinding.ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        final ViewDataBinding binding;
        // viewType is the layout id from getItemViewType, so the binding class matches that
        // layout. Passing attachToRoot false uses the parent only for layout parameters.
        binding = DataBindingUtil.inflate(LayoutInflater
                .from(parent != null ? parent.getContext() : null), viewType, parent, false);
        return binding;
    }

    /**
     * A binding of any other class is left unbound.
     */
    @Override
    public void onBindViewHolder(ChangesToService item, final androidx.viewbinding.ViewBinding
            holder, final int position) {
        // check the instance and bind the correct view holder
        if (holder instanceof ServiceCardBinding) {
            bindHeaderViewHolder((ServiceCardBinding) holder);
        } else if (holder instanceof SeparatorCellBinding) {
            bindIconViewHolder((SeparatorCellBinding) holder);
        } else if (holder instanceof TwoLineBinding) {
            bindItemViewHolder(item, (TwoLineBinding) holder);
        }
    }

    /**
     * The diff callback from ChangesToService's companion object is handed to the base list
     * adapter.
     */
    public ChangesToServiceAdapter() {
        super(ChangesToService.Companion.getDIFF_CALLBACK());
    }

    /**
     * Read only by resolveBackgroundColor, so a change after the colour is cached has no visible
     * effect.
     */
    private int backgroundIndex;

    public final void setBackgroundIndex(int index) {
        this.backgroundIndex = index;
    }

    @Override
    public int getItemViewType(int position) {
        ListItemType listViewTypes = getItem(position).getListViewTypes();
        // A null type, or any type other than the three handled ones, throws, so every item must
        // carry HEADER, ITEM or DIVIDER.
        if (listViewTypes == null) {
            throw new IllegalStateException("Unexpected value: ");
        } else {
            switch (listViewTypes) {
                case HEADER:   return R.layout.cell_icon_header_variant;
                case ITEM:   return R.layout.cell_changes_to_your_service;
                case DIVIDER:   return R.layout.cell_divider;
                default:   throw new IllegalStateException("Unexpected value: ");
            }
        }
    }
}
