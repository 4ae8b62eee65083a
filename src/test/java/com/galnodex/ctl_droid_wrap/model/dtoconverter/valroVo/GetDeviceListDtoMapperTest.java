/*
 * Checks how the device-list mapper turns one fixed JSON answer of two devices into its map of UI
 * devices under each combination of provider flags. The flag pair decides the key (the trimmed
 * device id, else the station MAC), the name source, the type field and whether a pause state is
 * known. Both devices are read from the same text, so each assertion traces back to one field in
 * it.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.repository.ValroVoConverter;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.products.valrovo.DeviceListDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionStrength;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Data: the home network's device list as the API sends it becomes the devices the My Services
 * screens show, keyed by the McAfee id, else by the station MAC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetDeviceListDtoMapperTest {
    /**
     * Device a has a padded id, a name, a paused flag and a 5G link at -60; device b has a blank
     * hostname, no name or paused field, and an Ethernet link.
     */
    private static final String LIST = "{\"devices\":{"
            + "\"a\":{\"mcAfeeDeviceId\":\" m1 \",\"stationMac\":\"AA:01\",\"mcAfeeDeviceName\":\"Den PC\","
            + "\"hostname\":\"host-a\",\"mcAfeeDeviceType\":\"Laptop\",\"type\":\"camera\",\"paused\":true,"
            + "\"connectedInterface\":\"Band5G\",\"rssi\":-60},"
            + "\"b\":{\"mcAfeeDeviceId\":\"m2\",\"stationMac\":\"AA:02\",\"hostname\":\" \",\"type\":\"MacBook\","
            + "\"connectedInterface\":\"Ethernet\",\"rssi\":-20}}}";

    private final TextHelper text = new TextHelper();
    /**
     * Both the mapper and its converter share one TextHelper.
     */
    private final GetDeviceListDtoMapper mapper = new GetDeviceListDtoMapper(text, new ValroVoConverter(text));

    /**
     * Parses afresh on each call so each test gets its own DTO; devicesArrayList is the map read
     * here.
     */
    private Map<String, Devices> map(boolean hasAssia, boolean hasMcAfee) {
        DeviceListDto dto = new Gson().fromJson(LIST, DeviceListDto.class);
        return mapper.mapToUIModel(hasAssia, hasMcAfee, dto).devicesArrayList;
    }

    @Test
    public void mcAfeeFieldsWinWhenBothProvidersAreThere() {
        Map<String, Devices> devices = map(true, true);

        // Device a's id " m1 " is keyed as "m1", so the id is trimmed before use.
        Devices den = devices.get("m1");
        assertEquals("Den PC", den.getDeviceName());
        assertEquals(DeviceTypeWithIcon.Computer_Laptop, den.getDeviceType());
        assertEquals(DeviceStatus.PAUSED, den.getDeviceStatus());
        assertEquals(ConnectionType.Band5G, den.getConnectiontype());
        assertEquals(ConnectionStrength.OK, den.getStrength());
        Devices wired = devices.get("m2");
        // Device b has no device name and a blank hostname, so it falls back to "Unknown".
        assertEquals("Unknown", wired.getDeviceName());
        // The Ethernet interface yields a wired strength even though b reports rssi -20.
        assertEquals(ConnectionStrength.WIRE_CONNECTION, wired.getStrength());
        assertEquals(DeviceStatus.NOT_PAUSED, wired.getDeviceStatus());
    }

    @Test
    public void assiaAloneKeysByMacAndNamesByHost() {
        Map<String, Devices> devices = map(true, false);

        assertEquals("host-a", devices.get("AA:01").getDeviceName());
        assertEquals(DeviceTypeWithIcon.Camera, devices.get("AA:01").getDeviceType());
        assertEquals("Unknown", devices.get("AA:02").getDeviceName());
        // The free-text type "MacBook" maps to the same laptop icon as a's "Laptop".
        assertEquals(DeviceTypeWithIcon.Computer_Laptop, devices.get("AA:02").getDeviceType());
        // pausing is McAfee's: without it no state is known
        assertEquals(DeviceStatus.UNKNOWN, devices.get("AA:01").getDeviceStatus());
        // With neither flag set, no device is kept and the map is empty.
        assertTrue(map(false, false).isEmpty());
    }
}
