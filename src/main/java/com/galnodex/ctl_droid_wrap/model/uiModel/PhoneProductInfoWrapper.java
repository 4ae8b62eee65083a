/*
 * Groups the phone product rows with phone-ownership and connected-voice flags, a case identifier
 * and a profile type that defaults to PRE_PAID.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import java.util.ArrayList;
import java.util.List;

public class PhoneProductInfoWrapper {

    public List<PhoneProductInfo> productInfoList = new ArrayList<>();
    public int caseIdentifier;
    public boolean isPhoneOwned;
    public boolean hasConnectedVoice;
    public boolean connectedVoiceOrderingEligibility;
    public ProfileType profileType = ProfileType.PRE_PAID;
}
