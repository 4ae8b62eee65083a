/*
 * Wraps the "rules" list of ScheduleRule objects, comparing and hashing by that list's content.
 */
package com.galnodex.ctl_droid_wrap.model.accessschedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class TimeBasedRules {
    @SerializedName("rules")
    @Expose
    private List<ScheduleRule> rules = null;

    /**
     * Equality uses List.equals, so rules must match pairwise, in order, under
     * ScheduleRule.equals; two null lists also match.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeBasedRules)) {
            return false;
        }
        TimeBasedRules timeBasedRules = (TimeBasedRules) obj;
        if (!Objects.equals(this.rules, timeBasedRules.rules)) {
            List list = this.rules;
            if (list == null || !list.equals(timeBasedRules.rules)) {
                return false;
            }
        }
        return true;
    }

    public List<ScheduleRule> getRules() {
        return this.rules;
    }

    /**
     * A null list hashes to 31 and an empty list to 32, since an empty List hashes to 1.
     */
    public int hashCode() {
        return (this.rules == null ? 0 : this.rules.hashCode()) + 31;
    }

    public void setRules(List<ScheduleRule> rules) {
        this.rules = rules;
    }
}
