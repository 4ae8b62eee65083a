/*
 * FrameLayout that wraps one scrollable child inside a ViewPager2 and decides, while touch events
 * are intercepted, whether the pager or the child gets each gesture. On down it claims the gesture
 * for the child. On move, once past touch slop, it lets the parents intercept a motion running
 * across the pager's axis, and keeps a motion along the axis only while the child can still scroll
 * that way. The host never intercepts events itself.
 */
package com.galnodex.ctl_droid_wrap.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop;
    /**
     * Position of the last down event, used to compute the move deltas.
     */
    private float startX = 0f;
    private float startY = 0f;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }


    /**
     * Turns a finger delta into the scroll direction the child must support. A positive delta
     * (finger moving right or down) gives -1, which asks whether the child can scroll back toward
     * its start: dx = 30 checks canScrollHorizontally(-1).
     */
    private boolean canScrollInOrientation(int orientation, Float direction) {
        int scrollDirection = (int) Math.signum(-direction);
        View view = getChildView();
        if (view == null) {
            return false;
        }
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return view.canScrollHorizontally(scrollDirection);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return view.canScrollVertically(scrollDirection);
        }
        return false;
    }



    /**
     * Only the first child is considered.
     */
    private View getChildView() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        } else {
            return null;
        }
    }

    private void handleTouch(final MotionEvent event) {
        ViewPager2 parentViewPager = findParentViewPager();
        if (parentViewPager == null) {
            return;
        }
        int orientation = parentViewPager.getOrientation();
        // If the child cannot scroll either way along the pager's axis, the pager handles the
        // gesture unchanged.
        if (!(canScrollInOrientation(orientation, -1f) || canScrollInOrientation(orientation, 1f))) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - startX;
            float dy = event.getY() - startY;
            boolean isVp2Horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // The delta along the pager's axis is halved, so a move counts as along the pager only
            // when it is more than twice the cross delta. For a horizontal pager with dx = 30 and
            // dy = 20, scaledDx = 15 and scaledDy = 20, so the move is treated as vertical and the
            // parents may intercept.
            float scaledDx = Math.abs(dx) * (isVp2Horizontal ? 0.5f : 1f);
            float scaledDy = Math.abs(dy) * (isVp2Horizontal ? 1f : 0.5f);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVp2Horizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollInOrientation(orientation, isVp2Horizontal ? dx : dy));
                }
            }
        }
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * Walks up to the nearest ViewPager2 ancestor. Reaching a parent that is not a View, such as
     * the view root, ends the walk with null.
     */
    private ViewPager2 findParentViewPager() {
        ViewParent v = getParent();
        while (v instanceof View) {
            View view = (View) v;
            if (view instanceof ViewPager2) {
                break;
            }
            v = view.getParent();
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
