/*
 * Turns a member time policy response into schedule UI rows, one per rule that has a non-empty id.
 * For each rule a fresh ScheduleHelper derives the day display, a day sorting id, the hour and
 * minute parts of both times, and a "start - end" label, and the rows are then sorted with a
 * chained comparator. A null response gives null, while a response missing its rule container or
 * rule list gives a wrapper holding an empty list.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ScheduleHelper;
import app.util.PairHolder;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.accessschedule.ScheduleRule;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.MemberTimePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiDataWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps MemberTimePolicyResponse to the schedule UI model,
 * sorted by day, start time and end time.
 */
public class GetMemberTimePolicyMapper
        implements DTOMapper<MemberTimePolicyResponse, ScheduleUiDataWrapper> {

    /**
     * Callers must handle a null return for a null response, but otherwise always receive a
     * wrapper whose list is non-null.
     */
    @Override
    public ScheduleUiDataWrapper mapToUIModel(MemberTimePolicyResponse dto) {
        if (dto == null) {
            return null;
        }

        ScheduleUiDataWrapper result = new ScheduleUiDataWrapper();

        // Both the missing container and the missing list take the same path: an empty, mutable
        // list rather than null.
        if (dto.getTimeBasedRules() == null) {
            result.setScheduleUiDataList(new ArrayList<>());
            return result;
        }

        List<ScheduleRule> sourceRules = dto.getTimeBasedRules().getRules();
        if (sourceRules == null) {
            result.setScheduleUiDataList(new ArrayList<>());
            return result;
        }

        List<ScheduleUiData> scheduleItems = new ArrayList<>();
        ScheduleHelper scheduleHelper = new ScheduleHelper();

        for (ScheduleRule apiRule : sourceRules) {
            String ruleId = apiRule.getId();

            // Skip rules without an id
            if (ruleId == null || ruleId.isEmpty()) {
                continue;
            }

            ScheduleUiData row = new ScheduleUiData();
            row.setId(ruleId);

            // Day selection
            row.setDays(apiRule.getDays());
            // Stays "" when the rule has no days, so daysDisplay is left unset and
            // getSortingIdDays is called with an empty string.
            String formattedDays = "";

            if (apiRule.getDays() != null) {
                formattedDays = scheduleHelper.formatDays(apiRule.getDays());
                row.setDaysDisplay(formattedDays);
            }

            // Set for every row, even with an empty day string, so each row gets a sorting id from
            // the helper.
            row.setSortingIdDays(scheduleHelper.getSortingIdDays(formattedDays));

            // Time parsing
            row.setStartTime(apiRule.getStartTime());
            row.setEndTime(apiRule.getEndTime());

            // The casts require parseTimeParts to put Integer values (or null) in both slots; any
            // other type would throw ClassCastException here.
            PairHolder start = scheduleHelper.parseTimeParts(apiRule.getStartTime());

            row.setStartTimeHH((Integer) start.first);
            row.setStartTimeMM((Integer) start.second);

            PairHolder end = scheduleHelper.parseTimeParts(apiRule.getEndTime());

            row.setEndTimeHH((Integer) end.first);
            row.setEndTimeMM((Integer) end.second);

            // Display formatting for UI
            if (apiRule.getStartTime() != null && apiRule.getEndTime() != null) {
                row.setTimeSlotDisplay(scheduleHelper.formatTime(apiRule.getStartTime())
                        + " - "
                        + scheduleHelper.formatTime(apiRule.getEndTime()));
            }

            // If the days display is not empty, compute sorting ID
            if (!TextUtils.isEmpty(formattedDays)) {
                row.setSortingIdDays(scheduleHelper.getSortingIdDays(formattedDays));
            }

            scheduleItems.add(row);
        }

        // The comparators are chained with day first, then start time, then end time;
        // Collections.sort is stable, so rows equal on all of them keep their response order.
        Collections.sort(scheduleItems, new ScheduleUiData.ScheduleChainComparator(
                new ScheduleUiData.ScheduleDayComparator(),
                new ScheduleUiData.ScheduleStartTimeComparator(),
                new ScheduleUiData.ScheduleEndTimeComparator()));

        result.setScheduleUiDataList(scheduleItems);
        return result;
    }
}
