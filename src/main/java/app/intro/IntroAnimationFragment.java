/*
 * Shows a transparent, non-cancelable dialog that loops a Lottie animation and locks the
 * activity's orientation while it exists. onCreateDialog locks the orientation. onCreateView
 * styles the window and starts the loop up to the "Outro" marker. On every repeat, the listener
 * checks animationState to either keep looping or dismiss. Both dismiss overrides unlock the
 * orientation before closing.
 */
package app.intro;

import app.databinding.LottieProgressBinding;

import android.animation.Animator;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieDrawable;
import com.galnodex.ctl_droid_wrap.R;

public class IntroAnimationFragment extends HiltBaseFragment {

    /**
     * Set in onCreateView. The listener and startOutroAnimation both dereference it, so they must
     * run after the view is created.
     */
    private LottieProgressBinding binding;

    public enum AnimPhase {START, END};
    /**
     * Read on each animation repeat. START keeps looping and END dismisses at the next repeat.
     */
    private AnimPhase animationState = AnimPhase.START;

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // In START, each repeat narrows playback to the span from the "Intro" marker to the
            // "Outro" marker, so later loops skip the frames before "Intro".
            if (animationState == AnimPhase.START) {
                binding.animationView.setMinAndMaxFrame("Intro", "Outro", false);
            } else {
                dismissAllowingStateLoss();
            }
        }

    };


    public void setOrientationLocked(boolean locked) {
        if (locked) {
            // The sensor variants keep the current axis but still allow a 180-degree flip. For
            // example, a landscape device may turn upside-down but can't go to portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            // Hands orientation back to the system when unlocked.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Start the looping animation, limited to the "Outro" marker
     */
    public void startOutroAnimation() {
        animationState = AnimPhase.START;
        // The end marker is set before playback, so the first pass already stops at "Outro".
        binding.animationView.setMaxFrame("Outro");
        binding.animationView.playAnimation();
        binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
        // The listener is added on each call to this method.
        binding.animationView.addAnimatorListener(animatorListener);
    }

    public void dismissQuietly() {
        // For callers that want a dismiss whose failure doesn't propagate. Any exception is
        // swallowed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LottieProgressBinding.inflate(inflater, container, false);
        // The window exists only when shown as a dialog. The checks let the view still inflate
        // otherwise.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.light_blue_darker_blue));
        }
        // Back presses and outside taps can't close it, so only the dismiss methods do.
        setCancelable(false);

        // The animation starts as soon as the view is inflated.
        startOutroAnimation();

        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        // Unlocks first so the activity can rotate again once the dialog is gone.
        setOrientationLocked(false);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        setOrientationLocked(false);
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Locks when the dialog is built, before onCreateView runs.
        setOrientationLocked(true);
        return super.onCreateDialog(savedInstanceState);
    }
}
