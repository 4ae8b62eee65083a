/*
 * Converts alternate phone number DTOs into AlternativeNumbers UI models, keeping only entries
 * whose expiration timestamp falls after the start of today. Each kept entry gets a formatted
 * phone number, trimmed identifiers and a type enum chosen from the DTO's type text. The result is
 * a new list, empty when the input is null or empty or nothing qualifies.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.AppUtils;
import app.util.TextHelper;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.dto.account.AlternateTnsItemDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlterNativeNumberDtoMapper implements DTOMapper<List<AlternateTnsItemDto>, ArrayList<AlternativeNumbers>> {


    private final TextHelper stringUtils;

    public AlterNativeNumberDtoMapper(TextHelper stringUtils) {
        this.stringUtils = stringUtils;
    }

    @Override
    public ArrayList<AlternativeNumbers> mapToUIModel(List<AlternateTnsItemDto> dto) {
        ArrayList<AlternativeNumbers> alternativeNumbersArrayList = new ArrayList<>();

        // Formatting to MM/dd/yyyy and parsing back below drops the time of day, so at 15:30 the
        // compared value is 00:00 today in the default time zone.
        Date c = Calendar.getInstance().getTime();
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String today = df.format(c);

        if (dto != null && dto.size() > 0) {
            for (AlternateTnsItemDto map : dto) {
                // Entries whose trimmed number equals this value are skipped entirely.
                if (!stringUtils.trimOrEmpty(map.getAltTnNumber()).equals("9999999999")) {
                    String expirationDateString = "";
                    if (!"9999999999".equalsIgnoreCase(map.getAltTnNumber()) && (!TextUtils.isEmpty(map.getExpirationDate()))) {
                        expirationDateString = map.getExpirationDate();
                    }
                    try {
                        // An entry with no expiration date is never added, so numbers without an
                        // expiry are left out of the result.
                        if (!TextUtils.isEmpty(expirationDateString)) {
                            // The trailing Z is a quoted literal, so the timestamp is read in the
                            // default time zone rather than as UTC.
                            Date expirationDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(expirationDateString);
                            Date todayDate = df.parse(today);
                            // Keeps only expirations strictly after today's midnight: 00:00:00.000
                            // today is rejected by the equals check, 00:00:00.001 today passes,
                            // and any time yesterday fails the before check.
                            if (!expirationDate.before(todayDate)
                                    && !new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(expirationDateString).equals(df.parse(today))) {

                                //Add alternate numbers to List
                                AlternativeNumbers alternativeNumbers = new AlternativeNumbers();
                                alternativeNumbers.setPhoneNumber(
                                        AppUtils.formatPhoneNumber(stringUtils.trimOrEmpty(map.getAltTnNumber())));
                                // The expiration date is stored as the original timestamp text,
                                // not reformatted.
                                alternativeNumbers.setExpirationDate(stringUtils.trimOrEmpty(map.getExpirationDate()));
                                alternativeNumbers.setContactId(stringUtils.trimOrEmpty(map.getContactId()));
                                alternativeNumbers.setPartyId(stringUtils.trimOrEmpty(map.getPartyId()));
                                // With a null type neither the type nor the spinner position is
                                // set.
                                if (map.getType() != null) {
                                    // Type text matches enum names case-insensitively, CELL also
                                    // maps to Mobile, and any other text becomes Other.
                                    if (map.getType().equalsIgnoreCase(AlternativeNumbers.Type.Mobile.toString())
                                            || map.getType().equalsIgnoreCase("CELL")) {
                                        alternativeNumbers.setType(AlternativeNumbers.Type.Mobile);
                                    } else if (map.getType().equalsIgnoreCase(AlternativeNumbers.Type.Home.toString())) {
                                        alternativeNumbers.setType(AlternativeNumbers.Type.Home);
                                    } else if (map.getType().equalsIgnoreCase(AlternativeNumbers.Type.Work.toString())) {
                                        alternativeNumbers.setType(AlternativeNumbers.Type.Work);
                                    } else {
                                        alternativeNumbers.setType(AlternativeNumbers.Type.Other);
                                    }
                                    alternativeNumbers.setOldSpinnerPosition(alternativeNumbers.getType().toString());
                                }
                                alternativeNumbersArrayList.add(alternativeNumbers);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure on one entry, such as an unparsable date, only skips that
                        // entry; the loop goes on with the rest.
                        e.printStackTrace();
                    }
                }
            }
        }
        return alternativeNumbersArrayList;
    }
}
