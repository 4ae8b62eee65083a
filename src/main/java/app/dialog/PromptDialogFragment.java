/*
 * Shows a standard Material alert with up to three buttons and reports which one was pressed to
 * the parent fragment manager under the caller's request key. PromptDialogBuilder collects the
 * settings, createArguments stores them in the fragment arguments, onCreate restores them into
 * fields, and onCreateDialog adds a button only for each non-empty label. The result carries the
 * identifier and an action code of 1001, 1002 or 1003, under the same "identifier-key" and
 * "action-type" keys that ConfirmationDialogFragment uses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class PromptDialogFragment extends DialogFragment {

    private String requestKey;
    private int identifier;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private boolean cancelable;

    private static Bundle createArguments(PromptDialogBuilder promptDialogBuilder) {
        Bundle arguments = new Bundle();
        // The caller's request key is stored under the bundle name "MATERIAL_PROMPT_DIALOG_KEY";
        // that name is only an argument key, while the stored value decides where results are
        // delivered.
        arguments.putString("MATERIAL_PROMPT_DIALOG_KEY", promptDialogBuilder.requestKey);
        arguments.putInt("bundle_identifier_key", promptDialogBuilder.identifier);
        arguments.putString("title", promptDialogBuilder.title);
        arguments.putString("message", promptDialogBuilder.message);
        arguments.putString("positive_text", promptDialogBuilder.positiveText);
        arguments.putString("negative_text", promptDialogBuilder.negativeText);
        arguments.putString("neutral_text", promptDialogBuilder.neutralText);
        arguments.putBoolean("cancelable", promptDialogBuilder.cancelable);
        return arguments;
    }

    /**
     * Codes 1001, 1002 and 1003 stand for positive, negative and neutral; the alert dialog closes
     * itself after a button listener runs, so sendResult does not dismiss.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        sendResult(1001);
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        sendResult(1002);
    }

    private void onNeutralClick(DialogInterface dialog, int which) {
        sendResult(1003);
    }

    public static PromptDialogFragment newInstance(PromptDialogBuilder promptDialogBuilder) {
        Bundle arguments = createArguments(promptDialogBuilder);

        PromptDialogFragment fragment = new PromptDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }



    public void sendResult(int actionType) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        result.putInt("action-type", actionType);
        // A request key of "" (missing arguments) still posts, but only a listener registered for
        // "" receives it.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A null builder string arrives as "" because getString returns the default for a null
            // value; the null checks in onCreateDialog matter only when there are no arguments.
            requestKey = args.getString("MATERIAL_PROMPT_DIALOG_KEY", "");
            identifier = args.getInt("bundle_identifier_key", 0);
            title = args.getString("title", "");
            message = args.getString("message", "");
            positiveText = args.getString("positive_text", "");
            negativeText = args.getString("negative_text", "");
            neutralText = args.getString("neutral_text", "");
            cancelable = args.getBoolean("cancelable", false);
        }
        setCancelable(cancelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("MATERIAL_PROMPT_DIALOG_KEY", requestKey);
        outState.putInt("bundle_identifier_key", identifier);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positive_text", positiveText);
        outState.putString("negative_text", negativeText);
        outState.putString("neutral_text", neutralText);
        outState.putBoolean("cancelable", cancelable);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fixed MaterialAlertDialog style; cancelable goes on the builder here and on the
        // fragment in onCreate.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog);
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(cancelable);

        // Labels are used exactly as given, with no capitalisation: positive "Retry" with negative
        // "Cancel" and no neutral gives a two-button dialog.
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, (dialog, which) -> onPositiveClick(dialog, which));
        }

        if (negativeText != null && !negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, (dialog, which) -> onNegativeClick(dialog, which));
        }

        if (neutralText != null && !neutralText.isEmpty()) {
            builder.setNeutralButton(neutralText, (dialog, which) -> onNeutralClick(dialog, which));
        }

        return builder.create();
    }

    /**
     * Request key, identifier, title, message and positive text are fixed up front; only
     * cancelable and negative text have setters, so neutralText stays null, becomes "" in
     * onCreate, and no neutral button is added.
     */
    public static class PromptDialogBuilder {
        private final String requestKey;
        private final int identifier;
        private String negativeText;
        private final String title;
        private final String message;
        private final String positiveText;
        private String neutralText;
        private boolean cancelable;

        public PromptDialogBuilder(String requestKey, int identifier, String title, String message, String positiveText) {
            this.requestKey = requestKey;
            this.identifier = identifier;
            this.title = title;
            this.message = message;
            this.positiveText = positiveText;
        }

        /**
         * Each call creates a new fragment from the builder's current values.
         */
        public PromptDialogFragment build() {
            return PromptDialogFragment.newInstance(this);
        }

        public PromptDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PromptDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

    }
}
