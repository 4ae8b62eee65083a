package standin;

import static standin.BackendDispatcher.gson;
import static standin.BackendDispatcher.json;
import static standin.BackendDispatcher.request;
import static standin.BackendDispatcher.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server): Wi-Fi self-install before
 * sign-in. It looks a modem up by its serial number or MAC (one that has not reached the provider's
 * network, {@code acsConnected} false, is not found there), serves the licence page, starts and
 * reports the modem's activation (found by the modem's telephone number the app sends) and keeps a
 * personal Wi-Fi name and password on the modem. The modems are {@code backend.json}'s
 * {@code modems}, changed in memory.
 */
final class SelfInstallAnswers {
    private SelfInstallAnswers() {
    }

    static MockResponse answer(String path, String body, JsonArray modems) {
        if (path.endsWith("/static/html/mobile/eula.html")) {
            return new MockResponse().setHeader("Content-Type", "text/html").setBody(
                    "<html><body><h1>Modem and subscriber agreement</h1><p>By activating the modem you accept the terms of the internet service.</p><p>All rights reserved. V2.1</p></body></html>");
        }
        if (!path.contains("/preLogin/belrenia/")) {
            return null;
        }
        JsonObject request = request(body);
        if (path.endsWith("/lookUpModemDataBySerialNoOrMacId")) {
            return lookUp(modems, text(request, "serialNoOrMacId"));
        }
        JsonObject modem = modemByWtn(modems, text(request, "wtn"));
        if (path.endsWith("/startBelreNiaPostEula") || path.endsWith("/checkBelreNiaPostEula")) {
            return activation(modem, path.endsWith("/startBelreNiaPostEula"));
        }
        if (path.endsWith("/personalizeWifi")) {
            return personalize(modem, request.getAsJsonArray("ssidParams"));
        }
        return null;
    }

    private static MockResponse lookUp(JsonArray modems, String serialOrMac) {
        String wanted = serialOrMac.replace(":", "").trim();
        for (JsonElement each : modems) {
            JsonObject modem = each.getAsJsonObject().getAsJsonObject("modem");
            if (wanted.equalsIgnoreCase(text(modem, "serialId")) || wanted.equalsIgnoreCase(text(modem, "macId"))) {
                if (each.getAsJsonObject().has("acsConnected") && !each.getAsJsonObject().get("acsConnected").getAsBoolean()) {
                    return failure("Data not found in CGS-ACS");
                }
                JsonObject found = each.getAsJsonObject().deepCopy();
                found.addProperty("status", "success");
                return json(200, gson.toJson(found));
            }
        }
        return failure("Data not found in DB");
    }

    /** Starting runs the activation; a check afterwards reports it done, with the modem's networks. */
    private static MockResponse activation(JsonObject modem, boolean start) {
        if (modem == null) {
            return failure("EULA not saved. User error");
        }
        JsonObject answer = new JsonObject();
        JsonObject statusInfo = new JsonObject();
        if (start) {
            modem.addProperty("activated", true);
            statusInfo.addProperty("status", "running");
        } else {
            statusInfo.addProperty("status", modem.has("activated") ? "success" : "running");
            JsonObject details = modem.getAsJsonObject("modem");
            answer.add("ssidList", details.get("ssidList"));
            answer.add("accountNumber", details.get("accountNumber"));
            answer.add("billingType", details.get("billingType"));
            answer.add("zipCode", details.get("zipCode"));
        }
        answer.add("statusInfo", statusInfo);
        return json(200, gson.toJson(answer));
    }

    /** The modem takes each network's new name and key, matched by the network's number. */
    private static MockResponse personalize(JsonObject modem, JsonArray networks) {
        if (modem == null || networks == null || !modem.has("activated")) {
            return failure("Modem not activated");
        }
        for (JsonElement each : networks) {
            JsonObject update = each.getAsJsonObject();
            for (JsonElement kept : modem.getAsJsonObject("modem").getAsJsonArray("ssidList")) {
                JsonObject network = kept.getAsJsonObject();
                if (text(network, "SSID").equals(text(update, "SSID"))) {
                    network.addProperty("SSIDName", text(update, "SSIDName"));
                    network.addProperty("WirelessKey", text(update, "WirelessKey"));
                }
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("status", "success");
        answer.add("statusInfo", statusInfo);
        return json(200, gson.toJson(answer));
    }

    private static JsonObject modemByWtn(JsonArray modems, String wtn) {
        for (JsonElement each : modems) {
            if (!wtn.isEmpty() && wtn.equals(text(each.getAsJsonObject().getAsJsonObject("modem"), "workingTelephoneNumber"))) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse failure(String message) {
        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("status", "failure");
        statusInfo.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failure");
        answer.addProperty("message", message);
        answer.add("statusInfo", statusInfo);
        return json(200, gson.toJson(answer));
    }

}
