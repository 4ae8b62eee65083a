/*
 * Shows a single section of support articles. setUiModel wraps one model in a one-element list,
 * and bind fills that row with a title, a view-all button and a nested list driven by a shared
 * child adapter. The child adapter is built once in the constructor with the same listener, so
 * article clicks and the view-all button reach one SupportArticleListener. A touch listener on the
 * nested list decides, on each move, whether the outer parent may take over the gesture.
 */
package app.ui.adapters;

import app.databinding.LayoutSupportArticlesBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesUiModel;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class SupportArticlesAdapter extends BaseListAdapter2<SupportArticlesUiModel> {


    /**
     * One child adapter serves the whole lifetime; each bind re-attaches it and submits the
     * model's article list.
     */
    private final SupportArticleItemAdapter itemAdapter;
    private final SupportArticleItemAdapter.SupportArticleListener listener;
    private int rowIndex;
    private int cachedBackgroundColor = 0;

    public SupportArticlesAdapter(SupportArticleItemAdapter.SupportArticleListener listener) {
        super(SupportArticlesUiModel.DIFF_CALLBACK);
        this.listener = listener;
        this.itemAdapter = new SupportArticleItemAdapter(SupportArticlesItem.DIFF_CALLBACK, listener);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return LayoutSupportArticlesBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(SupportArticlesUiModel item, ViewBinding holder, int position) {
        Context context = holder.getRoot().getContext();
        if (holder instanceof LayoutSupportArticlesBinding) {
            LayoutSupportArticlesBinding binding = (LayoutSupportArticlesBinding) holder;

            binding.rootLayout.setBackgroundColor(getCachedBackgroundColor(context, rowIndex));
            // Only the identifier "P" switches the title and button to the phone-support strings;
            // any other value leaves their texts as they are. equals is called on
            // uiScreenIdentifier, so it must not be null.
            if ( item.uiScreenIdentifier.equals( "P" ) ) {
                binding.articleTitle.setText(context.getString(R.string.top_phone_support_articles));
                binding.actionButton.setText(context.getString(R.string.view_all_phone_support));
            }
            binding.articlesList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                private float downX = 0;

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // The down position is the reference point against which later move events
                        // are measured.
                        downX = motionEvent.getX();
                    }

                    if (action == MotionEvent.ACTION_MOVE) {
                        // A finger left of the down point counts as scrolling toward the end: down
                        // at 200 and a move at 150 give scrollingRight true.
                        boolean scrollingRight = motionEvent.getX() < downX;
                        // The parent is asked not to intercept while the nested list can still
                        // scroll in the drag direction, and is allowed to once that edge is
                        // reached. For example, dragging back while already at the start lets the
                        // parent take the gesture.
                        boolean intercept = (scrollingRight && canScrollForward(recyclerView)) ||
                                (!scrollingRight && canScrollBack(recyclerView));
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(intercept);
                    }

                    if (action == MotionEvent.ACTION_UP) {
                        downX = motionEvent.getX();
                    }

                    return false; // Let RecyclerView handle the event
                }
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }

            });
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick();
                }
            });
            binding.articlesList.setAdapter(itemAdapter);
            // The child adapter is set on the nested list first, and then receives the model's
            // article items.
            itemAdapter.submitList(item.getContactMitigationItems());
        }

    }

    /**
     * Passing -1 asks whether the list can scroll toward its start, and 1 toward its end.
     */
    private boolean canScrollBack(RecyclerView recyclerView) {
        return recyclerView.canScrollHorizontally(-1);
    }

    private boolean canScrollForward(RecyclerView recyclerView) {
        return recyclerView.canScrollHorizontally(1);
    }

    /**
     * The first call fixes the color by rowIndex parity, and a resolved 0 is treated as not
     * cached.
     */
    private int getCachedBackgroundColor(Context context, int rowIndex) {
        if (cachedBackgroundColor != 0) return cachedBackgroundColor;
        int attr = rowIndex % 2 == 0 ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(context, attr);
        return cachedBackgroundColor;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
    /**
     * Null leaves the current list; otherwise the list is replaced by a one-element list holding
     * this model.
     */
    public void setUiModel(SupportArticlesUiModel supportArticlesUiModel) {
        if (supportArticlesUiModel == null) {
            return;
        }
        List<SupportArticlesUiModel> items = new ArrayList<>();
        items.add( supportArticlesUiModel );
        submitList(items);
    }
}
