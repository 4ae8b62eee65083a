/*
 * Drives a Lottie intro animation in two phases using repeat callbacks. playIntro sets the phase
 * to START, limits playback to the Outro marker, loops forever and attaches the listener, but it
 * does not start playback itself. While in START, each repeat narrows the range to the Intro and
 * Outro markers, so later loops leave out the frames before Intro. showEndState switches to END
 * with a fixed frame range, and the next repeat fires onComplete once.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import android.animation.Animator;

import app.intro.IntroAnimationFragment;

import com.airbnb.lottie.LottieAnimationView;

public class IntroAnimator {
    IntroAnimationFragment.AnimPhase state = IntroAnimationFragment.AnimPhase.START;
    LottieAnimationView animationView;
    IntroAnimatorCallback callback;
    boolean playing = false;
    boolean repeatHandled = false;

    public IntroAnimator(LottieAnimationView animationView, IntroAnimatorCallback callback) {
        this.animationView = animationView;
        this.callback = callback;
    }

    public void playIntro() {
        state = IntroAnimationFragment.AnimPhase.START;
        animationView.setMaxFrame("Outro");
        animationView.setRepeatCount(-1);
        animationView.addAnimatorListener(animatorListener);
        playing = true;
    }

    public void showEndState() {
        playing = false;
        state = IntroAnimationFragment.AnimPhase.END;
        animationView.setMinAndMaxFrame(108, 145);
    }

    /**
     * Stops the completion callback from firing; the animation itself keeps its current frames.
     */
    public void cancel() {
        playing = false;
        animationView.removeAnimatorListener(animatorListener);
    }

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // Reset on each start so that a restarted animation can report completion again.
            repeatHandled = false;
        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            if (state == IntroAnimationFragment.AnimPhase.START) {
                animationView.setMinAndMaxFrame("Intro", "Outro", false);
            } else {
                playing = false;
                // Stops onComplete from firing more than once, since the END range still loops
                // with a repeat count of -1.
                if (!repeatHandled) {
                    callback.onComplete();
                    repeatHandled = true;
                }
            }
        }
    };

    public interface IntroAnimatorCallback {
        void onComplete();
    }
}
