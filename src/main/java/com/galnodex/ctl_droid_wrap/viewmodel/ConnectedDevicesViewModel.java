/*
 * Holds one back-tap LiveData created by init. init must run before onBackClick, because the field
 * is null until then.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The connected-devices screen's back tap. */
public class ConnectedDevicesViewModel extends ViewModel {
    public MutableLiveData<Boolean> backClicked;

    public void init() {
        if (backClicked == null) {
            backClicked = new MutableLiveData<>();
        }
    }

    public void onBackClick() {
        backClicked.setValue(true);
    }
}
