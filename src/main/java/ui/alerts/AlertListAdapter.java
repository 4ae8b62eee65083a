/*
 * Binds alert entries into a data-bound row with an image and two texts. createBinding inflates
 * the layout id returned as the view type, bind fills the row, and a tap passes the entry's alert
 * data and position to the listener. An entry flagged as an empty list shows a no-alerts message
 * with the image hidden and no click handler.
 */
package ui.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import app.alerts.AlertsListDataModel;
import app.banner.BannerItem;
import adapters.BaseListAdapter;
import app.databinding.ImageTwoTextBinding;
import app.ui.ListItemType;

import com.galnodex.ctl_droid_wrap.R;

public final class AlertListAdapter extends BaseListAdapter<AlertsListDataModel> {

    private AlertClickListener callbacks;

    public AlertListAdapter(AlertClickListener alertListCallBacks) {
        super(AlertsListDataModel.Companion.getDiffCallback());
        this.callbacks = alertListCallBacks;
    }

    private void bindItem(AlertsListDataModel item, ImageTwoTextBinding binding, int position) {
        Context ctx = binding.getRoot().getContext();
        // INVISIBLE hides the image but keeps its space. Clearing the listener stops a recycled
        // row from keeping a previous alert's handler.
        if (item.isAlertListEmpty()) {
            binding.descText.setText(ctx.getString(R.string.no_alerts_at_this_time));
            binding.image.setVisibility(View.INVISIBLE);
            binding.titleText.setText("");
            binding.container.setOnClickListener(null);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.descText.setText(item.getAlertTitle());
            binding.titleText.setText(item.getAlertSubtitle());
            // The position captured here is the one at bind time.
            binding.container.setOnClickListener(v -> onItemClicked(this, item, position, v));
        }
    }

    private static void onItemClicked(AlertListAdapter adapter, AlertsListDataModel item, int position, View ignored) {
        adapter.callbacks.onAlertClick(item.getAlertData(), position);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // Uses the view type as the layout resource, which works because getItemViewType returns a
        // layout id.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent != null ? parent.getContext() : null),
                viewType,
                parent,
                false
        );
        return binding;
    }

    @Override
    public void bind(AlertsListDataModel item, ViewBinding binding, int position) {
        if (binding instanceof ImageTwoTextBinding && item != null) {
            bindItem(item, (ImageTwoTextBinding) binding, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // EMPTY and ITEM share the item_alerts layout; any other type throws.
        ListItemType type = getItem(position).getListViewTypes();
        if(type == ListItemType.EMPTY || type == ListItemType.ITEM){
            return R.layout.item_alerts;
        }else{
            throw new IllegalStateException("Unexpected value: ");
        }
    }

    public interface AlertClickListener {
        void onAlertClick(BannerItem item, int position);
    }
}
