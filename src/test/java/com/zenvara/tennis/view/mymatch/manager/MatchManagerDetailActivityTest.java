/*
 * Runs a match organiser's screens under Robolectric against a local server seeded once for the
 * class: four matches owned by the first user record, their orders, notices, a round with two
 * pairings, and a venue with one priced court. A @Before step starts M101 the first time only, so
 * every test finds it under way. Each test logs in, reaches screens by clicking, opens each
 * started activity from its intent with next(), and waits on server call counts or adapter counts.
 * Controllers a test builds go into opened and are paused and stopped after it; click() spaces
 * repeat clicks on a view through the static CLICKED map.
 */
package com.zenvara.tennis.view.mymatch.manager;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.syvolio.man.newui.activitys.MyScoreMatchActivity;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.EditSaiGuoActivity;
import com.zenvara.tennis.coach.activity.MatchSeeBookingActivity;
import com.zenvara.tennis.coach.activity.MatchTeamActivity;
import com.zenvara.tennis.coach.activity.NewMtchAginsetManagerActivity;
import com.zenvara.tennis.coach.activity.SeleteVenuesActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.fragment.NewMatchAgainstManagerFragment;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.activity.MyNewMatchActivity;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.match.detail.MatchAlbumFragment;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Managing a match I run, from my matches (start one, open another's manager), through its
 * notice, roster (remove a team with its refund), announcements, pairings and scores.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerDetailActivityTest {
    /**
     * Shared by all tests: seeded and started in start(), closed in stop(). Call counts and
     * records on it carry over from one test to the next, so later tests compare against counts
     * read first.
     */
    private static StandInServer server;
    /** The teams the paid entries made, in turn. */
    private static String[] t;
    /** The screens a test opened, stopped after it so that none hears the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Seeds everything once; later tests rely on these ids, serial numbers and counts, such as
     * four matches in the run list and two orders on M103.
     */
    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The id of the first user record becomes each match's userId and M201's userId, which is
        // how these matches and that entry appear among the logged-in user's own.
        String me = server.records("user").get(0).get("id").getAsString();
        // Fields every match shares, appended after each match's own fields; closed adds a sign-up
        // end, while M103 gets a later one instead.
        String match = "\"projectType\":\"1\",\"issueState\":2,\"address\":\"Lake court\",\"dateTime\":\"2026-12-20 09:00\","
                + "\"city\":{\"id\":\"h1\"},\"name\":\"Lake club\",\"personType\":7";
        // Sign-up closed on M101, M102 and M104 (筹备中), open on M103.
        String closed = ",\"signupEndTime\":\"2026-12-10\"";
        // Order on m3 matters: Lake Lobbers has a fee of 50 and a player mu3, and Net Rushers has
        // amount 0, which is what gives the two removal paths in removesATeamWithItsRefund.
        server.seed("{\"match\":[{\"id\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"M101\",\"title\":\"Spring Open\","
                + "\"imgType\":\"0\",\"maxNum\":16," + match + closed + "},"
                + "{\"id\":\"m2\",\"userId\":\"" + me + "\",\"sn\":\"M102\",\"title\":\"Autumn Cup\"," + match + closed + "},"
                + "{\"id\":\"m3\",\"userId\":\"" + me + "\",\"sn\":\"M103\",\"title\":\"Winter Cup\",\"maxNum\":8," + match + ",\"signupEndTime\":\"2099-12-10\"},"
                + "{\"id\":\"m4\",\"userId\":\"" + me + "\",\"sn\":\"M104\",\"title\":\"Summer Cup\"," + match + closed + "}],"
                + "\"city\":[{\"id\":\"h1\",\"name\":\"杭州\"}],"
                + "\"match-user-info\":[{\"id\":\"mu3\",\"userId\":\"u3\",\"name\":\"Lake Lee\",\"male\":1,\"city\":{\"id\":\"h1\"}}],"
                + "\"match-order\":[{\"matchId\":\"m1\",\"userId\":\"" + me + "\",\"sn\":\"M201\",\"teamName\":\"Riverside Aces\",\"price\":50,\"amount\":\"50\"},"
                + "{\"matchId\":\"m1\",\"userId\":\"u2\",\"sn\":\"M202\",\"teamName\":\"Hill Smashers\",\"amount\":\"50\"},"
                + "{\"matchId\":\"m3\",\"userId\":\"u3\",\"sn\":\"M203\",\"teamName\":\"Lake Lobbers\",\"ids\":\"mu3\",\"amount\":\"50\"},"
                // A coupon took the whole fee: nothing to refund by itself.
                + "{\"matchId\":\"m3\",\"userId\":\"u4\",\"sn\":\"M204\",\"teamName\":\"Net Rushers\",\"amount\":\"0\"}],"
                + "\"match-notice\":[{\"id\":\"n1\",\"matchId\":\"m1\",\"title\":\"Court change\",\"content\":\"Play on court 3\",\"addTime\":\"2026-12-01 10:00:00\"},"
                + "{\"id\":\"n2\",\"matchId\":\"m1\",\"title\":\"Draw is out\",\"content\":\"See the pairings\",\"addTime\":\"2026-12-02 10:00:00\"}],"
                + "\"match-notice-tag\":[{\"title\":\"Rain delay\",\"content\":\"Play starts an hour later\"},"
                + "{\"title\":\"Bring balls\",\"content\":\"Each team brings new balls\"}],"
                + "\"match-schedule\":[{\"id\":\"s1\",\"matchId\":\"m1\",\"name\":\"Round 1\"}],"
                + "\"match-photo\":[{\"matchId\":\"m1\",\"photo\":\"http://127.0.0.1/court.png\"}],"
                + "\"venues\":[{\"id\":\"v9\",\"name\":\"Lake Courts\",\"systemType\":1}],"
                + "\"court\":[{\"id\":\"k1\",\"venuesId\":\"v9\",\"name\":\"k1\",\"type\":1,\"typeName\":\"Indoor court\"}],"
                + "\"sku\":[{\"courtId\":\"k1\",\"venuesId\":\"v9\",\"skuDate\":\"" + java.time.LocalDate.now()
                + "\",\"startTime\":\"09:00:00\",\"endTime\":\"10:00:00\",\"price\":120,\"lightPrice\":0}]}");
        // The team ids of the paid entries in turn: t[0] and t[1] are the two sides of each
        // pairing, and removesATeamWithItsRefund expects t[3] to be Net Rushers' id in the delete
        // call.
        t = JobSupport.paidEntries(server);
        // Both pairings sit in round s1 between the same two teams; v2 carries a 6 to 1 score.
        // Tests read the scored one as child 1 of the round and the unscored v1 as child 0.
        server.seed("{\"match-vs\":[{\"id\":\"v1\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\"},"
                + "{\"id\":\"v2\",\"matchScheduleId\":\"s1\",\"aId\":\"" + t[0] + "\",\"bId\":\"" + t[1] + "\",\"aScore\":6,\"bScore\":1}]}");
    }

    @AfterClass
    public static void stop() {
        MatchTab.forgetToken();
        server.close();
    }

    /** Before the first test I start M101 from the matches I run (开始比赛), as its organiser does: it is under way. */
    @Before
    public void startM101() {
        // The server lives across tests, so its startMatch count is the once-only guard: it is
        // zero only until M101 has been started, and startsOneMatchAndManagesAnother and
        // endsAMatchInTwoSteps count from whatever it is when they begin.
        if (server.calls("match!startMatch") == 0) {
            // M101's button in the run list starts the match, and the dialog's btCommit confirms
            // it.
            click(MainTabs.row(run(myMatches()), "M101").findViewById(R.id.btnPay));
            confirm(R.id.btCommit);
            await("M101 started", () -> server.calls("match!startMatch") == 1);
            // The screens this setup opened are stopped now and dropped from opened, so the test's
            // own @After does not pause them a second time.
            stopScreens();
            opened.clear();
        }
    }

    @After
    public void stopScreens() {
        // Newest first, so a screen opened on top of another is stopped before the one below it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // stopScreens can stop it after the test.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The screen {@code from} started last, opened (it must be of {@code type}). */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Idles first so a pending startActivity has run. getNextStartedActivity consumes the
        // intent it returns, so the next call sees the following one.
        idleFor(0);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), started);
        // Only the class name is compared, so a wrong target fails here instead of building the
        // wrong activity.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Returns the first match among the activity's own fragment manager; fragments nested in
        // child managers are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks a view once its click handlers are on (subscribed on the main looper), apart enough from its last click for the app's click throttle (300 ms) to pass it. */
    private static void click(View view) {
        // Idling first lets handlers subscribed on the main looper attach before the click.
        idleFor(0);
        Long last = CLICKED.get(view);
        // Waits out the rest of 350 ms since this view's last click: clicked at 1000 ms and now
        // 1200 ms gives a 150 ms sleep; never clicked, or 350 ms already past, gives none.
        long wait = last == null ? 0 : last + 350 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short; the flag is restored and the click still goes
                // ahead.
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        // Time is taken after the click, so the next wait counts from when it happened.
        CLICKED.put(view, System.currentTimeMillis());
        idleFor(0);
    }

    /**
     * Keyed by view identity and static, so it spans all tests; views of closed screens simply
     * stay as keys.
     */
    private static final Map<View, Long> CLICKED = new IdentityHashMap<>();

    private static void confirm(int button) {
        // Idles so the dialog a click asked for is shown, then clicks the given button in the
        // latest dialog; the id differs between dialog layouts, such as btCommit, dialog_btn_ok or
        // positive.
        idleFor(0);
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** My matches: the match tab's "my matches", then its title button; it opens on the matches I entered. */
    private MyScoreMatchActivity myMatches() {
        // Logs in before the match tab opens, since the lists that follow are the logged-in user's
        // own.
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        click(tab.requireView().findViewById(R.id.tv_MyMatch));
        MyNewMatchActivity mine = next(tab.requireActivity(), MyNewMatchActivity.class);
        click(mine.findViewById(R.id.tv_title_right));
        MyScoreMatchActivity score = next(mine, MyScoreMatchActivity.class);
        // The entries tab shows one row, which the tests find as M201 by its serial number.
        await("my entries", () -> ((RecyclerView) score.findViewById(R.id.rvList)).getAdapter().getItemCount() == 1);
        return score;
    }

    /** The matches I run, on my matches' second tab. */
    private static RecyclerView run(MyScoreMatchActivity score) {
        // cl_bansai switches to the second tab; the wait needs a mainMatch call and all four
        // seeded matches listed.
        click(score.findViewById(R.id.cl_bansai));
        await("my matches", () -> server.calls("match!mainMatch") >= 1
                && ((RecyclerView) score.findViewById(R.id.rvList)).getAdapter().getItemCount() == 4);
        return score.findViewById(R.id.rvList);
    }

    /** The manager of a match I run (M101 under way, M103 open for entries), on one of its tabs. */
    private MatchManagerDetailActivity manage(String sn, int page) {
        // Every call goes through the run list, so it logs in and opens my matches again.
        MyScoreMatchActivity score = myMatches();
        click(MainTabs.row(run(score), sn).findViewById(R.id.btnPay));
        MatchManagerDetailActivity manager = next(score, MatchManagerDetailActivity.class);
        ((ViewPager) manager.findViewById(R.id.pager)).setCurrentItem(page);
        // Idles so the pager's page, and the fragment on it, is made before the test reads it.
        idleFor(0);
        return manager;
    }

    @Test
    public void startsOneMatchAndManagesAnother() {
        MyScoreMatchActivity score = myMatches();
        RecyclerView list = run(score);
        // Counts read first, so the waits below hold no matter what earlier tests or the @Before
        // step already called.
        int listed = server.calls("match!mainMatch");
        int started = server.calls("match!startMatch");
        click(MainTabs.row(list, "M102").findViewById(R.id.btnPay));
        confirm(R.id.btCommit);
        // Starting M102 should also reload the run list, seen as a mainMatch call beyond the count
        // read before.
        await("started", () -> server.calls("match!startMatch") == started + 1 && server.calls("match!mainMatch") > listed);

        click(MainTabs.row(list, "M101").findViewById(R.id.btnPay));
        MatchManagerDetailActivity manager = next(score, MatchManagerDetailActivity.class);
        // The manager of the under-way M101 opens on page 3, the pairings tab.
        assertEquals(3, ((ViewPager) manager.findViewById(R.id.pager)).getCurrentItem());
        View notice = tab(manager, MatchManagerNoticeFragment.class).requireView();
        TextView name = notice.findViewById(R.id.tv_match_name);
        await("the notice", () -> "Spring Open".contentEquals(name.getText()));
        RecyclerView rows = notice.findViewById(R.id.rl_notice_list);
        // Lays out the rows so texts() has child views to read.
        MainTabs.layOut(rows);
        assertTrue(texts(rows).toString(), texts(rows).contains("杭州") && texts(rows).contains("Lake club"));
    }

    @Test
    public void removesATeamWithItsRefund() {
        // Page 1 is the roster tab; M103 is the match still open for entries.
        MatchManagerDetailActivity manager = manage("M103", 1);
        View roster = tab(manager, MatchManagerRosterFragment.class).requireView();
        RecyclerView teams = roster.findViewById(R.id.list);
        await("the roster", () -> teams.getAdapter().getItemCount() == 2);
        MainTabs.layOut(teams);
        assertTrue(texts(teams).toString(), texts(teams).contains("Lake Lobbers") && texts(teams).contains("Net Rushers"));
        // Two orders on m3 against its maxNum of 8.
        assertEquals("2/8人", ((TextView) roster.findViewById(R.id.count)).getText().toString());
        assertEquals(View.VISIBLE, roster.findViewById(R.id.llBtn).getVisibility());
        // A team's page lists the players its sign-up named.
        click(MainTabs.row(teams, "Lake Lobbers").findViewById(R.id.rlParent));
        // Tapping a team opens its page, which lists the player named by mu3 with the seeded city.
        RecyclerView players = next(manager, MatchTeamActivity.class).findViewById(R.id.rvList);
        await("its players", () -> players.getAdapter().getItemCount() == 1);
        MainTabs.layOut(players);
        assertTrue(texts(players).toString(), texts(players).contains("Lake Lee") && texts(players).contains("杭州"));
        // Lake Lee holds no match value: no wins, first of none scored.
        assertEquals("0", ((TextView) players.getChildAt(0).findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("1", ((TextView) players.getChildAt(0).findViewById(R.id.tvRinking)).getText().toString());

        click(roster.findViewById(R.id.managerRoster));
        MatchManagerRosterActivity edit = next(manager, MatchManagerRosterActivity.class);
        RecyclerView grid = edit.findViewById(R.id.list);
        // Three cells: the two teams and the 移除成员 tile.
        await("the roster to edit", () -> grid.getAdapter().getItemCount() == 3);
        // The tile is tapped first, then the team to remove.
        click(MainTabs.row(grid, "移除成员").findViewById(R.id.rlParent));
        click(MainTabs.row(grid, "Lake Lobbers").findViewById(R.id.rlParent));
        // Removal asks the server refundCheck before showing its dialog; the test waits for that
        // message before confirming.
        await("refund check", () -> server.calls("match-team!refundCheck") == 1);
        await("its dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("移除后，报名费将自动退还，确认移除吗？"));
        confirm(R.id.btCommit);
        await("removed", () -> server.calls("match-team!delete") == 1 && grid.getAdapter().getItemCount() == 2);
        MainTabs.layOut(grid);
        assertTrue(texts(grid).toString(), texts(grid).contains("Net Rushers") && !texts(grid).contains("Lake Lobbers"));
        // The delete request for Lake Lobbers must carry isNeedRefund=1.
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.contains("match-team!delete") && l.contains("isNeedRefund=1")));

        // A team the manager may keep the fee of: the refund is theirs to choose, and a choice is required.
        click(MainTabs.row(grid, "移除成员").findViewById(R.id.rlParent));
        click(MainTabs.row(grid, "Net Rushers").findViewById(R.id.rlParent));
        // For Net Rushers, whose seeded amount is 0, the dialog offers a choice and shows rlNo.
        await("refund choice", () -> server.calls("match-team!refundCheck") == 2 && ShadowDialog.getLatestDialog().findViewById(R.id.rlNo) != null);
        // Confirming with no choice made gives a toast and leaves the dialog open, so rlNo is
        // tapped and the confirm repeated.
        confirm(R.id.btCommit);
        assertEquals("请选择是否退费", ShadowToast.getTextOfLatestToast());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rlNo));
        confirm(R.id.btCommit);
        await("removed without refund", () -> server.calls("match-team!delete") == 2 && grid.getAdapter().getItemCount() == 1);
        // The second delete names Net Rushers by its team id and sends isNeedRefund=0.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("match-team!delete") && l.contains("id=" + t[3]) && l.contains("isNeedRefund=0")));
    }

    @Test
    public void showsTheAlbum() {
        // Page 5 holds the album, with one seeded photo for m1.
        MatchManagerDetailActivity manager = manage("M101", 5);
        RecyclerView photos = tab(manager, MatchAlbumFragment.class).requireView().findViewById(R.id.recyclerView);
        await("the album", () -> photos.getAdapter().getItemCount() == 1);
        // I run the match: its album takes my photos.
        View add = tab(manager, MatchAlbumFragment.class).requireView().findViewById(R.id.iv_add_img);
        await("its add button", () -> add.getVisibility() == View.VISIBLE);
    }

    @Test
    public void postsReadsAndRemovesAnnouncements() {
        // Page 2 holds the announcements of M101.
        MatchManagerDetailActivity manager = manage("M101", 2);
        View page = tab(manager, MatchManagerAnnouncementFragment.class).requireView();
        ListView list = page.findViewById(R.id.list);
        await("announcements", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Built outside the list with no convert view; clicks on its children still reach the
        // listeners the adapter set.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Court change", ((TextView) first.findViewById(R.id.title)).getText().toString());

        click(first.findViewById(R.id.rlMyAnnouncement));
        // Tapping the row shows the dialog fragment tagged AnnouncementDialog, whose text is
        // awaited because it loads later.
        MatchManagerAnnouncementDialog shown = (MatchManagerAnnouncementDialog)
                manager.getSupportFragmentManager().findFragmentByTag("AnnouncementDialog");
        TextView text = shown.requireView().findViewById(R.id.msg);
        await("its text", () -> "Play on court 3".contentEquals(text.getText()));
        // Dismissed so later clicks reach the list and not the dialog.
        shown.dismiss();

        click(first.findViewById(R.id.ibDel));
        // Deleting asks for confirmation with dialog_btn_ok, then the list drops to one.
        confirm(R.id.dialog_btn_ok);
        await("removed", () -> server.calls("match-notice!delete") == 1 && list.getAdapter().getCount() == 1);

        click(page.findViewById(R.id.release));
        MatchAddAnnouncementActivity add = next(manager, MatchAddAnnouncementActivity.class);
        RecyclerView labels = add.findViewById(R.id.rl_common_label_list);
        await("common labels", () -> labels.getAdapter().getItemCount() == 2);
        click(add.findViewById(R.id.btn_release));
        // Releasing with nothing entered only gives this toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        click(MainTabs.row(labels, "Rain delay").findViewById(R.id.tv_label_title));
        // Tapping a common label copies its content into the content field.
        assertEquals("Play starts an hour later", ((EditText) add.findViewById(R.id.et_label_content)).getText().toString());
        click(add.findViewById(R.id.btn_release));
        confirm(R.id.btCommit);
        // The add screen finishing is what marks the post as sent.
        await("posted", add::isFinishing);

        // Pausing and resuming the manager is what should reload the list with the new notice.
        opened.stream().filter(screen -> screen.get() == manager).forEach(screen -> screen.pause().resume());
        await("listed", () -> list.getAdapter().getCount() == 2);
        View posted = list.getAdapter().getView(1, null, list);
        assertEquals("Rain delay", ((TextView) posted.findViewById(R.id.title)).getText().toString());
        // Dated when it was posted, not with the match's date.
        assertTrue(((TextView) posted.findViewById(R.id.msg)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
    }

    /**
     * An announcement opened from the list (as an accessibility tap on its row does) whose text comes
     * after I left: with another screen over the manager, or the manager closed, it shows nothing.
     */
    @Test
    public void anAnnouncementLeftBeforeItsTextComesShowsNothing() throws InterruptedException {
        MatchManagerDetailActivity manager = manage("M101", 2);
        // The manager's controller is the last one manage() opened.
        ActivityController<?> screen = opened.get(opened.size() - 1);
        ListView list = tab(manager, MatchManagerAnnouncementFragment.class).requireView().findViewById(R.id.list);
        await("announcements", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // askAndLeave is handed the notice view call, the list and a way to leave: here the
        // manager is paused and stopped.
        JobSupport.askAndLeave(server, "match-notice!view", list, () -> screen.pause().stop());
        // No AnnouncementDialog was added while the manager was stopped.
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("AnnouncementDialog"));
        // The same screen is brought back so the second case starts from a resumed manager.
        screen.restart().resume();
        Thread.sleep(350); // the list's click throttle
        // Taken out of opened because the second case destroys it, and stopScreens must not pause
        // it afterwards.
        opened.remove(screen);
        JobSupport.askAndLeave(server, "match-notice!view", list, () -> screen.pause().stop().destroy());
    }

    @Test
    public void pairsTwoTeamsOfARound() {
        // Page 3 is the pairings tab; as organiser its rounds come from executiveList.
        MatchManagerDetailActivity manager = manage("M101", 3);
        ExpandableListView rounds = tab(manager, NewMatchAgainstManagerFragment.class).requireView().findViewById(R.id.listview);
        await("rounds", () -> server.calls("match-schedule!executiveList") >= 1 && rounds.getExpandableListAdapter().getGroupCount() == 1);
        View round = rounds.getExpandableListAdapter().getGroupView(0, true, null, rounds);
        assertEquals("Round 1", ((TextView) round.findViewById(R.id.round)).getText().toString());
        // A pairing scored is mine to edit, as I run the match.
        View scored = rounds.getExpandableListAdapter().getChildView(0, 1, true, null, rounds);
        assertEquals(View.VISIBLE, scored.findViewById(R.id.tvEdit).getVisibility());
        // It holds none of a player's controls (查看赛果, 订场, 提交赛果, ...): they would do nothing here.
        for (int id : new int[]{R.id.preview_score, R.id.sku, R.id.seeSku, R.id.seeSku2, R.id.paySku, R.id.at_against, R.id.submit_score, R.id.over_score}) {
            assertNull(scored.findViewById(id));
        }

        // The round's own add button opens the pairing editor.
        click(round.findViewById(R.id.add));
        MatchAddAgainstActivity add = next(manager, MatchAddAgainstActivity.class);
        click(add.findViewById(R.id.save));
        // Saving with no sides picked only gives this toast.
        assertEquals("您尚未完成添加，无法生成对阵", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.ic_left, 0);
        assertEquals("Riverside Aces", ((TextView) add.findViewById(R.id.name_left)).getText().toString());
        // Picking the same team on the right is refused with a toast, so pick() leaves the picker
        // open and the right side stays empty.
        pick(add, R.id.ic_right, 0);
        assertEquals("对阵双方不能相同", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.ic_right, 1);
        assertEquals("Hill Smashers", ((TextView) add.findViewById(R.id.name_right)).getText().toString());

        click(add.findViewById(R.id.save));
        confirm(R.id.dialog_btn_ok);
        await("paired", () -> "对阵已生成".equals(ShadowToast.getTextOfLatestToast()));
        // Index 2 is the third pairing, after the seeded v1 and v2.
        JsonObject pairing = server.records("match-vs").get(2);
        assertEquals("s1", pairing.get("matchScheduleId").getAsString());
        assertEquals(t[0], pairing.get("aId").getAsString());
        assertEquals(t[1], pairing.get("bId").getAsString());
    }

    /** A score editor (编辑赛果) I left by its back bar sends nothing when I later send a score from another. */
    @Test
    public void aLeftScoreEditorSendsNothing() throws InterruptedException {
        MatchManagerDetailActivity manager = manage("M101", 3);
        ExpandableListView rounds = tab(manager, NewMatchAgainstManagerFragment.class).requireView().findViewById(R.id.listview);
        await("rounds", () -> rounds.getExpandableListAdapter().getGroupCount() == 1);
        click(rounds.getExpandableListAdapter().getChildView(0, 1, true, null, rounds).findViewById(R.id.tvEdit));
        // The first editor is left by its back bar.
        click(next(manager, EditSaiGuoActivity.class).findViewById(R.id.ll_back));
        // Its controller is removed and destroyed so the editor is truly gone before the second
        // one opens.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        click(rounds.getExpandableListAdapter().getChildView(0, 1, true, null, rounds).findViewById(R.id.tvEdit));
        EditSaiGuoActivity edit = next(manager, EditSaiGuoActivity.class);
        // The second editor loads v2's score of 6 before it is saved.
        await("its score", () -> "6".contentEquals(((TextView) edit.findViewById(R.id.aScore)).getText()));
        click(edit.findViewById(R.id.save));
        confirm(R.id.positive);
        await("score sent", edit::isFinishing);
        // Expects updateScoreByExecutive not to reach two calls within 2000 ms.
        assertFalse(server.awaitCalls("match-vs!updateScoreByExecutive", 2, 2000));
    }

    /** A player books its pairing's court (订场) from managing its pairings (确定 on a small phone), then views that booking (查看订场). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
    public void booksAPairingsCourtAndViewsTheBooking() {
        MyScoreMatchActivity score = myMatches();
        // From the entries tab, M201's button opens the manager as a player of that match.
        click(MainTabs.row(score.findViewById(R.id.rvList), "M201").findViewById(R.id.btnPay));
        MatchManagerDetailActivity manager = next(score, MatchManagerDetailActivity.class);
        View pairings = tab(manager, NewMatchAgainstManagerFragment.class).requireView();
        // A player's pairings tab shows bottom1, whose manage button leads to the player's own
        // pairings.
        assertEquals(View.VISIBLE, pairings.findViewById(R.id.bottom1).getVisibility());
        JobSupport.fingerTap(pairings.findViewById(R.id.manage));
        NewMtchAginsetManagerActivity mine = next(manager, NewMtchAginsetManagerActivity.class);
        ExpandableListView rounds = mine.findViewById(R.id.listview);
        await("my pairings", () -> rounds.getExpandableListAdapter() != null && rounds.getExpandableListAdapter().getGroupCount() == 1);
        View pairing = rounds.getExpandableListAdapter().getChildView(0, 0, true, null, rounds);
        // Before booking, the pairing offers 订场 but not 查看订场.
        assertEquals(View.GONE, pairing.findViewById(R.id.seeSku).getVisibility());
        click(pairing.findViewById(R.id.sku));
        SeleteVenuesActivity venues = next(mine, SeleteVenuesActivity.class);
        ListView list = venues.findViewById(R.id.list);
        // The test books from row 1 of the venue list.
        await("venues", () -> list.getAdapter().getCount() == 2);
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.order));
        BookVenuesActivity book = next(venues, BookVenuesActivity.class);
        // Waits for the seeded court's price of 120 to show.
        await("the court's price", () -> ((TextView) book.findViewById(R.id.tvPrice)).getText().toString().endsWith(" 120"));
        click(book.findViewById(R.id.btnPay));
        confirm(R.id.dialog_btn_ok);
        // Paying saves one sku-order and finishes the booking screen.
        await("booked", () -> server.calls("sku-order!save") == 1 && book.isFinishing());

        // Resuming the pairings screen reloads it through mineList, now showing 查看订场 in place of
        // 订场.
        opened.stream().filter(screen -> screen.get() == mine).forEach(screen -> screen.pause().resume());
        await("its booking on the pairing", () -> server.calls("match-schedule!mineList") >= 2 && rounds.getExpandableListAdapter()
                .getChildView(0, 0, true, null, rounds).findViewById(R.id.seeSku).getVisibility() == View.VISIBLE);
        pairing = rounds.getExpandableListAdapter().getChildView(0, 0, true, null, rounds);
        assertEquals(View.GONE, pairing.findViewById(R.id.sku).getVisibility());
        click(pairing.findViewById(R.id.seeSku));
        MatchSeeBookingActivity seen = next(mine, MatchSeeBookingActivity.class);
        ListView booked = seen.findViewById(R.id.lvList);
        await("the booking", () -> booked.getAdapter().getCount() == 1);
        assertTrue(texts(booked.getAdapter().getView(0, null, booked)).toString(),
                texts(booked.getAdapter().getView(0, null, booked)).contains("Lake Courts"));
        // The new booking is still unpaid.
        assertEquals("待付款", ((TextView) seen.findViewById(R.id.tv_state)).getText().toString());
        // The scored pairing shows me, its side's player, as reported (已报赛果).
        assertEquals(View.VISIBLE, rounds.getExpandableListAdapter().getChildView(0, 1, true, null, rounds).findViewById(R.id.over_score).getVisibility());

        // Cancelled, the booking is the pairing's no more: 订场 is offered again.
        click(seen.findViewById(R.id.btnLook));
        confirm(R.id.dialog_btn_ok);
        await("cancelled", () -> server.calls("sku-order!cancel") == 1 && seen.isFinishing());
        // A further resume reloads the pairings again, now with a third mineList call.
        opened.stream().filter(screen -> screen.get() == mine).forEach(screen -> screen.pause().resume());
        await("订场 again", () -> server.calls("match-schedule!mineList") >= 3 && rounds.getExpandableListAdapter()
                .getChildView(0, 0, true, null, rounds).findViewById(R.id.sku).getVisibility() == View.VISIBLE);
    }

    /** I start M104, end its tie-break (结束同分赛) on its pairings tab, and back on it later all its play (结束全部比赛). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
    public void endsAMatchInTwoSteps() {
        MyScoreMatchActivity score = myMatches();
        RecyclerView list = run(score);
        // Counted from here so earlier starts do not matter.
        int started = server.calls("match!startMatch");
        tapM104(list);
        // The start dialog's button is tapped by finger as well.
        JobSupport.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.btCommit));
        await("进行中", () -> server.calls("match!startMatch") == started + 1 && texts(MainTabs.row(list, "M104")).contains("进行中"));
        // First the tie-break end, after which the row reads 决战中.
        endFrom(score, list, "结束同分赛", "match!stopMatch");
        await("决战中", () -> texts(MainTabs.row(list, "M104")).contains("决战中"));
        // Then the end of all play, after which the pairings tab's bottom bar is hidden and the
        // row reads 已结束.
        View bar = endFrom(score, list, "结束全部比赛", "match!stopAllMatch");
        assertEquals(View.GONE, bar.getVisibility());
        await("已结束", () -> texts(MainTabs.row(list, "M104")).contains("已结束"));
    }

    /** M104's button (开始比赛, 管理比赛) in the matches I run, tapped by finger in the window. */
    private static void tapM104(RecyclerView list) {
        int at = 0;
        // Finds M104's position from the rows' texts; the loop relies on M104 being listed.
        while (!MainTabs.rows(list).get(at).contains("M104")) {
            at++;
        }
        // Laid out and idled before and after scrolling, so M104's row is attached where a finger
        // tap can reach it.
        list.requestLayout();
        idleFor(0);
        list.scrollToPosition(at);
        idleFor(0);
        // Only attached children are searched; the row must be on screen after the scroll.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("M104")) {
                JobSupport.fingerTap(list.getChildAt(i).findViewById(R.id.btnPay));
                return;
            }
        }
        throw new AssertionError("M104 is off screen");
    }

    /** Opens M104's manager from the matches I run, taps the pairings tab's bar (reading {@code offered}) and its dialog's 结束, and goes back. */
    private View endFrom(MyScoreMatchActivity score, RecyclerView list, String offered, String call) {
        // Read first so the reload after going back can be told apart.
        int listed = server.calls("match!mainMatch");
        tapM104(list);
        MatchManagerDetailActivity manager = next(score, MatchManagerDetailActivity.class);
        View pairings = tab(manager, NewMatchAgainstManagerFragment.class).requireView();
        TextView finish = pairings.findViewById(R.id.finish);
        assertEquals(offered, finish.getText().toString());
        JobSupport.fingerTap(finish);
        // The finish bar shows a messageDialog; its positive button ends the stage.
        await("its dialog", () -> manager.getSupportFragmentManager().findFragmentByTag("messageDialog") != null);
        JobSupport.fingerTap(((DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("messageDialog"))
                .requireDialog().findViewById(R.id.positive));
        // Each call is expected once, as each stage is ended once.
        await(call, () -> server.calls(call) == 1);
        manager.finish();
        // The manager is finished and destroyed, then the run list is resumed so it lists again.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        opened.stream().filter(screen -> screen.get() == score).forEach(screen -> screen.pause().resume());
        await("relisted", () -> server.calls("match!mainMatch") > listed);
        // The bar is read from the destroyed manager's pairings view, which keeps the state it
        // last had.
        return pairings.findViewById(R.id.bottom);
    }

    /** Picks the team in a row of the player picker a side opens; a refused pick leaves the picker open. */
    private void pick(MatchAddAgainstActivity add, int side, int row) {
        click(add.findViewById(side));
        // The side's click starts the picker for a result; the test builds it from that intent
        // itself.
        Intent asked = shadowOf(add).getNextStartedActivity();
        MatchSelectPlayerActivity picker = open(MatchSelectPlayerActivity.class, asked);
        ListView players = picker.findViewById(R.id.list);
        await("players", () -> players.getAdapter().getCount() == 2);
        click(players.getAdapter().getView(row, null, players));
        click(picker.findViewById(R.id.save));
        // Only an accepted pick finishes the picker, and only then is its result handed back to
        // the editor; a refused pick delivers nothing.
        if (picker.isFinishing()) {
            shadowOf(add).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
    }

    @Test
    public void showsResultsAndTakesAPlayersScore() {
        MyScoreMatchActivity score = myMatches();
        click(MainTabs.row(score.findViewById(R.id.rvList), "M201").findViewById(R.id.btnPay));
        MatchManagerDetailActivity manager = next(score, MatchManagerDetailActivity.class);
        // An entrant's view of the match: the roster and announcement tabs keep their owner's buttons hidden.
        assertEquals(View.GONE, tab(manager, MatchManagerRosterFragment.class).requireView().findViewById(R.id.llBtn).getVisibility());
        assertEquals(View.GONE, tab(manager, MatchManagerAnnouncementFragment.class).requireView().findViewById(R.id.llBtn).getVisibility());
        ListView results = tab(manager, MatchManagerResultFragment.class).requireView().findViewById(R.id.list);
        // Two result rows, the first naming Riverside Aces.
        await("results", () -> results.getAdapter().getCount() == 2);
        assertTrue(texts(results.getAdapter().getView(0, null, results)).contains("Riverside Aces"));

        ExpandableListView rounds = tab(manager, NewMatchAgainstManagerFragment.class).requireView().findViewById(R.id.listview);
        // An entrant's rounds come from match-schedule!list, not executiveList.
        await("pairings", () -> server.calls("match-schedule!list") >= 1 && rounds.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter pairings = rounds.getExpandableListAdapter();
        // Child 0 is the unscored pairing v1, which offers submit_score.
        click(pairings.getChildView(0, 0, true, null, rounds).findViewById(R.id.submit_score));
        MatchManageEditResultActivity edit = next(manager, MatchManageEditResultActivity.class);
        assertEquals("Hill Smashers", ((TextView) edit.findViewById(R.id.name_right)).getText().toString());
        click(edit.findViewById(R.id.save));
        // Saving before the scores are filled only gives this toast.
        assertEquals("比分尚未录入完整", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.aScore)).setText("6");
        ((EditText) edit.findViewById(R.id.bScore)).setText("3");
        ListView sets = edit.findViewById(R.id.list);
        View firstSet = sets.getAdapter().getView(0, null, sets);
        // Idled so the set row's fields are ready before they are filled.
        idleFor(0);
        ((EditText) firstSet.findViewById(R.id.aScore)).setText("6");
        ((EditText) firstSet.findViewById(R.id.bScore)).setText("4");
        click(edit.findViewById(R.id.save));
        confirm(R.id.positive);
        await("score sent", edit::isFinishing);
        // Record 0 is v1: the match score 6 to 3 and the first set, 6 to 4, stored as scores.
        JsonObject vs = server.records("match-vs").get(0);
        assertEquals("6", vs.get("aScore").getAsString());
        assertEquals("3", vs.get("bScore").getAsString());
        assertEquals("6:4", vs.get("scores").getAsString());

        // Its score is in: 查看赛果 shows, and opens it.
        opened.stream().filter(screen -> screen.get() == manager).forEach(screen -> screen.pause().resume());
        // After the resume reloads the pairings, 查看赛果 shows on the now scored v1.
        await("查看赛果", () -> rounds.getExpandableListAdapter().getChildView(0, 0, true, null, rounds)
                .findViewById(R.id.preview_score).getVisibility() == View.VISIBLE);
        click(rounds.getExpandableListAdapter().getChildView(0, 0, true, null, rounds).findViewById(R.id.preview_score));
        SmallActivity seen = next(manager, SmallActivity.class);
        await("the score", () -> "6".equals(((TextView) seen.findViewById(R.id.aScore)).getText().toString()));
        assertEquals("Hill Smashers", ((TextView) seen.findViewById(R.id.name_right)).getText().toString());
        ListView shown = seen.findViewById(R.id.listview);
        // The set's right score, 4, shows in the first row of the result screen.
        assertEquals("4", ((TextView) shown.getAdapter().getView(0, null, shown).findViewById(R.id.etRight)).getText().toString());
    }
}
