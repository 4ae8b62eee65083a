/*
 * Shows a two-button confirmation in a custom bound layout and reports the choice to the parent
 * fragment manager under a caller-supplied request key. newInstance packs the request key,
 * identifier, texts and cancel flag into arguments, onCreate reads them back, and onViewCreated
 * fills the layout and wires both buttons. A button click posts ACTION_POSITIVE or ACTION_NEGATIVE
 * with the identifier and then dismisses.
 */
package app.dialog;

import app.databinding.AlertDialogCommonBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.base.BaseViewModelFragment;

public class ConfirmationDialogFragment extends BaseViewModelFragment {

    /**
     * Codes placed under "action-type" in the result: 111 for the first button and 222 for the
     * second, which listeners compare against.
     */
    public static int ACTION_POSITIVE = 111;
    public static int ACTION_NEGATIVE = 222;

    private String requestKey;
    private int identifier;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    AlertDialogCommonBinding binding;
    private boolean cancelable;

    private void onPositiveClick(View view) {
        sendResult(requestKey, ACTION_POSITIVE, identifier);
    }

    private void onNegativeClick(View view) {
        sendResult(requestKey, ACTION_NEGATIVE, identifier);
    }

    public static ConfirmationDialogFragment newInstance(String requestKey, int identifier, String title, String message, String positiveText, String negativeText, boolean cancelable) {
        Bundle arguments = new Bundle();
        arguments.putString("request-key", requestKey);
        arguments.putInt("identifier-key", identifier);
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("positive_text", positiveText);
        arguments.putString("negative_text", negativeText);
        arguments.putBoolean("cancelable", cancelable);

        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * After posting the result, dismissAllowingStateLoss() is called from the base class.
     */
    private void sendResult(String requestKey, int actionType, int identifier) {
        // Only a listener registered for this requestKey receives the bundle, so instances with
        // different keys never see each other's answers; the identifier separates calls that share
        // a key.
        Bundle result = new Bundle();
        result.putInt("action-type", actionType);
        result.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(requestKey, result);
        dismissAllowingStateLoss();
    }

    // Lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Keys are read without defaults, so an absent string stays null; onViewCreated
            // depends on that to decide whether the title and second button appear.
            requestKey = args.getString("request-key");
            identifier = args.getInt("identifier-key");
            title = args.getString("title");
            message = args.getString("message");
            positiveText = args.getString("positive_text");
            negativeText = args.getString("negative_text");
            cancelable = args.getBoolean("cancelable");
        }
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertDialogCommonBinding.inflate(inflater,container,false);
        // getDialog() can be null, hence the check; when a dialog exists its window background is
        // made transparent so only the inflated layout draws a background.
        if (getDialog() != null) {
            getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("request-key", requestKey);
        outState.putInt("identifier-key", identifier);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positive_text", positiveText);
        outState.putString("negative_text", negativeText);
        outState.putBoolean("cancelable", cancelable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title view is made visible only for a non-null title and the second button only for
        // non-empty negative text; otherwise both keep the visibility set in the layout.
        if(title != null){
            binding.textViewTitle.setVisibility(View.VISIBLE);
            binding.textViewTitle.setText(title);
        }

        binding.textViewMessages.setText(message);
        binding.button1.setText(positiveText);
        if(negativeText!=null && negativeText.length()>0){
            binding.button2.setVisibility(View.VISIBLE);
            binding.button2.setText(negativeText);
        }

        binding.button1.setOnClickListener(view1->{
            onPositiveClick(view1);
        });

        // The listener is attached even while button2 stays hidden, so it can fire only when the
        // layout shows that button.
        binding.button2.setOnClickListener(view1 -> {
            onNegativeClick(view1);
        });
    }
}
