/*
 * Creates the three bill DTO mappers (tax break-up, postpaid and prepaid), each receiving the same
 * DateFormatter and TextHelper given to this factory. Every create call builds a new mapper, so
 * callers get separate instances that share only those two collaborators.
 */
package app.repository;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillTaxBreakUpDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillsPostPaidDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.bill.BillsPrePaidDtoMapper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public class BillMapperFactory {
  /**
   * Set from the DateFormatter argument.
   */
  final DateFormatter baseService;
  final TextHelper commonConfig;

  public BillMapperFactory(DateFormatter dateFormatter, TextHelper commonConfig) {
    this.baseService = dateFormatter;
    this.commonConfig = commonConfig;
  }

  public BillTaxBreakUpDtoMapper createTaxBreakUpMapper() {
    return new BillTaxBreakUpDtoMapper(this.baseService, this.commonConfig);
  }

  public BillsPostPaidDtoMapper createPostPaidMapper() {
    return new BillsPostPaidDtoMapper(this.baseService, this.commonConfig);
  }

  public BillsPrePaidDtoMapper createPrePaidMapper() {
    return new BillsPrePaidDtoMapper(this.baseService, this.commonConfig);
  }
}
