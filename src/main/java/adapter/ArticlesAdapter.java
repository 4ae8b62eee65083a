/*
 * Binds a list of article entries to card rows and passes taps to an ItemClickListener. Each row's
 * image and title come from the entry's icon and name resources. A click hands back the holder's
 * current position and the title text read from the view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SupportArticlesEnum;

import java.util.List;

/** The cards of SupportArticles: image and title of each article; a tap reports the position and title. */
public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticleHolder> {
    /**
     * The caller's list itself is kept, not a copy, so changes to it appear only after a notify
     * call.
     */
    private final List<SupportArticlesEnum> items;
    private final ItemClickListener listener;

    public ArticlesAdapter(List<SupportArticlesEnum> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_support_articles, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        SupportArticlesEnum item = items.get(position);
        holder.image.setImageResource(item.getMIcon());
        holder.title.setText(item.getMName());
        // A new click listener replaces the previous one on every bind. The position is read at
        // tap time, so it follows later moves, and it can be NO_POSITION while the row is being
        // removed.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition(), holder.title.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    static class ArticleHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ArticleHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageViewArticlesImage);
            title = view.findViewById(R.id.textViewTitle);
        }
    }
}
