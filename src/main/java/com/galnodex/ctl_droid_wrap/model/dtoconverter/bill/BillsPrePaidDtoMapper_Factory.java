/*
 * Supplies BillsPrePaidDtoMapper instances through the javax.inject Provider interface, holding
 * one provider for each constructor dependency.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.bill;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class BillsPrePaidDtoMapper_Factory implements Provider {

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<TextHelper> stringUtilsProvider;

    public BillsPrePaidDtoMapper_Factory(Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringUtilsProvider = stringUtilsProvider;
    }

    /**
     * Each call pulls current values from both providers and returns a newly built mapper, with no
     * caching.
     */
    @Override
    public BillsPrePaidDtoMapper get() {
        return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
    }

    /**
     * create keeps the providers for later get calls, while newInstance builds straight from
     * dependencies that are already resolved.
     */
    public static BillsPrePaidDtoMapper_Factory create(Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
        return new BillsPrePaidDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
    }

    public static BillsPrePaidDtoMapper newInstance(DateFormatter dateFormatterProvider, TextHelper stringUtilsProvider) {
        return new BillsPrePaidDtoMapper(dateFormatterProvider, stringUtilsProvider);
    }
}
