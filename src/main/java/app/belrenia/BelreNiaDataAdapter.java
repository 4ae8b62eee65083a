package app.belrenia;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.IncludedAcct;
import com.galnodex.ctl_droid_wrap.model.apputil.BelreNia;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.SsidList;

import belrenia.presenter.BelreNiaContract;

import java.util.List;

/**
 * Adapter class that provides modem data from a {@link BelreNiaContract}.
 *
 */
public class BelreNiaDataAdapter implements BelreNiaDataSource {

    private final BelreNiaContract lookUpSource;

    public BelreNiaDataAdapter( BelreNiaContract lookUpSource) {
        this.lookUpSource = lookUpSource;
    }

    private List<SsidList> getSsidList() {
        LookUpModemDto lookUpModemDto = lookUpSource.getLookUpModem();
        if (lookUpModemDto != null) {
            Modem modem = lookUpModemDto.getModem();
            if (modem != null) {
                return modem.getSsidList();
            }
        }
        return null;
    }

    /**
     * This method provides whether the modem is eligible to self-install
     * @return returns true if the modem is eligible
     */
    @Override
    public boolean isEligibleForBelreNia() {
        boolean isEligible = false;
        LookUpModemDto lookUpModemDto = lookUpSource.getLookUpModem();
        AppUtil appUtil = lookUpSource.getAppUtil();

        if (lookUpModemDto == null || appUtil == null)
            return isEligible;

        Modem modem =lookUpModemDto.getModem();
        if(modem == null)
            return isEligible;

        // A modem with the 34S profile is never eligible, whatever its billing type.
        boolean has34SProfile = modem.getHas34SProfile();
        String billingType = modem.getBillingType();

        if(billingType == null || billingType.equals("")){
            return false;
        }
        String acctNo = modem.getModemAccountType();
        String acctType = modem.getAccountType();

        if(acctNo == null || acctType == null){
            return false;
        }

        BelreNia belreNia = appUtil.getBelreNia();

        if(belreNia == null){
            return false;
        }

        IncludedAcct includedAcct = belreNia.getIncludedAcct();

        if(includedAcct == null){
            return false;
        }

        String eNSBillingSystemCodes = modem.getModemAccountSubType();

        if(!has34SProfile) {
            // Billing types are matched exactly and case-sensitively; any value other than
            // POST_PAY or PRE_PAY is not eligible.
            if (billingType.equals("POST_PAY")) {
                if (acctType.equalsIgnoreCase("CRIS")) {
                    if (includedAcct.cRIS != null) {
                        // For CRIS accounts only the presence of the modem account type as a key
                        // matters.
                        isEligible = (includedAcct.cRIS.containsKey(acctNo));
                    }
                }
                else if (eNSBillingSystemCodes != null && acctType.equalsIgnoreCase("ENS")) {
                    if (includedAcct.geteNS() != null) {
                        if(includedAcct.geteNS().containsKey(acctNo))
                            isEligible = includedAcct.geteNS().get(acctNo).isEmpty() || (includedAcct.geteNS().get(acctNo).contains(eNSBillingSystemCodes));
                    }
                }
            }
            else if(billingType.equals("PRE_PAY")) {
                // Prepaid accounts are eligible without checking the included-account lists,
                // though those lists must still exist to reach here.
                isEligible = true;
            }
        }

        return isEligible;
    }

    /**
     * This method is used to fetch ssid count
     */
    @Override
    public int getSsidCount() {
        List<SsidList> ssidList = getSsidList();
        return (ssidList != null) ? ssidList.size() : 0;
    }

    /**
     * This method is used to get the ssid name
     */
    @Override
    public String getSsidName(int index) {

        SsidList ssidObj = getSsidAt(index);
        return (ssidObj != null && ssidObj.getSSIDName() != null) ? ssidObj.getSSIDName() : "";
    }


    @Override
    public BelreNia getBelreNia() {
        AppUtil apputil = lookUpSource.getAppUtil();

        if (apputil != null)
            return apputil.getBelreNia();

        else
            return null;
    }

    @Override
    public boolean isAssiaModem() {
        boolean assiaModem = false;
        LookUpModemDto lookUpModemDto = lookUpSource.getLookUpModem();

        if (lookUpModemDto != null && lookUpModemDto.getModem()!=null)
            assiaModem = lookUpModemDto.getModem().isAssia();

        return assiaModem;
    }

    /**
     * Retrieves the SsidList object at the specified index from the modem's SSID list.
     *
     * @param index The zero-based position of the required SsidList object.
     * @return The SsidList object at the specified index, or null if there is no list or the index is past its end.
     */
    @Override
    public SsidList getSsidAt(int index) {
        List<SsidList> ssidList = getSsidList();
        // A negative index is not rejected here and makes List.get throw.
        if (ssidList != null && ssidList.size() > index) {
            return ssidList.get(index);
        }
        return null;
    }
}
