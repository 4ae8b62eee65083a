/*
 * Shows one current internet plan card in a list. setPlan wraps a single plan in a one-item list
 * and submits it. The base list adapter then asks createBinding for the plan layout and calls
 * onBindViewHolder, which fills the card through bindPlanItem. The row background follows the
 * alternation index that callers set with setAlternationIndex; a change shows only on the next
 * bind. Taps on the card's two buttons go to the InternetPlanListener given at construction.
 */
package app.ui.adapters;

import app.databinding.LayoutMyservicesCurrentplanBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.CurrentInternetPlan;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

/**
 * Adapter to display Current Internet Plan
 */

public class CurrentInternetPlanAdapter extends BaseListAdapter2<CurrentInternetPlan> {

    private final InternetPlanListener listener;
    /**
     * Parity picks the row color: an even value uses the secondary background attribute and an odd
     * value the plain background, so 0 or 2 give secondary and 3 gives plain.
     */
    private int alternationIndex;

    public CurrentInternetPlanAdapter(InternetPlanListener listener) {
        // The diff callback lets the base adapter compare a newly submitted plan with the one
        // already shown.
        super(CurrentInternetPlan.DIFF_CALLBACK);
        this.listener = listener;
    }

    private void bindPlanItem(LayoutMyservicesCurrentplanBinding binding, CurrentInternetPlan item) {
        // Background
        int backgroundColor = alternationIndex % 2 == 0
                ? AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), R.attr.secondaryBackground)
                : AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background);
        binding.cardView.setBackgroundColor(backgroundColor);

        // Plan data
        binding.subtitleText.setText(item.internetSpeed);

        // speedQuailify must not be null. The detail view is hidden when there is no detail, so
        // recycled views do not show stale detail.
        if (!item.speedQuailify.isEmpty()) {
            binding.detailText.setVisibility(View.VISIBLE);
            binding.detailText.setText(item.speedQuailify);
        } else {
            binding.detailText.setVisibility(View.GONE);
        }

        // Footer text (upgrade available)
        if (item.upGradeAvailable) {
            binding.footerText.setVisibility(View.VISIBLE);
            // The footer wording depends on the account kind: a C2E account shows the faster-speed
            // text, and any other account shows the upgrade text.
            binding.footerText.setText(item.isC2eAccount ?
                    R.string.faster_speed_available :
                    R.string.upgrade_available);
        } else {
            binding.footerText.setVisibility(View.GONE);
        }

        // Action button
        binding.actionButton.setText(item.buttonText);

        // Click listeners
        binding.actionButton.setOnClickListener(v -> onPlanButtonClick(item, v));
        // Each bind replaces both click listeners, so a recycled card forwards the plan it now
        // shows rather than an earlier one.
        binding.planButton.setOnClickListener(v -> onPlanDetailsClick(item, v));
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return LayoutMyservicesCurrentplanBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(CurrentInternetPlan item, ViewBinding binding, int position) {
        // Other binding kinds are ignored; createBinding only produces the plan layout binding.
        if (binding instanceof LayoutMyservicesCurrentplanBinding) {
            bindPlanItem((LayoutMyservicesCurrentplanBinding) binding, item);
        }
    }

    /**
     * Set the alternation index for row coloring
     */
    public void setAlternationIndex(int index) {
        this.alternationIndex = index;
    }

    /**
     * Set the plan. Replaces the list with a single item
     */
    public void setPlan(CurrentInternetPlan plan) {
        // A null plan leaves the current list as it is instead of clearing it.
        if (plan == null) return;
        List<CurrentInternetPlan> items = new ArrayList<>();
        items.add(plan);
        submitList(items);
    }

    // Click handlers
    private void onPlanButtonClick(CurrentInternetPlan plan, View view) {
        listener.onPlanButtonClick(plan);
    }

    private void onPlanDetailsClick(CurrentInternetPlan plan, View view) {
        listener.onPlanDetailsClick(plan);
    }

    /**
     * Listener interface for Internet Plan adapter clicks
     */
    public interface InternetPlanListener {
        void onPlanDetailsClick(CurrentInternetPlan plan);
        void onPlanButtonClick(CurrentInternetPlan plan);
    }
}
