/*
 * Supplies GetAccountPostPaidDtoMapper instances through javax.inject. The factory keeps one
 * Provider per constructor argument. On each get call it asks every provider for its current value
 * and passes the seven results to the mapper's constructor. create wraps a set of providers into a
 * factory, while newInstance builds a mapper directly from ready values. Nothing is cached here,
 * so each get returns a new mapper, and whether its dependencies are shared depends on what the
 * providers return.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.AlterNativeNumberDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountBillDetailsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountNotificationsPreferenceDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountPaperLessBillingInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.GetAccountPostPaidPaymentHistoryDTOMapper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountPostPaidDtoMapper_Factory implements Provider<GetAccountPostPaidDtoMapper> {
  /**
   * Providers are stored rather than their values. Nothing is resolved until get is called, and
   * each get resolves them again.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider;

  private final Provider<GetAccountPostPaidPaymentHistoryDTOMapper> postPaidPaymentHistoryDTOMapperProvider;

  private final Provider<GetAccountNotificationsPreferenceDtoMapper> notificationsPreferenceDtoMapperProvider;

  private final Provider<GetAccountBillDetailsDtoMapper> billDetailsDtoMapperProvider;

  private final Provider<GetAccountPaperLessBillingInfoDtoMapper> paperLessBillingInfoDtoMapperProvider;

  /**
   * Arguments follow the order of the mapper's constructor parameters. All seven types differ, so
   * passing two providers in swapped positions does not compile.
   */
  public GetAccountPostPaidDtoMapper_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider,
      Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider,
      Provider<GetAccountPostPaidPaymentHistoryDTOMapper> postPaidPaymentHistoryDTOMapperProvider,
      Provider<GetAccountNotificationsPreferenceDtoMapper> notificationsPreferenceDtoMapperProvider,
      Provider<GetAccountBillDetailsDtoMapper> billDetailsDtoMapperProvider,
      Provider<GetAccountPaperLessBillingInfoDtoMapper> paperLessBillingInfoDtoMapperProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.alterNativeNumberDtoMapperProvider = alterNativeNumberDtoMapperProvider;
    this.postPaidPaymentHistoryDTOMapperProvider = postPaidPaymentHistoryDTOMapperProvider;
    this.notificationsPreferenceDtoMapperProvider = notificationsPreferenceDtoMapperProvider;
    this.billDetailsDtoMapperProvider = billDetailsDtoMapperProvider;
    this.paperLessBillingInfoDtoMapperProvider = paperLessBillingInfoDtoMapperProvider;
  }

  @Override
  public GetAccountPostPaidDtoMapper get() {
    // Providers are queried in constructor order, from the date formatter first to the paperless
    // billing mapper last, and newInstance then builds the mapper.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get(), alterNativeNumberDtoMapperProvider.get(), postPaidPaymentHistoryDTOMapperProvider.get(), notificationsPreferenceDtoMapperProvider.get(), billDetailsDtoMapperProvider.get(), paperLessBillingInfoDtoMapperProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with the same providers.
   */
  public static GetAccountPostPaidDtoMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider,
      Provider<AlterNativeNumberDtoMapper> alterNativeNumberDtoMapperProvider,
      Provider<GetAccountPostPaidPaymentHistoryDTOMapper> postPaidPaymentHistoryDTOMapperProvider,
      Provider<GetAccountNotificationsPreferenceDtoMapper> notificationsPreferenceDtoMapperProvider,
      Provider<GetAccountBillDetailsDtoMapper> billDetailsDtoMapperProvider,
      Provider<GetAccountPaperLessBillingInfoDtoMapper> paperLessBillingInfoDtoMapperProvider) {
    return new GetAccountPostPaidDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider, alterNativeNumberDtoMapperProvider, postPaidPaymentHistoryDTOMapperProvider, notificationsPreferenceDtoMapperProvider, billDetailsDtoMapperProvider, paperLessBillingInfoDtoMapperProvider);
  }

  /**
   * Builds a mapper straight from resolved dependencies, bypassing the providers. get relies on
   * it, so both paths construct the mapper the same way.
   */
  public static GetAccountPostPaidDtoMapper newInstance(DateFormatter dateFormatter,
      TextHelper stringUtils, AlterNativeNumberDtoMapper alterNativeNumberDtoMapper,
      GetAccountPostPaidPaymentHistoryDTOMapper postPaidPaymentHistoryDTOMapper,
      GetAccountNotificationsPreferenceDtoMapper notificationsPreferenceDtoMapper,
      GetAccountBillDetailsDtoMapper billDetailsDtoMapper,
      GetAccountPaperLessBillingInfoDtoMapper paperLessBillingInfoDtoMapper) {
    return new GetAccountPostPaidDtoMapper(dateFormatter, stringUtils, alterNativeNumberDtoMapper, postPaidPaymentHistoryDTOMapper, notificationsPreferenceDtoMapper, billDetailsDtoMapper, paperLessBillingInfoDtoMapper);
  }
}
