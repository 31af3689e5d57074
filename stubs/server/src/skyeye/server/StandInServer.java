/*
 * Stand-in for the app's backend, which is not here (README, "Stand-ins"). A small HTTP server on 127.0.0.1 that
 * answers every path of com.norlator.libinternet.test.TestService (under /api/, the text_service_url), the path of
 * com.wj.app.skyeye.util.api.RequestApiService that the app calls (sales/uploadImg, under /, the service_url), the
 * update download (/download/) and the app's web pages, from the seed data in seed.json beside it. What the app sends
 * (logins, device tokens, scans, abnormal reports, uploaded files, log-outs) is kept while it runs. Replies are
 * computed from the request and that data.
 *
 * Settings (system properties): skyeye.server.port (8765), skyeye.server.seed (stubs/server/seed.json).
 */
package skyeye.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StandInServer {

    static final int PAGE_SIZE = 10;

    private final JsonObject seed;
    private final File dir;
    private final HttpServer http;
    private final String base;
    private final Map<String, String> sessions = new LinkedHashMap<>();
    /** userId to the device token that the app uploaded. */
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    /** userIds that logged out. */
    public final List<String> logOuts = new ArrayList<>();
    /** The files uploaded, by the name they are served under. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int reportSeq;

    public StandInServer(File seedFile, int port) throws IOException {
        seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        dir = seedFile.getAbsoluteFile().getParentFile();
        reportSeq = seed.getAsJsonArray("reports").size();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server with its settings; tests start it in-process with port 0 (any free port) or the setting. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(new File(System.getProperty("skyeye.server.seed", "stubs/server/seed.json")),
                Integer.getInteger("skyeye.server.port", 8765));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start();
        System.out.println("Server stand-in on " + server.base + " (Ctrl-C stops it)");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/api/")) {
                reply(exchange, 200, "application/json", api(path.substring(5), json(body)).toString());
            } else if (path.equals("/sales/uploadImg")) {
                reply(exchange, 200, "application/json", upload(exchange.getRequestHeaders().getFirst("Content-Type"), body).toString());
            } else if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
                reply(exchange, 200, "application/octet-stream", uploads.get(path.substring(7)));
            } else if (path.startsWith("/download/")) {
                download(exchange, path.substring(10));
            } else {
                page(exchange, path, parseQuery(exchange.getRequestURI().getRawQuery()));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject api(String action, JsonObject request) {
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        String companyId = str(request, "companyId");
        switch (action) {
            case "account/loginV2":
                return login(str(data, "userName"), str(data, "pwd"));
            case "account/versionControl":
                return versionControl();
            case "account/monitorClientListV7":
                return clientList(companyId, str(data, "clientName"), page(data), false);
            case "account/perWarmIndexCount":
                return clientList(companyId, "", page(data), true);
            case "account/orderLaterLightV7":
                return lights(companyId);
            case "account/groupCityInfo":
                return companiesByCity(groupOf(companyId));
            case "account/loginOut":
                return logOut(str(request, "userId"), str(request, "token"));
            case "account/perWarmMsg":
                return warmMessages(str(request, "token"));
            case "account/monitorGroupCityInfoByTypeId":
                return companiesByCity(str(data, "companyTypeId"));
            case "account/companyTypeInfoList":
                return groups();
            case "account/monitorHandleRateV7":
                return handleRate(companyId);
            case "account/warmLight":
                return warmLight(companyId);
            case "account/warmInfo":
                return warmInfo(companyId, str(data, "warmType"), str(data, "clientOrDriverPhone"), page(data));
            case "account/achieveDevice":
                return achieveDevice(str(request, "userId"), str(data, "deviceToken"));
            case "sales/scanTrac":
                return scanTrace(data);
            case "sales/reportTraceAbnormal":
                return reportAbnormal(data);
            case "timely/clientSaleScan":
                return ranking(companyId);
            case "sales/traceAbnormalList":
                return reportList(str(data, "userId").isEmpty() ? str(request, "userId") : str(data, "userId"));
            case "sales/traceAbnormalDetail":
                return reportDetail(str(data, "id"));
            default:
                return answer(404, "no such path: " + action);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(String userName, String pwd) {
        JsonObject user = find("users", "userName", userName);
        if (user == null || !str(user, "pwd").equals(pwd)) {
            return answer(201, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, str(user, "userId"));
        JsonObject company = find("companies", "companyId", str(user, "companyId"));
        JsonObject result = new JsonObject();
        result.addProperty("userId", str(user, "userId"));
        result.addProperty("appToken", token);
        result.addProperty("token", token);
        result.addProperty("groupFlag", str(user, "groupFlag"));
        result.addProperty("companyId", str(user, "companyId"));
        result.addProperty("companyName", company == null ? "" : str(company, "companyName"));
        result.addProperty("institutionCode", str(user, "institutionCode"));
        result.addProperty("accountType", str(user, "accountType"));
        return ok(result);
    }

    private JsonObject logOut(String userId, String token) {
        if (find("users", "userId", userId) == null) {
            return answer(201, "用户不存在");
        }
        sessions.remove(token);
        logOuts.add(userId);
        return answer(200, "退出成功");
    }

    private JsonObject versionControl() {
        JsonObject version = seed.getAsJsonObject("version");
        JsonObject result = new JsonObject();
        result.addProperty("nowVersion", str(version, "nowVersion"));
        result.addProperty("updateContent", str(version, "updateContent"));
        result.addProperty("updateFlag", version.get("updateFlag").getAsInt());
        result.addProperty("appUrl", base + "download/" + str(version, "apk"));
        return ok(result);
    }

    private JsonObject achieveDevice(String userId, String deviceToken) {
        if (find("users", "userId", userId) == null || deviceToken.isEmpty()) {
            return answer(201, "设备信息不完整");
        }
        deviceTokens.put(userId, deviceToken);
        return answer(200, "上传成功");
    }

    // ---------------------------------------------------------------- home, companies

    private JsonObject clientList(String companyId, String clientName, int page, boolean warningsOnly) {
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject client : all("clients")) {
            if (str(client, "companyId").equals(companyId) && str(client, "clientName").contains(clientName)
                    && (!warningsOnly || client.get("index").getAsInt() > 0)) {
                JsonObject row = client.deepCopy();
                row.remove("companyId");
                clients.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalClients", clients.size());
        result.addProperty("totalPage", pages(clients.size()));
        result.add("orderList", pageOf(clients, page));
        return ok(result);
    }

    private JsonObject lights(String companyId) {
        JsonArray light = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            int num = 0;
            for (JsonObject client : all("clients")) {
                if (str(client, "companyId").equals(companyId) && client.get("index").getAsInt() == type) {
                    num += client.get("unFinished").getAsInt();
                }
            }
            JsonObject lamp = new JsonObject();
            lamp.addProperty("type", type);
            lamp.addProperty("num", num);
            light.add(lamp);
        }
        JsonObject result = new JsonObject();
        result.add("light", light);
        return ok(result);
    }

    private JsonObject handleRate(String companyId) {
        int total = 0;
        int finished = 0;
        for (JsonObject client : all("clients")) {
            if (str(client, "companyId").equals(companyId)) {
                total += client.get("totalOrder").getAsInt();
                finished += client.get("finished").getAsInt();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("handleRate", total == 0 ? "0%" : String.format("%.1f%%", 100.0 * finished / total));
        return ok(result);
    }

    private String groupOf(String companyId) {
        JsonObject company = find("companies", "companyId", companyId);
        return company == null ? "" : str(company, "companyTypeId");
    }

    private JsonObject groups() {
        JsonArray list = new JsonArray();
        for (JsonObject group : all("groups")) {
            JsonObject row = group.deepCopy();
            int count = 0;
            for (JsonObject company : all("companies")) {
                if (str(company, "companyTypeId").equals(str(group, "companyTypeId"))) {
                    count++;
                }
            }
            row.addProperty("count", count);
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("companyTypeList", list);
        return ok(result);
    }

    private JsonObject companiesByCity(String companyTypeId) {
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject company : all("companies")) {
            if (str(company, "companyTypeId").equals(companyTypeId)) {
                JsonObject row = company.deepCopy();
                row.remove("companyTypeId");
                byLetter.computeIfAbsent(str(company, "citySort"), k -> new JsonArray()).add(row);
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> letter : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("sortKey", letter.getKey());
            group.add("sortValue", letter.getValue());
            result.add(group);
        }
        return ok(result);
    }

    // ---------------------------------------------------------------- temperature control

    private JsonObject warmLight(String companyId) {
        int warm = 0;
        int normal = 0;
        for (JsonObject device : all("devices")) {
            if (str(device, "companyId").equals(companyId)) {
                if (device.get("heightFlag").getAsInt() == 1) {
                    warm++;
                } else {
                    normal++;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("warmCount", warm);
        result.addProperty("normalCount", normal);
        return ok(result);
    }

    /** warmType "1": the normal devices, "2": those over temperature, otherwise all; search by client or driver phone. */
    private JsonObject warmInfo(String companyId, String warmType, String clientOrDriverPhone, int page) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject device : all("devices")) {
            int flag = device.get("heightFlag").getAsInt();
            boolean typeMatches = warmType.equals("1") ? flag == 0 : !warmType.equals("2") || flag == 1;
            boolean searchMatches = str(device, "clientName").contains(clientOrDriverPhone)
                    || str(device, "driverPhone").contains(clientOrDriverPhone);
            if (str(device, "companyId").equals(companyId) && typeMatches && searchMatches) {
                JsonObject row = device.deepCopy();
                row.remove("companyId");
                devices.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPage", pages(devices.size()));
        result.add("resultList", pageOf(devices, page));
        return ok(result);
    }

    private JsonObject warmMessages(String token) {
        JsonObject user = find("users", "userId", sessions.get(token));
        if (user == null) {
            return answer(999, "登录已失效");
        }
        JsonArray warmList = new JsonArray();
        for (JsonObject device : all("devices")) {
            if (str(device, "companyId").equals(str(user, "companyId")) && device.get("heightFlag").getAsInt() == 1) {
                JsonObject warm = new JsonObject();
                warm.addProperty("clientName", str(device, "clientName"));
                warm.addProperty("receiveMan", str(device, "driverName"));
                warmList.add(warm);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("readStateCount", warmList.size());
        result.addProperty("alreadyReadCount", 0);
        result.addProperty("totalPage", pages(warmList.size()));
        result.add("warmList", warmList);
        return ok(result);
    }

    // ---------------------------------------------------------------- salesman

    private JsonObject scanTrace(JsonObject data) {
        JsonObject trace = find("traces", "uniqueCode", str(data, "uniqueCode"));
        JsonObject user = find("users", "userId", str(data, "userId"));
        if (trace == null) {
            return answer(500, "追溯码不存在");
        }
        if (user == null) {
            return answer(201, "用户不存在");
        }
        JsonObject row = trace.deepCopy();
        row.addProperty("userId", str(user, "userId"));
        row.addProperty("real_name", str(user, "realName"));
        row.addProperty("createTime", now());
        JsonObject scan = find("scans", "user_id", str(user, "userId"));
        if (scan != null) {
            scan.addProperty("scanCounts", scan.get("scanCounts").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject result = new JsonObject();
        result.add("result", list);
        return ok(result);
    }

    private JsonObject reportAbnormal(JsonObject data) {
        JsonObject trace = find("traces", "uniqueCode", str(data, "uniqueCode"));
        if (trace == null || str(data, "userId").isEmpty()) {
            return answer(500, "追溯码不存在");
        }
        reportSeq++;
        JsonObject report = trace.deepCopy();
        report.addProperty("id", String.valueOf(reportSeq));
        report.addProperty("abnormalCode", String.format("YC%04d", reportSeq));
        report.addProperty("userId", str(data, "userId"));
        report.addProperty("description", str(data, "description"));
        report.addProperty("shopName", str(data, "shopName"));
        report.addProperty("createTime", now());
        report.add("images", data.has("images") ? data.get("images") : new JsonArray());
        seed.getAsJsonArray("reports").add(report);
        return answer(200, "提交成功");
    }

    private JsonObject reportList(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject report : all("reports")) {
            if (str(report, "userId").equals(userId)) {
                JsonObject row = report.deepCopy();
                row.remove("images");
                list.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("result", list);
        return ok(result);
    }

    private JsonObject reportDetail(String id) {
        JsonObject report = find("reports", "id", id);
        if (report == null) {
            return answer(500, "异常记录不存在");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("companyName", str(report, "company_name"));
        detail.addProperty("clientName", str(report, "clientName"));
        detail.addProperty("endlinkman", str(report, "endlinkman"));
        JsonArray images = new JsonArray();
        for (JsonElement image : report.getAsJsonArray("images")) {
            JsonObject shown = new JsonObject();
            shown.addProperty("url", str(image.getAsJsonObject(), "url"));
            shown.addProperty("type", Integer.parseInt(str(image.getAsJsonObject(), "type")));
            images.add(shown);
        }
        detail.add("images", images);
        JsonObject result = new JsonObject();
        result.add("result", detail);
        return ok(result);
    }

    /** The salesmen of the company, most scans first. */
    private JsonObject ranking(String companyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject scan : all("scans")) {
            if (str(scan, "companyId").equals(companyId)) {
                JsonObject row = scan.deepCopy();
                row.remove("companyId");
                int shops = row.get("shops").getAsInt();
                row.addProperty("briskRate", shops == 0 ? 0 : Math.round(10000.0 * row.get("scanShops").getAsInt() / shops) / 10000.0);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.get("scanCounts").getAsInt() - a.get("scanCounts").getAsInt());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject value = new JsonObject();
        value.add("data", data);
        JsonObject result = new JsonObject();
        result.add("value", value);
        return ok(result);
    }

    // ---------------------------------------------------------------- files and pages

    /** Keeps the "file" part of a multipart upload and answers the URL it is served at. */
    private JsonObject upload(String contentType, byte[] body) {
        String boundary = contentType == null || !contentType.contains("boundary=") ? "" : contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("name=\"file\"");
        if (boundary.isEmpty() || header < 0) {
            return answer(201, "没有文件");
        }
        int nameStart = text.indexOf("filename=\"", header) + 10;
        String name = text.substring(nameStart, text.indexOf('"', nameStart));
        int start = text.indexOf("\r\n\r\n", header) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String stored = uploads.size() + 1 + "-" + name;
        uploads.put(stored, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject reply = answer(200, "上传成功");
        reply.addProperty("result", base + "files/" + stored);
        return reply;
    }

    private void download(HttpExchange exchange, String name) throws IOException {
        File file = new File(dir, name);
        if (!name.equals(str(seed.getAsJsonObject("version"), "apk")) || !file.isFile()) {
            reply(exchange, 404, "text/plain", "not found");
            return;
        }
        reply(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    /** A plain HTML page for each web page of the app: its title from the seed, then what the request names. */
    private void page(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String key = path.replaceAll("^/+", "");
        JsonObject pages = seed.getAsJsonObject("pages");
        String title = null;
        for (String prefix : pages.keySet()) {
            if (key.startsWith(prefix) && (title == null || prefix.length() > title.length())) {
                title = prefix;
            }
        }
        if (title == null) {
            reply(exchange, 404, "text/html", "<html><body>Not found</body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(str(pages, title))
                .append("</title></head><body><h1>").append(str(pages, title)).append("</h1>");
        JsonObject user = find("users", "userId", query.getOrDefault("userId", ""));
        if (user != null) {
            html.append("<p>").append(str(user, "realName")).append("</p>");
        }
        JsonObject company = find("companies", "companyId", query.getOrDefault("companyId", ""));
        if (company != null) {
            html.append("<p>").append(str(company, "companyName")).append("</p><ul>");
            for (JsonObject client : all("clients")) {
                if (str(client, "companyId").equals(str(company, "companyId"))) {
                    html.append("<li>").append(str(client, "clientName")).append(": ").append(client.get("totalOrder"))
                            .append("</li>");
                }
            }
            html.append("</ul>");
        }
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (param.getKey().equals("carLicense") || param.getKey().equals("driverName")) {
                html.append("<p>").append(param.getValue()).append("</p>");
            }
        }
        reply(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : seed.getAsJsonArray(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonObject row : all(table)) {
            if (value != null && str(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int page(JsonObject data) {
        String page = str(data, "currentPage");
        return page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    private static int pages(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static JsonArray pageOf(List<JsonObject> rows, int page) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            slice.add(rows.get(i));
        }
        return slice;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject reply = answer(200, "成功");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("isSuccess", code == 200);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? new Gson().fromJson(text, JsonObject.class) : new JsonObject();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return fields;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        reply(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
