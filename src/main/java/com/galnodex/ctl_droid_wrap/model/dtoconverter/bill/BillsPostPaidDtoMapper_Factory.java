/*
 * Supplies BillsPostPaidDtoMapper instances through the javax.inject Provider interface, holding
 * one provider for each constructor dependency.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.bill;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class BillsPostPaidDtoMapper_Factory implements Provider {

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<TextHelper> stringUtilsProvider;

    public BillsPostPaidDtoMapper_Factory(Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringUtilsProvider = stringUtilsProvider;
    }

    /**
     * Each call resolves both providers afresh and builds a new mapper, so nothing is shared
     * between calls.
     */
    @Override
    public BillsPostPaidDtoMapper get() {
        return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
    }

    /**
     * create stores the providers for later get calls, while newInstance takes dependencies that
     * are already resolved.
     */
    public static BillsPostPaidDtoMapper_Factory create(Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
        return new BillsPostPaidDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
    }

    public static BillsPostPaidDtoMapper newInstance(DateFormatter dateFormatterProvider, TextHelper stringUtilsProvider) {
        return new BillsPostPaidDtoMapper(dateFormatterProvider, stringUtilsProvider);
    }
}
