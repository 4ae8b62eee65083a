/*
 * Base for plain, non-dialog fragment screens, with helpers for back-press handling, keyboard
 * hiding, clipboard copy, status-bar colour, external intents, delayed scrolling and
 * collapsing-header titles. Its two collaborator fields are public so BaseScreenFragmentInjector
 * can assign them. Several helpers call requireActivity or requireContext and so need the fragment
 * to be attached. hideKeyboard, copyText and openExternalLink drop their exceptions silently, and
 * user feedback goes through showToast as a long toast.
 */
package app.base;

import app.util.ColorUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.navigation.AccountNavigator;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;

import screen.LoadableScreen;

import androidx.navigation.NavController;

public abstract class BaseScreenFragment<VM extends ViewModel> extends Fragment implements LoadableScreen {
    protected VM viewModel;

    public AccountNavigator dialogLogger;
    public ColorUtils screenNavigator;

    protected void registerBackCallback(Fragment fragment,
                                        final NavController navController,
                                        final boolean popBackStack) {
        // Created enabled and tied to the given fragment's lifecycle, so it is removed when that
        // lifecycle is destroyed. While registered it consumes every back press, so with a null
        // controller or popBackStack false, back does nothing.
        OnBackPressedCallback OnBackPressedCallback =
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (navController == null) {
                            return;
                        }
                        if (popBackStack) {
                            navController.popBackStack();
                        }

                    }
                };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(fragment, OnBackPressedCallback);
    }
    protected void hideKeyboard(View view) {
        try {
            // Exceptions, for example from requireActivity when detached, are ignored so a call
            // during teardown does not crash.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(requireContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored)
        {
        }

    }
    protected void navigateToBelreNia(NavController navController) {
        // The controller's current destination must define this action; otherwise
        // NavController.navigate throws IllegalArgumentException.
        navController.navigate(R.id.action_to_belreNiaGraph);
    }

    public void copyText(String srcType, String src) {
        try {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(srcType, src);
            clipboard.setPrimaryClip(clip);
            // The toast appears only when setting the clip succeeds; any failure is swallowed
            // without feedback.
            showToast(getResources().getString(R.string.copied_to_clipboard));
        } catch (Exception e) {

        }
    }

    public void setStatusBarColor(int id) {
        Window window = requireActivity().getWindow();
        // The flag lets the window draw the system bar background, which setStatusBarColor needs
        // to take effect; id is a colour resource id resolved against the activity.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(requireActivity(), id));
    }

    public void openExternalLink(Intent intent) {
        try {

            // resolveActivity checks that some installed app can handle the intent; a null intent
            // or no handler shows the browser-missing toast, and any other exception is swallowed.
            if (intent != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast(getResources().getString(R.string.your_device_needs_web_browser));
            }
        } catch (Exception ex) {

        }
    }

    protected void scrollToTopDelayed(NestedScrollView nestedScrollView, int position) {
        // The no-argument Handler posts to the calling thread's looper, so call this on the main
        // thread; after 200 ms it smooth-scrolls to y = position, with 0 being the top.
        Handler myHandler = new Handler();
        myHandler.postDelayed(() -> scrollToPosition(nestedScrollView, position), 200);
    }

    private static void scrollToPosition(NestedScrollView scrollView, int position) {
        scrollView.smoothScrollTo(0, position);
    }

    public void bindTitles(AppBarLayout appBarLayout, TextView tvHeader, TextView tvMiniHeader, String header, String miniHeader) {

        tvHeader.setText(header);
        tvMiniHeader.setText(miniHeader);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // Shown only when fully collapsed: with a 300 px range, offset -300 gives 0 and
                // shows the mini header, while -299 hides it again if it was shown.
                if (scrollRange + verticalOffset == 0) {
                    tvMiniHeader.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    isShow = false;
                    tvMiniHeader.setVisibility(View.GONE);
                }

            }
        });
    }

    public void showToast(String message) {
        // Long duration, unlike the short toast of BaseFragment.copyToClipboard.
        android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_LONG).show();
    }
}
