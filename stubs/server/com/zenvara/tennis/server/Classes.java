/*
 * Part of the server stand-in (see StandInServer): what the server works out for a venue's group
 * classes (拼班/组班), from the records it holds.
 * - "venues!studyTag" (venuesstudytagvo, id: the venue): its classes for sale, venuesStudyTagListVos:
 *   the "product-venues" records naming the venue (venuesId, venuesTopId or venues.id), each with
 *   its id as productVenuesId and its lesson length in hours (its minutes, rounded up to whole
 *   hours) where it keeps none; the groups still open at the venue, venuesStudyTagFastVos: its
 *   "invite-class" records whose class (productVenues) seats more (persons) than its members
 *   (as in invite-class!view), each with the class's name, kind and hours, the seats left as needNum and the
 *   group's opening order (the invite-order naming it) as inviteOrderId, and countdownTimes "0" (a
 *   group's sign-up end: no record holds it and the app names no length, so the row shows none); and
 *   the lowest price of its classes as price (0 with none). Empty lists where there is nothing.
 * - "invite-class!view" (inviteclassvo): the group with its members, userDetailsVos (the users of
 *   the invite-orders naming it, not cancelled (3, 7); state 1 for the one who opened it), the seats
 *   left as needPersonNum (its personNum, else its class's persons, less the members), countdownTimes "0".
 * - "invite-class!search": each group with those members as userSimpVos.
 * - "venues-coach!coachList" with venuesTopId: that venue's coaches (venuesId or venuesTopId).
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Classes {

    private final StandInServer server;

    Classes(StandInServer server) {
        this.server = server;
    }

    /** The answer to a call these rules work out, or null for the stand-in's other rules. */
    JsonElement answer(String callPath, StandInServer.Request req, JsonObject me) {
        if (callPath.equals("invite-class!view")) {
            return view(server.records("invite-class", "view", callPath, req, me));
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
        JsonArray open = new JsonArray();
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
            for (String k : new String[]{"name", "playType", "productType", "hours", "productVenuesId"}) {
                row.add(k, tag.get(k));
            }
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
        JsonObject vo = new JsonObject();
        vo.add("venuesStudyTagListVos", classes);
        vo.add("venuesStudyTagFastVos", open);
        vo.addProperty("price", lowest == null ? 0 : lowest);
        JsonObject ok = StandInServer.success();
        ok.add("venuesstudytagvo", vo);
        ok.add("data", vo);
        return ok;
    }

    /** A group as its join page reads it (inviteclassvo): its members, the seats left, no countdown. */
    private JsonElement view(JsonElement answer) {
        JsonElement vo = answer.getAsJsonObject().get("inviteclassvo");
        if (vo == null || !vo.isJsonObject()) {
            return answer;
        }
        JsonObject group = vo.getAsJsonObject();
        JsonArray members = members(group);
        JsonObject product = server.find("product-venues", StandInServer.str(group.get("productVenuesId")));
        String size = StandInServer.str(StandInServer.first(group.get("personNum"), product == null ? null : product.get("persons")));
        group.add("userDetailsVos", members);
        group.addProperty("needPersonNum", StandInServer.intOr(size, 0) - members.size());
        group.addProperty("countdownTimes", "0");
        return answer;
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

    /** A class for sale as its row reads it: the product, its id as productVenuesId, its hours. */
    private static JsonObject tag(JsonObject product) {
        JsonObject row = StandInServer.clean(product);
        row.add("productVenuesId", product.get("id"));
        String minutes = StandInServer.str(product.get("minutes"));
        if (!row.has("hours") && minutes != null && StandInServer.isNumber(minutes)) {
            row.addProperty("hours", (int) Math.ceil(Double.parseDouble(minutes) / 60));
        }
        return row;
    }
}
