/*
 * Maps each device category the UI shows to a display label, an icon name and two lists of type
 * strings: one passed in as the Assia device type list and one as the McAfee category list. The
 * enum only stores and returns these values and has no lookup method. Code that turns an incoming
 * type string into a constant must scan values() and test the list of the matching kind. In the
 * table as written, no string appears in two constants' lists of the same kind, so such a scan
 * finds at most one match.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.Collections;
import java.util.List;

/**
 * Constant identifiers differ from their labels; for example, Computer_Desktop shows as "Computer
 * - Desktop". valueOf needs the identifier, while getName gives the label.
 */
public enum DeviceTypeWithIcon {

    /**
     * Arguments are, in order: label, icon, Assia list, McAfee list. An empty list means no string
     * of that kind selects this constant, so Audio_Bridge is reachable only through "audio_bridge"
     * on the McAfee side.
     */
    Audio_Bridge           ("Audio Bridge",           "ic_sw_audio_bridge",  java.util.Collections.emptyList(),               ImmutableList.listOf("audio_bridge")),
    Audio_Receiver         ("Audio Receiver",         "ic_sw_audio_receiver",ImmutableList.listOf("av_receiver"),            ImmutableList.listOf("av_receiver")),
    Baby_Monitor           ("Baby Monitor",           "ic_sw_baby_monitor",  java.util.Collections.emptyList(),               ImmutableList.listOf("baby_monitor")),
    /**
     * A list may hold several aliases: both "ip_camera" and "camera" on the Assia side select
     * Camera.
     */
    Camera                 ("Camera",                 "ic_sw_camera",        ImmutableList.listOf("ip_camera", "camera"),             ImmutableList.listOf("camera")),
    Computer_Desktop       ("Computer - Desktop",     "ic_sw_computer_desktop", ImmutableList.listOf("imac", "mini_pc", "pc"), ImmutableList.listOf("desktop")),
    Computer_Laptop        ("Computer - Laptop",      "ic_sw_computer_laptop",ImmutableList.listOf("laptop", "macbook"),    ImmutableList.listOf("laptop")),
    Digital_Phone_VoIP     ("Digital Phone (VoIP)",   "ic_sw_digital_phone", ImmutableList.listOf("sip_adapter"),           ImmutableList.listOf("voip")),
    Doorbell               ("Doorbell",               "ic_sw_doorbell",      java.util.Collections.emptyList(),               ImmutableList.listOf("doorbell")),
    Drone                  ("Drone",                  "ic_sw_drone",         java.util.Collections.emptyList(),               ImmutableList.listOf("drone")),
    E_Reader               ("E-Reader",               "ic_sw_tablet",        ImmutableList.listOf("kindle"),                ImmutableList.listOf("e-reader")),
    /**
     * Gaming has an empty McAfee list, as do iPad, Music, Remote_Control, Sensor, Video_Bridge,
     * Virtual_Reality and Watch, so a McAfee category alone never resolves to any of these.
     */
    Gaming                 ("Gaming",                 "ic_sw_game_console",  ImmutableList.listOf("game_console","playstation","wii","xbox"), java.util.Collections.emptyList()),
    Home_Energy            ("Home Energy",            "ic_sw_home_energy",   java.util.Collections.emptyList(),               ImmutableList.listOf("home_energy")),
    Home_Theater           ("Home Theater",           "ic_sw_tv",            java.util.Collections.emptyList(),               ImmutableList.listOf("home_theater")),
    iPad                   ("iPad",                   "ic_sw_tablet",        ImmutableList.listOf("ipad"),                   java.util.Collections.emptyList()),
    Kitchen_Appliance      ("Kitchen Appliance",      "ic_sw_kitchen_appliance", java.util.Collections.emptyList(),           ImmutableList.listOf("kitchen_appliance")),
    /**
     * Icons are shared: "ic_sw_light_wifi" serves Lightbulb, Plug_Outlet, Smart_Home_IoT, Switch
     * and Thermostat, and "ic_sw_tablet" serves E_Reader, iPad and Tablet. The icon therefore does
     * not identify the constant.
     */
    Lightbulb              ("Lightbulb",              "ic_sw_light_wifi",    ImmutableList.listOf("light_wifi", "Lighting"),           ImmutableList.listOf("smart-bulb")),
    Lock                   ("Lock",                   "ic_sw_lock",          java.util.Collections.emptyList(),               ImmutableList.listOf("lock")),
    Media_Player           ("Media Player",           "ic_sw_media_player",  ImmutableList.listOf("bluray_player"),         ImmutableList.listOf("media_player")),
    Medical_Device         ("Medical Device",         "ic_sw_medical_device",java.util.Collections.emptyList(),               ImmutableList.listOf("medical_device")),
    Multi_Media            ("Multi Media",            "ic_sw_media_player",  java.util.Collections.emptyList(),               ImmutableList.listOf("multi_media")),
    Music                  ("Music",                  "ic_sw_music_player",  ImmutableList.listOf("ipod", "music_player"),           java.util.Collections.emptyList()),
    Network_Monitor        ("Network Monitor",        "ic_sw_network_monitor",java.util.Collections.emptyList(),             ImmutableList.listOf("network_monitor")),
    Plug_Outlet             ("Plug/Outlet",           "ic_sw_light_wifi",    ImmutableList.listOf("plug"),                  ImmutableList.listOf("smart_plug")),
    Printer                ("Printer",                "ic_sw_printer",       ImmutableList.listOf("printer"),               ImmutableList.listOf("printer")),
    Remote_Control         ("Remote Control",         "ic_sw_remote_controller", ImmutableList.listOf("remote_controller"), java.util.Collections.emptyList()),
    Robot                  ("Robot",                  "ic_sw_toys",          java.util.Collections.emptyList(),               ImmutableList.listOf("robot")),
    Router                 ("Router",                 "ic_sw_router",        java.util.Collections.emptyList(),               ImmutableList.listOf("router")),
    Scale                  ("Scale",                  "ic_sw_smart_scale",   ImmutableList.listOf("smart_scale"),                    ImmutableList.listOf("smart_scale")),
    Security               ("Security",               "ic_sw_security",      ImmutableList.listOf("security"),                       ImmutableList.listOf("security_controller", "alarm")),
    Sensor                 ("Sensor",                 "ic_sw_sensor",        ImmutableList.listOf("sensors"),                         java.util.Collections.emptyList()),
    /**
     * Set_Top_Box maps three strings on each side, so a device reported as "dvr" or "tv_tuner" on
     * the McAfee side shows as Set-Top Box.
     */
    Set_Top_Box            ("Set-Top Box",            "ic_sw_set_to_box",    ImmutableList.listOf("apple_tv", "optik_tv_wireless_stb", "settop_box"), ImmutableList.listOf("set_top_box","dvr","tv_tuner")),
    Smart_Home_IoT         ("Smart Home (IoT)",       "ic_sw_light_wifi",    ImmutableList.listOf("iot"),                            ImmutableList.listOf("smart_home_device","iot")),
    Smart_Hub              ("Smart Hub",              "ic_sw_smart_hub",     ImmutableList.listOf("smart_home_hub"),                 ImmutableList.listOf("smart_hub")),
    /**
     * Any phone string not listed here matches nothing in this constant, so a new brand string
     * needs its own entry.
     */
    Smartphone             ("Smartphone",             "ic_sw_smartphone",    ImmutableList.listOf("android", "blackberry", "blu_phone", "bq_phone", "huawei_phone", "iphone", "oneplus_phone", "phone", "samsung_phone", "windows_phone"),    ImmutableList.listOf("smartphone", "mobile")),
    Speaker                ("Speaker",                "ic_sw_speaker",       ImmutableList.listOf("smart_speaker"),                  ImmutableList.listOf("speaker")),
    Sprinkler              ("Sprinkler",              "ic_sw_sprinkler",     java.util.Collections.emptyList(),                        ImmutableList.listOf("sprinkler")),
    Storage                ("Storage",                "ic_sw_data_storage",  ImmutableList.listOf("data_storage"),                   ImmutableList.listOf("storage")),
    Streaming              ("Streaming",              "ic_sw_media_player",  ImmutableList.listOf("chromecast", "media_streaming"),                 ImmutableList.listOf("streaming")),
    Switch                 ("Switch",                 "ic_sw_light_wifi",    java.util.Collections.emptyList(),                           ImmutableList.listOf("switch")),
    Tablet                 ("Tablet",                 "ic_sw_tablet",        ImmutableList.listOf("tablet"),                         ImmutableList.listOf("tablet","phablet")),
    Thermostat             ("Thermostat",             "ic_sw_light_wifi",    ImmutableList.listOf("thermostat"),                     ImmutableList.listOf("thermostat")),
    Toy                    ("Toy",                    "ic_sw_toys",          java.util.Collections.emptyList(),                            ImmutableList.listOf("toys")),
    TV                     ("TV",                     "ic_sw_tv",            ImmutableList.listOf("tv"),                              ImmutableList.listOf("tv")),
    Video_Bridge           ("Video Bridge",           "ic_sw_video_bridge",  ImmutableList.listOf("video_bridge"),                   java.util.Collections.emptyList()),
    Virtual_Reality        ("Virtual Reality",        "ic_sw_vr_headset",    ImmutableList.listOf("vr_headset"),                     java.util.Collections.emptyList()),
    Voice_Assistant        ("Voice Assistant",        "ic_sw_voice_assistant", java.util.Collections.emptyList(),                          ImmutableList.listOf("voice_assistant")),
    Watch                  ("Watch",                  "ic_sw_watch",         ImmutableList.listOf("watch"),                          java.util.Collections.emptyList()),
    Wearable               ("Wearable",               "ic_sw_wearable",      java.util.Collections.emptyList(),                            ImmutableList.listOf("wearable")),
    WiFi_Extender          ("WiFi Extender",          "ic_sw_wifi_extender", ImmutableList.listOf("wifi_extender", "wifi_mesh_node"), ImmutableList.listOf("wifi_extender")),
    /**
     * Other is the catch-all: its lists collect unrelated values such as "unknown" and "generic",
     * and it reuses the Wearable icon "ic_sw_wearable". Devices also starts every instance with
     * this type until setDeviceType is called.
     */
    Other                  ("Other",                  "ic_sw_wearable",      ImmutableList.listOf("amazon", "apple", "car", "generic.svg", "powerline_adapter", "samsung_device", "unknown"), ImmutableList.listOf("generic", "baseport", "console", "development_board", "network_adapter"));

    /**
     * The label shown to the user, returned by getName.
     */
    private final String mName;
    /**
     * The icon name, kept as a plain string and not resolved here.
     */
    private final String mIcon;
    /**
     * Type strings from the list passed as assiaDeviceType; it may be empty but is never null in
     * the table above.
     */
    private final List<String> mAssia;
    /**
     * Category strings from the list passed as mcafeeCategory; the same rules as mAssia apply.
     */
    private final List<String> mMcafee;

    /**
     * Runs once per constant at class initialization and stores the lists as passed, without
     * copying them.
     */
    DeviceTypeWithIcon(String name, String icon, List<String> assiaDeviceType, List<String> mcafeeCategory) {
        mName = name;
        mIcon = icon;
        mAssia = assiaDeviceType;
        mMcafee = mcafeeCategory;
    }

    /**
     * Returns the label, not the constant identifier that name() returns.
     */
    public String getName() {
        return mName;
    }

    public String getIcon() {
        return mIcon;
    }

    /**
     * Returns the stored list itself; the Collections.emptyList() entries throw
     * UnsupportedOperationException on any attempt to add.
     */
    public List<String> getAssia() {
        return mAssia;

    }

    /**
     * Works like getAssia, but returns the McAfee side list.
     */
    public List<String> getMcafee() {
        return mMcafee;
    }
}
