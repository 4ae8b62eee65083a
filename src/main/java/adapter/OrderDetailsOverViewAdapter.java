/*
 * Shows order summary rows: a header card followed by order detail cells whose colors, sub-status
 * line and action button depend on integer order status and cancel flow codes. getItemViewType
 * turns each item's ListItemType into a layout id, onCreateBinding inflates it, and
 * onBindViewHolder dispatches by binding class to bindHeader or bindItem. Inside bindItem,
 * bindOrderStatus runs before bindCancelButton and both set the action button's visibility, so the
 * cancel flow code has the last word wherever it is 1, 2 or 3. A tap on the action button hands
 * the item's cancel flow code to the callback, and every cell uses one shared cached background
 * color.
 */
package adapter;

import app.databinding.ItemDetailsBinding;
import app.databinding.ServiceCardBinding;

import app.util.AppUtils;
import app.util.MenuUtils;

import app.ui.ListItemType;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.OrderDetailsOverModel;

public final class OrderDetailsOverViewAdapter extends BaseListAdapter2<OrderDetailsOverModel> {
    /**
     * Receives the cancel flow code of the row whose action button was tapped.
     */
    private OrderDetailsOverViewCallback callback;
    /**
     * Zero means unresolved; the first row bound fixes the value for all later rows.
     */
    private int cachedBackgroundColor;
    private int colorIndex;

    public interface OrderDetailsOverViewCallback {
        void onCancelFlowSelected(Integer cancelFlow);
    }

    public OrderDetailsOverViewAdapter(OrderDetailsOverViewCallback orderDetailsOverViewAdapterCallBack) {
        super(OrderDetailsOverModel.Companion.getDIFF_CALLBACK());
        this.callback = orderDetailsOverViewAdapterCallBack;
    }

    private void bindItem(final OrderDetailsOverModel item, ItemDetailsBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();
        binding.rootLayout.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        // Status styling runs first so bindCancelButton further down can override the action
        // button visibility it sets.
        bindOrderStatus(item.getOrderStatus(), binding);

        //Order Number
        binding.labelTwo.setText(item.getOrderNumber());

        //Order Date
        boolean isEmpty;
        // Null and the empty string both show the field_value_dash text instead of a date.
        if (item.getOrderDate() == null || item.getOrderDate().length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            binding.subtitleText.setText(context.getString(R.string.field_value_dash));
        } else {
            TextView textView = binding.subtitleText;
            //Order Date
            textView.setText(item.getOrderDate());
        }

        //Order Status
        if (item.getOrderStatusTitle() == null || item.getOrderStatusTitle().length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            binding.labelFour.setText(context.getString(R.string.field_value_dash));
        } else {
            TextView textView2 = binding.labelFour;
            //Order Status
            textView2.setText(item.getOrderStatusTitle());
        }

        //Order Sub Status
        binding.labelThree.setText(item.getOrderStatusSubTitle());

        // Runs after bindOrderStatus: with status 2 (button hidden) and cancel flow 1, the button
        // ends up visible with the cancel_order text.
        bindCancelButton(item.getCancelOrderFlow(), binding);

        // Attached on every bind so a recycled cell reports the item it now shows; the code passed
        // on may be null.
        binding.actionButton.setOnClickListener(
                view -> onCancelClicked(OrderDetailsOverViewAdapter.this, item, view)
        );
    }

    private static final void onCancelClicked(
            OrderDetailsOverViewAdapter this$0, OrderDetailsOverModel item, View view
    ) {
        // The code is read at tap time from the item captured when the cell was bound.
        this$0.callback.onCancelFlowSelected(item.getCancelOrderFlow());
    }

    private void bindHeader(ServiceCardBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();
        binding.root.setBackgroundColor(resolveBackgroundColor(context, colorIndex));
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_billing_overview));
        binding.setDescription(context.getString(R.string.overview));
        binding.setTitle(context.getString(R.string.overview));
    }

    // The color is resolved once and then reused for every cell.
    private int resolveBackgroundColor(Context context, int position) {
        // A theme attribute that resolves to 0 is never cached and is looked up on each call.
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }
        // An odd colorIndex picks secondaryBackground and an even one picks background, e.g. 1
        // gives secondaryBackground; only the colorIndex at the first bind matters.
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(
                context,
                position % 2 != 0 ? R.attr.secondaryBackground :
                        R.attr.background
        );
        return cachedBackgroundColor;

    }

    private void bindCancelButton(Integer cancelFlow, ItemDetailsBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        // Code 1 shows the button with cancel_order text, 2 shows it with chat_to_cancel_order, 3
        // hides it; null or any other value returns without touching the button, leaving whatever
        // bindOrderStatus set.
        if (cancelFlow == null || cancelFlow.intValue() != 1) {
            if (cancelFlow == null || cancelFlow.intValue() != 2) {
                if (cancelFlow == null || cancelFlow.intValue() != 3) {
                    return;
                }
                binding.actionButton.setVisibility(View.GONE);
                return;
            }
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(context.getString(R.string.chat_to_cancel_order));
            return;
        }
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(context.getString(R.string.cancel_order));
    }

    private void bindOrderStatus(Integer orderStatus, ItemDetailsBinding binding) {
        View root = binding.getRoot();
        final Context context = root.getContext();

        // Status 1 gives the title a dark light-weight font, hides the sub-status and shows the
        // button; 2 makes title and sub-status red and hides the button; 3 makes the title green,
        // the sub-status black and hides the button. Null or other codes change nothing, so the
        // view keeps whatever styling it already has.
        if (orderStatus == null || orderStatus.intValue() != 1) {
            if (orderStatus == null || orderStatus.intValue() != 2) {
                if (orderStatus == null || orderStatus.intValue() != 3) {
                    return;
                }

                binding.labelFour.setTextColor(
                        MenuUtils.getThemeColor(context, R.attr.text_green_variant)
                );
                binding.labelFour.setTypeface(
                        ResourcesCompat.getFont(context, R.font.roboto_regular)
                );
                binding.labelThree.setVisibility(View.VISIBLE);
                binding.labelThree.setTextColor(
                        MenuUtils.getThemeColor(context, R.attr.text_black_variant)
                );
                binding.actionButton.setVisibility(View.GONE);
                return;
            }

            binding.labelFour.setTextColor(
                    MenuUtils.getThemeColor(context, R.attr.text_venetian_red_variant)
            );
            binding.labelFour.setTypeface(
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
            );
            binding.labelThree.setVisibility(View.VISIBLE);
            binding.labelThree.setTextColor(
                    MenuUtils.getThemeColor(context, R.attr.text_venetian_red_variant)
            );
            binding.actionButton.setVisibility(View.GONE);
            return;
        }

        binding.labelFour.setTextColor(
                MenuUtils.getThemeColor(context, R.attr.text_black_80_variant)
        );
        binding.labelFour.setTypeface(
                ResourcesCompat.getFont(context, R.font.roboto_light)
        );
        binding.labelThree.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType and is inflated directly.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent != null ? parent.getContext() : null),
                viewType,
                parent,
                false
        );
        return itemBinding;
    }

    @Override
    public void onBindViewHolder(OrderDetailsOverModel item, ViewBinding binding, int position) {
        // Bindings of any other class are left as inflated.
        if (binding instanceof ServiceCardBinding) {
            bindHeader((ServiceCardBinding) binding);
        } else if (binding instanceof ItemDetailsBinding) {
            bindItem(item, (ItemDetailsBinding) binding);
        }
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types so onCreateBinding can inflate them directly; a null
        // type or any type besides HEADER and ITEM throws IllegalStateException.
        ListItemType listViewTypes = getItem(position).getListViewTypes();
        if (listViewTypes == null) {
            throw new IllegalStateException("Unexpected value: ");
        }
        switch (listViewTypes) {
            case HEADER:
                return R.layout.cell_icon_header_variant;
            case ITEM:
                return R.layout.cell_order_overview;
            default:
                throw new IllegalStateException("Unexpected value: ");
        }
    }
}
