/*
 * Stand-in for the app's API server: the endpoints of http/ApiService, each computing its answer
 * from ApiServer's in-memory state and the request (JSON names as in the app's bean classes).
 */
package com.fendato.ddnursing.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fendato.ddnursing.server.ApiServer.num;
import static com.fendato.ddnursing.server.ApiServer.str;

class Endpoints {
    static final int TOKEN = 10000;      // missing or unknown token
    static final int MISSING = 40001;    // missing or malformed field
    static final int DENIED = 40002;     // wrong password
    static final int BAD_CODE = 40003;   // wrong or expired sms code
    static final int TAKEN = 40004;      // mobile already registered
    static final int NOT_FOUND = 40005;  // no such account / task / record
    static final int STATE = 40006;      // the task is not in a state that allows this
    static final int PAGE_SIZE = 10;

    interface Handler {
        Object handle(ApiServer.Req req);
    }

    static class Route {
        final String method;
        final boolean needsUser;
        final Handler handler;

        Route(String method, boolean needsUser, Handler handler) {
            this.method = method;
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private final ApiServer s;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    Endpoints(ApiServer server) {
        this.s = server;
    }

    /** Keys are "<host type> <path>"; host type 1 lives under /api/, host type 2 at the root. */
    Map<String, Route> routes() {
        add(1, "GET", "parameter/appVersion/site_version_nurse", false, r -> s.version);
        add(1, "GET", "content/ads/app_top_nurse", false, r -> ads());
        add(1, "GET", "parameter/sub/nurse_level", false, r -> levels());
        add(1, "POST", "service/warn", false, this::warn);
        add(1, "POST", "service/hospital", false, this::hospital);
        add(1, "GET", "user/info", true, r -> userInfo(r.user));
        add(1, "GET", "nurse/status", true, this::nurseStatus);
        add(2, "POST", "file/uploadIdCard", false, this::uploadOne);
        add(2, "POST", "file/uploadAvatar", false, this::uploadOne);
        add(2, "POST", "sms/send", false, this::sms);
        add(1, "POST", "user/register", false, this::register);
        add(1, "POST", "user/loginBySms", false, this::loginBySms);
        add(1, "POST", "user/login", false, this::login);
        add(1, "POST", "user/modifyPasswordBySms", false, this::modifyPassword);
        add(1, "POST", "user/setAvatar", true, this::setAvatar);
        add(1, "GET", "user/logoff", true, this::logoff);
        add(1, "POST", "service/city/hospital", false, this::cityHospital);
        add(1, "POST", "nurse/submitInfo", true, this::submitInfo);
        add(1, "POST", "nurse/editDesc", true, this::editDesc);
        add(1, "POST", "order/audit", true, this::audit);
        add(1, "POST", "order/selfAudit", true, this::selfAudit);
        add(1, "POST", "nurse/persons", true, this::persons);
        add(1, "POST", "course/list", false, this::courseList);
        add(1, "POST", "course/lessonList", false, this::lessonList);
        add(1, "POST", "nurse/bonus", true, this::bonus);
        add(1, "POST", "order/commentOnPerson", true, this::comment);
        add(1, "POST", "order/listForNurseV2", true, this::taskList);
        add(1, "POST", "order/stepDetail", true, this::stepDetail);
        add(1, "POST", "order/garbageDetail", true, this::garbageDetail);
        add(1, "POST", "order/signIn", true, this::signIn);
        add(1, "POST", "order/signOutWithGarbage", true, this::signOut);
        add(1, "POST", "order/submitGarbage", true, this::submitGarbage);
        add(1, "POST", "order/submitNursingRecord", true, this::nursingRecord);
        add(1, "POST", "order/nurseAudit", true, this::nurseAudit);
        add(1, "POST", "message/new", true, this::messages);
        add(1, "POST", "person/detail", true, this::personDetail);
        add(1, "POST", "question/form", true, this::form);
        add(2, "POST", "file/uploadMutiFile", false, this::uploadMany);
        add(2, "POST", "file/upload", false, this::uploadOne);
        return routes;
    }

    private void add(int host, String method, String path, boolean needsUser, Handler handler) {
        routes.put(host + " " + path, new Route(method, needsUser, handler));
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) keyValues[i], (Boolean) v);
            } else if (v instanceof com.google.gson.JsonElement) {
                o.add((String) keyValues[i], (com.google.gson.JsonElement) v);
            } else if (v != null) {
                o.addProperty((String) keyValues[i], v.toString());
            }
        }
        return o;
    }

    /** Copies the named keys that o has. */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, int value) {
        for (JsonObject o : list) {
            if (num(o, key) == value) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        return obj("page", Math.max(page, 1), "next", from + PAGE_SIZE < rows.size(), "list", list);
    }

    private static int pageOf(ApiServer.Req r) {
        String p = r.get("page");
        try {
            return p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
        } catch (NumberFormatException e) {
            throw new ApiServer.Refused(MISSING, "页码格式错误");
        }
    }

    // ---- parameters, ads, hospitals ----

    private JsonArray ads() {
        JsonArray out = new JsonArray();
        for (JsonObject ad : s.ads) {
            out.add(pick(ad, "img", "type", "title", "link"));
        }
        return out;
    }

    private JsonArray levels() {
        JsonArray out = new JsonArray();
        for (JsonObject l : s.levels) {
            out.add(pick(l, "name", "value"));
        }
        return out;
    }

    private String levelName(String value) {
        for (JsonObject l : s.levels) {
            if (str(l, "value").equals(value)) {
                return str(l, "name");
            }
        }
        return "";
    }

    private Object hospital(ApiServer.Req r) {
        JsonObject h = find(s.hospitals, "id", r.needInt("hospital_id", "缺少机构编号"));
        if (h == null) {
            throw new ApiServer.Refused(NOT_FOUND, "未找到该机构");
        }
        return pick(h, "charge_qrcode");
    }

    private Object cityHospital(ApiServer.Req r) {
        int area = r.needInt("area_id", "请选择地区");
        JsonArray list = new JsonArray();
        for (JsonObject h : s.hospitals) {
            if (num(h, "area_id") == area) {
                list.add(pick(h, "id", "name"));
            }
        }
        return obj("list", list);
    }

    private Object warn(ApiServer.Req r) {
        JsonObject w = obj("uid", r.user == null ? 0 : num(r.user, "uid"), "app", r.get("app"),
                "lat", r.need("lat", "未获取到位置信息"), "lng", r.need("lng", "未获取到位置信息"), "address", r.get("address"));
        s.warns.add(w);
        System.out.println("[warn] uid " + num(w, "uid") + " at " + str(w, "lat") + "," + str(w, "lng") + " " + str(w, "address"));
        r.msg = "已通知平台";
        return new JsonObject();
    }

    // ---- accounts ----

    private JsonObject userInfo(JsonObject u) {
        JsonObject n = u.getAsJsonObject("nurse");
        JsonObject h = find(s.hospitals, "id", num(n, "hospital_id"));
        JsonObject nurse = obj("hospital_id", num(n, "hospital_id"), "status", num(n, "status"), "star", num(n, "star"),
                "level_name", levelName(str(n, "level")), "card_no", str(n, "card_no"),
                "hospital_name", h == null ? "" : str(h, "name"), "hospital_address", h == null ? "" : str(h, "address"),
                "desc", str(n, "desc"));
        return obj("uid", num(u, "uid"), "realname", str(u, "realname"), "mobile", str(u, "mobile"),
                "avatar", str(u, "avatar"), "nurse", nurse);
    }

    private Object nurseStatus(ApiServer.Req r) {
        JsonObject n = r.user.getAsJsonObject("nurse");
        return obj("remark", str(n, "remark"));
    }

    private Object sms(ApiServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String scope = r.need("scope", "缺少验证码类型");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.Refused(MISSING, "手机号格式不正确");
        }
        if (!scope.equals("login") && !scope.equals("register") && !scope.equals("password")) {
            throw new ApiServer.Refused(MISSING, "验证码类型错误");
        }
        boolean known = s.user(mobile) != null;
        if (scope.equals("register") && known) {
            throw new ApiServer.Refused(TAKEN, "该手机号已注册");
        }
        if (!scope.equals("register") && !known) {
            throw new ApiServer.Refused(NOT_FOUND, "该手机号未注册");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(mobile + "|" + scope, new String[]{code, String.valueOf(System.currentTimeMillis() + ApiServer.SMS_VALID_MS)});
        System.out.println("[sms] " + mobile + " " + scope + " code " + code);
        r.msg = "验证码已发送";
        return null;
    }

    /** Checks and uses up the code sent to mobile for scope. */
    private void checkCode(String mobile, String scope, String code) {
        String[] sent = s.smsCodes.get(mobile + "|" + scope);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiServer.Refused(BAD_CODE, "验证码错误或已过期");
        }
        s.smsCodes.remove(mobile + "|" + scope);
    }

    private JsonObject knownUser(String mobile) {
        JsonObject u = s.user(mobile);
        if (u == null) {
            throw new ApiServer.Refused(NOT_FOUND, "该手机号未注册");
        }
        return u;
    }

    private Object register(ApiServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码");
        if (s.user(mobile) != null) {
            throw new ApiServer.Refused(TAKEN, "该手机号已注册");
        }
        checkCode(mobile, "register", code);
        JsonObject nurse = obj("status", 1, "star", 0, "level", "", "hospital_id", 0, "card_no", "", "desc", "", "remark", "");
        JsonObject u = obj("uid", s.nextId++, "mobile", mobile, "password", password, "realname", "", "avatar", "", "nurse", nurse);
        s.users.add(u);
        r.msg = "注册成功";
        return new JsonObject();
    }

    private JsonObject loggedIn(JsonObject u, ApiServer.Req r) {
        u.addProperty("device_token", r.get("device_token"));
        u.addProperty("device_platform", r.get("device_platform"));
        r.msg = "登录成功";
        return obj("token", s.newToken(num(u, "uid")), "realname", str(u, "realname"));
    }

    private Object login(ApiServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        JsonObject u = knownUser(mobile);
        if (!str(u, "password").equals(password)) {
            throw new ApiServer.Refused(DENIED, "密码错误");
        }
        return loggedIn(u, r);
    }

    private Object loginBySms(ApiServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        JsonObject u = knownUser(mobile);
        checkCode(mobile, "login", code);
        return loggedIn(u, r);
    }

    private Object modifyPassword(ApiServer.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        JsonObject u = knownUser(mobile);
        checkCode(mobile, "password", code);
        u.addProperty("password", password);
        r.msg = "密码修改成功";
        return new JsonObject();
    }

    private Object setAvatar(ApiServer.Req r) {
        r.user.addProperty("avatar", r.need("avatar", "请上传头像"));
        return obj("avatar", str(r.user, "avatar"));
    }

    private Object logoff(ApiServer.Req r) {
        int uid = num(r.user, "uid");
        s.users.remove(r.user);
        s.tokens.values().removeIf(id -> id == uid);
        r.msg = "账号已注销";
        return new JsonObject();
    }

    private Object submitInfo(ApiServer.Req r) {
        JsonObject n = r.user.getAsJsonObject("nurse");
        int hospitalId = r.needInt("hospital_id", "请选择机构");
        if (find(s.hospitals, "id", hospitalId) == null) {
            throw new ApiServer.Refused(NOT_FOUND, "请选择机构");
        }
        String realname = r.need("realname", "请填写姓名");
        String certPic = r.need("cert_pic", "请上传资格证书");
        String level = r.need("level", "请选择资历");
        if (levelName(level).isEmpty()) {
            throw new ApiServer.Refused(MISSING, "请选择资历");
        }
        r.user.addProperty("realname", realname);
        n.addProperty("hospital_id", hospitalId);
        n.addProperty("cert_pic", certPic);
        n.addProperty("level", level);
        for (String optional : new String[]{"cert_no", "card_no", "card_pic1", "card_pic2", "desc"}) {
            if (r.get(optional) != null) {
                n.addProperty(optional, r.get(optional));
            }
        }
        n.addProperty("status", 10);
        n.addProperty("remark", "");
        r.msg = "提交成功，请等待审核";
        return new JsonObject();
    }

    private Object editDesc(ApiServer.Req r) {
        if (r.get("desc") == null) {
            throw new ApiServer.Refused(MISSING, "请填写简介");
        }
        r.user.getAsJsonObject("nurse").addProperty("desc", r.get("desc"));
        return null;
    }

    // ---- uploads (host type 2) ----

    private Object uploadOne(ApiServer.Req r) {
        if (r.uploads.isEmpty()) {
            throw new ApiServer.Refused(MISSING, "请选择文件");
        }
        return obj("url", s.store(r.uploads.get(0)));
    }

    private Object uploadMany(ApiServer.Req r) {
        JsonArray list = new JsonArray();
        for (ApiServer.Upload u : r.uploads) {
            list.add(obj("url", s.store(u)));
        }
        return obj("list", list);
    }

    // ---- tasks ----

    private JsonObject task(ApiServer.Req r) {
        JsonObject t = find(s.tasks, "step_id", r.needInt("step_id", "缺少任务编号"));
        if (t == null || num(t, "nurse_id") != num(r.user, "uid")) {
            throw new ApiServer.Refused(NOT_FOUND, "任务不存在");
        }
        return t;
    }

    private JsonObject taskByOrder(ApiServer.Req r) {
        JsonObject t = find(s.tasks, "order_id", r.needInt("order_id", "缺少订单编号"));
        if (t == null || num(t, "nurse_id") != num(r.user, "uid")) {
            throw new ApiServer.Refused(NOT_FOUND, "订单不存在");
        }
        return t;
    }

    private JsonObject person(JsonObject task) {
        return find(s.persons, "id", num(task, "person_id"));
    }

    private JsonObject item(JsonObject task) {
        for (JsonObject i : s.items) {
            if (str(i, "item_sn").equals(str(task, "item_sn"))) {
                return i;
            }
        }
        return new JsonObject();
    }

    private static String tab(JsonObject t) {
        int status = num(t, "status");
        if (status == 1) return "audit";
        if (status == 2) return "wait";
        if (status < 10 || num(t, "garbage_status") < 100 || num(t, "comment_status") != 100) return "doing";
        return "complete";
    }

    private static String statusText(JsonObject t) {
        int status = num(t, "status");
        if (status == 1) return "待评估";
        if (status == 2) return "待执行";
        if (status == 5) return "执行中";
        if (status == 8) return "待签退";
        if (num(t, "garbage_status") < 100) return "待医废登记";
        if (num(t, "comment_status") != 100) return "待评价";
        return "已完成";
    }

    private String bonus(JsonObject t) {
        return String.format("%.2f", item(t).get("bonus").getAsDouble() + t.get("expedite_fee").getAsDouble());
    }

    private JsonObject listRow(JsonObject t) {
        JsonObject p = person(t);
        JsonObject row = pick(t, "step_id", "order_id", "trade_no", "status", "item_sn", "plan_at", "expedite_fee",
                "garbage_status", "garbage_record", "comment_status", "cooperate");
        row.addProperty("status_text", statusText(t));
        row.addProperty("item_name", str(item(t), "item_name"));
        row.addProperty("bonus", bonus(t));
        row.addProperty("area_name", str(p, "area_name"));
        row.addProperty("address", str(p, "address"));
        row.addProperty("person_name", str(p, "realname"));
        row.addProperty("person_sex", num(p, "sex"));
        row.addProperty("person_age", num(p, "age"));
        row.addProperty("person_mobile", str(p, "mobile"));
        if (p.has("caregiver_name")) {
            row.addProperty("caregiver_name", str(p, "caregiver_name"));
            row.addProperty("caregiver_mobile", str(p, "caregiver_mobile"));
        }
        row.addProperty("care_level_text", str(p, "care_level_text"));
        return row;
    }

    private Object taskList(ApiServer.Req r) {
        String tab = r.need("tab", "缺少列表类型");
        if (!tab.equals("audit") && !tab.equals("wait") && !tab.equals("doing") && !tab.equals("complete")) {
            throw new ApiServer.Refused(MISSING, "列表类型错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.tasks) {
            if (num(t, "nurse_id") == num(r.user, "uid") && tab(t).equals(tab)) {
                rows.add(t);
            }
        }
        if (tab.equals("complete")) {   // newest visit first
            rows.sort(Comparator.comparing((JsonObject t) -> str(t, "out_at")).reversed());
        } else {
            rows.sort(Comparator.comparing((JsonObject t) -> str(t, "plan_at")).thenComparing(t -> num(t, "step_id")));
        }
        JsonObject page = page(rows, pageOf(r));
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement t : page.getAsJsonArray("list")) {
            list.add(listRow(t.getAsJsonObject()));
        }
        page.add("list", list);
        return page;
    }

    private static void need(boolean ok, String refusal) {
        if (!ok) {
            throw new ApiServer.Refused(STATE, refusal);
        }
    }

    private static JsonObject stepResult(JsonObject t) {
        return obj("step_id", num(t, "step_id"));
    }

    private Object audit(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") == 1, "该任务不在待评估状态");
        int pass = r.needInt("pass", "请选择评估结果");
        if (pass != 0 && pass != 1) {
            throw new ApiServer.Refused(MISSING, "请选择评估结果");
        }
        String record = r.get("record") == null ? "" : r.get("record");
        try {
            JsonParser.parseString(record.isEmpty() ? "{}" : record).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiServer.Refused(MISSING, "评估内容格式错误");
        }
        String sign = r.need("sign", "请签字");
        t.addProperty("status", 2);
        t.addProperty("audit_pass", pass);
        t.addProperty("audit_record", record);
        t.addProperty("audit_sign", sign);
        t.addProperty("audit_lat", r.get("lat"));
        t.addProperty("audit_lng", r.get("lng"));
        t.addProperty("audit_address", r.get("address"));
        t.addProperty("audit_at", ApiServer.now());
        return stepResult(t);
    }

    /** The person's self-assessment saved with the order, else the nurse's audit record, as a JSON string. */
    private Object selfAudit(ApiServer.Req r) {
        JsonObject t = taskByOrder(r);
        return ApiServer.text(!str(t, "self_audit").isEmpty() ? str(t, "self_audit") : str(t, "audit_record"));
    }

    /** The record the nurse submitted with order/audit, as a JSON string ("" before the audit). */
    private Object nurseAudit(ApiServer.Req r) {
        return ApiServer.text(str(taskByOrder(r), "audit_record"));
    }

    private Object signIn(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") == 2, "该任务不在待执行状态");
        t.addProperty("status", 5);
        t.addProperty("in_at", ApiServer.now());
        t.addProperty("in_lat", r.get("lat"));
        t.addProperty("in_lng", r.get("lng"));
        t.addProperty("in_address", r.get("address"));
        t.addProperty("in_photo", r.get("attach"));
        return stepResult(t);
    }

    private Object nursingRecord(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") == 5 || num(t, "status") == 8, "该任务不在执行中");
        t.addProperty("remark", r.need("remark", "请填写护理记录"));
        t.addProperty("attach", r.get("attach"));
        t.addProperty("record_at", ApiServer.now());
        t.addProperty("status", 8);
        return stepResult(t);
    }

    private Object signOut(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") >= 5, "该任务尚未打卡");
        need(num(t, "status") == 8, num(t, "status") < 8 ? "请先提交护理记录" : "该任务已签退");
        t.addProperty("garbage_classification", r.need("garbage_classification", "请选择医疗废物分类"));
        t.addProperty("garbage_record", r.need("garbage_record", "请填写医疗废物重量或数量"));
        t.addProperty("garbage_photo", r.need("garbage_photo", "请对医疗废物拍照"));
        t.addProperty("sign", r.need("sign", "请签字确认"));
        t.addProperty("material", r.get("material"));
        t.addProperty("out_at", ApiServer.now());
        t.addProperty("out_lat", r.get("lat"));
        t.addProperty("out_lng", r.get("lng"));
        t.addProperty("out_address", r.get("address"));
        t.addProperty("garbage_status", 0);
        t.addProperty("status", 10);
        return stepResult(t);
    }

    private Object submitGarbage(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") >= 10, "请先签退");
        need(num(t, "garbage_status") < 100, "医疗废物已登记");
        t.addProperty("dept", r.need("dept", "请填写入科科室"));
        t.addProperty("in_dept_photo", r.get("in_dept_photo"));
        t.addProperty("in_dept_lat", r.get("lat"));
        t.addProperty("in_dept_lng", r.get("lng"));
        t.addProperty("in_dept_address", r.get("address"));
        t.addProperty("in_dept_at", ApiServer.now());
        t.addProperty("garbage_status", 100);
        return stepResult(t);
    }

    private Object comment(ApiServer.Req r) {
        JsonObject t = task(r);
        need(num(t, "status") >= 10, "服务尚未完成，不能评价");
        need(num(t, "comment_status") != 100, "该任务已评价");
        int cooperate = r.needInt("cooperate", "请选择评分");
        if (cooperate < 1 || cooperate > 5) {
            throw new ApiServer.Refused(MISSING, "请选择评分");
        }
        t.addProperty("cooperate", cooperate);
        t.addProperty("comment_status", 100);
        t.addProperty("comment_id", s.nextId++);
        r.msg = "评价成功";
        return obj("step_id", num(t, "step_id"), "comment_id", num(t, "comment_id"));
    }

    private Object stepDetail(ApiServer.Req r) {
        JsonObject t = task(r);
        JsonObject p = person(t);
        JsonObject step = pick(t, "plan_at", "in_at", "in_address", "in_photo", "out_at", "out_address", "attach");
        int minutes = 0;
        if (!str(t, "in_at").isEmpty() && !str(t, "out_at").isEmpty()) {
            minutes = (int) Duration.between(LocalDateTime.parse(str(t, "in_at"), ApiServer.TIME),
                    LocalDateTime.parse(str(t, "out_at"), ApiServer.TIME)).toMinutes();
        }
        step.addProperty("minutes", minutes);
        JsonObject detail = obj("flow", pick(p, "allergy", "history"), "step", step);
        if (num(t, "comment_status") == 100) {
            detail.add("comment", obj("star", num(t, "cooperate")));
        }
        return detail;
    }

    private Object garbageDetail(ApiServer.Req r) {
        JsonObject t = task(r);
        return pick(t, "step_id", "order_id", "nurse_id", "garbage_status", "dept", "garbage_classification",
                "garbage_record", "garbage_photo");
    }

    private Object bonus(ApiServer.Req r) {
        double total = 0;
        double month = 0;
        String thisMonth = ApiServer.now().substring(0, 7);
        for (JsonObject t : s.tasks) {
            if (num(t, "nurse_id") == num(r.user, "uid") && num(t, "status") >= 10) {
                double b = Double.parseDouble(bonus(t));
                total += b;
                if (str(t, "out_at").startsWith(thisMonth)) {
                    month += b;
                }
            }
        }
        return obj("total", String.format("%.2f", total), "month", String.format("%.2f", month));
    }

    // ---- persons, forms, messages, courses ----

    private Object persons(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s.persons) {
            for (JsonObject t : s.tasks) {
                if (num(t, "nurse_id") == num(r.user, "uid") && num(t, "person_id") == num(p, "id")) {
                    rows.add(pick(p, "id", "realname", "sex", "age", "card_no", "avatar"));
                    break;
                }
            }
        }
        return obj("list", page(rows, pageOf(r)).get("list"));
    }

    private Object personDetail(ApiServer.Req r) {
        JsonObject p = find(s.persons, "id", r.needInt("person_id", "缺少服务对象编号"));
        if (p == null) {
            throw new ApiServer.Refused(NOT_FOUND, "未找到该服务对象");
        }
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject t : s.tasks) {
            if (num(t, "person_id") == num(p, "id") && num(t, "nurse_id") == num(r.user, "uid") && !str(t, "in_at").isEmpty()) {
                done.add(t);
            }
        }
        done.sort(Comparator.comparing((JsonObject t) -> str(t, "in_at")).reversed());
        JsonArray steps = new JsonArray();
        for (JsonObject t : done) {
            JsonObject step = pick(t, "in_at", "out_at");
            step.addProperty("item_name", str(item(t), "item_name"));
            steps.add(step);
        }
        return obj("steps", steps);
    }

    private Object form(ApiServer.Req r) {
        JsonObject form = s.forms.get(r.need("item_sn", "缺少服务项目"));
        if (form == null) {
            throw new ApiServer.Refused(NOT_FOUND, "未找到该项目的评估表");
        }
        return form;
    }

    private Object messages(ApiServer.Req r) {
        String last = r.get("last_id");
        int lastId;
        try {
            lastId = last == null || last.isEmpty() ? 0 : Integer.parseInt(last);
        } catch (NumberFormatException e) {
            throw new ApiServer.Refused(MISSING, "参数格式错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.messages) {
            int to = num(m, "to_uid");
            if (num(m, "id") > lastId && (to == 0 || to == num(r.user, "uid"))) {
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> num(m, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            out.add(pick(m, "id", "code", "title", "msg", "data", "flag", "sender_uid", "sender_name", "created_at"));
        }
        return out;
    }

    private JsonObject course(JsonObject c) {
        JsonObject out = pick(c, "id", "title", "img", "teacher", "price", "intro", "video");
        out.addProperty("lesson_num", c.getAsJsonArray("lessons").size());
        return out;
    }

    private Object courseList(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.courses) {
            rows.add(course(c));
        }
        return obj("list", page(rows, pageOf(r)).get("list"));
    }

    private Object lessonList(ApiServer.Req r) {
        JsonObject c = find(s.courses, "id", r.needInt("course_id", "缺少课程编号"));
        if (c == null) {
            throw new ApiServer.Refused(NOT_FOUND, "课程不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        Iterator<com.google.gson.JsonElement> lessons = c.getAsJsonArray("lessons").iterator();
        for (int i = 1; lessons.hasNext(); i++) {
            JsonObject lesson = lessons.next().getAsJsonObject();
            rows.add(obj("title", "第" + i + "课 " + str(lesson, "title"),
                    "img", str(c, "img"), "teacher", str(c, "teacher"), "is_live", num(lesson, "is_live"),
                    "live_start_at", str(lesson, "live_start_at")));
        }
        return page(rows, pageOf(r));
    }
}
