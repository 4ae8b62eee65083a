/*
 * Shows a full-screen, non-cancelable dialog with a greeting line over a looping video from a raw
 * app resource. The static showing flag, shared by every instance, makes show() do nothing while
 * one is up, and onDismiss clears it. onCreateDialog builds the window through setupDialog,
 * onResume starts playback each time the fragment resumes, and onDestroy releases the video view.
 * Exceptions thrown while setting up or showing the window are swallowed, so the dialog returned
 * may be only partly set up.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.view.CenterCropVideoView;

public class InterstitialVideoDialog extends DialogFragment {

    /**
     * Static, so it spans all instances. It is set only after super.show returns and cleared in
     * onDismiss.
     */
    private static boolean showing = false;
    private Activity activity;
    private Dialog dialog;
    private CenterCropVideoView videoView;
    /**
     * Empty by default; that is what a fragment recreated through the empty constructor shows.
     */
    private String greeting = "";

    public InterstitialVideoDialog() { }

    private void setupDialog() {
        dialog = new Dialog(activity, R.style.Theme_AppCompat_NoActionBar);
        dialog.setContentView(R.layout.interstitial_video_layout);
        dialog.setCancelable(false);
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            // Here the divider is painted white, unlike the transparent divider in the other
            // dialogs.
            divider.setBackgroundColor(Color.WHITE);
        }

        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialog;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
            dialog.getWindow().setDecorFitsSystemWindows(false);
        } else {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Failures while showing are ignored
        try {
            dialog.show();
        } catch (Exception ex) {

        }

        TextView textView = dialog.findViewById(R.id.textViewInterstitialGreetingText);
        textView.setText(greeting);

        videoView = dialog.findViewById(R.id.interstitialVideoView);

        // Raw video resource by its numeric id
        String uriPath = "android.resource://" + activity.getPackageName() + "/2131820549";

        // Looping is switched on for each MediaPlayer once it is prepared, so the video restarts
        // at its end without a completion handler.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        // Only the source is set here; playback is started in onResume.
        videoView.setVideoURI(Uri.parse(uriPath));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while one instance is up is dropped without notice.
        if(showing)
            return;

        super.show(manager, tag);
        showing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reopens the gate for the next show call.
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so playback starts again when the fragment comes back to the
        // foreground.
        videoView.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // Any failure during setup is swallowed, and whatever dialog was assigned by then is
        // returned.
        try {
            setupDialog();
        } catch (Exception e) {

        }
        return dialog;
    }

    public InterstitialVideoDialog(String greeting) {
        this.greeting = greeting;
    }
}
