package standin;

import static standin.BackendDispatcher.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server): Wi-Fi self-install before
 * sign-in. It looks a modem up by its serial number or MAC (one that has not reached the provider's
 * network, {@code acsConnected} false, is not found there), serves the licence page, starts and
 * reports the modem's activation (found by the modem's telephone number the app sends) and keeps a
 * personal Wi-Fi name and password on the modem. The modems are {@code backend.json}'s
 * {@code modems}, read once and changed in memory.
 */
final class SelfInstallAnswers {
    private static final Gson gson = new Gson();
    private static JsonArray modems;

    private SelfInstallAnswers() {
    }

    static MockResponse answer(String path, String body) {
        if (path.endsWith("/static/html/mobile/eula.html")) {
            return new MockResponse().setHeader("Content-Type", "text/html").setBody(
                    "<html><body><h1>Modem and subscriber agreement</h1><p>By activating the modem you accept the terms of the internet service.</p><p>All rights reserved. V2.1</p></body></html>");
        }
        if (!path.contains("/preLogin/belrenia/")) {
            return null;
        }
        JsonObject request = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        if (path.endsWith("/lookUpModemDataBySerialNoOrMacId")) {
            return lookUp(text(request, "serialNoOrMacId"));
        }
        JsonObject modem = modemByWtn(text(request, "wtn"));
        if (path.endsWith("/startBelreNiaPostEula") || path.endsWith("/checkBelreNiaPostEula")) {
            return activation(modem, path.endsWith("/startBelreNiaPostEula"));
        }
        if (path.endsWith("/personalizeWifi")) {
            return personalize(modem, request.getAsJsonArray("ssidParams"));
        }
        return null;
    }

    private static MockResponse lookUp(String serialOrMac) {
        String wanted = serialOrMac.replace(":", "").trim();
        for (JsonElement each : modems()) {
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

    private static JsonObject modemByWtn(String wtn) {
        for (JsonElement each : modems()) {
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

    private static String text(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static synchronized JsonArray modems() {
        if (modems == null) {
            File data = new File(System.getProperty("standin.dir", "stubs/standin"), "backend.json");
            try {
                modems = gson.fromJson(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("modems");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return modems;
    }
}
