/*
 * Custom snack bar content that inflates R.layout.snackbar into itself and keeps references to its
 * status icon, message text, action text and close icon so callers can fill them in. Its content
 * animation hooks do nothing.
 */
package com.galnodex.ctl_droid_wrap.utils.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Custom snack bar view exposing its child views.
 */
public class SnackBarView extends ConstraintLayout implements ContentViewCallback {

    private ConstraintLayout rootLayout;
    private ImageView statusImageView, closeImageView;
    private TextView statusTextView, actionTextView;

    /**
     * Inflation happens in the constructor, so the child getters are usable as soon as the view
     * exists.
     */
    public SnackBarView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE));
        // attachToRoot true adds the layout under this view and returns this view, so the lookups
        // below search its new children.
        View snackView = inflater.inflate(R.layout.snackbar, this, true);


        rootLayout = snackView.findViewById(R.id.snackBarLayout);
        statusImageView = snackView.findViewById(R.id.imageViewStatus);
        statusTextView = snackView.findViewById(R.id.textviewMessage);
        actionTextView = snackView.findViewById(R.id.textviewAction);
        closeImageView = snackView.findViewById(R.id.imageViewClose);

        // Lets children draw into the padding area instead of being clipped at it.
        setClipToPadding(false);
    }

    /**
     * Left empty, so the content appears without an animation of its own when the snack bar shows.
     */
    @Override
    public void animateContentIn(int delay, int duration) {
        return;

    }

    /**
     * Left empty, so the content gets no animation of its own on dismissal.
     */
    @Override
    public void animateContentOut(int delay, int duration) {
        return;
    }

    public TextView getActionTextView() {
        return actionTextView;
    }

    public ImageView getCloseImageview() {
        return closeImageView;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public ImageView getStatusImageview() {
        return statusImageView;
    }

    public TextView getStatusTextView() {
        return statusTextView;
    }
}
