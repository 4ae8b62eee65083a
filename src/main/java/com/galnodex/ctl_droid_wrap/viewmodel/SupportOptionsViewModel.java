/*
 * Keeps the help topics screen's SupportData and exposes its back and browse-all taps as LiveData
 * events. init must run before getSupportData returns anything. Each back tap posts a new
 * SupportUiEvent instance, so successive taps are distinct values even though the event holds no
 * data.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;

/** The help topics screen: whether it lists self-help videos, and its back and browse-all taps as events. */
public class SupportOptionsViewModel extends ViewModel {
    private SupportData supportData;
    private final MutableLiveData<SupportUiEvent> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> browseAllEvent = new MutableLiveData<>();

    public void init() {
        supportData = new SupportData();
    }

    /** Null until init ran. */
    public SupportData getSupportData() {
        return supportData;
    }

    public MutableLiveData<SupportUiEvent> getBackEvent() {
        return backEvent;
    }

    public MutableLiveData<Boolean> getBrowseAllEvent() {
        return browseAllEvent;
    }

    public void onBackClick() {
        backEvent.setValue(new SupportUiEvent());
    }

    public void onBrowseAllClick() {
        // Always true: the value carries nothing, only the delivery to observers matters.
        browseAllEvent.setValue(true);
    }

    public static class SupportData {
        private boolean selfHelpVideos;

        /** The section lists the self-help videos. */
        public boolean isSelfHelpVideos() {
            return selfHelpVideos;
        }

        public void setSelfHelpVideos(boolean selfHelpVideos) {
            this.selfHelpVideos = selfHelpVideos;
        }
    }
}
