// Stand-in server for the app's backend: the in-memory store and the rules behind the qapi endpoints
// (accounts and tokens, profiles, visits, letters, gifts, photos, sign-in, pushes). Seeded from seed.json.
package com.cyvaza.qiuai.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

public class Store {
    public static final int FREE_PHOTOS = 6, VIP_PHOTOS = 20;
    static final long ONLINE_MS = 10 * 60 * 1000L;
    static final String[] EXT = {"wEducation", "wHeight", "wWeight", "wBloodType", "wIncome", "wVocation", "wSelfdom",
            "wPremaritalSex", "wHaveHouse", "wHaveCar", "wOriginProvince", "wOriginCity", "wLikeChild", "wMaritalStatus",
            "wYdlove", "wLoverRevenue", "wLoverVocation", "wLoverType", "wLoverWith_P", "wNewNote", "wLoveStatus",
            "usetFlg", "wQAgeMin", "wQAgeMax", "wQHeight", "wQEducation"};
    /** Usermodify param -> qlUserExtend field. */
    static final Map<String, String> MODIFY = pairs("wEducation", "wEducation", "height", "wHeight", "weight", "wWeight",
            "bloodType", "wBloodType", "income", "wIncome", "vocation", "wVocation", "selfdom", "wSelfdom",
            "haveHouse", "wHaveHouse", "haveCar", "wHaveCar", "likeChild", "wLikeChild", "maritalStatuse", "wMaritalStatus",
            "ydlove", "wYdlove", "loverRevenue", "wLoverRevenue", "loverVocation", "wLoverVocation", "loverType", "wLoverType",
            "loverWithP", "wLoverWith_P", "loverHeight", "wQHeight", "qEducation", "wQEducation", "loveStatuses", "wLoveStatus",
            "newNote", "wNewNote", "premaritalSex", "wPremaritalSex", "wQAgeMin", "wQAgeMin", "wQAgeMax", "wQAgeMax");
    /** searchLove filter -> field; the first four are "at least", the rest must match. */
    static final Map<String, String> FILTER = pairs("w_height", "wHeight", "w_income", "wIncome", "w_education", "wEducation",
            "w_weight", "wWeight", "w_blood_type", "wBloodType", "w_vocation", "wVocation", "w_selfdom", "wSelfdom",
            "w_have_house", "wHaveHouse", "w_have_car", "wHaveCar", "w_like_child", "wLikeChild", "w_marital_status", "wMaritalStatus");
    static final Set<String> AT_LEAST = new HashSet<>(Arrays.asList("w_height", "w_income", "w_education"));

    /** A refused request: the status and statusDetail the client gets. */
    public static class Fail extends RuntimeException {
        public final int status;

        Fail(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    public static class User {
        public int uid, age, coins, introTime;
        public String password, sex, nickname, province = "", city = "", phone = "", avatar = "", introUrl = "", complete = "0%";
        public boolean phoneVerified, vip, seedOnline;
        public long createTime, lastSeen;
        LocalDate signDay;
        public final Map<String, Integer> ext = new LinkedHashMap<>();
        public final List<Photo> photos = new ArrayList<>();
        public final Set<Integer> usedTags = new LinkedHashSet<>(), haveTags = new LinkedHashSet<>(), favorites = new LinkedHashSet<>();
    }

    public static class Photo {
        public final int id;
        public final String url;

        Photo(int id, String url) {
            this.id = id;
            this.url = url;
        }
    }

    /** A letter; sys letters are notices (getletters type 1). type: 0 notice, 1 text, 2 quick/hello, 4002 gift, else voice seconds. */
    public static class Letter {
        public int id, from, to, type, payFlg;
        public String message, title = "", quickId = "";
        public long sent, viewed;
        public boolean sys, delFrom, delTo;
    }

    public static class GiftRecord {
        public int giftId, from, to;
        public long time;
    }

    public static class Visit {
        public int from, to;
        public long time;
    }

    public static class Purchase {
        public int uid, price;
        public String what;
        public long time;
    }

    final JSONObject seed;
    final String base;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>(), reloads = new HashMap<>();
    final Set<String> expired = new HashSet<>(), hellos = new HashSet<>(), recharges = new HashSet<>();
    final List<Letter> letters = new ArrayList<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    final List<Purchase> purchases = new ArrayList<>();
    final Map<Integer, List<Integer>> boxes = new HashMap<>();
    final Map<Integer, String[]> codes = new HashMap<>();
    final Map<Integer, Integer> pushClicks = new HashMap<>();
    final Map<Integer, List<String>> pushLog = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    BiConsumer<Integer, String> pusher = (uid, text) -> { };
    IntPredicate connected = uid -> false;
    int nextUid = 10001, nextId = 1;

    public Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        int day = 0;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject s = (JSONObject) o;
            User u = newUser(seed.getString("password"), s.getString("sex"));
            u.createTime = now - (++day) * 86_400_000L; // seeded users joined one a day before today
            u.nickname = s.getString("nickname");
            u.age = s.getIntValue("age");
            u.province = s.getString("province");
            u.city = s.getString("city");
            u.seedOnline = s.getBooleanValue("online");
            String[] keys = {"height", "wHeight", "weight", "wWeight", "education", "wEducation", "income", "wIncome",
                    "marital", "wMaritalStatus", "blood", "wBloodType"};
            for (int i = 0; i < keys.length; i += 2) u.ext.put(keys[i + 1], s.getIntValue(keys[i]));
            u.ext.put("usetFlg", 1);
            for (Object pic : s.getJSONArray("photos")) u.photos.add(new Photo(nextId++, img(pic + ".png")));
            u.avatar = u.photos.get(0).url;
            for (Object t : s.getJSONArray("tags")) {
                u.usedTags.add((Integer) t);
                u.haveTags.add((Integer) t);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    String img(String file) {
        return base + "img/" + file;
    }

    static Map<String, String> pairs(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(0, "参数错误");
        }
    }

    static boolean unset(String v) {
        return v == null || v.isEmpty() || "-1".equals(v) || "0".equals(v);
    }

    User newUser(String password, String sex) {
        User u = new User();
        u.uid = nextUid++;
        u.password = password;
        u.sex = sex;
        u.nickname = "用户" + u.uid;
        u.createTime = System.currentTimeMillis();
        for (String k : EXT) u.ext.put(k, 0);
        u.ext.put("wEducation", 1); // the profile screen shows education codes 1-6 only
        users.put(u.uid, u);
        for (Object o : seed.getJSONArray("notices")) {
            Letter l = letter(0, u.uid, ((JSONObject) o).getString("message"), 0, 0);
            l.sys = true;
            l.title = ((JSONObject) o).getString("title");
        }
        return u;
    }

    // ---- accounts and tokens ----

    String[] issue(User u) {
        String token = UUID.randomUUID().toString().replace("-", ""), reload = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        reloads.put(reload, u.uid);
        return new String[]{String.valueOf(u.uid), token, reload};
    }

    /** Returns {uid, token, reloadding}. */
    public synchronized String[] register(String password, String sex) {
        if (!"m".equals(sex) && !"f".equals(sex)) throw new Fail(0, "请选择性别");
        if (password == null || password.length() < 6) throw new Fail(0, "密码至少6位");
        return issue(newUser(password, sex));
    }

    /** Account is the uid, or a verified phone number. Returns {uid, token, reloadding}; status 2 on a wrong one. */
    public synchronized String[] login(String account, String password) {
        User u = null;
        for (User x : users.values())
            if (String.valueOf(x.uid).equals(account) || x.phoneVerified && x.phone.equals(account)) u = x;
        if (u == null || !u.password.equals(password)) throw new Fail(2, "账号或密码错误");
        return issue(u);
    }

    public synchronized User auth(String token) {
        if (token != null && expired.contains(token)) throw new Fail(10, "登录已过期");
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null) throw new Fail(0, "请先登录");
        User u = users.get(uid);
        u.lastSeen = System.currentTimeMillis();
        return u;
    }

    /** Expires a token: requests with it then get status 10 until the client logs in again. */
    public synchronized void expireToken(String token) {
        if (tokens.remove(token) != null) expired.add(token);
    }

    /** The user of a live token, or -1. */
    public synchronized int uidOfToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? -1 : uid;
    }

    /** Issues a fresh token for a user, as a login would. */
    public synchronized String tokenFor(int uid) {
        return issue(user(uid))[1];
    }

    /** The user a web page is opened for: by token, reloadding, uid_client+password_client, or uid. */
    synchronized User pageUser(Map<String, String> p) {
        Integer uid = tokens.get(p.get("token"));
        if (uid == null) uid = reloads.get(p.get("reloadding"));
        if (uid == null && p.get("uid_client") != null) {
            User u = users.get(Integer.parseInt(p.get("uid_client")));
            if (u != null && u.password.equals(p.get("password_client"))) uid = u.uid;
        }
        if (uid == null && p.get("uid") != null) uid = Integer.parseInt(p.get("uid"));
        return uid == null ? null : users.get(uid);
    }

    public synchronized User user(int uid) {
        User u = users.get(uid);
        if (u == null) throw new Fail(0, "用户不存在");
        return u;
    }

    synchronized User target(String quid) {
        if (quid == null) throw new Fail(0, "用户不存在");
        return user(num(quid));
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Publishes a new app version; clients below minName must update. Only tests call this. */
    public synchronized void release(String name, String minName) {
        seed.getJSONObject("version").put("name", name);
        seed.getJSONObject("version").put("minName", minName);
    }

    // ---- profile ----

    public synchronized void modify(User u, Map<String, String> p) {
        List<Runnable> changes = new ArrayList<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : e.getValue().trim();
            if (k.equals("nickname")) {
                if (v.length() < 2 || v.length() > 10) throw new Fail(0, "昵称为2到10个字");
                changes.add(() -> u.nickname = v);
            } else if (k.equals("wUage")) {
                int age = num(v);
                if (age < 18 || age > 100) throw new Fail(0, "年龄需在18到100岁之间");
                changes.add(() -> u.age = age);
            } else if (k.equals("province")) {
                changes.add(() -> u.province = v);
            } else if (k.equals("city")) {
                changes.add(() -> u.city = v);
            } else if (k.equals("completeflg")) {
                int percent = num(v);
                changes.add(() -> u.complete = percent + "%");
            } else if (MODIFY.containsKey(k)) {
                int code = num(v);
                changes.add(() -> u.ext.put(MODIFY.get(k), code));
            }
        }
        if (changes.isEmpty()) throw new Fail(0, "没有要修改的资料");
        changes.forEach(Runnable::run);
        u.ext.put("usetFlg", 1);
    }

    public synchronized void changePassword(User u, String password, String confirm) {
        if (password == null || password.length() < 6) throw new Fail(0, "新密码至少6位");
        if (!password.equals(confirm)) throw new Fail(0, "两次输入的密码不一致");
        u.password = password;
    }

    User phoneOwner(String mobile) {
        for (User x : users.values()) if (x.phoneVerified && x.phone.equals(mobile)) return x;
        return null;
    }

    /** Makes a 6-digit code for the number (tests read it with verificationCode); status 2 if another user has it. */
    public synchronized String checkMobile(User u, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(0, "手机号码格式不正确");
        User owner = phoneOwner(mobile);
        if (owner != null && owner != u) throw new Fail(2, "该手机号已经在另一个账号认证过了");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(u.uid, new String[]{mobile, code});
        return code;
    }

    public synchronized String verificationCode(int uid) {
        String[] c = codes.get(uid);
        return c == null ? null : c[1];
    }

    public synchronized void confirmMobile(User u, String code) {
        String[] c = codes.get(u.uid);
        if (c == null || !c[1].equals(code)) throw new Fail(0, "验证码错误");
        User owner = phoneOwner(c[0]);
        if (owner != null && owner != u) throw new Fail(2, "该手机号已经在另一个账号认证过了");
        codes.remove(u.uid);
        u.phone = c[0];
        u.phoneVerified = true;
    }

    /** Act 0 asks whether the user signed today; Act 1 signs, once a day. */
    public synchronized boolean sign(User u, String act) {
        LocalDate today = LocalDate.now();
        if ("0".equals(act)) return today.equals(u.signDay);
        if (!"1".equals(act)) throw new Fail(0, "参数错误");
        if (today.equals(u.signDay)) throw new Fail(0, "今天已经签到过了");
        u.signDay = today;
        return true;
    }

    public synchronized void recharge(User u, String mobile, String activityId) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(0, "手机号码格式不正确");
        if (!recharges.add(u.uid + "/" + activityId)) throw new Fail(0, "您已经领取过了");
    }

    public synchronized void pushClick(String uuid) {
        pushClicks.merge(user(num(uuid)).uid, 1, Integer::sum);
    }

    public synchronized int pushClicks(int uid) {
        return pushClicks.getOrDefault(uid, 0);
    }

    public synchronized int stars(User u) {
        return (u.avatar.isEmpty() ? 0 : 1) + (u.photos.size() >= 3 ? 1 : 0) + (u.phoneVerified ? 1 : 0)
                + (u.introUrl.isEmpty() ? 0 : 1) + (u.vip ? 1 : 0);
    }

    /** True while the user has an open push socket. */
    public boolean connected(int uid) {
        return connected.test(uid);
    }

    public synchronized boolean online(User u) {
        return u.seedOnline || connected.test(u.uid) || System.currentTimeMillis() - u.lastSeen < ONLINE_MS;
    }

    // ---- tags ----

    String tagName(int id) {
        for (Object o : seed.getJSONArray("tags"))
            if (((JSONObject) o).getIntValue("id") == id) return ((JSONObject) o).getString("name");
        return null;
    }

    List<Integer> tagIds(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) for (String s : list.split(",")) {
            if (s.trim().isEmpty()) continue;
            int id = num(s);
            if (tagName(id) == null) throw new Fail(0, "标签不存在");
            ids.add(id);
        }
        return ids;
    }

    synchronized String tagNames(Set<Integer> ids) {
        return ids.stream().map(this::tagName).collect(Collectors.joining(","));
    }

    public synchronized void changeTags(User u, String use, String have) {
        List<Integer> used = tagIds(use), owned = tagIds(have);
        u.usedTags.clear();
        u.usedTags.addAll(used);
        u.haveTags.clear();
        u.haveTags.addAll(owned);
    }

    /** A wenda answer: the answer's tag (none for "0" or absent) becomes the user's. */
    public synchronized List<Integer> answer(User u, String tagIdStr) {
        List<Integer> ids = "0".equals(tagIdStr) ? new ArrayList<>() : tagIds(tagIdStr);
        u.haveTags.addAll(ids);
        return ids;
    }

    // ---- people lists ----

    /** Everyone else, of the other sex. */
    public synchronized List<User> others(User me) {
        List<User> l = new ArrayList<>();
        for (User u : users.values()) if (u != me && !u.sex.equals(me.sex)) l.add(u);
        return l;
    }

    public synchronized List<User> recommended(User me, String recommflg) {
        List<User> l = others(me);
        if ("HOTSPOT02".equals(recommflg)) {
            Map<Integer, Long> count = visits.stream().collect(Collectors.groupingBy(v -> v.to, Collectors.counting()));
            l.sort(Comparator.comparingLong((User u) -> count.getOrDefault(u.uid, 0L)).reversed());
        }
        return l;
    }

    public synchronized List<User> favoritesOf(User me) {
        List<User> l = new ArrayList<>();
        for (int uid : me.favorites) l.add(0, users.get(uid));
        return l;
    }

    public synchronized List<User> visitorsOf(User me) {
        Set<User> l = new LinkedHashSet<>();
        for (int i = visits.size() - 1; i >= 0; i--) if (visits.get(i).to == me.uid) l.add(users.get(visits.get(i).from));
        return new ArrayList<>(l);
    }

    public synchronized List<User> quickSearch(User me, String type) {
        List<User> l = others(me);
        switch (String.valueOf(type)) {
            case "zx": // newest first
                l.sort(Comparator.comparingLong((User u) -> u.createTime).reversed());
                return l;
            case "zxyh":
                l.removeIf(u -> !online(u));
                return l;
            case "llyh":
                return visitorsOf(me);
            case "tc":
                l.removeIf(u -> me.city.isEmpty() ? me.province.isEmpty() || !me.province.equals(u.province) : !me.city.equals(u.city));
                return l;
            default:
                throw new Fail(0, "参数错误");
        }
    }

    public synchronized List<User> search(User me, Map<String, String> p) {
        List<User> l = others(me);
        String place = p.get("w_origin_province");
        if (!unset(place)) l.removeIf(u -> !place.equals(u.province) && !place.equals(u.city));
        if (!unset(p.get("ageMin"))) l.removeIf(u -> u.age < num(p.get("ageMin")));
        if (!unset(p.get("ageMax"))) l.removeIf(u -> u.age > num(p.get("ageMax")));
        for (Map.Entry<String, String> f : FILTER.entrySet()) {
            String v = p.get(f.getKey());
            if (unset(v)) continue;
            int want = num(v);
            boolean atLeast = AT_LEAST.contains(f.getKey());
            l.removeIf(u -> atLeast ? u.ext.get(f.getValue()) < want : u.ext.get(f.getValue()) != want);
        }
        return l;
    }

    /** Users of the other sex with one of these tags, or all of them when there are none. */
    public synchronized List<User> matching(User me, List<Integer> tags) {
        List<User> l = others(me);
        if (!tags.isEmpty()) l.removeIf(u -> Collections.disjoint(u.usedTags, tags));
        return l;
    }

    public synchronized void visit(User me, User other) {
        if (me == other) return;
        Visit v = new Visit();
        v.from = me.uid;
        v.to = other.uid;
        v.time = System.currentTimeMillis();
        visits.add(v);
    }

    public synchronized List<Visit> visits() {
        return new ArrayList<>(visits);
    }

    public synchronized void favorite(User me, User other) {
        if (me == other) throw new Fail(0, "不能收藏自己");
        if (!me.favorites.add(other.uid)) throw new Fail(0, "已经收藏过了");
    }

    // ---- letters ----

    Letter letter(int from, int to, String message, int type, int payFlg) {
        Letter l = new Letter();
        l.id = nextId++;
        l.from = from;
        l.to = to;
        l.message = message;
        l.type = type;
        l.payFlg = payFlg;
        l.sent = System.currentTimeMillis();
        letters.add(l);
        return l;
    }

    /** A pay letter the viewer received, hasn't opened, and can't open unpaid. */
    public synchronized boolean locked(Letter l, User viewer) {
        return l.payFlg == 1 && l.to == viewer.uid && l.viewed == 0 && !viewer.vip;
    }

    /** The text the viewer may see: a locked letter shows only its first four characters. */
    public synchronized String shown(Letter l, User viewer) {
        return locked(l, viewer) && l.message.length() > 4 ? l.message.substring(0, 4) + "..." : l.message;
    }

    public synchronized void hello(User me, User other) {
        if (me == other) throw new Fail(0, "不能和自己打招呼");
        if (!hellos.add(me.uid + ">" + other.uid + "@" + LocalDate.now())) throw new Fail(0, "今天已经和TA打过招呼了");
        Letter l = letter(me.uid, other.uid, seed.getString("hello"), 2, 0);
        push(other.uid, "{1}" + me.nickname + "向你打招呼：" + l.message);
    }

    String quickMail(String id) {
        for (Object o : seed.getJSONArray("quickMessages"))
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("quickMail");
        return null;
    }

    /** A quick message (quickId) is free to read; a written one is a pay letter for an unpaid recipient. */
    public synchronized Letter sendLetter(User me, User other, String quickId, String text) {
        if (me == other) throw new Fail(0, "不能给自己写信");
        Letter l;
        if (quickId != null && !quickId.isEmpty()) {
            String q = quickMail(quickId);
            if (q == null) throw new Fail(0, "快捷信息不存在");
            l = letter(me.uid, other.uid, q, 2, 0);
            l.quickId = quickId;
        } else {
            String s = text == null ? "" : text.trim();
            if (s.isEmpty()) throw new Fail(0, "信件内容不能为空");
            if (s.length() > 500) throw new Fail(0, "信件内容不能超过500字");
            l = letter(me.uid, other.uid, s, 1, 1);
        }
        push(other.uid, "{1}" + me.nickname + "给你来信了：" + shown(l, other));
        return l;
    }

    /** A voice letter: paid users only (false = pay first). */
    public synchronized boolean sendVoice(User me, User other, String url, int seconds) {
        if (me == other) throw new Fail(0, "不能给自己写信");
        if (!me.vip) return false;
        letter(me.uid, other.uid, url, Math.max(1, seconds), 0);
        push(other.uid, "{1}" + me.nickname + "给你发来一段语音");
        return true;
    }

    Letter own(User me, int mailId) {
        for (Letter l : letters) if (l.id == mailId && l.to == me.uid && !l.delTo) return l;
        throw new Fail(0, "信件不存在");
    }

    /** Marks a received letter read; false when it's a pay letter and the user is unpaid. */
    public synchronized boolean readLetter(User me, int mailId) {
        Letter l = own(me, mailId);
        if (locked(l, me)) return false;
        if (l.viewed == 0) l.viewed = System.currentTimeMillis();
        return true;
    }

    synchronized Letter letter(User me, int mailId) {
        return own(me, mailId);
    }

    boolean between(Letter l, User me, User other) {
        return !l.sys && (l.from == me.uid && l.to == other.uid && !l.delFrom || l.to == me.uid && l.from == other.uid && !l.delTo);
    }

    /** The letters between two users, oldest first; opening them marks the readable ones read. */
    public synchronized List<Letter> openConversation(User me, User other) {
        List<Letter> l = new ArrayList<>();
        for (Letter x : letters) if (between(x, me, other)) {
            if (x.to == me.uid && x.viewed == 0 && !locked(x, me)) x.viewed = System.currentTimeMillis();
            l.add(x);
        }
        return l;
    }

    public synchronized void deleteConversation(User me, User other) {
        int n = 0;
        for (Letter l : letters) if (between(l, me, other)) {
            if (l.from == me.uid) l.delFrom = true;
            else l.delTo = true;
            n++;
        }
        if (n == 0) throw new Fail(0, "没有可删除的信件");
    }

    /** The latest letter with each partner, newest first. */
    public synchronized List<Letter> conversations(User me) {
        Map<Integer, Letter> last = new LinkedHashMap<>();
        for (Letter l : letters)
            if (!l.sys && (l.from == me.uid && !l.delFrom || l.to == me.uid && !l.delTo)) last.put(l.from == me.uid ? l.to : l.from, l);
        List<Letter> l = new ArrayList<>(last.values());
        l.sort(Comparator.comparingLong((Letter x) -> x.sent).thenComparingInt(x -> x.id).reversed());
        return l;
    }

    public synchronized List<Letter> notices(User me) {
        List<Letter> l = new ArrayList<>();
        for (Letter x : letters) if (x.sys && x.to == me.uid && !x.delTo) l.add(0, x);
        return l;
    }

    /** Unread letters to me, all of them (from = 0) or from one user. */
    public synchronized int unread(User me, int from) {
        int n = 0;
        for (Letter l : letters) if (l.to == me.uid && !l.delTo && l.viewed == 0 && (from == 0 || l.from == from && !l.sys)) n++;
        return n;
    }

    public synchronized Visit lastVisitor(User me) {
        for (int i = visits.size() - 1; i >= 0; i--) if (visits.get(i).to == me.uid) return visits.get(i);
        return null;
    }

    public synchronized Letter lastLetterTo(User me) {
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (!l.sys && l.to == me.uid && !l.delTo) return l;
        }
        return null;
    }

    public synchronized List<Letter> letters() {
        return new ArrayList<>(letters);
    }

    // ---- gifts ----

    JSONObject gift(int id) {
        for (Object o : seed.getJSONArray("gifts")) if (((JSONObject) o).getIntValue("giftId") == id) return (JSONObject) o;
        throw new Fail(0, "礼物不存在");
    }

    String giftUrl(JSONObject g) {
        return img(g.getString("gif") + ".gif");
    }

    JSONObject pack(int id) {
        for (Object o : seed.getJSONArray("packs")) if (((JSONObject) o).getIntValue("gpId") == id) return (JSONObject) o;
        throw new Fail(0, "礼包不存在");
    }

    boolean pay(User me, int price, String what, List<Integer> gifts) {
        if (me.coins < price) return false;
        me.coins -= price;
        boxes.computeIfAbsent(me.uid, k -> new ArrayList<>()).addAll(gifts);
        Purchase p = new Purchase();
        p.uid = me.uid;
        p.price = price;
        p.what = what;
        p.time = System.currentTimeMillis();
        purchases.add(p);
        return true;
    }

    /** Buys a gift with the user's 爱币; false when the balance is short (the client then opens the pay page). */
    public synchronized boolean buyGift(User me, int giftId) {
        JSONObject g = gift(giftId);
        return pay(me, g.getIntValue("giftPrice"), g.getString("giftName"), Collections.singletonList(giftId));
    }

    public synchronized boolean buyPack(User me, int gpId) {
        JSONObject p = pack(gpId);
        int price = p.getIntValue("spPrice") > 0 ? p.getIntValue("spPrice") : p.getIntValue("gpPrice");
        return pay(me, price, p.getString("gpTitle"), p.getJSONArray("gifts").toJavaList(Integer.class));
    }

    /** Gives one bought gift from the user's box to another user. */
    public synchronized void sendGift(User me, User other, int giftId) {
        if (me == other) throw new Fail(0, "不能送礼物给自己");
        JSONObject g = gift(giftId);
        if (!boxes.getOrDefault(me.uid, new ArrayList<>()).remove(Integer.valueOf(giftId))) throw new Fail(0, "请先购买这个礼物");
        GiftRecord r = new GiftRecord();
        r.giftId = giftId;
        r.from = me.uid;
        r.to = other.uid;
        r.time = System.currentTimeMillis();
        giftRecords.add(r);
        letter(me.uid, other.uid, "<img src=\"" + giftUrl(g) + "\"/><br/>送给你一个礼物：" + g.getString("giftName"), 4002, 0);
        push(other.uid, "{1}" + me.nickname + "送给你一个礼物：" + g.getString("giftName"));
    }

    public synchronized List<Integer> giftBox(int uid) {
        return new ArrayList<>(boxes.getOrDefault(uid, new ArrayList<>()));
    }

    public synchronized List<GiftRecord> giftRecords() {
        return new ArrayList<>(giftRecords);
    }

    public synchronized List<Purchase> purchases(int uid) {
        return purchases.stream().filter(p -> p.uid == uid).collect(Collectors.toList());
    }

    // ---- photos and files ----

    static String imageExt(byte[] b) {
        if (b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "jpg";
        return null;
    }

    public synchronized String saveFile(byte[] bytes, String ext) {
        String name = "u" + nextId++ + "." + ext;
        files.put(name, bytes);
        return base + "up/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized int photoSlots(User u) {
        return Math.max(0, (u.vip ? VIP_PHOTOS : FREE_PHOTOS) - u.photos.size());
    }

    static String image(byte[] b) {
        String ext = imageExt(b);
        if (ext == null) throw new Fail(0, "图片格式不正确");
        return ext;
    }

    public synchronized void addPhotos(User u, List<byte[]> images) {
        if (images.isEmpty()) throw new Fail(0, "请选择照片");
        images.forEach(Store::image);
        if (images.size() > photoSlots(u)) throw new Fail(0, "相册已满，开通会员可以上传更多照片");
        for (byte[] b : images) u.photos.add(new Photo(nextId++, saveFile(b, image(b))));
        if (u.avatar.isEmpty()) u.avatar = u.photos.get(0).url;
    }

    public synchronized void uploadAvatar(User u, byte[] b) {
        if (b == null) throw new Fail(0, "请选择照片");
        u.avatar = saveFile(b, image(b));
        if (photoSlots(u) > 0) u.photos.add(new Photo(nextId++, u.avatar));
    }

    /** operateFlg 1 deletes the photo, 0 makes it the avatar; found by index (its id) or showUrl. */
    public synchronized void operatePhoto(User u, String flg, String index, String showUrl) {
        Photo photo = null;
        for (Photo x : u.photos) if (String.valueOf(x.id).equals(index) || x.url.equals(showUrl)) photo = x;
        if (photo == null) throw new Fail(0, "照片不存在");
        if ("1".equals(flg)) {
            u.photos.remove(photo);
            if (u.avatar.equals(photo.url)) u.avatar = u.photos.isEmpty() ? "" : u.photos.get(0).url;
        } else if ("0".equals(flg)) {
            u.avatar = photo.url;
        } else {
            throw new Fail(0, "参数错误");
        }
    }

    public synchronized void setIntro(User u, String url, int seconds) {
        u.introUrl = url;
        u.introTime = seconds;
    }

    // ---- pushes ----

    /** Records a push for a user and sends it to the user's open push sockets. */
    public synchronized void push(int uid, String text) {
        pushLog.computeIfAbsent(uid, k -> new ArrayList<>()).add(text);
        pusher.accept(uid, text);
    }

    public synchronized List<String> pushes(int uid) {
        return new ArrayList<>(pushLog.getOrDefault(uid, new ArrayList<>()));
    }

    synchronized JSONArray seedList(String key) {
        return seed.getJSONArray(key);
    }
}
