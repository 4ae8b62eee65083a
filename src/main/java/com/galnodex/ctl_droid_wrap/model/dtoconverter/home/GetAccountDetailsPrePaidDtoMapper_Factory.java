/*
 * Supplies GetAccountDetailsPrePaidDtoMapper instances through the javax.inject Provider
 * interface. It keeps one provider per mapper constructor argument, in the constructor's order:
 * date formatter, text helper, alternate-number mapper, prepaid-offers mapper. Each get() asks all
 * four providers for a value and passes them to newInstance, which builds a new mapper, so no
 * mapper is kept here. create wraps four providers in a new factory.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.AlterNativeNumberDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.PrePaidOffersDtoMapper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountDetailsPrePaidDtoMapper_Factory implements Provider<GetAccountDetailsPrePaidDtoMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider;

  private final Provider<PrePaidOffersDtoMapper> prePaidOffersDtoMapperProvider;

  public GetAccountDetailsPrePaidDtoMapper_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider,
      Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider,
      Provider<PrePaidOffersDtoMapper> prePaidOffersDtoMapperProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.alterNativeNumberDtoMapperProvider = alterNativeNumberDtoMapperProvider;
    this.prePaidOffersDtoMapperProvider = prePaidOffersDtoMapperProvider;
  }

  @Override
  public GetAccountDetailsPrePaidDtoMapper get() {
    // The argument order must match the mapper constructor, with the date formatter first and the
    // text helper second, followed by the two mappers.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get(), alterNativeNumberDtoMapperProvider.get(), prePaidOffersDtoMapperProvider.get());
  }

  public static GetAccountDetailsPrePaidDtoMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider,
      Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider,
      Provider<PrePaidOffersDtoMapper> prePaidOffersDtoMapperProvider) {
    return new GetAccountDetailsPrePaidDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider, alterNativeNumberDtoMapperProvider, prePaidOffersDtoMapperProvider);
  }

  public static GetAccountDetailsPrePaidDtoMapper newInstance(DateFormatter dateFormatter,
      TextHelper stringUtils, AlterNativeNumberDtoMapper alterNativeNumberDtoMapper,
      PrePaidOffersDtoMapper prePaidOffersDtoMapper) {
    return new GetAccountDetailsPrePaidDtoMapper(dateFormatter, stringUtils, alterNativeNumberDtoMapper, prePaidOffersDtoMapper);
  }
}
