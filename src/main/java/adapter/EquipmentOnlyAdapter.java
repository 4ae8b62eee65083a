/*
 * Binds equipment order rows into a list. It uses the same flow as the other adapter: layout id as
 * view type, data-binding inflation, and a dispatch on binding class and then on order status or
 * list type. Rows in the button-text layout also show the carrier and the tracking number through
 * bindCarrierAndTracking, whose button settings the status binders may overwrite afterwards. The
 * cached backgroundColor and rowIndex fields work together as in the other adapter, and clicks go
 * out through a three-method callback.
 */
package adapter;

import app.databinding.ButtonTextBinding;
import app.databinding.CellTitleDescButtonBinding;
import app.databinding.SeparatorCellBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.ThreeTextBinding;

import app.ui.ListItemType;

import app.util.AppUtils;
import app.util.MenuUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.Equipment;

import app.ui.base.BaseListAdapter2;

public final class EquipmentOnlyAdapter extends BaseListAdapter2<Equipment> {

    private EquipmentOnlyCallBack callBack;
    /**
     * Cached theme color, where 0 means not yet resolved; it is filled by the first
     * resolveRowBackground call and then returned to every row.
     */
    private int backgroundColor;
    /**
     * Used only on the call that first fills backgroundColor, so setRowIndex has an effect only
     * before the first row is bound.
     */
    private int rowIndex;

    /**
     * Receives every click this adapter wires up; onFooterClick comes from both the footer text
     * and the button on status 2 rows.
     */
    public interface EquipmentOnlyCallBack {
        void onSetupModemClick();
        void onFooterClick();
        void onTrackShipment(String trackingNumber);
    }

    public EquipmentOnlyAdapter(EquipmentOnlyCallBack equipmentOnlyCallBack) {
        super(Equipment.Companion.getDIFF_CALLBACK());
        callBack = equipmentOnlyCallBack;
    }

    /**
     * Button-text cell for status 2: a fixed title, the item's cancelled message shown in red, and
     * the carrier and tracking labels.
     */
    private void bindCancelledEquipment(final ButtonTextBinding binding, final Equipment equipment) {
        final Context context = binding.getRoot().getContext();

        binding.rootLayout.setBackgroundColor(resolveRowBackground(context, rowIndex));
        binding.titleText.setText(
                context.getResources().getString(R.string.in_event_you_received_shipped_equ));
        binding.subtitleText.setText(equipment.getCancelledMessage());
        binding.subtitleText.setVisibility(View.VISIBLE);

        // The order matters: the helper may hide the button and attach a track-shipment listener,
        // then the lines below make it visible again and replace its listener, so this row always
        // shows a button that reports onFooterClick.
        bindCarrierAndTracking(binding, equipment);

        binding.button.setVisibility(View.VISIBLE);
        binding.button.setText(context.getResources().getString(R.string.get_free_return_label));
        binding.button.setOnClickListener(view -> callBack.onFooterClick());

        binding.subtitleText.setTextColor(MenuUtils.getThemeColor(context,
                R.attr.text_venetian_red_variant));
    }

    /**
     * Only the background and the click on firstText are set here; the text comes from the layout.
     */
    private void bindFooter(final ThreeTextBinding binding) {
        final Context context = binding.getRoot().getContext();
        binding.rootLayout.setBackgroundColor(resolveRowBackground(context, rowIndex));
        binding.firstText.setOnClickListener(view -> callBack.onFooterClick());
    }

    private void bindDivider(final SeparatorCellBinding binding) {
        final Context context = binding.getRoot().getContext();
        binding.contentLayout.setBackgroundColor(resolveRowBackground(context, rowIndex));
    }

    /**
     * Icon, title and description are data-binding variables of the layout; title and description
     * both get the same equipment string.
     */
    private void bindIconHeader(final ServiceCardBinding binding) {
        final Context context = binding.getRoot().getContext();

        binding.root.setBackgroundColor(resolveRowBackground(context, rowIndex));
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_menu_restart_modem));
        binding.setDescription(context.getString(R.string.equipment));
        binding.setTitle(context.getString(R.string.equipment));
    }

    /**
     * Button-text cell for status 3: the title shows the delivery schedule date, the subtitle a
     * green italic install notice, and the carrier and tracking labels are filled.
     */
    private void bindScheduledEquipment(final ButtonTextBinding binding, final Equipment equipment) {
        final Context context = binding.getRoot().getContext();

        binding.rootLayout.setBackgroundColor(resolveRowBackground(context, rowIndex));
        binding.titleText.setText(equipment.getDeliveryScheduleDate());
        binding.subtitleText.setText(
                context.getResources().getString(R.string.you_can_install_your_equipment_as_it_arrives));
        binding.subtitleText.setVisibility(View.VISIBLE);

        // As in bindCancelledEquipment, the lines after this call overwrite the helper's button
        // state, so the button is always shown and always reports onSetupModemClick.
        bindCarrierAndTracking(binding, equipment);

        binding.button.setVisibility(View.VISIBLE);
        binding.button.setText(context.getResources().getString(R.string.setup_new_modem));
        binding.button.setOnClickListener(view ->  callBack.onSetupModemClick());

        binding.subtitleText.setTextColor(MenuUtils.getThemeColor(context, R.attr.text_green_variant));
        binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.ITALIC);
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
    }

    /**
     * Button-text cell for status 1: the title shows the delivery schedule date and the subtitle
     * is hidden.
     */
    private void bindInstallingEquipment(final ButtonTextBinding binding, final Equipment equipment) {
        final Context context = binding.getRoot().getContext();

        binding.rootLayout.setBackgroundColor(resolveRowBackground(context, rowIndex));

        binding.titleText.setText(equipment.getDeliveryScheduleDate());

        // The subtitle is hidden here but is still styled below. The other bind paths set it
        // back to VISIBLE when a recycled view is reused for another status.
        binding.subtitleText.setVisibility(View.GONE);

        // Nothing after this call touches the button, so the helper decides it: the button is
        // shown with a track-shipment action only when the tracking number is non-empty.
        bindCarrierAndTracking(binding, equipment);

        binding.subtitleText.setTextColor(MenuUtils.getThemeColor(context,
                R.attr.text_venetian_red_variant));
        binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.ITALIC);
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
    }

    // The color is resolved once and then reused for every row.
    private int resolveRowBackground(Context context, int rowIndex) {
        // Example: if the first row bound has rowIndex 1, secondaryBackground is stored; every
        // later row gets that color whatever its index.
        if (backgroundColor != 0) {
            return backgroundColor;
        } else {
            // Odd indexes pick secondaryBackground and even ones, 0 included, pick background.
            int backgroundId = rowIndex % 2 != 0 ? R.attr.secondaryBackground
                    : R.attr.background;

            backgroundColor = AppUtils.getThemeAttributeValue(context, backgroundId);

            return backgroundColor;
        }
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * ITEM_THREE row: a carrier label over the item's shipping carrier, with the action button
     * hidden.
     */
    private void bindShipmentCarrier(final CellTitleDescButtonBinding binding, final Equipment equipment) {
        final Context context = binding.getRoot().getContext();

        binding.subtitleText.setText(context.getResources().getText(R.string.shipment_carrier));
        binding.titleText.setText(equipment.getShippingCarrier());
        binding.actionButton.setVisibility(View.GONE);
        binding.root.setBackgroundColor(resolveRowBackground(context, rowIndex));
    }

    /**
     * ITEM_FOUR row: a tracking label over the number, with a visible button that passes the
     * number, read from the captured item at tap time, to onTrackShipment.
     */
    private void bindTrackingNumber(final CellTitleDescButtonBinding binding, final Equipment equipment) {
        final Context context = binding.getRoot().getContext();

        binding.subtitleText.setText(context.getResources().getText(R.string.tracking_number));
        binding.titleText.setText(equipment.getTrackingNumber());
        binding.root.setBackgroundColor(resolveRowBackground(context, rowIndex));

        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(context.getResources().getString(R.string.track_shipment));
        binding.actionButton.setOnClickListener(view -> callBack.onTrackShipment(equipment.getTrackingNumber()));
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case shows the dash string.
     * Example: with an empty carrier and tracking number "123", firstLabel shows the dash,
     * secondLabel shows "123", and the button tracks "123".
     */
    private void bindCarrierAndTracking(final ButtonTextBinding binding, final Equipment equipment) {
        Context context = binding.getRoot().getContext();
        if (TextUtils.isEmpty(equipment.getShippingCarrier())) {
            binding.firstLabel.setText(context.getText(R.string.field_value_dash));
        } else {
            binding.firstLabel.setText(equipment.getShippingCarrier());
        }

        if (TextUtils.isEmpty(equipment.getTrackingNumber())) {
            binding.secondLabel.setText(context.getText(R.string.field_value_dash));
            binding.button.setVisibility(View.GONE);
        } else {
            binding.secondLabel.setText(equipment.getTrackingNumber());
            binding.button.setVisibility(View.VISIBLE);
            binding.button.
                    setOnClickListener(view -> callBack.onTrackShipment(
                            equipment.getTrackingNumber())
                    );
        }
    }

    /**
     * The viewType received here is the layout id from getItemViewType, so it is inflated
     * directly; attach is false, so the view is not added to parent here.
     */
    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent == null ? null : parent.getContext()),
                viewType,
                parent,
                false
        );
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the other adapter, there is no ITEM_TWO case, so an ITEM_TWO item throws here, as
        // does a null list type.
        ListItemType viewType = getItem(position).getListViewTypes();
        if (viewType != null) {
            switch (viewType) {
                case ITEM_ONE:
                    return R.layout.cell_orderdetail_equipment_belrenia;
                case DIVIDER:
                    return R.layout.cell_divider;
                case FOOTER:
                    return R.layout.cell_returning_old_equipment;
                case HEADER:
                    return R.layout.cell_icon_header_variant;
                case ITEM_THREE:
                case ITEM_FOUR:
                    return R.layout.cell_title_desc_button;
                default:
                    throw new IllegalStateException("Unexpected value: ");
            }
        } else {
            throw new IllegalStateException("Unexpected value: ");
        }
    }

    @Override
    public void onBindViewHolder(Equipment item, ViewBinding holder, int position) {

        // The binder is chosen by binding class in this order; a binding of any other class is
        // left unbound.
        if (holder instanceof ServiceCardBinding) {
            bindIconHeader(((ServiceCardBinding) holder));
        } else if (holder instanceof SeparatorCellBinding) {
            bindDivider(((SeparatorCellBinding) holder));
        } else if (holder instanceof ButtonTextBinding) {
            // The null check guards the unboxing. Status 1, 2 and 3 pick the installing, cancelled
            // and scheduled binders; any other value, null included, binds nothing.
            final Integer lineStatus = item.getOrderStatus();
            if (lineStatus != null && lineStatus == 1) {
                bindInstallingEquipment((ButtonTextBinding) holder, item);
            } else if (lineStatus != null && lineStatus == 2) {
                bindCancelledEquipment((ButtonTextBinding) holder, item);
            } else if (lineStatus != null && lineStatus == 3) {
                bindScheduledEquipment((ButtonTextBinding) holder, item);
            }
        } else if (holder instanceof CellTitleDescButtonBinding) {
            // The same CellTitleDescButtonBinding layout shows either the carrier row or the tracking row.
            ListItemType cellType = item.getListViewTypes();
            // Only ITEM_THREE and ITEM_FOUR map to this layout, so these two checks cover every
            // row that reaches it.
            if(cellType == ListItemType.ITEM_THREE) {
                bindShipmentCarrier((CellTitleDescButtonBinding) holder, item);
            } else if (cellType == ListItemType.ITEM_FOUR){
                bindTrackingNumber((CellTitleDescButtonBinding) holder, item);
            }
        } else if (holder instanceof ThreeTextBinding) {
            // The footer row is reached through its ThreeTextBinding class, after every other
            // binding type has been checked.
            bindFooter(((ThreeTextBinding) holder));
        }
    }

}
