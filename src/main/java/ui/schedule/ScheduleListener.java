/*
 * Callback that hands a CreateEditScheduleFragment to its implementer.
 */
package ui.schedule;

import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment;

public interface ScheduleListener {
    void onScheduleChanged(CreateEditScheduleFragment factory);
}
