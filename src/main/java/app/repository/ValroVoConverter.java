/*
 * Maps raw device strings and flags into ValroVo enum values: Wi-Fi band, connection type,
 * signal-strength bucket, pause status and device icon type. String inputs pass through
 * TextHelper.trimOrEmpty before matching. It also holds a device map that getDevice reads; until
 * setDevices supplies one, getDevice returns null.
 */
package app.repository;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionStrength;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.Devices;

import java.util.Map;

public class ValroVoConverter {

  private Map<String, Devices> devices;
  private final TextHelper stringResolver;

  public ValroVoConverter(TextHelper textHelper) {
    stringResolver = textHelper;
  }

  public ConnectionType parseBand(String band) {
    String text = stringResolver.trimOrEmpty(band);
    // The 2.4 test runs first, so text naming both bands, such as 2.4/5 GHz, yields Band2G; 5 GHz
    // gives Band5G, and text without GHz gives UNKNOWN.
    if (text.contains("2.4") && text.contains("GHz")) {
      return ConnectionType.Band2G;
    }
    return (text.contains("5") && text.contains("GHz")) ? ConnectionType.Band5G : ConnectionType.UNKNOWN;
  }

  public ConnectionStrength toConnectionStrength(String connection, long signalStrength) {
    ConnectionType connectionType = ConnectionType.UNKNOWN;
    String trimmedString = stringResolver.trimOrEmpty(connection);
    if (trimmedString.equalsIgnoreCase("Ethernet")) {
      connectionType = ConnectionType.Ethernet;
    } else if (trimmedString.contains("Band2G")) {
      connectionType = ConnectionType.Band2G;
    } else if (trimmedString.contains("Band5G")) {
      connectionType = ConnectionType.Band5G;
    }
    // This checks the raw argument, not the trimmed text, so only null or empty input gives
    // UNKNOWN at this step.
    if (connection == null || connection.isEmpty()) {
      return ConnectionStrength.UNKNOWN;
    }
    if (connectionType == ConnectionType.Ethernet) {
      return ConnectionStrength.WIRE_CONNECTION;
    }
    // Buckets: -1 to -54 is STRONG, -55 to -69 is OK because -54 already matched the first test,
    // -70 and below is WEAK, and 0 or above is UNKNOWN; for example -60 gives OK.
    if (signalStrength <= -1 && signalStrength >= -54) {
      return ConnectionStrength.STRONG;
    }
    if (signalStrength <= -54 && signalStrength >= -69) {
      return ConnectionStrength.OK;
    }
    return signalStrength <= -70 ? ConnectionStrength.WEAK : ConnectionStrength.UNKNOWN;
  }

  public ConnectionType parseConnectionType(String connection) {
    String text = stringResolver.trimOrEmpty(connection);
    // Ethernet is matched case-insensitively on the whole string, while the band names are
    // case-sensitive substrings.
    if (text.equalsIgnoreCase("Ethernet")) {
      return ConnectionType.Ethernet;
    }
    if (text.contains("Band2G")) {
      return ConnectionType.Band2G;
    }
    return text.contains("Band5G") ? ConnectionType.Band5G : ConnectionType.UNKNOWN;
  }

  public Devices getDevice(String key) {
    Map<String, Devices> map = this.devices;
    if (map == null) {
      return null;
    }
    return map.get(key);
  }

  public DeviceStatus getDeviceStatus(boolean hasStatus, boolean paused) {
    if (!hasStatus) {
      return DeviceStatus.UNKNOWN;
    }
    return paused ? DeviceStatus.PAUSED : DeviceStatus.NOT_PAUSED;
  }

  public DeviceTypeWithIcon getDeviceTypeWithIcon(boolean isAssia, boolean isMcafee, String deviceType) {
    if (deviceType == null || deviceType.isEmpty()) {
      return DeviceTypeWithIcon.Other;
    }
    // Constants are tried in declaration order and the first match wins; within each constant the
    // McAfee list is checked before the Assia list, each only when its flag is set.
    for (DeviceTypeWithIcon deviceTypeWithIcon : DeviceTypeWithIcon.values()) {
      if (isMcafee && deviceTypeWithIcon.getMcafee().contains(deviceType)) {
        return deviceTypeWithIcon;
      }
      if (isAssia && deviceTypeWithIcon.getAssia().contains(deviceType)) {
        return deviceTypeWithIcon;
      }
    }
    return DeviceTypeWithIcon.Other;
  }

  public void setDevices(Map<String, Devices> devices) {
    this.devices = devices;
  }
}
