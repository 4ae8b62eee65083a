/*
 * Shows a full-screen, non-cancelable message dialog with two text buttons and reports which one
 * was tapped through a ResultCallback. onCreateDialog captures the host activity. showDialog then
 * builds and shows the window, binds the three text views and fills them from the values given to
 * the four-argument constructor. Either tap sends result code 0 with a button-specific string and
 * then dismisses the dialog. The empty constructor leaves the listener and all texts unset.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;

@SuppressLint("ValidFragment")
public class Alert2ButtonSelector extends BaseDialogFragment {

    private Activity activity;
    private Dialog dialog;
    /**
     * Receives the tap result; only the four-argument constructor sets it.
     */
    ResultCallback listener;
    TextView messageView, firstButton, secondButton;
    String message, firstLabel, secondLabel;

    public Alert2ButtonSelector() {}

    private void showDialog() {
        // The dialog is built by hand rather than by the fragment's default, with the host
        // activity as context.
        dialog = new Dialog(activity, R.style.Theme_AppCompat_NoActionBar);
        dialog.setContentView(R.layout.dialog_two_button_selector);
        // Back presses and outside taps don't close it, so only the two buttons end it.
        dialog.setCancelable(false);
        // Resolves the platform title-divider id at runtime. When the divider is absent the lookup
        // finds no view and the null check skips it.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        // From API 30 the window lays out behind the system bars through
        // setDecorFitsSystemWindows. Older releases get the same edge-to-edge layout from the
        // legacy UI-visibility flags.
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
        dialog.show();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The MATCH_PARENT size is set after show(), so the sizing applied while the dialog is
        // shown does not replace it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Views must be bound before populateLabels writes into them.
        bindViews();
        populateLabels();
    }

    public void bindViews() {
        messageView = (TextView) dialog.findViewById(R.id.textViewMessage);
        firstButton = (TextView) dialog.findViewById(R.id.textViewFirstButton);
        secondButton = (TextView) dialog.findViewById(R.id.textViewSecondButton);

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons report code 0; only the string tells them apart. The callback runs
                // before the dismiss.
                listener.onResult(0, "dialog_first_button_tap");
                dialog.dismiss();
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(0, "dialog_second_button_tap");
                dialog.dismiss();
            }
        });
    }

    public void populateLabels() {
        messageView.setText(message);
        firstButton.setText(firstLabel);
        secondButton.setText(secondLabel);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        showDialog();

        return dialog;
    }

    /**
     * Values are kept in plain fields, so a fragment the system recreates through the empty
     * constructor has them all null.
     */
    public Alert2ButtonSelector(String message, String button1, String button2, ResultCallback listener) {
        this.listener = listener;
        this.message = message;
        this.firstLabel = button1;
        this.secondLabel = button2;
    }
}
