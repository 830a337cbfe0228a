package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;

/**
 * Launch and configuration: app config, ad config, home style and content, ad media config,
 * device registration, start reports, home popups and the version check.
 */
final class ConfigRoutes {

    private ConfigRoutes() {
    }

    static void register(TestServer server) {
        server.on("v15/config/info.json", (c, s) -> {
            JsonObject info = section(s, "info");
            ServerState.Account a = s.current();
            if (a != null) {
                synchronized (s) {
                    info.addProperty("user_id", a.uid);
                    info.addProperty("register_time", a.registered.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                    info.addProperty("is_today_reg", a.registered.equals(s.today()) ? 1 : 0);
                }
            }
            return Json.ok(info);
        });
        server.on("v15/config/adconfig.json", (c, s) -> Json.ok(section(s, "ad")));
        server.on("v15/config/style.json", (c, s) -> Json.ok(section(s, "style")));
        server.on("v15/config/content.json", (c, s) -> Json.ok(section(s, "content")));
        server.on("v15/config/media_config.json", (c, s) -> {
            JsonObject media = Json.dataObject("media_config.json");
            // A special medium takes a reward video's place at its positions under the policies
            // that the ad server hands out for them now.
            for (String special : new String[]{"voice_media_config", "browse_media_config", "market_media_config"}) {
                JsonObject config = media.getAsJsonObject(special);
                JsonArray policies = new JsonArray();
                for (JsonElement position : config.getAsJsonArray("media_insert_position_ids")) {
                    String policy = MobRoutes.policyId(position.getAsString());
                    if (policy != null) policies.add(policy);
                }
                config.add("media_insert_policy_ids", policies);
            }
            // The server's version of the config, which the app sends back with its next request.
            media.addProperty("contrast_data", ServerState.md5(media.toString()));
            return Json.ok(media);
        });

        // A device gets a guest uid until a login; the logged-in user keeps theirs.
        server.on("v6/system/init.json", (c, s) -> Json.ok(Json.obj("uid", deviceUid(s, c.str("androidid")))));
        server.on("v6/count/start.json", (c, s) -> Json.ok(Json.obj("uid", deviceUid(s, c.str("androidid")))));
        server.on("v3/user/log/config.json", (c, s) ->
                Json.obj("success", "true", "uid", deviceUid(s, c.str("androidid")), "clientudid", c.str("clientudid")));

        // The operation popups of the tabs (data/popups.json: show_pos 1 is home's), for a signed-in
        // reader; the picture is a plain placeholder.
        server.on("v6/popup/get2.json", (c, s) ->
                Json.ok(s.current() == null ? new java.util.ArrayList<>() : Json.data("popups.json", s.baseUrl())));
        // The popup's show, click and close counts: nothing in the answer but success.
        server.on("v6/popup/popupBannerCount.json", (c, s) -> Json.ok(null));
        server.on("files/home_popup.png", (c, s) -> new Json.Raw(
                java.nio.file.Files.readAllBytes(new java.io.File(Json.dataDir(), "home_popup.png").toPath()), "image/png"));
        // The article template that the content config names (data/article), zipped as the app
        // unpacks it: article/index.html.
        server.on("files/article_template.zip", (c, s) -> {
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry("article/index.html"));
                out.write(java.nio.file.Files.readAllBytes(new java.io.File(Json.dataDir(), "article/index.html").toPath()));
            }
            return new Json.Raw(zip.toByteArray(), "application/zip");
        });
        // The newest published version (data/versions.json: the highest version_code), with the
        // address of its apk, which this server serves: for the launch check and the settings' one.
        TestServer.Route newest = (c, s) -> {
            JsonObject found = null;
            for (JsonElement v : Json.data("versions.json", s.baseUrl()).getAsJsonArray()) {
                if (found == null || v.getAsJsonObject().get("version_code").getAsInt() > found.get("version_code").getAsInt()) {
                    found = v.getAsJsonObject();
                }
            }
            return Json.ok(found);
        };
        server.on("v17/Menu/appUpdate.json", newest);
        server.on("v17/Menu/appLatestVersion.json", newest);

        // The apk files that the version and plug-in addresses name (data/apks.json): the stand-in's
        // files hold their name, repeated, and nothing an installer could read.
        for (JsonElement name : Json.dataArray("apks.json")) {
            byte[] apk = (name.getAsString() + "\n").repeat(4096).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            server.on("files/" + name.getAsString(), (c, s) -> new Json.Raw(apk, "application/vnd.android.package-archive"));
        }
    }

    /** A section of config.json, with {base} replaced by the server address. */
    static JsonObject section(ServerState s, String name) {
        return Json.data("config.json", s.baseUrl()).getAsJsonObject().getAsJsonObject(name);
    }

    private static String deviceUid(ServerState s, String androidId) {
        ServerState.Account a = s.current();
        if (a != null) return a.uid;
        return "g" + Integer.toHexString((androidId.isEmpty() ? "device" : androidId).hashCode());
    }
}
