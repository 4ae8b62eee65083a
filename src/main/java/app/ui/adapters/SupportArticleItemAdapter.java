/*
 * Fills each article card with the item's description as its title and with an image found by the
 * item's image name as a drawable resource, loaded through Glide. Card clicks report the item to
 * the listener. The constructor is protected, so instances are made from this package or from
 * subclasses; SupportArticlesAdapter in this package builds one.
 */
package app.ui.adapters;

import app.databinding.ItemArticlesBinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class SupportArticleItemAdapter extends BaseListAdapter2<SupportArticlesItem> {
    public interface SupportArticleListener {
        void onItemClick(SupportArticlesItem item);
        void onMoreClick();

    }
    private final SupportArticleListener listener;

    protected SupportArticleItemAdapter(
            androidx.recyclerview.widget.DiffUtil.ItemCallback<SupportArticlesItem> diffCallback, SupportArticleListener listener)
    {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return ItemArticlesBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Looks the name up as a drawable in the app's own package; Resources.getIdentifier returns 0
     * when no such drawable exists.
     */
    public int getDrawableResId(Context context, String drawableName) {
        Resources resources = context.getResources();
        return resources.getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    @Override
    public void bind(SupportArticlesItem item, ViewBinding holder, int position) {
        if (holder instanceof ItemArticlesBinding) {
            ItemArticlesBinding binding = (ItemArticlesBinding) holder;
            bindItem(binding, item);
        }
    }

    private void bindItem(ItemArticlesBinding binding, SupportArticlesItem item) {
        Context context = binding.getRoot().getContext();
        binding.articleTitle.setText(item.getDescription());

        int icon = getDrawableResId(context, item.getImage() );
        // Glide's into() cancels any earlier request on the same ImageView, so a recycled card
        // does not finish loading a previous row's image.
        Glide.with(context)
                .load( icon )
                .into(binding.articleImage);

        binding.cardContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be supplied.
                listener.onItemClick(item);
            }
        });
    }
}
