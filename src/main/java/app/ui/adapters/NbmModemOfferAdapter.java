/*
 * Shows one NBM modem offer card. setOffer wraps a single offer in a list and submits it.
 * getItemViewType maps the item to the offer layout, createBinding inflates that layout by id, and
 * onBindViewHolder fills it through bindNbmOfferItem. Both card buttons forward the offer to an
 * optional NbmModemOfferListener. The row color comes from the alternation index set by the
 * caller.
 */
package app.ui.adapters;

import app.databinding.CardActionBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;

import app.ui.ListItemType;

import java.util.ArrayList;

import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

/**
 * Adapter to display list of NBM Modem Offers
 */

public class NbmModemOfferAdapter extends BaseListAdapter2<NbmModemOfferInfo> {

    private NbmModemOfferListener listener;
    /**
     * Even values select the secondary background attribute and odd values the plain background.
     */
    private int alternationIndex;

    public NbmModemOfferAdapter(NbmModemOfferListener listener) {
        super(NbmModemOfferInfo.DIFF_CALLBACK);
        this.listener = listener;
    }

    private void bindNbmOfferItem(CardActionBinding binding, NbmModemOfferInfo item) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = alternationIndex % 2 == 0
                ? AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground)
                : AppUtils.getThemeAttributeValue(context, com.galnodex.ctl_droid_wrap.R.attr.background);
        binding.contentLayout.setBackgroundColor(backgroundColor);

        // Offer message
        String message = item.getNbmModemEligibleMessage().isEmpty() ?
                context.getString(R.string.str_nbm_message) :
                item.getNbmModemEligibleMessage();
        // The eligibility message must not be null; when it is empty, the card falls back to the
        // default NBM message string.
        binding.titleText.setText(message);

        // Click listeners
        binding.secondaryButton.setOnClickListener(v -> onOfferButtonClick(item, v));
        // The secondary button reports an offer action and the primary button a request for offer
        // details.
        binding.primaryButton.setOnClickListener(v -> onOfferDetailsClick(item, v));
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id from getItemViewType, which DataBindingUtil inflates
        // directly.
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void onBindViewHolder(NbmModemOfferInfo item, ViewBinding binding, int position) {
        if (binding instanceof CardActionBinding) {
            bindNbmOfferItem((CardActionBinding) binding, item);
        }
    }

    /**
     * Set the alternation index for row coloring
     */
    public void setAlternationIndex(int index) {
        this.alternationIndex = index;
    }

    /**
     * Set the offer. Replaces the list with single item
     */
    public void setOffer(NbmModemOfferInfo offer) {
        // A null offer leaves the current list unchanged.
        if (offer == null) return;
        ArrayList<NbmModemOfferInfo> list = new ArrayList<>();
        list.add(offer);
        submitList(list);
    }

    @Override
    public int getItemViewType(int position) {
        NbmModemOfferInfo item = getItem(position);
        // Only ITEM rows are supported; any other view type throws, so every submitted offer must
        // be marked ITEM.
        if (item.viewType != ListItemType.ITEM) {
            throw new IllegalStateException("Unexpected value");
        }
        return R.layout.cell_nba_modem;
    }
        // Click handlers
    private void onOfferButtonClick(NbmModemOfferInfo item, View view) {
        // The listener may be null, in which case the tap is ignored.
        if (listener != null) {
            listener.onOfferButtonClick(item);
        }
    }

    private void onOfferDetailsClick(NbmModemOfferInfo item, View view) {
        if (listener != null) {
            listener.onOfferDetailsClick(item);
        }
    }

    /**
     * Listener interface for NBM Modem Offer adapter clicks
     */
    public interface NbmModemOfferListener {
        void onOfferButtonClick(NbmModemOfferInfo item);
        void onOfferDetailsClick(NbmModemOfferInfo item);
    }
}
