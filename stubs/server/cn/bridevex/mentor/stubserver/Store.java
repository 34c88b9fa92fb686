// Stand-in for the app's server: its state (seeded from seed.json) and the answer to each NetApi path.
package cn.bridevex.mentor.stubserver;

import cn.bridevex.mentor.stubserver.StubServer.Fail;
import cn.bridevex.mentor.stubserver.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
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
import java.util.function.Function;

/**
 * Keys of every answer are the app's entity field names. Ids are strings of numbers; new ones
 * (users, résumé entries, intentions) count up from 1000.
 */
class Store {

    private static final int PAGE_SIZE = 10;
    private static final JsonPrimitive DONE = new JsonPrimitive("");

    private final JsonObject seed;
    private final JsonObject config;
    private final Map<String, JsonObject> companies;
    private final Map<String, JsonObject> mentors;
    private final Map<String, JsonObject> positions;
    private final Map<String, JsonObject> coursewares = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Feedback, complaints and assistant messages, kept as sent. */
    private final List<JsonObject> received = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1000;

    /** One student: the résumé the app edits and the state of their dealings. */
    private static class User {
        String id, account, token, unionid, openid, name = "", photo = "", phone, born = "", advantage = "";
        /** The device's push id, sent after login. */
        String pushId;
        int sex;
        List<String> skills = new ArrayList<>();
        final List<JsonObject> education = new ArrayList<>(), projects = new ArrayList<>(), intentions = new ArrayList<>();
        final Set<String> collected = new LinkedHashSet<>(), applied = new HashSet<>(), praised = new HashSet<>();
        /** mentor id -> 0 applied, 1 accepted. */
        final Map<String, Integer> mentorState = new HashMap<>();
        /** "type:account" -> {type, account, top, disturb}; type 2 internship, 3 mentor. */
        final Map<String, JsonObject> contacts = new LinkedHashMap<>();
        /** {type, description, time, read}. */
        final List<JsonObject> notices = new ArrayList<>();
    }

    Store(JsonObject seed) {
        this.seed = seed;
        config = seed.getAsJsonObject("configuration");
        companies = index(seed.getAsJsonArray("companies"));
        mentors = index(seed.getAsJsonArray("mentors"));
        positions = index(seed.getAsJsonArray("positions"));
        for (JsonObject m : mentors.values()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : m.getAsJsonArray("comments")) {
                list.add(c.getAsJsonObject());
            }
            comments.put(s(m, "object_id"), list);
            coursewares.putAll(index(m.getAsJsonArray("courseware")));
        }
    }

    JsonElement answer(String path, Req r) {
        switch (path) {
            // account
            case "wechat/login": return login(r);
            case "user/logout": return logout(user(r));
            case "sms/send": return smsSend(r);
            case "sms/verify": return smsVerify(user(r), r);
            case "user/wechat/change": return wechatChange(user(r), r);
            case "user/push": user(r).pushId = r.s("push_id"); return DONE;
            // résumé
            case "guide/basic": return basic(user(r), r.s("fullname"), r.s("birthday"), r.i("sex"), "");
            case "user/modify/basic": return basic(user(r), r.s("name"), r.s("born"), r.i("sex"), r.s("photo", ""));
            case "guide/education": return guideEducation(user(r), r);
            case "user/modify/education": return modifyEducation(user(r), r);
            case "user/remove/education": return remove(user(r).education, r.s("object_id"));
            case "user/modify/project": return modifyProject(user(r), r);
            case "user/remove/project": return remove(user(r).projects, r.s("object_id"));
            case "user/skills/change": return skills(user(r), r.s("skills"));
            case "user/modify/advantage": user(r).advantage = r.s("advantage"); return DONE;
            case "guide/intention": return new JsonPrimitive(saveIntention(user(r), "0", r));
            case "user/modify/intention": return new JsonPrimitive(saveIntention(user(r), r.s("object_id"), r));
            case "user/remove/intention": return remove(user(r).intentions, r.s("object_id"));
            case "user/intention/list": return page(user(r).intentions, r.i("page", 1));
            case "user/intention/select/list": return intentionChoices(user(r));
            case "user/home": return home(user(r));
            case "user/info/simple": return infoSimple(user(r));
            // internships
            case "position/recommend": return recommend(optUser(r), r);
            case "position/latest": return latest();
            case "position/detail": return positionDetail(optUser(r), r.s("object_id"));
            case "position/collection": return collect(user(r), r);
            case "position/apply": return apply(user(r), r.s("object_id"));
            case "user/position/collection": return collection(user(r), r.i("page", 1));
            case "company/info": return get(companies, r.s("object_id"), "公司").deepCopy();
            // mentors
            case "mentor/list": return mentorList();
            case "mentor/recommend": return mentorRecommend(r);
            case "mentor/detail": return mentorDetail(optUser(r), r.s("object_id"));
            case "mentor/praise": return praise(user(r), r.s("object_id"));
            case "mentor/apply": return mentorApply(user(r), r.s("object_id"));
            case "mentor/comment/list": return page(commentsOf(r.s("object_id")), r.i("page", 1));
            case "message/mentor/comment": return comment(user(r), r.s("object_id"), r.s("content"));
            case "mentor/courseware/list": return coursewareList(r);
            case "mentor/courseware/open": return get(coursewares, r.s("object_id"), "课件").deepCopy();
            // messages
            case "message/number": return messageNumber(user(r));
            case "message/list": return messageList(user(r), r.i("type"), r.i("page", 1));
            case "message/reading": return reading(user(r));
            case "message/setting": return setting(user(r), r.s("account"), r.i("method"));
            case "message/remove": return removeContact(user(r), r.s("account"), r.i("method"));
            case "message/mentor_info": return mentorInfo(user(r), r.s("account"));
            case "message/assistant": return keep(user(r), "assistant", o("type", r.i("type"), "message_id", r.i("message_id", 0), "content", r.s("content")));
            case "message/complaints": return complain(user(r), r);
            case "other/feedback": return keep(user(r), "feedback", o("content", r.s("content"), "images", urls(r.s("images", ""))));
            // other
            case "config/find": return configFind(r.s("version"));
            case "verify/latest": return latestVersion(r.i("version"));
            case "hot/city": return seed.get("cities").deepCopy();
            case "search/school": return searchSchool(r);
            case "search/professional": return search(seed.getAsJsonArray("professionals"), r.s("search_value", ""));
            case "complaints/type/list": return seed.get("complaints_types").deepCopy();
            case "other/agreement": return agreement(r.i("type"));
            case "other/share": return share(r.s("object_id"), r.i("type"));
            case "tencent/key": return tencentKey(user(r));
            default: throw new Fail(1404, "未知接口 " + path);
        }
    }

    // ---- account ----

    private JsonElement login(Req r) {
        String unionid = r.s("unionid");
        User u = userWhere(x -> x.unionid, unionid);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.account = "stu" + u.id;
            u.unionid = unionid;
            u.openid = r.s("openid", "");
            u.name = r.s("nickname", "");
            u.photo = r.s("photo", "");
            u.sex = toInt(r.s("sex", "0"), 0);
            users.put(u.id, u);
        }
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return loginResult(u);
    }

    private JsonObject loginResult(User u) {
        JsonObject edu = firstEducation(u);
        return o("object_id", u.id, "account", u.account, "token", u.token, "name", u.name, "photo", u.photo,
                "sex", u.sex, "phone", u.phone, "mail", "", "open_id", u.openid,
                "assistant_account", s(seed, "assistant_account"), "has_phone", u.phone != null,
                "basic", !u.name.isEmpty() && !u.born.isEmpty(), "education", !u.education.isEmpty(),
                "intention", !u.intentions.isEmpty(), "school_name", s(edu, "school_name"),
                "degree_id", s(edu, "degree_id"), "degree_name", s(edu, "degree_name"),
                "professional_id", s(edu, "professional_id"), "professional_name", s(edu, "professional"));
    }

    private JsonElement logout(User u) {
        byToken.remove(u.token);
        u.token = null;
        return DONE;
    }

    private JsonElement smsSend(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1001, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        r.msg = code;
        return DONE;
    }

    private JsonElement smsVerify(User u, Req r) {
        String phone = r.s("phone");
        if (!r.s("sms").equals(smsCodes.get(phone))) {
            throw new Fail(1004, "验证码错误");
        }
        User owner = userWhere(x -> x.phone, phone);
        if (owner != null && owner != u) {
            throw new Fail(1004, "该手机号已绑定其他账号");
        }
        smsCodes.remove(phone);
        u.phone = phone;
        return DONE;
    }

    private JsonElement wechatChange(User u, Req r) {
        String unionid = r.s("unionid");
        User owner = userWhere(x -> x.unionid, unionid);
        if (owner != null && owner != u) {
            throw new Fail(1004, "该微信已绑定其他账号");
        }
        u.unionid = unionid;
        u.openid = r.s("openid", u.openid);
        return DONE;
    }

    // ---- résumé ----

    private JsonElement basic(User u, String name, String born, int sex, String photo) {
        u.name = name;
        u.born = born;
        u.sex = sex;
        if (!photo.isEmpty()) {
            u.photo = photo.startsWith("http") ? photo : cosUrl() + (photo.startsWith("/") ? "" : "/") + photo;
        }
        return DONE;
    }

    private JsonElement guideEducation(User u, Req r) {
        JsonObject first = firstEducation(u);
        String id = saveEducation(u, first.has("object_id") ? s(first, "object_id") : "0", r.s("school_name"),
                r.s("professional_id", ""), r.s("professional_name"), r.s("degree"), r.s("time_start"), r.s("time_end"),
                s(first, "content"));
        u.advantage = r.s("advantage", u.advantage);
        if (!r.s("skills", "").isEmpty()) {
            skills(u, r.s("skills"));
        }
        return new JsonPrimitive(id);
    }

    private JsonElement modifyEducation(User u, Req r) {
        return new JsonPrimitive(saveEducation(u, r.s("object_id", "0"), r.s("school_name"), r.s("professional_id", ""),
                r.s("professional_name"), r.s("degree_id"), r.s("time_start"), r.s("time_end"), r.s("content", "")));
    }

    private String saveEducation(User u, String id, String school, String professionalId, String professional,
                                 String degreeId, String start, String end, String content) {
        return put(u.education, id, o("school_name", school, "professional", professional, "professional_id", professionalId,
                "degree_id", degreeId, "degree_name", configName("degree", degreeId), "time_start", start, "time_end", end,
                "content", content));
    }

    private JsonElement modifyProject(User u, Req r) {
        String typeId = r.s("type_id");
        return new JsonPrimitive(put(u.projects, r.s("object_id", ""), o("name", r.s("title"), "type_id", typeId,
                "type_name", configName("project_type", typeId), "time_start", r.s("time_start"),
                "time_end", r.s("time_end", "").isEmpty() ? "至今" : r.s("time_end"), "content", r.s("content", ""))));
    }

    private JsonElement skills(User u, String ids) {
        List<String> list = csv(ids);
        for (String id : list) {
            if (configName("skills", id).isEmpty()) {
                throw new Fail(1002, "技能标签不存在 " + id);
            }
        }
        u.skills = list;
        return DONE;
    }

    /** Adds or changes an intention; the salary comes in thousands and is kept in units. */
    private String saveIntention(User u, String id, Req r) {
        String industry = r.s("industry"), position = r.s("position");
        if (configName("industry", industry).isEmpty() || configName("position", position).isEmpty()) {
            throw new Fail(1002, "行业或职位不存在");
        }
        int start = r.i("salary_start"), end = r.i("salary_end"), region = r.i("region");
        return put(u.intentions, id, o("industry_id", industry, "industry_name", configName("industry", industry),
                "position_id", position, "position_name", configName("position", position),
                "salary", salaryText(start, end), "salary_start", String.valueOf(start * 1000),
                "salary_end", String.valueOf(end * 1000), "internship", r.s("time"),
                "region", regionName(region), "region_id", region));
    }

    private JsonElement intentionChoices(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject i : u.intentions) {
            list.add(o("object_id", s(i, "object_id"), "name", s(i, "position_name")));
        }
        return list;
    }

    private JsonElement home(User u) {
        JsonObject edu = firstEducation(u);
        JsonObject user = o("object_id", u.id, "photo", u.photo, "sex", u.sex, "name", u.name,
                "professional", s(edu, "professional"), "school_name", s(edu, "school_name"),
                "degree", s(edu, "degree_name"), "grade", grade(edu), "born", u.born, "age", age(u.born));
        List<String> tags = new ArrayList<>();
        for (String id : u.skills) {
            tags.add(configName("skills", id));
        }
        return o("user", user, "power", o("content", u.advantage, "tags", tags),
                "education", u.education, "projects", u.projects);
    }

    private JsonElement infoSimple(User u) {
        JsonObject edu = firstEducation(u);
        boolean[] parts = {!u.name.isEmpty() && !u.born.isEmpty(), !u.education.isEmpty(), !u.projects.isEmpty(),
                !u.skills.isEmpty(), !u.advantage.isEmpty(), !u.intentions.isEmpty()};
        int done = 0;
        for (boolean part : parts) {
            done += part ? 1 : 0;
        }
        return o("school_name", s(edu, "school_name"), "degree_name", s(edu, "degree_name"),
                "professional_name", s(edu, "professional"), "resume", done * 100 / parts.length);
    }

    // ---- internships ----

    private JsonElement recommend(User u, Req r) {
        int region = r.i("region", 0);
        List<String> salary = csv(r.s("salary", ""));
        Set<String> degrees = new HashSet<>(csv(r.s("degree", "")));
        degrees.remove("-1");
        Set<String> industries = new HashSet<>(csv(r.s("industry", "")));
        Set<String> scales = new HashSet<>(csv(r.s("scale", "")));
        Set<String> phases = new HashSet<>(csv(r.s("phase", "")));
        int fresh = r.i("fresh", 0);
        String keyword = r.s("search_value", "").trim();
        // The chosen intention keeps the positions of its job or of its industry.
        final JsonObject intention = u == null ? null : find(u.intentions, r.s("intention", ""));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : positions.values()) {
            JsonObject c = companies.get(s(p, "company_id"));
            if ((region != 0 && n(p, "region_id") != region && n(p, "circle_id") != region)
                    || (salary.size() == 2 && (n(p, "salary_end") * 1000 < toInt(salary.get(0), 0)
                    || n(p, "salary_start") * 1000 > toInt(salary.get(1), Integer.MAX_VALUE)))
                    || (!degrees.isEmpty() && !degrees.contains(s(p, "degree_id")))
                    || (!industries.isEmpty() && !industries.contains(s(c, "industry_id")))
                    || (!scales.isEmpty() && !scales.contains(s(c, "scale_id")))
                    || (!phases.isEmpty() && !phases.contains(s(c, "phase_id")))
                    || (fresh != 0 && p.get("fresh").getAsBoolean() != (fresh == 1))
                    || (intention != null && intentionMatch(p, intention) == 0)
                    || (!keyword.isEmpty() && !(s(p, "title") + s(p, "department") + s(c, "name") + p.get("tags")).contains(keyword))) {
                continue;
            }
            hits.add(p);
        }
        // Newest first; the recommended tab (method 0) puts matches of the chosen intention ahead.
        Comparator<JsonObject> order = Comparator.comparingInt(p -> -Integer.parseInt(s(p, "object_id")));
        if (r.i("method", 0) == 0 && intention != null) {
            order = Comparator.<JsonObject>comparingInt(p -> -intentionMatch(p, intention)).thenComparing(order);
        }
        hits.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : hits) {
            items.add(listItem(p));
        }
        return page(items, r.i("page", 1));
    }

    private int intentionMatch(JsonObject p, JsonObject intention) {
        if (s(p, "position_id").equals(s(intention, "position_id"))) {
            return 2;
        }
        return s(companies.get(s(p, "company_id")), "industry_id").equals(s(intention, "industry_id")) ? 1 : 0;
    }

    private JsonElement latest() {
        int max = 0;
        for (String id : positions.keySet()) {
            max = Math.max(max, Integer.parseInt(id));
        }
        return o("latest_object_id", max);
    }

    /** A position as the lists show it (RecruitListEntity). */
    private JsonObject listItem(JsonObject p) {
        JsonObject m = mentors.get(s(p, "mentor_id")), c = companies.get(s(p, "company_id"));
        return o("object_id", s(p, "object_id"), "salary", salaryText(n(p, "salary_start"), n(p, "salary_end")),
                "department", s(p, "department"), "title", s(p, "title"), "region", regionName(n(p, "circle_id")),
                "fresh", p.get("fresh").getAsBoolean(), "degree", configName("degree", s(p, "degree_id")),
                "time", s(p, "time"), "creator", o("photo", s(m, "photo"), "fullname", s(m, "name"),
                        "company_name", s(c, "name"), "position_name", s(m, "position_name")));
    }

    private JsonObject release(JsonObject p) {
        JsonObject m = mentors.get(s(p, "mentor_id"));
        return o("object_id", s(m, "object_id"), "photo", s(m, "photo"), "name", s(m, "name"),
                "position_name", s(m, "position_name"), "company", s(companies.get(s(m, "company_id")), "name"));
    }

    private JsonElement positionDetail(User u, String id) {
        JsonObject p = get(positions, id, "职位");
        JsonObject c = companies.get(s(p, "company_id"));
        JsonObject a = c.getAsJsonObject("address");
        JsonObject position = o("title", s(p, "title"), "region", regionName(n(p, "circle_id")), "fresh", p.get("fresh").getAsBoolean(),
                "degree", configName("degree", s(p, "degree_id")), "brightspot", s(p, "brightspot"),
                "salary", salaryText(n(p, "salary_start"), n(p, "salary_end")), "tags", p.get("tags"),
                "description", s(p, "description"), "has_collection", u != null && u.collected.contains(id),
                "has_apply", u != null && u.applied.contains(id));
        JsonObject company = o("object_id", s(c, "object_id"), "logo", s(c, "logo"), "name", s(c, "name"),
                "industry", configName("industry", s(c, "industry_id")), "scale", configName("scale", s(c, "scale_id")),
                "phase", configName("phase", s(c, "phase_id")),
                "address", o("address", s(a, "province_name") + s(a, "city_name") + s(a, "county_name"),
                        "detail", s(a, "detail"), "latitude", a.get("latitude"), "longitude", a.get("longitude")));
        JsonArray similar = new JsonArray();
        for (JsonObject other : positions.values()) {
            if (other != p && similar.size() < 5 && (s(other, "position_id").equals(s(p, "position_id"))
                    || s(companies.get(s(other, "company_id")), "industry_id").equals(s(c, "industry_id")))) {
                JsonObject item = listItem(other);
                item.add("release", release(other));
                similar.add(item);
            }
        }
        return o("position", position, "release", release(p), "company", company, "recommend", similar);
    }

    private JsonElement collect(User u, Req r) {
        String id = s(get(positions, r.s("object_id"), "职位"), "object_id");
        if (!u.collected.remove(id)) {
            u.collected.add(id);
        }
        r.msg = u.collected.contains(id) ? "已收藏" : "已取消收藏";
        return DONE;
    }

    private JsonElement apply(User u, String id) {
        JsonObject p = get(positions, id, "职位");
        if (!u.applied.add(id)) {
            throw new Fail(1004, "已申请过该职位");
        }
        JsonObject m = mentors.get(s(p, "mentor_id"));
        contact(u, 2, s(m, "account"));
        notice(u, 2, "你已投递「" + s(p, "title") + "」，等待" + s(m, "name") + "回复");
        // The details screen shows this answer as its toast.
        return new JsonPrimitive("申请成功");
    }

    private JsonElement collection(User u, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : u.collected) {
            items.add(0, listItem(positions.get(id)));
        }
        return page(items, page);
    }

    // ---- mentors ----

    /** A mentor as the lists show it (MentorEntity, MentorRecommendEntity). */
    private JsonObject mentorItem(JsonObject m) {
        JsonObject t = m.getAsJsonObject("tutoring");
        return o("object_id", s(m, "object_id"), "photo", s(m, "photo"), "title", s(t, "title"),
                "fullname", s(m, "name"), "position_name", s(m, "position_name"), "experience", n(m, "years") + "年",
                "advantage", s(m, "advantage"), "guidance_number", guided(m),
                "comment_number", commentsOf(s(m, "object_id")).size(), "praise_number", praises(m),
                "photos", t.get("photos"));
    }

    private JsonElement mentorList() {
        JsonArray list = new JsonArray();
        for (JsonObject m : mentors.values()) {
            list.add(mentorItem(m));
        }
        return list;
    }

    /** Filters: industry_id and employed_id (0: under 5 years, 1: under 8, 2: more) as id lists, sex, regin, search_value. */
    private JsonElement mentorRecommend(Req r) {
        List<String> industries = csv(r.s("industry_id", ""));
        List<String> employed = csv(r.s("employed_id", ""));
        int sex = r.i("sex", 0), region = r.i("regin", 0);
        String keyword = r.s("search_value", "").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : mentors.values()) {
            int years = n(m, "years");
            String band = years < 5 ? "0" : years < 8 ? "1" : "2";
            if ((!industries.isEmpty() && !industries.contains(s(m, "industry_id")))
                    || (!employed.isEmpty() && !employed.contains(band))
                    || (sex != 0 && n(m, "sex") != sex)
                    || (region != 0 && n(m, "region_id") != region)
                    || (!keyword.isEmpty() && !(s(m, "name") + s(m, "position_name") + s(m, "advantage")
                    + s(m.getAsJsonObject("tutoring"), "title") + s(companies.get(s(m, "company_id")), "name")).contains(keyword))) {
                continue;
            }
            items.add(mentorItem(m));
        }
        return page(items, r.i("page", 1));
    }

    private JsonElement mentorDetail(User u, String id) {
        JsonObject m = get(mentors, id, "导师");
        JsonObject t = m.getAsJsonObject("tutoring");
        JsonArray tags = new JsonArray();
        for (JsonElement tag : m.getAsJsonArray("tags")) {
            tags.add(o("name", tag));
        }
        List<JsonObject> all = commentsOf(id);
        return o("user", o("object_id", id, "photo", s(m, "photo"), "sex", n(m, "sex"), "name", s(m, "name"),
                        "advantage", s(m, "advantage"), "mentor_account", s(m, "account")),
                "company", o("name", s(companies.get(s(m, "company_id")), "name"), "position_name", s(m, "position_name"),
                        "industry_name", configName("industry", s(m, "industry_id")), "experience", n(m, "years") + "年",
                        "region", regionName(n(m, "region_id"))),
                "tags", tags,
                "tutoring", o("title", s(t, "title"), "industry_name", configName("industry", s(m, "industry_id")),
                        "position_name", s(m, "position_name"), "guide_number", guided(m), "photos", t.get("photos"),
                        "images", t.get("images"), "content", s(t, "content")),
                "comment_number", all.size(), "praise_number", praises(m),
                "praise", u != null && u.praised.contains(id), "has_apply", u != null && u.mentorState.containsKey(id),
                "comments", all.subList(0, Math.min(3, all.size())), "jobs", m.get("jobs"), "education", m.get("education"));
    }

    private JsonElement praise(User u, String id) {
        JsonObject m = get(mentors, id, "导师");
        if (!u.praised.remove(id)) {
            u.praised.add(id);
        }
        return new JsonPrimitive(String.valueOf(praises(m)));
    }

    private JsonElement mentorApply(User u, String id) {
        JsonObject m = get(mentors, id, "导师");
        if (u.mentorState.containsKey(id)) {
            throw new Fail(1004, "已申请过该导师");
        }
        // A mentor seeded with auto_accept takes every student at once.
        u.mentorState.put(id, m.get("auto_accept").getAsBoolean() ? 1 : 0);
        contact(u, 3, s(m, "account"));
        notice(u, 3, "你已向导师" + s(m, "name") + "发出申请");
        return DONE;
    }

    private List<JsonObject> commentsOf(String mentorId) {
        get(mentors, mentorId, "导师");
        return comments.get(mentorId);
    }

    private JsonElement comment(User u, String mentorId, String content) {
        JsonObject edu = firstEducation(u);
        commentsOf(mentorId).add(0, o("photo", u.photo, "name", u.name, "school_name", s(edu, "school_name"),
                "degree", s(edu, "degree_name"), "grade", grade(edu), "content", content,
                "time", LocalDate.now().toString()));
        return DONE;
    }

    private JsonElement coursewareList(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement c : get(mentors, r.s("object_id"), "导师").getAsJsonArray("courseware")) {
            items.add(c.getAsJsonObject());
        }
        return page(items, r.i("page", 1));
    }

    private int praises(JsonObject m) {
        int count = n(m, "praise_number");
        for (User u : users.values()) {
            count += u.praised.contains(s(m, "object_id")) ? 1 : 0;
        }
        return count;
    }

    private int guided(JsonObject m) {
        int count = n(m.getAsJsonObject("tutoring"), "guide_number");
        for (User u : users.values()) {
            count += Integer.valueOf(1).equals(u.mentorState.get(s(m, "object_id"))) ? 1 : 0;
        }
        return count;
    }

    // ---- messages ----

    private void contact(User u, int type, String account) {
        if (!u.contacts.containsKey(type + ":" + account)) {
            u.contacts.put(type + ":" + account, o("type", type, "account", account, "top", false, "disturb", false));
        }
    }

    private void notice(User u, int type, String text) {
        u.notices.add(o("type", type, "description", text,
                "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "read", false));
    }

    private JsonElement messageNumber(User u) {
        return o("mentor", noticeSummary(u, 3), "internship", noticeSummary(u, 2));
    }

    private JsonObject noticeSummary(User u, int type) {
        JsonObject last = new JsonObject();
        int unread = 0;
        for (JsonObject notice : u.notices) {
            if (n(notice, "type") == type) {
                last = notice;
                unread += notice.get("read").getAsBoolean() ? 0 : 1;
            }
        }
        return o("description", s(last, "description"), "time", s(last, "time"), "number", unread);
    }

    private JsonElement messageList(User u, int type, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : u.contacts.values()) {
            if (n(c, "type") == type) {
                JsonObject m = mentorByAccount(s(c, "account"));
                JsonObject item = o("account", s(m, "account"), "name", s(m, "name"), "photo", s(m, "photo"),
                        "professional", s(m, "position_name"), "online", m.get("online").getAsBoolean());
                items.add(c.get("top").getAsBoolean() ? 0 : items.size(), item);
            }
        }
        return page(items, page);
    }

    private JsonElement reading(User u) {
        for (JsonObject notice : u.notices) {
            notice.addProperty("read", true);
        }
        return DONE;
    }

    private List<JsonObject> contactsOf(User u, String account) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : u.contacts.values()) {
            if (s(c, "account").equals(account)) {
                found.add(c);
            }
        }
        if (found.isEmpty()) {
            throw new Fail(1002, "联系人不存在");
        }
        return found;
    }

    /** method 1 pins or unpins the chat, method 0 turns do-not-disturb on or off. */
    private JsonElement setting(User u, String account, int method) {
        if (method != 0 && method != 1) {
            throw new Fail(1001, "参数 method 只能是 0 或 1");
        }
        String flag = method == 1 ? "top" : "disturb";
        for (JsonObject c : contactsOf(u, account)) {
            c.addProperty(flag, !c.get(flag).getAsBoolean());
        }
        return DONE;
    }

    /** method 0 deletes the person, method 1 also ends the mentor relation. */
    private JsonElement removeContact(User u, String account, int method) {
        for (JsonObject c : contactsOf(u, account)) {
            u.contacts.remove(n(c, "type") + ":" + account);
        }
        if (method == 1) {
            u.mentorState.remove(s(mentorByAccount(account), "object_id"));
        }
        return DONE;
    }

    private JsonElement mentorInfo(User u, String account) {
        JsonObject m = mentorByAccount(account);
        boolean top = false;
        for (JsonObject c : contactsOf(u, account)) {
            top |= c.get("top").getAsBoolean();
        }
        Integer state = u.mentorState.get(s(m, "object_id"));
        return o("object_id", s(m, "object_id"), "state", state == null ? 0 : state,
                "tutoring_title", s(m.getAsJsonObject("tutoring"), "title"),
                "industry_name", configName("industry", s(m, "industry_id")), "position_name", s(m, "position_name"),
                "experience", n(m, "years") + "年", "phone", s(m, "phone"), "top", top);
    }

    private JsonElement complain(User u, Req r) {
        int type = r.i("type");
        if (find(seed.getAsJsonArray("complaints_types"), String.valueOf(type)) == null) {
            throw new Fail(1002, "投诉类型不存在");
        }
        contactsOf(u, r.s("account"));
        return keep(u, "complaint", o("account", r.s("account"), "type", type, "content", r.s("content"),
                "images", urls(r.s("images", ""))));
    }

    /** What users sent and the server keeps, in order: feedback, complaints, assistant messages. */
    List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    private JsonElement keep(User u, String kind, JsonObject what) {
        what.addProperty("kind", kind);
        what.addProperty("user", u.id);
        received.add(what);
        return DONE;
    }

    // ---- other ----

    private JsonElement configFind(String version) {
        return version.trim().equals(config.get("version").getAsString()) ? null : config.deepCopy();
    }

    private JsonElement latestVersion(int versionCode) {
        JsonObject latest = seed.getAsJsonObject("version");
        return n(latest, "versionCode") > versionCode ? latest.deepCopy() : null;
    }

    private JsonElement searchSchool(Req r) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : search(seed.getAsJsonArray("schools"), r.s("search_value", ""))) {
            hits.add(e.getAsJsonObject());
        }
        if (r.params.get("longitude") != null && r.params.get("latitude") != null) {
            final double lng = Double.parseDouble(r.s("longitude")), lat = Double.parseDouble(r.s("latitude"));
            hits.sort(Comparator.comparingDouble(school -> Math.hypot(school.get("longitude").getAsDouble() - lng,
                    school.get("latitude").getAsDouble() - lat)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject school : hits) {
            items.add(o("object_id", s(school, "object_id"), "name", s(school, "name")));
        }
        return page(items, r.i("page", 1));
    }

    private JsonArray search(JsonArray all, String keyword) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : all) {
            if (s(e.getAsJsonObject(), "name").contains(keyword.trim())) {
                hits.add(e.deepCopy());
            }
        }
        return hits;
    }

    private JsonElement agreement(int type) {
        JsonArray texts = seed.getAsJsonArray("agreements");
        if (type < 0 || type >= texts.size()) {
            throw new Fail(1002, "协议不存在");
        }
        return texts.get(type);
    }

    /** type 0 a mentor, 1 a student's résumé, 2 a position. */
    private JsonElement share(String id, int type) {
        String base = s(seed, "share_url");
        if (type == 0) {
            JsonObject m = get(mentors, id, "导师");
            return o("title", s(m, "name") + "·" + s(m.getAsJsonObject("tutoring"), "title"), "description", s(m, "advantage"),
                    "image", s(m, "photo"), "link", base + "mentor/" + id);
        }
        if (type == 1) {
            User u = users.get(id);
            if (u == null) {
                throw new Fail(1002, "用户不存在");
            }
            JsonObject edu = firstEducation(u);
            return o("title", u.name + "的简历", "description", s(edu, "school_name") + " " + s(edu, "professional"),
                    "image", u.photo, "link", base + "resume/" + id);
        }
        if (type == 2) {
            JsonObject p = get(positions, id, "职位");
            JsonObject c = companies.get(s(p, "company_id"));
            return o("title", s(p, "title"), "description", s(c, "name") + " " + salaryText(n(p, "salary_start"), n(p, "salary_end")),
                    "image", s(c, "logo"), "link", base + "position/" + id);
        }
        throw new Fail(1001, "参数 type 只能是 0、1 或 2");
    }

    /** Temporary upload keys for the COS stand-in, fresh on every call. */
    private JsonElement tencentKey(User u) {
        JsonObject cos = seed.getAsJsonObject("cos");
        // These keys are random strings that no Tencent Cloud service issued, so real COS would
        // refuse requests signed with them, unlike temporary keys issued through Tencent Cloud's
        // STS.
        return o("bucketName", s(cos, "bucket"), "regional", s(cos, "region"),
                "secretId", "AKID" + UUID.randomUUID().toString().replace("-", ""),
                "secretKey", UUID.randomUUID().toString().replace("-", ""), "token", u.id + ":" + UUID.randomUUID());
    }

    // ---- helpers ----

    private User user(Req r) {
        User u = optUser(r);
        if (u == null) {
            throw new Fail(1003, r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        }
        return u;
    }

    private User optUser(Req r) {
        return byToken.get(r.token);
    }

    private User userWhere(Function<User, String> field, String value) {
        for (User u : users.values()) {
            if (value.equals(field.apply(u))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject mentorByAccount(String account) {
        for (JsonObject m : mentors.values()) {
            if (s(m, "account").equals(account)) {
                return m;
            }
        }
        throw new Fail(1002, "导师不存在");
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds the entry under a new id when id is empty or "0", else replaces the entry with that id. */
    private String put(List<JsonObject> list, String id, JsonObject entry) {
        if (id.isEmpty() || "0".equals(id)) {
            id = newId();
            entry.addProperty("object_id", id);
            list.add(entry);
            return id;
        }
        entry.addProperty("object_id", id);
        list.set(list.indexOf(get(list, id)), entry);
        return id;
    }

    private JsonElement remove(List<JsonObject> list, String id) {
        list.remove(get(list, id));
        return DONE;
    }

    private JsonObject get(List<JsonObject> list, String id) {
        JsonObject found = find(list, id);
        if (found == null) {
            throw new Fail(1002, "记录不存在 " + id);
        }
        return found;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String id) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), "object_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject get(Map<String, JsonObject> map, String id, String what) {
        JsonObject found = map.get(id);
        if (found == null) {
            throw new Fail(1002, what + "不存在 " + id);
        }
        return found;
    }

    private static Map<String, JsonObject> index(JsonArray array) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : array) {
            map.put(s(e.getAsJsonObject(), "object_id"), e.getAsJsonObject());
        }
        return map;
    }

    private static JsonObject firstEducation(User u) {
        return u.education.isEmpty() ? new JsonObject() : u.education.get(0);
    }

    private String configName(String list, String id) {
        JsonObject found = find(config.getAsJsonArray(list), id);
        return found == null ? "" : s(found, "name");
    }

    private String regionName(int id) {
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (n(city, "object_id") == id) {
                return s(city, "name");
            }
            JsonObject circle = find(city.getAsJsonArray("childs"), String.valueOf(id));
            if (circle != null) {
                return s(city, "name") + "·" + s(circle, "name");
            }
        }
        return "";
    }

    private String cosUrl() {
        JsonObject cos = seed.getAsJsonObject("cos");
        return "https://" + s(cos, "bucket") + ".cos." + s(cos, "region") + ".myqcloud.com";
    }

    private String urls(String keys) {
        List<String> list = new ArrayList<>();
        for (String key : csv(keys)) {
            list.add(key.startsWith("http") ? key : cosUrl() + (key.startsWith("/") ? "" : "/") + key);
        }
        return String.join(",", list);
    }

    /** Salary in thousands as the app shows it: "0-3k", "4k-6k". */
    private static String salaryText(int start, int end) {
        return (start == 0 ? "0" : start + "k") + "-" + end + "k";
    }

    /** "2024届" from an education's end month "2024-06". */
    private static String grade(JsonObject education) {
        String end = s(education, "time_end");
        return end.length() >= 4 && Character.isDigit(end.charAt(0)) ? end.substring(0, 4) + "届" : "";
    }

    private static int age(String born) {
        int year = born.length() >= 4 ? toInt(born.substring(0, 4), 0) : 0;
        return year == 0 ? 0 : LocalDate.now().getYear() - year;
    }

    private static JsonObject page(List<JsonObject> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        // A fresh list, not Collections.emptyList(): Gson cannot reach that class's constructor on Java 17.
        List<JsonObject> content = from >= all.size() ? new ArrayList<JsonObject>()
                : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        return o("content", content, "totalPages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        for (String part : Arrays.asList(value.split(","))) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static int toInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int n(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }
}
