/*
 * DialogFragment that hosts a Dialog supplied by the caller. newInstance stores the dialog after
 * clearing its own cancel and dismiss listeners, and keeps an optional cancel listener that
 * onCancel forwards to. onCreateDialog returns the stored dialog. When there is none, such as a
 * fragment built without newInstance, it turns off showsDialog and returns a blank AlertDialog
 * that it creates only once.
 */
package app.util2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class DialogHostFragment extends DialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;
    private Dialog defaultDialog;

    public static DialogHostFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogHostFragment dialogFragment = new DialogHostFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Removing the dialog's own listeners leaves cancel handling to this fragment's onCancel.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        dialogFragment.dialog = checkedDialog;
        // A null listener leaves cancelListener null, and onCancel then does nothing.
        if (onCancelListener != null) {
            dialogFragment.cancelListener = onCancelListener;
        }
        return dialogFragment;
    }

    @Override // android.app.DialogFragment
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog shownDialog = this.dialog;
        if (shownDialog == null) {
            // Showing is turned off before the placeholder is returned, so the placeholder is not
            // displayed.
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                // This needs an attached activity, because checkNotNull throws when getActivity
                // returns null.
                this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
            }
            shownDialog = this.defaultDialog;
        }
        return shownDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
