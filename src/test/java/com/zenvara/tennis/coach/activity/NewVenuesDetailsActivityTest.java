/*
 * Tests the venue homepage NewVenuesDetailsActivity and the screens it leads to: kids classes and
 * tests, the corner menu's notices, photos and coaches, buying one of many sessions on a small
 * screen, and applying for membership. start seeds the city and ball, venue v1 with its classes,
 * sessions, product, cards, notice and coach, and venue v2, which the test user manages. Two tests
 * later seed their own venues, v3 and v4. open() launches a page and waits until it has loaded,
 * and layout() gives a view a fixed size so that its children exist. The server is shared, so
 * records one test seeds stay for the others.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.dialog.VenueCoachDialog;
import com.zenvara.tennis.server.StandInServer;
import com.syvolio.man.ui.activity.NewCiYueActivity;
import com.syvolio.man.ui.activity.PayMoneyActivity;
import com.syvolio.man.ui.activity.QiAndQiangDetailActivity;
import com.syvolio.man.ui.activity.SixDetailPhotoActivity;
import com.syvolio.man.ui.activity.TiCeDetailActivity;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A venue's homepage (its kids classes), and applying for its membership where booking needs one. */
@RunWith(RobolectricTestRunner.class)
public class NewVenuesDetailsActivityTest {
    private static StandInServer server;

    public static String venue(String id, String name, String openSa) {
        // Every venue gets the same address, phone, city 21, ball 1 and two images; only the id,
        // name and openSa differ. The two entries in imgs are why the photo screen lists 2
        // pictures.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"address\":\"1 Park Road\",\"phone\":\"021-555\","
                + "\"cityId\":\"21\",\"openSa\":\"" + openSa + "\",\"openPony\":\"1\","
                + "\"logo\":\"\",\"imgs\":\"a.png,b.png\",\"ballId\":\"1\"}";
    }

    /** The city and the ball (sport) these venues name. */
    public static final String PLACES = "{\"city\":[{\"id\":\"21\",\"shortName\":\"上海\"}],\"ball\":[{\"id\":\"1\",\"name\":\"网球\"}]}";

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed(PLACES);
        // The later counts come from here: two cards fill rv_card, the one product-venues record
        // fills rv_zuban, and s6's address "Six lessons" appears in the class title. The same
        // coach u3 is linked to both v1 and v2.
        server.seed("{\"venues\":[" + venue("v1", "Riverside Tennis", "1") + ","
                + venue("v2", "Members Club", "-3") + "],"
                // v1 holds two kids classes (少儿入门, 少儿进阶), each with a session a venue's manager saved; v2 none.
                + "\"children-class\":[{\"id\":\"k6\",\"venuesId\":\"v1\",\"type\":6,\"name\":\"Starter\",\"img\":\"\",\"shareImg\":\"\"},"
                + "{\"id\":\"k3\",\"venuesId\":\"v1\",\"type\":3,\"name\":\"Advanced\",\"img\":\"\",\"shareImg\":\"\"},"
                // and two tests (体测: 标准18项 type 10, 专业5项 type 8), each with a session its manager saved (TiCeAddActivity).
                + "{\"id\":\"k10\",\"venuesId\":\"v1\",\"type\":10,\"name\":\"Standard test\"},{\"id\":\"k8\",\"venuesId\":\"v1\",\"type\":8,\"name\":\"Pro test\"}],"
                + "\"children-class-venues\":[{\"id\":\"s6\",\"venuesTopId\":\"v1\",\"childrenClass\":{\"id\":\"k6\"},\"address\":\"Six lessons\","
                + "\"price\":\"600\",\"time\":\"60\",\"desc\":\"Saturdays\",\"max\":\"6\",\"content\":\"\"},{\"id\":\"s3\",\"venuesTopId\":\"v1\","
                + "\"childrenClass\":{\"id\":\"k3\"},\"price\":\"1000\",\"time\":\"60\",\"desc\":\"Sundays\",\"max\":\"10\",\"content\":\"Ten lessons\"},"
                + "{\"id\":\"s10\",\"venuesTopId\":\"v1\",\"childrenClass\":{\"id\":\"k10\"},\"price\":\"200\",\"desc\":\"Mornings\"},"
                + "{\"id\":\"s8\",\"venuesTopId\":\"v1\",\"childrenClass\":{\"id\":\"k8\"},\"price\":\"150\",\"desc\":\"Evenings\"}],"
                + "\"product-venues\":[{\"id\":\"pv1\",\"venuesTopId\":\"v1\",\"name\":\"Weekend group\",\"min\":8,\"persons\":4,\"price\":300}],"
                + "\"venues-card\":[" + PayCardActivityTest.card("c1", "Gold card", 1000, "8") + "," + PayCardActivityTest.card("c2", "Silver card", 500, "9") + "],"
                // The test player manages v2.
                + "\"venues-center\":[{\"userId\":\"" + server.records("user").get(0).get("id").getAsString() + "\",\"venuesId\":\"v2\"}],"
                + "\"venues-notice\":[{\"id\":\"n1\",\"venuesId\":\"v1\",\"type\":2,\"title\":\"Courts closed Monday\",\"content\":\"Relining\"}],"
                // Coach Zhou teaches at v1 (a venues-coach naming its user only).
                + "\"user\":[{\"id\":\"u3\",\"nickname\":\"Coach Zhou\",\"mobile\":\"13900000003\"}],"
                + "\"venues-coach\":[{\"id\":\"vc1\",\"userId\":\"u3\",\"venuesId\":\"v1\"},{\"id\":\"vc2\",\"userId\":\"u3\",\"venuesId\":\"v2\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    public static NewVenuesDetailsActivity open(String id) {
        // Passes the venue id and OpenPony "1". It returns only once tv_name has text, so callers
        // read a page whose venue has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVenuesDetailsActivity.class);
        intent.putExtra("venueId", id);
        intent.putExtra("OpenPony", "1");
        NewVenuesDetailsActivity page = launch(NewVenuesDetailsActivity.class, intent);
        TextView name = page.findViewById(R.id.tv_name);
        await("venue", () -> name.getText().length() > 0);
        return page;
    }

    public static void layout(View view) {
        // An exact 1080x1920 measure and layout give a RecyclerView its children, so getChildAt
        // returns rows without scrolling.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void showsTheVenueAndItsCards() {
        // No logIn comes before this, so the page is seen by a visitor.
        NewVenuesDetailsActivity page = open("v1");
        assertEquals("Riverside Tennis", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1 Park Road", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView cards = page.findViewById(R.id.rv_card);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_zuban)).getAdapter().getItemCount());
        // Its kids section: 少儿入门 with its session's lessons and price, then 少儿进阶.
        RecyclerView kids = page.findViewById(R.id.rv_six);
        // Only the two kids classes k6 and k3 count here. The test classes k10 and k8 are not in
        // this list.
        await("kids classes", () -> kids.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_shaoer).getVisibility());
        List<List<String>> classes = MainTabs.rows(kids);
        // The age ranges are page text, while "6节课", 600 and 1000 come from sessions s6 and s3.
        assertTrue(classes.toString(), classes.get(0).containsAll(Arrays.asList("适合4-10岁网球入门阶段", "6节课", "600"))
                && classes.get(1).containsAll(Arrays.asList("适合8-16岁网球少儿进阶", "1000")));

        // The corner menu's 公告 lists the venue's notice; a visitor sees no admin links.
        assertEquals(View.GONE, page.findViewById(R.id.tv_editCard).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_editSShop).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_editShop2).getVisibility());
        // It holds no matches: their 查看更多 goes with the hidden match row.
        await("no matches", () -> !page.findViewById(R.id.tv_matchMore).isShown());
        // Each menu item needs the corner menu reopened, since tapping an item leaves the menu.
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice).performClick();
        VenueNoticesActivity notices = JobSupport.follow(page, VenueNoticesActivity.class);
        RecyclerView told = notices.findViewById(R.id.rvGongGao);
        // The adapter is checked for null before its count, because the list may not have one yet.
        await("the notice", () -> told.getAdapter() != null && told.getAdapter().getItemCount() == 1);
        MainTabs.layOut(told);
        assertTrue(JobSupport.texts(told).contains("Courts closed Monday"));
        // The corner menu's 相册 shows the venue's two pictures, its 教练 the venue's one coach.
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        RecyclerView photos = JobSupport.follow(page, SixDetailPhotoActivity.class).findViewById(R.id.rv_photo);
        await("the pictures", () -> photos.getAdapter().getItemCount() == 2);
        page.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_coach).performClick();
        // Waits until the latest dialog is the coach dialog and not the corner menu.
        await("the coaches", () -> ShadowDialog.getLatestDialog() instanceof VenueCoachDialog);
        RecyclerView coaches = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        List<List<String>> shown = MainTabs.rows(coaches);
        // u3 is also v2's coach, yet v1 lists one coach.
        assertTrue(shown.toString(), shown.size() == 1 && shown.get(0).contains("Coach Zhou"));
        // Not logged in, the visitor sees none on the venue the test player manages either.
        NewVenuesDetailsActivity none = open("v2");
        assertEquals(View.GONE, none.findViewById(R.id.tv_editCard).getVisibility());
        // It holds no kids class: no kids section, and no 网络不给力.
        await("no kids classes", () -> none.findViewById(R.id.tv_shaoer).getVisibility() == View.GONE);
        // v2's empty class load must not show the failure text.
        assertNotEquals("网络不给力", toast());

        // Logged in, v1's tab 少儿入门 opens its class at its session.
        logIn();
        NewVenuesDetailsActivity mine = open("v1");
        await("kids classes", () -> ((RecyclerView) mine.findViewById(R.id.rv_six)).getAdapter().getItemCount() == 2);
        RecyclerView tabs = mine.findViewById(R.id.rv_tab);
        // Scrolls the tab row into view first, so that the tapped child is on screen. Tabs are
        // picked by child index, so reordering them breaks these taps.
        mine.findViewById(R.id.scroll_view).scrollTo(0, tabs.getTop());
        JobSupport.fingerTap(tabs.getChildAt(6));
        TextView course = JobSupport.follow(mine, QiAndQiangDetailActivity.class).findViewById(R.id.tv_Course);
        // The title joins s6's address with the lesson count.
        await("the class", () -> "Six lessons | 6节课".equals(course.getText().toString()));
        // 少儿进阶 opens its class (saved with no upright cover) at the venue.
        JobSupport.fingerTap(tabs.getChildAt(8));
        TextView venue = JobSupport.follow(mine, NewCiYueActivity.class).findViewById(R.id.tv_venuesTitle);
        await("the advanced class", () -> "Riverside Tennis".equals(venue.getText().toString()));
        // The 体测 row 标准18项 opens the venue's type-10 test (at its session's price), the tab 专业5项 its type-8 one.
        RecyclerView tests = mine.findViewById(R.id.rv_tice);
        mine.findViewById(R.id.scroll_view).scrollTo(0, tests.getTop());
        JobSupport.fingerTap(tests.getChildAt(0));
        TiCeDetailActivity standard = JobSupport.follow(mine, TiCeDetailActivity.class);
        await("the standard test", () -> "Standard test".equals(((TextView) standard.findViewById(R.id.tv_Course)).getText().toString()));
        // The button shows s10's price of 200.
        assertEquals("¥200 立即报名", ((TextView) standard.findViewById(R.id.tv_commit)).getText().toString());
        mine.findViewById(R.id.scroll_view).scrollTo(0, tabs.getTop());
        JobSupport.fingerTap(tabs.getChildAt(5));
        TextView pro = JobSupport.follow(mine, TiCeDetailActivity.class).findViewById(R.id.tv_Course);
        await("the pro test", () -> "Pro test".equals(pro.getText().toString()));
        // The 体测 row's 专业5项 picture opens that same test, as the tab does.
        mine.findViewById(R.id.scroll_view).scrollTo(0, tests.getTop());
        // Child 1 of the test row opens the same test as tab 5.
        JobSupport.fingerTap(tests.getChildAt(1));
        TextView pictured = JobSupport.follow(mine, TiCeDetailActivity.class).findViewById(R.id.tv_Course);
        await("the pro test from its picture", () -> "Pro test".equals(pictured.getText().toString()));
    }

    /** A 标准18项 test of 15 sessions, bought on a small phone: its buy sheet shows each whole, the last picked by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buysTheLastOfFifteenTestSessions() {
        // Each session as its manager saves it (TiCeAddActivity: a price and a remark).
        StringBuilder sessions = new StringBuilder();
        // Sessions ts1 to ts15 for class k18 at v4 are priced 200 + i, so ts15 costs 215.
        for (int i = 1; i <= 15; i++) {
            sessions.append(i > 1 ? "," : "").append("{\"id\":\"ts").append(i).append("\",\"venuesTopId\":\"v4\",\"childrenClass\":{\"id\":\"k18\"},")
                    .append("\"price\":\"").append(200 + i).append("\",\"desc\":\"Week ").append(i).append(" mornings\"}");
        }
        server.seed("{\"venues\":[" + venue("v4", "Lakeside Tennis", "1") + "],\"children-class\":[{\"id\":\"k18\",\"venuesId\":\"v4\",\"type\":10,"
                + "\"name\":\"Spring test\"}],\"children-class-venues\":[" + sessions + "]}");
        logIn();
        NewVenuesDetailsActivity page = open("v4");
        RecyclerView tests = page.findViewById(R.id.rv_tice);
        // The test row holds two items here even though v4 seeds only one test class.
        await("the tests", () -> tests.getAdapter().getItemCount() == 2);
        page.findViewById(R.id.scroll_view).scrollTo(0, tests.getTop());
        JobSupport.fingerTap(tests.getChildAt(0));
        TiCeDetailActivity test = JobSupport.follow(page, TiCeDetailActivity.class);
        // Waits for the screen's dialog to exist before tapping 立即报名.
        await("the sessions", () -> test.getDialog() != null);
        JobSupport.fingerTap(test.findViewById(R.id.tv_commit));
        Dialog buy = ShadowDialog.getLatestDialog();
        RecyclerView slots = buy.findViewById(R.id.rv_dialog_lesson);
        // All 15 sessions are children at once, so the sheet is not recycling rows off screen.
        assertEquals(15, slots.getChildCount());
        // Child 14 is the last session, ts15.
        JobSupport.fingerTap(slots.getChildAt(14));
        JobSupport.fingerTap(buy.findViewById(R.id.bt_commit));
        Intent toPay = shadowOf(test).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("ts15", toPay.getStringExtra("id"));
        // 215 is 200 + 15.
        assertEquals("215", toPay.getStringExtra("price"));
    }

    /** A kids class of 15 sessions, bought on a small phone: its buy sheet lists them, the second picked by finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buysTheSecondOfFifteenSessions() throws Exception {
        // Each session carries its picture, uploaded as the manager's session form does (it saves none without one).
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "term.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        // Runs the call synchronously on the test thread and reads "url" from the reply.
        String pic = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "upload").post(file).build())
                .execute().body().string()).getString("url");
        StringBuilder sessions = new StringBuilder();
        // Sessions t1 to t15 for class k15 at v3 are priced 500 + i, so t2 costs 502.
        for (int i = 1; i <= 15; i++) {
            sessions.append(i > 1 ? "," : "").append("{\"id\":\"t").append(i).append("\",\"venuesTopId\":\"v3\",\"childrenClass\":{\"id\":\"k15\"},")
                    .append("\"address\":\"Term ").append(i).append("\",\"price\":\"").append(500 + i).append("\",\"time\":\"60\",\"desc\":\"Saturdays\",\"max\":\"8\",\"content\":\"").append(pic).append("\"}");
        }
        server.seed("{\"venues\":[" + venue("v3", "Hillside Tennis", "1") + "],\"children-class\":[{\"id\":\"k15\",\"venuesId\":\"v3\",\"type\":6,"
                + "\"name\":\"Starter\",\"img\":\"\",\"shareImg\":\"\"}],\"children-class-venues\":[" + sessions + "]}");
        logIn();
        NewVenuesDetailsActivity page = open("v3");
        await("the kids class", () -> ((RecyclerView) page.findViewById(R.id.rv_six)).getAdapter().getItemCount() == 1);
        RecyclerView tabs = page.findViewById(R.id.rv_tab);
        page.findViewById(R.id.scroll_view).scrollTo(0, tabs.getTop());
        JobSupport.fingerTap(tabs.getChildAt(6));
        QiAndQiangDetailActivity kids = JobSupport.follow(page, QiAndQiangDetailActivity.class);
        await("the sessions", () -> kids.getDialog() != null);
        JobSupport.fingerTap(kids.findViewById(R.id.tv_commit));
        Dialog buy = ShadowDialog.getLatestDialog();
        RecyclerView list = buy.findViewById(R.id.rv_day);
        // Waits until the uploaded picture has loaded into the sheet as a bitmap, so the layout
        // checked below includes the image.
        await("the picture", () -> ((ImageView) buy.findViewById(R.id.iv_goods)).getDrawable() instanceof BitmapDrawable);
        // Child 1 is the second session, t2.
        JobSupport.fingerTap(list.getChildAt(1));
        // The sessions fill the sheet down to 立即购买 (no empty list between them), under the picture.
        assertEquals(list.getBottom(), buy.findViewById(R.id.bt_commit).getTop());
        JobSupport.fingerTap(buy.findViewById(R.id.bt_commit));
        Intent toPay = shadowOf(kids).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("t2", toPay.getStringExtra("id"));
        // 502 is 500 + 2.
        assertEquals("502", toPay.getStringExtra("price"));
    }

    @Test
    public void membershipApplicationReachesTheServer() {
        logIn();
        NewVenuesDetailsActivity page = open("v2");
        // Once logged in as v2's manager, the admin card link shows. A visitor did not see it in
        // the first test.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_editCard).getVisibility());
        RecyclerView tabs = page.findViewById(R.id.rv_tab);
        layout(tabs);
        // Tab 0 opens a notice dialog first, and its tv_sure leads to the application form.
        tabs.getChildAt(0).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_sure).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The form is prefilled with the logged-in user's mobile.
        assertEquals(JobSupport.MOBILE, ((TextView) form.findViewById(R.id.tv_hint_content)).getText().toString());
        ((EditText) form.findViewById(R.id.tv_hint_edit)).setText("Weekday evenings");
        form.findViewById(R.id.tv_sure).performClick();
        // The application is sent asynchronously, so the test waits for the record to appear.
        await("application", () -> !server.records("member-venues-member-apply").isEmpty());
        List<JsonObject> saved = server.records("member-venues-member-apply");
        assertEquals("Weekday evenings", saved.get(0).get("remark").getAsString());
        await("answer", () -> toast() != null);
    }

    /** The kids class page of a venue that holds no kids class yet opens empty, without crashing. */
    /** A venue the server no longer holds: its page says the load failed instead of crashing. */
    @Test
    public void aVenueNoLongerHeldShowsTheFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVenuesDetailsActivity.class);
        // v9 is not seeded, so the venue load fails.
        intent.putExtra("venueId", "v9");
        intent.putExtra("OpenPony", "1");
        NewVenuesDetailsActivity page = launch(NewVenuesDetailsActivity.class, intent);
        await("the failure", () -> "网络不给力".equals(toast()));
        // Idles three more seconds so that late callbacks run before the admin link is checked.
        JobSupport.idleFor(3000);
        assertEquals(View.GONE, page.findViewById(R.id.tv_editCard).getVisibility());
    }

    @Test
    public void opensTheClassPageOfAVenueWithoutClasses() throws Exception {
        logIn();
        // Calls are counted on the shared server since it started, so earlier tests' calls are
        // taken off with this snapshot.
        int before = server.calls("children-class!view");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCiYueActivity.class);
        intent.putExtra("venueId", "v2");
        // Asks for class s3 and type 3 at v2, which holds no kids class.
        intent.putExtra("id", "s3");
        intent.putExtra("type", "3");
        intent.putExtra("phone", "021-555");
        intent.putExtra("cityName", "上海");
        intent.putExtra("OpenPony", "1");
        NewCiYueActivity page = launch(NewCiYueActivity.class, intent);
        await("the classes", () -> server.calls("children-class!view") > before);
        // Twenty-five rounds of a 20 ms idle plus a 20 ms sleep, about a second in all, let
        // background replies post and be handled before the check.
        for (int i = 0; i < 25; i++) {
            JobSupport.idleFor(20);
            Thread.sleep(20);
        }
        // With no class to show, the course title stays empty.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_Course)).getText().toString());
    }
}
