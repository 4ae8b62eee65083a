/*
 * Base for screens shown as full-screen dialog fragments. It holds injected collaborators, a view
 * model field, and helpers for toolbars, collapsing app bars, tabs, pagers and the clipboard. The
 * header buttons and the dialog's back key both lead to navigateBack, which logs an analytics
 * action when a tracker is present and then dismisses. onStart stretches the dialog window to fill
 * the screen and onViewCreated installs the back-key handler; both act only when the fragment is
 * shown as a dialog.
 */
package app.base;

import analytics.AnalyticsTracker;
import app.navigation.AccountNavigator;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseFragment<VM extends ViewModel> extends DialogFragment {
    /**
     * Public so BaseFragmentInjector can assign it; like the other three collaborators it stays
     * null until injected.
     */
    public TextHelper textHelper;
    public AnalyticsTracker analytics;
    public AccountNavigator accountNavigator;
    public DateFormatter dateFormatter;
    protected VM viewModel;

    /**
     * Only gaining focus matters: the app bar collapses then, and losing focus leaves it as it is
     * rather than expanding it again.
     */
    private void onAppBarFocusChanged(AppBarLayout appBarLayout, View view, boolean hasFocus) {
        if (hasFocus) {
            collapseAppBar(appBarLayout);
        }
    }

    public void collapseAppBar(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            // Collapses with animation (second argument true); a null app bar is ignored, so
            // callers may pass an optional one.
            appBarLayout.setExpanded(false, true);
        }
    }

    public void attachFocusListener(TextInputEditText textInputEditText, AppBarLayout appBarLayout) {
        // Replaces any focus listener the field already had.
        textInputEditText.setOnFocusChangeListener((v, hasFocus) -> onAppBarFocusChanged(appBarLayout, v, hasFocus));
    }

    public void setTabTypeface(TabLayout tabLayout, int position, int fontId) {
        Typeface typeface = ResourcesCompat.getFont(requireContext(), fontId);
        // Relies on the TabLayout's first child being a ViewGroup with one LinearLayout per tab
        // and the label TextView at index 1; another layout throws ClassCastException, and a
        // position with no tab yields null and a NullPointerException.
        LinearLayout linearLayout = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
        TextView tab = (TextView) linearLayout.getChildAt(1);
        tab.setTypeface(typeface);
    }

    protected void navigateBack() {
        // The tracker is optional; without it the screen still closes.
        if (analytics != null) {
            analytics.trackAction("global_nav|native", "global_nav|native|button|back");
        }
        dismiss();
    }

    /** Leaves the screen at once, past any unsaved-changes check a screen's navigateBack adds. */
    protected void exitScreen() {
        dismiss();
    }

    /** The same, under the name the add-account steps use. */
    protected void closeScreen() {
        dismiss();
    }

    public void copyToClipboard(String srcType, String src) {
        try {
            // Any failure, such as requireContext throwing when the fragment is detached, is
            // printed and swallowed, and the toast is then skipped.
            ClipboardManager clipboard = (ClipboardManager)
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(srcType, src);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(requireContext(), getResources().getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public void disableNestedScrolling(ViewPager2 viewPager2) {
        // Only the first RecyclerView child is changed, which for ViewPager2 is its page list;
        // with nested scrolling off it no longer passes scrolls to nested-scrolling parents.
        for (int i = 0; i < viewPager2.getChildCount(); i++) {
            View view = viewPager2.getChildAt(i);

            if (view instanceof RecyclerView) {
                view.setNestedScrollingEnabled(false);
                break;
            }
        }
    }

    /**
     * Shows the title in a back/close header; both buttons leave through navigateBack, so a
     * screen's unsaved-changes check runs for either.
     */
    public void setupToolbar(View backButton, TextView titleView, View closeButton, String title) {
        titleView.setText(title);
        backButton.setOnClickListener(v -> navigateBack());
        closeButton.setOnClickListener(v -> navigateBack());
    }

    public void bindTitle(AppBarLayout appBarLayout, TextView titleView, TextView tvMiniHeader, String title) {

        titleView.setText(title);
        // Set mini header text; its visibility follows the appBarLayout offset.
        tvMiniHeader.setText(title);

        // Remaining scroll distance below which the mini header is shown.
        final int COLLAPSE_HEIGHT = 70;

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback and cached, so a later change in app bar
                // height is not picked up.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // With offset value, if you add it with the total height of
                // this view, the result will depicts the current scroll
                // position of it.
                int remainingScrollMargin = scrollRange + verticalOffset - COLLAPSE_HEIGHT;
                // With a 300 px range, offset -250 gives 300 - 250 - 70 = -20, so the mini header
                // shows; offset -200 gives 30, so it hides again. It hides only if it was shown,
                // which avoids repeated setVisibility calls.
                if (remainingScrollMargin < 0) {
                    tvMiniHeader.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    isShow = false;
                    tvMiniHeader.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen; this runs
            // in onStart, after the dialog exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    // Consumes the back key; navigates back on key up when allowed.
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for both down and up keeps the dialog from also handling back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the dialog is not cancelable the key is still swallowed, so back does nothing.
            if (event.getAction() == KeyEvent.ACTION_UP && isCancelable()) {
                navigateBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Replaces any key listener already set on the dialog.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                return onDialogKey(dialog, keyCode, event);
            });
        }
    }
}
