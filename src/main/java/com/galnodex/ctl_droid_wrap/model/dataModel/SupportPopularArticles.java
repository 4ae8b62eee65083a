/*
 * Holds four lists of PopularArticlesEnum constants, each filled once at construction from an
 * EnumSet.range, so a list's content and order follow the order in which the enum declares its
 * constants. Only the constructor's prePaid flag chooses a range, and only for articlesList. The
 * getters return the lists themselves, so a caller that changes one changes it for every later
 * reader.
 */
package com.galnodex.ctl_droid_wrap.model.dataModel;

import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;

import java.util.ArrayList;
import java.util.EnumSet;

import static com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum.*;

/**
 * The popular articles of the support screens, by the groups PopularArticlesEnum declares: the
 * prepaid or the postpaid list, the early-life list, and those of closed and suspended accounts.
 */
public class SupportPopularArticles {

    private ArrayList<PopularArticlesEnum> beltaRoArticlesList =
            new ArrayList<>(EnumSet.range(HOW_DOES_INSTALLATION_WORK, MANAGE_YOUR_INSTALLATION_APPOINTMENT));

    private final ArrayList<PopularArticlesEnum> articlesList;

    private final ArrayList<PopularArticlesEnum> closedAccountArticlesList =
            new ArrayList<>(EnumSet.range(DOES_CANCELING_YOUR_SERVICE_STOP_AUTOPAY, WANT_TO_RESTART_YOUR_GALNODEX_SERVICE));

    private final ArrayList<PopularArticlesEnum> prepaidSuspendedAccountArticles =
            new ArrayList<>(EnumSet.range(SUSPENDED_LEARN_ABOUT_CTL_PREPAID_INTERNET, SUSPENDED_HOW_TO_CANCEL_CTL_SERVICE_PREPAID));

    public SupportPopularArticles() {
        this(false);
    }

    /**
     * EnumSet.range includes both end constants, so moving a constant into or out of these bounds
     * in the enum adds it to or drops it from this list. The no-argument constructor passes false
     * and so gets the postpaid range.
     */
    public SupportPopularArticles(boolean prePaid) {
        articlesList = new ArrayList<>(prePaid
                ? EnumSet.range(LEARN_ABOUT_CTL_PREPAID_INTERNET, WHAT_TO_EXPECT_FROM_TECHNICIAN_APPOINTMENT_PREPAID)
                : EnumSet.range(INTERNET_OR_PHONE_NOT_WORKING, WHAT_TO_EXPECT_FROM_TECHNICIAN_APPOINTMENT_POSTPAID));
    }

    public ArrayList<PopularArticlesEnum> getBeltaRoArticlesList() {
        return beltaRoArticlesList;
    }

    public ArrayList<PopularArticlesEnum> getArticlesList() {
        return articlesList;
    }

    public ArrayList<PopularArticlesEnum> getClosedAccountArticlesList() {
        return closedAccountArticlesList;
    }

    public ArrayList<PopularArticlesEnum> getPrepaidSuspendedAccountArticles() {
        return prepaidSuspendedAccountArticles;
    }
}
