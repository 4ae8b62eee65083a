/*
 * Shows a dialog that cannot be cancelled, with an optional title, a list of messages and up to
 * three buttons, and reports each button tap to the parent fragment manager under the caller's
 * request key. newInstance puts the title, request key and identifier in the arguments. The
 * message and action lists go into PrefsStore under keys ending in a random UUID that is also put
 * in the arguments, and onCreate reads both back. onViewCreated fills the views, binds the buttons
 * and listens on "AlertCommonDialog" for identifier 507, which AccountSelectionSheet posts after a
 * selection, and then dismisses.
 */
package app.dialog2;

import app.databinding.AlertDialogCommonBinding;
import app.base.BaseViewModelFragment;
import app.prefs.PrefsStore;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodex.ctl_droid_wrap.model.AlertAction;
import com.galnodex.ctl_droid_wrap.model.AlertMessage;

import java.util.ArrayList;
import java.util.UUID;

public class AlertDialogFragment extends BaseViewModelFragment {

    AlertDialogCommonBinding binding;
    String title = "";
    ArrayList<AlertMessage> messages = new ArrayList<AlertMessage>();
    ArrayList<AlertAction> actions = new ArrayList<AlertAction>();

    AlertMessageAdapter messageAdapter;
    String requestKey = "";
    int identifierKey = 0;

    public static AlertDialogFragment newInstance(String requestKey, int identifierKey, String title, ArrayList<AlertMessage> messages, ArrayList<AlertAction> actions){
        AlertDialogFragment fragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_TITLE", title);
        // Messages and actions go through the shared PrefsStore under keys unique to this
        // instance, not the Bundle, so dialogs created together keep their own lists.
        String storeKey = UUID.randomUUID().toString();
        args.putString("store-key", storeKey);
        PrefsStore.getInstance().put("BUNDLE_KEY_MESSAGES" + storeKey, messages);
        PrefsStore.getInstance().put("BUNDLE_KEY_ACTIONS" + storeKey, actions);

        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierKey);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing this as lifecycle owner removes the listener when the fragment is destroyed. The
     * fragment manager keeps one listener per key, so a later registration under
     * "AlertCommonDialog" replaces an earlier one.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener("AlertCommonDialog", this, (requestKey, result) -> {
            if(requestKey.equalsIgnoreCase("AlertCommonDialog")
                    && result != null){

                result.getInt("action-type");

                // getInt returns 0 when the key is absent, so a result without an identifier does
                // not dismiss.
                int dialogReqId = result.getInt("identifier-key");

                // 507 is sent by the account selection sheet to close this dialog
                if(dialogReqId == 507){
                    dismiss();
                }
            }
        });
    }

    /**
     * Button one sends its event before any dismissal; buttons two and three dismiss first and
     * then send, which reach the parent fragment manager after dismiss() runs.
     */
    private void onButtonOneClick(View view){
        sendClickEvent("DIALOG_CLICK_BUTTON_1");
        // The size check covers a visible button with no matching action; with no action the tap
        // is still reported and the dialog stays open.
        if(actions.size() > 0 && actions.get(0).getShouldDismiss()) {
            dismiss();
        }
    }
    private void onButtonTwoClick(View view){
        if(actions.size() > 1 && actions.get(1).getShouldDismiss()) {
            dismiss();
        }
        sendClickEvent("DIALOG_CLICK_BUTTON_2");
    }

    private void onButtonThreeClick(View view){
        if(actions.size() > 2 && actions.get(2).getShouldDismiss()) {
            dismiss();
        }
        sendClickEvent("DIALOG_CLICK_BUTTON_3");
    }

    /**
     * Every button result carries its event name and this dialog's identifier, so a caller that
     * opens several dialogs under one request key can tell them apart.
     */
    public void sendClickEvent(String event){
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_CLICKED_EVENT", event);
        bundle.putInt("identifier-key", identifierKey);

        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    /**
     * The title view is shown only for a non-empty title. Actions map by index to
     * button1..button3, and any beyond the third get no button; with two actions only button1 and
     * button2 are made visible, and button3 keeps its layout visibility.
     */
    public void populateContent(){
        messageAdapter = new AlertMessageAdapter(messages);
        binding.recyclerViewMessages.setAdapter(messageAdapter);
        if(!title.isEmpty()){
            binding.textViewTitle.setVisibility(View.VISIBLE);
            binding.textViewTitle.setText(title);
        }

        for(int i = 0; i < actions.size(); i++) {
            AlertAction action = actions.get(i);
            switch (i) {
                case 0:
                    binding.button1.setVisibility(View.VISIBLE);
                    binding.button1.setText(action.getName());
                    break;
                case 1:
                    binding.button2.setVisibility(View.VISIBLE);
                    binding.button2.setText(action.getName());
                    break;
                case 2:
                    binding.button3.setVisibility(View.VISIBLE);
                    binding.button3.setText(action.getName());
                    break;
            }
        }
    }

    public void bindClickListeners(){
        binding.button1.setOnClickListener(v->{onButtonOneClick(v);});
        binding.button2.setOnClickListener(v->{onButtonTwoClick(v);});
        binding.button3.setOnClickListener(v->{onButtonThreeClick(v);});
    }

    @Override
    protected void navigateBack() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog closes only through a button whose action asks for dismissal, or through the
        // 507 result.
        setCancelable(false);
        Bundle bundle = getArguments();
        if(bundle != null){
            // These values are used by sendClickEvent at tap time, so they must be set before any
            // button is bound.
            title = bundle.getString("BUNDLE_KEY_TITLE");

            requestKey = bundle.getString("request-key");
            identifierKey = bundle.getInt("identifier-key");
        }

        // Read after the arguments even when the bundle is null; the keys carry this instance's
        // suffix, and a missing entry keeps the empty default list for populateContent.
        String storeKey = bundle != null ? bundle.getString("store-key", "") : "";
        Object storedMessages = PrefsStore.getInstance().get("BUNDLE_KEY_MESSAGES" + storeKey);
        Object storedActions = PrefsStore.getInstance().get("BUNDLE_KEY_ACTIONS" + storeKey);
        // Unchecked casts; the stored objects must be the lists newInstance put under the same
        // suffixed keys.
        if(storedMessages != null) {
            messages = (ArrayList<AlertMessage>) storedMessages;
        }
        if(storedActions != null) {
            actions = (ArrayList<AlertAction>) storedActions;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertDialogCommonBinding.inflate(inflater, container, false);

        // A transparent window background and navigation bar leave only the inflated layout's own
        // drawing visible.
        getDialog().getWindow()
                .setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreate has loaded the lists and onCreateView has set binding, both of which
        // populateContent needs.
        populateContent();
        bindClickListeners();
        registerResultListener();
    }
}
