/*
 * Shows support articles through BaseListAdapter2. setArticles submits the list, every position
 * reports the same layout, and bindViewHolder fills each DividerRowBinding either as the section
 * header or as an article row. Taps on article rows go to the listener given at construction.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ConnectedVoiceSupportArticles;

import app.databinding.DividerRowBinding;
import app.ui.ListItemType;
import app.ui.base.BaseListAdapter2;

import java.util.List;

/**
 * The connected-voice support articles of the phone tab: a header row, then one row per article
 * that opens it; a row's divider shows as the article asks.
 */
public class ConnectedVoiceSupportArticlesAdapter extends BaseListAdapter2<ConnectedVoiceSupportArticles> {

    public interface OnArticleClickListener {
        void onArticleClick(@Nullable ConnectedVoiceSupportArticles article);
    }

    private final OnArticleClickListener listener;

    public ConnectedVoiceSupportArticlesAdapter(OnArticleClickListener listener) {
        super(ConnectedVoiceSupportArticles.DIFF_CALLBACK);
        this.listener = listener;
    }

    public void setArticles(List<ConnectedVoiceSupportArticles> articles) {
        submitList(articles);
    }

    @Override
    public int getItemViewType(int position) {
        // One layout id serves every row, header included, and createBinding inflates that id
        // directly.
        return R.layout.cell_convoi_support_articles;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // The view type is the layout resource id, so it goes straight to the inflater. The row is
        // not attached to the parent here because RecyclerView adds it.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
    }

    @Override
    public void bindViewHolder(ConnectedVoiceSupportArticles item, ViewBinding binding, int position) {
        if (!(binding instanceof DividerRowBinding)) {
            // Rows whose binding is of another class are left unfilled.
            return;
        }
        DividerRowBinding row = (DividerRowBinding) binding;
        if (item.viewTypes == ListItemType.HEADER) {
            row.labelText.setText(R.string.connected_voice_support_articles);
            row.divider.setVisibility(View.GONE);
            // Row views are recycled, so the header clears any click listener an article row left
            // on the same view.
            row.getRoot().setOnClickListener(null);
            return;
        }
        row.labelText.setText(item.description);
        row.divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
        // The lambda captures this row's item, so a tap reports the article bound to this row.
        row.getRoot().setOnClickListener(v -> listener.onArticleClick(item));
    }
}
