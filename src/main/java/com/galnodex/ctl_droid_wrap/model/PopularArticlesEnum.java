/*
 * Defines a fixed catalogue of help articles. Each constant carries a display title, a web address
 * and an analytics tracking string, all set once by the constructor and read back through three
 * getters. The constants fall into groups, marked by the comments and by name suffixes: general
 * and prepaid articles, postpaid articles, popular topics, closed-account articles and
 * suspended-account articles. Several constants share the same title and address and differ only
 * in their tracking string. Neither title nor address therefore identifies a constant uniquely;
 * the constant itself, or its name, is the key.
 */
package com.galnodex.ctl_droid_wrap.model;

public enum PopularArticlesEnum {
    /**
     * The tracking string has three pipe-separated parts: a section, the literal word link, then a
     * slug made of a number, an underscore and the title in lower case. The slug numbers follow
     * their own sequence, not declaration order. Lines in this run carry 1, 2, 3, 4, 9, 14, 16 and
     * 17, then 5, 6, 7, 10, 11, 12, 13, 8, 15, 19, 20 and 18. As a result, ordinal() never gives
     * the tracked position.
     */
    LEARN_ABOUT_CTL_PREPAID_INTERNET("Learn about ExampleNet Prepaid Internet", "https://www.provider.example/home/help/account/simplepay.html", "support:popular_articles|link|1_learn_about_galnodex_prepaid_internet"),
    TROUBLESHOOT_INTERNET_NOT_WORKING("Troubleshoot your internet not working", "http://www.provider.example/home/help/internet/internet-or-phone-not-working", "support:popular_articles|link|2_troubleshoot_phone_or_internet_not_working"),
    TROUBLESHOOT_SLOW_INTERNET("Troubleshoot slow internet", "https://www.provider.example/home/help/internet/troubleshoot-slow-internet.html", "support:popular_articles|link|3_troubleshoot_slow_internet"),
    TROUBLESHOOT_WIFI("Troubleshoot WiFi", "http://www.provider.example/home/help/internet/wireless/troubleshooting-wifi", "support:popular_articles|link|4_troubleshoot_wifi"),
    CONNECTED_VOICE_USER_GUIDE("Connected Voice user guide", "https://www.provider.example/home/help/home-phone/connected-voice/connected-voice-guide.html", "support:popular_articles|link|9_connected_voice_user_guide"),
    GUIDE_TO_MODEM_LIGHTS("Guide to modem lights", "http://www.provider.example/home/help/internet/modems-and-routers/modem-lights-guide", "support:popular_articles|link|14_guide_to_modem_lights"),
    WHICH_FREQ_TO_USE("Which WiFi frequency should you use?", "https://www.provider.example/home/help/internet/wireless/which-frequency-should-you-use.html", "support:popular_articles|link|16_which_wifi_frequency_should_you_use?"),
    HOW_TO_KEEP_WIFI_SECURE("How to keep your WiFi secure", "https://www.provider.example/home/help/internet/wireless/home-wifi-security.html", "support:popular_articles|link|17_how_to_keep_your_wifi_secure"),
    /**
     * Each constant ending in _PREPAID from here on has a _POSTPAID twin further down with the
     * same title and address but a different slug number, here 5 against 4. The two therefore
     * produce different tracking strings.
     */
    HOW_TO_CHANGE_WIFI_PASSWORD_PREPAID("How to change your WiFi password", "http://www.provider.example/home/help/internet/wireless/change-wifi-password.html", "support:popular_articles|link|5_how_to_change_your_wifi_password"),
    HOW_TO_CONNECT_A_DEVICE_PREPAID("How to connect a device to your WiFi", "http://www.provider.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network", "support:popular_articles|link|6_how_to_connect_a_device_to_your_wifi"),
    HOW_TO_STAY_SIGNED_IN_CTL_EMAIL_PREPAID("How to stay signed in to your ExampleNet email", "http://www.provider.example/home/help/internet/email/logging-in-to-your-examplenet-email-automatically.html", "support:popular_articles|link|7_how_to_stay_signed_in_to_your_galnodex_email"),
    BEST_PRACTICE_INTERNET_SECURITY_PREPAID("Best practices for internet security", "http://www.provider.example/home/help/internet/security/best-practices-for-managing-internet-security", "support:popular_articles|link|10_best_practices_for_internet_security"),
    TIPS_FOR_EMAIL_SAFETY_PREPAID("Tips for email safety", "http://www.provider.example/home/help/internet/security/tips-for-email-safety", "support:popular_articles|link|11_tips_for_email_safety"),
    HOW_TO_DOWNLOAD_MCAFEE_SECURITY_PREPAID("How to download McAfee Security", "https://www.provider.example/home/help/internet/security/mcafee.html", "support:popular_articles|link|12_how_to_download_mcafee_security"),
    HOW_TO_REBOOT_MODEM_PREPAID("How to restart your modem", "http://www.provider.example/home/help/internet/modems-and-routers/reboot-your-modem", "support:popular_articles|link|13_how_to_restart_your_modem"),
    LEARN_ABOUT_SECURE_WIF_PREPAID("Learn about Secure WiFi", "https://www.provider.example/home/help/internet/secure-wifi.html", "support:popular_articles|link|8_learn_about_secure_wifi"),
    HOW_TO_REPLACE_MODEM_PREPAID("How to replace your modem", "http://www.provider.example/home/help/internet/modems-and-routers/upgrade-or-replace-your-modem", "support:popular_articles|link|15_how_to_replace_your_modem"),
    HOW_TO_MOVE_CTL_SERVICE_PREPAID("How to move your ExampleNet service", "https://www.provider.example/home/help/account/get-settled-before-you-move.html", "support:popular_articles|link|19_how_to_move_your_galnodex_service"),
    HOW_TO_CANCEL_CTL_SERVICE_PREPAID("How to cancel your ExampleNet service", "https://www.provider.example/home/help/account/how-to-cancel-your-examplenet-service.html", "support:popular_articles|link|20_how_to_cancel_your_galnodex_service"),
    WHAT_TO_EXPECT_FROM_TECHNICIAN_APPOINTMENT_PREPAID("What to expect for your technician appointment", "https://www.provider.example/home/help/account/what-to-expect-for-your-appointment.html", "support:popular_articles|link|18_what_to_expect_for_your_technician_appointment"),

    /**
     * This second run restarts its slug numbering at 1, so slug numbers repeat across groups and
     * only the slug text tells entries apart. Its first three entries reuse the addresses of the
     * troubleshooting entries above under different titles.
     */
    INTERNET_OR_PHONE_NOT_WORKING("Internet or phone not working", "http://www.provider.example/home/help/internet/internet-or-phone-not-working", "support:popular_articles|link|1_internet_or_phone_not_working"),
    TROUBLESHOOT_A_SLOW_INTERNET_CONNECTION("Troubleshoot a slow internet connection", "https://www.provider.example/home/help/internet/troubleshoot-slow-internet.html", "support:popular_articles|link|2_troubleshoot_a_slow_internet_connection"),
    TIPS_TO_TROUBLESHOOT_WIFI_CONN("Tips to troubleshoot your WiFi connection", "http://www.provider.example/home/help/internet/wireless/troubleshooting-wifi", "support:popular_articles|link|3_tips_to_troubleshoot_your_wifi_connection"),
    /**
     * From here the slugs separate words with spaces instead of underscores, and numbering jumps
     * from 3 to 13. getTrackAction returns the text exactly as written, spaces included.
     */
    HOW_TO_CHANGE_YOUR_BILLING_ADDRESS("How to change your billing address", "http://www.provider.example/home/help/account/billing/changing-your-billing-address", "support:popular_articles|link|13_how to change your billing address"),
    HOW_TO_ENROLL_IN_AUTOPAY("How to enroll in AutoPay", "http://www.provider.example/home/help/account/autopay/how-to-enroll-in-autopay", "support:popular_articles|link|14_how to enroll in autopay"),
    SUPPORT_LEARN_ABOUT_VACATION_HOLD("Learn about vacation hold", "https://www.provider.example/home/help/account/put-your-services-on-hold-while-youre-away.html", "support:popular_articles|link|17_learn about vacation hold"),
    HOW_TO_PAY_YOUR_BILL_ONLINE("How to pay your bill online", "https://www.provider.example/home/help/account/pay-bill/pay-your-bill-online.html", "support:popular_articles|link|18_how to pay your bill online"),
    /**
     * This address carries a query parameter that the closed-account entry for the same page
     * lacks, so the two entries open that page with different query strings.
     */
    HOW_TO_RETURN_YOUR_MODEM("How to return your modem", "https://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html?rid=my_examplenet_app", "support:popular_articles|link|19_how to return your modem"),
    SUPPORT_HOW_TO_MAKE_PARTIAL_PAYMENT("How to make a partial payment", "http://www.provider.example/home/help/account/pay-bill/making-a-partial-payment", "support:popular_articles|link|20_how to make a partial payment"),
    SUPPORT_HOW_TO_MAKE_PAYMENT_PLAN("How to make a payment plan", "http://www.provider.example/home/help/account/pay-bill/how-to-make-payment-arrangements", "support:popular_articles|link|21_how to make a payment plan"),
    HOW_TO_BLOCK_UNWANTED_CALLS("How to block unwanted calls", "http://www.provider.example/home/help/home-phone/calling-features/block-unwanted-calls-from-your-home-phone", "support:popular_articles|link|22_how to block unwanted calls"),
    SUPPORT_VOICEMAIL_USER_GUIDE("Voicemail user guide", "http://www.provider.example/home/help/home-phone/calling-features/online-examplenet-voice-mail-user-guide", "support:popular_articles|link|23_voicemail user guide"),

    //Postpaid Articles
    HOW_TO_CHANGE_WIFI_PASSWORD_POSTPAID("How to change your WiFi password", "http://www.provider.example/home/help/internet/wireless/change-wifi-password.html", "support:popular_articles|link|4_how_to_change_your_wifi_password"),
    /**
     * The postpaid group, starting one line above, numbers its slugs 4 to 12, then 15, 16 and 25.
     * Its last three switch to space-separated words like the block above.
     */
    HOW_TO_CONNECT_A_DEVICE_POSTPAID("How to connect a device to your WiFi", "http://www.provider.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network", "support:popular_articles|link|5_how_to_connect_a_device_to_your_wifi"),
    HOW_TO_STAY_SIGNED_IN_CTL_EMAIL_POSTPAID("How to stay signed in to your ExampleNet email", "http://www.provider.example/home/help/internet/email/logging-in-to-your-examplenet-email-automatically.html", "support:popular_articles|link|6_how_to_stay_signed_in_to_your_galnodex_email"),
    BEST_PRACTICE_INTERNET_SECURITY_POSTPAID("Best practices for internet security", "http://www.provider.example/home/help/internet/security/best-practices-for-managing-internet-security", "support:popular_articles|link|7_best_practices_for_internet_security"),
    TIPS_FOR_EMAIL_SAFETY_POSTPAID("Tips for email safety", "http://www.provider.example/home/help/internet/security/tips-for-email-safety", "support:popular_articles|link|8_tips_for_email_safety"),
    HOW_TO_DOWNLOAD_MCAFEE_SECURITY_POSTPAID("How to download McAfee Security", "https://www.provider.example/home/help/internet/security/mcafee.html", "support:popular_articles|link|9_how_to_download_mcafee_security"),
    HOW_TO_REBOOT_MODEM_POSTPAID("How to restart your modem", "http://www.provider.example/home/help/internet/modems-and-routers/reboot-your-modem", "support:popular_articles|link|10_how_to_restart_your_modem"),
    LEARN_ABOUT_SECURE_WIF_POSTPAID("Learn about Secure WiFi", "https://www.provider.example/home/help/internet/secure-wifi.html", "support:popular_articles|link|11_learn_about_secure_wifi"),
    HOW_TO_REPLACE_MODEM_POSTPAID("How to replace your modem", "http://www.provider.example/home/help/internet/modems-and-routers/upgrade-or-replace-your-modem", "support:popular_articles|link|12_how_to_replace_your_modem"),
    HOW_TO_MOVE_CTL_SERVICE_POSTPAID("How to move your ExampleNet service", "https://www.provider.example/home/help/account/get-settled-before-you-move.html", "support:popular_articles|link|15_how to move your galnodex service"),
    HOW_TO_CANCEL_CTL_SERVICE_POSTPAID("How to cancel your ExampleNet service", "https://www.provider.example/home/help/account/how-to-cancel-your-examplenet-service.html", "support:popular_articles|link|16_how to cancel your galnodex service"),
    WHAT_TO_EXPECT_FROM_TECHNICIAN_APPOINTMENT_POSTPAID("What to expect for your technician appointment", "https://www.provider.example/home/help/account/what-to-expect-for-your-appointment.html", "support:popular_articles|link|25_what to expect for your technician appointment"),

    /**
     * Popular-topic entries use a different tracking layout: the string starts with a colon and
     * the popular_topics section, and the slug has no number. Two of these addresses point to
     * different # fragments of the same page that the first prepaid entry opens without a
     * fragment.
     */
    HOW_DOES_INSTALLATION_WORK("How does installation work?", "https://www.provider.example/home/help/account/simplepay.html#install" , ":popular_topics|link|how_does_installation_work"),
    WHAT_TO_EXPECT_ON_YOUR_FIRST_BILL("What to expect on your first bill?", "https://www.provider.example/home/help/account/billing/what-to-expect-on-your-first-bill.html", ":popular_topics|link|what_to_expect_on_your_first_bill"),
    HOW_TO_SET_UP_YOUR_MODEM("How to set up your modem", "https://www.provider.example/home/help/internet/modems-and-routers.html", ":popular_topics|link|how_to_set_up_your_modem"),
    IMPROVING_THE_WIFI_SIGNAL_IN_YOUR_HOME("Improving the WiFi signal in your home", "https://www.provider.example/home/help/internet/wireless/improving-wifi-signal-in-home.html", ":popular_topics|link|improving_the_wifi_signal_in_your_home"),
    HOW_TO_CHANGE_YOUR_GALNODEX_WIFI_PASSWORD("How to change your ExampleNet WiFi password", "https://www.provider.example/home/help/internet/wireless/change-wifi-password.html", ":popular_topics|link|how_to_change_your_galnodex_wifi_password"),
    STRENGTHENING_YOUR_HOME_WIFI_SECURITY("Strengthening your Home WiFi security", "https://www.provider.example/home/help/internet/wireless/home-network-security-hub.html", ":popular_topics|link|strengthening_your_home_wifi_security"),
    HOW_DO_I_KNOW_THE_PAYMENT_DATE_AND_AMOUNT("How do I know the payment date and amount", "https://www.provider.example/home/help/account/simplepay.html#payment", ":popular_topics|link|how_do_i_know_the_payment_date_and_amount"),
    CAN_YOU_CHANGE_YOUR_BILLING_DUE_DATE("Can you change your billing due date?", "https://www.provider.example/home/help/account/billing/changing-the-bills-payment-due-date.html", ":popular_topics|link|can_you_change_your_billing_due_date"),
    UNDERSTANDING_ONE_TIME_CHARGES_ON_YOUR_BILL("Understanding one-time charges on your bill", "https://www.provider.example/home/help/account/billing/understanding-one-time-charges-on-your-bill.html", ":popular_topics|link|understanding_one_time_charges_on_your_bill"),
    MANAGE_YOUR_INSTALLATION_APPOINTMENT("Manage your installation appointment", "https://www.provider.example/home/help/account/manage-your-examplenet-technician-appointment.html", ":popular_topics|link|manage_your_installation_appointment"),

    //Closed Account Articles
    DOES_CANCELING_YOUR_SERVICE_STOP_AUTOPAY("Does canceling your service stop AutoPay too?", "https://www.provider.example/home/help/account/autopay/does-canceling-your-examplenet-service-cancel-autopay-too.html", "support:popular_articles_closed|link|1_does_canceling_your_service_stop_autopay_too"),
    /**
     * Closed-account entries use the popular_articles_closed section and number their slugs 1 to 4
     * in declaration order.
     */
    WHAT_TO_EXPECT_ON_YOUR_CLOSING_BILL("What to expect on your closing ExampleNet bill", "https://www.provider.example/home/help/account/billing/what-to-expect-with-your-closing-bill.html", "support:popular_articles_closed|link|2_what_to_expect_on_your_closing_galnodex_bill"),
    HOW_TO_RETURN_A_GALNODEX_MODEM("How to return a ExampleNet modem", "https://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html", "support:popular_articles_closed|link|3_how_to_return_a_galnodex_modem"),
    WANT_TO_RESTART_YOUR_GALNODEX_SERVICE("Want to restart your ExampleNet service?", "https://www.provider.example/home/help/account/need-your-service-turned-back-on.html", "support:popular_articles_closed|link|4_want_to_restart_your_galnodex_service"),

    //Suspended Account Articles
    SUSPENDED_LEARN_ABOUT_CTL_PREPAID_INTERNET("Learn about ExampleNet Prepaid Internet", "https://www.provider.example/home/help/account/simplepay.html", "support:suspended_account|popular_articles|link|1_learn_about_galnodex_prepaid_internet"),
    /**
     * Suspended-account tracking strings have four pipe-separated parts instead of three,
     * support:suspended_account then popular_articles, then link and the slug. A position-based
     * split therefore yields different segments for these six entries.
     */
    SUSPENDED_CONNECTED_VOICE_USER_GUIDE("Connected Voice user guide", "https://www.provider.example/home/help/home-phone/connected-voice/connected-voice-guide.html", "support:suspended_account|popular_articles|link|2_connected_voice_user_guide"),
    SUSPENDED_BEST_PRACTICE_INTERNET_SECURITY_PREPAID("Best practices for internet security", "http://www.provider.example/home/help/internet/security/best-practices-for-managing-internet-security", "support:suspended_account|popular_articles|link|3_best_practices_for_internet_security"),
    SUSPENDED_TIPS_FOR_EMAIL_SAFETY_PREPAID("Tips for email safety", "http://www.provider.example/home/help/internet/security/tips-for-email-safety", "support:suspended_account|popular_articles|link|4_tips_for_email_safety"),
    SUSPENDED_HOW_TO_MOVE_CTL_SERVICE_PREPAID("How to move your ExampleNet service", "https://www.provider.example/home/help/account/get-settled-before-you-move.html", "support:suspended_account|popular_articles|link|5_how_to_move_your_galnodex_service"),
    /**
     * The semicolon ends the constant list. Java requires enum constants to come first in the
     * body, so new constants go before it.
     */
    SUSPENDED_HOW_TO_CANCEL_CTL_SERVICE_PREPAID("How to cancel your ExampleNet service", "https://www.provider.example/home/help/account/how-to-cancel-your-examplenet-service.html", "support:suspended_account|popular_articles|link|6_how_to_cancel_your_galnodex_service");

    /**
     * Holds the first constructor argument. It is final, so each constant's title is fixed once
     * the enum class is initialised.
     */
    private final String mName;
    /**
     * Both plain http and https addresses appear above; each is stored as given, with no parsing
     * or validation.
     */
    private final String mLink;
    /**
     * The constructor parameter shares this field's name, so the constructor needs the this.
     * qualifier to assign it.
     */
    private final String trackAction;

    /**
     * Enum constructors are implicitly private, so these values can only come from the constant
     * declarations above. Arguments are stored without null or format checks.
     */
    PopularArticlesEnum (String name, String link, String trackAction) {
        mName = name;
        mLink = link;
        this.trackAction = trackAction;
    }

    /**
     * The accessor name keeps the field's m prefix, unlike getTrackAction.
     */
    public String getMName () {
        return mName;
    }

    /**
     * Returns the whole pipe-separated string unchanged; splitting it into section, action and
     * slug is left to the caller.
     */
    public String getTrackAction() {
        return trackAction;
    }

    /**
     * Returns the address exactly as declared, including any query string or # fragment.
     */
    public String getmLink() {
        return mLink;
    }
}
