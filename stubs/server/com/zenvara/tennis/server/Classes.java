/*
 * Part of the server stand-in (see StandInServer): what the server works out for a venue's group
 * classes (拼班/组班), from the records it holds.
 * - "venues!studyTag" (venuesstudytagvo, id: the venue): its classes for sale, venuesStudyTagListVos:
 *   the "product-venues" records naming the venue (venuesId, venuesTopId or venues.id), each with
 *   its id as productVenuesId and its lesson length in hours (its minutes, rounded up to whole
 *   hours) where it keeps none, and its court type (courtTypeName) as typeName; the groups still open at the venue, venuesStudyTagFastVos: its
 *   "invite-class" records whose class (productVenues) seats more (persons) than its members
 *   (as in invite-class!view), each with the class's name, kind, hours, price and lessons (num: its min,
 *   节数 as ManageZuBanAddActivity saves it), the seats left as needNum and the
 *   group's opening order (the invite-order naming it) as inviteOrderId, and countdownTimes "0" (a
 *   group's sign-up end: no record holds it and the app names no length, so the row shows none); and
 *   the lowest price of its classes as price (0 with none). Empty lists where there is nothing.
 * - "invite-class!searchForFind" (the class finder, FindLearnActivity: query.cityId, query.productType):
 *   the open groups of the venues in that city (their cityId or city.id), each as venues!studyTag
 *   lists it for its venue, of the class kind asked, with its venue's id, name, address and logo
 *   (venuesId, venuesName, address, venuesLogo); none for another city or kind.
 * - "invite-class!view" (inviteclassvo): the group with its members, userDetailsVos and userSimpVos (the users of
 *   the invite-orders naming it, not cancelled (3, 7); state 1 for the one who opened it), the seats
 *   left as needPersonNum (its personNum, else its class's persons, less the members), countdownTimes "0".
 *   An invite-order shows its group's seats (personNum, as above) and members (userVos).
 *   A group shows its class (productVenuesViewVo, as product-venues!view answers it); an invite-order its
 *   group as it stands when the order is answered (inviteClassViewVo and inviteClassSearchVo, as
 *   invite-class!view answers it).
 * - "invite-class!search": each group with those members as userSimpVos.
 * - "course!view" (id: a class): its week table, courselistvos: the coming 7 days, each with the
 *   whole hours its lessons that week span (times) and its lessons that day (courseVos: the "course"
 *   records naming it, productVenuesId, dateTime, startTime, endTime; its seats, persons, as num and
 *   the classes joined naming the lesson in their courses as nowNum).
 * - "course-template!view" (id: a class; the order's schedule preview, SeeKeChengOneHoursDialog): that
 *   week table by weekday, Sunday first as the preview's header names them (coursetemplatelistvos),
 *   each day's lessons as courseTemplateVos.
 * - markPaid: the group a paid invite-order names is forming (state 4, 组班中) while it has seats
 *   left, else formed (5, 已成班), also in the group its orders carry (inviteClassSearchVo).
 * - "invite-order!search" asked by class kind (query.productType: the coach module's lists,
 *   MyZuBanFragment, MyLearnProductGroupModelView, MyGroupWork*) answers a paid order (2) at its
 *   group's state (4 组班中, 5 已成班), as those lists read it; asked without (MyInviteClassActivity)
 *   the order stays paid (2) and its group (inviteClassSearchVo) carries 4 or 5.
 * - "product-venues!list" by query.venuesId: the venue's classes as the app saves them (venuesTopId);
 *   a class answers that venue as venuesId (VenuesProductInfoResultEntity reads it) and its name,
 *   its kind's name (productTypeName: productType 1 基础课, 2 进阶课, 3 体验课, as the app names
 *   them) and its court type (courtTypeName) also as typeName, the name its view reads it under.
 * - A class card ("splicing-card": userId, productVenuesId) shows its class's kind, name, hours and
 *   venue, its lessons left (num: the lessons of its user's paid "splicing-order"s of that class,
 *   less the classes its user joined of that class: the courses of its "splicing" records, as
 *   splicing!save keeps them: productVenuesId, courses "id,id", and its number, sn) and that
 *   count (splicingNum);
 *   "splicing!search" by query.splicingCardId (its records) answers those classes joined, each with
 *   its class's name, court type, minutes, venue and seats (num), 拼班中 (state 1) where it holds
 *   none, and the "course" records its courses name (splicingItemSearchVos), each with the users of
 *   the "splicing" records naming it in their courses (userVos) and its state: 1 (拼班中) while they
 *   leave seats, 2 (已成班) once they fill them.
 * - A class order (invite-order, splicing-order) shows its class's kind, name, lessons (num) and
 *   venue's name, its price (its amount) and its lessons left (lastNum: num less the lessons booked on it).
 * - "venues-coach!coachList" with venuesTopId: that venue's coaches (venuesId or venuesTopId).
 * - Lessons booked ("course-record", as course-record!save keeps them: coachId, inviteOrderId, dateTime,
 *   startTime, endTime): "course-record!search" answers the caller's (booked by it, or of a group it
 *   is a member of) of the class kind asked (query.productType: its class's productType), each with
 *   its class (productName, minutes, playType, num: its seats), venue (venuesName), students
 *   (userVos: the group's members, else the order's user), its number in its order (tip "第N节"),
 *   state 3 (互评中) once over (2 before; a stored state stays), its court (below), the caller's
 *   own isAppraise and isSendFlower, and academicCourseId (its own id where it names none); "course-record!count"
 *   counts them (courserecordcountvo: count; every kind where the kind asked is ""); "course-record!view" the
 *   same with its order's sn and its coaches (academicCourseCoachSimpVos). "course-record!getUsers":
 *   its students but the caller (uservos); "course-record!sendFlower" (ids) keeps the caller's
 *   "flower"; "appraise!update" of a lesson keeps the caller's "appraise" (appraise.commentN).
 * - A coach's task ("academic-course-coach": the academic course it names, academicCourseId) is of
 *   that course: its name, sn, dateTime, type and state (academicCourseState, as the task lists
 *   filter it). A lesson, and a coach's task, shows the court of the academic course it names
 *   (Venues: its booking's first hour) as skuSn, courtTypeName, and that hour (its day and time,
 *   "2026-05-01 10:00至11:00") as skuTime; a lesson booked by course-record!save names none, and
 *   shows "" for skuSn and courtTypeName.
 *   "academic-course-coach!update" sending only its id moves the task to its next state (1 to 2:
 *   taken or confirmed), answered as state; "course-coach!search" (the coach centre's tasks) lists
 *   the caller's tasks (academic-course-coach naming it) of the state asked (query.type), as above.
 * - A membership application ("member-venues-member-apply", as VipApplyInfoDialog saves it) waits
 *   for review (type 1) until the venue's apply sets its type, sent as memberVenuesMemberApply.type
 *   (VenueVipMagerFragment) or .state (VenueMangerQualificationActivity); it shows that review as state (1
 *   待审核, 2 通过, 3 不通过), its applicant's phone (username), nickname and photo, and its member card's
 *   kind (cardType) and name (memberProductVenuesTitle) of the "member-product-venues-fee" it names.
 * - A camp check-in ("pony-user-course-record", as pony-user-course-record!save keeps it: ponyUserOnceId,
 *   ponyProductVenuesCurriculumIds) is of the level (type: 1 基础营, 2 进阶营) of the lessons it names
 *   ("pony-product-venues-curriculum", all of one camp), as the check-in count groups them; one sent for
 *   several lessons ("cx5,cx7") is kept as one check-in for each, as each counts and lists on its own day.
 *   "pony-user-course-record!list" answers the caller's check-ins of the level asked (query.type) whose
 *   first lesson is on the day asked (dateTime, "2024-3-5" as the app writes it), each showing its camp
 *   month's (ponyUserOnceId) venue (venuesName), its first lesson's level's name
 *   (ponyProductPlatformTypeName: 1 基础营, 2 进阶营), day (dateTime) and hours (tip "09:00-10:30"),
 *   and its state: as stored (check-in 2, out 3), else 4 (未参训) once that lesson is over, else 1 (待训练).
 * - "pony-product-venues-curriculum!view" (the camp's enrolment form: venuesId, ponyProductVenuesId):
 *   ponyproductvenuescurriculumlistvos, one entry for each day that "weather!getDateWeatherByPony" answers
 *   for the venue, in order, each with that day's lessons of the camp asked by start time (ponyProductVenuesCurriculumVos:
 *   id, startTime, endTime as "09:00"; [] for a day without).
 * - "appraise!view" by a coach's id (LearnEvaluateActivity): appraisevo, the coach (venuesCoachVo),
 *   the hours of its lessons over (teachHours: their classes' minutes), how many reviews of its
 *   lessons tick each point (comment1..6) and, as id, the caller's latest lesson with it.
 * - "pony-user-info!view": the caller's child (its "children-info", as the child form saves it) as
 *   the camp's enrolment form reads it (ponyuserinfovo: ponyUserInfoId, ponyUserInfoName, ...,
 *   its age from its birthday). "pony-user-info!checkFirst" (a month card's enrolment form): firststate 1
 *   (first time: the form offers its gift) while the caller holds no camp month, else 0.
 * - "pony-user-income!view": the caller's camp income, ponyuserincomeamount: the sum of the amounts
 *   of its "pony-user-income-detail" lines (userId: whose), 0 with none; "pony-user-income-detail!search"
 *   lists those lines.
 * - markPaid: a paid camp order of a month card (pony-user-order naming ponyProductVenuesMonthId)
 *   makes its buyer's camp month ("pony-user-month", once: state 1, the card's days as num, ending
 *   that many days on as endTime, its camp's level as type: its lessons', as a check-in's); a
 *   month shows its venue (ponyUserOnceSearchVos: the month's id, the venue's name and address,
 *   its days left as num: less the check-ins naming it as ponyUserOnceId).
 * - A class the academic office saves ("jiaowu-class!save", sending no state) starts in training
 *   (state 1, 在训中), as ClassListActivity's 在训中 filter asks; jiaowu-class!changeState moves it on.
 * - An academic-office record ("jiaowu-course-coach", "jiaowu-course-student", "jiaowu-goods-order",
 *   ...) shows the records it names by id (jiaowuCourse.id, jiaowuStudent.id, jiaowuClassId) whole,
 *   under their names (jiaowuCourse), as the teaching records, rosters and the ledger read them; a
 *   student its lessons left (left) and month card's end (endDateStr); "jiaowu-course-student!absent"
 *   marks the student absent from that lesson (isAbsent 1).
 * - "academic-course-coach!academicCourseCoachList" (id: an academic course, or a lesson):
 *   venuescoachvos, its coaches ("venues-coach" named by the course's venuesCoachJson, or the
 *   lesson's coachId); empty with none.
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Classes {

    /** A class's kind by its code, as the app names it (MyGroupWorkTFragment, LeftLearnHolderView). */
    private static final List<String> KINDS = java.util.Arrays.asList("1", "基础课", "2", "进阶课", "3", "体验课");

    private final StandInServer server;

    Classes(StandInServer server) {
        this.server = server;
    }

    /** The answer to a call these rules work out, or null for the stand-in's other rules. */
    JsonElement answer(String callPath, StandInServer.Request req, JsonObject me) {
        cardKinds();
        JsonElement lessons = lessons(callPath, req, me);
        if (lessons != null) {
            return lessons;
        }
        JsonObject attended = callPath.equals("jiaowu-course-student!absent") ? server.find("jiaowu-course-student", req.field("id")) : null;
        if (attended != null) {
            attended.addProperty("isAbsent", 1);
            return StandInServer.success();
        }
        String checkIns = callPath.equals("pony-user-course-record!save") ? req.field("ponyProductVenuesCurriculumIds") : null;
        if (checkIns != null && checkIns.contains(",")) {
            JsonElement saved = null;
            for (String lesson : checkIns.split(",")) {
                req.fields.put("ponyProductVenuesCurriculumIds", lesson);
                saved = server.records("pony-user-course-record", "save", callPath, req, me);
            }
            return saved;
        }
        if (callPath.equals("member-venues-member-apply!apply") && req.field("memberVenuesMemberApply.state") != null) {
            req.fields.put("memberVenuesMemberApply.type", req.fields.remove("memberVenuesMemberApply.state"));
        }
        if (callPath.equals("product-venues!list") && req.field("query.venuesId") != null) {
            req.fields.put("venuesTopId", req.fields.remove("query.venuesId"));
        }
        if (callPath.equals("invite-order!search") && req.field("query.productType") != null) {
            JsonObject answer = server.records("invite-order", "search", callPath, req, me).getAsJsonObject();
            for (JsonElement row : answer.getAsJsonArray("rows")) {
                formed(row.getAsJsonObject());
            }
            return answer;
        }
        if (callPath.equals("jiaowu-class!save") && req.field("jiaowuClass.state") == null) {
            req.fields.put("jiaowuClass.state", "1");
        }
        if (callPath.equals("splicing!save")) {
            req.fields.put("sn", "SN" + server.ids.incrementAndGet());
        }
        if (callPath.equals("splicing!search") && req.field("query.splicingCardId") != null) {
            JsonObject card = server.find("splicing-card", req.fields.remove("query.splicingCardId"));
            JsonObject product = card == null ? null : product(card);
            return server.list("splicing", "search", callPath, req, me, product == null ? new ArrayList<JsonObject>() : joined(card, product));
        }
        if (callPath.equals("invite-class!view")) {
            return view(server.records("invite-class", "view", callPath, req, me));
        }
        if (callPath.equals("course!view")) {
            return week(req.field("id"));
        }
        if (callPath.equals("course-template!view")) {
            JsonArray days = week(req.field("id")).getAsJsonArray("data");
            JsonArray byWeekday = new JsonArray();
            int today = java.time.LocalDate.now().getDayOfWeek().getValue() % 7;
            for (int d = 0; d < 7; d++) {
                JsonObject day = days.get((d - today + 7) % 7).getAsJsonObject();
                day.add("courseTemplateVos", day.get("courseVos"));
                byWeekday.add(day);
            }
            JsonObject ok = StandInServer.success();
            ok.add("coursetemplatelistvos", byWeekday);
            return ok;
        }
        JsonObject task = callPath.equals("academic-course-coach!update") && req.fields.keySet().stream()
                .allMatch(k -> k.equals("id") || k.equals("accessToken")) ? server.find("academic-course-coach", req.field("id")) : null;
        if (task != null) {
            task.addProperty("state", StandInServer.intOr(StandInServer.str(task.get("state")), 1) + 1);
            JsonObject ok = server.single("academic-course-coach", "update", callPath, task);
            ok.add("state", task.get("state"));
            return ok;
        }
        if (callPath.equals("course-coach!search")) {
            String state = req.fields.remove("query.type");
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject t : server.table("academic-course-coach")) {
                if (StandInServer.names(t, me) && (state == null || state.equals(StandInServer.str(t.get("state"))))) {
                    tasks.add(server.shown("academic-course-coach", t));
                }
            }
            return server.list("course-coach", "search", callPath, req, me, tasks);
        }
        if (callPath.equals("venues-coach!coachList") && req.field("venuesTopId") != null) {
            String venue = req.fields.remove("venuesTopId");
            List<JsonObject> coaches = new ArrayList<>();
            for (JsonObject c : server.table("venues-coach")) {
                if (at(c, venue, "venuesTopId")) {
                    coaches.add(c);
                }
            }
            return server.list("venues-coach", "coachList", callPath, req, me, coaches);
        }
        if (callPath.equals("invite-class!searchForFind")) {
            String city = req.fields.remove("query.cityId");
            String kind = req.fields.remove("query.productType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject venue : server.table("venues")) {
                String at = StandInServer.str(StandInServer.first(venue.get("cityId"), StandInServer.valueAt(venue, new String[]{"city", "id"})));
                for (JsonObject row : city != null && StandInServer.sameId(String.valueOf(at), city)
                        ? open(StandInServer.str(venue.get("id"))) : new ArrayList<JsonObject>()) {
                    if (kind == null || kind.equals(StandInServer.str(row.get("productType")))) {
                        for (String[] k : new String[][]{{"venuesId", "id"}, {"venuesName", "name"}, {"address", "address"}, {"venuesLogo", "logo"}}) {
                            row.add(k[0], venue.get(k[1]));
                        }
                        found.add(row);
                    }
                }
            }
            return server.list("invite-class", "searchForFind", callPath, req, me, found);
        }
        if (callPath.equals("invite-class!search")) {
            JsonElement answer = server.records("invite-class", "search", callPath, req, me);
            for (JsonElement e : answer.getAsJsonObject().entrySet().stream().map(java.util.Map.Entry::getValue).toArray(JsonElement[]::new)) {
                JsonElement rows = e.isJsonObject() ? e.getAsJsonObject().get("rows") : e;
                if (rows != null && rows.isJsonArray()) {
                    rows.getAsJsonArray().forEach(r -> r.getAsJsonObject().add("userSimpVos", members(r.getAsJsonObject())));
                }
            }
            return answer;
        }
        if (!callPath.equals("venues!studyTag")) {
            return null;
        }
        String venue = req.field("id");
        JsonArray classes = new JsonArray();
        Double lowest = null;
        for (JsonObject product : server.table("product-venues")) {
            if (at(product, venue, "venuesTopId")) {
                JsonObject row = tag(product);
                classes.add(row);
                String price = StandInServer.str(row.get("price"));
                if (price != null && StandInServer.isNumber(price)) {
                    lowest = lowest == null ? Double.parseDouble(price) : Math.min(lowest, Double.parseDouble(price));
                }
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("venuesStudyTagListVos", classes);
        vo.add("venuesStudyTagFastVos", server.gson.toJsonTree(open(venue)));
        vo.addProperty("price", lowest == null ? 0 : lowest);
        JsonObject ok = StandInServer.success();
        ok.add("venuesstudytagvo", vo);
        ok.add("data", vo);
        return ok;
    }

    /**
     * The groups still open at a venue (venuesStudyTagFastVos): its invite-class records whose class
     * seats more than their members, each with the class's name, kind, hours, price and lessons (num:
     * its min), the seats left (needNum), no countdown and the group's opening order (inviteOrderId).
     */
    private List<JsonObject> open(String venue) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject group : server.table("invite-class")) {
            JsonObject product = server.find("product-venues", StandInServer.str(StandInServer.first(group.get("productVenuesId"),
                    StandInServer.valueAt(group, new String[]{"productVenues", "id"}))));
            int left = product == null ? 0 : StandInServer.intOr(StandInServer.str(product.get("persons")), 0)
                    - members(group).size();
            if (!at(group, venue, "venuesId") || left <= 0) {
                continue;
            }
            JsonObject tag = tag(product);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"name", "playType", "productType", "hours", "productVenuesId", "price"}) {
                row.add(k, tag.get(k));
            }
            row.addProperty("num", StandInServer.intOr(StandInServer.str(product.get("min")), 0));
            row.addProperty("needNum", left);
            row.addProperty("countdownTimes", "0");
            JsonObject opening = null;
            for (JsonObject order : server.table("invite-order")) {
                JsonElement named = StandInServer.valueAt(order, new String[]{"inviteClass", "id"});
                if (opening == null && named != null && named.isJsonPrimitive()
                        && StandInServer.sameId(named.getAsString(), StandInServer.str(group.get("id")))) {
                    opening = order;
                }
            }
            row.add("inviteOrderId", StandInServer.first(group.get("inviteOrderId"), opening == null ? null : opening.get("id")));
            open.add(row);
        }
        return open;
    }

    /**
     * A class for sale as answered: its venue (saved as venuesTopId) as venuesId, and that venue's
     * name; a class card as answered (see the header).
     */
    void shown(String resource, JsonObject r) {
        if (resource.equals("product-venues") && !r.has("venuesId") && r.has("venuesTopId")) {
            r.add("venuesId", r.get("venuesTopId"));
        }
        if (resource.equals("product-venues") && !r.has("productTypeName")) {
            int kind = KINDS.indexOf(StandInServer.str(r.get("productType")));
            r.addProperty("productTypeName", kind % 2 == 0 ? KINDS.get(kind + 1) : null);
            r.add("typeName", StandInServer.first(r.get("typeName"), r.get("courtTypeName")));
        }
        JsonObject venue = resource.equals("product-venues") ? server.find("venues", StandInServer.str(r.get("venuesId"))) : null;
        if (venue != null && !r.has("venuesName")) {
            r.add("venuesName", venue.get("name"));
        }
        boolean classOrder = resource.equals("invite-order") || resource.equals("splicing-order");
        JsonObject product = resource.equals("splicing-card") || resource.equals("splicing") || classOrder ? product(r) : null;
        if (resource.equals("member-venues-member-apply")) {
            applied(r);
        }
        if (resource.equals("pony-user-month")) {
            month(r);
        }
        JsonObject lesson = resource.equals("pony-user-course-record") ? trained(r) : null;
        if (lesson != null) {
            JsonObject month = server.find("pony-user-month", StandInServer.str(r.get("ponyUserOnceId")));
            JsonObject place = month == null ? null : server.find("venues", StandInServer.str(month.get("venuesId")));
            String end = StandInServer.hhmm(StandInServer.str(lesson.get("endTime")));
            r.add("venuesName", place == null ? null : place.get("name"));
            r.addProperty("ponyProductPlatformTypeName", "2".equals(StandInServer.str(lesson.get("type"))) ? "进阶营" : "基础营");
            r.add("dateTime", lesson.get("dateTime"));
            r.addProperty("tip", StandInServer.hhmm(StandInServer.str(lesson.get("startTime"))) + "-" + end);
            if (!r.has("state")) {
                r.addProperty("state", java.time.LocalDateTime.parse(StandInServer.str(lesson.get("dateTime")) + "T" + end)
                        .isBefore(java.time.LocalDateTime.now()) ? 4 : 1);
            }
        }
        if (resource.startsWith("jiaowu-")) {
            named(resource, r);
        }
        if (resource.equals("academic-course-coach")) {
            court(r, StandInServer.str(r.get("academicCourseId")));
        }
        if (product != null && classOrder) {
            ordered(r, product);
        }
        JsonObject group = resource.equals("invite-order") ? server.find("invite-class", StandInServer.str(StandInServer.first(r.get("inviteClassId"),
                StandInServer.valueAt(r, new String[]{"inviteClass", "id"})))) : null;
        if (group != null) {
            r.add("inviteClassViewVo", view(server.single("invite-class", "view", "invite-class!view", group)).getAsJsonObject().get("inviteclassvo"));
            r.add("inviteClassSearchVo", r.get("inviteClassViewVo").deepCopy());
            r.addProperty("personNum", seats(group));
            r.add("userVos", members(group));
        }
        if (resource.equals("invite-class") && product(r) != null) {
            r.add("productVenuesViewVo", server.shown("product-venues", product(r)));
        }
        if (product != null && resource.equals("splicing")) {
            splicing(r, product);
        }
        if (product == null || !resource.equals("splicing-card")) {
            return;
        }
        JsonObject tag = tag(product);
        shown("product-venues", tag);
        r.add("productType", product.get("productType"));
        r.add("productVenuesName", product.get("name"));
        r.add("hours", tag.get("hours"));
        r.add("venuesId", tag.get("venuesId"));
        r.add("venuesName", tag.get("venuesName"));
        int bought = 0;
        for (JsonObject order : server.where("splicing-order", "userId", StandInServer.str(r.get("userId")))) {
            JsonElement named = StandInServer.first(order.get("productVenuesId"), StandInServer.valueAt(order, new String[]{"productVenues", "id"}));
            boolean paid = server.paidOrders.contains(StandInServer.str(order.get("sn"))) || "2".equals(StandInServer.str(order.get("state")));
            if (paid && named != null && StandInServer.sameId(StandInServer.str(named), StandInServer.str(product.get("id")))) {
                bought += StandInServer.intOr(StandInServer.str(order.get("num")), 0);
            }
        }
        int used = 0;
        for (JsonObject joined : joined(r, product)) {
            String courses = StandInServer.str(joined.get("courses"));
            used += courses == null ? 1 : courses.split(",").length;
        }
        r.addProperty("num", bought - used);
        r.addProperty("splicingNum", String.valueOf(used));
    }

    /**
     * A membership application as its venue reviews it: its review (type, 1 until the venue's
     * apply sets it) as state, its applicant's phone (username), its card's kind (cardType).
     */
    private void applied(JsonObject r) {
        JsonObject user = server.find("user", StandInServer.str(r.get("userId")));
        JsonObject card = server.find("member-product-venues-fee",
                StandInServer.str(StandInServer.valueAt(r, new String[]{"memberProductVenues", "id"})));
        r.add("state", r.get("type"));
        r.add("username", user == null ? null : StandInServer.first(user.get("mobile"), user.get("username")));
        r.add("nickname", user == null ? null : user.get("nickname"));
        r.add("photo", user == null ? null : user.get("photo"));
        r.add("cardType", card == null ? null : card.get("cardType"));
        r.add("memberProductVenuesTitle", card == null ? null : card.get("name"));
    }

    /** The classes a card's user joined of its class ("splicing" records: userId, productVenuesId). */
    private List<JsonObject> joined(JsonObject card, JsonObject product) {
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject s : server.where("splicing", "userId", StandInServer.str(card.get("userId")))) {
            if (StandInServer.sameId(String.valueOf(StandInServer.str(s.get("productVenuesId"))), StandInServer.str(product.get("id")))) {
                joined.add(s);
            }
        }
        return joined;
    }

    /**
     * A class joined as a card's records read it: its class's name, court type, minutes and venue,
     * its seats (num: the class's persons), 拼班中 (state 1) where it holds none, and its courses
     * (splicingItemSearchVos: the "course" records its courses name).
     */
    private void splicing(JsonObject r, JsonObject product) {
        JsonObject tag = tag(product);
        shown("product-venues", tag);
        r.add("productVenuesName", product.get("name"));
        r.add("courtTypeName", tag.get("courtTypeName"));
        r.add("minutes", product.get("minutes"));
        r.add("venuesName", tag.get("venuesName"));
        r.addProperty("num", StandInServer.intOr(StandInServer.str(product.get("persons")), 0));
        if (!r.has("state")) {
            r.addProperty("state", 1);
        }
        JsonArray courses = new JsonArray();
        for (String courseId : String.valueOf(StandInServer.str(r.get("courses"))).split(",")) {
            JsonObject course = server.find("course", courseId);
            if (course != null) {
                JsonObject item = StandInServer.clean(course);
                JsonArray users = new JsonArray();
                for (JsonObject s : server.table("splicing")) {
                    JsonObject user = server.find("user", StandInServer.str(s.get("userId")));
                    if (user != null && java.util.Arrays.asList(String.valueOf(StandInServer.str(s.get("courses"))).split(",")).contains(courseId)) {
                        JsonObject shown = new JsonObject();
                        for (String k : new String[]{"id", "nickname", "photo"}) {
                            shown.add(k, user.get(k));
                        }
                        users.add(shown);
                    }
                }
                item.add("userVos", users);
                item.addProperty("state", users.size() < r.get("num").getAsInt() ? 1 : 2);
                courses.add(item);
            }
        }
        r.add("splicingItemSearchVos", courses);
    }

    /** The lesson a camp check-in names first, where it is held with its day (dateTime). */
    private JsonObject trained(JsonObject checkIn) {
        String ids = StandInServer.str(checkIn.get("ponyProductVenuesCurriculumIds"));
        JsonObject lesson = ids == null ? null : server.find("pony-product-venues-curriculum", ids.split(",")[0]);
        return lesson == null || StandInServer.str(lesson.get("dateTime")) == null ? null : lesson;
    }

    /** A camp's enrolment form: the venue's weather days, each with that day's lessons of the camp (see the header). */
    private JsonObject days(String venuesId, String campId) {
        JsonArray days = new JsonArray();
        List<JsonObject> lessons = server.where("pony-product-venues-curriculum", "ponyProductVenuesId", campId);
        lessons.sort(java.util.Comparator.comparing(c -> String.valueOf(StandInServer.str(c.get("startTime")))));
        for (JsonElement date : server.dateWeather(venuesId, 7).getAsJsonArray("dateweather")) {
            JsonArray vos = new JsonArray();
            for (JsonObject c : lessons) {
                if (date.getAsJsonObject().get("date").getAsString().equals(StandInServer.str(c.get("dateTime")))) {
                    JsonObject vo = new JsonObject();
                    vo.add("id", c.get("id"));
                    vo.addProperty("startTime", StandInServer.hhmm(StandInServer.str(c.get("startTime"))));
                    vo.addProperty("endTime", StandInServer.hhmm(StandInServer.str(c.get("endTime"))));
                    vos.add(vo);
                }
            }
            JsonObject day = new JsonObject();
            day.add("ponyProductVenuesCurriculumVos", vos);
            days.add(day);
        }
        JsonObject ok = StandInServer.success();
        ok.add("ponyproductvenuescurriculumlistvos", days);
        return ok;
    }

    /** A camp month as my camp page reads it: its venue, with its days left (see the header). */
    private void month(JsonObject r) {
        JsonObject venue = server.find("venues", StandInServer.str(r.get("venuesId")));
        JsonObject place = new JsonObject();
        place.add("id", r.get("id"));
        place.add("venuesId", r.get("venuesId"));
        place.add("venuesName", venue == null ? null : venue.get("name"));
        place.add("address", venue == null ? null : venue.get("address"));
        place.addProperty("num", StandInServer.intOr(StandInServer.str(r.get("num")), 0)
                - server.where("pony-user-course-record", "ponyUserOnceId", StandInServer.str(r.get("id"))).size());
        JsonArray places = new JsonArray();
        places.add(place);
        r.add("ponyUserOnceSearchVos", places);
    }

    /**
     * An academic-office record (jiaowu-*) shows the ones it names by id (jiaowuCourse.id,
     * jiaowuStudent.id, jiaowuClassId) whole, as its rows read them (jiaowuCourse.startTime); a
     * student its punch-card lessons left (left: its card changes, "jiaowu-student-left" isAdd 1 adding
     * val, else taking it, less the lessons it attended, not absent, of courses that take one, isLeft 1)
     * and its month card's end (endDateStr: its endDate).
     */
    private void named(String resource, JsonObject r) {
        for (String k : new ArrayList<>(r.keySet())) {
            String name = k.endsWith("Id") ? k.substring(0, k.length() - 2) : k;
            JsonElement id = k.endsWith("Id") ? r.get(k) : StandInServer.valueAt(r, new String[]{k, "id"});
            String kind = StandInServer.kebab(name);
            JsonObject named = name.startsWith("jiaowu") && id != null && id.isJsonPrimitive() && server.records.containsKey(kind)
                    ? server.find(kind, id.getAsString()) : null;
            if (named != null) {
                r.add(name, server.shown(kind, named));
            }
        }
        String id = StandInServer.str(r.get("id"));
        if (resource.equals("jiaowu-student") && !r.has("left")) {
            int left = 0;
            for (JsonObject change : server.where("jiaowu-student-left", "jiaowuStudentId", id)) {
                left += ("1".equals(StandInServer.str(change.get("isAdd"))) ? 1 : -1) * StandInServer.intOr(StandInServer.str(change.get("val")), 0);
            }
            for (JsonObject lesson : server.where("jiaowu-course-student", "jiaowuStudentId", id)) {
                JsonObject course = server.find("jiaowu-course", StandInServer.str(lesson.get("jiaowuCourseId")));
                left -= course != null && "1".equals(StandInServer.str(course.get("isLeft"))) && !"1".equals(StandInServer.str(lesson.get("isAbsent"))) ? 1 : 0;
            }
            r.addProperty("left", left);
            r.add("endDateStr", r.get("endDate"));
        }
    }

    /** The class (product-venues) a card or order names (productVenuesId, productVenues.id). */
    private JsonObject product(JsonObject r) {
        return server.find("product-venues", StandInServer.str(StandInServer.first(r.get("productVenuesId"),
                StandInServer.valueAt(r, new String[]{"productVenues", "id"}))));
    }

    /**
     * A class order as answered: its class's kind, name, lessons (min) and venue's name, its price
     * its amount where it has none, and its lessons left (lastNum: less the lessons booked on it,
     * "course-record" by inviteOrderId).
     */
    private void ordered(JsonObject r, JsonObject product) {
        JsonObject tag = tag(product);
        shown("product-venues", tag);
        r.add("productType", StandInServer.first(product.get("productType"), r.get("productType")));
        r.add("productName", StandInServer.first(product.get("name"), r.get("productName")));
        r.add("venuesName", StandInServer.first(r.get("venuesName"), tag.get("venuesName")));
        r.add("num", StandInServer.first(r.get("num"), product.get("min")));
        r.add("price", StandInServer.first(r.get("price"), r.get("amount")));
        r.addProperty("lastNum", StandInServer.intOr(StandInServer.str(r.get("num")), 0)
                - server.where("course-record", "inviteOrderId", StandInServer.str(r.get("id"))).size());
    }

    /**
     * A class card's or order's kind is its class's (productType), as their searches filter it; a
     * coach's task its academic course's name, number, time, kind and state (academicCourseState);
     * a membership application waits for review (type 1) until its venue's apply sets it; a camp
     * check-in its lesson's level (type).
     */
    private void cardKinds() {
        for (JsonObject task : server.table("academic-course-coach")) {
            JsonObject course = server.find("academic-course", StandInServer.str(task.get("academicCourseId")));
            for (String[] f : course == null ? new String[0][] : new String[][]{{"name", "name"}, {"sn", "sn"},
                    {"dateTime", "dateTime"}, {"type", "type"}, {"academicCourseState", "state"}}) {
                task.add(f[0], course.get(f[1]));
            }
        }
        for (JsonObject apply : server.table("member-venues-member-apply")) {
            if (!apply.has("type")) {
                apply.addProperty("type", 1);
            }
        }
        for (String kind : new String[]{"splicing-card", "invite-order"}) {
            for (JsonObject card : server.table(kind)) {
                JsonObject product = product(card);
                if (product != null && !card.has("productType")) {
                    card.add("productType", product.get("productType"));
                }
            }
        }
        for (JsonObject checkIn : server.table("pony-user-course-record")) {
            String ids = StandInServer.str(checkIn.get("ponyProductVenuesCurriculumIds"));
            JsonObject lesson = ids == null ? null : server.find("pony-product-venues-curriculum", ids.split(",")[0]);
            if (lesson != null && !checkIn.has("type")) {
                checkIn.add("type", lesson.get("type"));
            }
        }
    }

    /**
     * markPaid: the group of a paid invite-order is forming (state 4) while it has seats left, else
     * formed (5); a paid camp order of a month card makes its buyer's camp month (see the header).
     */
    void paid(String orderNo) {
        for (JsonObject order : server.table("pony-user-order")) {
            JsonObject month = server.find("pony-product-venues-month", StandInServer.str(order.get("ponyProductVenuesMonthId")));
            if ((orderNo.equals(StandInServer.str(order.get("sn"))) || orderNo.equals(StandInServer.str(order.get("id")))) && month != null
                    && server.where("pony-user-month", "orderId", StandInServer.str(order.get("id"))).isEmpty()) {
                JsonObject lesson = server.findBy("pony-product-venues-curriculum", "ponyProductVenuesId", StandInServer.str(month.get("ponyProductVenuesId")));
                JsonObject bought = new JsonObject();
                bought.add("userId", order.get("userId"));
                bought.add("orderId", order.get("id"));
                bought.add("ponyProductVenuesMonthId", month.get("id"));
                bought.add("ponyProductVenuesId", month.get("ponyProductVenuesId"));
                bought.add("venuesId", order.get("venuesId"));
                bought.add("num", month.get("num"));
                bought.add("type", lesson == null ? null : lesson.get("type"));
                bought.addProperty("state", 1);
                bought.addProperty("endTime", java.time.LocalDate.now().plusDays(StandInServer.intOr(StandInServer.str(month.get("num")), 0)).toString());
                server.insert("pony-user-month", bought);
            }
        }
        for (JsonObject order : server.table("invite-order")) {
            JsonObject group = server.find("invite-class", StandInServer.str(StandInServer.first(order.get("inviteClassId"),
                    StandInServer.valueAt(order, new String[]{"inviteClass", "id"}))));
            if ((orderNo.equals(StandInServer.str(order.get("sn"))) || orderNo.equals(StandInServer.str(order.get("id")))) && group != null) {
                group.addProperty("state", seats(group) > members(group).size() ? 4 : 5);
            }
        }
    }

    /** A paid order (2) as the lists by class kind read it: its group's state (4 forming, 5 formed). */
    private void formed(JsonObject order) {
        JsonObject group = server.find("invite-class", StandInServer.str(StandInServer.first(order.get("inviteClassId"),
                StandInServer.valueAt(order, new String[]{"inviteClass", "id"}))));
        if ("2".equals(StandInServer.str(order.get("state"))) && group != null && group.has("state")) {
            order.add("state", group.get("state"));
        }
    }

    /** Lessons booked and what hangs on them (see the header), or null for other paths. */
    private JsonElement lessons(String callPath, StandInServer.Request req, JsonObject me) {
        String id = req.field("id");
        JsonObject lesson = id == null ? null : server.find("course-record", id);
        String caller = me == null ? null : StandInServer.str(me.get("id"));
        List<JsonObject> rows = new ArrayList<>();
        if (callPath.equals("course-record!search") || callPath.equals("course-record!count")) {
            String kind = req.fields.remove("query.productType");
            for (JsonObject r : server.table("course-record")) {
                JsonObject row = lesson(r, caller);
                if (mine(r, row, caller) && (kind == null || kind.isEmpty() || kind.equals(StandInServer.str(row.get("productType"))))) {
                    rows.add(row);
                }
            }
            if (callPath.endsWith("count")) {
                JsonObject counted = new JsonObject();
                counted.addProperty("count", rows.size());
                JsonObject ok = StandInServer.success();
                ok.add("courserecordcountvo", counted);
                return ok;
            }
            return server.list("course-record", "search", callPath, req, me, rows);
        }
        if (callPath.equals("course-record!getUsers") && lesson != null) {
            req.fields.remove("id");
            for (JsonElement u : lesson(lesson, caller).getAsJsonArray("userVos")) {
                if (!StandInServer.sameId(StandInServer.str(u.getAsJsonObject().get("id")), String.valueOf(caller))) {
                    rows.add(u.getAsJsonObject());
                }
            }
            return server.list("user", "getUsers", callPath, req, me, rows);
        }
        if ((callPath.equals("course-record!sendFlower") || callPath.equals("appraise!update")) && lesson != null) {
            JsonObject kept = new JsonObject();
            kept.addProperty("courseRecordId", id);
            kept.addProperty("userId", caller);
            req.fields.forEach((k, v) -> {
                if (k.equals("ids") || k.startsWith("appraise.")) {
                    kept.addProperty(k.replace("appraise.", ""), v);
                }
            });
            server.save(callPath.startsWith("appraise") ? "appraise" : "flower", kept);
            return StandInServer.success();
        }
        if (callPath.equals("course-record!view") && lesson != null) {
            JsonObject row = lesson(lesson, caller);
            JsonObject order = server.find("invite-order", StandInServer.str(lesson.get("inviteOrderId")));
            row.add("sn", order == null ? null : order.get("sn"));
            JsonArray coaches = new JsonArray();
            for (JsonObject c : coaches(StandInServer.str(lesson.get("academicCourseId")), lesson)) {
                JsonObject coach = new JsonObject();
                coach.add("coachId", c.get("id"));
                coach.add("coachName", c.get("nickname"));
                coach.add("coachPhone", c.get("mobile"));
                coach.add("coachPhoto", c.get("img"));
                coach.add("male", c.get("male"));
                coaches.add(coach);
            }
            row.add("academicCourseCoachSimpVos", coaches);
            return server.single("course-record", "view", callPath, row);
        }
        JsonObject coach = lesson != null || id == null ? null : server.find("venues-coach", id);
        if (callPath.equals("appraise!view") && coach != null) {
            return server.single("appraise", "view", callPath, appraised(coach, caller));
        }
        if (callPath.equals("pony-user-course-record!list") && me != null) {
            String day = req.fields.remove("dateTime");
            for (JsonObject r : server.where("pony-user-course-record", "userId", caller)) {
                JsonObject first = trained(r);
                if (day == null || first != null && java.time.LocalDate.parse(day, java.time.format.DateTimeFormatter.ofPattern("y-M-d")).toString()
                        .equals(StandInServer.str(first.get("dateTime")))) {
                    rows.add(r);
                }
            }
            return server.list("pony-user-course-record", "list", callPath, req, me, rows);
        }
        if (callPath.equals("pony-product-venues-curriculum!view")) {
            return days(req.field("venuesId"), req.field("ponyProductVenuesId"));
        }
        if (callPath.equals("pony-user-info!checkFirst") && me != null) {
            JsonObject ok = StandInServer.success();
            ok.addProperty("firststate", server.where("pony-user-month", "userId", caller).isEmpty() ? 1 : 0);
            return ok;
        }
        if (callPath.equals("pony-user-info!view") && me != null) {
            JsonObject child = server.findBy("children-info", "userId", caller);
            return child == null ? null : server.single("pony-user-info", "view", callPath, child(child));
        }
        List<JsonObject> lines = me == null || !callPath.startsWith("pony-user-income") ? null : server.where("pony-user-income-detail", "userId", caller);
        if (callPath.equals("pony-user-income-detail!search") && lines != null) {
            return server.list("pony-user-income-detail", "search", callPath, req, me, lines);
        }
        if (callPath.equals("pony-user-income!view") && lines != null) {
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (JsonObject line : lines) {
                sum = sum.add(new java.math.BigDecimal(StandInServer.str(line.get("amount"))));
            }
            JsonObject ok = StandInServer.success();
            ok.addProperty("ponyuserincomeamount", sum);
            return ok;
        }
        if (!callPath.equals("academic-course-coach!academicCourseCoachList")) {
            return null;
        }
        req.fields.remove("id");
        return server.list("venues-coach", "academicCourseCoachList", callPath, req, me, coaches(id, lesson));
    }

    /**
     * A coach's reviews as its review page reads them: the coach (venuesCoachVo), the hours of its
     * lessons over (teachHours), how many reviews of them tick each point (comment1..6), and the
     * caller's latest lesson with it as id, the lesson the caller's review is kept on.
     */
    private JsonObject appraised(JsonObject coach, String caller) {
        JsonObject vo = new JsonObject();
        JsonObject shown = new JsonObject();
        for (String k : new String[]{"id", "nickname", "img", "mobile", "male"}) {
            shown.add(k, coach.get(k));
        }
        vo.add("venuesCoachVo", shown);
        vo.add("id", coach.get("id"));
        int[] ticks = new int[6];
        int minutes = 0;
        for (JsonObject r : server.where("course-record", "coachId", StandInServer.str(coach.get("id")))) {
            JsonObject row = lesson(r, caller);
            minutes += "3".equals(StandInServer.str(row.get("state"))) ? StandInServer.intOr(StandInServer.str(row.get("minutes")), 0) : 0;
            if (mine(r, row, caller)) {
                vo.add("id", r.get("id"));
            }
            for (JsonObject a : server.where("appraise", "courseRecordId", StandInServer.str(r.get("id")))) {
                for (int i = 0; i < 6; i++) {
                    ticks[i] += "1".equals(StandInServer.str(a.get("comment" + (i + 1)))) ? 1 : 0;
                }
            }
        }
        for (int i = 0; i < 6; i++) {
            vo.addProperty("comment" + (i + 1), ticks[i]);
        }
        vo.addProperty("teachHours", minutes / 60);
        return vo;
    }

    /** Whether a lesson is the caller's: booked by it, or of a group it is a member of (row: as lesson() shows it). */
    private static boolean mine(JsonObject r, JsonObject row, String caller) {
        boolean mine = caller != null && StandInServer.sameId(caller, String.valueOf(StandInServer.str(r.get("userId"))));
        for (JsonElement u : row.getAsJsonArray("userVos")) {
            mine |= caller != null && StandInServer.sameId(caller, String.valueOf(StandInServer.str(u.getAsJsonObject().get("id"))));
        }
        return mine;
    }

    /** The caller's child (children-info) as the camp's enrolment form reads it (ponyuserinfovo). */
    private static JsonObject child(JsonObject info) {
        JsonObject vo = new JsonObject();
        vo.add("ponyUserInfoId", info.get("id"));
        vo.add("ponyUserInfoName", info.get("name"));
        vo.add("ponyUserInfoPhoto", info.get("photo"));
        vo.add("parentsName", info.get("parentName"));
        vo.add("idCard", info.get("idCard"));
        vo.add("male", info.get("male"));
        Integer age = StandInServer.years(StandInServer.str(info.get("birthday")));
        vo.addProperty("age", age == null ? 0 : age);
        return vo;
    }

    /** An academic course's coaches (its venuesCoachJson), else the lesson's (its coachId): "venues-coach" records. */
    private List<JsonObject> coaches(String id, JsonObject lesson) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject course = id == null ? null : server.find("academic-course", id);
        List<String> coachIds = new ArrayList<>();
        if (course != null && StandInServer.str(course.get("venuesCoachJson")) != null) {
            for (JsonElement entry : com.google.gson.JsonParser.parseString(StandInServer.str(course.get("venuesCoachJson"))).getAsJsonArray()) {
                coachIds.add(StandInServer.str(entry.getAsJsonObject().get("userId")));
            }
        } else if (lesson != null) {
            coachIds.add(StandInServer.str(lesson.get("coachId")));
        }
        for (String coachId : coachIds) {
            JsonObject coach = coachId == null ? null : server.find("venues-coach", coachId);
            if (coach != null) {
                rows.add(coach);
            }
        }
        return rows;
    }

    /** A lesson as the records list reads it (see the header). */
    private JsonObject lesson(JsonObject r, String caller) {
        JsonObject row = StandInServer.clean(r);
        String orderId = StandInServer.str(r.get("inviteOrderId"));
        JsonObject order = server.find("invite-order", orderId);
        String groupId = order == null ? null : StandInServer.str(StandInServer.first(order.get("inviteClassId"),
                StandInServer.valueAt(order, new String[]{"inviteClass", "id"})));
        JsonObject group = groupId == null ? null : server.find("invite-class", groupId);
        JsonObject product = order == null ? null : server.find("product-venues", StandInServer.str(StandInServer.first(
                order.get("productVenuesId"), group == null ? null : group.get("productVenuesId"))));
        JsonObject venue = order == null ? null : server.find("venues", StandInServer.str(StandInServer.first(order.get("venuesId"),
                group == null ? null : group.get("venuesId"))));
        JsonArray students = group == null ? new JsonArray() : members(group);
        JsonObject booker = order == null ? null : server.find("user", StandInServer.str(order.get("userId")));
        if (students.size() == 0 && booker != null) {
            JsonObject one = new JsonObject();
            for (String k : new String[]{"id", "nickname", "photo"}) {
                one.add(k, booker.get(k));
            }
            students.add(one);
        }
        row.add("userVos", students);
        row.addProperty("num", product == null ? students.size() : StandInServer.intOr(StandInServer.str(product.get("persons")), students.size()));
        if (product != null) {
            for (String k : new String[]{"productType", "playType", "minutes"}) {
                row.add(k, product.get(k));
            }
            row.add("productName", product.get("name"));
        }
        row.add("venuesName", venue == null ? null : venue.get("name"));
        court(row, StandInServer.str(r.get("academicCourseId")));
        for (String k : new String[]{"skuSn", "courtTypeName"}) {
            if (!row.has(k) || row.get(k).isJsonNull()) {
                row.addProperty(k, "");
            }
        }
        int n = 1;
        for (JsonObject other : server.table("course-record")) {
            if (other == r) {
                break;
            }
            n += orderId != null && orderId.equals(StandInServer.str(other.get("inviteOrderId"))) ? 1 : 0;
        }
        row.addProperty("tip", "第" + n + "节");
        String day = StandInServer.str(r.get("dateTime"));
        String end = StandInServer.str(r.get("endTime"));
        boolean over;
        try {
            over = java.time.LocalDateTime.parse(day + "T" + StandInServer.hhmm(end)).isBefore(java.time.LocalDateTime.now());
        } catch (RuntimeException e) {
            over = false;
        }
        row.addProperty("startTime", (day == null ? "" : day + " ") + StandInServer.str(r.get("startTime")));
        if (!row.has("state")) {
            row.addProperty("state", over ? 3 : 2);
        }
        String id = StandInServer.str(r.get("id"));
        row.addProperty("isAppraise", server.where("appraise", "courseRecordId", id).stream()
                .anyMatch(a -> caller != null && caller.equals(StandInServer.str(a.get("userId")))) ? 1 : 0);
        row.addProperty("isSendFlower", server.where("flower", "courseRecordId", id).stream()
                .anyMatch(a -> caller != null && caller.equals(StandInServer.str(a.get("userId")))) ? 1 : 0);
        if (!row.has("academicCourseId")) {
            row.addProperty("academicCourseId", id);
        }
        return row;
    }

    /** A row's court and hour (skuSn, courtTypeName, skuTime): its academic course's (Venues.court), where it names one. */
    private void court(JsonObject row, String courseId) {
        JsonObject course = courseId == null ? null : server.find("academic-course", courseId);
        if (course == null) {
            return;
        }
        JsonObject at = StandInServer.clean(course);
        Venues.court(server, at);
        for (String k : new String[]{"skuSn", "courtTypeName", "skuTime"}) {
            row.add(k, StandInServer.first(row.get(k), at.get(k)));
        }
    }

    /** A group as its join page reads it (inviteclassvo): its members (also as userSimpVos), the seats left, no countdown. */
    private JsonElement view(JsonElement answer) {
        JsonElement vo = answer.getAsJsonObject().get("inviteclassvo");
        if (vo == null || !vo.isJsonObject()) {
            return answer;
        }
        JsonObject group = vo.getAsJsonObject();
        JsonArray members = members(group);
        group.add("userDetailsVos", members);
        group.add("userSimpVos", members);
        group.addProperty("needPersonNum", seats(group) - members.size());
        group.addProperty("countdownTimes", "0");
        return answer;
    }

    /** A group's seats: its personNum, else its class's persons. */
    private int seats(JsonObject group) {
        JsonObject product = server.find("product-venues", StandInServer.str(group.get("productVenuesId")));
        return StandInServer.intOr(StandInServer.str(StandInServer.first(group.get("personNum"), product == null ? null : product.get("persons"))), 0);
    }

    /** A group's members: the users of the invite-orders naming it, not cancelled (3, 7); state 1 for the one who opened it. */
    private JsonArray members(JsonObject group) {
        JsonArray members = new JsonArray();
        for (JsonObject order : server.table("invite-order")) {
            String state = StandInServer.str(order.get("state"));
            JsonObject user = server.find("user", StandInServer.str(order.get("userId")));
            String named = StandInServer.str(StandInServer.valueAt(order, new String[]{"inviteClass", "id"}));
            if (named != null && StandInServer.sameId(named, StandInServer.str(group.get("id")))
                    && !"3".equals(state) && !"7".equals(state) && user != null) {
                JsonObject member = new JsonObject();
                for (String k : new String[]{"id", "mobile", "nickname", "photo"}) {
                    member.add(k, user.get(k));
                }
                member.addProperty("state", "1".equals(StandInServer.str(order.get("isInitiated"))) ? 1 : 0);
                members.add(member);
            }
        }
        return members;
    }

    /** Whether a record names this venue (venues.id / venuesId, or the other field named). */
    private static boolean at(JsonObject r, String venue, String other) {
        JsonElement at = StandInServer.first(StandInServer.valueAt(r, new String[]{"venues", "id"}), r.get(other));
        return venue != null && at != null && at.isJsonPrimitive() && StandInServer.sameId(at.getAsString(), venue);
    }

    /**
     * A class's week table (courselistvos): the coming 7 days, each with the hours its lessons span
     * (times, whole hours from the first start to the last end) and its lessons that day
     * (courseVos: the "course" records naming the class, with their times, its seats as num and
     * the classes joined naming the lesson as nowNum).
     */
    private JsonObject week(String classId) {
        JsonObject product = server.find("product-venues", classId);
        List<JsonObject> lessons = server.where("course", "productVenuesId", classId);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(java.time.LocalDate.now().plusDays(i).toString());
        }
        lessons.removeIf(c -> !dates.contains(StandInServer.str(c.get("dateTime"))));
        int first = 24;
        int last = 0;
        for (JsonObject c : lessons) {
            String end = StandInServer.hhmm(StandInServer.str(c.get("endTime")));
            first = Math.min(first, Integer.parseInt(StandInServer.str(c.get("startTime")).substring(0, 2)));
            last = Math.max(last, Integer.parseInt(end.substring(0, 2)) + (end.endsWith(":00") ? 0 : 1));
        }
        JsonArray times = new JsonArray();
        for (int h = first; h <= last; h++) {
            times.add(String.format("%02d:00", h));
        }
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonArray vos = new JsonArray();
            for (JsonObject c : lessons) {
                if (dates.get(i).equals(StandInServer.str(c.get("dateTime")))) {
                    JsonObject vo = new JsonObject();
                    vo.add("id", c.get("id"));
                    vo.addProperty("startTime", StandInServer.hhmm(StandInServer.str(c.get("startTime"))));
                    vo.addProperty("endTime", StandInServer.hhmm(StandInServer.str(c.get("endTime"))));
                    vo.addProperty("num", product == null ? 0 : StandInServer.intOr(StandInServer.str(product.get("persons")), 0));
                    vo.addProperty("nowNum", server.table("splicing").stream().filter(s -> java.util.Arrays.asList(
                            String.valueOf(StandInServer.str(s.get("courses"))).split(",")).contains(StandInServer.str(c.get("id")))).count());
                    vos.add(vo);
                }
            }
            JsonObject day = new JsonObject();
            day.add("times", times);
            day.add("courseVos", vos);
            days.add(day);
        }
        JsonObject ok = StandInServer.success();
        ok.add("courselistvos", days);
        ok.add("data", days);
        return ok;
    }

    /** A class for sale as its row reads it: the product, its id as productVenuesId, its hours, its court type as typeName. */
    private static JsonObject tag(JsonObject product) {
        JsonObject row = StandInServer.clean(product);
        row.add("productVenuesId", product.get("id"));
        row.add("typeName", StandInServer.first(row.get("typeName"), row.get("courtTypeName")));
        String minutes = StandInServer.str(product.get("minutes"));
        if (!row.has("hours") && minutes != null && StandInServer.isNumber(minutes)) {
            row.addProperty("hours", (int) Math.ceil(Double.parseDouble(minutes) / 60));
        }
        return row;
    }
}
