/*
 * Shows one quick-links item as a horizontal list of menu entries nested inside a scrolling
 * parent. A single QuickLinksMenuAdapter, built in the constructor with the caller's listener,
 * backs the inner list. bindItem submits the item's menu list to it, restores a saved scroll
 * position, and installs a touch listener that stops the parent from taking horizontal drags the
 * inner list can still follow. onViewRecycled records the first visible menu position for each
 * adapter position, and the next bindItem for that position reads it back.
 */
package app.adapter;

import app.databinding.QuickLinksBinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinks;
import com.galnodex.ctl_droid_wrap.model.uiModel.QuickLinksMenu;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;
import adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuickLinksAdapter extends BaseListAdapter2<QuickLinks> {
    private int stripe;
    private final QuickLinksMenuAdapter menuAdapter;
    /**
     * Maps an adapter position to the first visible menu index saved when that row was recycled.
     */
    private final SparseIntArray scrollPositions=new SparseIntArray();

    public QuickLinksAdapter(QuickLinksMenuAdapter.QuickLinksMenuListener listener, androidx.recyclerview.widget.DiffUtil.ItemCallback<QuickLinks> diff_callback) {
        super(diff_callback);
        this.menuAdapter = new QuickLinksMenuAdapter(QuickLinksMenu.DIFF_CALLBACK, listener);
    }

    /**
     * Direction -1 asks whether the list can still scroll toward its start; direction 1 asks about
     * its end.
     */
    private boolean canScrollLeft(RecyclerView v) {
        return v.canScrollHorizontally(-1);
    }

    private boolean canScrollRight(RecyclerView v) {
        return v.canScrollHorizontally(1);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return QuickLinksBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(QuickLinks item, ViewBinding binding, int position) {
        if (binding instanceof QuickLinksBinding) {
            QuickLinksBinding dataBinding = (QuickLinksBinding) binding;
            // The listener only observes: onInterceptTouchEvent always returns false, so the inner
            // list still handles the scroll itself.
            dataBinding.quickLinksList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                private float lastX=0;
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                }

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    int action = e.getAction();
                    if(action == MotionEvent.ACTION_DOWN){
                        // lastX changes only on down and up events, so each move is compared with
                        // the touch-down point, not with the previous move.
                        lastX=e.getX();
                    }
                    if(action == MotionEvent.ACTION_MOVE){
                        // finger moving left scrolls the list towards its end
                        boolean swipingLeft=e.getX()<lastX;
                        boolean right=swipingLeft && canScrollRight(rv);
                        boolean left=!swipingLeft && canScrollLeft(rv);
                        // Example: down at x=300, then a move to x=250, is a left swipe. If the
                        // list can still scroll toward its end, the parent is told not to
                        // intercept. At the end the flag is false, so the parent may take the
                        // gesture.
                        boolean disableParentScroll=right||left;
                        rv.getParent().requestDisallowInterceptTouchEvent(disableParentScroll);
                    }
                    if(action == MotionEvent.ACTION_UP){
                        lastX=e.getX();
                    }
                    return false;
                }
                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            dataBinding.quickLinksList.setAdapter(menuAdapter);
            menuAdapter.submitList(item.quickLinksMenuList);
            // Defaults to index 0 when nothing was saved for this position.
            int linearLayoutScrollState = scrollPositions.get(position,0);
            LinearLayoutManager layoutManager =(LinearLayoutManager) dataBinding.quickLinksList.getLayoutManager();
            // A saved -1, which findFirstVisibleItemPosition returns when no item is visible,
            // fails the check and is not restored.
            if(linearLayoutScrollState>=0 && layoutManager!=null){
                layoutManager.scrollToPositionWithOffset(linearLayoutScrollState,0);
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder<QuickLinks> holder) {
        int position = holder.getBindingAdapterPosition();
        // The cast holds because createBinding only produces QuickLinksBinding.
        QuickLinksBinding binding= (QuickLinksBinding)holder.getBinding();
        RecyclerView.LayoutManager layout=binding.quickLinksList.getLayoutManager();
        int linearLayoutManager=0;
        if(layout instanceof LinearLayoutManager){
            linearLayoutManager=((LinearLayoutManager) layout).findFirstVisibleItemPosition();
        }
        scrollPositions.put(position,linearLayoutManager);
        // The scroll position is stored before the base class handles recycling.
        super.onViewRecycled(holder);
    }

    public void setStripe(int stripe) {
        this.stripe = stripe;
    }

    public void submitQuickLinks(QuickLinks quickLinks){
        List<QuickLinks> list = new ArrayList<>();
        list.add(quickLinks);
        submitList(list);
    }
}
