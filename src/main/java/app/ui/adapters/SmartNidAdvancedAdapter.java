/*
 * Shows at most one card, for a single controller object. setController wraps the controller in a
 * one-element list and submits it, and a null controller leaves the current list as it is. Every
 * row uses the same generated binding class. Its root background alternates by rowIndex parity,
 * and a card click calls the callback.
 */
package app.ui.adapters;

import app.databinding.SmartNidAdvancedControllerBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidPlumeAdvancedController;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class SmartNidAdvancedAdapter  extends BaseListAdapter2<SmartNidPlumeAdvancedController> {
    private final ActionCallback callback;
    private int rowIndex;

    public interface ActionCallback {
        void onAction();
    }
    public SmartNidAdvancedAdapter(ActionCallback callback) {
        super(SmartNidPlumeAdvancedController.DIFF_CALLBACK);
        this.callback = callback;
    }

    @Override
    public ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        SmartNidAdvancedControllerBinding binding =
                SmartNidAdvancedControllerBinding.inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    @Override
    public void bind(SmartNidPlumeAdvancedController item, ViewBinding holder, int position) {
        if (holder instanceof SmartNidAdvancedControllerBinding) {
            SmartNidAdvancedControllerBinding binding = (SmartNidAdvancedControllerBinding) holder;
            // bindItem sets only the background and click handling, so no field of the item is
            // read.
            bindItem(binding);
        }
    }

    private void bindItem(SmartNidAdvancedControllerBinding binding) {
        Context context = binding.getRoot().getContext();
        // The color is resolved from the theme on every bind, so a changed rowIndex takes effect
        // on the next bind; even uses secondary background and odd uses the plain background.
        binding.rootLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(context,
                rowIndex % 2 == 0 ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background));
        // The click passes no item data; the callback only learns that the card was tapped.
        binding.card.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View v) {
        // There is no null check here, so a callback must be supplied before a card can be
        // clicked.
        callback.onAction();
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
    public void setController(SmartNidPlumeAdvancedController controller) {
        if (controller == null) {
            return;
        }
        List<SmartNidPlumeAdvancedController> items = new ArrayList<>();
        items.add(controller);
        submitList(items);
    }

}
