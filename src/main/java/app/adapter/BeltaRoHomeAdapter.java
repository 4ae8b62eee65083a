/*
 * Builds the rows of an early-life order home screen in three layouts: an order overview card, a
 * schedule card for modem delivery, service activation and shipping, and a technician install
 * card. getItemViewType turns each item's view type into a layout resource id, createBinding
 * inflates the binding for that id, and onBindViewHolder checks the binding's class to pick one of
 * three bind methods. Each bind method shows "--" for empty values, chooses strings, styling and
 * visibility from flags and status-code strings on the item, and attaches click handlers. Every
 * click goes to the listener given at construction, with the bound item, and each click path first
 * checks that listener for null.
 */
package app.adapter;

import app.ui.base.BaseListAdapter2;
import app.databinding.ItemElScheduleBelreniaBinding;
import app.databinding.OrderOverviewItemBinding;
import app.databinding.TechInstallScheduleItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome;
import com.google.android.material.textview.MaterialTextView;

/**
 * Adapter to show the early life order details.
 */
public class BeltaRoHomeAdapter extends BaseListAdapter2<BeltaRoHome> {

    /**
     * Receives every click callback; it may be null, and then clicks do nothing because each
     * handler checks it first.
     */
    private final BeltaRoHomeAdapter.BeltaRoHomeListener listener;

    /**
     * Hands the item type's diff callback to the base list adapter and keeps the listener for all
     * click paths.
     */
    public BeltaRoHomeAdapter(BeltaRoHomeAdapter.BeltaRoHomeListener eventListener) {
        super(BeltaRoHome.DIFF_CALLBACK);
        listener = eventListener;
    }

    /**
     * Fills three labelled items (order number, due date, status) and two buttons from one item; a
     * null or empty value shows "--", so a missing order number displays "--".
     */
    private void bindOrderOverview(OrderOverviewItemBinding orderOverview, final BeltaRoHome home) {
        final Context context = orderOverview.getRoot().getContext();
        String orderDueDateText = TextUtils.isEmpty(home.orderDueDate) ? "--" : home.orderDueDate;
        String orderNumberText = TextUtils.isEmpty(home.orderNumber) ? "--" : home.orderNumber;
        String orderStatusText = TextUtils.isEmpty(home.orderStatus) ? "--" : home.orderStatus;

        orderOverview.itemTwo.tertiaryTextView.setContentDescription("OrderNumberTitle");
        orderOverview.itemTwo.primaryTextView.setContentDescription("OrderNumber");
        orderOverview.itemTwo.setSecondaryText(orderNumberText);

        orderOverview.itemOne.tertiaryTextView.setContentDescription("OrderDateTitle");
        orderOverview.itemOne.primaryTextView.setContentDescription("OrderDate");
        orderOverview.itemOne.setSecondaryText(orderDueDateText);

        // A cancelled status is drawn bold and red whatever the profile; only the two early-life
        // profile types also replace the primary text with their own cancelled description and
        // show the secondary view, while a null or other profile keeps the current primary text.
        if (home.isOrderStatusCancelled) {
            MaterialTextView statusView = orderOverview.itemThree.primaryTextView;
            statusView.setTypeface(statusView.getTypeface(), Typeface.BOLD);
            orderOverview.itemThree.primaryTextView.setTextColor(context.getColor(R.color.cl_red));
            if (home.mProfileType != null) {
                if (home.mProfileType == ProfileType.EARLY_LIFE_POSTPAID) {
                    orderOverview.itemThree.secondaryTextView.setVisibility(View.VISIBLE);
                    orderOverview.itemThree.setPrimaryText(context.getString(R.string.early_life_postpaid_cancelled_status_description));
                } else if (home.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
                    orderOverview.itemThree.secondaryTextView.setVisibility(View.VISIBLE);
                    orderOverview.itemThree.setPrimaryText(context.getString(R.string.early_life_prepaid_cancelled_status_description));
                }
            }
        }
        // The status text is set whether or not the order is cancelled, so a cancelled early-life
        // order shows both the description and the raw status.
        orderOverview.itemThree.setSecondaryText(orderStatusText);
        orderOverview.itemThree.tertiaryTextView.setContentDescription("OrderStatusTitle");
        orderOverview.itemThree.primaryTextView.setContentDescription("OrderStatus");

        // The details button appears when at least one of the internet, phone or video product
        // fields is non-empty; this branch only shows it and never hides it.
        if (!TextUtils.isEmpty(home.internetProduct) || !TextUtils.isEmpty(home.phoneProduct) ||
                !TextUtils.isEmpty(home.videoProduct)) {
            orderOverview.buttonB.setVisibility(View.VISIBLE);
        }

        // Cancel appears only for an eligible order that is not already cancelled; an eligible but
        // cancelled order gets GONE.
        if (home.isOrderEligibleToBeCancelled && !home.isOrderStatusCancelled) {
            orderOverview.buttonA.setVisibility(View.VISIBLE);

            final String buttonAText = context.getString(R.string.cancel_order);
            orderOverview.buttonA.setText(buttonAText);
        } else {
            orderOverview.buttonA.setVisibility(View.GONE);
        }

        // Handlers are attached on every bind so that a click reports the item bound now rather
        // than an earlier one; they are attached even when the button is hidden.
        orderOverview.buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelOrderClick(home);
                }
            }
        });

        orderOverview.buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderDetailsClick(home);
                }
            }
        });
    }

    /**
     * Fills the schedule card: the first row is modem delivery, the second service activation, the
     * third shipment carrier and the fourth tracking. hasBYOM switches the hint strings of the
     * first two rows and hides the third and fourth rows.
     */
    private void bindBelreNia(ItemElScheduleBelreniaBinding belreNia, final BeltaRoHome home) {
        Context context = belreNia.getRoot().getContext();
        String shipmentCarrierText = TextUtils.isEmpty(home.shipmentCarrier) ? "--" : home.shipmentCarrier;
        String trackingNumberText = TextUtils.isEmpty(home.trackingNumber) ? "--" : home.trackingNumber;
        String mServiceOn = TextUtils.isEmpty(home.serviceOn) ? "--" : home.serviceOn;

        // The activation row's secondary part is turned on only for an order that is not cancelled
        // and whose service-on date is still ahead; nothing here turns it off.
        if (!home.isOrderStatusCancelled && home.isCurrentDateBeforeServiceOnDate) {
            belreNia.secondRow.setShowSecondary(true);
        }
        belreNia.secondRow.footerView.setContentDescription("ServiceTurnedOnTitle");
        belreNia.secondRow.titleView.setContentDescription("ServiceTurnedOnSubTitle");
        belreNia.secondRow.setHintText(context.getString(home.hasBYOM ?
                R.string.service_will_be_activated_on : R.string.service_turned_onby));

        // With hasBYOM on a cancelled order the date is replaced by bold red cancelled-activation
        // text; in every other case the row shows serviceOn, or "--" when it is empty.
        if (home.hasBYOM && home.isOrderStatusCancelled) {
            MaterialTextView titleView = belreNia.secondRow.titleView;
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            belreNia.secondRow.titleView.setTextColor(context.getColor(R.color.cl_red));
            String serviceActivationCancelledText = context.getString(R.string.activation_has_been_canceled);
            belreNia.secondRow.setStatusText(serviceActivationCancelledText);
        } else {
            belreNia.secondRow.setStatusText(mServiceOn);
        }

        if (home.hasBYOM) {
            belreNia.thirdRow.getRoot().setVisibility(View.GONE);
        } else {
            belreNia.thirdRow.getRoot().setVisibility(View.VISIBLE);
            belreNia.thirdRow.tertiaryTextView.setContentDescription("ShipmentCarrierTitle");
            belreNia.thirdRow.primaryTextView.setContentDescription("ShipmentCarrierSubTitle");
            belreNia.thirdRow.setSecondaryText(shipmentCarrierText);
        }

        belreNia.firstRow.footerView.setContentDescription("ModemDeliveryTitle");
        belreNia.firstRow.titleView.setContentDescription("ModemDeliverySubTitle");
        belreNia.firstRow.subtitleView.setContentDescription("ModemDeliverySubTitleVariant");
        belreNia.firstRow.secondaryButton.setContentDescription("ModemDeliverySubTitleVariant");
        belreNia.firstRow.setHintText(context.getString(home.hasBYOM ?
                R.string.modem_information : R.string.modem_delivery));
        // modemDelivery is a status-code string; a switch on a null String throws
        // NullPointerException, and an unlisted code leaves the first row as it was.
        switch (home.modemDelivery) {
            // Own-modem order that is still active: no divider, opted-for-own-modem text, the
            // what-to-expect button, the hint, and a footer about waiting for activation.
            case "MODEM_ACTIVATION_BYOM_NOT_CANCELLED":
                belreNia.firstRow.setShowDivider(false);
                String statusDetail = context.getString(R.string.you_have_opted_for_your_modem);
                belreNia.firstRow.setStatusText(statusDetail);
                belreNia.firstRow.secondaryButton.setVisibility(View.VISIBLE);
                String info = context.getString(R.string.what_to_expect_installing_your_own_modem);
                belreNia.firstRow.secondaryButton.setText(info);
                belreNia.firstRow.setShowHint(true);
                String mServiceActivationText = context.getString(R.string.please_wait_until_service_activated_byom);
                belreNia.firstRow.setFooterText(mServiceActivationText);
                break;
            // Own-modem order that was cancelled: same status text as the active case, with the
            // hint hidden and no footer set.
            case "MODEM_ACTIVATION_BYOM_CANCELLED":
                belreNia.firstRow.setShowDivider(false);
                String cancelDetail = context.getString(R.string.you_have_opted_for_your_modem);
                belreNia.firstRow.setStatusText(cancelDetail);
                belreNia.firstRow.setShowHint(false);
                break;
            // Delivered modem on a cancelled order: divider, cancelled-delivery text, and the
            // secondary button shown without new text.
            case "MODEM_ARRIVAL_ORDER_CANCELLED":
                belreNia.firstRow.setShowDivider(true);
                String cancelledText = context.getString(R.string.modem_delivery_cancelled);
                belreNia.firstRow.secondaryButton.setVisibility(View.VISIBLE);
                belreNia.firstRow.setShowHint(false);
                belreNia.firstRow.setStatusText(cancelledText);
                break;
            // The status is the arriving-by resource string with modemDeliveryDate appended as is,
            // with no separator added here, followed by the modem description footer.
            case "MODEM_ARRIVAL_WITH_DATE":
                belreNia.firstRow.setShowDivider(true);
                String Date = context.getString(R.string.arriving_on_or_before) + home.modemDeliveryDate;
                belreNia.firstRow.setStatusText(Date);
                belreNia.firstRow.setShowHint(true);
                String mFooterText = context.getString(R.string.modem_description);
                belreNia.firstRow.setFooterText(mFooterText);
                break;
            // Delivery without a known date shows "--" and hides the hint.
            case "MODEM_ARRIVAL_WITHOUT_DATE":
                belreNia.firstRow.setShowDivider(true);
                String mStatusText = "--";
                belreNia.firstRow.setStatusText(mStatusText);
                belreNia.firstRow.setShowHint(false);
                break;
            default:
                break;
        }

        belreNia.fourthRow.footerView.setContentDescription("TrackingNoTitle");
        belreNia.fourthRow.titleView.setContentDescription("TrackingNoSubTitle");
        // The tracking row is hidden for hasBYOM, yet the switch below still runs and sets its
        // content.
        belreNia.fourthRow.getRoot().setVisibility(home.hasBYOM ? View.GONE : View.VISIBLE);
        // Same null rule as the modem switch: a null trackingNumberStatus throws, and an unlisted
        // code leaves the row untouched.
        switch (home.trackingNumberStatus) {
            // Pending shows the literal "Pending" with both primary and secondary parts and the
            // title " Track shipment", which keeps its leading space.
            case "TRACKING_NUMBER_PENDING":
                String statusText = "Pending";
                belreNia.fourthRow.setStatusText(statusText);
                belreNia.fourthRow.setShowPrimary(true);
                belreNia.fourthRow.setShowSecondary(true);
                String mTitle = " Track shipment";
                belreNia.fourthRow.setTitleText(mTitle);
                break;
            // An available number shows trackingNumberText, which is "--" when the number is
            // empty, and the same track-shipment title.
            case "TRACKING_NUMBER_AVAILABLE":
                belreNia.fourthRow.setStatusText(trackingNumberText);
                belreNia.fourthRow.setShowSecondary(true);
                String title = " Track shipment";
                belreNia.fourthRow.setTitleText(title);
                break;
            // A cancelled order shows "--" and hides the secondary part, so the track-shipment
            // link is not offered.
            case "TRACKING_CANCELLED_ORDER":
                String trackShipmentText = "--";
                belreNia.fourthRow.setStatusText(trackShipmentText);
                belreNia.fourthRow.setShowSecondary(false);
                break;
            default:
                break;
        }

        // The three row buttons pass through the helpers below, which ignore the view argument and
        // forward the item to the listener.
        belreNia.fourthRow.primaryButton.setOnClickListener(v -> trackShipmentClicked(home, v));
        belreNia.secondRow.primaryButton.setOnClickListener(v -> serviceActivationClicked(home, v));
        belreNia.firstRow.secondaryButton.setOnClickListener(v -> modemDeliveryClicked(home, v));
    }

    /**
     * Forwards a tracking click to the listener when one is set.
     */
    private void trackShipmentClicked(BeltaRoHome home, View view) {
        if (null != listener) {
            listener.onTrackShipmentClick(home);
        }
    }

    /**
     * Forwards a service-activation click to the listener when one is set.
     */
    private void serviceActivationClicked(BeltaRoHome home, View view) {
        if (null != listener) {
            listener.onServiceActivationClick(home);
        }
    }

    /**
     * Forwards a modem-delivery click to the listener when one is set.
     */
    private void modemDeliveryClicked(BeltaRoHome home, View view) {
        if (null != listener) {
            listener.onModemDeliveryClick(home);
        }
    }

    /**
     * Fills the technician card: the left item is the appointment and the right item the arrival
     * window. A cancelled order returns early; otherwise it builds the arrival text and then sets
     * visibility and clicks from techInstallIdentifiers.
     */
    private void bindTechInstall(TechInstallScheduleItemBinding techInstall, final BeltaRoHome home) {
        Context context = techInstall.getRoot().getContext();
        techInstall.leftItem.footerView.setContentDescription("AppointmentTitle");
        techInstall.leftItem.titleView.setContentDescription("AppointmentSubTitle");
        techInstall.rightItem.footerView.setContentDescription("TechArriveWindowTitle");
        techInstall.rightItem.titleView.setContentDescription("TechArriveWindowSubTitle");
        techInstall.rightItem.subtitleView.setContentDescription("TechArriveWindowSubTitleVariant");
        techInstall.rightItem.detailView.setContentDescription("TechArriveWindowSubTitleVariantOne");

        String appointmentDate = TextUtils.isEmpty(home.appointmentDate) ? "--" : home.appointmentDate;

        // The early return skips the arrival-window text and the identifier switch: the left item
        // shows bold red cancelled text with its button hidden, and the right item shows "--" with
        // hint and footer off.
        if (home.isOrderStatusCancelled) {
            MaterialTextView titleView = techInstall.leftItem.titleView;
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            techInstall.leftItem.titleView.setTextColor(context.getColor(R.color.cl_red));
            techInstall.leftItem.setStatusText(context.getString(R.string.early_life_tech_install_appointment_cancel));
            techInstall.leftItem.primaryButton.setVisibility(View.GONE);
            techInstall.rightItem.setStatusText("--");
            techInstall.rightItem.setShowHint(false);
            techInstall.rightItem.setShowFooter(false);
            return;
        }

        techInstall.leftItem.setStatusText(appointmentDate);
        // A null status is treated as "" so it never counts as completed; "COMPLETED" matches in
        // any letter case and later hides the reschedule parts.
        boolean isFullyEvidencedOrder = (home.orderStatus == null ? "" : home.orderStatus).equalsIgnoreCase("COMPLETED");
        String timezone = "";

        // timeZone must be non-null because isEmpty is called on it; a zone of "CT" becomes " CT."
        // and is appended after the times.
        if (!home.timeZone.isEmpty()) {
            timezone = " " + home.timeZone + ".";
        }

        // Windows arrival section in Early-life home screen
        String windowsMile = "";
        // Builds the arrival text from a status-code string, which must be non-null. With start
        // "8:00", finish "12:00" and zone "CT", the start-and-finish case gives the between-string
        // followed by "8:00 - 12:00 CT."; an unlisted code leaves the text empty.
        switch (home.technicianArrivalWindow) {
            case "TECH_ARRIVAL_WITH_START_TIME":
                windowsMile = context.getString(R.string.technician_arrive_by)
                        + home.estimatedStartTime + timezone;
                break;
            case "TECH_ARRIVAL_WITH_FINISH_TIME":
                windowsMile = context.getString(R.string.technician_arrive_by)
                        + home.estimatedFinishTime
                        + timezone;
                break;
            case "TECH_ARRIVAL_WITHOUT_TIME":
                windowsMile = context.getString(R.string.technician_scheduled_to_arrive);
                break;
            case "TECH_ARRIVAL_WITH_START_FINISH_TIMES":
                windowsMile = context.getString(R.string.technician_arrive_between) +
                        home.estimatedStartTime + " - " +
                        home.estimatedFinishTime +
                        timezone;
                break;
            default:
                break;
        }
        // The hint is set true and then false three lines later, so the defaults going into the
        // switch are: hint, footer and left secondary all hidden, and each case turns back on what
        // it needs.
        techInstall.rightItem.setShowHint(true);
        techInstall.rightItem.setStatusText(windowsMile);
        techInstall.leftItem.setShowSecondary(false);
        techInstall.rightItem.setShowHint(false);
        techInstall.rightItem.setShowFooter(false);

        // Identifiers with no case here keep those defaults and get no click handlers.
        switch (home.techInstallIdentifiers) {
            // Identifier 1 offers rescheduling unless the order is completed; the button title
            // depends on isC2e, and the footer asks the user to check back on the appointment day.
            case 1:
                techInstall.leftItem.setShowSecondary(!isFullyEvidencedOrder);
                techInstall.rightItem.setShowHint(true);
                techInstall.rightItem.setShowFooter(true);
                techInstall.leftItem.setTitleText(home.isC2e ? context.getString(R.string.reschedule_appoint)
                        : context.getString(R.string.chat_to_reschedule));
                techInstall.leftItem.primaryButton.setOnClickListener(v -> rescheduleChatClicked(home, v));
                techInstall.rightItem.setFooterText(context.getString(R.string.str_checkback_on_the_day_appointment));
                break;
            // Identifiers 2, 4 and 6 share this path. The hint shows when at least one estimated
            // time is non-empty, and both times must be non-null because isEmpty is called on
            // each.
            case 2:
            case 4:
            case 6: {
                techInstall.leftItem.setShowSecondary(false);
                boolean hasEstimatedTime = !(home.estimatedStartTime.isEmpty() && home.estimatedFinishTime.isEmpty());
                techInstall.rightItem.setShowHint(hasEstimatedTime);

                if (hasEstimatedTime) {
                    techInstall.rightItem.setFooterText(context.getString(R.string.str_this_window_subjected_change));
                }
                techInstall.rightItem.setShowFooter(true);

                // Only identifiers 4 and 6 show the appointment details button
                boolean isChatToReschedule = home.techInstallIdentifiers == 6 ||
                        home.techInstallIdentifiers == 4;

                // Identifier 6 hides the root layout; 2 and 4 show it unless the order is
                // completed, and tapping its date text asks for a reschedule window.
                if (home.techInstallIdentifiers == 6) {
                    techInstall.rootLayout.setVisibility(View.GONE);
                } else {
                    techInstall.rootLayout.setVisibility(isFullyEvidencedOrder ? View.GONE : View.VISIBLE);
                    techInstall.dateText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRescheduleWindowClick(home);
                            }
                        }
                    });
                }

                // Only 4 and 6 show the details button here; for 2 its visibility is not changed.
                if (isChatToReschedule) {
                    techInstall.actionButton.setVisibility(View.VISIBLE);
                    techInstall.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onAppointmentDetailsClick(home);
                            }
                        }
                    });
                }
                break;
            }
            // Identifier 3 always offers appointment details with the change-notice footer and
            // offers no reschedule.
            case 3:
                techInstall.leftItem.setShowSecondary(false);
                techInstall.rightItem.setShowHint(true);
                techInstall.rightItem.setShowFooter(true);
                techInstall.rightItem.setFooterText(context.getString(R.string.str_this_window_subjected_change));
                techInstall.actionButton.setVisibility(View.VISIBLE);
                techInstall.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAppointmentDetailsClick(home);
                        }
                    }
                });
                break;
            // Identifier 5 is like 1, but with the change-notice footer and a details button; its
            // reschedule click goes through rescheduleAppointmentClicked.
            case 5:
                techInstall.leftItem.setShowSecondary(!isFullyEvidencedOrder);
                techInstall.rightItem.setShowHint(true);
                techInstall.rightItem.setShowFooter(true);
                techInstall.rightItem.setFooterText(context.getString(R.string.str_this_window_subjected_change));
                techInstall.leftItem.setTitleText(home.isC2e ? context.getString(R.string.reschedule_appoint)
                        : context.getString(R.string.chat_to_reschedule));
                techInstall.leftItem.primaryButton.setOnClickListener(v -> rescheduleAppointmentClicked(home, v));
                techInstall.actionButton.setVisibility(View.VISIBLE);
                techInstall.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAppointmentDetailsClick(home);
                        }
                    }
                });
                break;
            // Identifier 7 shows the footer without a hint, and shows the reschedule-window layout
            // unless the order is completed.
            case 7:
                techInstall.leftItem.setShowSecondary(false);
                techInstall.rightItem.setShowHint(false);
                techInstall.rightItem.setShowFooter(true);
                techInstall.rootLayout.setVisibility(isFullyEvidencedOrder ? View.GONE : View.VISIBLE);
                techInstall.dateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onRescheduleWindowClick(home);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Used by identifier 5; it reaches the same callback as rescheduleChatClicked.
     */
    private void rescheduleAppointmentClicked(BeltaRoHome home, View view) {
        if (null != listener) {
            listener.onRescheduleClick(home);
        }
    }

    /**
     * Used by identifier 1; it also calls onRescheduleClick.
     */
    private void rescheduleChatClicked(BeltaRoHome home, View view) {
        if (null != listener) {
            listener.onRescheduleClick(home);
        }
    }

    /**
     * Inflates the binding for a layout id without attaching it to the parent. These three ids are
     * exactly the values getItemViewType returns, so both switches must change together; any other
     * id throws.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup parent, int layoutType) {
        switch (layoutType) {
            case R.layout.item_el_orderoverview:
                return OrderOverviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            case R.layout.item_el_schedule_belrenia:
                return ItemElScheduleBelreniaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            case R.layout.item_el_schedule_techinstall:
                return TechInstallScheduleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            default:
                throw new IllegalStateException("Unexpected value: " + layoutType);
        }
    }

    /**
     * The first parameter holds the bound item despite its name. Each generated binding is one
     * class, so at most one of the three branches runs; position is not used.
     */
    @Override
    public void onBindViewHolder(BeltaRoHome viewHolder, androidx.viewbinding.ViewBinding view, int position) {
        if (view instanceof OrderOverviewItemBinding) {
            bindOrderOverview((OrderOverviewItemBinding) view, viewHolder);
        }
        if (view instanceof ItemElScheduleBelreniaBinding) {
            bindBelreNia((ItemElScheduleBelreniaBinding) view, viewHolder);
        }
        if (view instanceof TechInstallScheduleItemBinding) {
            bindTechInstall((TechInstallScheduleItemBinding) view, viewHolder);
        }
    }

    /**
     * Maps the item's view-type constant to a layout resource id, which also serves as the view
     * type itself; any other constant throws.
     */
    @Override
    public int getItemViewType(int position) {
        BeltaRoHome home = getItem(position);
        switch (home.getmViewType()) {
            case ITEM_ONE:
                return R.layout.item_el_orderoverview;
            case ITEM_TWO:
                return R.layout.item_el_schedule_belrenia;
            case ITEM_THREE:
                return R.layout.item_el_schedule_techinstall;
            default:
                throw new IllegalStateException("Unexpected value: " + home.getmViewType());
        }
    }

    /**
     * Callbacks for every clickable part of the three cards; each one gets the item that was bound
     * to the clicked view.
     */
    public interface BeltaRoHomeListener {
        void onRescheduleClick(BeltaRoHome home);

        void onTrackShipmentClick(BeltaRoHome home);

        void onModemDeliveryClick(BeltaRoHome home);

        void onAppointmentDetailsClick(BeltaRoHome home);

        void onOrderDetailsClick(BeltaRoHome home);

        void onServiceActivationClick(BeltaRoHome home);

        void onRescheduleWindowClick(BeltaRoHome home);

        void onCancelOrderClick(BeltaRoHome home);
    }
}
