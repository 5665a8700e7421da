/*
 * Registers raw HTTP handlers that write their own responses through MemberApiServer.send. Uploads
 * are split out of the multipart body by scanning for the boundary bytes. Each one is kept in
 * store.files under a new id and listed in the store's uploads, where download and fileIds look it
 * up. Pages come from the seed, from any record by its id, or from a one-time Lezhi ticket that
 * lezhiPage deletes once it is used.
 */
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): the multipart upload (parts file1..fileN stored
 * in memory and given ids), downloads of stored files, the apk of the latest client version (the seed's
 * clientVersion.apkFile, with Content-Length for the app's progress), and plain pages: the protocol,
 * my-work and complaint pages of the seed, one page per record (/pages/item/ID), the Lezhi login page,
 * and the pictures the seed names (/img/NAME.png): plain placeholders, one solid square each in a colour
 * taken from the name.
 */
public class FileEndpoints {
    static final String DOWNLOAD = "/member/api/file/FileItem/download/";

    static void register(MemberApiServer s) {
        s.raw("/member/api/file/FileItem/upload_byteIn", ex -> upload(s, ex));
        s.raw(DOWNLOAD, ex -> download(s.store, ex));
        s.raw("/download/", ex -> apk(s.store, ex));
        for (Map.Entry<String, JsonElement> page : s.store.seed.getAsJsonObject("pages").entrySet()) {
            JsonObject p = page.getValue().getAsJsonObject();
            s.raw(page.getKey(), ex -> html(ex, 200, Request.text(p, "title"), Request.text(p, "body")));
        }
        s.raw("/pages/item/", ex -> itemPage(s.store, ex));
        s.raw("/lezhi/login", ex -> lezhiPage(s.store, ex));
        String seedText = s.store.seed.toString();
        s.raw("/img/", ex -> picture(seedText, ex));
    }

    /** A picture the seed names: a small PNG of one colour, from its path; any other path is not found. */
    static void picture(String seedText, HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (!seedText.contains("\"" + path + "\"")) {
            html(ex, 404, "图片不存在", "未找到该图片。");
            return;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // No picture is stored: every path the seed names gets a 48×48 square filled with
        // path.hashCode() as its RGB, so only the low 24 bits of the hash set the colour.
        for (int i = 0; i < 48 * 48; i++) image.setRGB(i % 48, i / 48, path.hashCode());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        MemberApiServer.send(ex, 200, "image/png", png.toByteArray());
    }

    /** "id1,id2," (the app's joined ids) → the ids; an id that was never uploaded is refused. */
    static JsonArray fileIds(Store store, String joined) {
        JsonArray ids = new JsonArray();
        for (String id : joined.split(",")) {
            if (id.trim().isEmpty()) continue;
            if (store.find("uploads", id.trim()) == null) throw new ApiError(400, "附件不存在，请重新上传");
            ids.add(id.trim());
        }
        return ids;
    }

    /** multipart/form-data, parts file1..fileN → PageBean of {_id, name, size, url}, in part-name order. */
    static void upload(MemberApiServer s, HttpExchange ex) throws Exception {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        List<JsonObject> stored = new ArrayList<>();
        if (b >= 0) {
            byte[] body = ex.getRequestBody().readAllBytes();
            byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = param(head, "name");
                if (name.startsWith("file")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("_id", s.store.newId("file"));
                    file.addProperty("part", name);
                    file.addProperty("name", param(head, "filename"));
                    String partType = header(head, "Content-Type");
                    String guessed = java.net.URLConnection.guessContentTypeFromName(param(head, "filename"));
                    file.addProperty("contentType", partType.startsWith("multipart/") && guessed != null ? guessed : partType);
                    byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    file.addProperty("size", content.length);
                    file.addProperty("url", DOWNLOAD + Request.text(file, "_id"));
                    file.addProperty("createTime", System.currentTimeMillis());
                    s.store.files.put(Request.text(file, "_id"), content);
                    s.store.list("uploads").add(file);
                    stored.add(file);
                }
                at = next;
            }
        }
        byte[] out;
        if (stored.isEmpty()) {
            out = MemberApiServer.envelope(400, "请选择要上传的文件", null);
        } else {
            stored.sort((x, y) -> Integer.compare(partNumber(x), partNumber(y)));
            JsonObject page = new Request(s, new JsonObject()).page(stored);
            out = MemberApiServer.envelope(200, "上传成功", page);
        }
        MemberApiServer.send(ex, 200, "application/json", out);
    }

    private static int partNumber(JsonObject file) {
        String digits = Request.text(file, "part").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String param(String head, String key) {
        int i = head.indexOf(key + "=\"");
        return i < 0 ? "" : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
    }

    private static String header(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith(key.toLowerCase() + ":")) return line.substring(key.length() + 1).trim();
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void download(Store store, HttpExchange ex) throws Exception {
        String id = ex.getRequestURI().getPath().substring(DOWNLOAD.length());
        JsonObject file = store.find("uploads", id);
        if (file == null) {
            html(ex, 404, "文件不存在", "未找到该文件。");
            return;
        }
        MemberApiServer.send(ex, 200, Request.text(file, "contentType"), store.files.get(id));
    }

    /** /download/app-CODE.apk: the latest version's apk file. */
    static void apk(Store store, HttpExchange ex) throws Exception {
        JsonObject version = store.seed.getAsJsonObject("clientVersion");
        Path file = Paths.get(Request.text(version, "apkFile"));
        String expected = "/download/app-" + version.get("versionCode").getAsInt() + ".apk";
        if (!ex.getRequestURI().getPath().equals(expected) || !Files.isRegularFile(file)) {
            html(ex, 404, "文件不存在", "未找到该版本的安装包。");
            return;
        }
        MemberApiServer.send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }

    /** A record's page: its title and text (content, desc or detail rows). */
    static void itemPage(Store store, HttpExchange ex) throws Exception {
        JsonObject item = store.findAny(ex.getRequestURI().getPath().substring("/pages/item/".length()));
        if (item == null) {
            html(ex, 404, "页面不存在", "未找到该页面。");
            return;
        }
        String title = Request.text(item, item.has("title") ? "title" : "name");
        StringBuilder body = new StringBuilder(Request.text(item, item.has("content") ? "content" : "desc"));
        if (item.has("detailJson")) {
            for (JsonElement row : item.getAsJsonArray("detailJson")) {
                body.append('\n').append(Request.text(row.getAsJsonObject(), "name")).append("：")
                        .append(Request.text(row.getAsJsonObject(), "value"));
            }
        }
        html(ex, 200, title, body.toString());
    }

    static void lezhiPage(Store store, HttpExchange ex) throws Exception {
        String query = String.valueOf(ex.getRequestURI().getQuery());
        JsonObject ticket = store.find("lezhiTickets", query.startsWith("ticket=") ? query.substring(7) : "");
        JsonObject user = ticket == null ? null : store.find("users", Request.text(ticket, "memberId"));
        if (user == null) {
            html(ex, 403, "乐智服务", "登录链接无效，请从应用内重新进入。");
            return;
        }
        store.list("lezhiTickets").remove(ticket);
        html(ex, 200, "乐智服务", "欢迎您，" + Request.text(user, "name") + "。您已通过实名认证，可使用乐智服务。");
    }

    static void html(HttpExchange ex, int status, String title, String body) throws Exception {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : body.split("\n")) b.append("<p>").append(escape(line)).append("</p>");
        MemberApiServer.send(ex, status, "text/html", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
