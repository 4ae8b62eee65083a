/*
 * Shows a full-screen, non-cancelable preview of a statement image with its account number, then
 * prints the rendered preview and closes itself. setupViews fills the views and starts an 800 ms
 * timer. When the timer fires, printStatement renders the scroll view's content to a bitmap,
 * reports code 0 to the ResultCallback, dismisses the dialog and sends the bitmap to the system
 * print service through PrintHelper. A static showing flag shared by all instances blocks a second
 * show until onDismiss clears it. onDestroy cancels a pending timer so no print starts after the
 * fragment is destroyed.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;

import androidx.print.PrintHelper;

public class PastStatementPrintDialog extends DialogFragment implements AssiaFragmentListener {

    private static boolean showing = false;
    private Activity activity;
    private Dialog dialog;
    /**
     * The image shown in the preview; only the three-argument constructor sets it.
     */
    Bitmap statementBitmap;
    ImageView printImage;
    String accountNumber;
    ResultCallback listener;
    TextView accountText;
    HorizontalScrollView scrollView;
    /**
     * Single-shot delay started in setupViews; kept so onDestroy can cancel it.
     */
    private CountDownTimer printTimer;

    public PastStatementPrintDialog() {}

    /**
     * The bitmap is sized from the arguments, with height before width; printStatement passes the
     * full size of the content child. At ARGB_8888, 4 bytes per pixel, a 1200 by 3000 child takes
     * 14,400,000 bytes.
     */
    private Bitmap captureBitmap(HorizontalScrollView scrollView, int adjustedHeight, int adjustedWidth) {
        Bitmap bitmap = Bitmap.createBitmap(adjustedWidth, adjustedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted first, or plain white when there is none, so transparent areas
        // don't print empty. The drawable draws within whatever bounds it already has.
        Drawable drawable = scrollView.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        scrollView.draw(canvas);

        return bitmap;
    }

    private void showDialog() {
        dialog = new Dialog(activity, R.style.Theme_AppCompat_NoActionBar);
        dialog.setContentView(R.layout.dialog_past_statement_print);
        dialog.setCancelable(false);
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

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
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupViews();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if(showing)
            return;

        super.show(manager, tag);
        showing = true;
    }

    public void setupViews() {
        scrollView = (HorizontalScrollView) dialog.findViewById(R.id.horizontalScrollViewPrint);
        printImage = (ImageView) dialog.findViewById(R.id.imageView_print);
        accountText = (TextView)dialog.findViewById(R.id.textViewAccount);
        printImage.setImageBitmap(statementBitmap);
        accountText.setText("Account : " + accountNumber);

        // Single 800 ms delay gives the layout time to measure before the view is captured; it is
        // cancelled in onDestroy.
        printTimer = new CountDownTimer(800, 800) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                printStatement();
            }
        }.start();
    }

    public void printStatement() {
        // A dialog the system recreated has no statement or listener (see the constructor below):
        // it closes without printing.
        if (listener == null) {
            dialog.dismiss();
            return;
        }
        // Size comes from the scroll view's first child, the full content, rather than from the
        // scroll view itself.
        int h = scrollView.getChildAt(0).getHeight();
        int w = scrollView.getChildAt(0).getWidth();
        // Capture happens before the dismiss, while the views are still attached and laid out.
        Bitmap b = captureBitmap(scrollView, h, w);
        // The callback always gets code 0 and an empty string, and it is called before the print
        // job starts.
        listener.onResult(0, "");
        dialog.dismiss();

        PrintHelper printHelper = new PrintHelper(getActivity());
        // SCALE_MODE_FIT scales the whole bitmap to fit inside the page, which can leave margins
        // rather than crop.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap("Print Bills", b);
    }

    @Override
    public void onDestroy() {
        // Stops a timer that is still pending, so printStatement never touches the views of a
        // destroyed dialog.
        if (printTimer != null)
            printTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        showDialog();
        return dialog;
    }

    /**
     * The only path that sets the bitmap, the account number and the callback.
     */
    public PastStatementPrintDialog(Bitmap statementBitmap, String accountNumber, ResultCallback listener) {
        this.statementBitmap = statementBitmap;
        this.accountNumber = accountNumber;
        this.listener = listener;
    }
}
