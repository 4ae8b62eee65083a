/*
 * Lifecycle-observing contract that exposes a Resource-wrapped Integer result and a count as
 * LiveData, with calls to select an index, restore from a Bundle, refresh and launch a screen.
 */
package app.ui.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.DefaultLifecycleObserver;

import common.Resource;

public interface PageViewModel extends DefaultLifecycleObserver {

    void selectItem(int index);

    LiveData<Resource<Integer>> getResultLiveData();

    LiveData<Integer> getCountLiveData();

    int getSelectedIndex();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void launchScreen(Activity activity, int packageId);

    void refresh();
}
