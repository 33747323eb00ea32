// Stand-in for the Calrenex web API, which cannot be had here: a small HTTP server that answers the calls of
// com.calrenex.mobile.rest.api_services from its own data (users, vacancies by position group, applications,
// invitations) and changes that data as the calls do. Every call but the token checks the e-mail and the
// password hash (made with the user's salt as utils.Sha512 does) and answers responseCode 400 when they are wrong.
// Run it beside the app with: java ... com.calrenex.stub.ApiServer [port]   (default 8080)
package com.calrenex.stub;

import com.calrenex.mobile.utils.Sha512;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ApiServer {

    public static final int PAGE_SIZE = 20;
    // section title, then position group id and title for each of its groups
    private static final Object[][] SECTIONS = {
            {"Deck officers", 108, "Masters", 109, "Senior Officers", 110, "Watch Officers"},
            {"Engine officers", 111, "Chief Engineers", 112, "2nd Engineers", 113, "Engineers", 117, "Electrical Engineers"},
            {"Ratings", 114, "Deck Ratings", 115, "Engine Ratings", 116, "Galley"}};

    public static class Seafarer {
        public final String email;
        final String salt;
        final String hash;
        public final JsonObject userData = new JsonObject();
        public final List<Integer> applications = new ArrayList<>();
        public final List<Integer> deniedApplications = new ArrayList<>();
        public final List<Integer> refusedBy = new ArrayList<>();
        public final List<Integer> invitations = new ArrayList<>();

        Seafarer(String email, String password, String salt, String firstName, String lastName, boolean fullAccess, boolean gold) {
            this.email = email;
            this.salt = salt;
            this.hash = Sha512.toSha512(password, salt);
            userData.addProperty("firstName", firstName);
            userData.addProperty("lastName", lastName);
            userData.addProperty("salary", "4500");
            userData.addProperty("readyDate", "2027-02-01");
            userData.addProperty("hasFullAccess", fullAccess);
            userData.addProperty("hasGoldStatus", gold);
        }
    }

    public final Map<String, Seafarer> users = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> vacancies = new LinkedHashMap<>();
    private final Map<Integer, Integer> groupOf = new HashMap<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public ApiServer(int port) throws IOException {
        int id = 5001;
        for (Object[] section : SECTIONS) {
            for (int i = 1; i < section.length; i += 2) {
                int group = (Integer) section[i];
                int count = group == 108 ? 23 : group % 5 + 1;
                for (int n = 1; n <= count; n++, id++) {
                    vacancies.put(id, vacancy(id, ((String) section[i + 1]).replaceAll("s$", ""), n));
                    groupOf.put(id, group);
                }
            }
        }
        Seafarer gold = new Seafarer("gold@calrenex.test", "anchor2027", "f3a9c1", "John", "Smith", true, true);
        gold.applications.add(5030);
        gold.applications.add(5031);
        gold.applications.add(5034);
        gold.deniedApplications.add(5031);
        gold.refusedBy.add(5003);
        gold.invitations.add(5040);
        gold.invitations.add(5041);
        gold.invitations.add(5042);
        Seafarer basic = new Seafarer("basic@calrenex.test", "harbour2027", "7b2e44", "Ivan", "Petrov", false, false);
        basic.invitations.add(5043);
        users.put(gold.email, gold);
        users.put(basic.email, basic);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    private static JsonObject vacancy(int id, String position, int n) {
        String[] vessels = {"Bulk Carrier", "Container Ship", "Oil Tanker", "LNG Carrier"};
        String vessel = vessels[n % vessels.length];
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("title", position + " on " + vessel);
        v.addProperty("shortTitle", position);
        v.addProperty("dateAdded", "2026-12-" + String.format("%02d", n % 28 + 1));
        v.addProperty("companyName", "Baltic Crewing " + (n % 3 + 1));
        v.addProperty("salary", (3000 + 250 * n) + " USD");
        v.addProperty("joinDate", "2027-01-" + String.format("%02d", n % 28 + 1));
        v.addProperty("duration", (n % 4 + 3) + " months");
        v.addProperty("englishLevel", n % 2 == 0 ? "Good" : "");
        v.addProperty("vesselType", vessel);
        v.addProperty("vesselFlag", "Malta");
        v.addProperty("buildYear", String.valueOf(2000 + n));
        v.addProperty("dwt", String.valueOf(30000 + 1000 * n));
        v.addProperty("sailingArea", "Worldwide");
        v.addProperty("additionalInfo", "<b>Contract</b> " + (n % 4 + 3) + " months +/- 1");
        v.addProperty("isShort", n % 3 == 0);
        return v;
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, form);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private JsonObject answer(String path, Map<String, String> form) {
        Seafarer user = users.get(form.get("email"));
        if (path.equals("token")) {
            return user == null ? code(400) : with(code(200), "token", user.salt);
        }
        if (user == null || !user.hash.equals(form.get("password"))) return code(400);
        switch (path) {
            case "login":
                JsonObject login = code(200);
                login.add("userData", user.userData);
                return login;
            case "mainpage":
                return mainpage();
            case "vacancies":
                return vacanciesPage(user, Integer.parseInt(form.get("positionGroup")), Integer.parseInt(form.get("page")));
            case "vacancies/apply":
                return apply(user, Integer.parseInt(form.get("vacancyId")));
            case "applications":
                return list(user, "applicantData", user.applications);
            case "applications/cancel":
                return user.applications.remove(Integer.valueOf(form.get("vacancyId"))) ? with(code(200), "status", "cancelled") : code(400);
            case "invitations":
                return list(user, "invitationData", user.invitations);
            case "invitations/accept":
            case "invitations/refuse":
                return user.invitations.remove(Integer.valueOf(form.get("id"))) ? code(200) : code(400);
            case "account":
                if (!form.getOrDefault("salary", "").matches("\\d+") || form.getOrDefault("readyDate", "").isEmpty()) return code(400);
                user.userData.addProperty("salary", form.get("salary"));
                user.userData.addProperty("readyDate", form.get("readyDate"));
                return code(200);
            case "documents":
                boolean scans = "1".equals(form.get("withScans"));
                boolean validEmail = form.getOrDefault("toEmail", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                return validEmail && (!scans || user.userData.get("hasGoldStatus").getAsBoolean()) ? code(200) : code(400);
            default:
                return code(404);
        }
    }

    private JsonObject mainpage() {
        JsonArray sections = new JsonArray();
        for (Object[] section : SECTIONS) {
            JsonArray content = new JsonArray();
            for (int i = 1; i < section.length; i += 2) {
                int group = (Integer) section[i];
                JsonObject item = with(new JsonObject(), "title", (String) section[i + 1]);
                item.addProperty("groupId", group);
                item.addProperty("vacanciesCount", String.valueOf(openIds(group).size()));
                content.add(item);
            }
            JsonObject vacancyGroup = with(new JsonObject(), "title", (String) section[0]);
            vacancyGroup.add("content", content);
            sections.add(vacancyGroup);
        }
        JsonObject page = code(200);
        page.add("vacancyGroups", sections);
        return page;
    }

    // open vacancies: those nobody is invited to; group 0 is every group
    private List<Integer> openIds(int group) {
        List<Integer> invited = users.values().stream().flatMap(u -> u.invitations.stream()).collect(Collectors.toList());
        return vacancies.keySet().stream()
                .filter(id -> (group == 0 || groupOf.get(id) == group) && !invited.contains(id))
                .collect(Collectors.toList());
    }

    private JsonObject vacanciesPage(Seafarer user, int group, int page) {
        List<Integer> ids = openIds(group);
        int from = Math.min((page - 1) * PAGE_SIZE, ids.size());
        JsonObject answer = list(user, "vacanciesData", ids.subList(from, Math.min(from + PAGE_SIZE, ids.size())));
        answer.addProperty("hasFullAccess", user.userData.get("hasFullAccess").getAsBoolean());
        return answer;
    }

    private JsonObject apply(Seafarer user, int vacancyId) {
        if (!user.userData.get("hasFullAccess").getAsBoolean() || !vacancies.containsKey(vacancyId)
                || user.applications.contains(vacancyId)) {
            return with(code(400), "applyStatus", "refused");
        }
        user.applications.add(vacancyId);
        return with(code(200), "applyStatus", "applied");
    }

    private JsonObject list(Seafarer user, String name, List<Integer> ids) {
        JsonArray items = new JsonArray();
        for (int id : ids) {
            JsonObject v = vacancies.get(id).deepCopy();
            v.addProperty("isApplicant", user.applications.contains(id));
            v.addProperty("denyStatus", user.deniedApplications.contains(id));
            v.addProperty("seamanRefused", user.refusedBy.contains(id));
            items.add(v);
        }
        JsonObject answer = code(200);
        answer.add(name, items);
        return answer;
    }

    private static JsonObject code(int responseCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", responseCode);
        return answer;
    }

    private static JsonObject with(JsonObject object, String name, String value) {
        object.addProperty(name, value);
        return object;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Calrenex API stand-in at " + server.url());
    }
}
