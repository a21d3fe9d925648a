/*
 * Part of the server stand-in (see StandInServer): what it works out for the study hub, the shop
 * and memberships from the records it holds.
 * - A view carries, under the list names its reply class reads (LISTS), the stored records of the
 *   related resource that name the viewed record ("studyMenuId", "cityTennisProduct.id"), or that
 *   a record naming it names in turn by "<related>Id", "<related>Ids" or "<related>s" (a
 *   "study-menu-process" saved with a plan's studyMenuId and its lessons' "studyProcessIds"; a
 *   step's own "studyMaterials"), or, of its own kind, name it as their parent ("parentId": a tag's
 *   child tags, each with the plans naming it as "tagId"): each row with its id under its own name (studyProcessId), the
 *   joining record's (studyMenuProcessId), the user it names (userSimpleVo), its number (num) by
 *   its orderNum (or its count, COUNTED), and its own lists in turn; of orders the paid ones; in "orderNum" order; an
 *   empty list when there are none. The count COUNTED names is the number of rows of its first
 *   list (a plan's "num" lessons, a material pack's "num" materials), in every answer that shows
 *   the record (a list's rows too), which also carries its id under its own name (studyMenuId,
 *   studyFootagePackId), as every study record shown does (studyMaterialId, studyProcessId); a
 *   video category its second-level ones (studyCategorySecondVos) in any answer. A record that names the viewed
 *   one itself is listed once, as its own row (a product's item an order names too).
 * - Every answer that shows a record of a resource in NAMED carries the stored records it names by
 *   "<name>Id" or "<name>.id", itself or through a record it names before (a group-class order's
 *   class through its group), as "<name>SearchVo" where it holds none (a group class's class, an
 *   order's item), as a saved record carries them.
 * - Every answer that shows a record of a resource in ROWS carries those lists as a view does
 *   (an activity's items, "cityTennisActivityItemVos": the items naming it; an empty list when none).
 * - An activity's item carries the plans and packs it names ("studyMenuIds", "studyFootagePackIds") as
 *   studyMenuSearchVos and studyFootagePackSearchVos, each row as a tag's plans are; a view of a plan
 *   or pack that an item names carries that item's activity as shown (cityTennisActivityVo, its items
 *   as cityTennisActivityItemSearchVos too, that item first and the rest in stored order, the item as
 *   selectedItemId).
 * - Each shown record of a resource in OWN_ROWS tells the caller its own: the growth points its
 *   account holds (growth) and whether it bought the record (hasBought 1: an order of the caller,
 *   paid or paid in growth points, naming the record or one of its items).
 * - Each shown record of a resource in MEMBER_PRICED (activities, products, studies) tells the caller's
 *   platform membership (platformMemberStatus 2 a member: platformMemberState 3, else 1), as a user's
 *   home page does (Community); a user's own info ("user!view") its membership (memberStatus 1 and
 *   memberEndTime, its "platform-member" record's endTime, when a member), and its certificates (achieve) "" where
 *   it holds none.
 * - "view<Related>s" ("study-menu!viewStudyMaterials") answers a page (by "<related>Query.begin")
 *   of the related records the viewed record names itself or through the rows of its lists (the
 *   materials of its lessons' steps).
 * - A view tells the caller whether it bought the record: allowStatus 1 with a paid
 *   "<resource>-order" of the caller naming it, or for a material one of a plan or pack holding it
 *   (HOLDERS: its lessons' steps, the pack's own), else 0; a plan or pack what the caller may do
 *   with it (uesrMenuType: see menuType); a listed row likewise (hasBought), the
 *   order naming it or the item it buys ("<resource>Item.id", a stored item naming it).
 * - A study's videos tell the caller which are open to it (openState: see opened).
 * - A study ("city-tennis-study!view") counts its views (readNum: 0 before any, each view adds one, itself too);
 *   a study's video its plays ("city-tennis-study-item!addReadNum": readNum, each adds one, answered as readnum).
 * - A plan ("study-menu") shows its cover (img), "" where it was saved without one; a plan or pack
 *   (HOLDERS) its upright cover (iverticalImg) likewise, a list's rows too.
 * - An activity order ("city-tennis-activity-order", "activity-order") shows the title, address and venue (venues: the
 *   "venues" record the activity names by venuesId) of the activity whose item it buys ("cityTennisActivityItem.id",
 *   "activityItem.id"), and is to pay (state 1) until markPaid (2) or
 *   a cancel (3) moves it, as a court or kids-class order is (one placed in growth points pays no more).
 * - The caller's own list of a resource in STANDS_FOR ("study-user-collect!mainSearch") shows in
 *   each row the record it names (the video kept, the pack ordered), with its own id as
 *   "<resource>Id" (studyUserCollectId); of orders the paid ones.
 * - "platform-member!rights" answers what the membership offers from the records held (see rights).
 * - "...ByCustomize" ("study-menu!searchByCustomize") and "searchIndependent" (我的课程: "study-process!searchIndependent")
 *   list the caller's own records alone;
 *   "...ByOrder" ("study-menu!searchByOrder") those the caller holds a paid "<resource>-order" naming.
 * - A filter "<field>Not" ("query.saleChannelNot" 4) leaves out the records holding that value.
 * - A count ("pony-user-course-record!count") also answers the caller's records counted by their
 *   "type" ("<resource>countvos": type, count).
 * - "product-venues!list" also answers its rows by productType as the card shop reads them
 *   ("productvenueslistvo": productVenuesSearchVo1s, productVenuesSearchVo2s).
 * - An order of a membership (MEMBERSHIPS) placed with no amount ("platform-member-order": the
 *   star-fire membership) is priced at its fee (the operator's "platform-member-fee" record: Venues.fee).
 * - markPaid applies what a membership order buys: a record of that membership for the buyer
 *   (state 1, ending after its "timeType": 1 a month, 2 three, else a year; the records the order
 *   names, as <name>Id and <name>SearchVo; the order as orderId, once), and for the platform
 *   membership the buyer's platformMemberState 3 (a member); and a paid activity order earns its
 *   buyer the growth points its item offers ("growth", 成长值 +N), once: a "user-growth" record
 *   (val, isAdd 1, comment, orderId) and that much more "growth" on the buyer. An order placed in
 *   growth points writes what it spent: a "user-growth" record (val: its amount, isAdd 0, comment:
 *   its item's title, orderId).
 * - A search of an OWN_ROWS resource tells the caller's growth and the growth its orders paid in
 *   growth points spent (extraData: growth, usedGrowth).
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zenvara.tennis.server.StandInServer.camel;
import static com.zenvara.tennis.server.StandInServer.clean;
import static com.zenvara.tennis.server.StandInServer.sameId;
import static com.zenvara.tennis.server.StandInServer.str;
import static com.zenvara.tennis.server.StandInServer.valueAt;

final class Study {

    /** resource -> the lists a view of it carries ("name", or "name=resource" where the name is not the resource's). */
    static final Map<String, List<String>> LISTS = new LinkedHashMap<>();
    /** resource -> its field that counts the rows of its first list. */
    static final Map<String, String> COUNTED = new LinkedHashMap<>();
    /** resource -> the records its rows name ("<name>Id") and carry as "<name>SearchVo". */
    static final Map<String, List<String>> NAMED = new LinkedHashMap<>();
    /** resource -> the lists every answer showing it carries (as LISTS). */
    static final Map<String, List<String>> ROWS = new LinkedHashMap<>();
    /** Resources whose shown records tell the caller its growth and whether it bought them. */
    static final Set<String> OWN_ROWS = new LinkedHashSet<>(Arrays.asList("city-tennis-activity"));
    /** Resources whose shown records tell the caller its platform membership (platformMemberStatus). */
    static final Set<String> MEMBER_PRICED = new LinkedHashSet<>(Arrays.asList("city-tennis-activity", "city-tennis-product", "city-tennis-study", "activity"));
    /** resource -> the record each of its rows in the caller's own list stands for ("<name>.id"). */
    static final Map<String, String> STANDS_FOR = new LinkedHashMap<>();
    /** What a paid order opens the materials of (a plan's lessons' steps, a pack's own). */
    static final List<String> HOLDERS = Arrays.asList("study-menu", "study-footage-pack");
    /** Memberships an order buys ("<membership>-order"). */
    static final Set<String> MEMBERSHIPS = new LinkedHashSet<>(Arrays.asList("platform-member", "sku-member"));

    private static final Pattern VIEW_MANY = Pattern.compile("view([A-Z][A-Za-z]*)s");

    static {
        LISTS.put("academic-course", Arrays.asList("ponyUserCourserRecordAcadVos=pony-user-course-record"));  // Academiccoursevo
        LISTS.put("city-tennis-product", Arrays.asList("cityTennisProductOrderSearchVos", "cityTennisProductItemSearchVos"));  // ProductDetailBean's data
        LISTS.put("study-menu", Arrays.asList("studyProcessSimpleVos"));  // TeachPlanEditLessonData, TeachingPlanDetailEntity
        LISTS.put("study-process", Arrays.asList("studyProcessDetailVos"));  // CourseDetailData
        LISTS.put("tag", Arrays.asList("tagViewVos=tag", "studyMenuSearchVos", "studyFootagePackSearchVos"));  // TagViewData, TagViewVo
        LISTS.put("study-process-detail", Arrays.asList("studyMaterialSimpTwoVos"));  // CourseDetailStudyProcessDetailVo
        LISTS.put("study-footage-pack", Arrays.asList("studyMaterialSimpVos"));  // MaterialDetailActivity: the pack's materials
        LISTS.put("study-category", Arrays.asList("studyCategorySecondVos=study-category"));  // CategoryFirstEntity: its second-level categories
        LISTS.put("city-tennis-study", Arrays.asList("cityTennisStudyItemListVoList=city-tennis-study-item"));  // OperationStudyEntity: its videos
        LISTS.put("city-tennis-activity-item", Arrays.asList("studyMenuSearchVos", "studyFootagePackSearchVos"));  // TrainingActivityInfoBean
        COUNTED.put("study-menu", "num");  // 教案·共N单元
        COUNTED.put("study-footage-pack", "num");  // 共N个资源 (NewHomeTeachingPlanAdapter)
        ROWS.put("city-tennis-activity", Arrays.asList("cityTennisActivityItemVos", "cityTennisActivityItemSearchVos"));  // TrainingEntity, ActivityRow
        ROWS.put("activity", Arrays.asList("activityItemVoList=activity-item"));  // SameCityActivityDetail
        STANDS_FOR.put("study-user-collect", "studyMaterial");  // MyFavoriteVideosActivity: VideoEntity rows
        STANDS_FOR.put("study-footage-pack-order", "studyFootagePack");  // MyMaterialListActivity: TeachingPlanDetailEntity rows
        NAMED.put("city-tennis-product-order", Arrays.asList("cityTennisProductItem"));  // OrderEntity.cityTennisProductItemSearchVo
        NAMED.put("invite-class", Arrays.asList("productVenues"));  // ZuBanListRow, InviteClassSearchVo: productVenuesSearchVo
        NAMED.put("invite-order", Arrays.asList("inviteClass", "productVenues"));  // ClassOrderRow.productVenuesSearchVo
        NAMED.put("message-user-notify", Arrays.asList("messageNotify"));  // InfoActivity's rows: messageNotifySearchVo
        NAMED.put("venues", Arrays.asList("ball"));  // VenuesvoBean.ballSearchVo: the venue's ball (sport)
    }

    private Study() {
    }

    /** What the server works out beyond the plain answer of a path (see the header). */
    static JsonElement computed(StandInServer s, String resource, String action, String callPath,
                                StandInServer.Request req, JsonObject me, JsonElement answer) {
        if (action.endsWith("ByCustomize") || action.equals("searchIndependent")) {
            List<JsonObject> mine = new ArrayList<>();
            s.table(resource).stream().filter(r -> StandInServer.names(r, me)).forEach(mine::add);
            return s.list(resource, action, callPath, req, me, mine);
        }
        if (action.endsWith("ByOrder")) {
            List<JsonObject> bought = new ArrayList<>();
            List<JsonObject> orders = s.records.getOrDefault(resource + "-order", new ArrayList<>());
            s.table(resource).stream().filter(r -> me != null && orders.stream().anyMatch(o -> paid(s, o) && StandInServer.ownedBy(o, me)
                    && sameId(String.valueOf(str(valueAt(o, new String[]{camel(resource), "id"}))), str(r.get("id"))))).forEach(bought::add);
            return s.list(resource, action, callPath, req, me, bought);
        }
        if (callPath.equals("platform-member!rights")) {
            return rights(s, callPath);
        }
        if (STANDS_FOR.containsKey(resource) && action.equals("mainSearch")) {
            List<JsonObject> kept = new ArrayList<>();
            s.table(resource).stream().filter(r -> !resource.endsWith("order") || paid(s, r)).forEach(kept::add);
            JsonObject mine = s.list(resource, action, callPath, req, me, kept);
            JsonArray rows = mine.getAsJsonArray("rows");
            for (int i = 0; i < rows.size(); i++) {
                String name = STANDS_FOR.get(resource);
                JsonObject named = s.find(StandInServer.kebab(name), str(valueAt(rows.get(i).getAsJsonObject(), new String[]{name, "id"})));
                JsonObject row = named == null ? rows.get(i).getAsJsonObject() : s.shown(StandInServer.kebab(name), named);
                row.add(camel(resource) + "Id", rows.get(i).getAsJsonObject().get("id"));
                rows.set(i, row);
            }
            return mine;
        }
        JsonObject ok = answer.getAsJsonObject();
        JsonElement data = ok.get("data");
        JsonObject shown = data != null && data.isJsonObject() && data.getAsJsonObject().has("id")
                ? data.getAsJsonObject() : null;
        JsonObject record = shown == null || !action.startsWith("view") ? null : s.find(resource, str(shown.get("id")));
        Matcher many = VIEW_MANY.matcher(action);
        if (record != null && many.matches() && req.field(StandInServer.lowerFirst(many.group(1)) + "Query.begin") != null) {
            return page(s, resource, record, StandInServer.kebab(StandInServer.lowerFirst(many.group(1))), req);
        }
        if (record != null && callPath.equals("city-tennis-study!view")) {
            record.addProperty("readNum", StandInServer.intOr(str(record.get("readNum")), 0) + 1);
            shown.add("readNum", record.get("readNum"));
        }
        if (shown != null && callPath.equals("city-tennis-study-item!addReadNum")) {
            JsonObject item = s.find(resource, str(shown.get("id")));
            item.addProperty("readNum", StandInServer.intOr(str(item.get("readNum")), 0) + 1);
            ok.add("readnum", item.get("readNum"));
        }
        if (record != null) {
            carry(s, resource, record, shown);
            bought(s, resource, shown, me);
            opened(shown, me);
            activity(s, resource, record, shown);
        }
        if (record != null && callPath.equals("user!view")) {
            JsonObject member = "3".equals(str(record.get("platformMemberState"))) ? s.findBy("platform-member", "userId", str(record.get("id"))) : null;
            shown.addProperty("memberStatus", member != null ? 1 : 0);
            shown.add("memberEndTime", member != null ? member.get("endTime") : null);
            if (str(shown.get("achieve")) == null) {
                shown.addProperty("achieve", "");
            }
        }
        own(s, resource, ok, me, 0);
        JsonElement extra = data != null && data.isJsonObject() ? data.getAsJsonObject().get("extraData") : null;
        if (OWN_ROWS.contains(resource) && me != null && extra != null && extra.isJsonObject()) {
            int used = 0;
            for (JsonObject order : s.records.getOrDefault(resource + "-order", new ArrayList<>())) {
                used += StandInServer.ownedBy(order, me) && "growth".equals(str(order.get("channel")))
                        ? StandInServer.intOr(str(order.get("amount")), 0) : 0;
            }
            extra.getAsJsonObject().addProperty("growth", StandInServer.intOr(str(me.get("growth")), 0));
            extra.getAsJsonObject().addProperty("usedGrowth", used);
        }
        if (action.startsWith("count") && ok.has("count")) {
            Map<String, Integer> byType = new TreeMap<>();
            for (JsonObject r : s.table(resource)) {
                if (s.matches(r, req, resource) && StandInServer.ownedBy(r, me) && r.has("type")) {
                    byType.merge(str(r.get("type")), 1, Integer::sum);
                }
            }
            JsonArray counts = new JsonArray();
            byType.forEach((type, n) -> {
                JsonObject c = new JsonObject();
                c.addProperty("type", StandInServer.intOr(type, 0));
                c.addProperty("count", n);
                counts.add(c);
            });
            ok.add(StandInServer.lower(resource) + "countvos", counts);
        }
        if (callPath.equals("product-venues!list") && ok.has("rows")) {
            JsonObject grouped = new JsonObject();
            for (int type = 1; type <= 2; type++) {
                JsonArray rows = new JsonArray();
                for (JsonElement row : ok.getAsJsonArray("rows")) {
                    if (String.valueOf(type).equals(str(row.getAsJsonObject().get("productType")))) {
                        rows.add(row);
                    }
                }
                grouped.add("productVenuesSearchVo" + type + "s", rows);
            }
            ok.add("productvenueslistvo", grouped);
        }
        return answer;
    }

    /** Puts a view's lists (and the count of the first) on the record as answered. */
    private static void carry(StandInServer s, String resource, JsonObject record, JsonObject shown) {
        List<String> lists = LISTS.getOrDefault(resource, new ArrayList<>());
        for (String list : lists) {
            if (!shown.has(list.replaceFirst("=.*", ""))) {
                shown.add(list.replaceFirst("=.*", ""), related(s, resource, record, list));
            }
        }
        if (COUNTED.containsKey(resource) && !lists.isEmpty()) {
            shown.addProperty(COUNTED.get(resource), shown.getAsJsonArray(lists.get(0).replaceFirst("=.*", "")).size());
        }
    }

    /**
     * A record as any answer shows it: the records it names (NAMED); if counted (a plan as a list
     * row), its count, and its id under its own name; a plan its img, an activity order its activity's
     * title, address and venue.
     */
    static void shown(StandInServer s, String resource, JsonObject r) {
        rows(s, resource, r);
        for (String name : NAMED.getOrDefault(resource, new ArrayList<>())) {
            JsonElement id = valueAt(r, new String[]{name, "id"});
            for (String by : NAMED.get(resource)) {
                JsonElement via = r.get(by + "SearchVo");
                id = id != null || via == null || !via.isJsonObject() ? id : valueAt(via.getAsJsonObject(), new String[]{name, "id"});
            }
            JsonObject named = r.has(name + "SearchVo") ? null : s.stored(StandInServer.kebab(name), str(id));
            if (named != null) {
                r.add(name + "SearchVo", clean(named));
            }
        }
        if (resource.equals("study-category") && !r.has("studyCategorySecondVos")) {
            r.add("studyCategorySecondVos", related(s, resource, r, LISTS.get(resource).get(0)));
        }
        if (COUNTED.containsKey(resource) && LISTS.containsKey(resource) && r.has("id")) {
            r.addProperty(COUNTED.get(resource), related(s, resource, r, LISTS.get(resource).get(0)).size());
        }
        if (resource.startsWith("study-") && r.has("id") && !r.has(camel(resource) + "Id")) {
            r.add(camel(resource) + "Id", r.get("id"));
        }
        if (resource.equals("study-menu") && !r.has("img")) {
            r.addProperty("img", "");
        }
        if (HOLDERS.contains(resource) && !r.has("iverticalImg")) {
            r.addProperty("iverticalImg", "");
        }
        String kind = resource.replaceFirst("-order$", "");
        JsonObject item = resource.endsWith("activity-order")
                ? s.stored(kind + "-item", str(valueAt(r, new String[]{camel(kind) + "Item", "id"}))) : null;
        JsonObject activity = item == null ? null : s.stored(kind, str(valueAt(item, new String[]{camel(kind), "id"})));
        if (resource.endsWith("activity-order") && !r.has("state") && !"growth".equals(str(r.get("channel")))) {
            r.addProperty("state", 1);
        }
        if (activity != null) {
            r.add("title", activity.get("title"));
            r.add("address", activity.get("address"));
            JsonObject venue = s.stored("venues", str(valueAt(activity, new String[]{"venues", "id"})));
            r.add("venues", venue == null ? r.get("venues") : clean(venue));
        }
    }

    /** A view of a plan or pack (HOLDERS) that an activity's item names: that activity (see the header). */
    private static void activity(StandInServer s, String resource, JsonObject record, JsonObject shown) {
        for (JsonObject item : HOLDERS.contains(resource) ? s.records.getOrDefault("city-tennis-activity-item", new ArrayList<>()) : new ArrayList<JsonObject>()) {
            JsonObject activity = refs(item, camel(resource)).stream().anyMatch(id -> sameId(id, str(record.get("id"))))
                    ? s.find("city-tennis-activity", str(valueAt(item, new String[]{"cityTennisActivity", "id"}))) : null;
            if (activity != null && !shown.has("cityTennisActivityVo")) {
                JsonObject vo = s.shown("city-tennis-activity", activity);
                vo.add("selectedItemId", item.get("id"));
                JsonArray items = new JsonArray();
                for (boolean naming : new boolean[]{true, false}) {
                    vo.getAsJsonArray("cityTennisActivityItemSearchVos").forEach(one -> {
                        if (sameId(str(one.getAsJsonObject().get("id")), str(item.get("id"))) == naming) {
                            items.add(one);
                        }
                    });
                }
                vo.add("cityTennisActivityItemSearchVos", items);
                shown.add("cityTennisActivityVo", vo);
            }
        }
    }

    /** The lists (ROWS) a record carries in every answer. */
    private static void rows(StandInServer s, String resource, JsonObject r) {
        for (String list : ROWS.getOrDefault(resource, new ArrayList<>())) {
            if (!r.has(list.replaceFirst("=.*", "")) && r.has("id")) {
                r.add(list.replaceFirst("=.*", ""), related(s, resource, r, list));
            }
        }
    }

    /**
     * OWN_ROWS: the caller's growth and hasBought, MEMBER_PRICED: its platformMemberStatus, on each
     * record of the resource an answer shows (up to a page's rows).
     */
    private static void own(StandInServer s, String resource, JsonElement e, JsonObject me, int depth) {
        if (!OWN_ROWS.contains(resource) && !MEMBER_PRICED.contains(resource) || e == null || depth > 3) {
            return;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(row -> own(s, resource, row, me, depth + 1));
            return;
        }
        if (!e.isJsonObject()) {
            return;
        }
        JsonObject r = e.getAsJsonObject();
        JsonObject record = depth == 0 || !r.has("id") ? null : s.find(resource, str(r.get("id")));
        if (record == null) {
            r.entrySet().forEach(f -> own(s, resource, f.getValue(), me, depth + 1));
            return;
        }
        if (MEMBER_PRICED.contains(resource)) {
            r.addProperty("platformMemberStatus", memberStatus(me));
        }
        if (!OWN_ROWS.contains(resource)) {
            return;
        }
        hasBought(s, resource, r, me);
        if (me != null && me.has("growth")) {
            r.add("growth", me.get("growth").deepCopy());
        }
    }

    /**
     * allowStatus: 1 when the caller holds a paid order of the record ("<resource>-order" naming it),
     * or, for a material, of a plan or pack (HOLDERS) holding it; uesrMenuType on a plan or pack.
     */
    private static void bought(StandInServer s, String resource, JsonObject shown, JsonObject me) {
        boolean material = resource.equals("study-material");
        if (me == null) {
            return;
        }
        int allowed = 0;
        List<String> sales = new ArrayList<>(Arrays.asList(resource));
        sales.addAll(material ? HOLDERS : new ArrayList<>());
        for (String sold : sales) {
            for (JsonObject order : s.records.getOrDefault(sold + "-order", new ArrayList<>())) {
                JsonElement named = valueAt(order, new String[]{camel(sold), "id"});
                JsonObject holder = !sold.equals(resource) && named != null && named.isJsonPrimitive() ? s.find(sold, named.getAsString()) : null;
                if (paid(s, order) && StandInServer.ownedBy(order, me) && order.has("userId") && named != null
                        && named.isJsonPrimitive() && (sameId(named.getAsString(), str(shown.get("id")))
                        || holder != null && held(s, sold, holder, resource).containsKey(str(shown.get("id"))))) {
                    allowed = 1;
                }
            }
        }
        if (s.records.containsKey(resource + "-order") || material) {
            shown.addProperty("allowStatus", allowed);
        }
        if (HOLDERS.contains(resource)) {
            shown.addProperty("uesrMenuType", menuType(shown, me, allowed == 1));
        }
    }

    /**
     * uesrMenuType, what the caller may do with a plan or pack (the detail pages switch on it): 1 open
     * to it (bought, its own, free: tollType 1, or for members, tollType 2, and it a member:
     * platformMemberState 3), 2 for members only (tollType 2), for sale (tollType 0) 8 to a member
     * (立即购买 at memberPrice), 3 to anyone else (原价 and 会员价).
     */
    private static int menuType(JsonObject shown, JsonObject me, boolean bought) {
        String toll = str(shown.get("tollType"));
        boolean member = "3".equals(str(me.get("platformMemberState")));
        if (bought || StandInServer.ownedBy(shown, me) && shown.has("userId") || "1".equals(toll) || "2".equals(toll) && member) {
            return 1;
        }
        return "2".equals(toll) ? 2 : "0".equals(toll) ? (member ? 8 : 3) : 1;
    }

    /**
     * hasBought on a listed row: 1 when the caller holds a "<resource>-order" naming it, paid or paid in growth points, itself
     * or through the item it buys ("cityTennisActivityItem.id": a stored item naming it), else 0.
     */
    static void hasBought(StandInServer s, String resource, JsonObject row, JsonObject me) {
        if (me == null || !s.records.containsKey(resource + "-order")) {
            return;
        }
        int bought = 0;
        for (JsonObject order : s.table(resource + "-order")) {
            JsonElement named = valueAt(order, new String[]{camel(resource), "id"});
            JsonObject item = s.stored(resource + "-item", str(valueAt(order, new String[]{camel(resource) + "Item", "id"})));
            named = named != null || item == null ? named : valueAt(item, new String[]{camel(resource), "id"});
            if ((paid(s, order) || "growth".equals(str(order.get("channel")))) && StandInServer.ownedBy(order, me) && named != null
                    && named.isJsonPrimitive() && sameId(named.getAsString(), str(row.get("id")))) {
                bought = 1;
            }
        }
        row.addProperty("hasBought", bought);
    }

    /** platformMemberStatus, the caller's platform membership: 2 a member (platformMemberState 3), else 1. */
    static int memberStatus(JsonObject me) {
        return me != null && "3".equals(str(me.get("platformMemberState"))) ? 2 : 1;
    }

    /**
     * A study's videos (cityTennisStudyItemListVoList) tell the caller which are open to it: openState
     * 1, or 2 (locked) for a paid study's (tollType 2) when it is no member (platformMemberState 3); a
     * study whose videos differ (tollType 3) keeps each one's own.
     */
    private static void opened(JsonObject shown, JsonObject me) {
        String toll = str(shown.get("tollType"));
        JsonElement items = shown.get("cityTennisStudyItemListVoList");
        for (JsonElement item : items != null && ("1".equals(toll) || "2".equals(toll)) ? items.getAsJsonArray() : new JsonArray()) {
            boolean member = me != null && "3".equals(str(me.get("platformMemberState")));
            item.getAsJsonObject().addProperty("openState", "2".equals(toll) && !member ? 2 : 1);
        }
    }

    /**
     * "platform-member!rights": what the membership offers, a page of each from the records held: the
     * plans and packs open to members (tollType 2), the operation studies, the products, the
     * activities (cityTennisActivitySearchVos) and the aids for growth points (saleChannel 4:
     * indexListVo.indexSearchVos), and the matches of adults (personType 7 and up: matchSearchVos1)
     * and of the young (matchSearchVos2).
     */
    private static JsonObject rights(StandInServer s, String callPath) {
        JsonObject rights = new JsonObject();
        rights.add("studyMenuSearchVos", offered(s, "study-menu", r -> "2".equals(str(r.get("tollType")))));
        rights.add("studyFootagePackSearchVos", offered(s, "study-footage-pack", r -> "2".equals(str(r.get("tollType")))));
        rights.add("cityTennisStudySearchVos", offered(s, "city-tennis-study", r -> true));
        rights.add("cityTennisProductSearchVos", offered(s, "city-tennis-product", r -> true));
        rights.add("cityTennisActivitySearchVos", offered(s, "city-tennis-activity", r -> !"4".equals(str(r.get("saleChannel")))));
        JsonObject index = new JsonObject();
        index.add("indexSearchVos", offered(s, "city-tennis-activity", r -> "4".equals(str(r.get("saleChannel")))));
        rights.add("indexListVo", index);
        rights.add("matchSearchVos1", offered(s, "match", r -> StandInServer.intOr(str(r.get("personType")), 0) >= 7));
        rights.add("matchSearchVos2", offered(s, "match", r -> StandInServer.intOr(str(r.get("personType")), 0) < 7));
        return s.single("platform-member", "rights", callPath, rights);
    }

    /** The first page of a resource's records that a rule takes, each as answers show it. */
    private static JsonArray offered(StandInServer s, String resource, java.util.function.Predicate<JsonObject> takes) {
        JsonArray rows = new JsonArray();
        s.records.getOrDefault(resource, new ArrayList<>()).stream().filter(takes).limit(StandInServer.DEFAULT_PAGE_SIZE)
                .forEach(r -> rows.add(s.shown(resource, r)));
        return rows;
    }

    /** The rows of one list of a view (see the header). */
    static JsonArray related(StandInServer s, String resource, JsonObject record, String list) {
        String other = list.contains("=") ? list.substring(list.indexOf('=') + 1)
                : StandInServer.kebab(list.replaceFirst("(Simple|SimpTwo|Simp|Search|List)?Vos$", ""));
        String its = camel(other);
        List<JsonObject> rows = new ArrayList<>();
        for (String ref : refs(record, its)) {
            add(s, rows, other, s.find(other, ref), null, null);
        }
        for (Map.Entry<String, List<JsonObject>> t : s.records.entrySet()) {
            for (JsonObject r : t.getKey().equals(resource) && !t.getKey().equals(other) ? new ArrayList<JsonObject>() : t.getValue()) {
                JsonElement at = valueAt(r, t.getKey().equals(resource) ? new String[]{"parent", "id"} : new String[]{camel(resource), "id"});
                if (at == null || !at.isJsonPrimitive() || !sameId(at.getAsString(), str(record.get("id")))) {
                    continue;
                }
                if (t.getKey().equals(other)) {
                    add(s, rows, other, r, null, null);
                }
                for (String ref : t.getKey().equals(other) || other.equals(resource) ? new ArrayList<String>() : refs(r, its)) {
                    JsonObject joined = s.find(other, ref);
                    JsonElement own = joined == null ? null : valueAt(joined, new String[]{camel(resource), "id"});
                    if (own == null || !own.isJsonPrimitive() || !sameId(own.getAsString(), str(record.get("id")))) {
                        add(s, rows, other, joined, t.getKey(), r);
                    }
                }
            }
        }
        rows.sort((a, b) -> StandInServer.intOr(str(a.get("orderNum")), 0) - StandInServer.intOr(str(b.get("orderNum")), 0));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** The ids a record names of another resource: "<its>Id", "<its>Ids" or "<its>s", comma-separated. */
    private static List<String> refs(JsonObject r, String its) {
        List<String> ids = new ArrayList<>();
        for (String k : new String[]{its + "Id", its + "Ids", its + "s"}) {
            JsonElement v = r.get(k);
            for (String one : v != null && v.isJsonPrimitive() ? v.getAsString().split(",") : new String[0]) {
                if (!one.trim().isEmpty()) {
                    ids.add(one.trim());
                }
            }
        }
        return ids;
    }

    private static void add(StandInServer s, List<JsonObject> rows, String other, JsonObject r, String joinResource, JsonObject join) {
        if (r == null || other.endsWith("order") && !paid(s, r)) {
            return;
        }
        JsonObject row = clean(r);
        if (!row.has(camel(other) + "Id")) {
            row.add(camel(other) + "Id", r.get("id"));
        }
        if (join != null) {
            row.add(camel(joinResource) + "Id", join.get("id"));
            if (join.has("orderNum")) {
                row.add("orderNum", join.get("orderNum"));
            }
        }
        if (!row.has("num") && row.has("orderNum")) {
            row.add("num", row.get("orderNum"));
        }
        if (HOLDERS.contains(other) && !row.has("iverticalImg")) {
            row.addProperty("iverticalImg", "");
        }
        JsonObject user = r.has("userId") ? s.find("user", str(r.get("userId"))) : null;
        if (user != null && !row.has("userSimpleVo")) {
            row.add("userSimpleVo", clean(user));
        }
        for (String list : LISTS.getOrDefault(other, new ArrayList<>())) {
            row.add(list.replaceFirst("=.*", ""), related(s, other, r, list));
        }
        if (COUNTED.containsKey(other) && LISTS.containsKey(other)) {
            row.addProperty(COUNTED.get(other), row.getAsJsonArray(LISTS.get(other).get(0).replaceFirst("=.*", "")).size());
        }
        rows.add(row);
    }

    /**
     * "view<Related>s": a page of the related records the record names itself or through the rows
     * of its lists, each once, as a search pages them (data: rows, total, totalPage, pageSize).
     */
    private static JsonObject page(StandInServer s, String resource, JsonObject record, String other, StandInServer.Request req) {
        List<JsonObject> all = new ArrayList<>(held(s, resource, record, other).values());
        int size = StandInServer.intOr(req.dotted("pageSize"), StandInServer.DEFAULT_PAGE_SIZE);
        int begin = Math.max(1, StandInServer.intOr(req.dotted("begin"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (begin - 1) * size; i < Math.min(all.size(), begin * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("rows", rows);
        page.addProperty("total", all.size());
        page.addProperty("totalPage", (all.size() + size - 1) / size);
        page.addProperty("pageSize", size);
        JsonObject ok = StandInServer.success();
        ok.add("data", page);
        ok.add("rows", rows);
        ok.addProperty("total", all.size());
        return ok;
    }

    /** The records of another resource that a record names itself or through the rows of its lists, by id. */
    private static Map<String, JsonObject> held(StandInServer s, String resource, JsonObject record, String other) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        collect(related(s, resource, record, camel(other) + "Vos"), camel(other) + "Id", found);
        for (String list : LISTS.getOrDefault(resource, new ArrayList<>())) {
            collect(related(s, resource, record, list), camel(other) + "Id", found);
        }
        return found;
    }

    /** The rows of a list, and of the lists inside them, that are records of the kind asked (they carry its id). */
    private static void collect(JsonArray rows, String idKey, Map<String, JsonObject> found) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(idKey) && row.has("id") && sameId(str(row.get(idKey)), str(row.get("id")))) {
                found.putIfAbsent(str(row.get("id")), row);
            }
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                if (f.getValue().isJsonArray() && f.getValue().getAsJsonArray().size() > 0
                        && f.getValue().getAsJsonArray().get(0).isJsonObject()) {
                    collect(f.getValue().getAsJsonArray(), idKey, found);
                }
            }
        }
    }

    private static boolean paid(StandInServer s, JsonObject order) {
        return "2".equals(str(order.get("state"))) || s.paidOrders.contains(str(order.get("sn")))
                || s.paidOrders.contains(str(order.get("id")));
    }

    /** "<field>Not" ("query.saleChannelNot"): whether the record holds the value that filter leaves out. */
    static boolean holdsNot(JsonObject r, String[] path, String want) {
        String[] field = path.clone();
        field[field.length - 1] = field[field.length - 1].replaceFirst("Not$", "");
        JsonElement v = valueAt(r, field);
        return v != null && v.isJsonPrimitive() && StandInServer.sameValue(v.getAsString(), want);
    }

    /** A membership order placed with no amount is priced at the membership's fee. */
    static void priced(StandInServer s, String resource, JsonObject order) {
        String membership = resource.replaceFirst("-order$", "");
        JsonElement fee = Venues.fee(s, membership);
        if (MEMBERSHIPS.contains(membership) && !order.has("amount") && fee != null && !fee.isJsonNull()) {
            order.add("amount", fee.deepCopy());
            order.add("price", fee.deepCopy());
        }
    }

    /** markPaid: what the paid membership orders with this number (sn or id) buy (see the header). */
    static void applyPaid(StandInServer s, String orderNo) {
        for (String membership : MEMBERSHIPS) {
            for (JsonObject order : new ArrayList<>(s.table(membership + "-order"))) {
                if (orderNo.equals(str(order.get("sn"))) || orderNo.equals(str(order.get("id")))) {
                    applyPaid(s, membership + "-order", order);
                }
            }
        }
        for (JsonObject order : s.records.getOrDefault("city-tennis-activity-order", new ArrayList<>())) {
            if (orderNo.equals(str(order.get("sn"))) || orderNo.equals(str(order.get("id")))) {
                earned(s, order);
            }
        }
    }

    /** markPaid: a paid activity order earns its buyer the growth points its item offers, once (see the header). */
    private static void earned(StandInServer s, JsonObject order) {
        JsonObject item = s.stored("city-tennis-activity-item", str(valueAt(order, new String[]{"cityTennisActivityItem", "id"})));
        JsonObject buyer = s.find("user", str(order.get("userId")));
        int points = item == null ? 0 : StandInServer.intOr(str(item.get("growth")), 0);
        if (points <= 0 || buyer == null || "growth".equals(str(order.get("channel")))
                || s.findBy("user-growth", "orderId", str(order.get("id"))) != null) {
            return;
        }
        JsonObject earned = new JsonObject();
        earned.addProperty("userId", str(buyer.get("id")));
        earned.addProperty("val", points);
        earned.addProperty("isAdd", 1);
        earned.add("comment", item.get("title"));
        earned.addProperty("orderId", str(order.get("id")));
        s.insert("user-growth", earned);
        buyer.addProperty("growth", StandInServer.intOr(str(buyer.get("growth")), 0) + points);
    }

    /** An order placed in growth points writes what it spent, a "user-growth" record (see the header). */
    static void spent(StandInServer s, String resource, JsonObject order) {
        if (!"growth".equals(str(order.get("channel")))) {
            return;
        }
        String sold = camel(resource.replaceFirst("-order$", ""));
        JsonObject item = s.stored(StandInServer.kebab(sold) + "-item", str(valueAt(order, new String[]{sold + "Item", "id"})));
        JsonObject spent = new JsonObject();
        spent.add("userId", order.get("userId"));
        spent.add("val", order.get("amount"));
        spent.addProperty("isAdd", 0);
        spent.add("comment", item != null ? item.get("title") : order.get("name"));
        spent.add("orderId", order.get("id"));
        s.insert("user-growth", spent);
    }

    private static void applyPaid(StandInServer s, String orders, JsonObject order) {
        String membership = orders.replaceFirst("-order$", "");
        JsonObject buyer = s.find("user", str(order.get("userId")));
        if (!MEMBERSHIPS.contains(membership) || buyer == null
                || s.table(membership).stream().anyMatch(m -> sameId(String.valueOf(str(m.get("orderId"))), str(order.get("id"))))) {
            return;
        }
        JsonObject member = new JsonObject();
        for (Map.Entry<String, JsonElement> f : order.entrySet()) {
            String k = f.getKey();
            if (k.endsWith("Id") && !k.equals("userId") && f.getValue().isJsonPrimitive()) {
                String name = k.substring(0, k.length() - 2);
                member.add(k, f.getValue().deepCopy());
                JsonObject named = s.records.containsKey(StandInServer.kebab(name))
                        ? s.find(StandInServer.kebab(name), f.getValue().getAsString()) : null;
                JsonObject idOnly = new JsonObject();
                idOnly.add("id", f.getValue().deepCopy());
                member.add(name + "SearchVo", named != null ? clean(named) : idOnly);
            }
        }
        int type = StandInServer.intOr(str(order.get("timeType")), 0);
        java.time.LocalDate end = java.time.LocalDate.now().plusMonths(type == 1 ? 1 : type == 2 ? 3 : 12);
        member.addProperty("userId", str(buyer.get("id")));
        member.addProperty("state", 1);
        member.addProperty("endTime", end + " 00:00:00");
        member.addProperty("orderId", str(order.get("id")));
        s.insert(membership, member);
        if (membership.equals("platform-member")) {
            buyer.addProperty("platformMemberState", 3);
        }
    }
}
