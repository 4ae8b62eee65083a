/*
 * Binds each quick-links menu entry to a cell showing the label and icon taken from its
 * customMenuEnum, and forwards taps on the whole cell to the listener. Entries arrive through the
 * base adapter's submitList, which is how QuickLinksAdapter fills its inner list.
 */
package app.adapter;

import app.databinding.CellCustomMenuBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class QuickLinksMenuAdapter extends BaseListAdapter2<QuickLinksMenu> {
    private final QuickLinksMenuListener listener;

    public QuickLinksMenuAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback<QuickLinksMenu> diff_callback, QuickLinksMenuListener listener) {
        super(diff_callback);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return CellCustomMenuBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(QuickLinksMenu item, ViewBinding binding, int position) {
        // The cast is unchecked, but it holds because createBinding always inflates this layout.
        CellCustomMenuBinding dataBinding = (CellCustomMenuBinding) binding;
        dataBinding.menuLabel.setText(item.customMenuEnum.getMName());
        dataBinding.menuIcon.setImageResource(item.customMenuEnum.getMIcon());
        dataBinding.rootLayout.setOnClickListener(v -> onMenuClick(item, v));
    }

    private void onMenuClick(QuickLinksMenu item, View v) {
        // With a null listener, taps do nothing.
        if (listener != null) {
            listener.onMenuItemClick(item);
        }
    }

    public interface QuickLinksMenuListener {
        /**
         * Called when a quick links menu item is selected.
         *
         * @param menu The selected item.
         */
        void onMenuItemClick(QuickLinksMenu menu);
    }
}
