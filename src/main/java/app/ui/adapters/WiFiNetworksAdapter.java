/*
 * Displays the WiFi networks section as a mixed list of header, network, failure, third-party
 * header and SmartNid rows. setWifiNetworks submits the wrapper's network list. getItemViewType
 * maps each item's view type to a layout id, createBinding inflates that layout by id, and
 * onBindViewHolder dispatches on the generated binding class to one of five bind methods. All rows
 * take their background from resolveRowColor, which stores the first resolved color in a field
 * shared across the adapter. Clicks go through private handlers that do nothing when the
 * WiFiNetworksListener is null.
 */
package app.ui.adapters;

import app.databinding.ItemCardBinding;
import app.databinding.CellByomBinding;
import app.databinding.ServiceCardBinding;
import app.databinding.CardImageBinding;
import app.databinding.CellWifiNetworksFailureBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;

import java.util.List;

import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

/**
 * Adapter to display list of WiFi networks
 */

public class WiFiNetworksAdapter extends BaseListAdapter2<NetworkInfo> {

    private final WiFiNetworksListener listener;
    /**
     * Set by the caller before binding; it affects the color only while resolveRowColor has
     * nothing stored.
     */
    private int alternationIndex;
    /**
     * TRANSPARENT marks that no color has been resolved yet; resolveRowColor fills this in on
     * first use.
     */
    private int cachedBackgroundColor = Color.TRANSPARENT;

    public WiFiNetworksAdapter(WiFiNetworksListener listener) {
        // The diff callback lets the base adapter compare items when a new list is submitted.
        super(NetworkInfo.DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Fills the third-party header row entirely from resources; no item data is read.
     */
    private void bindWifiHeader(CellByomBinding binding) {

        Context context = binding.getRoot().getContext();

        /* ---------- alternating background ---------- */
        int backgroundColor = resolveRowColor(context, alternationIndex);
        binding.layoutRoot.setBackgroundColor(backgroundColor);

        /* ---------- header section ---------- */
        String title = context.getString(R.string.wifi_networks);
        binding.itemBinding.setTitle(title);
        binding.itemBinding.textViewLabel.setContentDescription(
                context.getString(R.string.contDescWiFiNetworksSectionTitle)
        );

        binding.itemBinding.setIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_wifi_black)
        );

        binding.imageViewIcon.setContentDescription(
                context.getString(R.string.wifi_networks)
        );
        // Sets the icon image directly as well as through the included item binding above.
        binding.imageViewIcon.setImageResource(R.drawable.ic_wifi_black);

        binding.textViewLabel.setText(R.string.txt_details_unavailable);
        binding.textViewLabel.setContentDescription(
                context.getString(R.string.contDescWiFiNetworksDescription)
        );

        /* ---------- buttons ---------- */
        binding.buttonPrimary.setVisibility(View.VISIBLE);
        // Only the primary button shows; GONE removes the secondary button from the layout.
        binding.buttonSecondary.setVisibility(View.GONE);

        binding.buttonPrimary.setContentDescription(
                context.getString(R.string.contDescWiFiNetworksLearnMore)
        );

        // The header button reports through onWifiHeaderClick, which calls the listener's
        // onAddNetworkClick.
        binding.buttonPrimary.setOnClickListener(this::onWifiHeaderClick);
    }


    /**
     * Failure row: only the background and the action button are bound, and a tap on the button
     * calls onLearnMoreClick.
     */
    private void bindLearnMoreCard(CellWifiNetworksFailureBinding binding) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = resolveRowColor(context, alternationIndex);
        binding.rootLayout.setBackgroundColor(backgroundColor);

        // Click listener
        binding.actionButton.setOnClickListener(this::onLearnMoreClick);
    }

    /**
     * Icon-header row: the only item field read is whether networks exist.
     */
    private void bindHeaderItem(ServiceCardBinding binding, NetworkInfo item) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = resolveRowColor(context, alternationIndex);
        binding.root.setBackgroundColor(backgroundColor);

        // Set header data
        String title = context.getString(R.string.wifi_networks);
        // The icon and the subtitle depend on whether networks exist; with none, no subtitle is
        // set on this bind.
        binding.setShowIcon(item.isHasWiFiNetworks());
        if (item.isHasWiFiNetworks()) {
            binding.setSubtitle(context.getString(R.string.wifi_networks_subtext));
        }
        binding.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_wifi_black));
        binding.setDescription(title);
    }

    /**
     * Network row: shows the network name and an optional band, and forwards taps on the content
     * area with this item.
     */
    private void bindNetworkItem(CardImageBinding binding, NetworkInfo item) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = resolveRowColor(context, alternationIndex);
        binding.root.setBackgroundColor(backgroundColor);

        // Network name
        String networkName = item.getNetworkName();
        binding.subtitleText.setText(networkName);

        // Frequency band
        String frequencyStr = item.getFrequencyBand();
        // The band must not be null. A band such as 5GHz is shown wrapped as (5GHz).
        if (!frequencyStr.isEmpty()) {
            frequencyStr = "(" + frequencyStr + ")";
            binding.titleText.setText(frequencyStr);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            // An empty band hides the title; a later bind with a band shows it again.
            binding.titleText.setVisibility(View.INVISIBLE);
        }

        // Click listener
        binding.content.setOnClickListener(v -> onNetworkClick(item, v));
    }

    /**
     * Bind the SmartNid WiFi item
     *
     * If smartNidIdentifier == 1:
     * - Hide primaryButton, show secondaryButton
     * - Show badge only when a SmartNid SSID is present
     * - Show the SSID, or "details unavailable" when it is empty
     *
     * Otherwise:
     * - Show primaryButton with the non-provider WiFi text
     * - Hide secondaryButton
     * - Hide badge
     */
    private void bindSmartNidItem(ItemCardBinding binding, NetworkInfo item) {

        Context context = binding.getRoot().getContext();

        /* ---------- row background ---------- */
        binding.containerLayout.setBackgroundColor(
                resolveRowColor(context, alternationIndex)
        );


        /* ---------- header content ---------- */
        binding.cardItem.setIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_wifi_black
                )
        );
        binding.cardItem.setTitle(context.getString(R.string.wifi_networks));
        binding.cardItem.textViewLabel.setContentDescription(
                context.getString(R.string.contDescWiFiNetworksSectionTitle)
        );

        binding.iconView.setContentDescription(
                context.getString(R.string.wifi_networks)
        );

        /* ---------- behavior branching ---------- */
        if (item.smartNidIdentifier == 1) {
            /*
             * SmartNid case:
             * - Hide primary button
             * - Show secondary button
             * - Show badge and make the item clickable only when an SSID is present
             */
            binding.primaryButton.setVisibility(View.GONE);
            // SmartNid branch: the secondary button is the info action, reported through
            // onSmartNidInfoClick.
            binding.secondaryButton.setVisibility(View.VISIBLE);

            // smartNidSsid must not be null, since isEmpty is called on it.
            boolean hasSsid = !item.smartNidSsid.isEmpty();

            binding.tagView.setVisibility(hasSsid ? View.VISIBLE : View.GONE);
            binding.labelView.setText(
                    hasSsid ? item.smartNidSsid
                            : context.getString(R.string.txt_details_unavailable)
            );

            if (hasSsid) {
                // The row itself gets a click listener only when an SSID is shown; the secondary
                // button below is wired either way.
                binding.itemLayout.setOnClickListener(this::onSmartNidClick);
            }

            binding.secondaryButton.setOnClickListener(this::onSmartNidInfoClick);

        } else {
            /*
             * Other case:
             * - Show non-provider WiFi text
             * - Show primary button
             * - Hide secondary button
             * - Hide badge
             */
            binding.primaryButton.setVisibility(View.VISIBLE);
            // The badge is hidden here so that a recycled SmartNid row does not keep it.
            binding.tagView.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);

            binding.labelView.setText(R.string.str_non_ctl_wifi);

            // In this branch, taps reach the listener only as onThirdPartyWifiClick.
            binding.primaryButton.setOnClickListener(this::onThirdPartyWifiClick);
        }

    }

    // The first resolved color is cached and reused for every later row
    private int resolveRowColor(Context context, int index) {
        // A lookup that itself yields TRANSPARENT looks the same as the unset state, so it is
        // repeated on the next call instead of being kept.
        if (cachedBackgroundColor != Color.TRANSPARENT) return cachedBackgroundColor;

        cachedBackgroundColor = AppUtils.getThemeAttributeValue(
                context,
                index % 2 == 0
                        ? R.attr.secondaryBackground
                        : com.galnodex.ctl_droid_wrap.R.attr.background
        );

        return cachedBackgroundColor;
    }


    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType carries the layout resource id from getItemViewType, so no further mapping is
        // needed to pick the layout.
        return DataBindingUtil.inflate(
                inflater,
                viewType,
                parent,
                false
        );
    }

    @Override
    public void onBindViewHolder(NetworkInfo item, ViewBinding binding, int position) {
        // Dispatch is by generated binding class; a binding of any other class is left as it is.
        if (binding instanceof ServiceCardBinding) {
            bindHeaderItem((ServiceCardBinding) binding, item);
        } else if (binding instanceof CardImageBinding) {
            bindNetworkItem((CardImageBinding) binding, item);
        } else if (binding instanceof CellWifiNetworksFailureBinding) {
            bindLearnMoreCard((CellWifiNetworksFailureBinding) binding);
        } else if(binding instanceof CellByomBinding) {
            bindWifiHeader((CellByomBinding)binding);
        } else if(binding instanceof ItemCardBinding) {
            bindSmartNidItem((ItemCardBinding)binding, item);
        }
    }

    /**
     * Set the alternation index for row coloring
     */
    public void setAlternationIndex(int index) {
        this.alternationIndex = index;
    }

    @Override
    public int getItemViewType(int position) {
        NetworkInfo item = getItem(position);
        // HEADER, ITEM, FAILURE, ITEM_INDIVIDUAL and ITEM_ONE each map to one layout. Any other
        // view type throws, so every submitted NetworkInfo must carry one of these five.
        switch (item.getmViewType()) {
            case HEADER:
                return R.layout.cell_icon_header_variant;
            case ITEM:
                return R.layout.cell_internet_wifi_networks;
            case FAILURE:
                return R.layout.cell_wifi_networks_failure;
            case ITEM_INDIVIDUAL:
                return R.layout.cell_byom;
            case ITEM_ONE:
                return R.layout.cell_smartnid_wifi_networks;
            default:
                throw new IllegalStateException("Unexpected value: " + item.getmViewType());
        }
    }

    // Set WiFi networks data
    public void setWifiNetworks(WiFiNetworksUiDataWrapper data) {
        // A null wrapper or a null list keeps the current rows; an empty list is still submitted.
        if (data == null) return;

        List<NetworkInfo> networks = data.mWiFiNetworksList;
        if (networks == null) return;



        // The wrapper's list is passed as it is, not copied.
        submitList(networks);
    }

    // Click handlers
    private void onWifiHeaderClick(View view) {
        // A null listener turns every tap into a no-op.
        if (listener != null) {
            listener.onAddNetworkClick();
        }
    }

    private void onLearnMoreClick(View view) {
        if (listener != null) {
            listener.onLearnMoreClick();
        }
    }

    private void onNetworkClick(NetworkInfo item, View view) {
        if (listener != null) {
            listener.onNetworkItemClick(item);
        }
    }

    /**
     * Click listener for SmartNid item
     */
    private void onSmartNidClick(View view) {
        // Reports only that the SmartNid row was tapped; no item is passed.
        if (listener != null) {
            listener.onSmartNidClick();
        }
    }

    /**
     * Click listener for the SmartNid secondary button
     */
    private void onSmartNidInfoClick(View view) {
        if (listener != null) {
            listener.onSmartNidInfoClick();
        }
    }

    /**
     * Click listener for the non-provider WiFi item
     */
    private void onThirdPartyWifiClick(View view) {
        if (listener != null) {
            listener.onThirdPartyWifiClick();
        }
    }

    /**
     * Listener interface for WiFi Networks adapter clicks
     */
    public interface WiFiNetworksListener {
        void onAddNetworkClick();
        void onLearnMoreClick();
        void onNetworkItemClick(NetworkInfo item);
        void onSmartNidClick();
        void onSmartNidInfoClick();
        void onThirdPartyWifiClick();
    }
}
