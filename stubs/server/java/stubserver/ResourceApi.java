/*
 * Stand-in for the live SDK's static files on its host (/static/...): the plugin config
 * (android_plugin_config.json) and the resource config (android_resource_config.json), built from
 * stubs/data/resource/{plugin,resource}_config.json (key -> version, file) with each file's URL and
 * real MD5; the files they name (/static/files/NAME, also used for downloads); and H5 pages
 * (/static/h5/NAME). Reply envelope {errno, errmsg, data}.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class ResourceApi implements HttpHandler {

    static final String PREFIX = "/static/";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        if (path.equals("android_plugin_config.json")) {
            config(ex, "resource/plugin_config.json");
        } else if (path.equals("android_resource_config.json")) {
            config(ex, "resource/resource_config.json");
        } else if (path.startsWith("files/") || path.startsWith("h5/")) {
            String dir = path.substring(0, path.indexOf('/') + 1);
            File file = new File(StandInServer.dataDir(), "resource/" + dir + new File(path).getName());
            if (file.isFile()) {
                String type = dir.equals("h5/") ? "text/html; charset=utf-8" : "application/octet-stream";
                StandInServer.reply(ex, 200, type, Files.readAllBytes(file.toPath()));
            } else {
                StandInServer.reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            StandInServer.reply(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Each entry gets the URL and MD5 of the file it names under resource/files. */
    private static void config(HttpExchange ex, String name) throws IOException {
        JsonObject data = new JsonObject();
        String base = "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(StandInServer.readData(name)).getAsJsonObject().entrySet()) {
            JsonObject in = e.getValue().getAsJsonObject();
            String fileName = in.get("file").getAsString();
            File file = new File(StandInServer.dataDir(), "resource/files/" + fileName);
            JsonObject item = new JsonObject();
            item.addProperty("version", in.get("version").getAsString());
            item.addProperty("file", fileName);
            item.addProperty("url", base + PREFIX + "files/" + fileName);
            item.addProperty("md5", file.isFile() ? UpgradeApi.md5(Files.readAllBytes(file.toPath())) : "");
            data.add(e.getKey(), item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.addProperty("errmsg", "");
        out.add("data", data);
        StandInServer.replyJson(ex, out.toString());
    }
}
