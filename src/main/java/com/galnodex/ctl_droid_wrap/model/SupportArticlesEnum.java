/*
 * Defines a fixed catalog of help articles, each pairing a string resource id for its title, a
 * drawable resource id for its image, a web address and a name string. The constructor sets these
 * four values once and read-only getters expose them, so no entry can change at runtime. In every
 * entry the name string equals the constant's own identifier, which gives callers a text key
 * without calling name(). The declaration order groups the entries by topic: modem and network
 * first, then email, account and billing, and home phone last. values() and ordinal() follow that
 * order, so moving an entry changes what a list built from values() shows and where.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.R;

public enum SupportArticlesEnum {
    /**
     * Each constant passes four arguments in the constructor's order: title string id, image
     * drawable id, article address, and a name spelled exactly like the constant. Swapping the
     * first two ints still compiles, because both are plain ints, but a title slot holding a
     * drawable id would then point at the wrong resource type.
     */
    HOW_TO_RECYCLE_OR_RETURN_MODEM(
            R.string.articles_how_to_return_modem,
            R.drawable.article_how_to_recycle,
            "http://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem",
            "HOW_TO_RECYCLE_OR_RETURN_MODEM"
    ),
    WHAT_ARE_COMPATIBLE_MODEMS(
            R.string.articles_compatible_modem,
            R.drawable.articles_compatible_modem,
            "http://www.provider.example/home/help/internet/modems-and-routers/compatible-modems",
            "WHAT_ARE_COMPATIBLE_MODEMS"
    ),
    DO_YOU_NEED_TO_REPLACE_MODEM(
            R.string.articles_replace_modem,
            R.drawable.articles_replace_modem,
            "http://www.provider.example/home/help/internet/modems-and-routers/upgrade-or-replace-your-modem",
            "DO_YOU_NEED_TO_REPLACE_MODEM"
    ),
    /**
     * Restart and reset are separate entries with separate titles, images and addresses, so code
     * that picks an article by constant has to choose the right one of the two.
     */
    HOW_TO_RESTART_MODEM(
            R.string.articles_how_to_reboot_modem,
            R.drawable.articles_reboot_modem,
            "http://www.provider.example/home/help/internet/modems-and-routers/reboot-your-modem",
            "HOW_TO_RESTART_MODEM"
    ),
    HOW_TO_RESET_MODEM(
            R.string.articles_how_to_reset_modem,
            R.drawable.articles_reset_modem,
            "http://www.provider.example/home/help/internet/modems-and-routers/modem-reset",
            "HOW_TO_RESET_MODEM"
    ),
    FIRMWARE_UPDATES_PERFORMANCE(
            R.string.articles_firmware_update,
            R.drawable.articles_firmware_update,
            "http://www.provider.example/home/help/internet/modems-and-routers/utilities/update-modem-firmware.html",
            "FIRMWARE_UPDATES_PERFORMANCE"
    ),
    /**
     * The troubleshooting entries begin here and run through the Wi-Fi entries below. Each one is
     * a plain enum constant, so adding an article only needs a new constant with its four
     * arguments.
     */
    TRY_INTERNET_NOT_WORKING(
            R.string.articles_try_internet_not_working,
            R.drawable.articles_try_internet_not_working,
            "http://www.provider.example/home/help/internet/internet-or-phone-not-working",
            "TRY_INTERNET_NOT_WORKING"
    ),
    TROUBLESHOOT_SLOW_CONNECTION(
            R.string.articles_slow_connection,
            R.drawable.articles_troubleshoot_slow_connection,
            "https://www.provider.example/home/help/internet/troubleshoot-slow-internet.html",
            "TROUBLESHOOT_SLOW_CONNECTION"
    ),
    FIX_COMMON_WIFI_PROBLEMS(
            R.string.articles_fix_wifi_problems,
            R.drawable.articles_fix_common_wifi_problems,
            "http://www.provider.example/home/help/internet/wireless/troubleshooting-wifi",
            "FIX_COMMON_WIFI_PROBLEMS"
    ),
    CHANGE_WIFI_PASSWORD(
            R.string.articles_change_wifi_password,
            R.drawable.articles_change_wifi_password,
            "http://www.provider.example/home/help/internet/wireless/change-wifi-password.html",
            "CHANGE_WIFI_PASSWORD"
    ),
    WIFI_FREQUENCY_USE(
            R.string.articles_wifi_frequency_use,
            R.drawable.articles_wifi_frequency_use,
            "http://www.provider.example/home/help/internet/wireless/which-frequency-should-you-use.html",
            "WIFI_FREQUENCY_USE"
    ),
    /**
     * Email has only this one entry. The account and billing group starts at the next constant.
     */
    STAY_SIGNED_TO_CTL_EMAIL(
            R.string.articles_stay_signed_ctl_email,
            R.drawable.articles_stay_signed_to_ctl_email,
            "http://www.provider.example/home/help/internet/email/logging-in-to-your-provider-email-automatically.html",
            "STAY_SIGNED_TO_CTL_EMAIL"
    ),
    /**
     * The account and billing entries run from here through the payment-information entry that
     * comes right before the home phone group.
     */
    HOW_TO_ENROLL_AUTOPAY(
            R.string.articles_how_to_enroll_auto_pay,
            R.drawable.articles_enroll_autopay,
            "http://www.provider.example/home/help/account/autopay/how-to-enroll-in-autopay",
            "HOW_TO_ENROLL_AUTOPAY"
    ),
    HOW_TO_MAKE_PARTIAL_PAYMENT(
            R.string.articles_how_to_partial_payment,
            R.drawable.articles_how_to_partial_payment,
            "http://www.provider.example/home/help/account/pay-bill/making-a-partial-payment",
            "HOW_TO_MAKE_PARTIAL_PAYMENT"
    ),
    HOW_TO_MAKE_PAYMENT_PLAN(
            R.string.articles_how_to_make_payment_plan,
            R.drawable.articles_how_to_make_payment_plan,
            "http://www.provider.example/home/help/account/pay-bill/how-to-make-payment-arrangements",
            "HOW_TO_MAKE_PAYMENT_PLAN"
    ),
    HOW_TO_PREPAY_BILL(
            R.string.articles_how_to_prepay_bill,
            R.drawable.articles_how_to_prepay_bill,
            "http://www.provider.example/home/help/account/pay-bill/prepaying-your-bill",
            "HOW_TO_PREPAY_BILL"
    ),
    CHANGE_YOUR_BILL_DUE_DATE(
            R.string.articles_how_to_change_due_date,
            R.drawable.articles_how_change_due_date,
            "http://www.provider.example/home/help/account/billing/changing-the-bills-payment-due-date",
            "CHANGE_YOUR_BILL_DUE_DATE"
    ),
    LEARN_ABOUT_VACATION_HOLD(
            R.string.articles_learn_about_vacation_hold,
            R.drawable.articles_learn_vacation_mode,
            "https://www.provider.example/home/help/account/put-your-services-on-hold-while-youre-away.html",
            "LEARN_ABOUT_VACATION_HOLD"
    ),
    SIGNUP_FOR_PAPERLESS(
            R.string.articles_signup_for_paperless,
            R.drawable.articles_change_to_paperless,
            "http://www.provider.example/home/help/account/billing/simplify-your-life-with-paperless-billing",
            "SIGNUP_FOR_PAPERLESS"
    ),
    HOW_TO_CHANGE_BILLING_ADDRESS(
            R.string.articles_how_to_change_billing_address,
            R.drawable.articles_change_your_billing_address,
            "http://www.provider.example/home/help/account/billing/changing-your-billing-address",
            "HOW_TO_CHANGE_BILLING_ADDRESS"
    ),
    UPDATE_YOUR_ACCOUNT_NOTIFICATION(
            R.string.articles_update_your_account_notification,
            R.drawable.articles_update_acct_notification,
            "https://www.provider.example/home/help/account/simplepay.html#account",
            "UPDATE_YOUR_ACCOUNT_NOTIFICATION"
    ),
    MOVING_YOUR_SERVICE(
            R.string.articles_move_service,
            R.drawable.articles_move_service,
            "https://www.provider.example/home/help/account/get-settled-before-you-move.html",
            "MOVING_YOUR_SERVICE"
    ),
    CANCEL_CTL_SERVICE(
            R.string.articles_cancel_service,
            R.drawable.articles_cancel_service,
            "https://www.provider.example/home/help/account/how-to-cancel-your-provider-service.html",
            "CANCEL_CTL_SERVICE"
    ),
    MAKE_CHANGE_TO_PAYMENT_INFORMATION(
            R.string.articles_change_payment_info,
            R.drawable.articles_change_payment_info,
            "http://www.provider.example/home/help/account/my-provider/manage-your-saved-payment-methods",
            "MAKE_CHANGE_TO_PAYMENT_INFORMATION"
    ),
    //HOME PHONE
    BLOCK_UNWANTED_CALLS(
            R.string.articles_block_calls,
            R.drawable.articles_block_calls,
            "http://www.provider.example/home/help/home-phone/calling-features/block-unwanted-calls-from-your-home-phone",
            "BLOCK_UNWANTED_CALLS"
    ),
    /**
     * The home phone group starts with the call-blocking entry just above this one and ends with
     * the no-dial-tone entry.
     */
    VOICEMAIL_USER_GUIDE(
            R.string.articles_voicemail_guide,
            R.drawable.articles_voicemail_guide,
            "http://www.provider.example/home/help/home-phone/calling-features/online-provider-voice-mail-user-guide",
            "VOICEMAIL_USER_GUIDE"
    ),
    HARASSING_CALLS_TRACE(
            R.string.articles_harassing_call_trace,
            R.drawable.articles_harassing_call_trace,
            "http://www.provider.example/home/help/home-phone/calling-features/use-call-trace-to-identify-harassing-calls.html",
            "HARASSING_CALLS_TRACE"
    ),
    LEARN_CALL_FEATURES(
            R.string.articles_learn_call_features,
            R.drawable.articles_learn_call_features,
            "http://www.provider.example/home/help/home-phone/calling-features.html",
            "LEARN_CALL_FEATURES"
    ),
    /**
     * The semicolon after this last constant closes the constant list. A new entry must go before
     * it, with a comma added after the previous constant.
     */
    PHONE_ISNT_WORKING(
            R.string.articles_phone_isnt_working,
            R.drawable.articles_phone_isnt_working,
            "http://www.provider.example/home/help/home-phone/how-to-troubleshoot-for-no-dial-tone-on-your-phone",
            "PHONE_ISNT_WORKING"
    );

    /**
     * Holds an Android R.string id for the title. Callers resolve it through a Context or
     * Resources to get the text.
     */
    private final int mName;
    /**
     * Holds an R.drawable id. getMIcon returns this field, because the class has no separate icon
     * field.
     */
    private final int mImage;
    /**
     * Holds the full article address as a literal string. The class never parses or checks it, so
     * any change to an address goes straight to whatever code opens it.
     */
    private final String mLink;
    /**
     * Keeps the constant's identifier as an explicit string, so this value stays the same only
     * while each constant's last argument is kept in step with its name.
     */
    private final String articleName;

    /**
     * Enum constructors are implicitly private. The JVM runs this once for each constant when the
     * enum class is initialized, and never again.
     */
    SupportArticlesEnum(int mName, int mImage, String mLink, String articleName) {
        this.mName = mName;
        this.mImage = mImage;
        this.mLink = mLink;
        this.articleName = articleName;
    }

    /**
     * Returns the stored name string, which matches name() for every constant listed here.
     */
    public String getArticleName() {
        return articleName;
    }

    /**
     * Returns the drawable id held in mImage.
     */
    public int getMIcon() {
        return mImage;
    }

    /**
     * Returns the string resource id held in mName, not the resolved title text.
     */
    public int getMName() {
        return mName;
    }

    /**
     * Returns the article address exactly as it is written in the constant.
     */
    public String getmLink() {
        return mLink;
    }
}
