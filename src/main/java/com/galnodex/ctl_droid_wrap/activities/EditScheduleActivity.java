package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;

import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;

/**
 * Edits one access schedule of a group member: the new-schedule form opened on the schedule the
 * list hands over ("schedule", with "member_id"), which saves it under its id.
 */
public class EditScheduleActivity extends NewScheduleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemberTimePolicy schedule = (MemberTimePolicy) getIntent().getSerializableExtra("schedule");
        // The schedule is loaded only on first creation. After recreation the form keeps its
        // restored input. Without the extra the form stays a blank new schedule.
        if (schedule != null && savedInstanceState == null) {
            editSchedule(schedule);
        }
    }
}
