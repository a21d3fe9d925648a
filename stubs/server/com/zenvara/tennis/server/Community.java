/*
 * Part of the server stand-in (see StandInServer): what the server works out for the community,
 * its users, recruitment, the home pages and accounts, from the records it holds.
 *
 * The community feed ("index!listMasterArticle") is the caller's level, the masters (users of
 * level 1 to 3), the tips (articles of type 2) and a page of the dynamics (type 1, newest first,
 * paged by "article1Query.begin"); a user's home page ("user!view" with "article1Query.begin") is
 * the user with a page of their dynamics, their tips and their teaching plans ("study-menu"
 * records they own), which "user!listMasterStudy" lists, and the caller's platform membership
 * (platformMemberStatus: see Study). Each article row carries its author's
 * name, photo and level. The study tab's "index!listCityTennisActivityProduct" lists the stored
 * activities and products. "user!searchCoach" pages the coaches (isCoach 1), "user!listMaster"
 * lists the masters and "user!listMember" the platform members (platformMemberState 3);
 * "praise!search" pages the articles a user watched (query.type 2) or liked. An article counts
 * the likes (praiseNum) and watches (praise2Num: "praise" records of that kind) and the
 * comments ("article-comment") that name it, shows its author's name, photo and level, and its
 * tags (tagSearchVos: the "tag" records it names). A comment shows its writer's user record
 * (userSimpVo); a comment search gives each row its replies (replys: the comments naming it as parent), each with whose comment it answers (replyUserSimpleVo)
 * and whether it is the caller's (canDelete).
 * Recruitment: a job intent or position carries the stored records it names (tag, city, venues:
 * tagSearchVo, citySimpleVo, the venue's city as citySimpleVo) and its user (userJobSimpleVo),
 * however it was stored, an intent whether its user has a résumé (hasResume: stored experiences);
 * "job-purpose!list" is the caller's intents; "job-position!searchByJobPurpose" the positions of the
 * intent's tag at venues in its city, "job-purpose!searchByJobPosition" the intents the position
 * fits; a new position is online (status 1); a résumé ("job-experience!resume") is the
 * user with their experiences (type 1 work, 2 school) and whether the caller keeps them; the
 * caller's kept résumés and positions ("job-collection!search") show their candidate and position
 * as their own lists do; a candidate shows their age (from their birthday) and experience (the
 * years of their work experiences; on an intent as its year); a chat message's owner is the side
 * that sent it (1 the candidate, 2 the recruiter), a chat row shows
 * its newest message (lastMsg, lastTime, ...) and its agreed exchanges (mobileState, resumeState 4: a phone
 * or résumé exchange message, type 2 or 3, in state 2), and the poll ("job-chat-msg!list") answers only
 * messages newer than "query.timestamp"; an exchange agreed ("job-chat-msg!exchange") puts its message in
 * state 2 at the time it was agreed; a chat opened ("job-chat!save") holds a first message, the opener's
 * greeting, and saved again for the same position and pair answers the chat already open; saved without a position
 * (a kept résumé's 沟通) it answers the caller's latest chat with that candidate that holds one, where there is one. A venue's job post shows its venue's name and address
 * (venuesName, venuesAddress) and the short name of its city, or else its venue's (cityShortName).
 * Accounts: an update leaves the fields it sends empty as they were; a phone change moves the
 * login to the new number; "setting!setting" answers the caller's phone, whether it set a security
 * question and its WeChat binding (its unionid, which "user!relieveWeChat" drops), "setting!getUserSafety"
 * its phone and question; a withdrawal
 * and a withdrawal account saved take the account's password, which neither keeps, and a withdrawal
 * takes its amount off the caller's card balance (money); "withdraw-account!view" answers -5 while the
 * caller holds no withdrawal account; an address names its city (cityName), and the address book
 * ("user-address!list") holds only the caller's addresses (an address is its saver's: userId); a coach application is
 * kept pending (enabled 0), and "identify!view" answers the caller's application with its
 * certification state.
 * A notice (message-user-notify) shows its time (dateTime) as when it was made (addTime), and the
 * title and content (messageNotifyTitle, messageNotifyContent) of the "message-notify" it names.
 * A record naming a city (city.id, cityId) shows its names (cityName, cityShortName, citySimpleVo).
 * A notice of a match message names its sender (senderName: the message's author).
 * A cms article's page ("html/cms/view.jsp?id=") is its title and content as HTML; each read of it is kept
 * ("cms-article-read"), and the article counts them (readnumber).
 * A tip read whole ("article!view") tells the caller's platform membership (platformMemberState: 3 a
 * member, 1 not: AdviceDetailActivity cuts it short at 1); a user's page its match value (scores:
 * the match-value naming it, else 0) and its flowers (flower: the "flower" records naming it), and
 * "user!personalView" its training and activity values and credits (train, activeness, points), 0 where
 * it holds none, and its photo, "" where it holds none (UserHostActivity reads each); a
 * child's value ("little-horse-value") the kids' video categories (tagSearchVos: the tags of
 * position 2) and a tag ("tag!view") the caller's 青苗 number (flowerNum of the caller's child's
 * value; none when it holds none); a category's videos ("user-tag-video!list") are those of the user asked
 * (query.userId), else the caller's own.
 * A user's top view shows its grade (grade, gradeName, maxGradeScore): the highest "grade" record
 * (name, minScore, maxScore) whose minScore its points reach. "city!list" with "query.namePinyin"
 * lists the cities whose name, or the pinyin of it, holds that text.
 * "competition!info" answers a user's wins and pairings played (winNum, vsNum: its match value's
 * winCount and matchVsCount, 0 with none).
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

final class Community {

    private Community() {
    }

    /** The answer to a path whose reply is worked out here, or null for the rest. */
    static JsonElement answer(StandInServer s, String resource, String action, String callPath,
                              StandInServer.Request req, JsonObject me) {
        switch (callPath) {
            case "index!listMasterArticle":
                return feed(s, req, me);
            case "index!listCityTennisActivityProduct": {
                JsonObject vo = new JsonObject();
                vo.add("cityTennisActivitySearchVos", s.list("city-tennis-activity", "list", "", req, me).get("rows"));
                vo.add("cityTennisProductSearchVos", s.list("city-tennis-product", "list", "", req, me).get("rows"));
                JsonObject ok = StandInServer.success();
                ok.add("indexlistvo", vo);
                return ok;
            }
            case "user!listMasterStudy": {
                JsonObject ok = paged(s, "study-menu", rows(s, "study-menu", r -> owns(r, req.field("id"))), "1", me);
                ok.add("data", ok.get("rows"));
                return ok;
            }
            case "user!searchCoach": {
                String text = req.dotted("searchStr");
                return paged(s, "user", rows(s, "user", r -> "1".equals(StandInServer.str(r.get("isCoach")))
                        && (text == null || r.toString().contains(text))), req.dotted("begin"), me);
            }
            case "job-experience!resume":
                return resume(s, req, me);
            case "identify!view":
                return identify(s, me);
            case "user-tag-video!list":
                if (me != null && req.field("query.userId") == null) {
                    req.fields.put("query.userId", StandInServer.str(me.get("id")));
                }
                return null;
            case "praise!search":
                return markedBy(s, req, me);
            case "user!listMaster":
            case "user!listMember":
                return s.list(resource, action, callPath, req, me, rows(s, "user", action.equals("listMaster") ? Community::master
                        : r -> "3".equals(StandInServer.str(r.get("platformMemberState")))));
            case "job-chat-msg!search":
            case "job-chat-msg!list":
                return messages(s, action, req, me);
            case "job-chat-msg!exchange": {
                // An exchange request agreed ("id": the message) is in state 2, timed when it was
                // agreed, so that the poll brings it to both sides.
                JsonObject msg = s.find(resource, req.field("id"));
                if (msg != null) {
                    msg.addProperty("state", 2);
                    msg.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
                }
                return s.records(resource, action, callPath, req, me);
            }
            case "setting!setting":
                return settings(s, me);
            case "user!relieveWeChat":
                if (me == null) {
                    return StandInServer.envelope(-9, "请先登录");
                }
                me.remove("unionid");
                return StandInServer.success();
            case "setting!getUserSafety": {
                if (me == null) {
                    return StandInServer.envelope(-9, "请先登录");
                }
                JsonObject safety = s.findBy("user-safety", "userId", StandInServer.str(me.get("id")));
                JsonObject question = safety == null ? null : s.find("safety-question", StandInServer.str(valueAt(safety, "safetyQuestion", "id")));
                JsonObject vo = new JsonObject();
                vo.add("mobile", me.get("mobile"));
                vo.add("question", question == null ? new JsonPrimitive("") : question.get("title"));
                JsonObject ok = StandInServer.success();
                ok.add("usersafetyvo", vo);
                return ok;
            }
            case "city!list": {
                // A city search ("query.namePinyin") finds the cities whose name, or its pinyin (worked out from the name), holds it.
                String q = req.dotted("namePinyin");
                com.ibm.icu.text.Transliterator pinyin = q == null ? null : com.ibm.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                return q == null ? null : s.list(resource, action, callPath, req, me, rows(s, "city", c -> {
                    String name = String.valueOf(StandInServer.str(c.get("name")));
                    return (name + pinyin.transliterate(name).replace(" ", "")).toLowerCase(java.util.Locale.ROOT).contains(q.toLowerCase(java.util.Locale.ROOT));
                }));
            }
            case "withdraw!save":
            case "withdraw-account!save": {
                if (me == null || !Objects.equals(req.field("password"), s.passwords.get(StandInServer.str(me.get("username"))))) {
                    return me == null ? StandInServer.envelope(-9, "请先登录") : StandInServer.failure("密码错误");
                }
                // Checked, the password is kept nowhere; a withdrawal takes its amount off the caller's card balance.
                req.fields.remove("password");
                JsonObject card = resource.equals("withdraw") ? rows(s, "card", c -> StandInServer.ownedBy(c, me)).stream().findFirst().orElse(null) : null;
                if (card != null && req.dotted("price") != null) {
                    card.addProperty("money", new java.math.BigDecimal(Objects.toString(StandInServer.str(card.get("money")), "0"))
                            .subtract(new java.math.BigDecimal(req.dotted("price"))));
                }
                return null;
            }
            case "withdraw-account!view":
                // The caller's withdrawal account; -5 where it bound none (the wallet then offers to add one).
                return me != null && rows(s, "withdraw-account", r -> StandInServer.names(r, me)).isEmpty() ? StandInServer.envelope(-5, "未绑定提现账户") : null;
            case "competition!info": {
                // A user's wins and pairings played (winNum, vsNum) as its match value counts them.
                JsonObject user = s.find("user", req.field("userId"));
                if (user == null) {
                    return StandInServer.failure("记录不存在");
                }
                JsonObject value = new JsonObject();
                value.add("userId", user.get("id"));
                JsonObject counted = s.shown("match-value", value);
                JsonObject vo = new JsonObject();
                vo.add("userSimpVo", StandInServer.clean(user));
                vo.addProperty("winNum", StandInServer.intOr(StandInServer.str(counted.get("winCount")), 0));
                vo.addProperty("vsNum", StandInServer.intOr(StandInServer.str(counted.get("matchVsCount")), 0));
                JsonObject ok = StandInServer.success();
                ok.add("data", vo);
                return ok;
            }
            case "job-chat!save": {
                // The chat of the same position and pair (its candidate, and its position's poster or
                // else the caller) is answered as open; a new one opens with the opener's greeting.
                JsonObject position = s.find("job-position", req.field("jobChat.jobPosition.id"));
                String provider = StandInServer.str(position != null && position.has("userId") ? position.get("userId") : me == null ? null : me.get("id"));
                String asked = req.field("jobChat.jobPosition.id");
                List<JsonObject> pair = rows(s, "job-chat", c -> Objects.equals(StandInServer.str(valueAt(c, "wanted", "id")), req.field("jobChat.wanted.id"))
                        && Objects.equals(StandInServer.str(valueAt(c, "providerJobSimpleVo", "id")), provider));
                // Without a position, the caller's latest chat with the candidate that holds one.
                JsonObject open = pair.stream().filter(c -> (asked == null || asked.isEmpty()) && s.find("job-position", StandInServer.str(valueAt(c, "jobPosition", "id"))) != null).reduce((a, b) -> b)
                        .orElse(pair.stream().filter(c -> Objects.equals(StandInServer.str(valueAt(c, "jobPosition", "id")), asked)).findFirst().orElse(null));
                if (open != null) {
                    return s.single(resource, action, callPath, open);
                }
                int before = s.table(resource).size();
                JsonElement done = s.records(resource, action, callPath, req, me);
                if (s.table(resource).size() > before) {
                    JsonObject chat = s.table(resource).get(before);
                    JsonObject msg = new JsonObject();
                    msg.add("jobChatId", chat.get("id"));
                    msg.add("userId", chat.get("userId"));
                    msg.addProperty("type", 1);
                    msg.addProperty("state", 1);
                    msg.addProperty("content", "您好，想和您聊聊" + (position == null ? "这个职位" : StandInServer.str(position.get("name"))));
                    s.insert("job-chat-msg", msg);
                }
                return done;
            }
            default:
                break;
        }
        if (callPath.equals("user!view") && req.field("article1Query.begin") != null) {
            String id = req.field("id");
            JsonObject user = id == null || id.isEmpty() ? me : s.find("user", id);
            return user == null ? StandInServer.failure("记录不存在")
                    : s.single("user", action, callPath, homePage(s, user, req.field("article1Query.begin"), me));
        }
        if (callPath.equals("article!view") || callPath.equals("tag!view")
                || resource.equals("user") && (action.equals("topView") || action.equals("personalView") || action.equals("userDataView"))) {
            JsonObject answer = Study.computed(s, resource, action, callPath, req, me, s.records(resource, action, callPath, req, me)).getAsJsonObject();
            JsonObject r = answer.get("data") != null && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
            if (r != null && resource.equals("article")) {
                byAuthor(s, r);
                // Whether the caller may delete it (its author), as a feed row tells.
                StandInServer.canDelete(r, me);
                // Whether the caller may read it whole: the caller's platform membership (3 a member, 1 not).
                r.addProperty("platformMemberState", me == null ? 1 : StandInServer.intOr(StandInServer.str(me.get("platformMemberState")), 1));
            } else if (r != null && resource.equals("tag")) {
                // The caller's 青苗 number (flowerNum of its child's value): none, not a tracked pupil.
                JsonObject value = me == null ? null : rows(s, "little-horse-value", v -> StandInServer.ownedBy(v, me)).stream().findFirst().orElse(null);
                r.add("flowerNum", value == null ? null : value.get("flowerNum"));
            } else if (r != null) {
                // Its match value (比赛值): the scores of the match value naming it.
                JsonObject value = s.findBy("match-value", "userId", StandInServer.str(r.get("id")));
                r.add("scores", StandInServer.first(value == null ? null : value.get("scores"), value == null ? null : value.get("score"), new JsonPrimitive(0)));
                // Its little red flowers: those coaches sent it (course-record!sendFlower's "flower" records naming it in ids).
                String id = StandInServer.str(r.get("id"));
                r.addProperty("flower", rows(s, "flower", f -> java.util.Arrays.asList(String.valueOf(StandInServer.str(f.get("ids"))).split(",")).contains(id)).size());
                // Its grade, by its points.
                grade(s, r, r.get("points"));
                // A user's page: its training and activity values and credits 0, its photo "", where it holds none (as a user registered through the app).
                if (action.equals("personalView")) {
                    for (String k : new String[]{"train", "activeness", "points"}) {
                        r.add(k, StandInServer.first(r.get(k), new JsonPrimitive(0)));
                    }
                    r.add("photo", StandInServer.first(r.get("photo"), new JsonPrimitive("")));
                }
            }
            return answer;
        }
        if (callPath.equals("cms/view")) {
            // An article's page ("html/cms/view.jsp?id="): its title and content as HTML; each read is kept ("cms-article-read").
            JsonObject article = s.find("cms-article", req.field("id"));
            if (article == null) {
                return StandInServer.failure("记录不存在");
            }
            JsonObject read = new JsonObject();
            read.add("articleId", article.get("id"));
            s.insert("cms-article-read", read);
            return new JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + StandInServer.str(article.get("title"))
                    + "</title></head><body><h1>" + StandInServer.str(article.get("title")) + "</h1>" + StandInServer.str(article.get("content")) + "</body></html>");
        }
        if (callPath.equals("job-chat!search")) {
            // The caller's chats (as either side), each with its newest message; "query.lastState"
            // and "query.lastOwner" (the unread ones) filter on that message.
            List<JsonObject> chats = new ArrayList<>();
            for (JsonObject chat : s.table("job-chat")) {
                JsonObject row = chatRow(s, StandInServer.clean(chat), me);
                String meId = me == null ? null : StandInServer.str(me.get("id"));
                boolean mine = StandInServer.names(chat, me) || meId != null && (meId.equals(StandInServer.str(valueAt(row, "wantedJobSimpleVo", "id")))
                        || meId.equals(StandInServer.str(valueAt(row, "providerJobSimpleVo", "id"))));
                if (mine && (req.dotted("lastState") == null || req.dotted("lastState").equals(StandInServer.str(row.get("lastState"))))
                        && (req.dotted("lastOwner") == null || req.dotted("lastOwner").equals(StandInServer.str(row.get("lastOwner"))))) {
                    chats.add(row);
                }
            }
            return paged(s, "job-chat", chats, req.dotted("begin"), me);
        }
        if (resource.equals("user-address")) {
            // An address names its city (cityName) as the stored city names it; the book ("list") is the caller's own.
            JsonObject answer = action.equals("list") ? s.list(resource, action, callPath, req, me, rows(s, resource, r -> StandInServer.ownedBy(r, me)))
                    : s.records(resource, action, callPath, req, me).getAsJsonObject();
            for (String k : new String[]{"rows", "data"}) {
                JsonElement e = answer.get(k);
                for (JsonElement a : e == null ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : single(e)) {
                    JsonObject city = a.isJsonObject() ? s.find("city", StandInServer.str(a.getAsJsonObject().get("cityId"))) : null;
                    if (city != null) {
                        a.getAsJsonObject().add("cityName", first(city, "name", "shortName"));
                    }
                }
            }
            return answer;
        }
        if (callPath.equals("job-position!searchByJobPurpose")) {
            JsonObject purpose = s.find("job-purpose", req.field("jobPurposeId"));
            return s.list(resource, action, callPath, req, me, rows(s, resource, p -> fits(s, p, purpose)));
        }
        if (callPath.equals("article-comment!search")) {
            JsonObject answer = s.records(resource, action, callPath, req, me).getAsJsonObject();
            for (JsonElement row : answer.getAsJsonArray("rows")) {
                row.getAsJsonObject().add("replys", replies(s, StandInServer.str(row.getAsJsonObject().get("id")), me));
            }
            return answer;
        }
        if (resource.equals("job-purpose") || resource.equals("job-collection")) {
            // A job intent names its user (userId), a kept résumé its candidate (wanted.id) and
            // position (jobPosition.id), as the stored records hold them; "list" the caller's intents
            // and "job-collection!search" the caller's kept ones, "searchByJobPosition" the intents
            // the position fits.
            JsonObject wanted = s.find("job-position", req.field("jobPositionId"));
            JsonObject answer = callPath.equals("job-purpose!list") || callPath.equals("job-collection!search")
                    ? s.list(resource, action, callPath, req, me, rows(s, resource, r -> StandInServer.names(r, me)))
                    : callPath.equals("job-purpose!searchByJobPosition")
                    ? s.list(resource, action, callPath, req, me, rows(s, resource, r -> wanted != null && fits(s, wanted, r)))
                    : s.records(resource, action, callPath, req, me).getAsJsonObject();
            for (String k : new String[]{"rows", "data"}) {
                JsonElement e = answer.get(k);
                for (JsonElement a : e == null ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : single(e)) {
                    JsonObject r = a.isJsonObject() ? a.getAsJsonObject() : new JsonObject();
                    JsonObject user = s.find("user", StandInServer.str(resource.equals("job-purpose") ? r.get("userId") : valueAt(r, "wanted", "id")));
                    JsonObject position = s.find("job-position", StandInServer.str(valueAt(r, "jobPosition", "id")));
                    // Each as its own list shows it (a candidate's age and years, a position's city, venue and poster).
                    if (user != null) {
                        r.add("userJobSimpleVo", jobUser(s, user));
                    }
                    if (position != null) {
                        r.add("jobPositionSearchVo", s.shown("job-position", position));
                    }
                }
            }
            return answer;
        }
        if (callPath.equals("job-chat!view")) {
            JsonObject answer = s.records(resource, action, callPath, req, me).getAsJsonObject();
            JsonElement rows = answer.get("data");
            for (JsonElement row : rows == null ? new JsonArray() : single(rows)) {
                chatRow(s, row.getAsJsonObject(), me);
            }
            return answer;
        }
        if (callPath.equals("job-position!save") || callPath.equals("job-chat-msg!save")
                || callPath.equals("identify!coach")) {
            JsonElement done = s.records(resource, action, callPath, req, me);
            JsonObject r = s.find(resource, StandInServer.str(done.getAsJsonObject().get("id")));
            if (r == null) {
                return done;
            }
            if (resource.equals("job-chat-msg")) {
                r.addProperty("owner", owner(s, r, me));
                if (!r.has("state")) {
                    r.addProperty("state", 1);
                }
            } else if (resource.equals("identify")) {
                r.addProperty("enabled", 0);
            }
            return s.single(resource, action, callPath, r);
        }
        return null;
    }

    /** A record as kept: a new job position is online (status 1) unless it says otherwise. */
    static void kept(String resource, JsonObject r) {
        if (resource.equals("job-position") && !r.has("status")) {
            r.addProperty("status", 1);
        }
    }

    /** The count of the marks of this kind on what they mark: a watch praise2Num, else "<kind>Num". */
    static String countOf(String kind) {
        return "watch".equals(kind) ? "praise2Num" : kind + "Num";
    }

    /**
     * A record as answered: an article counts the marks naming it by kind and its comments; a job
     * intent or position carries the stored records it names and its user; a job post its venue's and city's names.
     */
    static void shown(StandInServer s, String resource, JsonObject r) {
        String id = StandInServer.str(r.get("id"));
        if (resource.equals("article")) {
            for (String kind : new String[]{"praise", "watch"}) {
                r.addProperty(countOf(kind), rows(s, "praise", m -> kind.equals(StandInServer.str(m.get("kind"))) && on(m, id)).size());
            }
            r.addProperty("commentNum", rows(s, "article-comment", c -> on(c, id)).size());
            // Its tags: the "tag" records it names (tagId, several as "g1,g2").
            JsonArray tags = new JsonArray();
            JsonElement named = valueAt(r, "tag", "id");
            for (String tag : named == null || !named.isJsonPrimitive() ? new String[0] : named.getAsString().split(",")) {
                JsonObject t = s.find("tag", tag.trim());
                if (t != null) {
                    tags.add(StandInServer.clean(t));
                }
            }
            putAbsent(r, "tagSearchVos", tags);
            byAuthor(s, r);
        } else if (resource.equals("cms-article")) {
            // Its reads (readnumber): each time its page was read.
            r.addProperty("readnumber", rows(s, "cms-article-read", m -> on(m, id)).size());
        } else if (resource.equals("little-horse-value")) {
            // A child's value lists the kids' video categories (tags of position 2, as the coach's student videos load them).
            JsonArray tags = new JsonArray();
            rows(s, "tag", t -> "2".equals(StandInServer.str(t.get("position")))).forEach(t -> tags.add(StandInServer.clean(t)));
            r.add("tagSearchVos", tags);
        } else if (resource.equals("article-comment")) {
            JsonObject user = s.find("user", StandInServer.str(r.get("userId")));
            if (user != null) {
                r.add("userSimpVo", StandInServer.clean(user));
            }
        } else if (resource.equals("job-purpose") || resource.equals("job-position")) {
            s.joinNamed(r);
            JsonObject user = s.find("user", StandInServer.str(r.get("userId")));
            putAbsent(r, "userJobSimpleVo", user == null ? null : jobUser(s, user));
            if (resource.equals("job-purpose")) {
                // Its candidate's years of work (year) and whether they have a résumé.
                r.add("year", user == null ? new JsonPrimitive(0) : jobUser(s, user).get("experience"));
                r.addProperty("hasResume", rows(s, "job-experience", e -> owns(e, StandInServer.str(r.get("userId")))).isEmpty() ? 0 : 1);
            }
        } else if (resource.equals("job-post")) {
            JsonObject venue = s.find("venues", StandInServer.str(valueAt(r, "venues", "id")));
            JsonElement cityId = valueAt(r, "city", "id");
            JsonObject city = s.find("city", StandInServer.str(cityId != null || venue == null ? cityId : valueAt(venue, "city", "id")));
            putAbsent(r, "venuesName", venue == null ? null : venue.get("name"));
            putAbsent(r, "venuesAddress", venue == null ? null : venue.get("address"));
            putAbsent(r, "cityShortName", city == null ? null : city.get("shortName"));
        }
        if (resource.equals("message-user-notify")) {
            // A notice's time is when the server made it (its stored addTime); its title and content the notice it names.
            putAbsent(r, "dateTime", r.get("addTime"));
            JsonObject notice = s.find("message-notify", StandInServer.str(valueAt(r, "messageNotify", "id")));
            putAbsent(r, "messageNotifyTitle", notice == null ? null : notice.get("title"));
            putAbsent(r, "messageNotifyContent", notice == null ? null : notice.get("content"));
            sender(s, r);
        }
        city(s, r);
    }

    /**
     * A record naming a city ("city.id" or "cityId") shows it as its readers read it: cityName,
     * cityShortName, citySimpleVo and the city's names inside "city", where it holds none.
     */
    private static void city(StandInServer s, JsonObject r) {
        JsonObject city = s.find("city", StandInServer.str(valueAt(r, "city", "id")));
        if (city == null) {
            return;
        }
        putAbsent(r, "cityName", city.get("name"));
        putAbsent(r, "cityShortName", first(city, "shortName", "name"));
        putAbsent(r, "citySimpleVo", StandInServer.clean(city));
        if (r.has("city") && r.get("city").isJsonObject()) {
            putAbsent(r.getAsJsonObject("city"), "name", city.get("name"));
            putAbsent(r.getAsJsonObject("city"), "shortName", first(city, "shortName", "name"));
        }
    }

    /** A notice's sender (senderName): the author of what it is about (targetId; targetType 7, a match message). */
    private static void sender(StandInServer s, JsonObject r) {
        JsonObject target = "7".equals(StandInServer.str(r.get("targetType"))) ? s.find("match-message", StandInServer.str(r.get("targetId"))) : null;
        JsonObject user = target == null ? null : s.find("user", StandInServer.str(target.get("userId")));
        putAbsent(r, "senderName", user != null ? user.get("nickname") : target == null ? null : valueAt(target, "userSimpVo", "nickname"));
    }

    /** A comment's replies (the comments naming it as parent), each telling the caller whether it is theirs and whom it answers. */
    private static JsonArray replies(StandInServer s, String commentId, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows(s, "article-comment", c -> same(valueAt(c, "parent", "id"), commentId))) {
            JsonObject reply = StandInServer.canDelete(s.shown("article-comment", c), me);
            JsonObject answered = s.find("article-comment", StandInServer.str(valueAt(c, "reply", "id")));
            JsonObject user = answered == null ? null : s.find("user", StandInServer.str(answered.get("userId")));
            putAbsent(reply, "replyUserSimpleVo", user == null ? null : StandInServer.clean(user));
            reply.add("replys", new JsonArray());
            out.add(reply);
        }
        return out;
    }

    /** Whether a position fits a job intent: the intent's tag, at a venue in the intent's city. */
    private static boolean fits(StandInServer s, JsonObject position, JsonObject purpose) {
        JsonObject venue = s.find("venues", StandInServer.str(valueAt(position, "venues", "id")));
        return purpose != null && venue != null && same(valueAt(position, "tag", "id"), StandInServer.str(valueAt(purpose, "tag", "id")))
                && same(valueAt(venue, "city", "id"), StandInServer.str(valueAt(purpose, "city", "id")));
    }

    private static boolean same(JsonElement have, String want) {
        return have != null && have.isJsonPrimitive() && want != null && StandInServer.sameId(have.getAsString(), want);
    }

    /** Whether a record names this article ("articleId", or "article.id" as a comment is saved). */
    private static boolean on(JsonObject r, String articleId) {
        JsonElement at = StandInServer.valueAt(r, new String[]{"article", "id"});
        return at != null && at.isJsonPrimitive() && StandInServer.sameId(at.getAsString(), articleId);
    }

    /** An update leaves the fields it sends empty as they were. */
    static void unsent(JsonObject fields) {
        fields.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
    }

    /** A phone change moves the account's login (username and password) to the new number. */
    static void phoneChanged(StandInServer s, JsonObject me, String mobile) {
        String old = StandInServer.str(me.get("username"));
        if (old != null && s.passwords.containsKey(old)) {
            s.passwords.put(mobile, s.passwords.remove(old));
        }
        me.addProperty("username", mobile);
        me.addProperty("mobile", mobile);
    }

    private static JsonObject feed(StandInServer s, StandInServer.Request req, JsonObject me) {
        JsonObject vo = new JsonObject();
        JsonArray masters = new JsonArray();
        for (JsonObject u : rows(s, "user", Community::master)) {
            masters.add(withTags(StandInServer.clean(u)));
        }
        vo.add("masterSearchVos", masters);
        vo.add("articleList", paged(s, "article", articles(s, null, 2), "1", me).get("rows"));
        vo.add("page", page(paged(s, "article", articles(s, null, 1), req.field("article1Query.begin"), me)));
        vo.addProperty("level", me == null ? 0 : StandInServer.intOr(StandInServer.str(me.get("level")), 0));
        JsonObject ok = StandInServer.success();
        ok.add("indexmasterarticlevo", vo);
        return ok;
    }

    /** A user's home page: the user with a page of their dynamics, their tips and their plans. */
    private static JsonObject homePage(StandInServer s, JsonObject user, String begin, JsonObject me) {
        String id = StandInServer.str(user.get("id"));
        JsonObject r = withTags(StandInServer.clean(user));
        r.add("page", page(paged(s, "article", articles(s, id, 1), begin, me)));
        r.add("article1List", paged(s, "article", articles(s, id, 2), "1", me).get("rows"));
        r.add("studySearchVos", paged(s, "study-menu", rows(s, "study-menu", m -> owns(m, id)), "1", me).get("rows"));
        r.addProperty("platformMemberStatus", Study.memberStatus(me));
        // Its certificates and skills, "" where it holds none (as a user registered through the app): FeatureView reads both as text.
        for (String k : new String[]{"achieve", "skill"}) {
            r.add(k, StandInServer.first(r.get(k), new JsonPrimitive("")));
        }
        return r;
    }

    /** A master: a user of level 1 to 3 (the operator's setting). */
    private static boolean master(JsonObject user) {
        int level = StandInServer.intOr(StandInServer.str(user.get("level")), 0);
        return level >= 1 && level <= 3;
    }

    private static JsonObject withTags(JsonObject user) {
        if (!user.has("tags")) {
            user.add("tags", new JsonArray());
        }
        return user;
    }

    /** The articles of a type (of one author, when named), newest first. */
    private static List<JsonObject> articles(StandInServer s, String author, int type) {
        List<JsonObject> out = rows(s, "article", r -> StandInServer.intOr(StandInServer.str(r.get("type")), 0) == type
                && (author == null || owns(r, author)));
        out.sort(Comparator.comparing((JsonObject r) -> Objects.toString(StandInServer.str(r.get("addTime")), "")).reversed());
        return out;
    }

    /**
     * A grade (grade, gradeName, maxGradeScore): of the "grade" records (name, minScore..maxScore), the highest one
     * these points reach; grade is that one's place from the lowest.
     */
    static void grade(StandInServer s, JsonObject r, JsonElement held) {
        int points = StandInServer.intOr(StandInServer.str(held), 0);
        List<JsonObject> grades = rows(s, "grade", g -> StandInServer.intOr(StandInServer.str(g.get("minScore")), 0) <= points);
        grades.sort(Comparator.comparingInt(g -> StandInServer.intOr(StandInServer.str(g.get("minScore")), 0)));
        if (!grades.isEmpty()) {
            r.addProperty("grade", grades.size());
            r.add("gradeName", grades.get(grades.size() - 1).get("name"));
            r.add("maxGradeScore", grades.get(grades.size() - 1).get("maxScore"));
        }
    }

    private static List<JsonObject> rows(StandInServer s, String resource, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.table(resource)) {
            if (keep.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static boolean owns(JsonObject r, String userId) {
        String owner = StandInServer.str(r.get("userId"));
        return owner != null && userId != null && StandInServer.sameId(owner, userId);
    }

    /**
     * One page of records (page "begin", 1 when none) as a list answers it: rows (each as shown
     * to the caller, an article with its author), total, totalPage, under "data" too.
     */
    private static JsonObject paged(StandInServer s, String resource, List<JsonObject> all, String begin, JsonObject me) {
        int size = StandInServer.DEFAULT_PAGE_SIZE;
        int at = Math.max(1, StandInServer.intOr(begin, 1));
        JsonArray rows = new JsonArray();
        for (int i = (at - 1) * size; i < Math.min(all.size(), at * size); i++) {
            JsonObject row = s.marked(resource, StandInServer.canDelete(s.shown(resource, all.get(i)), me), me);
            rows.add(resource.equals("article") ? byAuthor(s, row) : row);
        }
        JsonObject ok = StandInServer.success();
        ok.add("rows", rows);
        ok.addProperty("total", all.size());
        ok.addProperty("totalPage", (all.size() + size - 1) / size);
        ok.addProperty("pageSize", size);
        ok.add("data", page(ok));
        return ok;
    }

    /** An article with its author's name, photo and level. */
    private static JsonObject byAuthor(StandInServer s, JsonObject article) {
        JsonObject author = s.find("user", StandInServer.str(article.get("userId")));
        if (author != null) {
            putAbsent(article, "realname", first(author, "realname", "nickname"));
            putAbsent(article, "photo", author.get("photo"));
            putAbsent(article, "level", author.get("level"));
        }
        return article;
    }

    private static JsonObject page(JsonObject answer) {
        JsonObject page = new JsonObject();
        for (String k : new String[]{"rows", "total", "totalPage", "pageSize"}) {
            page.add(k, answer.get(k));
        }
        return page;
    }

    /**
     * A user as recruitment shows them: their age from their birthday and their experience (years)
     * from their stored work experiences (type 1; one with no end goes on to now).
     */
    private static JsonObject jobUser(StandInServer s, JsonObject user) {
        JsonObject u = StandInServer.clean(user);
        Integer age = StandInServer.years(StandInServer.str(user.get("birthday")));
        if (age != null) {
            u.addProperty("age", age);
        }
        long months = 0;
        for (JsonObject e : rows(s, "job-experience", r -> owns(r, StandInServer.str(user.get("id"))) && "1".equals(StandInServer.str(r.get("type"))))) {
            months += java.time.temporal.ChronoUnit.MONTHS.between(month(e.get("start")), month(e.get("end")));
        }
        u.addProperty("experience", months / 12);
        return u;
    }

    private static java.time.YearMonth month(JsonElement e) {
        String t = StandInServer.str(e);
        return t == null || !t.matches("\\d{4}-\\d{2}.*") ? java.time.YearMonth.now() : java.time.YearMonth.parse(t.substring(0, 7));
    }

    /** The résumé: the user, their experiences by type and whether the caller keeps them. */
    private static JsonElement resume(StandInServer s, StandInServer.Request req, JsonObject me) {
        String id = req.field("userId");
        JsonObject user = id == null || id.isEmpty() ? me : s.find("user", id);
        if (user == null) {
            return me == null ? StandInServer.envelope(-9, "请先登录") : StandInServer.failure("记录不存在");
        }
        JsonObject cv = jobUser(s, user);
        String uid = StandInServer.str(user.get("id"));
        for (String k : new String[]{"realname", "mobile", "email", "photo", "birthday"}) {
            putAbsent(cv, k, new JsonPrimitive(""));
        }
        for (int type = 1; type <= 2; type++) {
            int t = type;
            JsonArray list = new JsonArray();
            rows(s, "job-experience", r -> owns(r, uid) && StandInServer.intOr(StandInServer.str(r.get("type")), 0) == t)
                    .forEach(r -> list.add(StandInServer.clean(r)));
            cv.add("jobExperience" + type + "SearchVos", list);
        }
        cv.addProperty("isCollected", rows(s, "job-collection", r -> StandInServer.names(r, me)
                && uid.equals(StandInServer.str(valueAt(r, "wanted", "id")))).isEmpty() ? 0 : 1);
        JsonObject ok = StandInServer.success();
        ok.add("data", cv);
        return ok;
    }

    /**
     * The caller's coach certification ("identify!view"): its application as kept (identify, the
     * newest of the caller's own) with its state: 0 with none, 3 a coach (isCoach 1, or an
     * application the operator approved: enabled 1, its stored setting), else 2 while it waits,
     * with the server's word for it.
     */
    private static JsonElement identify(StandInServer s, JsonObject me) {
        if (me == null) {
            return StandInServer.envelope(-9, "请先登录");
        }
        List<JsonObject> applied = rows(s, "identify", r -> StandInServer.ownedBy(r, me));
        boolean coach = "1".equals(StandInServer.str(me.get("isCoach"))) || applied.stream().anyMatch(r -> "1".equals(StandInServer.str(r.get("enabled"))));
        JsonObject ok = applied.isEmpty() ? StandInServer.success() : s.single("identify", "view", "identify!view", applied.get(applied.size() - 1));
        JsonObject vo = applied.isEmpty() ? new JsonObject() : ok.getAsJsonObject("data");
        vo.addProperty("state", coach ? 3 : applied.isEmpty() ? 0 : 2);
        ok.add("data", vo);
        if (!coach && !applied.isEmpty()) {
            ok.addProperty("msg", "您的教练认证正在审核中");
        }
        return ok;
    }

    /**
     * The articles a user ("query.userId", else the caller) marked ("praise!search": query.type 2
     * their watches, else their likes), the newest mark first, a page by "query.begin"; nothing is stored.
     */
    private static JsonElement markedBy(StandInServer s, StandInServer.Request req, JsonObject me) {
        String user = req.dotted("userId") != null ? req.dotted("userId") : me == null ? null : StandInServer.str(me.get("id"));
        String kind = "2".equals(req.dotted("type")) ? "watch" : "praise";
        List<JsonObject> marks = rows(s, "praise", m -> kind.equals(StandInServer.str(m.get("kind"))) && owns(m, user));
        marks.sort(Comparator.comparing((JsonObject m) -> Objects.toString(StandInServer.str(m.get("addTime")), "")).reversed());
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject m : marks) {
            JsonObject article = s.find("article", StandInServer.str(valueAt(m, "article", "id")));
            if (article != null) {
                articles.add(article);
            }
        }
        return paged(s, "article", articles, req.dotted("begin"), me);
    }

    /**
     * A chat's messages: "search" a page, newest first; "list" (the poll) those newer than
     * "query.timestamp", oldest first; each with its owner.
     */
    private static JsonElement messages(StandInServer s, String action, StandInServer.Request req, JsonObject me) {
        String chat = req.dotted("jobChatId");
        String since = req.dotted("timestamp");
        List<JsonObject> all = rows(s, "job-chat-msg", r -> chat != null && chat.equals(StandInServer.str(r.get("jobChatId")))
                && (since == null || Objects.toString(StandInServer.str(r.get("addTime")), "").compareTo(since) > 0));
        Comparator<JsonObject> byTime = Comparator.comparing(r -> Objects.toString(StandInServer.str(r.get("addTime")), ""));
        all.sort(action.equals("list") ? byTime : byTime.reversed());
        JsonObject ok = paged(s, "job-chat-msg", all, action.equals("list") ? "1" : req.dotted("begin"), me);
        for (JsonElement row : ok.getAsJsonArray("rows")) {
            row.getAsJsonObject().addProperty("owner", owner(s, row.getAsJsonObject(), null));
        }
        JsonObject page = ok.getAsJsonObject("data");
        if (action.equals("list")) {
            ok.add("data", ok.get("rows"));
        } else {
            page.add("dataList", ok.get("rows"));
            page.addProperty("currentPage", Math.max(1, StandInServer.intOr(req.dotted("begin"), 1)));
        }
        return ok;
    }

    /** Which side sent a message: 1 the chat's candidate, 2 its recruiter. */
    private static int owner(StandInServer s, JsonObject msg, JsonObject me) {
        JsonObject chat = s.find("job-chat", StandInServer.str(msg.get("jobChatId")));
        String sender = me != null ? StandInServer.str(me.get("id")) : StandInServer.str(msg.get("userId"));
        JsonElement wanted = chat == null ? null : valueAt(chat, "wanted", "id");
        if (sender != null && wanted != null) {
            return StandInServer.sameId(sender, StandInServer.str(wanted)) ? 1 : 2;
        }
        return StandInServer.intOr(StandInServer.str(msg.get("viewer")), StandInServer.intOr(StandInServer.str(msg.get("owner")), 1));
    }

    /** A chat row names its position and sides and shows its newest message. */
    private static JsonObject chatRow(StandInServer s, JsonObject row, JsonObject me) {
        if (!row.has("jobPositionSearchVo")) {
            s.chatSides(row, me);
        }
        JsonObject position = row.has("jobPositionSearchVo") ? row.getAsJsonObject("jobPositionSearchVo") : null;
        if (position != null && !position.has("venuesSimpleVo")) {
            s.joinNamed(position);
        }
        for (String side : new String[]{"providerJobSimpleVo", "wantedJobSimpleVo"}) {
            for (String k : new String[]{"realname", "photo", "mobile", "email", "birthday"}) {
                // Each side as UserJobSimpleVo reads it: a text it lacks is empty.
                putAbsent(row.has(side) ? row.getAsJsonObject(side) : new JsonObject(), k, new JsonPrimitive(""));
            }
        }
        JsonObject last = null;
        for (JsonObject m : rows(s, "job-chat-msg", m -> StandInServer.sameId(Objects.toString(StandInServer.str(m.get("jobChatId")), ""),
                StandInServer.str(row.get("id"))))) {
            if (last == null || Objects.toString(StandInServer.str(m.get("addTime")), "")
                    .compareTo(Objects.toString(StandInServer.str(last.get("addTime")), "")) >= 0) {
                last = m;
            }
        }
        for (String[] exchange : new String[][]{{"mobileState", "2"}, {"resumeState", "3"}}) {
            // Its phone (type 2) and résumé (type 3) exchanges: 4 once one of them was agreed (state 2).
            row.addProperty(exchange[0], rows(s, "job-chat-msg", m -> StandInServer.sameId(Objects.toString(StandInServer.str(m.get("jobChatId")), ""),
                    StandInServer.str(row.get("id"))) && exchange[1].equals(StandInServer.str(m.get("type"))) && "2".equals(StandInServer.str(m.get("state")))).isEmpty() ? 0 : 4);
        }
        row.add("lastMsg", last == null ? new JsonPrimitive("") : last.get("content"));
        row.add("lastTime", last == null ? row.get("addTime") : last.get("addTime"));
        row.addProperty("lastType", last == null ? 1 : StandInServer.intOr(StandInServer.str(last.get("type")), 1));
        row.addProperty("lastOwner", last == null ? 0 : owner(s, last, null));
        row.addProperty("lastState", last == null ? 0 : StandInServer.intOr(StandInServer.str(last.get("state")), 1));
        return row;
    }

    /** The caller's settings: its phone, whether it set a security question, its WeChat binding. */
    private static JsonElement settings(StandInServer s, JsonObject me) {
        if (me == null) {
            return StandInServer.envelope(-9, "请先登录");
        }
        JsonObject vo = new JsonObject();
        vo.add("mobile", me.get("mobile"));
        vo.addProperty("isSafety", s.findBy("user-safety", "userId", StandInServer.str(me.get("id"))) == null ? 0 : 1);
        vo.addProperty("hasBindWeChat", me.has("unionid") ? 1 : 0);
        JsonObject ok = StandInServer.success();
        ok.add("settingvo", vo);
        return ok;
    }

    private static JsonElement valueAt(JsonObject r, String name, String field) {
        JsonElement flat = r.get(name + "Id");
        JsonElement nested = r.get(name);
        return flat != null ? flat : nested != null && nested.isJsonObject() ? nested.getAsJsonObject().get(field) : null;
    }

    private static JsonElement first(JsonObject r, String... keys) {
        for (String k : keys) {
            if (r.has(k) && !r.get(k).isJsonNull() && !r.get(k).getAsString().isEmpty()) {
                return r.get(k);
            }
        }
        return null;
    }

    private static void putAbsent(JsonObject r, String key, JsonElement value) {
        if ((!r.has(key) || r.get(key).isJsonNull()) && value != null) {
            r.add(key, value);
        }
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
