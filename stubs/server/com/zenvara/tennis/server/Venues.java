/*
 * Part of the server stand-in (see StandInServer): what the server works out for venues, court
 * bookings, venue cards and coach classes, from the records it holds.
 *
 * A kids' session order shows its session's names and venue and the state of its test score (testScoreState: 1 none,
 * 3 saved and not yet submitted, 2 submitted: "test-score!updateState" puts the score in state 2, its report);
 * each save of a score ("test-score!update", "updateState") stamps it with its time (updateTime, yyyy-MM-dd HH:mm:ss);
 * a test score its order's user (see shown), its items (item1..item5: name, goal,
 * score, remark from its item<i>Name, Goal, Score, Remark), their sum (totalScore) and each one's rank
 * (and totalRank): the percent of the same test's scores (their orders naming the same session) below it.
 * Courts are "court" records (venuesId, name, type, typeName); a court's bookable hours are "sku"
 * records (courtId, venuesId, skuDate, startTime, endTime, price, lightPrice). A venue's day
 * ("sku!getSkuByDate": skulistvos) is its courts, each with that day's hours (none on a day without
 * hours), an hour booked
 * where a court order not cancelled names it in its "skus" (its id then the order's); the legacy
 * form's day ("sku-order!info") is the venue's court types with their counts and the day's hours,
 * and its price ("sku-order!cal") the chosen type's hours added up for the count asked (a plain number). A court
 * order is to pay (state 1) once saved, and holds its items (skuOrderItemVos) worked out from the
 * hours it sent ("skus"), also as its hours alone ("sku-order!getSkuOrderItem": skuorderitemvos, the court help's list);
 * read, it offers the caller's paid cards at its venue (venuesCardOrderSearchVos). A card
 * order names its card and the card's venue (venuesCardSearchVo, venuesSimpleVo) and costs the
 * card's price; a card, also as a venue or card order shows it, carries its lowest court discount
 * (lowestDiscount: the least of discountA..discountD); paid (markPaid), it holds the card's value (point) as its balance (leftPoint); offered with a
 * court price ("sku-order!calAutomatic"), it holds that price at its card's rate (skuPrice).
 * A class's coaches to choose ("invite-order!getCoach") are its venue's coaches ("venues-coach"
 * by venuesId or venuesTopId); its hours without a day are start and end, pair by pair. Joining a
 * class ("saveJoin") gives the joiner an order of its own in the organiser's class.
 * A venue's notices ("venues-notice!top") are its "venues-notice" records, type 1 the 公示 and the
 * rest the 公告; a membership check answers the caller's application state at the top (3 none, 2
 * approved, 1 waiting; 3 too where the venue refused it, so its applicant may apply again); a share switch ("venues-share!upDown") is kept per shared record and shows
 * in the share lists as its venuesStatus; a card saved with venuesTopId is that venue's; a venue
 * shows its cards (venuesCardSearchVos), its city's short name (cityShortName) and its tags (none: an
 * empty list), a card its venue (venuesSimpleVo).
 * isVenuesAdmin is 1 for a caller managing the venue (a "venues-center" naming both), whose venue
 * centre lists the court orders at its venues ("sku-order!searchVenuesCenter") of the kinds it asks for ("(1,2,5)":
 * query.typeString of their type, query.useTypeString of their useType); a plain
 * "venues-coach!list" answers the caller's own, each with its venue's name (name, venuesName) and
 * isSign 1 once the caller signed in there today ("sign-in") and its to-do count (num: the venue's
 * "academic-course-coach" tasks, as its to-do list lists them); the coach centre counts them (num1)
 * and the caller's tasks to confirm (num2); the coach's certification form lists the venues they name ("user!listVenues":
 * data, each venue's id, name, address and logo); a venue centre shows its venue's name and logo (img, "" with none) and counts its court orders
 * waiting (num1, num2) and the caller's venue notices (num3).
 * A kids-class order shows its buyer (userSimpVo) and its venue (venuesSimpleVo, venuesName); a
 * venue's orders (query.venuesId) list whoever placed them for a caller managing that venue.
 * A venue shows its coaches (venuesCoachVoList: "venues-coach" by venuesId), also as its coach list
 * ("venues!listCoach"), and its pictures ("venues!listImgs": its imgs, one text, "" with none); a venue
 * coach, there and as a class's coach to choose, shows its user's (userId) name (realname, else nickname)
 * and phone (mobile) where it holds none. A venue's tabs ("venues!skuTag", "appointmentTag",
 * "downwindTag") show its hours' lowest price and its cards' lowest discount, its games and its free-tennis games (see tags).
 * A court order paid waits for its venue: to confirm (venuesState 2) where its hours name their
 * courts, else to book them (1, the legacy form's court type and count).
 * A venue's own booking ("sku-order!saveOffline", 内订) is of type 7 and booked at once (state 3, venuesState 3), at the
 * price the form sends as its amount (none sent: what its hours cost). Its sheet ("sku-order!offlineView") lists the hours it
 * sends (skus: the chosen hours, or the board's hour ids comma-joined) as an order's hours (skuorderitemvos).
 * A court order waiting for its courts is booked ("sku-order!booking", taken from the venue's manager alone) on the open
 * hours of its venue that it names (skus: their ids), which it then holds as its hours: it is booked (state 3, venuesState 3)
 * and those hours are taken on the board; naming none of them (blank ids), or from anyone else, it is refused and unchanged.
 * A court order its venue confirms ("sku-order!confirm", taken from the venue's manager alone) is booked (state 3,
 * venuesState 3); one cancelled ("sku-order!cancel", taken from its booker or the venue's manager; from anyone else either
 * is refused and changes nothing) is 4 (已取消) by its user (cancelType, cancleType 1) at its cancelTime, and
 * counts as cancelled wherever a court order not cancelled counts; one its venue cancels ("sku-order!cancelByVenues", 恶劣天气取消
 * or 取消预订, taken from the venue's manager alone) is 4 the same way, by its venue (cancelType, cancleType 2, 场馆取消)
 * and no longer waits for its venue (venuesState 3);
 * a lesson cancelled state 4; a coach assigned to a lesson ("academic-course!allocationCoach": its venuesCoachJson) gets,
 * once, a task of it for that venue coach's user (academic-course-coach: userId, the lesson's venue as venuesId, state 1);
 * a lesson lists
 * the coaches assigned to it ("venuesCoachJson": academicCourseCoachUserVoList) and its pupils
 * ("pony-user-course-record" by academicCourseId, each with its lessons so far, tip: the pupil's records,
 * and its user's nickname, mobile and photo),
 * who are checked in (2) and out (3) in turn. A venue's page ("venues!view") shows its newest
 * free-tennis game (a "downwind" on a booking there), its camps (its "children-class" records of
 * type 2, each with its sessions: "children-class-venues" naming it; none without), its group
 * classes ("product-venues") and the city-tennis products and trips it has put up (a share
 * switch at status 1); a kids class ("children-class!view") holds its sessions and its venue the
 * same way, and its covers (img, shareImg, iverticalImg) "" where it was saved without them; a venue's kids classes ("children-class!list": data) are its first class of each type 6, 7 and 3
 * (少儿入门, 少儿强基, 少儿进阶) that holds sessions, under childrenClass6, childrenClass7 and childrenClass3, each with its
 * first session's id (childrenClassVenuesId), price and lesson count (max), and its content ("" with none); none of
 * them (status 1) where it has none; its 体测 classes, each of type 8 and 10 that holds sessions, in the same shape
 * (childrenClass8SearchVos, childrenClass10SearchVos: lists, empty with none). A quick-booking membership counts the caller's bookings made as its
 * member (isSkuMember 1, not cancelled) at venues of its ball (skuOrderCount). A venue's home row
 * lists its kids classes and group classes (venuesProductSearchVos), a kids class under the row code that opens its
 * kind's screen (type 1, 5, 4, 6, 7, 3, 10 as 1, 2, 5, 6, 7, 8, 10; a type no code opens, as 2 or 8, not listed)
 * at its cheapest session (id, price);
 * a shared product its items.
 * A kids-class order is to pay (state 1) until paid, and reads its session's time and name, the
 * session's class (name, type), the class's venue and its buyer.
 * A court order's detail by its hour ("sku-order!viewBySku": skuId, the hour or, as the board shows a booked hour, its
 * booking's id) is the booking holding that hour, with the coaches it names (academicCourseCoachSimpVoList: its
 * "venuesCoachJson" venue coaches, each with its name, phone and type; [] where it names none); its order
 * ("sku!getSkuOrder": id, the hour or the booking's id as the board shows it) is that booking's id and type.
 * A court order or a game's sign-up stored without a number gets one (sn) and is to pay (state 1); a
 * paid court order whose booked hours are all over has ended (state 5). A court order offers its own
 * booker (the caller) to release it as free tennis (downwindButtonShow 1, else 0) while it is booked
 * (state 3) and its first hour has not begun, and names the game released from it (downwindId: the
 * "downwind" saved with its id as skuOrderId; none without).
 * A camp's venue binding (pony-product-venues-binding) shows its venue's name and address; an
 * academic course the court of the first hour its booking (skuOrderId) books (skuSn, courtTypeName),
 * and that booking's contact (consignee, phone, remark; "" where it names none).
 * A user shows each membership's fee (platformMemberPrice): its operator's "platform-member-fee" price;
 * and the venue centre's entry (isShowVenuesManageButton 1) where a "venues-center" names the user, the
 * coach centre's (isShowCoachManageButton 1) where a "venues-coach" does, its coupons not used (couponNum:
 * "user-coupon" records naming it, state 1 or none) and its wallet's balance (money: its "card", as "card!view").
 * A user's coupons ("user-coupon!list") are the caller's own (those naming it as userId); a coupon claimed
 * ("coupon!receive") is the caller's own copy of it, refused to a caller already holding one. A membership
 * check answers the card applied for (the application's memberProductVenues), and a venue's card products
 * ("member-product-venues-fee!list") asked with memberProductVenuesId are that one; the check before a card's order ("member-user-order!onlyCheck")
 * keeps nothing and lets an approved member on; a paid membership order gives the buyer its card (see paid),
 * and the caller's cards ("member-user-card!list") are its own, each telling whether the caller owns it (isOwner).
 * A venue's day ("venues-center!todayVenues") lists its coaches and whether each signed in there
 * today; a venue, and its venue centre, is a member venue (isVenuesMemberService, endTime) for a year
 * from the paid service order ("venues-service-order") of a user managing it; a coach shows its
 * hours taught (teachHours) from its lessons over (see managed), and the names of the venues its user
 * coaches at (venuesNames: its user's "venues-coach" records' venues), as its page's 教学场馆 tab lists them.
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

final class Venues {

    private Venues() {
    }

    /** The answer of a call this file works out, or null for the stand-in's general rules. */
    static JsonElement answer(StandInServer s, String resource, String action, String callPath,
                              StandInServer.Request req, JsonObject me) {
        for (JsonObject r : s.table("venues-card-order")) {
            if (!r.has("venuesCardSearchVo")) {
                s.joinNamed(r);
            }
            JsonElement card = r.get("venuesCardSearchVo");
            if (!r.has("price") && card != null && card.isJsonObject()) {
                r.add("price", card.getAsJsonObject().get("price"));
            }
        }
        s.table("children-class-venues-order").forEach(r -> kidsOrder(s, r));
        itemise(s);
        switch (callPath) {
            case "sku!getSkuByDate":
                return day(s, req.field("id"), StandInServer.first(req.field("datetime"), req.field("dateTime")));
            case "sku-order!skuInfo":
            case "sku-order!offlineView": {
                JsonObject ok = StandInServer.success();
                ok.add("skuorderitemvos", items(s, req.field("skus"), null));
                return ok;
            }
            case "sku-order!info":
                return info(s, req.field("id"), req.field("bookDate"));
            case "sku-order!cal":
                return cal(s, req.field("id"), req.field("skus"), me);
            case "invite-order!getCoach":
                return coaches(s, s.find(resource, req.field("id")), req.field("dateTime"), req.field("startTime"));
            case "invite-order!saveJoin":
                return join(s, callPath, req, me);
            case "venues-notice!top":
                return notices(s, req.field("venuesId"));
            case "children-class!list": {
                JsonObject kids = new JsonObject(), ok = StandInServer.success();
                kids.add("childrenClass8SearchVos", new JsonArray());
                kids.add("childrenClass10SearchVos", new JsonArray());
                for (JsonObject c : s.table("children-class")) {
                    String key = "childrenClass" + StandInServer.str(c.get("type"));
                    JsonObject row = StandInServer.clean(c);
                    JsonArray held = sessions(s, row);
                    boolean test = kids.has(key + "SearchVos");
                    if ((test || key.matches("childrenClass[673]") && !kids.has(key)) && at(c, "venues", req.field("venuesId")) && held.size() > 0) {
                        JsonObject first = held.get(0).getAsJsonObject();
                        row.add("childrenClassVenuesId", first.get("id"));
                        row.add("price", first.get("price"));
                        row.add("max", first.get("max"));
                        row.add("content", StandInServer.first(row.get("content"), new JsonPrimitive("")));
                        if (test) {
                            kids.getAsJsonArray(key + "SearchVos").add(row);
                        } else {
                            kids.add(key, row);
                        }
                    }
                }
                ok.add("data", kids);
                return ok;
            }
            case "member-venues-member-apply!check":
                return check(s, req.dotted("venuesId"), me);
            case "coupon!receive":
                return receive(s, s.find("coupon", req.field("id")), me);
            case "member-product-venues-fee!list":
                if (req.field("memberProductVenuesId") != null) {
                    req.fields.put("id", req.fields.remove("memberProductVenuesId"));
                }
                return null;
            case "member-user-order!onlyCheck": {
                JsonObject applied = check(s, req.dotted("venuesId"), me);
                return me == null || "2".equals(StandInServer.str(applied.get("state"))) ? applied : StandInServer.failure("请先申请成为场馆会员");
            }
            case "venues-share!upDown":
                return share(s, req, me);
            case "venues-card!save":
                if (req.field("venuesTopId") != null && req.dotted("venuesId") == null) {
                    req.fields.put("venuesCard.venuesId", req.field("venuesTopId"));
                }
                return null;
            case "invite-order!getTimes":
                return req.field("dateTime") == null ? hours(s, s.find(resource, req.field("id"))) : null;
            case "venues-coach!centerList":
                return coachCentre(s, me);
            case "user!listVenues": {
                List<JsonObject> mine = new ArrayList<>();
                s.table("venues-coach").stream().filter(c -> StandInServer.names(c, me)).forEach(mine::add);
                return s.list("venues", action, callPath, req, me, coachedAt(s, mine));
            }
            case "test-score!update":
            case "test-score!updateState": {
                JsonObject score = s.find(resource, req.field("id"));
                if (score != null) {
                    score.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
                    if (action.equals("updateState")) {
                        score.addProperty("state", 2);
                    }
                }
                return null;
            }
            case "sku-order!getSkuOrderItem": {
                JsonObject booking = s.find(resource, req.field("id")), ok = StandInServer.success();
                ok.add("skuorderitemvos", booking == null ? new JsonArray() : booking.get("skuOrderItemVos").deepCopy());
                return ok;
            }
            case "venues-center!todayVenues":
                return today(s, StandInServer.first(req.field("venuesTopId"), req.field("id")));
            case "venues!listImgs": {
                JsonObject venue = s.find("venues", req.field("id"));
                JsonObject ok = StandInServer.success();
                ok.addProperty("data", venue == null || !venue.has("imgs") ? "" : StandInServer.str(venue.get("imgs")));
                return ok;
            }
            case "venues!skuTag":
            case "venues!appointmentTag":
            case "venues!downwindTag":
                return tags(s, action, s.find("venues", req.field("id")));
            case "venues!listCoach":
                return s.list("venues-coach", action, callPath, req, me, s.where("venues-coach", "venuesId", req.fields.remove("id")));
            case "sku-order!booking":
                return booked(s, s.find(resource, req.field("id")), String.valueOf(req.field("skus")), me);
            case "sku-order!confirm":
            case "sku-order!cancelByVenues":
            case "sku-order!cancel": {
                JsonObject booking = s.find(resource, req.field("id"));
                if (booking == null || !admin(s, venueOf(booking), me) && !(action.equals("cancel") && StandInServer.names(booking, me))) {
                    return StandInServer.failure("无权操作");
                }
                break;
            }
            case "sku-order!viewBySku": {
                // The booking holding the hour asked: a booked hour on the board carries its booking's id.
                String hour = String.valueOf(req.fields.remove("skuId"));
                String held = bookedBy(s, hour);
                req.fields.put("id", held.isEmpty() ? hour : held);
                break;
            }
            case "sku!getSkuOrder": {
                // The booking holding the hour asked, or the booking asked: a booked hour on the board carries its booking's id.
                String held = bookedBy(s, req.field("id"));
                JsonObject booking = s.find("sku-order", held.isEmpty() ? req.field("id") : held), order = new JsonObject(), ok = StandInServer.success();
                order.add("id", booking.get("id"));
                order.add("type", booking.get("type"));
                ok.add("data", order);
                return ok;
            }
            default:
                break;
        }
        boolean ownCoaches = callPath.equals("venues-coach!list") && req.fields.keySet().stream()
                .allMatch(k -> k.equals("accessToken"));
        boolean ownCoupons = callPath.equals("user-coupon!list") || callPath.equals("member-user-card!list");
        if (!resource.equals("sku-order") && !resource.equals("academic-course") && !resource.equals("venues") && !resource.equals("venues-card")
                && !resource.equals("sku-member") && !resource.equals("member-user-card") && !callPath.equals("children-class!view")
                && !(resource.equals("pony-user-course-record") && action.startsWith("sing")) && !action.equals("listForShare") && !ownCoaches && !ownCoupons
                && !callPath.equals("venues-center!topView") && !resource.equals("children-class-venues-order")) {
            return null;
        }
        JsonElement answer = s.records(resource, action, callPath, req, me);
        itemise(s);
        JsonObject acted = req.field("id") == null ? null : s.find(resource, req.field("id"));
        if (acted != null && answer.getAsJsonObject().get("status").getAsInt() == 1) {
            moved(s, callPath, acted);
        }
        if (resource.equals("sku-order") && StandInServer.verb(action, "save")) {
            JsonObject saved = s.find(resource, StandInServer.str(answer.getAsJsonObject().get("id")));
            if (saved != null) {
                if (!saved.has("state")) {
                    saved.addProperty("state", 1);
                }
                if (action.equals("saveOffline")) {
                    saved.addProperty("type", 7);
                    saved.addProperty("state", 3);
                    saved.addProperty("venuesState", 3);
                    BigDecimal cost = BigDecimal.ZERO;
                    for (JsonElement hour : sent(s, StandInServer.str(saved.get("skus")))) {
                        cost = cost.add(price(hour.getAsJsonObject()));
                    }
                    saved.add("price", StandInServer.first(saved.get("amount"), new com.google.gson.JsonPrimitive(cost)));
                }
                answer = s.single(resource, action, callPath, saved);
            }
        }
        boolean centre = callPath.equals("sku-order!searchVenuesCenter");
        if (ownCoaches || ownCoupons || centre) {
            JsonArray all = answer.getAsJsonObject().getAsJsonArray("rows");
            JsonArray rows = new JsonArray();
            for (JsonElement row : all) {
                if (centre ? admin(s, venueOf(row.getAsJsonObject()), me) && kinds(row.getAsJsonObject(), req) : StandInServer.names(row.getAsJsonObject(), me)) {
                    rows.add(row);
                }
            }
            for (Map.Entry<String, JsonElement> e : answer.getAsJsonObject().entrySet()) {
                if (e.getValue() == all) {
                    e.setValue(rows);
                }
            }
            answer.getAsJsonObject().addProperty("total", rows.size());
        }
        each(answer, r -> {
            if (resource.equals("sku-order")) {
                ended(s, r);
                downwind(s, r, me);
                r.add("academicCourseCoachSimpVoList", coachesOf(s, r));
                r.add("venuesCardOrderSearchVos", s.cardsAt(StandInServer.first(StandInServer.str(r.get("venuesId")),
                        StandInServer.str(StandInServer.valueAt(r, new String[]{"venuesSimpleVo", "id"}))), me));
            } else if (resource.equals("academic-course")) {
                r.add("ponyUserCourserRecordAcadVos", roster(s, StandInServer.str(r.get("id"))));
                r.add("academicCourseCoachUserVoList", assigned(s, StandInServer.str(r.get("venuesCoachJson"))));
                court(s, r);
                JsonObject booking = s.find("sku-order", StandInServer.str(r.get("skuOrderId")));
                for (String k : new String[]{"consignee", "phone", "remark"}) {
                    if (!r.has(k)) {
                        String held = booking == null ? null : StandInServer.str(booking.get(k));
                        r.addProperty(k, held == null ? "" : held);
                    }
                }
            } else if (resource.equals("venues")) {
                r.addProperty("isVenuesAdmin", admin(s, StandInServer.str(r.get("id")), me) ? 1 : 0);
                JsonObject city = s.find("city", StandInServer.str(StandInServer.valueAt(r, new String[]{"city", "id"})));
                r.add("cityShortName", StandInServer.first(r.get("cityShortName"), city == null ? null : city.get("shortName")));
                r.add("tags", StandInServer.first(r.get("tags"), new JsonArray()));
                JsonArray cards = new JsonArray();
                s.table("venues-card").stream().filter(c -> StandInServer.sameId(String.valueOf(StandInServer.str(StandInServer.valueAt(c,
                        new String[]{"venues", "id"}))), StandInServer.str(r.get("id")))).forEach(c -> cards.add(s.shown("venues-card", c)));
                r.add("venuesCardSearchVos", cards);
                r.add("venuesProductSearchVos", products(s, StandInServer.str(r.get("id"))));
                JsonArray coaches = new JsonArray();
                s.where("venues-coach", "venuesId", StandInServer.str(r.get("id"))).forEach(c -> coaches.add(s.shown("venues-coach", c)));
                r.add("venuesCoachVoList", coaches);
                if (action.equals("view")) {
                    page(s, r);
                }
            } else if (resource.equals("children-class")) {
                sessions(s, r);
                for (String cover : new String[]{"img", "shareImg", "iverticalImg"}) {
                    r.add(cover, StandInServer.first(r.get(cover), new JsonPrimitive("")));
                }
            } else if (resource.equals("sku-member")) {
                r.addProperty("skuOrderCount", bookedFirst(s, r, me));
            } else if (resource.equals("venues-card")) {
                s.joinNamed(r);
            } else if (resource.equals("member-user-card")) {
                r.addProperty("isOwner", StandInServer.names(r, me) ? 1 : 0);
            } else if (resource.equals("venues-center")) {
                centre(s, r, me);
            } else if (ownCoaches) {
                JsonObject venue = s.find("venues", StandInServer.str(r.get("venuesId")));
                if (venue != null) {
                    r.add("name", venue.get("name"));
                    r.add("venuesName", venue.get("name"));
                }
                r.addProperty("num", s.where("academic-course-coach", "venuesId", StandInServer.str(r.get("venuesId"))).stream()
                        .filter(t -> StandInServer.ownedBy(t, me)).count());
                r.addProperty("isSign", s.where("sign-in", "venuesId", StandInServer.str(r.get("venuesId"))).stream().anyMatch(in ->
                        StandInServer.names(in, me) && String.valueOf(StandInServer.str(in.get("addTime"))).startsWith(java.time.LocalDate.now().toString())) ? 1 : 0);
            } else if (action.equals("listForShare")) {
                if (resource.equals("city-tennis-product") && !r.has("cityTennisProductItemSearchVos")) {
                    r.add("cityTennisProductItemSearchVos", Study.related(s, resource, r, "cityTennisProductItemSearchVos"));
                }
                JsonObject mark = shareOf(s, StandInServer.str(r.get("id")), resource.endsWith("product") ? "2" : "1");
                if (mark != null) {
                    r.add("venuesStatus", mark.get("status"));
                }
            }
        });
        return answer;
    }

    /**
     * What a venue's page shows beside it (VenuesvoBean): its newest free-tennis game, its camps
     * (kids classes of type 2) that hold sessions, its group classes, and the city-tennis products
     * and trips it has put up; empty where there is none.
     */
    private static void page(StandInServer s, JsonObject r) {
        String id = StandInServer.str(r.get("id"));
        JsonObject game = new JsonObject();
        for (JsonObject g : s.table("downwind")) {
            JsonObject shown = s.shown("downwind", g);
            game = at(shown, "venues", id) ? shown : game;
        }
        r.add("downwindSearchForFindVo", game);
        JsonArray camps = new JsonArray();
        for (JsonObject c : s.table("children-class")) {
            JsonObject row = StandInServer.clean(c);
            if ("2".equals(StandInServer.str(c.get("type"))) && at(c, "venues", id) && sessions(s, row).size() > 0) {
                camps.add(row);
            }
        }
        r.add("childrenClass2ViewVos", camps);
        JsonArray classes = new JsonArray();
        s.table("product-venues").stream().filter(p -> at(p, "venues", id) || at(p, "venuesTop", id))
                .forEach(p -> classes.add(StandInServer.clean(p)));
        r.add("productVenuesSearchVos", classes);
        String[][] shared = {{"city-tennis-product", "2", "cityTennisProductSearchVos"}, {"city-tennis-activity", "1", "cityTennisActivitySearchVos"}};
        for (String[] kind : shared) {
            JsonArray up = new JsonArray();
            for (JsonObject item : s.table(kind[0])) {
                JsonObject mark = shareOf(s, StandInServer.str(item.get("id")), kind[1]);
                if (mark != null && "1".equals(StandInServer.str(mark.get("status"))) && at(mark, "venuesTop", id)) {
                    up.add(StandInServer.clean(item));
                }
            }
            r.add(kind[2], up);
        }
    }

    /**
     * A venue's tabs (VenuesDetailsActivity): "skuTag" its booking (venuesskutagvo: its member service,
     * light and air fees as it holds them, its hours' lowest price, minPrice, and its cards' lowest
     * discount, minDiscount), "appointmentTag" its games not cancelled (venuesappointmenttagvos, each
     * as answered with its id as appointmentId), "downwindTag" its free-tennis games (venuesdownwindtagvos).
     */
    private static JsonObject tags(StandInServer s, String action, JsonObject venue) {
        if (venue == null) {
            return StandInServer.failure("记录不存在");
        }
        String id = StandInServer.str(venue.get("id"));
        JsonObject ok = StandInServer.success();
        if (action.equals("skuTag")) {
            JsonObject shown = s.shown("venues", venue);
            JsonObject vo = new JsonObject();
            vo.addProperty("venuesId", id);
            for (String k : new String[]{"isVenuesMemberService", "lightType", "lightPrice", "airType", "airPrice"}) {
                if (shown.has(k)) {
                    vo.add(k, shown.get(k));
                }
            }
            BigDecimal price = null;
            for (JsonObject hour : s.where("sku", "venuesId", id)) {
                String p = StandInServer.str(hour.get("price"));
                price = p == null || !StandInServer.isNumber(p) || price != null && price.compareTo(new BigDecimal(p)) <= 0 ? price : new BigDecimal(p);
            }
            BigDecimal discount = null;
            for (JsonObject c : s.table("venues-card")) {
                String d = at(c, "venues", id) ? StandInServer.str(s.shown("venues-card", c).get("lowestDiscount")) : null;
                discount = d == null || discount != null && discount.compareTo(new BigDecimal(d)) <= 0 ? discount : new BigDecimal(d);
            }
            vo.addProperty("minPrice", price);
            vo.addProperty("minDiscount", discount);
            ok.add("venuesskutagvo", vo);
            return ok;
        }
        boolean games = action.equals("appointmentTag");
        JsonArray rows = new JsonArray();
        for (JsonObject g : s.table(games ? "appointment" : "downwind")) {
            JsonObject shown = s.shown(games ? "appointment" : "downwind", g);
            if (games) {
                shown.add("appointmentId", shown.get("id"));
            }
            if (at(shown, "venues", id) && !(games && "4".equals(StandInServer.str(shown.get("state"))))) {
                rows.add(shown);
            }
        }
        ok.add(games ? "venuesappointmenttagvos" : "venuesdownwindtagvos", rows);
        return ok;
    }

    /**
     * A coach's centre (CoachCenterResult.venuescoachcentervo): num1 the venues the caller teaches at
     * (its "venues-coach" records), num2 its tasks waiting to be confirmed ("academic-course-coach" naming it, state 1).
     */
    private static JsonObject coachCentre(StandInServer s, JsonObject me) {
        JsonObject vo = new JsonObject();
        vo.addProperty("num1", s.table("venues-coach").stream().filter(c -> StandInServer.names(c, me)).count());
        vo.addProperty("num2", s.table("academic-course-coach").stream().filter(c -> StandInServer.names(c, me)
                && "1".equals(StandInServer.str(c.get("state")))).count());
        JsonObject ok = StandInServer.success();
        ok.add("venuescoachcentervo", vo);
        ok.add("data", vo);
        return ok;
    }

    /**
     * A venue's day as its manager reads it (TVTodayInfoResult.todayvenuesvo): today's date and its
     * coaches ("venues-coach" by venuesId or venuesTopId), each with its name and photo and isSign 1
     * once it signed in there today ("sign-in" by its userId).
     */
    private static JsonObject today(StandInServer s, String venuesId) {
        String day = java.time.LocalDate.now().toString();
        JsonArray coaches = new JsonArray();
        for (JsonObject c : s.table("venues-coach")) {
            String at = StandInServer.str(StandInServer.first(c.get("venuesId"), c.get("venuesTopId")));
            String user = StandInServer.str(c.get("userId"));
            if (at == null || venuesId == null || !StandInServer.sameId(at, venuesId)) {
                continue;
            }
            JsonObject person = s.find("user", user);
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.addProperty("venuesId", at);
            row.add("name", StandInServer.first(c.get("name"), c.get("realname"), c.get("nickname"), person == null ? null : person.get("nickname")));
            row.add("img", StandInServer.first(c.get("img"), person == null ? null : person.get("photo")));
            row.addProperty("isSign", s.where("sign-in", "venuesId", at).stream().anyMatch(in -> user != null
                    && user.equals(StandInServer.str(in.get("userId"))) && String.valueOf(StandInServer.str(in.get("addTime"))).startsWith(day)) ? 1 : 0);
            coaches.add(row);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("venuesId", venuesId);
        vo.addProperty("dateTime", day);
        vo.add("venuesCoachSearchVos", coaches);
        JsonObject ok = StandInServer.success();
        ok.add("todayvenuesvo", vo);
        return ok;
    }

    /**
     * What a venue's managing shows (see shown): a venue, and a venue centre, is a member venue
     * (isVenuesMemberService 1) until a year after the newest paid "venues-service-order" (state 2,
     * as markPaid leaves it) of a user a venue centre there names (endTime; the app names no term, a year as
     * Study's memberships of none); a coach its hours taught (teachHours), those of the lessons
     * over ("course-record" by coachId) of its user's venue coaches, end less start, and its
     * students: the pupils ("pony-user-course-record") of the academic courses they are assigned to.
     */
    private static void managed(StandInServer s, String resource, JsonObject r) {
        String venue = StandInServer.str(resource.equals("venues") ? r.get("id") : r.get("venuesId"));
        java.time.LocalDate end = null;
        for (JsonObject c : resource.equals("venues") || resource.equals("venues-center") ? s.where("venues-center", "venuesId", venue)
                : Collections.<JsonObject>emptyList()) {
            for (JsonObject o : s.where("venues-service-order", "userId", StandInServer.str(c.get("userId")))) {
                String paid = StandInServer.first(StandInServer.str(o.get("paymentTime")), StandInServer.str(o.get("addTime")));
                if ("2".equals(StandInServer.str(o.get("state"))) && paid != null) {
                    java.time.LocalDate until = java.time.LocalDate.parse(paid.substring(0, 10)).plusYears(1);
                    end = end == null || until.isAfter(end) ? until : end;
                }
            }
        }
        if (resource.equals("venues") || resource.equals("venues-center")) {
            boolean member = end != null && end.isAfter(java.time.LocalDate.now());
            r.addProperty("isVenuesMemberService", member ? 1 : 0);
            r.addProperty("endTime", member ? end.toString() : "");
        }
        if (!resource.equals("venues-coach") || r.has("teachHours")) {
            return;
        }
        String user = StandInServer.str(r.get("userId"));
        List<JsonObject> mine = user == null ? Collections.singletonList(r) : s.where("venues-coach", "userId", user);
        JsonArray students = new JsonArray();
        for (JsonObject course : s.table("academic-course")) {
            boolean taught = false;
            for (JsonElement a : assigned(s, StandInServer.str(course.get("venuesCoachJson")))) {
                taught |= mine.stream().anyMatch(c -> StandInServer.sameId(String.valueOf(StandInServer.str(a.getAsJsonObject().get("userId"))),
                        StandInServer.str(c.get("id"))));
            }
            for (JsonObject pupil : taught ? s.where("pony-user-course-record", "academicCourseId", StandInServer.str(course.get("id")))
                    : Collections.<JsonObject>emptyList()) {
                JsonObject person = s.find("user", StandInServer.str(pupil.get("userId")));
                if (person != null && !students.contains(StandInServer.clean(person))) {
                    students.add(StandInServer.clean(person));
                }
            }
        }
        r.add("students", students);
        JsonArray names = new JsonArray();
        coachedAt(s, mine).forEach(v -> names.add(v.get("name")));
        r.add("venuesNames", names);
        long minutes = 0;
        for (JsonObject c : mine) {
            for (JsonObject lesson : s.where("course-record", "coachId", StandInServer.str(c.get("id")))) {
                try {
                    java.time.LocalDateTime to = java.time.LocalDateTime.parse(StandInServer.str(lesson.get("dateTime")).substring(0, 10)
                            + "T" + StandInServer.hhmm(StandInServer.str(lesson.get("endTime"))));
                    java.time.LocalTime from = java.time.LocalTime.parse(StandInServer.hhmm(StandInServer.str(lesson.get("startTime"))));
                    minutes += to.isBefore(java.time.LocalDateTime.now()) ? java.time.Duration.between(from, to.toLocalTime()).toMinutes() : 0;
                } catch (RuntimeException e) {
                    // A lesson without its day or hours counts none.
                }
            }
        }
        r.addProperty("teachHours", Math.round(minutes / 6.0) / 10.0);
    }

    /**
     * A venue centre as its page reads it (VenuesCenterInfo): its venue's name, its court orders
     * waiting to be booked (num1, venuesState 1) and confirmed (num2, 2), and the caller's venue
     * notices (num3: category 2, type 4, as its notices list asks for them).
     */
    private static void centre(StandInServer s, JsonObject r, JsonObject me) {
        String id = StandInServer.str(r.get("venuesId"));
        JsonObject venue = s.find("venues", id);
        if (venue != null) {
            r.add("venuesName", venue.get("name"));
        }
        if (!r.has("img")) {
            r.add("img", StandInServer.first(venue == null ? null : venue.get("logo"), new com.google.gson.JsonPrimitive("")));
        }
        for (int state = 1; state <= 2; state++) {
            String wanted = String.valueOf(state);
            r.addProperty("num" + state, s.table("sku-order").stream().filter(o -> id != null && id.equals(venueOf(o))
                    && wanted.equals(StandInServer.str(o.get("venuesState")))).count());
        }
        r.addProperty("num3", s.table("message-user-notify").stream().filter(n -> StandInServer.names(n, me)
                && "2".equals(StandInServer.str(n.get("category"))) && "4".equals(StandInServer.str(n.get("type")))).count());
    }

    /** A kids class's sessions ("children-class-venues" naming it), put in it with its venue (venuesSimpleVo). */
    private static JsonArray sessions(StandInServer s, JsonObject c) {
        JsonArray sessions = new JsonArray();
        s.table("children-class-venues").stream().filter(v -> at(v, "childrenClass", StandInServer.str(c.get("id"))))
                .forEach(v -> sessions.add(StandInServer.clean(v)));
        c.add("childrenClassVenuesViewVos", sessions);
        JsonObject venue = s.find("venues", StandInServer.str(StandInServer.valueAt(c, new String[]{"venues", "id"})));
        if (venue != null) {
            c.add("venuesSimpleVo", StandInServer.clean(venue));
        }
        return sessions;
    }

    /**
     * A kids-class order as its list and detail read it (OrderDetailBeanRow, ChildOderDetail.data): to
     * pay (state 1) until markPaid; its session's ("childrenClassVenues") time (desc) and name (address),
     * that session's class's name and type (a session of no class: its own name, desc and address), the
     * class's venue (else the session's, else the venuesId it names: venuesName, venuesSimpleVo), its buyer
     * (userSimpVo), and testScoreState: 2 once the test score naming it is submitted (state 2, its report), 3 while
     * that score is not, 1 with none.
     */
    private static void kidsOrder(StandInServer s, JsonObject r) {
        JsonObject session = s.find("children-class-venues", StandInServer.str(StandInServer.valueAt(r, new String[]{"childrenClassVenues", "id"})));
        JsonObject kids = session == null ? null : s.find("children-class", StandInServer.str(StandInServer.valueAt(session, new String[]{"childrenClass", "id"})));
        JsonObject venue = StandInServer.first(kids == null ? null : s.find("venues", StandInServer.str(StandInServer.valueAt(kids, new String[]{"venues", "id"}))),
                session == null ? null : s.find("venues", StandInServer.str(StandInServer.valueAt(session, new String[]{"venues", "id"}))),
                s.find("venues", StandInServer.str(r.get("venuesId"))));
        JsonObject user = s.find("user", StandInServer.str(r.get("userId")));
        if (!r.has("state")) {
            r.addProperty("state", 1);
        }
        if (kids != null) {
            r.add("desc", session.get("desc"));
            r.add("address", session.get("address"));
            r.add("name", kids.get("name"));
            r.add("type", kids.get("type"));
        }
        for (String k : session == null || kids != null ? new String[0] : new String[]{"name", "desc", "address"}) {
            if (!r.has(k) && session.has(k)) {
                r.add(k, session.get(k).deepCopy());
            }
        }
        if (venue != null) {
            r.add("venuesName", venue.get("name"));
            r.add("venuesSimpleVo", StandInServer.clean(venue));
        }
        if (user != null && !r.has("userSimpVo")) {
            r.add("userSimpVo", StandInServer.clean(user));
        }
        JsonObject score = s.findBy("test-score", "childrenClassVenuesOrderId", StandInServer.str(r.get("id")));
        r.addProperty("testScoreState", score == null ? "1" : "2".equals(StandInServer.str(score.get("state"))) ? "2" : "3");
    }

    /**
     * A venue's products as its home row lists them (VenuesResultList.VenuesProductSearchVos): its
     * kids classes (type the row code whose screen asks for the class's type, see ROW_CODES; price its
     * cheapest session, id that session's, as each kind's screen finds the session it opens at) and its
     * group classes (type 3, tag its lesson count).
     */
    private static JsonArray products(StandInServer s, String id) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : s.table("children-class")) {
            Integer code = ROW_CODES.get(StandInServer.str(c.get("type")));
            if (at(c, "venues", id) && code != null) {
                JsonObject row = product(c.get("id"), c.get("name"), new JsonPrimitive(code), StandInServer.str(c.get("tag")));
                sessions(s, StandInServer.clean(c)).forEach(v -> {
                    BigDecimal price = new BigDecimal(StandInServer.first(StandInServer.str(v.getAsJsonObject().get("price")), "0"));
                    if (!row.has("price") || price.compareTo(row.get("price").getAsBigDecimal()) < 0) {
                        row.addProperty("price", price);
                        row.add("id", v.getAsJsonObject().get("id"));
                    }
                });
                rows.add(row);
            }
        }
        s.table("product-venues").stream().filter(p -> at(p, "venues", id) || at(p, "venuesTop", id)).forEach(p -> {
            JsonObject row = product(p.get("id"), p.get("name"), new com.google.gson.JsonPrimitive(3), StandInServer.str(p.get("min")));
            row.add("price", p.get("price"));
            rows.add(row);
        });
        return rows;
    }

    /**
     * A kids class's type to the home row's code (BookingVenuesAdapter) that opens its kind's screen: the
     * code whose screen asks children-class!view for that type (8 asks for 3, 5 for 4, 2 for 5).
     */
    private static final Map<String, Integer> ROW_CODES = new java.util.HashMap<>();
    static {
        String[][] codes = {{"1", "1"}, {"5", "2"}, {"4", "5"}, {"6", "6"}, {"7", "7"}, {"3", "8"}, {"10", "10"}};
        for (String[] c : codes) {
            ROW_CODES.put(c[0], Integer.valueOf(c[1]));
        }
    }

    /** The venues that these "venues-coach" records name, each once. */
    private static List<JsonObject> coachedAt(StandInServer s, List<JsonObject> coaches) {
        List<JsonObject> venues = new ArrayList<>();
        coaches.stream().map(c -> s.find("venues", StandInServer.str(c.get("venuesId")))).filter(v -> v != null && !venues.contains(v)).forEach(venues::add);
        return venues;
    }

    private static JsonObject product(JsonElement id, JsonElement title, JsonElement type, String tag) {
        JsonObject row = new JsonObject();
        row.add("id", id);
        row.add("title", title);
        row.add("type", type);
        row.addProperty("tag", tag == null ? "" : tag);
        return row;
    }

    /** Whether a record names another by id ("venues.id" or "venuesId"). */
    private static boolean at(JsonObject r, String name, String id) {
        JsonElement at = StandInServer.valueAt(r, new String[]{name, "id"});
        return id != null && at != null && at.isJsonPrimitive() && StandInServer.sameId(at.getAsString(), id);
    }

    /** A quick-booking membership's count (skuOrderCount): the caller's bookings made as its member at venues of its ball. */
    private static int bookedFirst(StandInServer s, JsonObject member, JsonObject me) {
        String ball = StandInServer.str(StandInServer.first(StandInServer.valueAt(member, new String[]{"ballSearchVo", "id"}),
                StandInServer.valueAt(member, new String[]{"ball", "id"})));
        int count = 0;
        for (JsonObject order : s.table("sku-order")) {
            JsonObject venue = s.find("venues", venueOf(order));
            String at = venue == null ? null : StandInServer.str(StandInServer.first(StandInServer.valueAt(venue, new String[]{"ballSearchVo", "id"}),
                    StandInServer.valueAt(venue, new String[]{"ball", "id"})));
            if (StandInServer.names(order, me) && "1".equals(StandInServer.str(order.get("isSkuMember")))
                    && !"4".equals(StandInServer.str(order.get("state"))) && (ball == null || at == null || StandInServer.sameId(at, ball))) {
                count++;
            }
        }
        return count;
    }

    /** Court orders hold the items their chosen hours ("skus") book at their venue (venuesId, or the legacy form's venues.id), and name their venue. */
    private static void itemise(StandInServer s) {
        for (JsonObject r : s.table("sku-order")) {
            if (!r.has("skuOrderItemVos")) {
                r.add("skuOrderItemVos", items(s, StandInServer.str(r.get("skus")), venueOf(r)));
            }
            if (!r.has("venuesSimpleVo")) {
                s.joinNamed(r);
            }
        }
    }

    /**
     * A court order or a game's sign-up stored (seeded as well as saved) has its number (sn) and
     * is to pay (state 1), as a saved order gets them; a court order saved with no pay channel (the
     * legacy form's) holds an empty one until its payment sends one.
     */
    static void kept(StandInServer s, String resource, JsonObject r) {
        if (resource.equals("sku-order") || resource.equals("downwind-order")) {
            if (!r.has("sn")) {
                r.addProperty("sn", "SN" + s.ids.incrementAndGet());
            }
            if (!r.has("state")) {
                r.addProperty("state", 1);
            }
        }
        if (resource.equals("sku-order") && !r.has("channel")) {
            r.addProperty("channel", "");
        }
    }

    /** Resources whose records show the venue they name (venuesId) by its name and address (venuesName, address). */
    static final Set<String> PLACED = new java.util.LinkedHashSet<>(java.util.Arrays.asList("pony-product-venues-binding"));

    /** A PLACED record as any answer shows it: its venue's name and address where it holds none. */
    static void placed(StandInServer s, String resource, JsonObject r) {
        JsonObject venue = PLACED.contains(resource) ? s.stored("venues", StandInServer.str(r.get("venuesId"))) : null;
        for (String[] k : venue == null ? new String[0][] : new String[][]{{"venuesName", "name"}, {"address", "address"}}) {
            if (!r.has(k[0])) {
                r.add(k[0], venue.get(k[1]));
            }
        }
    }

    /** A paid court order (state 2, or 3 confirmed) whose booked hours are all over has ended (state 5, 已结束). */
    private static void ended(StandInServer s, JsonObject r) {
        String skus = StandInServer.str(r.get("skus"));
        if (!"2".equals(StandInServer.str(r.get("state"))) && !"3".equals(StandInServer.str(r.get("state"))) || skus == null || !skus.trim().startsWith("[")) {
            return;
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        JsonArray hours = JsonParser.parseString(skus).getAsJsonArray();
        for (JsonElement e : hours) {
            JsonObject hour = StandInServer.first(s.find("sku", StandInServer.str(e.getAsJsonObject().get("skuInfoId"))), e.getAsJsonObject());
            String date = StandInServer.str(hour.get("skuDate"));
            String end = StandInServer.str(hour.get("endTime"));
            if (date == null || end == null || (date + " " + end).compareTo(now) > 0) {
                return;
            }
        }
        if (hours.size() > 0) {
            r.addProperty("state", 5);
        }
    }

    /**
     * A court order's free tennis: downwindButtonShow 1 for the caller's own booked one (state 3)
     * whose first hour has not begun, else 0; downwindId the game ("downwind") released from it.
     */
    private static void downwind(StandInServer s, JsonObject r, JsonObject me) {
        String skus = StandInServer.str(r.get("skus"));
        String first = null;
        for (JsonElement e : skus == null || !skus.trim().startsWith("[") ? new JsonArray() : JsonParser.parseString(skus).getAsJsonArray()) {
            JsonObject hour = StandInServer.first(s.find("sku", StandInServer.str(e.getAsJsonObject().get("skuInfoId"))), e.getAsJsonObject());
            String start = StandInServer.str(hour.get("skuDate")) + " " + StandInServer.str(hour.get("startTime"));
            first = first == null || start.compareTo(first) < 0 ? start : first;
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
        r.addProperty("downwindButtonShow", StandInServer.names(r, me) && "3".equals(StandInServer.str(r.get("state")))
                && first != null && first.compareTo(now) > 0 ? 1 : 0);
        s.table("downwind").stream().filter(g -> StandInServer.sameId(String.valueOf(StandInServer.str(StandInServer.valueAt(g,
                new String[]{"skuOrder", "id"}))), StandInServer.str(r.get("id")))).findFirst().ifPresent(g -> r.add("downwindId", g.get("id")));
    }

    /** An academic course's court and hour (skuSn, courtTypeName, skuTime): those of the first hour its booking (skuOrderId) books. */
    static void court(StandInServer s, JsonObject r) {
        JsonObject booking = s.find("sku-order", StandInServer.str(r.get("skuOrderId")));
        JsonArray hours = booking == null ? new JsonArray() : items(s, StandInServer.str(booking.get("skus")), StandInServer.str(booking.get("venuesId")));
        JsonObject first = hours.size() > 0 ? hours.get(0).getAsJsonObject() : new JsonObject();
        if (!r.has("skuSn")) {
            r.add("skuSn", first.get("skuSN"));
        }
        if (!r.has("courtTypeName")) {
            r.add("courtTypeName", first.get("skuType"));
        }
        if (!r.has("skuTime")) {
            r.add("skuTime", first.get("skuTime"));
        }
    }

    /**
     * markPaid: a paid card order buys its card's value (point) as its balance, leftPoint; a paid
     * court order waits for its venue (venuesState: 2 to confirm its courts, 1 to book them); a paid
     * membership order (member-user-order) gives its buyer the venue membership card it names
     * (member-user-card: its card product, venue, the points the product holds, its end after the
     * product's months, and the phone the order names as bound).
     */
    static void paid(StandInServer s, String orderNo) {
        for (JsonObject r : s.table("member-user-order")) {
            String id = StandInServer.str(r.get("id"));
            if ((orderNo.equals(StandInServer.str(r.get("sn"))) || orderNo.equals(id)) && s.findBy("member-user-card", "orderId", id) == null) {
                String productId = StandInServer.str(StandInServer.valueAt(r, new String[]{"memberProductVenues", "id"}));
                JsonObject product = StandInServer.first(s.find("member-product-venues-fee", productId), new JsonObject());
                JsonObject card = new JsonObject();
                card.add("userId", r.get("userId"));
                card.addProperty("orderId", id);
                card.addProperty("memberProductVenuesId", productId);
                card.add("venuesId", StandInServer.first(r.get("venuesId"), product.get("venuesId")));
                card.add("cardPoint", product.get("cardPoint"));
                String months = StandInServer.str(product.get("months"));
                if (months != null && StandInServer.isNumber(months)) {
                    card.addProperty("endTime", java.time.LocalDate.now().plusMonths(new BigDecimal(months).intValue()).toString());
                }
                card.add("mobile", r.get("phone"));
                s.insert("member-user-card", card);
            }
        }
        for (JsonObject r : s.table("venues-card-order")) {
            JsonObject card = s.find("venues-card", StandInServer.str(StandInServer.valueAt(r, new String[]{"venuesCard", "id"})));
            if ((orderNo.equals(StandInServer.str(r.get("sn"))) || orderNo.equals(StandInServer.str(r.get("id"))))
                    && card != null && !r.has("leftPoint")) {
                r.add("leftPoint", card.get("point"));
            }
        }
        for (JsonObject r : s.table("sku-order")) {
            if ((orderNo.equals(StandInServer.str(r.get("sn"))) || orderNo.equals(StandInServer.str(r.get("id")))) && !r.has("venuesState")) {
                boolean courts = true;
                for (JsonElement item : items(s, StandInServer.str(r.get("skus")), venueOf(r))) {
                    JsonElement court = item.getAsJsonObject().get("skuSN");
                    courts &= court != null && !court.isJsonNull();
                }
                r.addProperty("venuesState", courts ? 2 : 1);
            }
        }
    }

    /**
     * A record as answered: a user its membership fees, venue-centre and coach-centre entries, unused
     * coupons and wallet balance (see the header); a kids' session order (children-class-venues-order)
     * as kidsOrder works it out; a test score its order's user as userSimpVo.
     */
    static void shown(StandInServer s, String resource, JsonObject r) {
        managed(s, resource, r);
        JsonObject person = resource.equals("venues-coach") ? s.find("user", StandInServer.str(r.get("userId"))) : null;
        if (person != null) {
            r.add("realname", StandInServer.first(r.get("realname"), person.get("realname"), person.get("nickname")));
            r.add("nickname", StandInServer.first(r.get("nickname"), person.get("nickname")));
            r.add("mobile", StandInServer.first(r.get("mobile"), person.get("mobile")));
        }
        for (String membership : resource.equals("user") ? Study.MEMBERSHIPS : Collections.<String>emptySet()) {
            JsonElement fee = fee(s, membership);
            if (fee != null) {
                r.add(StandInServer.camel(membership) + "Price", fee.deepCopy());
            }
        }
        if (resource.equals("user") && !r.has("isShowVenuesManageButton")) {
            r.addProperty("isShowVenuesManageButton", s.table("venues-center").stream().anyMatch(c -> StandInServer.names(c, r)) ? 1 : 0);
        }
        if (resource.equals("user") && !r.has("isShowCoachManageButton")) {
            r.addProperty("isShowCoachManageButton", s.table("venues-coach").stream().anyMatch(c -> StandInServer.names(c, r)) ? 1 : 0);
        }
        if (resource.equals("user") && !r.has("couponNum")) {
            r.addProperty("couponNum", s.table("user-coupon").stream().filter(c -> StandInServer.names(c, r)
                    && (!c.has("state") || StandInServer.sameId(StandInServer.str(c.get("state")), "1"))).count());
        }
        if (resource.equals("user") && !r.has("money")) {
            s.table("card").stream().filter(c -> StandInServer.ownedBy(c, r)).findFirst().ifPresent(c -> r.add("money", c.get("money")));
        }
        if (resource.equals("children-class-venues-order")) {
            kidsOrder(s, r);
        }
        if (resource.equals("member-product-venues-fee") || resource.equals("member-user-card")) {
            vip(s, r);
        }
        JsonElement card = resource.equals("venues-card") ? r : resource.equals("venues-card-order") ? r.get("venuesCardSearchVo") : null;
        if (card != null && card.isJsonObject()) {
            lowest(card.getAsJsonObject());
        }
        if (resource.equals("test-score") && !r.has("userSimpVo")) {
            JsonObject order = s.find("children-class-venues-order", StandInServer.str(r.get("childrenClassVenuesOrderId")));
            JsonObject user = order == null ? null : s.find("user", StandInServer.str(order.get("userId")));
            if (user != null) {
                r.add("userSimpVo", StandInServer.clean(user));
            }
        }
        if (resource.equals("test-score")) {
            testScore(s, r);
        }
    }

    /**
     * A test score as its report reads it: item1..item5 {name, goal, score, remark, rank} from its
     * item<i>Name, Goal, Score (0.0 where none) and Remark, and totalScore, their sum; each rank (and
     * totalRank) the percent of the same test's scores (those whose order names the same session) below it.
     */
    private static void testScore(StandInServer s, JsonObject r) {
        List<JsonObject> peers = new ArrayList<>();
        s.table("test-score").stream().filter(t -> java.util.Objects.equals(session(s, t), session(s, r))).forEach(peers::add);
        for (int i = 0; i <= 5; i++) {
            int n = i;
            double mine = itemScore(r, n);
            String rank = String.valueOf(peers.stream().filter(t -> itemScore(t, n) < mine).count() * 100 / Math.max(1, peers.size()));
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i));
            for (String k : new String[]{"Name", "Goal", "Remark"}) {
                item.addProperty(k.toLowerCase(), java.util.Objects.toString(StandInServer.str(r.get("item" + i + k)), ""));
            }
            item.addProperty("score", String.valueOf(mine));
            item.addProperty("rank", rank);
            r.add(i == 0 ? "totalScore" : "item" + i, i == 0 ? item.get("score") : item);
            if (i == 0) {
                r.addProperty("totalRank", rank);
            }
        }
    }

    /** A test score's item i (0: all five added up). */
    private static double itemScore(JsonObject t, int i) {
        double sum = 0;
        for (int k = Math.max(1, i); k <= (i == 0 ? 5 : i); k++) {
            String v = StandInServer.str(t.get("item" + k + "Score"));
            sum += v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
        return sum;
    }

    private static String session(StandInServer s, JsonObject score) {
        JsonObject order = s.find("children-class-venues-order", StandInServer.str(score.get("childrenClassVenuesOrderId")));
        return order == null ? null : StandInServer.str(StandInServer.valueAt(order, new String[]{"childrenClassVenues", "id"}));
    }

    /** A card's lowest court discount (lowestDiscount): the least of its discountA..discountD. */
    private static void lowest(JsonObject card) {
        BigDecimal least = null;
        for (char k = 'A'; k <= 'D'; k++) {
            String d = StandInServer.str(card.get("discount" + k));
            least = d == null || !StandInServer.isNumber(d) || least != null && least.compareTo(new BigDecimal(d)) <= 0 ? least : new BigDecimal(d);
        }
        if (least != null) {
            card.addProperty("lowestDiscount", least.toPlainString());
        }
    }

    /**
     * A venue's card product (member-product-venues-fee: the operator's name, cardType, months,
     * cardPoint, isGroup, remark, buy limits), and a card bought of it (member-user-card, naming it as
     * memberProductVenuesId), as their pages read them: the product's name as its title
     * (memberProductVenuesTitle) and its kind, the venue's name and logo; a card its bound phone
     * (mobilesVos: the buyer's, not to be edited) and the bookings made with it (totalBuyNum, and
     * today's, dayBuyNum: court orders naming it as memberUserCardId, not cancelled).
     */
    private static void vip(StandInServer s, JsonObject r) {
        JsonObject product = StandInServer.first(s.find("member-product-venues-fee", StandInServer.str(r.get("memberProductVenuesId"))), r);
        JsonObject venue = s.find("venues", StandInServer.str(StandInServer.first(r.get("venuesId"), product.get("venuesId"))));
        r.add("memberProductVenuesTitle", StandInServer.first(r.get("memberProductVenuesTitle"), product.get("name")));
        for (String k : new String[]{"cardType", "months", "isGroup", "remark", "maxDayBuyNum", "maxTotalBuyNum"}) {
            if (!r.has(k) && product.has(k)) {
                r.add(k, product.get(k).deepCopy());
            }
        }
        if (venue != null) {
            r.add("venuesName", venue.get("name"));
            r.add("logo", venue.get("logo"));
        }
        JsonArray phones = new JsonArray();
        if (r.has("memberProductVenuesId") && r.has("mobile") && !r.has("mobilesVos")) {
            JsonObject phone = new JsonObject();
            phone.add("memberUserCardId", r.get("id"));
            phone.add("mobile", r.get("mobile"));
            phone.addProperty("isEdit", 1);
            phones.add(phone);
        }
        if (r.has("memberProductVenuesId") && !r.has("mobilesVos")) {
            r.add("mobilesVos", phones);
            // Its bookings so far (court orders naming it, not cancelled), today's and all.
            List<JsonObject> used = s.where("sku-order", "memberUserCardId", StandInServer.str(r.get("id")));
            used.removeIf(o -> "4".equals(StandInServer.str(o.get("state"))));
            r.addProperty("totalBuyNum", String.valueOf(used.size()));
            r.addProperty("dayBuyNum", String.valueOf(used.stream().filter(o -> String.valueOf(StandInServer.str(o.get("addTime")))
                    .startsWith(java.time.LocalDate.now().toString())).count()));
        }
    }

    /** A membership's fee: the price of its operator's "<membership>-fee" record, or null. */
    static JsonElement fee(StandInServer s, String membership) {
        List<JsonObject> fees = s.table(membership + "-fee");
        return fees.isEmpty() ? null : fees.get(0).get("price");
    }

    /** Applies to each record an answer carries (once each, under whatever keys). */
    private static void each(JsonElement answer, Consumer<JsonObject> does) {
        Set<JsonObject> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<String, JsonElement> e : answer.getAsJsonObject().entrySet()) {
            List<JsonElement> found = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(found::add);
            } else {
                found.add(e.getValue());
            }
            for (JsonElement f : found) {
                if (f.isJsonObject() && f.getAsJsonObject().has("id") && seen.add(f.getAsJsonObject())) {
                    does.accept(f.getAsJsonObject());
                }
            }
        }
    }

    /** The state an action on one record leaves it in. */
    private static void moved(StandInServer s, String callPath, JsonObject r) {
        switch (callPath) {
            case "sku-order!confirm":
                r.addProperty("state", 3);
                r.addProperty("venuesState", 3);
                break;
            case "sku-order!cancel":
            case "sku-order!cancelByVenues":
                r.addProperty("state", 4);
                r.addProperty("cancelType", callPath.endsWith("ByVenues") ? 2 : 1);
                r.addProperty("cancleType", callPath.endsWith("ByVenues") ? 2 : 1);  // the spelling the booking's detail reads (SkuOrderInfoResult)
                if (callPath.endsWith("ByVenues")) {
                    r.addProperty("venuesState", 3);
                }
                r.addProperty("cancelTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
                break;
            case "academic-course!academicCancel":
                r.addProperty("state", 4);
                break;
            case "academic-course!allocationCoach":
                for (JsonElement c : assigned(s, StandInServer.str(r.get("venuesCoachJson")))) {
                    JsonObject coach = s.find("venues-coach", StandInServer.str(c.getAsJsonObject().get("userId")));
                    String user = coach == null ? null : StandInServer.str(coach.get("userId"));
                    if (user != null && s.where("academic-course-coach", "academicCourseId", StandInServer.str(r.get("id"))).stream()
                            .noneMatch(t -> user.equals(StandInServer.str(t.get("userId"))))) {
                        JsonObject task = new JsonObject();
                        task.addProperty("userId", user);
                        task.add("venuesId", StandInServer.first(r.get("venuesTopId"), r.get("venuesId")));
                        task.add("academicCourseId", r.get("id"));
                        task.addProperty("state", 1);
                        s.insert("academic-course-coach", task);
                    }
                }
                break;
            case "pony-user-course-record!singIn":
            case "pony-user-course-record!singOff":
                r.addProperty("state", StandInServer.intOr(StandInServer.str(r.get("state")), 1) + 1);
                break;
            default:
                break;
        }
    }

    /** A lesson's coaches as assigned ("venuesCoachJson": userId, type), each with its name. */
    private static JsonArray assigned(StandInServer s, String json) {
        JsonArray coaches = new JsonArray();
        for (JsonElement c : JsonParser.parseString(json == null || !json.trim().startsWith("[") ? "[]" : json).getAsJsonArray()) {
            JsonObject coach = c.getAsJsonObject().deepCopy();
            JsonObject held = s.find("venues-coach", StandInServer.str(coach.get("userId")));
            if (held != null) {
                coach.add("nickname", held.get("nickname"));
                coach.add("mobile", held.get("mobile"));
            }
            coaches.add(coach);
        }
        return coaches;
    }

    /** The coaches a court order names ("venuesCoachJson": a venue coach's id as userId, and type), as its detail lists them. */
    private static JsonArray coachesOf(StandInServer s, JsonObject order) {
        JsonArray coaches = new JsonArray();
        for (JsonElement c : assigned(s, StandInServer.str(order.get("venuesCoachJson")))) {
            JsonObject held = s.find("venues-coach", StandInServer.str(c.getAsJsonObject().get("userId")));
            JsonObject coach = held == null ? new JsonObject() : s.shown("venues-coach", held);
            JsonObject vo = new JsonObject();
            vo.add("coachId", c.getAsJsonObject().get("userId"));
            vo.add("coachName", StandInServer.first(coach.get("realname"), coach.get("nickname")));
            vo.add("coachPhone", coach.get("mobile"));
            vo.add("coachPhoto", coach.get("img"));
            vo.add("male", coach.get("male"));
            vo.add("type", c.getAsJsonObject().get("type"));
            coaches.add(vo);
        }
        return coaches;
    }

    /** A lesson's pupils, each with the button its state offers (check in at 1, out at 2). */
    private static JsonArray roster(StandInServer s, String courseId) {
        JsonArray pupils = new JsonArray();
        for (JsonObject p : s.where("pony-user-course-record", "academicCourseId", courseId)) {
            JsonObject row = StandInServer.clean(p);
            int state = StandInServer.intOr(StandInServer.str(p.get("state")), 1);
            row.addProperty("singInButton", state == 1 ? 1 : 0);
            row.addProperty("singOffButton", state == 2 ? 1 : 0);
            row.addProperty("tip", p.has("userId") ? s.where("pony-user-course-record", "userId", StandInServer.str(p.get("userId"))).size() : 1);
            JsonObject pupil = s.find("user", StandInServer.str(p.get("userId")));
            for (String k : new String[]{"nickname", "mobile", "photo"}) {
                row.add(k, pupil == null ? row.get(k) : pupil.get(k));
            }
            pupils.add(row);
        }
        return pupils;
    }

    static boolean admin(StandInServer s, String venuesId, JsonObject me) {
        for (JsonObject c : s.where("venues-center", "venuesId", venuesId)) {
            if (StandInServer.names(c, me)) {
                return true;
            }
        }
        return false;
    }

    /** A venue's courts on a day, each with that day's hours (TVBBSkuBean.skulistvos). */
    private static JsonObject day(StandInServer s, String venuesId, String date) {
        List<JsonObject> hours = hoursOn(s, venuesId, date, null);
        TreeSet<String> times = new TreeSet<>();
        String last = "";
        for (JsonObject h : hours) {
            times.add(StandInServer.str(h.get("startTime")));
            last = StandInServer.str(h.get("endTime")).compareTo(last) > 0 ? StandInServer.str(h.get("endTime")) : last;
        }
        if (!last.isEmpty()) {
            times.add(last);
        }
        JsonArray courts = new JsonArray();
        for (JsonObject court : hours.isEmpty() ? Collections.<JsonObject>emptyList() : s.where("court", "venuesId", venuesId)) {
            JsonObject row = new JsonObject();
            row.add("courtId", court.get("id"));
            row.add("courtName", court.get("name"));
            row.add("courtTypeName", court.get("typeName"));
            row.add("times", s.gson.toJsonTree(times));
            JsonArray skuVos = new JsonArray();
            for (JsonObject h : hours) {
                if (StandInServer.sameId(String.valueOf(StandInServer.str(h.get("courtId"))), StandInServer.str(court.get("id")))) {
                    JsonObject vo = StandInServer.clean(h);
                    vo.add("skuInfoId", h.get("id"));
                    vo.addProperty("id", bookedBy(s, StandInServer.str(h.get("id"))));
                    vo.addProperty("amount", price(h));
                    skuVos.add(vo);
                }
            }
            row.add("skuVos", skuVos);
            courts.add(row);
        }
        JsonObject ok = StandInServer.success();
        ok.add("skulistvos", courts);
        return ok;
    }

    /** A venue's hours on a day (of a court type, when one is given), in order of time. */
    private static List<JsonObject> hoursOn(StandInServer s, String venuesId, String date, String type) {
        List<JsonObject> hours = new ArrayList<>();
        for (JsonObject h : s.where("sku", "venuesId", venuesId)) {
            JsonObject court = s.find("court", StandInServer.str(h.get("courtId")));
            if ((date == null || date.equals(StandInServer.str(h.get("skuDate")))) && h.has("startTime") && h.has("endTime")
                    && (type == null || court != null && type.equals(StandInServer.str(court.get("type"))))) {
                hours.add(h);
            }
        }
        hours.sort((a, b) -> StandInServer.str(a.get("startTime")).compareTo(StandInServer.str(b.get("startTime"))));
        return hours;
    }

    /** A waiting court order booked by its venue's manager on the open hours of its venue it names (see the header), or a refusal. */
    private static JsonObject booked(StandInServer s, JsonObject order, String ids, JsonObject me) {
        if (order == null || !admin(s, venueOf(order), me)) {
            return StandInServer.failure("无权操作");
        }
        JsonArray hours = new JsonArray();
        for (JsonElement e : sent(s, ids)) {
            JsonObject named = e.getAsJsonObject();
            if (StandInServer.sameId(venueOf(order), String.valueOf(StandInServer.str(named.get("venuesId"))))
                    && bookedBy(s, StandInServer.str(named.get("skuInfoId"))).isEmpty()) {
                hours.add(named);
            }
        }
        if (hours.size() == 0) {
            return StandInServer.failure("请选择场地");
        }
        order.addProperty("skus", hours.toString());
        order.remove("skuOrderItemVos");
        order.addProperty("state", 3);
        order.addProperty("venuesState", 3);
        return StandInServer.success();
    }

    /** The court order (not cancelled) whose chosen hours name this hour, or "". */
    private static String bookedBy(StandInServer s, String hourId) {
        for (JsonObject order : s.table("sku-order")) {
            String skus = StandInServer.str(order.get("skus"));
            if (skus == null || "4".equals(StandInServer.str(order.get("state"))) || !skus.trim().startsWith("[")) {
                continue;
            }
            for (JsonElement e : JsonParser.parseString(skus).getAsJsonArray()) {
                JsonElement id = e.getAsJsonObject().get("skuInfoId");
                if (id != null && hourId.equals(StandInServer.str(id))) {
                    return StandInServer.str(order.get("id"));
                }
            }
        }
        return "";
    }

    /**
     * The caller's cards as a court price offers them, each with its price for the hours chosen
     * (skuPrice): each hour's price and light fee at the card's rate for its court's kind (type 1
     * to 4: discountA to discountD, in tenths; none: the full price).
     */
    static JsonArray priced(StandInServer s, JsonArray cards, String skus) {
        for (JsonElement held : cards) {
            JsonObject card = s.find("venues-card", StandInServer.str(StandInServer.valueAt(held.getAsJsonObject(), new String[]{"venuesCard", "id"})));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : JsonParser.parseString(StandInServer.first(skus, "[]")).getAsJsonArray()) {
                JsonObject court = s.find("court", StandInServer.str(e.getAsJsonObject().get("courtId")));
                int type = Math.min(4, Math.max(1, court == null ? 4 : StandInServer.intOr(StandInServer.str(court.get("type")), 4)));
                String rate = card == null ? null : StandInServer.str(card.get("discount" + "ABCD".charAt(type - 1)));
                sum = sum.add(price(e.getAsJsonObject()).multiply(rate != null && StandInServer.isNumber(rate)
                        ? new BigDecimal(rate).movePointLeft(1) : BigDecimal.ONE));
            }
            held.getAsJsonObject().addProperty("skuPrice", sum.stripTrailingZeros());
        }
        return cards;
    }

    private static BigDecimal price(JsonObject hour) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String k : new String[]{"price", "lightPrice"}) {
            String v = StandInServer.str(hour.get(k));
            sum = v != null && StandInServer.isNumber(v) ? sum.add(new BigDecimal(v)) : sum;
        }
        return sum.stripTrailingZeros();
    }

    /**
     * The court hours an order books (skuOrderItemVos / skuorderitemvos), from the hours it sends:
     * chosen court hours (courtId, skuDate, startTime, endTime, skuInfoId) as the court and its
     * kind, or the legacy form's (bookDate, bookTime, type, num) as that kind at the venue.
     */
    private static JsonArray items(StandInServer s, String skus, String venuesId) {
        JsonArray items = new JsonArray();
        for (JsonElement e : sent(s, skus)) {
            JsonObject hour = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            JsonObject court = s.find("court", StandInServer.str(hour.get("courtId")));
            if (court == null && hour.has("type")) {
                for (JsonObject c : s.where("court", "venuesId", venuesId)) {
                    court = court == null && StandInServer.str(hour.get("type")).equals(StandInServer.str(c.get("type"))) ? c : court;
                }
            }
            item.add("id", hour.get("skuInfoId"));
            item.addProperty("num", StandInServer.intOr(StandInServer.str(hour.get("num")), 1));
            item.add("skuDate", StandInServer.first(hour.get("skuDate"), hour.get("bookDate")));
            item.addProperty("skuTime", hour.has("bookTime")
                    ? StandInServer.str(hour.get("bookDate")) + " " + StandInServer.str(hour.get("bookTime")).replace("-", "至")
                    : StandInServer.str(hour.get("skuDate")) + " " + StandInServer.hhmm(String.valueOf(StandInServer.str(hour.get("startTime"))))
                    + "至" + StandInServer.hhmm(String.valueOf(StandInServer.str(hour.get("endTime")))));
            if (court != null) {
                item.add("skuSN", hour.has("courtId") ? court.get("name") : null);
                item.add("skuType", court.get("typeName"));
                item.add("name", court.get("typeName"));
                JsonObject venue = s.find("venues", StandInServer.str(court.get("venuesId")));
                item.add("venuesName", venue == null ? null : venue.get("name"));
            }
            items.add(item);
        }
        return items;
    }

    /** The hours sent (skus): the chosen hours, or the board's hour ids comma-joined (those "sku" records). */
    private static JsonArray sent(StandInServer s, String skus) {
        if (skus != null && skus.trim().startsWith("[")) {
            return JsonParser.parseString(skus).getAsJsonArray();
        }
        JsonArray hours = new JsonArray();
        for (String id : String.valueOf(skus).split(",")) {
            JsonObject hour = s.find("sku", id.trim());
            if (hour != null) {
                JsonObject named = StandInServer.clean(hour);
                named.add("skuInfoId", named.remove("id"));
                hours.add(named);
            }
        }
        return hours;
    }

    /** The legacy booking form's day (SkuOrderInfoList.skuinfovo): court types with counts, the hours. */
    private static JsonObject info(StandInServer s, String venuesId, String date) {
        Map<String, JsonObject> types = new java.util.LinkedHashMap<>();
        for (JsonObject court : s.where("court", "venuesId", venuesId)) {
            JsonObject type = types.computeIfAbsent(String.valueOf(StandInServer.str(court.get("type"))), k -> {
                JsonObject t = new JsonObject();
                t.add("type", court.get("type"));
                t.add("typeName", court.get("typeName"));
                t.addProperty("num", 0);
                return t;
            });
            type.addProperty("num", type.get("num").getAsInt() + 1);
        }
        TreeSet<String> hours = new TreeSet<>();
        for (JsonObject h : hoursOn(s, venuesId, date, null)) {
            hours.add(StandInServer.hhmm(StandInServer.str(h.get("startTime"))));
            hours.add(StandInServer.hhmm(StandInServer.str(h.get("endTime"))));
        }
        JsonObject vo = new JsonObject();
        vo.add("hours", s.gson.toJsonTree(hours));
        vo.add("courtTypeNumVos", s.gson.toJsonTree(types.values()));
        JsonObject ok = StandInServer.success();
        ok.add("skuinfovo", vo);
        return ok;
    }

    /** The legacy form's price (CalAutomaticBean.skucalvo): the chosen kind's hours in the span, times the count. */
    private static JsonObject cal(StandInServer s, String venuesId, String skus, JsonObject me) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : JsonParser.parseString(StandInServer.first(skus, "[]")).getAsJsonArray()) {
            JsonObject asked = e.getAsJsonObject();
            String[] span = String.valueOf(StandInServer.str(asked.get("bookTime"))).split("-");
            Set<String> counted = new TreeSet<>();
            for (JsonObject h : hoursOn(s, venuesId, StandInServer.str(asked.get("bookDate")), StandInServer.str(asked.get("type")))) {
                String start = StandInServer.hhmm(StandInServer.str(h.get("startTime")));
                if (span.length == 2 && start.compareTo(span[0]) >= 0
                        && StandInServer.hhmm(StandInServer.str(h.get("endTime"))).compareTo(span[1]) <= 0 && counted.add(start)) {
                    total = total.add(price(h).multiply(BigDecimal.valueOf(StandInServer.intOr(StandInServer.str(asked.get("num")), 1))));
                }
            }
        }
        JsonObject calc = new JsonObject();
        calc.addProperty("price", new BigDecimal(total.stripTrailingZeros().toPlainString()));
        calc.addProperty("memberDiscountFee", 0);
        calc.addProperty("businessDiscontFee", 0);
        calc.addProperty("skuMemberState", 0);
        calc.add("venuesCardOrderSearchVos", s.cardsAt(venuesId, me));
        JsonObject ok = StandInServer.success();
        ok.add("skucalvo", calc);
        return ok;
    }

    /** Whether a court order is of the kinds a venue centre's list asks for: "(1,2,5)" as query.typeString (type), query.useTypeString (useType). */
    private static boolean kinds(JsonObject order, StandInServer.Request req) {
        for (String k : new String[]{"type", "useType"}) {
            String want = req.field("query." + k + "String");
            if (want != null && java.util.Arrays.stream(want.replaceAll("[()]", "").split(",")).noneMatch(w -> w.trim().equals(StandInServer.str(order.get(k))))) {
                return false;
            }
        }
        return true;
    }

    /** A class's venue (its order's venuesId, venues.id or venuesSimpleVo.id), or null. */
    private static String venueOf(JsonObject order) {
        return order == null ? null : StandInServer.str(StandInServer.first(order.get("venuesId"),
                StandInServer.valueAt(order, new String[]{"venues", "id"}), StandInServer.valueAt(order, new String[]{"venuesSimpleVo", "id"})));
    }

    /** A class's hours without a day (LearnPeriodResult.geteverytime): start and end, pair by pair. */
    private static JsonObject hours(StandInServer s, JsonObject order) {
        String venue = venueOf(order);
        if (venue == null) {
            return StandInServer.failure("记录不存在");
        }
        TreeSet<String> spans = new TreeSet<>();
        for (JsonObject h : hoursOn(s, venue, null, null)) {
            spans.add(StandInServer.hhmm(StandInServer.str(h.get("startTime"))) + "~" + StandInServer.hhmm(StandInServer.str(h.get("endTime"))));
        }
        JsonArray flat = new JsonArray();
        spans.forEach(span -> {
            flat.add(span.split("~")[0]);
            flat.add(span.split("~")[1]);
        });
        JsonObject ok = StandInServer.success();
        ok.add("geteverytime", flat);
        return ok;
    }

    /**
     * The coaches a class's lesson can be booked with: its venue's (venuescoachvos). No geteverytime:
     * neither caller reads it here, and YuYueCoachBean holds it as a String, which a list fails to
     * parse into; skuorderitemvos (VenuesCoachResult, read by no caller) stays empty. A coach with
     * a lesson ("course-record" by coachId) on the day at the chosen start is left out.
     */
    private static JsonObject coaches(StandInServer s, JsonObject order, String date, String start) {
        String venue = venueOf(order);
        if (venue == null) {
            return StandInServer.failure("记录不存在");
        }
        JsonArray coaches = new JsonArray();
        for (JsonObject c : s.table("venues-coach")) {
            String at = StandInServer.str(StandInServer.first(c.get("venuesId"), c.get("venuesTopId")));
            boolean busy = false;
            for (JsonObject lesson : s.where("course-record", "coachId", StandInServer.str(c.get("id")))) {
                String day = StandInServer.str(lesson.get("dateTime"));
                String from = StandInServer.str(lesson.get("startTime"));
                busy |= date != null && start != null && day != null && from != null && day.startsWith(date)
                        && StandInServer.hhmm(from).equals(StandInServer.hhmm(start));
            }
            if (at != null && StandInServer.sameId(at, venue) && !busy) {
                coaches.add(s.shown("venues-coach", c));
            }
        }
        JsonObject ok = StandInServer.success();
        ok.add("venuescoachvos", coaches);
        ok.add("skuorderitemvos", new JsonArray());
        return ok;
    }

    /** A joiner's own order in the organiser's class (the order named by "id"); the joiner is its member. */
    private static JsonElement join(StandInServer s, String callPath, StandInServer.Request req, JsonObject me) {
        JsonObject host = s.find("invite-order", req.field("id"));
        if (host == null) {
            return StandInServer.failure("记录不存在");
        }
        req.fields.remove("id");
        for (String named : new String[]{"inviteClass", "venues", "productVenues"}) {
            String id = StandInServer.str(StandInServer.first(host.get(named + "Id"), StandInServer.valueAt(host, new String[]{named, "id"})));
            if (id != null) {
                req.fields.put("inviteOrder." + named + ".id", id);
            }
        }
        req.fields.put("inviteOrder.isInitiated", "2");
        JsonObject group = s.find("invite-class", req.field("inviteOrder.inviteClass.id"));
        if (group != null && me != null) {
            if (!group.has("userSimpVos")) {
                group.add("userSimpVos", new JsonArray());
            }
            group.getAsJsonArray("userSimpVos").add(StandInServer.clean(me));
        }
        return s.records("invite-order", "saveJoin", callPath, req, me);
    }

    /** A venue's notices (VenueNoticeTopBean.venuesnoticetopvo): 公示 (type 1) and 公告. */
    private static JsonObject notices(StandInServer s, String venuesId) {
        JsonObject venue = s.find("venues", venuesId);
        JsonArray shown = new JsonArray();
        JsonArray told = new JsonArray();
        for (JsonObject n : s.where("venues-notice", "venuesId", venuesId)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "title", "addTime"}) {
                row.add(k, n.get(k));
            }
            ("1".equals(StandInServer.str(n.get("type"))) ? shown : told).add(row);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("venuesName", venue == null ? "" : StandInServer.first(StandInServer.str(venue.get("name")), ""));
        vo.addProperty("logo", venue == null ? "" : StandInServer.first(StandInServer.str(venue.get("logo")), ""));
        vo.addProperty("balance", venue == null ? "0" : StandInServer.first(StandInServer.str(venue.get("balance")), "0"));
        vo.add("venuesNoticePVos", shown);
        vo.add("venuesNoticeAVos", told);
        JsonObject ok = StandInServer.success();
        ok.add("venuesnoticetopvo", vo);
        return ok;
    }

    /** The caller's membership application at a venue (MerberApplyChuckBean.state: 3 none or refused, 2 approved, 1 waiting). */
    private static JsonObject check(StandInServer s, String venuesId, JsonObject me) {
        if (me == null) {
            return StandInServer.envelope(-9, "请先登录");
        }
        String state = "3";
        String card = null;
        for (JsonObject a : s.table("member-venues-member-apply")) {
            if (at(a, "venues", venuesId) && StandInServer.names(a, me) && !"3".equals(StandInServer.str(a.get("type")))) {
                state = "2".equals(StandInServer.str(a.get("type"))) ? "2" : "1";
                card = StandInServer.str(StandInServer.valueAt(a, new String[]{"memberProductVenues", "id"}));
            }
        }
        List<JsonObject> fees = s.where("member-product-venues-fee", "venuesId", venuesId);
        JsonObject ok = StandInServer.success("");
        ok.addProperty("state", state);
        ok.addProperty("title", "");
        ok.addProperty("memberProductVenuesId", card != null ? card : fees.isEmpty() ? "" : StandInServer.str(fees.get(0).get("id")));
        return ok;
    }

    /** A coupon claimed: the caller's own copy of it (a user-coupon naming it as couponId), unused (state 1); refused where it holds one. */
    private static JsonObject receive(StandInServer s, JsonObject coupon, JsonObject me) {
        if (me == null || coupon == null) {
            return me == null ? StandInServer.envelope(-9, "请先登录") : StandInServer.failure("记录不存在");
        }
        if (s.where("user-coupon", "couponId", StandInServer.str(coupon.get("id"))).stream().anyMatch(c -> StandInServer.names(c, me))) {
            return StandInServer.failure("您已领取过该优惠券");
        }
        JsonObject mine = StandInServer.clean(coupon);
        mine.remove("id");
        mine.remove("addTime");
        mine.add("couponId", coupon.get("id"));
        mine.add("userId", me.get("id"));
        mine.addProperty("state", 1);
        s.insert("user-coupon", mine);
        return StandInServer.success("领取成功");
    }

    /** The venue's share switch of one product (type 2) or trip (type 1). */
    private static JsonObject shareOf(StandInServer s, String shareId, String type) {
        JsonObject mark = null;
        for (JsonObject r : s.where("venues-share", "shareId", shareId)) {
            mark = type.equals(StandInServer.str(r.get("type"))) ? r : mark;
        }
        return mark;
    }

    /** A share switch kept per shared record; answered as a list (ActivityBean.data). */
    private static JsonObject share(StandInServer s, StandInServer.Request req, JsonObject me) {
        String shareId = req.dotted("shareId");
        String type = req.dotted("type");
        JsonObject mark = shareId == null || type == null ? null : shareOf(s, shareId, type);
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("venuesTopId", req.field("venuesTopId"));
            mark.addProperty("shareId", shareId);
            mark.addProperty("type", type);
            if (me != null) {
                mark.add("userId", me.get("id"));
            }
            s.insert("venues-share", mark);
        }
        mark.addProperty("status", req.dotted("status"));
        JsonArray data = new JsonArray();
        data.add(StandInServer.clean(mark));
        JsonObject ok = StandInServer.success();
        ok.add("data", data);
        return ok;
    }
}
