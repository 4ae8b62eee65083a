package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.Collections;
import java.util.List;

/**
 * Maps device-type strings from two sources to one display name and icon resource name. The third
 * argument holds Assia device types and the fourth McAfee categories. Either list may be empty,
 * which means that source never maps to this constant. Several constants share an icon, so the
 * icon is not a unique key.
 */
public enum DeviceTypeWithIcon {

    /**
     * Only the constant name and the four arguments identify an entry. Reordering constants
     * changes ordinal() and values() order, so any lookup that scans in declaration order and
     * stops at the first match would change its result.
     */
    Audio_Bridge           ("Audio Bridge",           "ic_sw_audio_bridge",  java.util.Collections.emptyList(),               ImmutableList3.listOf("audio_bridge")),
    Audio_Receiver         ("Audio Receiver",         "ic_sw_audio_receiver",ImmutableList9.listOf("av_receiver"),            ImmutableList44.listOf("av_receiver")),
    Baby_Monitor           ("Baby Monitor",           "ic_sw_baby_monitor",  java.util.Collections.emptyList(),               ImmutableList1.listOf("baby_monitor")),
    Camera                 ("Camera",                 "ic_sw_camera",        ImmutableList36.listOf("ip_camera", "camera"),             ImmutableList71.listOf("camera")),
    Computer_Desktop       ("Computer - Desktop",     "ic_sw_computer_desktop", ImmutableList31.listOf("imac", "mini_pc", "pc"), ImmutableList49.listOf("desktop")),
    Computer_Laptop        ("Computer - Laptop",      "ic_sw_computer_laptop",ImmutableList52.listOf("laptop", "macbook"),    ImmutableList55.listOf("laptop")),
    Digital_Phone_VoIP     ("Digital Phone (VoIP)",   "ic_sw_digital_phone", ImmutableList35.listOf("sip_adapter"),           ImmutableList68.listOf("voip")),
    Doorbell               ("Doorbell",               "ic_sw_doorbell",      java.util.Collections.emptyList(),               ImmutableList22.listOf("doorbell")),
    Drone                  ("Drone",                  "ic_sw_drone",         java.util.Collections.emptyList(),               ImmutableList54.listOf("drone")),
    E_Reader               ("E-Reader",               "ic_sw_tablet",        ImmutableList11.listOf("kindle"),                ImmutableList43.listOf("e-reader")),
    Gaming                 ("Gaming",                 "ic_sw_game_console",  ImmutableList61.listOf("game_console","playstation","wii","xbox"), java.util.Collections.emptyList()),
    Home_Energy            ("Home Energy",            "ic_sw_home_energy",   java.util.Collections.emptyList(),               ImmutableList64.listOf("home_energy")),
    Home_Theater           ("Home Theater",           "ic_sw_tv",            java.util.Collections.emptyList(),               ImmutableList67.listOf("home_theater")),
    iPad                   ("iPad",                   "ic_sw_tablet",        ImmutableList6.listOf("ipad"),                   java.util.Collections.emptyList()),
    Kitchen_Appliance      ("Kitchen Appliance",      "ic_sw_kitchen_appliance", java.util.Collections.emptyList(),           ImmutableList12.listOf("kitchen_appliance")),
    /**
     * "Lighting" is the only capitalized value here, so a case-sensitive comparison would only
     * match that exact spelling.
     */
    Lightbulb              ("Lightbulb",              "ic_sw_light_wifi",    ImmutableList15.listOf("light_wifi", "Lighting"),           ImmutableList18.listOf("smart-bulb")),
    Lock                   ("Lock",                   "ic_sw_lock",          java.util.Collections.emptyList(),               ImmutableList21.listOf("lock")),
    Media_Player           ("Media Player",           "ic_sw_media_player",  ImmutableList24.listOf("bluray_player"),         ImmutableList27.listOf("media_player")),
    Medical_Device         ("Medical Device",         "ic_sw_medical_device",java.util.Collections.emptyList(),               ImmutableList30.listOf("medical_device")),
    Multi_Media            ("Multi Media",            "ic_sw_media_player",  java.util.Collections.emptyList(),               ImmutableList32.listOf("multi_media")),
    Music                  ("Music",                  "ic_sw_music_player",  ImmutableList38.listOf("ipod", "music_player"),           java.util.Collections.emptyList()),
    Network_Monitor        ("Network Monitor",        "ic_sw_network_monitor",java.util.Collections.emptyList(),             ImmutableList41.listOf("network_monitor")),
    Plug_Outlet             ("Plug/Outlet",           "ic_sw_light_wifi",    ImmutableList47.listOf("plug"),                  ImmutableList50.listOf("smart_plug")),
    Printer                ("Printer",                "ic_sw_printer",       ImmutableList53.listOf("printer"),               ImmutableList56.listOf("printer")),
    Remote_Control         ("Remote Control",         "ic_sw_remote_controller", ImmutableList59.listOf("remote_controller"), java.util.Collections.emptyList()),
    Robot                  ("Robot",                  "ic_sw_toys",          java.util.Collections.emptyList(),               ImmutableList62.listOf("robot")),
    Router                 ("Router",                 "ic_sw_router",        java.util.Collections.emptyList(),               ImmutableList65.listOf("router")),
    Scale                  ("Scale",                  "ic_sw_smart_scale",   ImmutableList70.listOf("smart_scale"),                    ImmutableList72.listOf("smart_scale")),
    /**
     * Each list may hold several values. Here either "security_controller" or "alarm" from McAfee
     * resolves to Security.
     */
    Security               ("Security",               "ic_sw_security",      ImmutableList74.listOf("security"),                       ImmutableList4.listOf("security_controller", "alarm")),
    Sensor                 ("Sensor",                 "ic_sw_sensor",        ImmutableList7.listOf("sensors"),                         java.util.Collections.emptyList()),
    Set_Top_Box            ("Set-Top Box",            "ic_sw_set_to_box",    ImmutableList10.listOf("apple_tv", "optik_tv_wireless_stb", "settop_box"), ImmutableList13.listOf("set_top_box","dvr","tv_tuner")),
    /**
     * "iot" appears in both lists, so the same string maps here from either source.
     */
    Smart_Home_IoT         ("Smart Home (IoT)",       "ic_sw_light_wifi",    ImmutableList16.listOf("iot"),                            ImmutableList19.listOf("smart_home_device","iot")),
    Smart_Hub              ("Smart Hub",              "ic_sw_smart_hub",     ImmutableList25.listOf("smart_home_hub"),                 ImmutableList28.listOf("smart_hub")),
    Smartphone             ("Smartphone",             "ic_sw_smartphone",    ImmutableList58.listOf("android", "blackberry", "blu_phone", "bq_phone", "huawei_phone", "iphone", "oneplus_phone", "phone", "samsung_phone", "windows_phone"),    ImmutableList33.listOf("smartphone", "mobile")),
    Speaker                ("Speaker",                "ic_sw_speaker",       ImmutableList39.listOf("smart_speaker"),                  ImmutableList42.listOf("speaker")),
    Sprinkler              ("Sprinkler",              "ic_sw_sprinkler",     java.util.Collections.emptyList(),                        ImmutableList45.listOf("sprinkler")),
    Storage                ("Storage",                "ic_sw_data_storage",  ImmutableList48.listOf("data_storage"),                   ImmutableList51.listOf("storage")),
    Streaming              ("Streaming",              "ic_sw_media_player",  ImmutableList57.listOf("chromecast", "media_streaming"),                 ImmutableList60.listOf("streaming")),
    Switch                 ("Switch",                 "ic_sw_light_wifi",    java.util.Collections.emptyList(),                           ImmutableList63.listOf("switch")),
    Tablet                 ("Tablet",                 "ic_sw_tablet",        ImmutableList66.listOf("tablet"),                         ImmutableList69.listOf("tablet","phablet")),
    Thermostat             ("Thermostat",             "ic_sw_light_wifi",    ImmutableList73.listOf("thermostat"),                     ImmutableList2.listOf("thermostat")),
    Toy                    ("Toy",                    "ic_sw_toys",          java.util.Collections.emptyList(),                            ImmutableList5.listOf("toys")),
    TV                     ("TV",                     "ic_sw_tv",            ImmutableList8.listOf("tv"),                              ImmutableList14.listOf("tv")),
    Video_Bridge           ("Video Bridge",           "ic_sw_video_bridge",  ImmutableList17.listOf("video_bridge"),                   java.util.Collections.emptyList()),
    Virtual_Reality        ("Virtual Reality",        "ic_sw_vr_headset",    ImmutableList20.listOf("vr_headset"),                     java.util.Collections.emptyList()),
    Voice_Assistant        ("Voice Assistant",        "ic_sw_voice_assistant", java.util.Collections.emptyList(),                          ImmutableList23.listOf("voice_assistant")),
    Watch                  ("Watch",                  "ic_sw_watch",         ImmutableList26.listOf("watch"),                          java.util.Collections.emptyList()),
    Wearable               ("Wearable",               "ic_sw_wearable",      java.util.Collections.emptyList(),                            ImmutableList29.listOf("wearable")),
    WiFi_Extender          ("WiFi Extender",          "ic_sw_wifi_extender", ImmutableList34.listOf("wifi_extender", "wifi_mesh_node"), ImmutableList37.listOf("wifi_extender")),
    /**
     * Fallback type, and also the default deviceType in Devices. It shares its icon with Wearable.
     */
    Other                  ("Other",                  "ic_sw_wearable",      ImmutableList40.listOf("amazon", "apple", "car", "generic.svg", "powerline_adapter", "samsung_device", "unknown"), ImmutableList46.listOf("generic", "baseport", "console", "development_board", "network_adapter"));

    private final String mName;
    private final String mIcon;
    /**
     * The lists are kept by reference and exposed directly by the getters, so callers must not
     * mutate them. Collections.emptyList() throws on modification.
     */
    private final List<String> mAssia;
    private final List<String> mMcafee;

    DeviceTypeWithIcon(String name, String icon, List<String> assiaDeviceType, List<String> mcafeeCategory) {
        mName = name;
        mIcon = icon;
        mAssia = assiaDeviceType;
        mMcafee = mcafeeCategory;
    }

    public String getName() {
        return mName;
    }

    public String getIcon() {
        return mIcon;
    }

    public List<String> getAssia() {
        return mAssia;

    }

    public List<String> getMcafee() {
        return mMcafee;
    }
}
