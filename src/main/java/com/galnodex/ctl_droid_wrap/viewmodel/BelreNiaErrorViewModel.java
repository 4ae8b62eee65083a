/*
 * Backs the self-install error popup: the texts and tag live in DialogData, which init creates,
 * and each of the four taps emits its own LiveData event. The events carry a fresh ActionEvent and
 * no dialog data, so the tag stays in DialogData for whoever handles the tap.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ActionEvent;

/** The self-install error popup: its texts (DialogData) and its button, chat and call taps. */
public class BelreNiaErrorViewModel extends ViewModel {
    /**
     * Kept mutable here; outside code gets only the read-only LiveData views the getters return.
     */
    private final MutableLiveData<ActionEvent> primaryActionEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> secondaryActionEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> letsChatEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionEvent> callUsEvent = new MutableLiveData<>();
    private DialogData dialogData;

    public void init() {
        // Each call replaces the data, dropping any texts set earlier.
        dialogData = new DialogData();
    }

    /** Null until init ran. */
    public DialogData getDialogData() {
        return dialogData;
    }

    public void onPrimaryClick() {
        // A new ActionEvent per tap makes each tap a distinct value, never the same object as the
        // previous one.
        primaryActionEvent.setValue(new ActionEvent());
    }

    public void onSecondaryClick() {
        secondaryActionEvent.setValue(new ActionEvent());
    }

    /**
     * Chat and call each have their own event, apart from the two buttons.
     */
    public void onLetsChatClick() {
        letsChatEvent.setValue(new ActionEvent());
    }

    public void onCallUsClick() {
        callUsEvent.setValue(new ActionEvent());
    }

    public LiveData<ActionEvent> getPrimaryActionEvent() {
        return primaryActionEvent;
    }

    public LiveData<ActionEvent> getSecondaryActionEvent() {
        return secondaryActionEvent;
    }

    public LiveData<ActionEvent> getLetsChatEvent() {
        return letsChatEvent;
    }

    public LiveData<ActionEvent> getCallUsEvent() {
        return callUsEvent;
    }

    /** What the popup shows and the tag its host gets back with each action. */
    public static class DialogData {
        /**
         * All texts start empty rather than null, so an unset field shows blank; the setters
         * accept any value, null included.
         */
        private String dialogTag = "";
        private String title = "";
        private String description = "";
        private String leftButtonText = "";
        private String rightButtonText = "";

        public String getDialogTag() {
            return dialogTag;
        }

        public void setDialogTag(String dialogTag) {
            this.dialogTag = dialogTag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLeftButtonText() {
            return leftButtonText;
        }

        public void setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
        }

        public String getRightButtonText() {
            return rightButtonText;
        }

        public void setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
        }
    }
}
