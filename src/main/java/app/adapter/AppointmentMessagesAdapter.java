/*
 * Renders the appointment-message list, where each row's view type is a layout resource id. Header
 * rows get a label, a chat icon and a refresh icon; other rows show either a message or an empty
 * state. getItemViewType picks the layout, onCreateBinding inflates it by that id, and
 * onBindViewHolder routes on the generated binding class to bindHeader or bindItem. Both bind
 * paths share one lazily resolved background color and one spinning animation, which
 * onViewRecycled stops. Refresh taps go out through OnRefreshListener.
 */
package app.adapter;

import app.databinding.GuidelineTextBinding;
import app.databinding.ImageGuidelineBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import adapters.BaseListAdapter;
import adapter.BaseViewHolder;
import app.util.AppUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;

import androidx.viewbinding.ViewBinding;

/**
 * Adapter for the Appointment Messages.
 * Handles both the header view and the message item views.
 */
public class AppointmentMessagesAdapter extends BaseListAdapter<AppointmentMessageInteractionDetails> {

    /**
     * One animation object is shared by every header bind. It turns from 360 to 0 degrees around
     * the view's centre, so it spins counter-clockwise at one turn per second and repeats until
     * cleared.
     */
    private RotateAnimation refreshAnimation;
    /**
     * Zero means no color has been resolved yet, so a theme color that resolves to 0 is looked up
     * again on every call.
     */
    private int cachedBackgroundColor = 0;
    /**
     * Parity picks the background attribute: even uses secondaryBackground and odd uses
     * background. It is read only while no color is cached.
     */
    private int colorIndex;
    private final OnRefreshListener listener;

    public AppointmentMessagesAdapter(OnRefreshListener listener) {
        super(AppointmentMessageInteractionDetails.DIFF_CALLBACK);
        this.listener = listener;
        refreshAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f);
        refreshAnimation.setDuration(1000);
        refreshAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public ViewBinding onCreateBinding(final ViewGroup parent,
        final int viewType) {
        // viewType is the layout id returned by getItemViewType, so the layout can be inflated
        // directly without a lookup table.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        /*inflate new view holder binding*/
        return DataBindingUtil.inflate(
            layoutInflater,
            viewType,
            parent,
            false
        );
    }

    @Override
    public void onBindViewHolder(AppointmentMessageInteractionDetails model, ViewBinding binding,
        int position) {
        if (binding instanceof ImageGuidelineBinding) {
            bindHeader(model, (ImageGuidelineBinding) binding);
        } else if (binding instanceof GuidelineTextBinding) {
            bindItem(model, (GuidelineTextBinding) binding);
        }
    }

    private void bindHeader(final AppointmentMessageInteractionDetails interactionDetails,
        final ImageGuidelineBinding binding) {

        final Context context = binding.getRoot().getContext();
        final int backgroundColor = resolveBackgroundColor(context, colorIndex);

        binding.rootLayout.setBackgroundColor(backgroundColor);
        binding.setLabel(context.getString(R.string.appointment_messages));
        binding.setFirstFlag(true);
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_menu_chat_support));
        binding.setSecondFlag(false);

        // While a refresh is pending, the icon spins and is disabled so repeated taps cannot fire
        // onRefresh again. The adapter never flips this flag; it only follows the model on the
        // next bind.
        if (interactionDetails.isRefreshButtonClicked()) {
            binding.iconImage.startAnimation(refreshAnimation);
            binding.iconImage.setEnabled(false);
        } else {
            binding.iconImage.clearAnimation();
            binding.iconImage.setEnabled(true);
        }

        binding.iconImage.setOnClickListener(this::onRefreshClicked);
    }

    private void bindItem(AppointmentMessageInteractionDetails interactionDetails,
        GuidelineTextBinding binding) {

        final Context context = binding.getRoot().getContext();
        final int backgroundColor = resolveBackgroundColor(context, colorIndex);

        binding.rootLayout.setBackgroundColor(backgroundColor);

        // setVisible receives the inverse of isMessagesAvailable, so it is true exactly when there
        // are no messages.
        binding.setVisible(!interactionDetails.isMessagesAvailable());
        // The two dividers exclude each other. With showDivider, the top divider shows and the
        // bottom one is GONE. Without it, the top one is INVISIBLE, which keeps its space, and the
        // bottom one shows.
        binding.divider
            .setVisibility(interactionDetails.isShowDivider() ? View.VISIBLE : View.INVISIBLE);
        binding.bottomDivider
            .setVisibility(interactionDetails.isShowDivider() ? View.GONE : View.VISIBLE);

        if (interactionDetails.isMessagesAvailable()) {
            // A missing, empty or already company-named sender shows the company string. Any other
            // sender, for example "T1", becomes "T1 - Your Technician".
            binding.setInfo(
                ((interactionDetails.getFrom() == null) || interactionDetails.getFrom().isEmpty()
                    || interactionDetails.getFrom()
                    .contains(context.getString(R.string.galnodex))) ?
                    context.getString(R.string.galnodex)
                    : interactionDetails.getFrom() + " - Your Technician");

            binding.setTitle(interactionDetails.getMessage());

            // Date and time both present give "<date> at <time>"; only one present gives that one
            // alone; neither gives an empty string. Both getters must return non-null strings,
            // since isEmpty is called on each.
            binding.setSubtitle(
                !interactionDetails.getMessageDate().isEmpty() && !interactionDetails
                    .getMessageTime().isEmpty()
                    ? interactionDetails.getMessageDate() + " at " + interactionDetails
                    .getMessageTime()
                    : (!interactionDetails.getMessageDate().isEmpty() && interactionDetails
                        .getMessageTime().isEmpty())
                        ? interactionDetails.getMessageDate()
                        : (!interactionDetails.getMessageTime().isEmpty() && interactionDetails
                            .getMessageDate().isEmpty())
                            ? interactionDetails.getMessageTime() : "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        final AppointmentMessageInteractionDetails interactionDetails = getItem(position);
        // EMPTY and ITEM share one layout, so bindItem alone decides what they show. Any enum
        // value not listed here makes the list throw.
        switch (interactionDetails.getmViewType()) {
            case EMPTY:
            case ITEM:
                return R.layout.cell_appointment_messages;
            case HEADER:
                return R.layout.cell_header_early_life;
            default:
                throw new IllegalStateException(
                    "Unexpected value: " + interactionDetails.getmViewType());
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder<AppointmentMessageInteractionDetails> holder) {

        // Check it for the current model is header
        if (holder.getBinding() instanceof ImageGuidelineBinding) {
            // Clearing here matters because refreshAnimation repeats forever; without it, a reused
            // header view would keep spinning.
            ImageGuidelineBinding imageGuidelineBinding = (ImageGuidelineBinding) holder
                .getBinding();
            // Stop Animation
            imageGuidelineBinding.iconImage.clearAnimation();
        }
        super.onViewRecycled(holder);
    }


    /**
     * This has no effect once a color is cached, because resolveBackgroundColor then returns the
     * stored value without reading the index.
     */
    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    // The color is resolved once and then reused for every row
    private int resolveBackgroundColor(Context context, int index) {
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }
        // Example: index 4 selects secondaryBackground and index 3 selects background.
        int attrId =
            (index % 2 == 0) ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(context, attrId);
        return cachedBackgroundColor;
    }

    private void onRefreshClicked(View view) {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public interface OnRefreshListener {

        void onRefresh();
    }

}
