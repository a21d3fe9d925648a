/*
 * Part of the server stand-in (see StandInServer): what the server works out for matches, games
 * (appointments), free tennis and shares, from the records it holds.
 * - "share!shareFor<Model>..." (shareForAppointmentById, ...Public, ...BySn): the share data
 *   (sharevo) of the stored record it names by id or sn: its id, a title of its venue's name and
 *   time, its remark as the text, its venue's logo and a link to it on this server.
 * - "appointment-order!joinInfo": a game's courts, those booked for it (the court orders naming
 *   its sn as outSn): their items, or the hours they chose, each named as its order (its venue).
 * - "appointment!getUsers" (id: a game): its organiser and its paid joiners (appointment-orders
 *   naming it, paid), uservos, as the rating page lists them, but for the caller (none rates itself).
 * - "match-team!list": a match's roster (matchteamsearchvo): its teams (match-team records naming
 *   it), their number (nowNum), and the match's maxNum and personType.
 * - "match-team!matchUserInfo": the caller's player card (matchuservo): the entry details it saved
 *   (its match-user-info record) as a player: its name (playName), city's name, age and the user's nickname.
 * - "match-order!search" (my entries): the caller's match orders, each as its match (id) with the
 *   order's id (matchOrderId); "match-order!littleHorseSearch" (my children's entries) those of them in a
 *   junior match (isChild 1) or made for one of the caller's children (ids naming its children-info).
 * - "downwind!search" (my free-tennis games): the caller's own games (type 1) and the games it
 *   signed up for (its downwind-orders, type 2: the game with the order's id, sn and state).
 * - A game's sign-up (downwind-order) its game's name, venue's name and time, downwindId, its coupon
 *   discount (couponDiscount: the couponDiscountFee sent) and, until paid, an empty successTime.
 * - "downwind!searchForFind": the games at a venue of the city asked (their court booking's venue).
 * - "downwind-order!viewSearch" (my sign-up's detail): its game, under the sign-up's id, sn and state.
 * - A record as answered: an unpaid order (state 1 or none) its payment window, countdownTimes:
 *   the seconds left of 15 minutes from when it was stored; a match order its match's title,
 *   address, dateTime, projectType, matchState and issueState, its own id (matchOrderId), state
 *   (state and matchOrderState, 1 unpaid) and coupon discount (couponDiscount: the couponDiscountFee sent),
 *   and its match as its item (matchOrderItemVos: the match's title, address and projectType); a
 *   competition the records it names (city, ball, venues: citySimpleVo, ballSearchVo, ...), its organiser
 *   (userSimpVo) and whether the caller organises it (isOrganizer: it is the caller's own); a match message its sender and its comments
 *   (match-message-comment records naming it, each with its match-message-reply records); a
 *   match's round (match-schedule) its name, match, type (2, knockout: the organiser names its rounds),
 *   its match's matchState, and pairings (match-vs records naming it, their
 *   sides named from the match-team records they name, their score state and winner from the
 *   scores sent, and isShowScoreSubmitButton: no score yet, the round under way, and the caller,
 *   where the call names one, a side's player or the organiser; while the round is under way the round's flag 1,
 *   isShowAtButton for a side's player (as above) and isShowScoreEditButton for the organiser, who also edits a score in;
 *   then too, for a side's player, isShowSkuButton until a court order names the pairing's sn (outSn), then isShowViewSku
 *   and that booking's id (skuOrderId); "match-vs!viewSkuOrder" answers the booking: its first hour's venue, time and
 *   court, its state and kind, and isShowCancelButton for its booker while it is to pay or paid; a booking cancelled (4) is
 *   the pairing's no more); a scored pairing isShowScoreViewButton (查看赛果) and, for a side's player (as above),
 *   isShowScoreReportedButton (已报赛果); "match-vs!viewScores" answers a pairing's score: its sides' names and photos,
 *   games and sets (matchVsScoreSearchVos, from the scores sent); a match
 *   team its name and photo (teamName, teamPhoto as its sign-up sent them), its players (matchUserVos: the match-user-info
 *   records its sign-up's ids name, each as a player) and its refund on removal
 *   (state: 1 its sign-up, the match order of its match under its teamName, paid a fee (amount not 0); else 2); a match its results
 *   (matchteamresultvos: its teams ranked by pairings won, then games) and its entry (orderTitle,
 *   matchTitle: its title; matchProjectType: its projectType), city's name (cityName) and time (dateTime: its startTime); a free-tennis game
 *   (downwind) its court booking's (skuOrderId) hours (skuOrderItemVos), day, time and court, the booking's venue, its
 *   organiser and sign-ups (downwind-orders naming it, not cancelled: userSimpVos, userImgs ("" for
 *   one without a picture), nowNum); a game's sign-up (appointment-order) its game's booked hours (skuOrderItemVos)
 *   and state (appointmentState);
 *   a game (appointment) its venue's name, address and logo, its organiser (user) and those who joined
 *   (appointment-orders naming it, not cancelled: userVos, nowNum; places left, lastNum), the court booking it was made
 *   from (skuOrderId: the first court order naming its sn as outSn), its day, start and court type
 *   (startDate, startTime, court: its first booked hour's), the seconds until it starts (countdownTimes;
 *   "appointment!searchForFind" rows, games at a venue of the city asked, give the hour apart from the day) and,
 *   where it keeps none, its state (1 until its court booking is paid, 2 recruiting, 3 once its needNum have joined);
 *   "appointment!cancel" by its organiser leaves it 4 (已取消), off the games to find. A game kept with a price
 *   (seeded too) has its number (sn), as a priced record saved gets it, and so has a pairing (match-vs).
 * A match value its record (singleWin, singleLose, doubleWin, doubleLose; winCount: both wins): the caller's teams'
 * scored pairings won and lost, as singles or doubles by their match's projectType, its place
 * by scores among all values held (countryRanking) and among its own city's (ranking, where its holder names a city), its bonus (0 where it holds none) and its holder's grade (as the user's
 * top view works it out from the grade records by the user's points; "" where none is reached); a match value
 * (and a child's, little-horse-value) its holder's name, city and province and its rankings there
 * by its stored scores (cityRanking, provinceRanking, matchValueUserVos: the city's table), and those scores
 * as the ranking pages read them (score).
 * A match value its player (matchUserInfoName, ...Male, ...Photo: the entry profile it or its user
 * names; cityName: that profile's city); "match-value!getRankingByType" ranks the values by scores
 * within the caller's city (type 3) or province (2) and sex asked, with the caller's own row (extraData).
 * A match's state where it keeps none comes from its dates: 1 (报名中) until its signupEndTime, then 2 (筹备中), as
 * matchState (its orders' and rounds' too) and as the state its notice reads; a competition's (state) 1 (sign-up) until
 * its endTime, 2 until its startTime, then 3 (under way); "start"/"finish" on either take it on from there (stateAfter).
 * "match!stopMatch" (结束同分赛) takes an under-way match (3) to 4 (决战中), "match!stopAllMatch" (结束全部比赛) one at 3 or 4 to 6 (已结束).
 * A competition record (competition, its orders (kept with their match's id alone), teams, entrants, pairings) the records it names by id
 * ("ball.id": ballSearchVo, ballSimpleVo; "competitionTeamId"; a pairing's "aCompetitionTurnTeamId"), each
 * as answered, and who saved it (userId: userSimpVo); a draw group its rounds (competition-round
 * records naming it, competitionRoundViewVos) and their pairings (competition-vs records naming the
 * round, competitionVsSimpleVos: side names ateam/bteam, scores, winner); a draw entrant its wins
 * (win: the pairings it won) and place in its group by them (num); a match notice its time (dateTime: when it was
 * made, addTime).
 * Each answers where none is stored. An order with nothing to pay (amount 0: the organiser's
 * free add-by-phone; a match entry's from its organiser alone) is taken on a balance channel, which charges nothing,
 * and settled at once (paid); the entry the organiser adds by phone is the player's own (its userId);
 * a match entry paid, or added free, makes its entrant (competition-team) and its members (competition-team-item:
 * the leader and each teammateUsername; a team answers them as competitionTeamItemSearchVos, each with its user),
 * and a competition tells the caller whether it entered (isTeamItem). A draw entrant holds its team, a pairing its
 * entrants, as answered elsewhere (the team's order nested). A paid match order (the older matches' entry) makes its
 * team (match-team: its matchId, teamName, teamPhoto, players (ids) and userId). "match-user-info!save" without an id
 * replaces the caller's one profile; a caller's first one gets its match value (match-value naming it, scores 0). "match-team!checkCommon"/"checkChildren" find a player by phone (its entry
 * details), and so does "match-team!check" (a team entry's teammate, as checkCommon), "match-team!viewCommon"/"viewChildren" a team's players with their values (one holding none as a value of
 * scores 0).
 * "match-user-record-info!search" answers the caller's scored pairings as its record rows ("!searchForPony": its children's).
 */
package com.zenvara.tennis.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class Matches {

    /** Seconds an unpaid order waits for its payment. */
    private static final int PAY_WINDOW = 900;

    private final StandInServer server;
    /** The caller of the request being answered (null: none logged in). */
    private JsonObject caller;
    /** How deep in records answered within one another (a team's order's match) an answer is. */
    private int depth;

    Matches(StandInServer server) {
        this.server = server;
    }

    /** The answer to a call these rules work out, or null for the stand-in's plain record rules. */
    JsonElement answer(String resource, String action, String callPath, StandInServer.Request req, JsonObject me) {
        caller = me;
        if (resource.equals("share") && action.startsWith("shareFor")) {
            String model = StandInServer.kebab(action.substring("shareFor".length()).replaceFirst("(By[A-Z].*|Public)$", ""));
            JsonObject r = StandInServer.first(server.find(model, req.field("id")), server.findBy(model, "sn", req.field("sn")));
            return r == null ? StandInServer.failure("记录不存在") : share(model, r);
        }
        if (callPath.equals("appointment-order!joinInfo")) {
            JsonObject game = server.find("appointment", req.field("id"));
            if (game == null) {
                return StandInServer.failure("记录不存在");
            }
            JsonArray items = new JsonArray();
            for (JsonObject booking : server.where("sku-order", "outSn", StandInServer.str(game.get("sn")))) {
                for (JsonElement item : booked(booking)) {
                    JsonObject one = item.getAsJsonObject().deepCopy();
                    one.add("name", StandInServer.first(venue(booking) == null ? null : venue(booking).get("name"), booking.get("name"), one.get("name")));
                    items.add(one);
                }
            }
            JsonObject join = new JsonObject();
            join.add("id", game.get("id"));
            join.add("skuOrderItemVos", items);
            JsonObject ok = StandInServer.success();
            ok.add("appointmentorderjoinvo", join);
            return ok;
        }
        if (callPath.equals("match-vs!viewSkuOrder")) {
            // A pairing's court booking: its first hour's venue, time and court, the order's id, state and kind, and
            // its cancel (isShowCancelButton) for the caller who booked it while it is to pay or paid (state 1 or 2).
            JsonObject vs = server.find("match-vs", req.field("id"));
            JsonObject booking = vs == null ? null : booking(vs);
            if (booking == null) {
                return StandInServer.failure("尚未订场");
            }
            JsonObject vo = booked(booking).size() > 0 ? booked(booking).get(0).getAsJsonObject().deepCopy() : new JsonObject();
            vo.add("skuOrderId", booking.get("id"));
            vo.add("state", booking.get("state"));
            vo.add("type", booking.get("type"));
            String state = StandInServer.str(booking.get("state"));
            vo.addProperty("isShowCancelButton", StandInServer.names(booking, me) && ("1".equals(state) || "2".equals(state)) ? 1 : 0);
            JsonObject ok = StandInServer.success();
            ok.add("matchvsskuordervo", vo);
            return ok;
        }
        if (callPath.equals("match-vs!viewScores") && server.find("match-vs", req.field("id")) != null) {
            // A pairing's score: its sides' names and photos (as its round answers them), games and sets ("6:4,7:5").
            JsonObject vs = server.find("match-vs", req.field("id"));
            JsonObject vo = vs.deepCopy();
            for (String side : new String[]{"a", "b"}) {
                JsonObject team = server.find("match-team", StandInServer.str(vs.get(side + "Id")));
                if (team != null) {
                    vo.add(side + "Name", teamName(team));
                    vo.add(side + "Photo", StandInServer.first(team.get("photo"), team.get("teamPhoto")));
                }
            }
            JsonArray sets = new JsonArray();
            for (String set : String.valueOf(StandInServer.str(vs.get("scores"))).split(",")) {
                String[] games = set.split(":");
                if (games.length == 2) {
                    JsonObject one = new JsonObject();
                    one.addProperty("aScore", games[0]);
                    one.addProperty("bScore", games[1]);
                    sets.add(one);
                }
            }
            vo.add("matchVsScoreSearchVos", sets);
            return server.single(resource, action, callPath, vo);
        }
        if (callPath.equals("appointment!getUsers") && server.find("appointment", req.field("id")) != null) {
            // The game's organiser and its paid joiners, as the rating page lists them, but for the caller.
            JsonObject game = server.find("appointment", req.fields.remove("id"));
            List<JsonObject> users = new ArrayList<>();
            if (!StandInServer.names(game, me)) {
                users.add(user(game));
            }
            for (JsonObject order : joined("appointment-order", "appointment", game.get("id"))) {
                if ((server.isPaid(StandInServer.str(order.get("sn"))) || "2".equals(StandInServer.str(order.get("state")))) && !StandInServer.names(order, me)) {
                    users.add(user(order));
                }
            }
            return server.list("user", "getUsers", callPath, req, me, users);
        }
        if (callPath.equals("match-team!matchUserInfo")) {
            // The caller's player card: the entry details it saved (its match-user-info) as a player.
            JsonObject info = server.table("match-user-info").stream().filter(r -> StandInServer.names(r, me)).findFirst().orElse(null);
            return info == null ? StandInServer.failure("您的参赛用名和城市信息不完整") : server.single(resource, action, callPath, player(info));
        }
        if (callPath.equals("match-user-info!save") && me != null && req.field("id") == null) {
            // The caller keeps one profile: saved without an id it replaces that one; a first one gets its match value (scores 0).
            JsonObject mine = server.table(resource).stream().filter(r -> StandInServer.names(r, me)).findFirst().orElse(null);
            if (mine != null) {
                req.fields.put("id", StandInServer.str(mine.get("id")));
                return null;
            }
            JsonElement saved = server.records(resource, action, callPath, req, me);
            JsonObject value = new JsonObject();
            value.add("userId", me.get("id"));
            value.add("matchUserInfoId", server.table(resource).get(server.table(resource).size() - 1).get("id"));
            value.addProperty("scores", 0);
            server.insert("match-value", value);
            return saved;
        }
        if (callPath.equals("match-team!check") || callPath.equals("match-team!checkCommon") || callPath.equals("match-team!checkChildren")) {
            // A player by phone: the user of that mobile and the entry details it saved (a child's:
            // children-info), as a player with its phone (username); -5 state 1 no such user, 3 no
            // details, 2 already on a team of the match (its ids name them).
            JsonObject user = server.findBy("user", "mobile", req.field("mobile"));
            String kind = action.equals("checkChildren") ? "children-info" : "match-user-info";
            JsonObject info = user == null ? null : server.table(kind).stream().filter(r -> StandInServer.names(r, user)).findFirst().orElse(null);
            boolean entered = info != null && server.where("match-team", "matchId", req.field("matchId")).stream().anyMatch(t -> ids(t).contains(StandInServer.str(info.get("id"))));
            if (user == null || info == null || entered) {
                JsonObject refused = StandInServer.envelope(-5, user == null ? "尚未注册" : entered ? "已报名" : "参赛信息不完善");
                refused.addProperty("state", user == null ? 1 : entered ? 2 : 3);
                return refused;
            }
            JsonObject card = player(info);
            card.add("username", user.get("mobile"));
            return server.single(resource, action, callPath, card);
        }
        if (callPath.equals("match-team!refundCheck")) {
            // The organiser removing a team checks its refund: any team of the match, not only its own.
            JsonObject team = server.find("match-team", req.field("id"));
            return team == null ? StandInServer.failure("记录不存在") : server.single(resource, action, callPath, team);
        }
        if (callPath.equals("match-team!viewCommon") || callPath.equals("match-team!viewChildren")) {
            // A team as its page reads it: its name and photo and each player its sign-up named (ids)
            // with the player's phone and the match value it holds (wins, ranking, scores).
            JsonObject team = server.find("match-team", req.field("id"));
            if (team == null) {
                return StandInServer.failure("记录不存在");
            }
            boolean child = action.equals("viewChildren");
            JsonArray players = new JsonArray();
            for (String id : ids(team)) {
                JsonObject info = server.find(child ? "children-info" : "match-user-info", id);
                JsonObject value = info == null ? null : StandInServer.first(server.findBy(child ? "little-horse-value" : "match-value",
                        child ? "childrenInfoId" : "matchUserInfoId", id), child ? null : server.findBy("match-value", "userId", StandInServer.str(info.get("userId"))));
                if (info != null) {
                    JsonObject p = player(info);
                    if (value == null) {
                        // A player who holds no value yet: as a value of scores 0 (its wins, its place below those scored).
                        value = new JsonObject();
                        value.add("userId", info.get("userId"));
                        value.addProperty(child ? "childrenInfoId" : "matchUserInfoId", id);
                        value.addProperty("scores", 0);
                    }
                    JsonObject shown = server.shown(child ? "little-horse-value" : "match-value", value);
                    p.add("winCount", shown.get("winCount"));
                    p.add("ranking", shown.get("ranking"));
                    p.add("scores", StandInServer.first(shown.get("scores"), new com.google.gson.JsonPrimitive(0)));
                    p.add("mobile", user(info).get("mobile"));
                    players.add(p);
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("name", teamName(team));
            vo.add("photo", StandInServer.first(team.get("photo"), team.get("teamPhoto")));
            vo.add(child ? "matchChildrenValueVos" : "matchValueCommonVos", players);
            JsonObject ok = StandInServer.success();
            ok.add(child ? "matchteamchildrenviewvo" : "matchteamcommonviewvo", vo);
            return ok;
        }
        JsonObject acted = (resource.equals("match") || resource.equals("competition")) && StandInServer.verb(action, "start", "finish")
                ? server.find(resource, req.field("id")) : null;
        if (acted != null) {
            // Started or finished, a match or competition goes on from the state its dates give it (the plain rule's stateAfter).
            acted.addProperty(resource.equals("match") ? "matchState" : "state", dated(resource, acted));
        }
        JsonObject stopped = callPath.matches("match!stop(All)?Match") ? server.find(resource, req.field("id")) : null;
        if (stopped != null && (dated(resource, stopped) == 3 || dated(resource, stopped) == 4 && callPath.equals("match!stopAllMatch"))) {
            // Its organiser ends an under-way match's play (stopMatch: 4, 决战中) or all of it (stopAllMatch: 6, 已结束).
            stopped.addProperty("matchState", callPath.equals("match!stopMatch") ? 4 : 6);
        }
        JsonObject cancelled = callPath.equals("appointment!cancel") ? server.find(resource, req.field("id")) : null;
        if (cancelled != null) {
            // Cancelled by its organiser, a game is 4 (已取消); the plain rule then answers it.
            cancelled.addProperty("state", 4);
        }
        if (callPath.equals("competition-order!saveOrder") && me != null && free(req, me)) {
            // Nothing is owed: the entry is settled at once; one the organiser adds by phone (user.username) is that player's own.
            server.records(resource, action, callPath, req, me);
            JsonObject order = server.table(resource).get(server.table(resource).size() - 1);
            JsonObject player = server.findBy("user", "username", req.dotted("user.username"));
            if (player != null) {
                order.add("userId", player.get("id"));
                order.add("userSimpVo", StandInServer.clean(player));
            }
            server.markPaid(StandInServer.str(order.get("sn")));
            return server.single(resource, action, callPath, order);
        }
        if (callPath.equals("appointment!searchForFind")) {
            // Games to find in the city asked (a game keeps none: its venue's), not cancelled, each row's day
            // (startDate) apart from its hour (startTime).
            String city = req.dotted("cityId");
            JsonObject found = server.list(resource, action, callPath, req, me, server.table(resource).stream()
                    .filter(game -> !"4".equals(StandInServer.str(game.get("state"))) && (city == null || city.isEmpty()
                            || venue(game) != null && city.equals(StandInServer.str(venue(game).get("cityId"))))).collect(Collectors.toList()));
            for (JsonElement row : found.getAsJsonArray("rows")) {
                String start = StandInServer.str(row.getAsJsonObject().get("startTime"));
                row.getAsJsonObject().addProperty("startTime", start == null ? null : start.replaceFirst("^\\S+ ", ""));
            }
            return found;
        }
        if (callPath.equals("competition-vs!finish")) {
            // A finished pairing's result from its sets (competition-vs-score records naming it): the
            // sets each side took (aScore, bScore) and the winner (win: 1 side a, 2 side b); the plain
            // rule then moves its state on.
            JsonObject vs = server.find("competition-vs", req.field("id"));
            int[] sets = new int[2];
            for (JsonObject set : vs == null ? new ArrayList<JsonObject>() : named("competition-vs-score", "competitionVs", vs)) {
                sets[0] += score(set, "a") > score(set, "b") ? 1 : 0;
                sets[1] += score(set, "b") > score(set, "a") ? 1 : 0;
            }
            if (vs != null) {
                vs.addProperty("aScore", sets[0]);
                vs.addProperty("bScore", sets[1]);
                vs.addProperty("win", sets[0] > sets[1] ? "1" : sets[1] > sets[0] ? "2" : "");
            }
        }
        if (callPath.equals("downwind!searchForFind")) {
            // Free-tennis games to find in the city asked: those on a court booking (skuOrderId) at a venue of that city.
            String city = req.dotted("cityId");
            return server.list(resource, action, callPath, req, me, server.table(resource).stream().filter(game -> {
                JsonObject booking = server.find("sku-order", StandInServer.str(game.get("skuOrderId")));
                JsonObject venue = booking == null ? null : venue(booking);
                return city == null || city.isEmpty() || venue != null && city.equals(StandInServer.str(venue.get("cityId")));
            }).collect(Collectors.toList()));
        }
        if (callPath.equals("match-user-record-info!search") || callPath.equals("match-user-record-info!searchForPony")) {
            return pairings(req, action.equals("searchForPony"));
        }
        if (callPath.equals("match-team!list")) {
            // A match's roster: its teams (match-team records naming it) and their number, its size and kind.
            JsonObject match = StandInServer.first(server.find("match", req.dotted("matchId")), new JsonObject());
            JsonArray teams = new JsonArray();
            for (JsonObject team : server.where("match-team", "matchId", req.dotted("matchId"))) {
                JsonObject vo = StandInServer.clean(team);
                vo.add("name", teamName(team));
                vo.add("photo", StandInServer.first(team.get("photo"), team.get("teamPhoto")));
                teams.add(vo);
            }
            JsonObject roster = new JsonObject();
            roster.addProperty("nowNum", teams.size());
            roster.add("maxNum", match.get("maxNum"));
            roster.add("personType", match.get("personType"));
            roster.add("matchTeamVos", teams);
            return server.single(resource, action, callPath, roster);
        }
        if (callPath.equals("match-order!search") || callPath.equals("match-order!littleHorseSearch")) {
            // My entries: each of my match orders as its match (id), with the order's id (matchOrderId); my
            // children's (littleHorseSearch) those in a junior match (isChild 1) or naming one of my children (ids).
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject order : server.table("match-order")) {
                JsonObject match = server.find("match", StandInServer.str(order.get("matchId")));
                if (action.equals("littleHorseSearch") && !(match != null && "1".equals(StandInServer.str(match.get("isChild")))
                        || ids(order).stream().anyMatch(id -> StandInServer.names(StandInServer.first(server.find("children-info", id), new JsonObject()), me)))) {
                    continue;
                }
                JsonObject entry = order.deepCopy();
                entry.add("matchOrderId", order.get("id"));
                entry.add("id", StandInServer.first(entry.get("matchId"), order.get("id")));
                entries.add(entry);
            }
            return server.list(resource, action, callPath, req, me, entries);
        }
        if (callPath.equals("match-value!getRankingByType") || callPath.equals("little-horse-value!getRankingByType")) {
            return ranking(resource, req, me);
        }
        if (callPath.equals("little-horse-value!view") && me != null && req.field("id") == null
                && server.table(resource).stream().noneMatch(v -> StandInServer.names(v, me))) {
            // No child's value held for the caller: -5, the pages' "bind your child's details first".
            return StandInServer.envelope(-5, "请先绑定孩子信息");
        }
        if (callPath.equals("downwind-order!viewSearch")) {
            // My sign-up's detail: its game as answered, under the sign-up's id, sn and state (as my games list it).
            JsonObject order = server.find(resource, req.field("id"));
            JsonObject game = order == null ? null : server.find("downwind", StandInServer.str(StandInServer.valueAt(order, new String[]{"downwind", "id"})));
            return game == null ? StandInServer.failure("记录不存在") : server.single(resource, action, callPath, row(server.shown("downwind", game), order, 2));
        }
        if (callPath.equals("downwind!search")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject game : server.table("downwind")) {
                if (StandInServer.names(game, me)) {
                    mine.add(row(game, game, 1));
                }
            }
            for (JsonObject order : server.table("downwind-order")) {
                JsonElement game = StandInServer.valueAt(order, new String[]{"downwind", "id"});
                JsonObject named = game == null ? null : server.find("downwind", StandInServer.str(game));
                if (named != null && StandInServer.names(order, me)) {
                    mine.add(row(named, order, 2));
                }
            }
            return server.list(resource, action, callPath, req, me, mine);
        }
        return null;
    }

    /** A court booking's hours: its items (Venues works them out from the hours it chose). */
    private JsonArray booked(JsonObject booking) {
        JsonElement held = booking.get("skuOrderItemVos");
        return held != null && held.isJsonArray() ? held.getAsJsonArray() : new JsonArray();
    }

    /**
     * Whether an order has nothing to pay (amount 0): no balance or card is charged for it. Only the
     * organiser adds an entrant free: a match entry (competition.id) with nothing to pay is free for it alone.
     */
    boolean free(StandInServer.Request req, JsonObject me) {
        String amount = req.dotted("amount");
        JsonObject match = server.find("competition", req.dotted("competition.id"));
        return amount != null && StandInServer.isNumber(amount) && Double.parseDouble(amount) == 0
                && (req.dotted("competition.id") == null || match != null && StandInServer.names(match, me));
    }

    /**
     * A match entry (competition-order) once paid, or kept with nothing to pay (the organiser's add),
     * makes its entrant (competition-team): the player it names (user.username; else the caller) by
     * nickname (else the order's consignee), leading its team, naming the match and the order.
     */
    void paid(String orderNo) {
        for (JsonObject order : server.table("competition-order")) {
            if (orderNo.equals(StandInServer.str(order.get("sn"))) || orderNo.equals(StandInServer.str(order.get("id")))) {
                entrant(order);
            }
        }
        for (JsonObject order : server.table("match-order")) {
            if (orderNo.equals(StandInServer.str(order.get("sn"))) || orderNo.equals(StandInServer.str(order.get("id")))) {
                // A paid match order (the older matches' entry) makes its team: its match, name, photo, players and who entered.
                JsonObject team = new JsonObject();
                team.add("matchId", StandInServer.valueAt(order, new String[]{"match", "id"}));
                for (String k : new String[]{"teamName", "teamPhoto", "ids", "userId"}) {
                    if (order.has(k)) {
                        team.add(k, order.get(k));
                    }
                }
                server.insert("match-team", team);
            }
        }
    }

    private void entrant(JsonObject order) {
        String match = StandInServer.str(StandInServer.valueAt(order, new String[]{"competition", "id"}));
        if (match == null || server.table("competition-team").stream().anyMatch(t -> StandInServer.sameId(String.valueOf(
                StandInServer.str(StandInServer.valueAt(t, new String[]{"competitionOrder", "id"}))), StandInServer.str(order.get("id"))))) {
            return;
        }
        JsonObject player = StandInServer.first(server.findBy("user", "username", StandInServer.str(
                StandInServer.valueAt(order, new String[]{"user", "username"}))), server.find("user", StandInServer.str(order.get("userId"))));
        JsonObject team = new JsonObject();
        team.addProperty("competitionId", match);
        boolean added = player != null && StandInServer.valueAt(order, new String[]{"user", "username"}) != null;
        team.add("name", StandInServer.first(added ? player.get("nickname") : null, order.get("consignee"), player == null ? null : player.get("nickname")));
        // A player with no picture leads a team with an empty one.
        team.add("photo", StandInServer.first(player == null ? null : player.get("photo"), new com.google.gson.JsonPrimitive("")));
        team.add("userId", player == null ? order.get("userId") : player.get("id"));
        team.addProperty("isLeader", 1);
        JsonObject named = new JsonObject();
        named.add("id", order.get("id"));
        team.add("competitionOrder", named);
        server.insert("competition-team", team);
        // Its members (competition-team-item): the leader and each of its teammates (teammateUsername: their phones).
        List<JsonObject> members = new ArrayList<>();
        members.add(player);
        for (String phone : String.valueOf(StandInServer.str(order.get("teammateUsername"))).split(",")) {
            members.add(StandInServer.first(server.findBy("user", "username", phone), server.findBy("user", "mobile", phone)));
        }
        for (JsonObject member : members) {
            if (member != null) {
                JsonObject item = new JsonObject();
                item.add("competitionTeam", named.deepCopy());
                item.getAsJsonObject("competitionTeam").add("id", team.get("id"));
                item.add("competitionTeamId", team.get("id"));
                item.add("userId", member.get("id"));
                server.insert("competition-team-item", item);
            }
        }
    }

    /** A row of my games: the game, under the id, sn and state of its record of that type. */
    private static JsonObject row(JsonObject game, JsonObject mine, int type) {
        JsonObject row = game.deepCopy();
        for (String k : new String[]{"id", "sn", "state", "addTime"}) {
            if (mine.has(k)) {
                row.add(k, mine.get(k).deepCopy());
            }
        }
        row.add("downwindId", game.get("id"));
        row.addProperty("type", type);
        return row;
    }

    /**
     * A game's sign-up (downwind-order) as answered: its game's (downwind.id) name, venue's name
     * and time as the game shows them, where it holds none, and the game's id (downwindId).
     */
    private void signUp(JsonObject r) {
        JsonObject stored = server.find("downwind", StandInServer.str(StandInServer.first(
                StandInServer.valueAt(r, new String[]{"downwind", "id"}), r.get("downwindId"))));
        if (stored == null) {
            return;
        }
        JsonObject game = stored.deepCopy();
        game(game);
        for (String k : new String[]{"name", "venuesName", "dateTime"}) {
            if (!r.has(k) && game.has(k)) {
                r.add(k, game.get(k));
            }
        }
        r.add("downwindId", stored.get("id"));
        // Its coupon discount, as a match order's (the couponDiscountFee sent), and no payment time until paid.
        r.add("couponDiscount", StandInServer.first(r.get("couponDiscount"), r.get("couponDiscountFee")));
        r.add("successTime", StandInServer.first(r.get("successTime"), new com.google.gson.JsonPrimitive("")));
    }

    /** The share data of a stored record. */
    private JsonObject share(String model, JsonObject r) {
        JsonObject venue = venue(r);
        String place = StandInServer.first(StandInServer.str(r.get("venuesName")), venue == null ? null : StandInServer.str(venue.get("name")));
        String time = StandInServer.first(StandInServer.str(r.get("startTime")), StandInServer.str(r.get("dateTime")), start(r));
        JsonObject vo = new JsonObject();
        vo.add("shareId", r.get("id"));
        vo.addProperty("title", StandInServer.first(StandInServer.str(r.get("title")),
                (java.util.Objects.toString(place, "") + " " + java.util.Objects.toString(time, "")).trim()));
        vo.add("content", r.get("remark"));
        vo.add("img", venue == null ? null : venue.get("logo"));
        vo.addProperty("url", server.baseUrl() + model + "?id=" + StandInServer.str(r.get("id")));
        JsonObject ok = StandInServer.success();
        ok.add("sharevo", vo);
        return ok;
    }

    /** The stored venue a record names ("venues.id", venuesId or its venuesSimpleVo), or null. */
    private JsonObject venue(JsonObject r) {
        return server.find("venues", StandInServer.str(StandInServer.first(StandInServer.valueAt(r, new String[]{"venues", "id"}),
                StandInServer.valueAt(r, new String[]{"venuesSimpleVo", "id"}))));
    }

    /**
     * A game (appointment) kept with a price, seeded as well as saved, has its number (sn) as priced records get it, and
     * so has a pairing (match-vs), which its court booking names (outSn);
     * a match entry (competition-order) kept without a state is to pay (state 1).
     */
    void kept(String resource, JsonObject r) {
        if (resource.equals("competition-order") && !r.has("state")) {
            r.addProperty("state", 1);
        }
        if (resource.equals("competition-order")) {
            // It names its match by id: answered as the match stands (its city, ball), not as a copy taken when saved.
            r.remove("competitionSearchVo");
            r.remove("competitionSimpleVo");
        }
        String amount = StandInServer.str(r.get("amount"));
        if (resource.equals("competition-order") && amount != null && StandInServer.isNumber(amount) && Double.parseDouble(amount) == 0) {
            entrant(r);
        }
        if ((resource.equals("appointment") && r.has("price") || resource.equals("match-vs")) && !r.has("sn")) {
            r.addProperty("sn", "SN" + server.ids.incrementAndGet());
        }
    }

    /** What these rules work out on a record as it is answered (a copy). */
    void shown(String resource, JsonObject r) {
        if (resource.endsWith("order") && r.has("sn") && !r.has("countdownTimes")
                && StandInServer.intOr(StandInServer.str(r.get("state")), 1) == 1 && !server.isPaid(StandInServer.str(r.get("sn")))) {
            r.addProperty("countdownTimes", Math.max(0, PAY_WINDOW - age(StandInServer.str(r.get("addTime")))));
        }
        JsonObject match = resource.equals("match-order") ? server.find("match", StandInServer.str(StandInServer.first(r.get("matchId"),
                StandInServer.valueAt(r, new String[]{"match", "id"})))) : null;
        if (resource.equals("match-order")) {
            // An entry as its lists and details read it: its match's fields, its own id, state (1 unpaid) and coupon discount.
            for (String key : new String[]{"title", "address", "dateTime", "projectType", "issueState"}) {
                if (match != null && !r.has(key) && match.has(key)) {
                    r.add(key, match.get(key));
                }
            }
            if (match != null && !r.has("matchState")) {
                r.addProperty("matchState", dated("match", match));
            }
            r.add("matchOrderId", StandInServer.first(r.get("matchOrderId"), r.get("id")));
            r.add("state", StandInServer.first(r.get("state"), new com.google.gson.JsonPrimitive(1)));
            r.add("matchOrderState", StandInServer.first(r.get("matchOrderState"), r.get("state")));
            r.add("couponDiscount", StandInServer.first(r.get("couponDiscount"), r.get("couponDiscountFee")));
        }
        if (resource.equals("match-order") && !r.has("matchOrderItemVos")) {
            JsonArray items = new JsonArray();
            if (match != null) {
                JsonObject item = new JsonObject();
                item.add("matchName", StandInServer.first(match.get("title"), match.get("name")));
                item.add("matchOrderName", StandInServer.first(match.get("title"), match.get("name")));
                item.add("matchAddress", match.get("address"));
                item.add("matchProjectType", match.get("projectType"));
                items.add(item);
            }
            r.add("matchOrderItemVos", items);
        }
        if (resource.equals("competition-turn-team") || resource.equals("competition-vs")) {
            // A draw entrant holds its team, a pairing its entrants, as they are answered elsewhere (the team's order nested).
            for (String key : new String[]{"competitionTeam", "aCompetitionTurnTeam", "bCompetitionTurnTeam"}) {
                String kind = StandInServer.kebab(key.replaceFirst("^[ab](?=[A-Z])", ""));
                JsonObject named = depth > 8 ? null : server.find(kind, StandInServer.str(StandInServer.first(r.get(key + "Id"),
                        StandInServer.valueAt(r, new String[]{key + "SearchVo", "id"}))));
                if (named != null) {
                    depth++;
                    r.add(key + "SearchVo", server.shown(kind, named));
                    depth--;
                }
            }
        }
        if (resource.equals("competition-team") && !r.has("competitionTeamItemSearchVos")) {
            // Its members: the competition-team-item records naming it, each with its user (user.username, else userId).
            JsonArray items = new JsonArray();
            for (JsonObject item : named("competition-team-item", "competitionTeam", r)) {
                JsonObject member = StandInServer.first(server.findBy("user", "username", StandInServer.str(StandInServer.valueAt(item,
                        new String[]{"user", "username"}))), server.find("user", StandInServer.str(item.get("userId"))));
                JsonObject one = StandInServer.clean(item);
                JsonObject user = member == null ? new JsonObject() : StandInServer.clean(member);
                // A user with no picture shows as one with an empty one.
                user.add("photo", StandInServer.first(user.get("photo"), new com.google.gson.JsonPrimitive("")));
                one.add("userSimpVo", user);
                items.add(one);
            }
            r.add("competitionTeamItemSearchVos", items);
        }
        if (resource.startsWith("competition")) {
            joinNamed(r);
        }
        if (resource.equals("competition-group") && depth == 0 && !r.has("competitionRoundViewVos")) {
            rounds(r);
        }
        if (resource.equals("competition-turn-team") && depth == 0 && r.has("competitionGroupId") && !r.has("win") && !r.has("num")) {
            standing(r);
        }
        if (resource.equals("match-notice") && !r.has("dateTime")) {
            // A notice's time is when it was made, as a notice's (message-user-notify) is.
            r.add("dateTime", r.get("addTime"));
        }
        if (resource.equals("competition") || resource.equals("match")) {
            // Its state where it keeps none, from its dates (a match's as matchState, and as the state its notice reads).
            r.addProperty(resource.equals("match") ? "matchState" : "state", dated(resource, r));
            if (resource.equals("match") && !r.has("state")) {
                r.add("state", r.get("matchState"));
            }
        }
        if (resource.equals("competition")) {
            r.addProperty("isOrganizer", StandInServer.names(r, caller) ? 1 : 0);
            // Whether the caller has entered it (an entrant of it is the caller).
            r.addProperty("isTeamItem", server.where("competition-team", "competitionId", StandInServer.str(r.get("id"))).stream()
                    .anyMatch(t -> StandInServer.names(t, caller)) ? 1 : 0);
        }
        if (resource.equals("downwind")) {
            game(r);
        }
        if (resource.equals("downwind-order")) {
            signUp(r);
        }
        if (resource.equals("appointment")) {
            appointment(r);
        }
        if (resource.equals("appointment-order") && !r.has("skuOrderItemVos")) {
            // A join's courts: the hours booked for its game (the court orders naming the game's sn as outSn).
            JsonObject game = server.find("appointment", StandInServer.str(StandInServer.first(r.get("appointmentId"),
                    StandInServer.valueAt(r, new String[]{"appointment", "id"}))));
            JsonArray items = new JsonArray();
            for (JsonObject booking : game == null ? new ArrayList<JsonObject>() : server.where("sku-order", "outSn", StandInServer.str(game.get("sn")))) {
                items.addAll(booked(booking));
            }
            r.add("skuOrderItemVos", items);
        }
        JsonObject played = resource.equals("appointment-order") ? server.find("appointment", StandInServer.str(StandInServer.first(r.get("appointmentId"),
                StandInServer.valueAt(r, new String[]{"appointment", "id"})))) : null;
        if (played != null) {
            // Its game's state (appointmentState), as the game shows it.
            JsonObject game = played.deepCopy();
            appointment(game);
            r.add("appointmentState", game.get("state"));
        }
        if (resource.equals("match-message")) {
            message(r);
        }
        if (resource.equals("match-schedule")) {
            round(r);
        }
        if (resource.equals("match-team")) {
            // Its name and photo as its sign-up sent them (teamName, teamPhoto).
            r.add("name", teamName(r));
            r.add("photo", StandInServer.first(r.get("photo"), r.get("teamPhoto")));
            // Its players (matchUserVos): the entry details its sign-up named (ids).
            JsonArray players = new JsonArray();
            for (String id : String.valueOf(StandInServer.str(r.get("ids"))).split(",")) {
                JsonObject info = server.find("match-user-info", id);
                if (info != null) {
                    players.add(player(info));
                }
            }
            r.add("matchUserVos", players);
        }
        if (resource.equals("match-team") && !r.has("state")) {
            // Its removal's refund (match-team!refundCheck): 1, its sign-up (the match order of its
            // match under its name) paid a fee (amount), so the fee goes back by itself; 2, none paid: the organiser says.
            boolean paid = server.where("match-order", "matchId", StandInServer.str(r.get("matchId"))).stream()
                    .anyMatch(o -> teamName(r) != null && teamName(r).equals(teamName(o)) && server.isPaid(StandInServer.str(o.get("sn")))
                            && !String.valueOf(StandInServer.str(o.get("amount"))).matches("0+(\\.0+)?"));
            r.addProperty("state", paid ? 1 : 2);
        }
        if (resource.equals("match")) {
            // The entry as match!viewOrder reads it: its title, the match's title and project type.
            r.add("orderTitle", StandInServer.first(r.get("orderTitle"), r.get("title"), r.get("name")));
            r.add("matchTitle", StandInServer.first(r.get("matchTitle"), r.get("title"), r.get("name")));
            r.add("matchProjectType", StandInServer.first(r.get("matchProjectType"), r.get("projectType")));
            JsonObject city = server.find("city", StandInServer.str(StandInServer.first(r.get("cityId"),
                    StandInServer.valueAt(r, new String[]{"city", "id"}))));
            r.add("cityName", StandInServer.first(r.get("cityName"), city == null ? null : city.get("name")));
            // Its time (dateTime) is the start it was saved with (startTime).
            r.add("dateTime", StandInServer.first(r.get("dateTime"), r.get("startTime")));
        }
        if (resource.equals("match")) {
            // Its album takes photos from its organiser and its entrants (a team of it, or a paid
            // entry of it, naming the caller).
            String id = StandInServer.str(r.get("id"));
            boolean entered = server.where("match-team", "matchId", id).stream().anyMatch(t -> StandInServer.names(t, caller))
                    || server.where("match-order", "matchId", id).stream().anyMatch(o -> StandInServer.names(o, caller) && server.isPaid(StandInServer.str(o.get("sn"))));
            r.addProperty("canSaveMatchPhoto", StandInServer.names(r, caller) || entered ? 1 : 0);
        }
        if (resource.equals("match") && !r.has("matchteamresultvos")) {
            r.add("matchteamresultvos", results(r));
        }
        if (resource.equals("match-value")) {
            profile(r);
            // Its bonus, 0 when it holds none, and its holder's grade as the user's top view works it out ("" when none is reached).
            r.add("bonus", StandInServer.first(r.get("bonus"), new com.google.gson.JsonPrimitive(0)));
            JsonObject holder = StandInServer.first(server.find("user", StandInServer.str(r.get("userId"))), new JsonObject());
            r.addProperty("grade", "");
            Community.grade(server, r, holder.get("points"));
        }
        if (resource.equals("match-value") || resource.equals("little-horse-value")) {
            record(resource, r);
        }
        if (resource.equals("match-value") || resource.equals("little-horse-value")) {
            ranked(resource, r);
        }
    }

    /**
     * A match value as its readers show it: its player's entry profile (the match-user-info it
     * names by matchUserInfoId, or its user's): name, sex and photo (matchUserInfoName, ...Male,
     * ...Photo), and the profile's city (cityName: the city record it names).
     */
    private void profile(JsonObject r) {
        JsonObject info = StandInServer.first(server.find("match-user-info", StandInServer.str(r.get("matchUserInfoId"))),
                server.findBy("match-user-info", "userId", StandInServer.str(r.get("userId"))));
        if (info == null) {
            return;
        }
        JsonObject city = server.find("city", StandInServer.str(StandInServer.valueAt(info, new String[]{"city", "id"})));
        r.add("matchUserInfoName", StandInServer.first(r.get("matchUserInfoName"), info.get("name")));
        r.add("matchUserInfoMale", StandInServer.first(r.get("matchUserInfoMale"), info.get("male")));
        r.add("matchUserInfoPhoto", StandInServer.first(r.get("matchUserInfoPhoto"), info.get("photo")));
        r.add("cityName", StandInServer.first(r.get("cityName"), city == null ? null : city.get("name")));
        JsonObject province = city == null ? null : server.find("province", StandInServer.str(city.get("provinceId")));
        r.add("provinceName", StandInServer.first(r.get("provinceName"), province == null ? null : province.get("name")));
    }

    /**
     * "match-value!getRankingByType" (a child's: "little-horse-value!..."): the values ranked by scores (num, score),
     * type 3 those of the caller's city, 2 of its province (provinceName: its city's), else all, of the sex asked
     * (query.male; a child's: the age group utype), paged by query.begin; extraData the caller's own row.
     */
    private JsonObject ranking(String resource, StandInServer.Request req, JsonObject me) {
        JsonObject mine = null;
        List<JsonObject> values = new ArrayList<>();
        boolean child = resource.equals("little-horse-value");
        for (JsonObject v : server.table(resource)) {
            JsonObject shown = v.deepCopy();
            if (child) {
                ranked(resource, shown);
                shown.add("matchUserInfoName", shown.get("childrenInfoName"));
                shown.add("matchUserInfoMale", shown.get("male"));
                shown.add("matchUserInfoPhoto", shown.get("childrenInfoPhoto"));
            } else {
                profile(shown);
            }
            values.add(shown);
            mine = StandInServer.names(v, me) ? shown : mine;
        }
        String area = "3".equals(req.field("type")) ? "cityName" : "2".equals(req.field("type")) ? "provinceName" : null;
        // A child's group (utype): 1 all, then U18 boys, U18 girls, U16 boys, ... U8 girls (under that age).
        int group = StandInServer.intOr(req.field("utype"), 1);
        int[] under = {18, 16, 14, 12, 10, 9, 8};
        String male = child ? group > 1 ? String.valueOf(group % 2 == 0 ? 1 : 2) : null : req.dotted("male");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject v : values) {
            boolean near = area == null || mine != null && String.valueOf(mine.get(area)).equals(String.valueOf(v.get(area)));
            boolean young = !child || group <= 1 || group > 15 || v.get("age") != null && v.get("age").isJsonPrimitive() && v.get("age").getAsInt() < under[(group - 2) / 2];
            if (near && young && (male == null || male.isEmpty() || male.equals(StandInServer.str(v.get("matchUserInfoMale"))))) {
                ranked.add(v);
            }
        }
        ranked.sort((a, b) -> Double.compare(score(b), score(a)));
        JsonArray rows = new JsonArray();
        JsonObject extra = null;
        int page = Math.max(1, StandInServer.intOr(req.dotted("begin"), 1));
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("num", String.valueOf(i + 1));
            row.add("userId", ranked.get(i).get("userId"));
            for (String k : new String[]{"matchUserInfoName", "matchUserInfoMale", "matchUserInfoPhoto"}) {
                row.add(k, ranked.get(i).get(k));
            }
            row.addProperty("score", score(ranked.get(i)));
            extra = ranked.get(i) == mine ? row : extra;
            if (i >= (page - 1) * StandInServer.DEFAULT_PAGE_SIZE && i < page * StandInServer.DEFAULT_PAGE_SIZE) {
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.add("extraData", extra);
        data.addProperty("total", ranked.size());
        data.addProperty("totalPage", (ranked.size() + StandInServer.DEFAULT_PAGE_SIZE - 1) / StandInServer.DEFAULT_PAGE_SIZE);
        JsonObject ok = StandInServer.success();
        ok.add("data", data);
        return ok;
    }

    /** A match value's scores, 0 when it has none. */
    private static double score(JsonObject value) {
        String s = StandInServer.str(value.get("scores"));
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /**
     * A competition record as answered: each stored record it names by id ("ball.id",
     * "competitionTeamId"; a pairing's side "aCompetitionTurnTeamId") as its beans read it,
     * <name>SearchVo and <name>SimpleVo, that one as it is answered in turn (an order's match with
     * its ball), and who saved it (userId) as userSimpVo; each where it holds none.
     */
    private void joinNamed(JsonObject r) {
        for (java.util.Map.Entry<String, JsonElement> e : new ArrayList<>(r.entrySet())) {
            String key = e.getKey().replaceFirst("Id$", "");
            JsonElement id = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("id")
                    : !key.equals(e.getKey()) && e.getValue().isJsonPrimitive() ? e.getValue() : null;
            String kind = StandInServer.kebab(key.replaceFirst("^[ab](?=[A-Z])", ""));
            JsonObject named = id == null || key.equals("user") || r.has(key + "SearchVo") || depth > 8
                    || !server.records.containsKey(kind) ? null : server.find(kind, StandInServer.str(id));
            if (named != null) {
                depth++;
                JsonObject shown = server.shown(kind, named);
                depth--;
                r.add(key + "SearchVo", shown);
                r.add(key + "SimpleVo", StandInServer.first(r.get(key + "SimpleVo"), shown.deepCopy()));
            }
        }
        JsonObject owner = r.has("userSimpVo") ? null : server.find("user", StandInServer.str(r.get("userId")));
        if (owner != null) {
            r.add("userSimpVo", StandInServer.clean(owner));
        }
    }

    /**
     * A draw group's rounds (competitionRoundViewVos: the competition-round records naming it, by
     * round), each with its pairings (competitionVsSimpleVos: the competition-vs records naming the
     * round, by orderNum: their sides' team names, ateam and bteam, scores and winner).
     */
    private void rounds(JsonObject group) {
        JsonArray rounds = new JsonArray();
        List<JsonObject> stored = server.where("competition-round", "competitionGroupId", StandInServer.str(group.get("id")));
        stored.sort((x, y) -> StandInServer.intOr(StandInServer.str(x.get("round")), 0) - StandInServer.intOr(StandInServer.str(y.get("round")), 0));
        for (JsonObject round : stored) {
            JsonObject view = StandInServer.clean(round);
            JsonArray pairings = new JsonArray();
            List<JsonObject> vss = server.where("competition-vs", "competitionRoundId", StandInServer.str(round.get("id")));
            vss.sort((x, y) -> StandInServer.intOr(StandInServer.str(x.get("orderNum")), 0) - StandInServer.intOr(StandInServer.str(y.get("orderNum")), 0));
            for (JsonObject vs : vss) {
                depth++;
                JsonObject shown = server.shown("competition-vs", vs);
                depth--;
                JsonObject simple = new JsonObject();
                for (String side : new String[]{"a", "b"}) {
                    JsonElement name = StandInServer.valueAt(shown, new String[]{side + "CompetitionTurnTeamSearchVo", "competitionTeamSearchVo", "name"});
                    simple.addProperty(side + "team", name == null ? "" : StandInServer.str(name));
                }
                for (String key : new String[]{"id", "aScore", "bScore", "win"}) {
                    simple.add(key, shown.get(key));
                }
                pairings.add(simple);
            }
            view.add("competitionVsSimpleVos", pairings);
            rounds.add(view);
        }
        group.add("competitionRoundViewVos", rounds);
    }

    /**
     * A draw entrant's standing: its wins (win: scored pairings it won, as side a with win "1" or
     * side b with "2") and its place in its group by wins (num; equal wins share a place).
     */
    private void standing(JsonObject entrant) {
        int wins = wins(entrant);
        int place = 1;
        for (JsonObject other : server.where("competition-turn-team", "competitionGroupId", StandInServer.str(entrant.get("competitionGroupId")))) {
            place += wins(other) > wins ? 1 : 0;
        }
        entrant.addProperty("win", wins);
        entrant.addProperty("num", place);
    }

    private int wins(JsonObject entrant) {
        int wins = 0;
        for (JsonObject vs : server.table("competition-vs")) {
            for (String side : new String[]{"a", "b"}) {
                JsonElement id = StandInServer.first(vs.get(side + "CompetitionTurnTeamId"),
                        StandInServer.valueAt(vs, new String[]{side + "CompetitionTurnTeamSearchVo", "id"}));
                wins += id != null && StandInServer.sameId(StandInServer.str(id), StandInServer.str(entrant.get("id")))
                        && (side.equals("a") ? "1" : "2").equals(StandInServer.str(vs.get("win"))) ? 1 : 0;
            }
        }
        return wins;
    }

    /**
     * A match value's (a child's too) record (singleWin, singleLose, doubleWin, doubleLose): the scored pairings
     * (match-vs) of its holder's teams (match-team records naming its user; a child's: naming the child in ids), won or lost, as
     * singles (its match's projectType 1, 2 or 9) or doubles (3, 4 or 7); its wins (winCount) and
     * its place by scores among all the values held (countryRanking; ranking until ranked gives its city's place).
     */
    private void record(String resource, JsonObject r) {
        int[] counts = new int[4];
        int played = 0;
        JsonObject holder = new JsonObject();
        holder.add("id", r.get("userId"));
        String child = StandInServer.str(r.get("childrenInfoId"));
        for (JsonObject team : server.table("match-team")) {
            JsonObject match = server.find("match", StandInServer.str(team.get("matchId")));
            String type = match == null ? null : StandInServer.str(match.get("projectType"));
            int kind = "1".equals(type) || "2".equals(type) || "9".equals(type) ? 0 : "3".equals(type) || "4".equals(type) || "7".equals(type) ? 2 : -1;
            // A child's value counts the teams its sign-up named it on (ids), a player's its user's other teams.
            boolean holds = child == null ? StandInServer.names(team, holder) && !childs(team) : ids(team).contains(child);
            for (String side : new String[]{"a", "b"}) {
                for (JsonObject vs : holds && kind >= 0 ? server.where("match-vs", side + "Id",
                        StandInServer.str(team.get("id"))) : new ArrayList<JsonObject>()) {
                    double mine = score(vs, side);
                    double theirs = score(vs, side.equals("a") ? "b" : "a");
                    counts[kind + (mine > theirs ? 0 : 1)] += vs.has("aScore") && mine != theirs ? 1 : 0;
                    played += vs.has("aScore") ? 1 : 0;
                }
            }
        }
        String[] keys = {"singleWin", "singleLose", "doubleWin", "doubleLose"};
        for (int i = 0; i < keys.length; i++) {
            if (!r.has(keys[i])) {
                r.addProperty(keys[i], counts[i]);
            }
        }
        if (!r.has("winCount")) {
            r.addProperty("winCount", String.valueOf(counts[0] + counts[2]));
        }
        // Its record as the record pages read it: pairings played (matchVsCount, sumScore: 对阵) and lost.
        r.addProperty("failCount", String.valueOf(counts[1] + counts[3]));
        r.addProperty("matchVsCount", String.valueOf(played));
        r.addProperty("sumScore", String.valueOf(played));
        // Its place by scores among all the values held (countryRanking); its ranking is that until its city's place (ranked).
        r.addProperty("countryRanking", String.valueOf(1 + server.table(resource).stream().filter(v -> score(v) > score(r)).count()));
        r.add("ranking", r.get("countryRanking"));
        // The scores its holder was given (match-user-score records naming the user, a child's its
        // childrenInfoId, and a match: the server's own awards, no app call makes them), each with
        // its match's title, kind and time.
        JsonArray given = new JsonArray();
        for (JsonObject s : child != null ? server.where("match-user-score", "childrenInfoId", child)
                : server.where("match-user-score", "userId", StandInServer.str(r.get("userId")))) {
            JsonObject match = StandInServer.first(server.find("match", StandInServer.str(s.get("matchId"))), new JsonObject());
            JsonObject row = new JsonObject();
            row.add("matchId", s.get("matchId"));
            row.add("matchTitle", StandInServer.first(match.get("title"), match.get("name")));
            row.add("matchProjectType", match.get("projectType"));
            row.add("dataTime", StandInServer.first(match.get("dateTime"), s.get("addTime")));
            row.add("score", s.get("score"));
            given.add(row);
        }
        r.add("matchUserScoreVos", given);
    }

    /**
     * A match value (match-value; a child's: little-horse-value) as its pages read it: its holder,
     * the entry details its "...InfoId" names (match-user-info, children-info), by name, photo, sex
     * and age ("<holder>Name", "<holder>Photo", male, age), the holder's city and that city's
     * province (cityName, provinceName: the city's provinceId), its place by its stored scores among
     * the values held in that city and province (cityRanking, provinceRanking), the city's table
     * (matchValueUserVos: each value's userId, holder id, matchUserInfoName, photo, score and num)
     * and its scores as the ranking pages read them (score).
     */
    private void ranked(String resource, JsonObject r) {
        r.add("score", r.get("scores"));
        String holder = null;
        for (String k : r.keySet()) {
            holder = k.endsWith("InfoId") ? k.substring(0, k.length() - 2) : holder;
        }
        JsonObject city = holder == null ? null : cityOf(r, holder);
        if (city == null) {
            return;
        }
        JsonObject info = server.find(StandInServer.kebab(holder), StandInServer.str(r.get(holder + "Id")));
        JsonObject shown = player(info);
        JsonObject province = server.find("province", StandInServer.str(city.get("provinceId")));
        r.add(holder + "Name", info.get("name"));
        r.add(holder + "Photo", info.get("photo"));
        r.add("male", info.get("male"));
        r.add("age", shown.get("age"));
        r.add("cityId", city.get("id"));
        r.add("cityName", shown.get("cityName"));
        r.add("provinceId", city.get("provinceId"));
        r.add("provinceName", province == null ? null : province.get("name"));
        List<JsonObject> inCity = new ArrayList<>();
        List<JsonObject> inProvince = new ArrayList<>();
        for (JsonObject v : server.table(resource)) {
            JsonObject at = cityOf(v, holder);
            if (at != null && StandInServer.sameId(StandInServer.str(at.get("id")), StandInServer.str(city.get("id")))) {
                inCity.add(v);
            }
            if (at != null && String.valueOf(StandInServer.str(at.get("provinceId"))).equals(String.valueOf(StandInServer.str(city.get("provinceId"))))) {
                inProvince.add(v);
            }
        }
        java.util.Comparator<JsonObject> byScore = java.util.Comparator.comparingDouble(v -> -score(v));
        inCity.sort(byScore);
        inProvince.sort(byScore);
        JsonArray table = new JsonArray();
        for (int i = 0; i < inCity.size(); i++) {
            JsonObject v = inCity.get(i);
            JsonObject who = server.find(StandInServer.kebab(holder), StandInServer.str(v.get(holder + "Id")));
            JsonObject row = new JsonObject();
            row.add("userId", v.get("userId"));
            row.add(holder + "Id", v.get(holder + "Id"));
            row.add("matchUserInfoName", who.get("name"));
            row.add("matchUserInfoPhoto", who.get("photo"));
            row.addProperty("score", StandInServer.str(v.get("scores")));
            row.addProperty("num", String.valueOf(i + 1));
            table.add(row);
            if (StandInServer.sameId(StandInServer.str(v.get("id")), StandInServer.str(r.get("id")))) {
                r.addProperty("cityRanking", String.valueOf(i + 1));
            }
        }
        // Its ranking is its place among its own city's values ("<city>排名"), one not held yet placed below those scored more.
        r.add("ranking", StandInServer.first(r.get("cityRanking"), new com.google.gson.JsonPrimitive(
                String.valueOf(1 + inCity.stream().filter(v -> score(v) > score(r)).count()))));
        for (int i = 0; i < inProvince.size(); i++) {
            if (StandInServer.sameId(StandInServer.str(inProvince.get(i).get("id")), StandInServer.str(r.get("id")))) {
                r.addProperty("provinceRanking", String.valueOf(i + 1));
            }
        }
        r.add("matchValueUserVos", table);
    }

    /** The stored city of a value's holder (the entry details its "<holder>Id" names), or null. */
    private JsonObject cityOf(JsonObject value, String holder) {
        JsonObject info = server.find(StandInServer.kebab(holder), StandInServer.str(value.get(holder + "Id")));
        return info == null ? null : server.find("city", StandInServer.str(StandInServer.first(info.get("cityId"),
                StandInServer.valueAt(info, new String[]{"city", "id"}))));
    }

    /**
     * A match's results: each of its teams (match-team records naming it) with the pairings it
     * won (win) and the games it took (scores), ranked by those (num).
     */
    private JsonArray results(JsonObject match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject team : server.where("match-team", "matchId", StandInServer.str(match.get("id")))) {
            int won = 0;
            double games = 0;
            for (String side : new String[]{"a", "b"}) {
                for (JsonObject vs : server.where("match-vs", side + "Id", StandInServer.str(team.get("id")))) {
                    games += score(vs, side);
                    won += score(vs, side) > score(vs, side.equals("a") ? "b" : "a") ? 1 : 0;
                }
            }
            JsonObject row = new JsonObject();
            row.add("id", team.get("id"));
            row.add("palyName", teamName(team));
            row.add("photo", StandInServer.first(team.get("photo"), team.get("teamPhoto")));
            row.addProperty("win", won);
            row.addProperty("scores", java.math.BigDecimal.valueOf(games).stripTrailingZeros().toPlainString());
            rows.add(row);
        }
        rows.sort((x, y) -> x.get("win").getAsInt() != y.get("win").getAsInt() ? y.get("win").getAsInt() - x.get("win").getAsInt()
                : Double.compare(y.get("scores").getAsDouble(), x.get("scores").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("num", out.size() + 1);
            out.add(row);
        }
        return out;
    }

    /**
     * "match-user-record-info!search" (its children's: "...!searchForPony"): the caller's scored pairings (match-vs of its teams, of its children's), each with
     * its match's title and kind, its time, both teams' names and scores and whether the caller won;
     * type 1 those of the last three months, else all; paged by query.begin.
     */
    private JsonObject pairings(StandInServer.Request req, boolean children) {
        List<JsonObject> rows = new ArrayList<>();
        String since = java.time.LocalDate.now().minusMonths(3).toString();
        for (JsonObject team : server.table("match-team")) {
            JsonObject match = StandInServer.first(server.find("match", StandInServer.str(team.get("matchId"))), new JsonObject());
            for (String side : caller != null && StandInServer.names(team, caller) && childs(team) == children ? new String[]{"a", "b"} : new String[0]) {
                for (JsonObject vs : server.where("match-vs", side + "Id", StandInServer.str(team.get("id")))) {
                    JsonObject a = StandInServer.first(server.find("match-team", StandInServer.str(vs.get("aId"))), new JsonObject());
                    JsonObject b = StandInServer.first(server.find("match-team", StandInServer.str(vs.get("bId"))), new JsonObject());
                    JsonObject row = new JsonObject();
                    row.add("id", vs.get("id"));
                    row.add("matchId", match.get("id"));
                    row.add("matchTitle", match.get("title"));
                    row.add("matchProjectType", match.get("projectType"));
                    row.add("matchVsTime", StandInServer.first(vs.get("dateTime"), match.get("dateTime")));
                    row.add("matchTeamNameA", teamName(a));
                    row.add("matchTeamNameB", teamName(b));
                    row.addProperty("matchTeamScoreA", (int) score(vs, "a"));
                    row.addProperty("matchTeamScoreB", (int) score(vs, "b"));
                    row.addProperty("isWin", score(vs, side) > score(vs, side.equals("a") ? "b" : "a") ? 1 : 0);
                    String time = String.valueOf(StandInServer.str(row.get("matchVsTime")));
                    if (vs.has("aScore") && (!"1".equals(req.field("type")) || time.compareTo(since) >= 0)) {
                        rows.add(row);
                    }
                }
            }
        }
        int size = StandInServer.DEFAULT_PAGE_SIZE;
        int begin = Math.max(1, StandInServer.intOr(req.dotted("begin"), 1));
        JsonArray page = new JsonArray();
        rows.subList(Math.min(rows.size(), (begin - 1) * size), Math.min(rows.size(), begin * size)).forEach(page::add);
        JsonObject ok = StandInServer.success();
        ok.add("matchUserRecordInfoSearchVos", page);
        ok.add("rows", page);
        ok.addProperty("total", rows.size());
        ok.addProperty("totalPage", (rows.size() + size - 1) / size);
        ok.addProperty("pageSize", size);
        return ok;
    }

    /** The players a team's sign-up named (ids). */
    private static List<String> ids(JsonObject team) {
        return java.util.Arrays.asList(String.valueOf(StandInServer.str(team.get("ids"))).split(","));
    }

    /** Whether a team is a child's: its sign-up named children (children-info records). */
    private boolean childs(JsonObject team) {
        return ids(team).stream().anyMatch(id -> server.find("children-info", id) != null);
    }

    /** The games a side took in a pairing ("aScore"), 0 before its score is in. */
    private static double score(JsonObject vs, String side) {
        String s = StandInServer.str(vs.get(side + "Score"));
        return s != null && StandInServer.isNumber(s) ? Double.parseDouble(s) : 0;
    }

    /** A team's name as its sign-up sent it (teamName), or as stored otherwise. */
    private static JsonElement teamName(JsonObject team) {
        return StandInServer.first(team.get("teamName"), team.get("name"), team.get("playName"));
    }

    /**
     * A free-tennis game (downwind) as answered: its court booking's (skuOrderId) hours and their
     * court, day and time, the booking's venue, the organiser and those signed up (downwind-orders
     * naming it, not cancelled): userSimpVos, their pictures, nowNum.
     */
    private void game(JsonObject r) {
        JsonObject booking = server.find("sku-order", StandInServer.str(StandInServer.first(r.get("skuOrderId"),
                StandInServer.valueAt(r, new String[]{"skuOrder", "id"}))));
        JsonArray items = booking == null ? new JsonArray() : booked(booking);
        JsonObject hour = new JsonObject();
        if (booking != null && booking.has("skus")) {
            JsonArray hours = com.google.gson.JsonParser.parseString(StandInServer.str(booking.get("skus"))).getAsJsonArray();
            hour = hours.size() > 0 ? hours.get(0).getAsJsonObject() : hour;
        }
        JsonObject first = items.size() > 0 ? items.get(0).getAsJsonObject() : new JsonObject();
        JsonObject venue = StandInServer.first(booking == null ? null : venue(booking), venue(r), new JsonObject());
        JsonObject organiser = user(r);
        JsonArray users = new JsonArray();
        JsonArray photos = new JsonArray();
        users.add(organiser);
        for (JsonObject order : joined("downwind-order", "downwind", StandInServer.first(r.get("downwindId"), r.get("id")))) {
            users.add(user(order));
            // A user with no picture shows as one with an empty one.
            photos.add(StandInServer.first(user(order).get("photo"), new com.google.gson.JsonPrimitive("")));
        }
        String[][] computed = {{"skuOrderItemVos", null}, {"venuesSimpleVo", null}, {"venuesId", "id"}, {"venuesName", "name"},
                {"venuesAddress", "address"}, {"address", "address"}, {"venuesLogo", "logo"}, {"venuesMobile", "mobile"}};
        for (String[] k : computed) {
            if (!r.has(k[0])) {
                r.add(k[0], k[0].equals("skuOrderItemVos") ? items : k[1] == null ? StandInServer.clean(venue) : venue.get(k[1]));
            }
        }
        String[][] fromHour = {{"startDate", "skuDate"}, {"startTime", "startTime"}, {"courtSn", "skuSN"}, {"court", "skuSN"}, {"courtTypeName", "skuType"}};
        for (String[] k : fromHour) {
            if (!r.has(k[0])) {
                r.add(k[0], StandInServer.first(hour.get(k[1]), first.get(k[1])));
            }
        }
        if (!r.has("dateTime") && r.has("startDate")) {
            r.addProperty("dateTime", StandInServer.str(r.get("startDate")) + " " + java.util.Objects.toString(StandInServer.str(r.get("startTime")), ""));
        }
        r.add("userSimpVos", users);
        r.add("userImg", organiser.get("photo"));
        r.add("userImgs", photos);
        r.addProperty("nowNum", users.size() - 1);
    }

    /**
     * A game (appointment) as answered: its venue's name and address where it keeps none, its start
     * and court type (its first booked hour's), the organiser (user), and those who joined it
     * (appointment-orders naming it, not cancelled): userVos and their number, nowNum.
     */
    private void appointment(JsonObject r) {
        JsonObject venue = StandInServer.first(venue(r), new JsonObject());
        for (String[] k : new String[][]{{"venuesName", "name"}, {"address", "address"}, {"venuesLogo", "logo"}}) {
            if (!r.has(k[0])) {
                r.add(k[0], venue.get(k[1]));
            }
        }
        if (!r.has("startDate")) {
            r.add("startDate", firstHour(r).get("skuDate"));
        }
        if (!r.has("countdownTimes")) {
            // Its sign-up stays open until it starts: the seconds left until then, 0 once started.
            r.addProperty("countdownTimes", Math.max(0, -age(start(r) == null ? null : start(r) + ":00")));
        }
        if (!r.has("startTime")) {
            r.addProperty("startTime", start(r));
        }
        if (!r.has("court")) {
            r.add("court", firstHour(r).get("skuType"));
        }
        JsonArray users = new JsonArray();
        for (JsonObject order : joined("appointment-order", "appointment", r.get("id"))) {
            users.add(user(order));
        }
        if (!r.has("skuOrderId")) {
            // The court booking it was made from (the first court order naming its sn as outSn).
            r.add("skuOrderId", server.where("sku-order", "outSn", StandInServer.str(r.get("sn"))).stream()
                    .map(b -> b.get("id")).findFirst().orElse(null));
        }
        r.add("user", user(r));
        r.add("userVos", users);
        r.addProperty("nowNum", users.size());
        r.addProperty("lastNum", Math.max(0, StandInServer.intOr(StandInServer.str(r.get("needNum")), 0) - users.size()));
        if (!r.has("state")) {
            // 1 until its courts are paid for (a court order naming its sn as outSn), then 2 (recruiting), 3 once full.
            boolean booked = server.where("sku-order", "outSn", StandInServer.str(r.get("sn"))).stream()
                    .anyMatch(b -> server.isPaid(StandInServer.str(b.get("sn"))) || "2".equals(StandInServer.str(b.get("state"))));
            int need = StandInServer.intOr(StandInServer.str(r.get("needNum")), 0);
            r.addProperty("state", need > 0 && users.size() >= need ? 3 : booked ? 2 : 1);
        }
    }

    /** The first hour booked for a game (the court orders naming its sn as outSn), or an empty one. */
    private JsonObject firstHour(JsonObject game) {
        for (JsonObject booking : server.where("sku-order", "outSn", StandInServer.str(game.get("sn")))) {
            for (JsonElement item : booked(booking)) {
                return item.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** When a game starts: the day and start of its first booked hour, or null. */
    private String start(JsonObject game) {
        String time = StandInServer.str(firstHour(game).get("skuTime"));
        return time == null ? null : time.replaceFirst("至.*", "");
    }

    /** The records of an order resource naming this id as "<name>" that are not cancelled (state 3; a game's sign-up 4). */
    private List<JsonObject> joined(String resource, String name, JsonElement id) {
        JsonObject one = new JsonObject();
        one.add("id", id);
        List<JsonObject> out = named(resource, name, one);
        out.removeIf(o -> (resource.equals("appointment-order") ? "4" : "3").equals(StandInServer.str(o.get("state"))));
        return out;
    }

    /**
     * A match's state (matchState) or a competition's (state): the one it keeps (an organiser's start, finish or stop took it on),
     * else from its dates: a match 1 (报名中) until its signupEndTime, then 2 (筹备中); a competition 1 (sign-up) until its
     * endTime, then 2 until its startTime (2 while it has none), then 3 (under way).
     */
    private static int dated(String resource, JsonObject r) {
        boolean match = resource.equals("match");
        String kept = StandInServer.str(r.get(match ? "matchState" : "state"));
        if (kept != null && !kept.isEmpty()) {
            return StandInServer.intOr(kept, 0);
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
        String end = StandInServer.str(r.get(match ? "signupEndTime" : "endTime"));
        String start = match ? null : StandInServer.str(r.get("startTime"));
        return end == null || end.isEmpty() || end.compareTo(now) > 0 ? 1 : start == null || start.isEmpty() || start.compareTo(now) > 0 ? 2 : 3;
    }

    /** Seconds since a time the stand-in stored ("yyyy-MM-dd HH:mm:ss"); 0 for any other. */
    private static long age(String time) {
        try {
            return (System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .parse(time).getTime()) / 1000;
        } catch (java.text.ParseException | NullPointerException other) {
            return 0;
        }
    }

    /** A match message's sender and comments, each comment with its replies. */
    private void message(JsonObject r) {
        JsonObject sender = user(r);
        r.add("matchMessageSendUserId", r.get("userId"));
        r.add("matchMessageSendName", sender.get("nickname"));
        r.add("matchMessageSendPhoto", sender.get("photo"));
        if (!r.has("dateTime")) {
            r.add("dateTime", r.get("addTime"));
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : named("match-message-comment", "matchMessage", r)) {
            JsonObject by = user(c);
            JsonObject comment = new JsonObject();
            comment.add("matchMessageCommentId", c.get("id"));
            comment.add("content", c.get("content"));
            comment.add("commentDateTime", c.get("addTime"));
            comment.add("commentUserId", c.get("userId"));
            comment.add("commentNickname", by.get("nickname"));
            comment.add("commentUserPhoto", by.get("photo"));
            JsonArray replies = new JsonArray();
            for (JsonObject re : named("match-message-reply", "matchMessageComment", c)) {
                JsonObject reply = new JsonObject();
                reply.add("matchMessageReplyId", re.get("id"));
                reply.add("matchMessageReplyContent", re.get("content"));
                reply.add("matchMessageReplyName", user(re).get("nickname"));
                replies.add(reply);
            }
            comment.add("matchMessageReplyVos", replies);
            comments.add(comment);
        }
        r.add("matchMessageCommentVos", comments);
    }

    /** A match's round: its name and match as its rows read them, and its pairings. */
    private void round(JsonObject r) {
        if (!r.has("matchScheduleName")) {
            r.add("matchScheduleName", r.get("name"));
        }
        r.add("matchScheduleId", r.get("id"));
        if (!r.has("matchId")) {
            r.add("matchId", StandInServer.valueAt(r, new String[]{"match", "id"}));
        }
        JsonObject match = server.find("match", StandInServer.str(r.get("matchId")));
        // A round the organiser names (16进8) is a knockout one (2, as the draws number 淘汰赛), in its match's state.
        if (!r.has("matchScheduleType")) {
            r.addProperty("matchScheduleType", 2);
        }
        if (!r.has("matchState") && match != null) {
            r.addProperty("matchState", dated("match", match));
        }
        if (r.has("matchVsSearchVos")) {
            return;
        }
        JsonArray pairings = new JsonArray();
        boolean underWay = "3".equals(StandInServer.str(r.get("matchState"))) || "4".equals(StandInServer.str(r.get("matchState")));
        if (!r.has("flag")) {
            // A round's pairings offer their actions (flag 1) while its match is under way.
            r.addProperty("flag", underWay ? 1 : 0);
        }
        for (JsonObject vs : named("match-vs", "matchSchedule", r)) {
            JsonObject pairing = vs.deepCopy();
            pairing.add("matchVsId", vs.get("id"));
            boolean organises = caller == null || match != null && StandInServer.names(match, caller);
            boolean player = false;
            for (String side : new String[]{"a", "b"}) {
                JsonObject team = server.find("match-team", StandInServer.str(vs.get(side + "Id")));
                if (team != null && !pairing.has(side + "Name")) {
                    pairing.add(side + "Name", teamName(team));
                    pairing.add(side + "Photo", StandInServer.first(team.get("photo"), team.get("teamPhoto")));
                }
                player |= team != null && StandInServer.names(team, caller);
            }
            boolean plays = organises || player;
            boolean scored = vs.has("aScore");
            if (!pairing.has("scoreState")) {
                pairing.addProperty("scoreState", scored ? "2" : "1");
            }
            if (!pairing.has("isWin")) {
                pairing.addProperty("isWin", !scored || score(vs, "a") == score(vs, "b") ? 0 : score(vs, "a") > score(vs, "b") ? 1 : 2);
            }
            // A score is sent by a side's player or the organiser (when the call names no caller,
            // by whoever sees it) while the round is under way and the pairing has none.
            pairing.addProperty("isShowScoreSubmitButton", plays && underWay && !scored ? 1 : 0);
            // A side's player (as above, whoever sees it when the call names no caller) messages the other (@) while it
            // is under way; the organiser edits its score then, or once one is in.
            pairing.addProperty("isShowAtButton", (player || caller == null) && underWay ? 1 : 0);
            pairing.addProperty("isShowScoreEditButton", (scored || underWay) && organises ? 1 : 0);
            // A side's player (as above) books its court (订场) while it is under way, and views its booking once it has one.
            JsonObject booking = booking(vs);
            pairing.add("skuOrderId", booking == null ? null : booking.get("id"));
            pairing.addProperty("isShowSkuButton", (player || caller == null) && underWay && booking == null ? 1 : 0);
            pairing.addProperty("isShowViewSku", (player || caller == null) && underWay && booking != null ? 1 : 0);
            // A scored pairing's score is there to view (查看赛果), and shows a side's player (as above) as reported (已报赛果).
            pairing.addProperty("isShowScoreViewButton", scored ? 1 : 0);
            pairing.addProperty("isShowScoreReportedButton", (player || caller == null) && scored ? 1 : 0);
            pairings.add(pairing);
        }
        r.add("matchVsSearchVos", pairings);
    }

    /** A pairing's court booking: the last court order naming its sn as outSn, not cancelled (4), or null. */
    private JsonObject booking(JsonObject vs) {
        List<JsonObject> bookings = server.where("sku-order", "outSn", StandInServer.str(vs.get("sn")));
        bookings.removeIf(b -> "4".equals(StandInServer.str(b.get("state"))));
        return bookings.isEmpty() ? null : bookings.get(bookings.size() - 1);
    }

    /** The records of a resource that name this one as "<name>" ("matchMessage.id", "matchMessageId"). */
    private List<JsonObject> named(String resource, String name, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject one : server.table(resource)) {
            JsonElement id = StandInServer.valueAt(one, new String[]{name, "id"});
            if (id != null && id.isJsonPrimitive() && StandInServer.sameId(id.getAsString(), StandInServer.str(r.get("id")))) {
                out.add(one);
            }
        }
        return out;
    }

    /**
     * A player as the entry screens read one (matchuservo, a team's matchUserVos): the entry details
     * a user saved (match-user-info: name, photo, male, birthday, city) with the name as playName
     * (palyName), the city's name (cityName), the age in years from the birthday and the user's nickname.
     */
    private JsonObject player(JsonObject info) {
        JsonObject p = StandInServer.clean(info);
        p.add("playName", info.get("name"));
        p.add("palyName", info.get("name"));
        JsonObject city = server.find("city", StandInServer.str(StandInServer.first(info.get("cityId"),
                StandInServer.valueAt(info, new String[]{"city", "id"}))));
        p.add("cityName", city == null ? null : StandInServer.first(city.get("name"), city.get("shortName")));
        Integer age = StandInServer.years(StandInServer.str(info.get("birthday")));
        if (age != null) {
            p.addProperty("age", age);
        }
        p.add("nickname", user(info).get("nickname"));
        return p;
    }

    /** The user who saved a record (its userSimpVo, else its stored user), or an empty one. */
    private JsonObject user(JsonObject r) {
        JsonElement saved = r.get("userSimpVo");
        JsonObject stored = server.find("user", StandInServer.str(r.get("userId")));
        return saved != null && saved.isJsonObject() ? saved.getAsJsonObject() : stored != null ? StandInServer.clean(stored) : new JsonObject();
    }
}
