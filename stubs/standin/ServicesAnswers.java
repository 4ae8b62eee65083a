/*
 * Answers each call by the part of the path after "/auth/", finding the account by the wtn in the
 * query or else the body and comparing digits only, so "555-0100" and "5550100" match. Changes are
 * written into the user's JSON in place, so later calls see them: a group deleted, renamed or
 * paused, or a device moved, shows up in the next group listing. That listing turns the device ids
 * stored in each group into device entries and lists every device left over as unassigned.
 */
package standin;

import static standin.BackendDispatcher.accountOf;
import static standin.BackendDispatcher.find;
import static standin.BackendDispatcher.gson;
import static standin.BackendDispatcher.json;
import static standin.BackendDispatcher.request;
import static standin.BackendDispatcher.status;
import static standin.BackendDispatcher.success;
import static standin.BackendDispatcher.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real servers, which can't be had
 * here): the home network of an account (modem, Wi-Fi networks, devices, secure groups with their
 * blocked content and access schedules) under {@code auth/network/*} and {@code auth/mcafee/*},
 * the notify-me sign-up ({@code auth/hsiNotifyEvent}) and the internet plan's upgrade eligibility
 * ({@code auth/getUpgradeEligibility}, from the account's products). The home network's account is
 * found by the wtn the calls carry; its data is the account's {@code homeNetwork} in backend.json,
 * and the calls that change things change it in memory.
 */
final class ServicesAnswers {
    private ServicesAnswers() {
    }

    /** The answer to a home-network or notify-me call, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        int at = path.indexOf("/auth/");
        String call = at < 0 ? "" : path.substring(at + "/auth/".length());
        if (!call.startsWith("network/") && !call.startsWith("mcafee/") && !call.equals("hsiNotifyEvent") && !call.equals("getUpgradeEligibility")) {
            return null;
        }
        JsonObject request = request(body);
        if (call.equals("hsiNotifyEvent")) {
            return notifyMe(user, request);
        }
        if (call.equals("getUpgradeEligibility")) {
            return upgradeEligibility(accountOf(user, text(request, "accountNumber")));
        }
        String wtn = url.queryParameter("wtn") != null ? url.queryParameter("wtn") : text(request, "wtn");
        JsonObject account = accountOfWtn(user, wtn);
        if (account == null || !account.has("homeNetwork")) {
            return status("failure", "No home network for " + wtn);
        }
        JsonObject network = account.getAsJsonObject("homeNetwork");
        switch (call) {
            case "network/v3/getModemInfo":
                return modemInfo(network);
            case "network/getWirelessInfo":
                return wirelessInfo(network);
            case "network/resetCredentials":
                return resetCredentials(network, request);
            case "network/deviceReboot":
                return status("success", "Reboot requested");
            case "mcafee/retrieveProfileDeviceList":
                return profiles(network, null);
            case "mcafee/addProfile":
                return addProfile(network, request);
            case "mcafee/updateMcafeeProfile":
                return updateProfile(network, request);
            case "mcafee/deleteProfile":
                network.getAsJsonArray("profiles").remove(profileOf(network, text(request, "member_id")));
                return profiles(network, null);
            case "mcafee/setInternetAccessForProfile":
                return pauseProfile(network, request);
            case "mcafee/setInternetAccessForAllProfile":
                network.addProperty("allProfilesPause", request.get("blocked").getAsBoolean());
                for (JsonElement profile : network.getAsJsonArray("profiles")) {
                    profile.getAsJsonObject().addProperty("paused", request.get("blocked").getAsBoolean());
                }
                return profiles(network, null);
            case "mcafee/addRemoveDevices":
                return addRemoveDevices(network, request);
            case "mcafee/setInternetAccessForDevice":
                return updateDevice(network, text(request, "deviceId"), "paused", request.get("blocked"));
            case "mcafee/updateDevice":
                return updateDevice(network, text(request, "deviceId"), "mcAfeeDeviceName", request.get("name"));
            case "mcafee/getCategoriesListForProfile":
                return categories(network, text(request, "memberId"));
            case "mcafee/updateCategoryListOfProfile":
                return updateCategories(network, request);
            case "mcafee/getMemberTimePolicy":
                return policies(network, text(request, "member_id"));
            case "mcafee/createMemberTimePolicy":
            case "mcafee/updateMemberTimePolicy":
                return savePolicy(network, request);
            case "mcafee/deleteMemberTimePolicy":
                return deletePolicy(network, request);
            default:
                return null;
        }
    }

    /** The user's account whose telephone number (wtn) is the given one, written with or without dashes. */
    private static JsonObject accountOfWtn(JsonObject user, String wtn) {
        if (user == null) {
            return null;
        }
        for (JsonElement element : user.getAsJsonArray("accounts")) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("details").getAsJsonObject("accountInfo");
            if (info != null && !wtn.isEmpty() && wtn.replaceAll("\\D", "").equals(text(info, "wtn").replaceAll("\\D", ""))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse modemInfo(JsonObject network) {
        JsonObject response = success();
        response.add("modemInfo", network.get("modemInfo"));
        response.add("deviceList", deviceList(network));
        // Whether the customer brought their own modem is the network data's; none says so by default.
        response.addProperty("hasBYOM", network.has("hasBYOM") && network.get("hasBYOM").getAsBoolean());
        JsonObject ssidNames = new JsonObject();
        for (JsonElement wifi : network.getAsJsonArray("wifiList")) {
            String band = text(wifi.getAsJsonObject(), "RadioFrequency").startsWith("2.4") ? "band2G" : "band5G";
            ssidNames.addProperty(band, text(wifi.getAsJsonObject(), "SSIDName"));
        }
        response.add("ssidNameListMap", ssidNames);
        return json(200, gson.toJson(response));
    }

    private static JsonObject deviceList(JsonObject network) {
        JsonObject devices = network.getAsJsonObject("devices");
        JsonObject list = new JsonObject();
        list.addProperty("code", 1000);
        list.addProperty("noOfDevices", devices.size());
        list.add("devices", devices);
        return list;
    }

    private static MockResponse wirelessInfo(JsonObject network) {
        JsonObject response = success();
        response.add("wifiList", network.get("wifiList"));
        response.add("encryptionModes", network.get("encryptionModes"));
        return json(200, gson.toJson(response));
    }

    /** Renames a network and sets its password; a new name or password that is empty is refused. */
    private static MockResponse resetCredentials(JsonObject network, JsonObject request) {
        JsonObject params = request.getAsJsonObject("operationParams");
        String modemId = text(network.getAsJsonArray("modemInfo").get(0).getAsJsonObject(), "uniqueID");
        if (params == null || !modemId.equals(text(request, "uniqueID"))) {
            return status("failure", "Unknown modem");
        }
        if (text(params, "SSIDName").trim().isEmpty() || text(params, "WirelessKey").length() < 8) {
            return status("failure", "The network name or password is not valid");
        }
        for (JsonElement element : network.getAsJsonArray("wifiList")) {
            JsonObject wifi = element.getAsJsonObject();
            if (text(wifi, "SSID").equalsIgnoreCase(text(params, "SSID"))) {
                // The devices on the network are on it under its new name.
                for (java.util.Map.Entry<String, JsonElement> device : network.getAsJsonObject("devices").entrySet()) {
                    if (text(device.getValue().getAsJsonObject(), "ssidName").equals(text(wifi, "SSIDName"))) {
                        device.getValue().getAsJsonObject().addProperty("ssidName", text(params, "SSIDName"));
                    }
                }
                wifi.addProperty("SSIDName", text(params, "SSIDName"));
                wifi.addProperty("WirelessKey", text(params, "WirelessKey"));
                wifi.addProperty("EncryptionType", text(params, "EncryptionType"));
                return status("success", "Credentials updated");
            }
        }
        return status("failure", "No such network");
    }

    private static JsonObject profileOf(JsonObject network, String id) {
        return find(network.getAsJsonArray("profiles"), "id", id);
    }

    /** A device as a group lists it, from the modem's device list. */
    private static JsonObject groupDevice(JsonObject network, String id) {
        JsonObject device = network.getAsJsonObject("devices").getAsJsonObject(id);
        JsonObject model = new JsonObject();
        model.addProperty("id", id);
        model.addProperty("name", text(device, "mcAfeeDeviceName"));
        model.addProperty("deviceType", text(device, "mcAfeeDeviceType"));
        model.addProperty("manufacturer", text(device, "vendorName"));
        model.addProperty("paused", device.get("paused").getAsBoolean());
        return model;
    }

    /** The groups with their devices (the stored groups hold device ids), and the devices in none. */
    private static MockResponse profiles(JsonObject network, JsonObject latest) {
        JsonArray profiles = new JsonArray();
        JsonObject unassigned = network.getAsJsonObject("devices").deepCopy();
        for (JsonElement element : network.getAsJsonArray("profiles")) {
            JsonObject profile = element.getAsJsonObject().deepCopy();
            JsonArray devices = new JsonArray();
            for (JsonElement id : profile.getAsJsonArray("assignedDevices")) {
                devices.add(groupDevice(network, id.getAsString()));
                unassigned.remove(id.getAsString());
            }
            profile.add("assignedDevices", devices);
            profile.addProperty("numberOfDevices", devices.size());
            profiles.add(profile);
        }
        JsonArray others = new JsonArray();
        for (String id : unassigned.keySet()) {
            others.add(groupDevice(network, id));
        }
        JsonObject all = new JsonObject();
        all.add("profiles", profiles);
        all.add("unassignedDevices", others);
        all.add("allProfilesPause", network.get("allProfilesPause"));
        JsonObject response = success();
        response.add("allProfilesDevices", all);
        if (latest != null) {
            response.add("latestMcafeeProfile", latest);
        }
        return json(200, gson.toJson(response));
    }

    /** A new group; a name that another group has is refused. */
    private static MockResponse addProfile(JsonObject network, JsonObject request) {
        for (JsonElement profile : network.getAsJsonArray("profiles")) {
            if (text(profile.getAsJsonObject(), "name").equalsIgnoreCase(text(request, "name"))) {
                return status("failure", "A group with this name already exists");
            }
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("id", "g" + java.util.UUID.randomUUID().toString().substring(0, 8));
        profile.addProperty("name", text(request, "name"));
        profile.addProperty("protection_level", text(request, "protectionLevel"));
        profile.addProperty("paused", false);
        profile.add("assignedDevices", new JsonArray());
        network.getAsJsonArray("profiles").add(profile);
        network.getAsJsonObject("categories").add(text(profile, "id"), network.getAsJsonArray("defaultCategories").deepCopy());
        return profiles(network, profile);
    }

    private static MockResponse updateProfile(JsonObject network, JsonObject request) {
        JsonObject profile = profileOf(network, text(request, "memberId"));
        if (profile == null) {
            return status("failure", "No such group");
        }
        profile.addProperty("name", text(request, "name"));
        return profiles(network, null);
    }

    private static MockResponse pauseProfile(JsonObject network, JsonObject request) {
        JsonObject profile = profileOf(network, text(request, "memberId"));
        if (profile == null) {
            return status("failure", "No such group");
        }
        profile.addProperty("paused", request.get("blocked").getAsBoolean());
        return profiles(network, null);
    }

    /** Adds devices to a group or takes them out ("add" / "delete"); a device is in one group at most. */
    private static MockResponse addRemoveDevices(JsonObject network, JsonObject request) {
        JsonObject profile = profileOf(network, text(request, "profileid"));
        if (profile == null) {
            return status("failure", "No such group");
        }
        for (JsonElement element : request.getAsJsonArray("devices")) {
            String id = text(element.getAsJsonObject(), "deviceId");
            for (JsonElement other : network.getAsJsonArray("profiles")) {
                other.getAsJsonObject().getAsJsonArray("assignedDevices").remove(new JsonPrimitive(id));
            }
            if (text(element.getAsJsonObject(), "action").equals("add")) {
                profile.getAsJsonArray("assignedDevices").add(id);
            }
        }
        return profiles(network, null);
    }

    private static MockResponse updateDevice(JsonObject network, String id, String field, JsonElement value) {
        JsonObject device = network.getAsJsonObject("devices").getAsJsonObject(id);
        if (device == null || value == null || value.getAsString().trim().isEmpty()) {
            return status("failure", "The device could not be changed");
        }
        device.add(field, value);
        JsonObject response = success();
        response.add("deviceList", deviceList(network));
        return json(200, gson.toJson(response));
    }

    private static MockResponse categories(JsonObject network, String profileId) {
        JsonArray list = network.getAsJsonObject("categories").getAsJsonArray(profileId);
        if (list == null) {
            return status("failure", "No such group");
        }
        JsonObject response = success();
        response.add("categoryListResponse", list);
        return json(200, gson.toJson(response));
    }

    private static MockResponse updateCategories(JsonObject network, JsonObject request) {
        JsonArray list = network.getAsJsonObject("categories").getAsJsonArray(text(request, "memberId"));
        if (list == null) {
            return status("failure", "No such group");
        }
        for (JsonElement element : list) {
            JsonObject category = element.getAsJsonObject();
            if (request.has("allowed") && request.getAsJsonArray("allowed").contains(category.get("id"))) {
                category.addProperty("allowed", true);
            }
            if (request.has("denied") && request.getAsJsonArray("denied").contains(category.get("id"))) {
                category.addProperty("allowed", false);
            }
        }
        return status("success", "Categories updated");
    }

    private static JsonArray rulesOf(JsonObject network, String profileId) {
        JsonObject schedules = network.getAsJsonObject("schedules");
        if (!schedules.has(profileId)) {
            schedules.add(profileId, new JsonArray());
        }
        return schedules.getAsJsonArray(profileId);
    }

    private static MockResponse policies(JsonObject network, String profileId) {
        if (profileOf(network, profileId) == null) {
            return status("failure", "No such group");
        }
        JsonObject rules = new JsonObject();
        rules.add("rules", rulesOf(network, profileId));
        JsonObject response = success();
        response.add("timeBasedRules", rules);
        return json(200, gson.toJson(response));
    }

    /** Creates a schedule (no policy id) or changes one; a schedule without days, or for no such group, is refused. */
    private static MockResponse savePolicy(JsonObject network, JsonObject request) {
        String profileId = text(request, "member_id");
        if (profileOf(network, profileId) == null || !request.has("days") || request.getAsJsonArray("days").size() == 0) {
            return status("failure", "The schedule is not valid");
        }
        JsonArray rules = rulesOf(network, profileId);
        JsonObject rule = find(rules, "id", text(request, "policy_id"));
        if (rule == null) {
            rule = new JsonObject();
            rule.addProperty("id", "p" + java.util.UUID.randomUUID().toString().substring(0, 8));
            rules.add(rule);
        }
        rule.add("days", request.get("days"));
        rule.add("start_time", request.get("start_time"));
        rule.add("end_time", request.get("end_time"));
        JsonObject response = success();
        response.add("rules", rule);
        return json(200, gson.toJson(response));
    }

    private static MockResponse deletePolicy(JsonObject network, JsonObject request) {
        JsonArray rules = rulesOf(network, text(request, "member_id"));
        JsonObject rule = find(rules, "id", text(request, "policy_id"));
        if (rule == null) {
            return status("failure", "No such schedule");
        }
        rules.remove(rule);
        return status("success", "Schedule deleted");
    }

    /** Whether the account's internet plan is at the highest speed the address gets. */
    private static MockResponse upgradeEligibility(JsonObject account) {
        JsonObject products = account == null ? null : account.getAsJsonObject("products");
        if (products == null || !products.has("internet")) {
            return status("failure", "No internet for the account");
        }
        JsonObject internet = products.getAsJsonObject("internet");
        JsonObject response = success();
        String speed = text(internet, "downloadSpeed");
        response.addProperty("hsiMaxOwned", !speed.isEmpty() && speed.equals(text(internet, "maxSpeedHSIAvailable")));
        return json(200, gson.toJson(response));
    }

    /** Signs the customer up to be told when internet service comes to the address. */
    private static MockResponse notifyMe(JsonObject user, JsonObject request) {
        if (user == null || text(request, "email").isEmpty()) {
            return status("failure", "An email address is needed");
        }
        if (!user.has("notifyMe")) {
            user.add("notifyMe", new JsonArray());
        }
        user.getAsJsonArray("notifyMe").add(request);
        return status("success", "You will be notified");
    }
}
