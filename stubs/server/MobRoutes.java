package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad SDK's own server: platform config (the ad networks to start), a position's waterfall
 * (data/mob_positions.json) and the SDK's report log. Requests come as {media_app_id, q}, q being the
 * SDK's form params encrypted with a key derived from the app id, package name and q's random code;
 * answers are plain JSON, which the SDK reads unencrypted.
 */
final class MobRoutes {

    private MobRoutes() {
    }

    static void register(TestServer server) {
        server.on("qm/newad/platform/config", (c, s) -> {
            Map<String, String> q = decrypt(c);
            if (q == null) return Json.fail(403, "bad request");
            JsonObject data = Json.dataObject("mob_positions.json");
            JsonArray platforms = new JsonArray();
            for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("platforms").entrySet()) {
                platforms.add(Json.GSON.toJsonTree(Json.obj("platform_name", p.getKey(), "platform_app_id", p.getValue().getAsString())));
            }
            JsonObject timeouts = data.getAsJsonObject("cache_timeout_seconds");
            JsonArray cacheConfigs = new JsonArray();
            for (String platform : data.getAsJsonObject("platforms").keySet()) {
                JsonObject cache = new JsonObject();
                cache.addProperty("media_platform", platform);
                for (String kind : timeouts.keySet()) cache.add(kind + "_media_cache_timeout", timeouts.get(kind));
                cacheConfigs.add(cache);
            }
            JsonObject global = new JsonObject();
            global.add("media_cache_timeout_configs", cacheConfigs);
            JsonObject config = new JsonObject();
            // One SDK user a device (or a signed-in reader).
            String user = q.getOrDefault("partner_user_id", "");
            config.addProperty("media_user_id", "mu" + ServerState.md5(c.str("media_app_id") + ":" + (user.isEmpty() ? q.getOrDefault("device_android_id", "") : user)).substring(0, 12));
            long deviceTime = parseLong(q.get("device_time"), s.now() / 1000);
            config.addProperty("local_time_interval", s.now() / 1000 - deviceTime);
            config.add("global_configs", global);
            config.add("platform_configs", platforms);
            return config;
        });

        server.on("qm/newad/ad/list", (c, s) -> {
            Map<String, String> q = decrypt(c);
            if (q == null) return Json.fail(403, "bad request");
            String positionId = q.getOrDefault("position_id", "");
            JsonObject data = Json.dataObject("mob_positions.json");
            for (JsonElement e : data.getAsJsonArray("positions")) {
                JsonObject position = e.getAsJsonObject();
                for (JsonElement id : position.getAsJsonArray("position_ids")) {
                    if (id.getAsString().equals(positionId)) return positionConfig(server, data, position, positionId, q);
                }
            }
            return Json.fail(404, "no such position: " + positionId);
        });

        // The SDK's event batches: common params and the events, logged one a line.
        server.on("cl/log", (c, s) -> {
            for (JsonElement e : com.google.gson.JsonParser.parseString(c.str("logs", "[]")).getAsJsonArray()) {
                server.log("mob event " + e);
            }
            return Json.ok(Json.obj());
        });
    }

    /**
     * A position's waterfall: one parallel tactic a slot, in the file's order. The policy id names
     * the current slot list, so the SDK's stored waterfall start (policy_id, tactics_index it sent)
     * holds only while the list is unchanged; a changed list hands out a new policy.
     */
    private static JsonObject positionConfig(TestServer server, JsonObject data, JsonObject position, String positionId, Map<String, String> q) {
        JsonObject apps = data.getAsJsonObject("platforms");
        JsonArray slots = position.getAsJsonArray("slots");
        String policyId = policyId(positionId, slots);
        String sentPolicy = q.getOrDefault("policy_id", "");
        server.log("mob position " + positionId + ": policy " + (sentPolicy.equals(policyId)
                ? "kept, waterfall from tactics_index " + q.getOrDefault("tactics_index", "-1") : "handed out " + policyId));
        JsonArray tactics = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            JsonArray slot = slots.get(i).getAsJsonArray();
            String platform = slot.get(0).getAsString();
            JsonObject slotConfig = new JsonObject();
            slotConfig.addProperty("slot_id", positionId + "0" + (i + 1));
            slotConfig.addProperty("slot_type", slot.get(1).getAsString());
            slotConfig.addProperty("slot_app_id", apps.has(platform) ? apps.get(platform).getAsString() : "");
            slotConfig.addProperty("slot_platform", platform);
            slotConfig.addProperty("slot_show_type", slot.size() > 3 ? slot.get(3).getAsString() : "");
            slotConfig.addProperty("slot_price", slot.get(2).getAsInt());
            JsonArray slotConfigs = new JsonArray();
            slotConfigs.add(slotConfig);
            JsonObject tactic = new JsonObject();
            tactic.addProperty("tactics_id", positionId + "-t" + i);
            tactic.addProperty("tactics_type", "Parallel");
            tactic.addProperty("tactics_index", i);
            tactic.addProperty("request_timeout", 3000);
            tactic.add("slot_configs", slotConfigs);
            tactics.add(tactic);
        }
        JsonObject config = new JsonObject();
        config.addProperty("position_id", positionId);
        config.addProperty("position_name", position.get("position_name").getAsString());
        config.addProperty("group_id", "group-" + positionId);
        config.addProperty("group_name", position.get("position_name").getAsString());
        config.addProperty("policy_id", policyId);
        config.addProperty("policy_name", "waterfall");
        config.add("tactics_configs", tactics);
        config.addProperty("mixed_media_type", position.get("mixed").getAsBoolean());
        return config;
    }

    private static String policyId(String positionId, JsonArray slots) {
        return "policy-" + positionId + "-" + ServerState.md5(slots.toString()).substring(0, 8);
    }

    /** The policy id handed out for a position of data/mob_positions.json now; null for an unknown position. */
    static String policyId(String positionId) {
        for (JsonElement e : Json.dataObject("mob_positions.json").getAsJsonArray("positions")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("position_ids")) {
                if (id.getAsString().equals(positionId)) return policyId(positionId, e.getAsJsonObject().getAsJsonArray("slots"));
            }
        }
        return null;
    }

    /** The request's form params, decrypted from q; null when q doesn't decrypt with the app's key. */
    static Map<String, String> decrypt(TestServer.Call c) {
        String appId = c.str("media_app_id");
        String q = c.str("q");
        JsonObject data = Json.dataObject("mob_positions.json");
        boolean knownApp = false;
        for (JsonElement id : data.getAsJsonArray("media_app_ids")) knownApp |= id.getAsString().equals(appId);
        if (!knownApp || q.length() <= 8) return null;
        String code = q.substring(0, 8);
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            StringBuilder signature = new StringBuilder();
            for (byte b : sha.digest((appId + ":" + data.get("package_name").getAsString() + ":" + code).getBytes(StandardCharsets.UTF_8))) {
                signature.append(String.format("%02x", b));
            }
            byte[] key = java.util.Arrays.copyOf(sha.digest(signature.toString().getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            String message = new String(cipher.doFinal(Base64.getDecoder().decode(q.substring(8))), StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : message.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    private static long parseLong(String text, long def) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return def;
        }
    }
}
