// Stand-in server for the app's backend, on the JDK's own HTTP server: every qapi/<name> endpoint (GET or POST,
// form or multipart) with the {status, statusDetail, payUrl...} envelope, the images it hands out, the plain web
// pages the app opens, the socket-address query and the push socket. All data lives in Store.
package com.cyvaza.qiuai.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.stub.Store.Fail;
import com.cyvaza.qiuai.stub.Store.Letter;
import com.cyvaza.qiuai.stub.Store.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds to the loopback address only (port 0 picks a free one), then builds the Store and the
 * PushSocket and serves every path from one handler on a cached pool of daemon threads. The
 * handler merges query-string fields, form or multipart fields and uploaded parts into one map,
 * with body fields overwriting query fields of the same name. Each qapi call runs while holding
 * the Store's lock: an unknown name gives 404, and a Store.Fail becomes a {status, statusDetail,
 * payUrl} reply. View helpers turn Store users, letters and gifts into ordered JSON and cut lists
 * into pages by the "pageno" and "num" fields. Paths outside qapi return the push address, images
 * from the classpath or the Store, or small HTML pages for the user given in the request; any
 * other exception gives a plain-text 500.
 */
public class StubServer {
    static final String JSON_TYPE = "application/json;charset=UTF-8";
    /** Endpoints answered without a login. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "regist", "Version", "tsCount", "guanggao", "aboutQiuai",
            "getSocket"));
    static final Map<String, String> PAGES = Store.pairs("touch/home_page_client", "首页", "tch_search_love", "搜爱",
            "touch/room_page", "聊天室", "touch/my_setting", "设置", "touch/image_upload_normal_Android", "上传照片");
    static final Map<String, String> PAY_ITEMS = Store.pairs("vip", "开通VIP会员，畅享全部服务", "detail", "查看详细资料需要开通会员",
            "reply", "回信需要开通会员", "letter", "阅读这封信需要开通会员", "online", "查看在线状态需要开通会员",
            "photo", "上传更多照片需要开通会员", "voice", "发送语音信需要开通会员", "coin", "爱币余额不足，请先充值");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final PushSocket push;
    private final String url;

    public StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        url = "http://127.0.0.1:" + getPort() + "/";
        store = new Store(url);
        push = new PushSocket(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return url;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        push.close();
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    // ---- HTTP ----

    static final class Part {
        final String name, fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new HashMap<>();
            List<Part> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = Store.readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type, p, files);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), p);
            if (path.startsWith("qapi/")) {
                JSONObject r;
                synchronized (store) {
                    r = api(path.substring(5), p, files);
                }
                reply(ex, r == null ? 404 : 200, JSON_TYPE, (r == null ? fail(0, "未知接口") : r).toJSONString());
            } else if (path.equals("query")) {
                reply(ex, 200, JSON_TYPE, "{\"status\":1,\"data\":\"127.0.0.1:" + push.getPort() + "\"}");
            } else if (path.matches("img/[a-z0-9]+\\.(png|gif)")) {
                try (InputStream in = StubServer.class.getResourceAsStream(path.substring(4))) {
                    if (in == null) reply(ex, 404, "text/plain", "not found");
                    else reply(ex, 200, contentType(path), Store.readAll(in));
                }
            } else if (path.startsWith("up/") && store.file(path.substring(3)) != null) {
                reply(ex, 200, contentType(path), store.file(path.substring(3)));
            } else {
                String html = page(path, p);
                reply(ex, html == null ? 404 : 200, "text/html;charset=UTF-8", html == null ? html("未找到", "页面不存在") : html);
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e));
        }
    }

    static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        reply(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "jpg": return "image/jpeg";
            case "amr": return "audio/amr";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    static void multipart(byte[] body, String type, Map<String, String> p, List<Part> files) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) files.add(new Part(name, fileName, content));
            else if (name != null) p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- qapi ----

    static JSONObject fail(int status, String detail) {
        JSONObject r = new JSONObject(true);
        r.put("status", status);
        r.put("statusDetail", detail);
        r.put("payUrl", "");
        return r;
    }

    String payUrl(User u, String item) {
        return url + "pay?uid=" + u.uid + "&item=" + item;
    }

    /** Answers one qapi call, or null for an unknown name. */
    private JSONObject api(String name, Map<String, String> p, List<Part> files) {
        JSONObject r = new JSONObject(true);
        r.put("status", 1);
        r.put("statusDetail", "成功");
        try {
            User me = OPEN.contains(name) ? null : store.auth(p.get("token"));
            switch (name) {
                case "login":
                case "regist": {
                    String[] t = name.equals("login") ? store.login(p.get("account"), p.get("password"))
                            : store.register(p.get("password"), p.get("sex"));
                    r.put("uid", Integer.parseInt(t[0]));
                    r.put("token", t[1]);
                    r.put("reloadding", t[2]);
                    break;
                }
                case "myinfo":
                    myinfo(me, r);
                    break;
                case "Usermodify":
                    store.modify(me, p);
                    break;
                case "changepassword":
                    store.changePassword(me, p.get("newpassword"), p.get("confirmpassword"));
                    r.put("status", 13); // the client reads 13 as success
                    r.put("statusDetail", "密码修改成功");
                    break;
                case "checkMobile":
                    store.checkMobile(me, p.get("mobile"));
                    r.put("statusDetail", "验证码已发送");
                    break;
                case "confirmMobile":
                    store.confirmMobile(me, p.get("verificationCode"));
                    break;
                case "Version":
                    version(p.get("curVersion"), r);
                    break;
                case "tsCount":
                    store.pushClick(p.get("uuid"));
                    break;
                case "getfinishusers":
                    r.put("data", finishUsers(me));
                    break;
                case "getUsers": {
                    String flg = p.getOrDefault("userTypeFlg", "0");
                    List<User> l = flg.equals("1") ? store.favoritesOf(me) : flg.equals("2") ? store.visitorsOf(me)
                            : store.recommended(me, p.get("recommflg"));
                    r.put("data", page(l, p, 20, this::home));
                    break;
                }
                case "recomm":
                    r.put("recommList", map(first(store.recommended(me, null), 20), this::home));
                    break;
                case "quickSearch":
                    r.put("data", page(store.quickSearch(me, p.get("type")), p, 20, this::home));
                    break;
                case "searchLove":
                    r.put("data", page(store.search(me, p), p, 20, this::home));
                    break;
                case "GetGiftUser":
                    r.put("data", page(store.others(me), p, 20, this::home));
                    break;
                case "topinfo":
                    topinfo(me, r);
                    break;
                case "userinfo":
                    userinfo(me, store.target(p.get("quid")), !"close".equals(p.get("lookCloseFlg")), r);
                    break;
                case "userinfoDetail": {
                    User t = store.target(p.get("quid"));
                    if (me.vip) r.put("detail", details(t));
                    else r.put("payUrl", payUrl(me, "detail"));
                    break;
                }
                case "favorite":
                    store.favorite(me, store.target(p.get("quid")));
                    break;
                case "sayHello":
                    store.hello(me, store.target(p.get("quid")));
                    break;
                case "gotoNormalMail":
                    store.target(p.get("quid"));
                    if ("1".equals(p.get("returnFlg")) && !me.vip) r.put("payUrl", payUrl(me, "reply"));
                    else r.put("quickMailList", store.seedList("quickMessages"));
                    break;
                case "showOnline": {
                    User t = store.target(p.get("quid"));
                    if (me.vip) r.put("online", String.valueOf(store.online(t)));
                    else r.put("payUrl", payUrl(me, "online"));
                    break;
                }
                case "unReadLettersCount":
                    r.put("unreadCount", store.unread(me, 0));
                    break;
                case "recentTalk":
                    r.put("data", map(store.conversations(me), l -> home(store.user(l.from == me.uid ? l.to : l.from))));
                    break;
                case "wenda":
                case "floatWenda":
                    r.put("data", map(store.seedList("wenda"), o -> {
                        JSONObject q = new JSONObject(true), w = new JSONObject();
                        w.put("content", ((JSONObject) o).getString("content"));
                        q.put("wenti", w);
                        q.put("daan", ((JSONObject) o).getJSONArray("daan"));
                        return q;
                    }));
                    break;
                case "wendaOp":
                case "floatWendaOp": {
                    List<Integer> tags = store.answer(me, p.get("tagIdStr"));
                    r.put("tagName", store.tagNames(new LinkedHashSet<>(tags)));
                    r.put("matchingUser", map(first(store.matching(me, tags), 20), this::home));
                    break;
                }
                case "changeTag":
                    store.changeTags(me, p.get("useTagIdstr"), p.get("haveTagIdstr"));
                    break;
                case "introduceGet":
                    r.put("userExpansion", expansion(me));
                    break;
                case "introduceUpload": {
                    Part f = firstFile(files);
                    store.setIntro(me, store.saveFile(f.bytes, ext(f)), Store.num(p.getOrDefault("voiceTime", "0")));
                    break;
                }
                case "voiceShow": {
                    List<User> l = store.others(me);
                    l.removeIf(u -> u.introUrl.isEmpty());
                    r.put("data", map(l, u -> {
                        JSONObject o = new JSONObject(true);
                        o.put("beautyUser", home(u));
                        o.put("userExpansion", expansion(u));
                        return o;
                    }));
                    break;
                }
                case "sendVoiceLetters": {
                    User t = store.target(p.get("quid"));
                    Part f = firstFile(files);
                    boolean sent = me.vip && store.sendVoice(me, t, store.saveFile(f.bytes, ext(f)),
                            Store.num(p.getOrDefault("voiceTime", "0")));
                    r.put("payUrl", sent ? "" : payUrl(me, "voice"));
                    break;
                }
                case "aboutQiuai":
                    r.put("content", store.seed.getString("about"));
                    r.put("version", store.seed.getJSONObject("version").getString("name"));
                    r.put("url", url + "about");
                    break;
                case "heartbeat":
                    break;
                case "getletters": {
                    String type = p.getOrDefault("type", "0");
                    if (type.equals("1")) {
                        r.put("data", page(store.notices(me), p, 10, this::adminMail));
                    } else if (type.equals("0")) {
                        r.put("data", page(store.conversations(me), p, 10, l -> mailData(me, l)));
                        r.put("likeUser", map(first(store.recommended(me, null), 6), this::home));
                    } else {
                        throw new Fail(0, "参数错误");
                    }
                    break;
                }
                case "getoneletters": {
                    List<Letter> l = store.openConversation(me, store.target(p.get("quid")));
                    Collections.reverse(l); // page 1 holds the newest letters, each page oldest first
                    JSONObject data = page(l, p, 20, x -> mailDetail(me, x));
                    Collections.reverse(data.getJSONArray("result"));
                    r.put("avatarUrl", me.avatar);
                    r.put("data", data);
                    break;
                }
                case "delOneLetters":
                    store.deleteConversation(me, store.target(p.get("quid")));
                    break;
                case "sendLetters":
                    try {
                        store.sendLetter(me, store.target(p.get("quid")), p.get("quickId"), p.get("sendMailMessage"));
                    } catch (Fail f) {
                        // the client opens the second word of "statusDetail payUrl" as the pay page
                        JSONObject refused = fail(f.status, f.getMessage());
                        refused.put("payUrl", payUrl(me, "letter"));
                        return refused;
                    }
                    break;
                case "readOneLetter": {
                    int mailId = Store.num(p.get("mailId"));
                    if (store.readLetter(me, mailId)) {
                        r.put("success", "true");
                        r.put("message", store.letter(me, mailId).message);
                    } else {
                        r.put("payUrl", payUrl(me, "letter"));
                    }
                    break;
                }
                case "getPhoneRecharge":
                    store.recharge(me, p.get("mobile"), p.getOrDefault("activityId", "1"));
                    break;
                case "GiftShop": {
                    Map<String, JSONArray> groups = new LinkedHashMap<>();
                    for (Object g : store.seedList("gifts"))
                        groups.computeIfAbsent(((JSONObject) g).getString("group"), k -> new JSONArray()).add(giftSub((JSONObject) g));
                    JSONArray list = new JSONArray();
                    groups.forEach((title, gifts) -> list.add(section(title, gifts)));
                    r.put("list", list);
                    break;
                }
                case "giftpack":
                    r.put("data", map(store.seedList("packs"), o -> giftBag((JSONObject) o)));
                    break;
                case "payGift":
                    r.put("payUrl", store.buyGift(me, Store.num(p.get("giftid"))) ? "" : payUrl(me, "coin"));
                    break;
                case "payGiftpack":
                    r.put("payUrl", store.buyPack(me, Store.num(p.get("gpId"))) ? "" : payUrl(me, "coin"));
                    break;
                case "giftLibrary":
                    r.put("list", giftLibrary(me));
                    break;
                case "sendGift":
                    store.sendGift(me, store.target(p.get("quid")), Store.num(p.get("giftId")));
                    break;
                case "guanggao": {
                    JSONArray ads = store.seed.getJSONObject("ads").getJSONArray(String.valueOf(p.get("ggflg")));
                    r.put("ggList", map(ads == null ? new JSONArray() : ads, o -> {
                        JSONObject a = new JSONObject(true);
                        a.put("picUrl", store.img(((JSONObject) o).getString("pic") + ".png"));
                        a.put("tzUrl", url + ((JSONObject) o).getString("to"));
                        return a;
                    }));
                    break;
                }
                case "qiandao":
                    r.put("qiandaoStatue", store.sign(me, p.get("Act")));
                    break;
                case "UserPhoto":
                    r.put("picMaxNum", store.photoSlots(me));
                    r.put("payUrl", me.vip ? "" : payUrl(me, "photo"));
                    r.put("userPics", map(me.photos, ph -> pic(me, ph)));
                    break;
                case "operatePhoto":
                    store.operatePhoto(me, p.get("operateFlg"), p.get("index"), p.get("showUrl"));
                    break;
                case "ImagesUpload":
                case "ImageUpload": {
                    List<byte[]> images = new ArrayList<>();
                    for (Part f : files) images.add(f.bytes);
                    store.addPhotos(me, images);
                    break;
                }
                case "UploadAvatar":
                    store.uploadAvatar(me, files.isEmpty() ? null : files.get(0).bytes);
                    break;
                case "getSocket":
                    r.put("data", "127.0.0.1:" + push.getPort());
                    break;
                default:
                    return null;
            }
        } catch (Fail f) {
            return fail(f.status, f.getMessage());
        }
        return r;
    }

    static Part firstFile(List<Part> files) {
        if (files.isEmpty()) throw new Fail(0, "请选择文件");
        return files.get(0);
    }

    static String ext(Part f) {
        String ext = Store.imageExt(f.bytes);
        if (ext != null) return ext;
        String n = f.fileName.toLowerCase();
        return n.matches(".*\\.[a-z0-9]{1,4}") ? n.substring(n.lastIndexOf('.') + 1) : "amr";
    }

    // ---- views ----

    static <T> List<T> first(List<T> l, int n) {
        return l.subList(0, Math.min(n, l.size()));
    }

    static <T> JSONArray map(List<T> l, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        for (T x : l) a.add(f.apply(x));
        return a;
    }

    /** {pagination:{totalPage, pageno, total}, result:[...]} for page "pageno" (from 1) of "num" (default def). */
    static <T> JSONObject page(List<T> l, Map<String, String> p, int def, Function<T, Object> f) {
        int pageno = Math.max(1, p.get("pageno") == null ? 1 : Store.num(p.get("pageno")));
        int num = Math.max(1, p.get("num") == null ? def : Store.num(p.get("num")));
        JSONObject pagination = new JSONObject(true), data = new JSONObject(true);
        pagination.put("totalPage", Math.max(1, (l.size() + num - 1) / num));
        pagination.put("pageno", pageno);
        pagination.put("total", l.size());
        data.put("pagination", pagination);
        int from = Math.min(l.size(), (pageno - 1) * num);
        data.put("result", map(l.subList(from, Math.min(l.size(), from + num)), f));
        return data;
    }

    String label(String kind, int code) {
        String s = store.seed.getJSONObject("labels").getJSONObject(kind).getString(String.valueOf(code));
        return s == null ? "" : s;
    }

    String place(String code) {
        String s = store.seed.getJSONObject("places").getString(code);
        return s == null ? "" : s;
    }

    /** HomeData. */
    JSONObject home(User u) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.uid);
        o.put("wUsex", u.sex);
        o.put("name", u.nickname);
        o.put("wUage", u.age);
        o.put("url", u.avatar);
        o.put("education", label("education", u.ext.get("wEducation")));
        o.put("maritalStatus", label("marital", u.ext.get("wMaritalStatus")));
        o.put("height", u.ext.get("wHeight") > 0 ? u.ext.get("wHeight") + "cm" : "");
        o.put("city", place(u.city));
        o.put("cityCode", u.city);
        return o;
    }

    void myinfo(User me, JSONObject r) {
        JSONObject reg = new JSONObject(true), info = new JSONObject(true), ext = new JSONObject(true);
        reg.put("utype", me.vip ? 2 : 1);
        reg.put("createTime", me.createTime);
        reg.put("enabled", 1);
        reg.put("beautyLevel", 0);
        reg.put("phoneVerified", me.phoneVerified);
        info.put("age", me.age);
        info.put("gender", me.sex);
        info.put("nickname", me.nickname);
        info.put("toStr", "m".equals(me.sex) ? "她" : "他");
        info.put("commTitle", me.vip ? "VIP会员" : "普通会员");
        info.put("verifiedPhone", me.phoneVerified ? me.phone : "");
        info.put("phone", me.phone);
        info.put("userBank", "");
        info.put("hasAicoin", me.coins > 0);
        info.put("regChannel", "");
        info.put("city", place(me.city));
        info.put("province", place(me.province));
        info.put("cityCode", me.city);
        info.put("provinceCode", me.province);
        info.put("starNum", store.stars(me));
        info.put("hasPicNum", me.photos.size());
        info.put("activityLevel", store.online(me) ? "在线" : "");
        info.put("maxVipLevel", me.vip ? 1 : 0);
        info.put("featureStr", store.tagNames(me.usedTags));
        info.put("uset", me.ext.get("usetFlg") == 1);
        info.put("vip", me.vip);
        ext.putAll(me.ext);
        ext.put("wNewNoteMsg", "");
        ext.put("wAvatarUrl", me.avatar);
        r.put("qlUserRegister", reg);
        r.put("userInfo", info);
        r.put("qlUserExtend", ext);
        r.put("complete", me.complete);
        r.put("listUsed", tags(me.usedTags));
        r.put("listHave", tags(me.haveTags));
    }

    JSONArray tags(Iterable<Integer> ids) {
        JSONArray a = new JSONArray();
        for (int id : ids) {
            JSONObject t = new JSONObject(true);
            t.put("id", id);
            t.put("name", store.tagName(id));
            a.add(t);
        }
        return a;
    }

    void userinfo(User me, User t, boolean record, JSONObject r) {
        if (record) store.visit(me, t);
        JSONObject ext = new JSONObject(true), reg = new JSONObject(true);
        ext.putAll(t.ext);
        ext.put("wAvatarUrl", t.avatar);
        ext.put("uuid", t.uid);
        reg.put("wUage", t.age);
        reg.put("wUnikename", t.nickname);
        reg.put("wUsex", t.sex);
        reg.put("wProvince", t.province);
        reg.put("wCity", t.city);
        r.put("membership", t.vip ? "VIP会员" : "普通会员");
        r.put("tagInfo", store.tagNames(t.usedTags));
        r.put("favoriteFlg", me.favorites.contains(t.uid) ? "1" : "0");
        r.put("userPics", map(t.photos, ph -> pic(t, ph)));
        r.put("qlUserExtend", ext);
        r.put("qlUserRegister", reg);
    }

    /** UserPicData. */
    static JSONObject pic(User owner, Store.Photo ph) {
        JSONObject o = new JSONObject(true);
        o.put("uuid", owner.uid);
        o.put("upicUrl", ph.url);
        o.put("picPath", ph.url);
        o.put("showUrl", ph.url);
        o.put("indexId", ph.id);
        o.put("udelFlg", 0);
        o.put("picCheck", 1);
        return o;
    }

    JSONArray details(User t) {
        List<String> lines = new ArrayList<>(Arrays.asList("昵称：" + t.nickname, "年龄：" + t.age + "岁",
                "身高：" + t.ext.get("wHeight") + "cm", "体重：" + t.ext.get("wWeight") + "kg",
                "学历：" + label("education", t.ext.get("wEducation")), "月收入：" + label("income", t.ext.get("wIncome")),
                "婚姻状况：" + label("marital", t.ext.get("wMaritalStatus")), "血型：" + label("blood", t.ext.get("wBloodType")),
                "所在地：" + place(t.province) + " " + place(t.city), "个性标签：" + store.tagNames(t.usedTags)));
        lines.removeIf(s -> s.matches(".*：\\s*(0(cm|kg|岁))?")); // fields the user hasn't filled in
        return map(lines, s -> {
            JSONObject o = new JSONObject();
            o.put("info", s);
            return o;
        });
    }

    void topinfo(User me, JSONObject r) {
        Store.Visit v = store.lastVisitor(me);
        Letter l = store.lastLetterTo(me);
        String visitor = v == null ? "" : store.user(v.from).nickname;
        r.put("fromUid", v == null ? "" : String.valueOf(v.from));
        r.put("fromName", visitor);
        r.put("lookerMessage", v == null ? "" : visitor + "刚刚看过你");
        if (l != null) { // no letter, no mailuid: the client shows the mail banner for any mailuid, even ""
            r.put("mailuid", String.valueOf(l.from));
            r.put("name", store.user(l.from).nickname);
        }
    }

    JSONArray finishUsers(User me) {
        List<User> others = store.others(me);
        JSONArray a = new JSONArray();
        JSONArray items = store.seedList("questions");
        for (int i = 0; i < items.size() && !others.isEmpty(); i++) {
            User u = others.get(i % others.size());
            JSONObject o = new JSONObject(true);
            o.put("name", u.nickname);
            o.put("location", place(u.city));
            o.put("url", u.avatar);
            o.put("item", items.getString(i));
            a.add(o);
        }
        return a;
    }

    void version(String cur, JSONObject r) {
        JSONObject v = store.seed.getJSONObject("version");
        int cmp;
        boolean force = false;
        if (cur != null && cur.matches("\\d+")) {
            cmp = Integer.compare(Integer.parseInt(cur), v.getIntValue("code"));
            force = Integer.parseInt(cur) < v.getIntValue("minCode");
        } else if (cur != null && cur.matches("\\d+(\\.\\d+)+")) {
            cmp = compareNames(cur, v.getString("name"));
            force = compareNames(cur, v.getString("minName")) < 0;
        } else {
            throw new Fail(0, "版本号错误");
        }
        r.put("retcode", cmp >= 0 ? "0" : force ? "2" : "1");
        r.put("ver", v.getString("name"));
        r.put("url", url + "app/update");
        r.put("size", v.getString("size"));
        r.put("content", v.getString("content"));
    }

    static int compareNames(String x, String y) {
        String[] a = x.split("\\."), b = y.split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++)
            cmp = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
        return cmp;
    }

    JSONObject expansion(User u) {
        JSONObject o = new JSONObject(true);
        o.put("introduceurl", u.introUrl);
        o.put("introducetime", u.introTime);
        return o;
    }

    /** AdminMailData. */
    JSONObject adminMail(Letter l) {
        JSONObject o = new JSONObject(true);
        o.put("fromUuid", l.from);
        o.put("mailId", l.id);
        o.put("mailTitle", l.title);
        o.put("message", l.message);
        o.put("messageType", l.type);
        o.put("sendDatetime", l.sent);
        o.put("toUuid", l.to);
        o.put("viewDatetime", l.viewed);
        return o;
    }

    /** MailData: the partner plus mailRelation {updateTime, count unread}. */
    JSONObject mailData(User me, Letter last) {
        int other = last.from == me.uid ? last.to : last.from;
        JSONObject o = home(store.user(other)), rel = new JSONObject(true);
        rel.put("updateTime", last.sent);
        rel.put("count", store.unread(me, other));
        o.put("mailRelation", rel);
        return o;
    }

    /** MailDetailData; a locked pay letter shows only its preview. */
    JSONObject mailDetail(User me, Letter l) {
        JSONObject o = new JSONObject(true);
        o.put("fromUuid", l.from);
        o.put("mailId", l.id);
        o.put("message", store.shown(l, me));
        o.put("quickMsgId", l.quickId);
        o.put("messageType", l.type);
        o.put("sendDatetime", l.sent);
        o.put("sendDelFlg", l.delFrom ? 1 : 0);
        o.put("sendFlg", 1);
        o.put("toUuid", l.to);
        o.put("viewDatetime", l.viewed);
        o.put("viewDelFlg", l.delTo ? 1 : 0);
        o.put("payFlg", l.payFlg);
        o.put("viewPayFlg", l.payFlg == 1 && l.viewed > 0 ? 1 : 0);
        o.put("sendPayFlg", 0);
        return o;
    }

    /** GiftMailSubBean. */
    JSONObject giftSub(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("giftId", g.getIntValue("giftId"));
        o.put("giftName", g.getString("giftName"));
        o.put("giftPrice", g.getIntValue("giftPrice"));
        o.put("giftUrl", store.giftUrl(g));
        o.put("giftDescription", g.getString("giftDescription"));
        return o;
    }

    static JSONObject section(String title, JSONArray gifts) {
        JSONObject o = new JSONObject(true);
        o.put("title", title);
        o.put("gifts", gifts);
        return o;
    }

    /** GiftBagBean. */
    JSONObject giftBag(JSONObject pack) {
        JSONObject o = new JSONObject(true);
        JSONArray gifts = map(pack.getJSONArray("gifts"), id -> giftSub(store.gift((Integer) id)));
        o.put("gpId", pack.getIntValue("gpId"));
        o.put("gpTitle", pack.getString("gpTitle"));
        o.put("gpPrice", pack.getIntValue("gpPrice"));
        o.put("spPrice", pack.getIntValue("spPrice"));
        o.put("gpDescription", pack.getString("gpDescription"));
        o.put("gifts", gifts);
        o.put("expiredDays", pack.getIntValue("expiredDays"));
        o.put("giftQuantity", gifts.size());
        o.put("price", pack.getIntValue("spPrice"));
        o.put("productId", pack.getIntValue("gpId"));
        o.put("productTypes", 2);
        o.put("quantity", 1);
        o.put("sortIndex", pack.getIntValue("gpId"));
        o.put("enabled", true);
        return o;
    }

    /** My gift box (GiftMailSubBean), then received and sent (SendRecData); empty sections left out. */
    JSONArray giftLibrary(User me) {
        JSONArray list = new JSONArray(), box = new JSONArray(), got = new JSONArray(), gave = new JSONArray();
        for (int id : store.giftBox(me.uid)) box.add(giftSub(store.gift(id)));
        for (Store.GiftRecord g : store.giftRecords()) {
            if (g.to == me.uid) got.add(sendRec(g, store.user(g.from)));
            if (g.from == me.uid) gave.add(sendRec(g, store.user(g.to)));
        }
        if (!box.isEmpty()) list.add(section("我的礼物箱", box));
        if (!got.isEmpty()) list.add(section("我收到的礼物", got));
        if (!gave.isEmpty()) list.add(section("我送出的礼物", gave));
        return list;
    }

    /** SendRecData: the other user, the gift and when it was given. */
    JSONObject sendRec(Store.GiftRecord g, User other) {
        JSONObject o = home(other), gift = giftSub(store.gift(g.giftId)), ql = new JSONObject(true), time = new JSONObject();
        o.remove("cityCode");
        o.put("citycode", other.city);
        o.put("utype", other.vip ? 2 : 1);
        for (String k : Store.EXT) o.put(k, other.ext.get(k));
        time.put("time", g.time);
        ql.put("giftId", g.giftId);
        ql.put("fromUid", g.from);
        ql.put("toUid", g.to);
        ql.put("giveTime", time);
        o.put("moneyProductGift", gift);
        o.put("qlGift", ql);
        return o;
    }

    // ---- web pages ----

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain page: a title and lines; a line "text|url" is a link. */
    static String html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>");
        for (String l : lines) {
            int i = l.indexOf('|');
            b.append("<p>").append(i < 0 ? esc(l) : "<a href=\"" + esc(l.substring(i + 1)) + "\">" + esc(l.substring(0, i)) + "</a>").append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private String page(String path, Map<String, String> p) {
        User u;
        try {
            u = store.pageUser(p);
        } catch (NumberFormatException e) {
            u = null;
        }
        String who = u == null ? "未登录" : u.nickname + "（ID " + u.uid + "）";
        switch (path) {
            case "pay": {
                String item = PAY_ITEMS.getOrDefault(p.get("item"), PAY_ITEMS.get("vip"));
                return html("会员服务", who, item, "爱币余额：" + (u == null ? 0 : u.coins), "在线支付暂未开放。");
            }
            case "tch_serve": {
                String q = p.containsKey("token") ? "token=" + p.get("token") : "reloadding=" + p.getOrDefault("reloadding", "");
                if ("gmjl".equals(p.get("pageJump"))) {
                    List<String> lines = new ArrayList<>(Arrays.asList(who));
                    if (u != null) for (Store.Purchase x : store.purchases(u.uid)) lines.add(x.what + "  " + x.price + "爱币");
                    if (lines.size() == 1) lines.add("暂无购买记录");
                    return html("购买记录", lines.toArray(new String[0]));
                }
                return html("服务中心", who, "会员状态：" + (u != null && u.vip ? "VIP会员" : "普通会员"),
                        "爱币余额：" + (u == null ? 0 : u.coins), "开通会员|" + url + "pay?item=vip" + (u == null ? "" : "&uid=" + u.uid),
                        "购买记录|" + url + "tch_serve?pageJump=gmjl&" + q, "关于我们|" + url + "about");
            }
            case "about":
                return html("关于我们", store.seed.getString("about"), "版本 " + store.seed.getJSONObject("version").getString("name"));
            case "app/update": {
                JSONObject v = store.seed.getJSONObject("version");
                return html("版本更新", "最新版本 " + v.getString("name") + "（" + v.getString("size") + "）", v.getString("content"));
            }
            case "touch/look_unread_letters":
                return html("未读信件", who, "未读信件：" + (u == null ? 0 : store.unread(u, 0)) + "封");
            default:
                return PAGES.containsKey(path) ? html(PAGES.get(path), who) : null;
        }
    }
}
