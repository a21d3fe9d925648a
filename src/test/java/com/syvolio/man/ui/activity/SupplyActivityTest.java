/*
 * Drives the growth-point redemption of teaching aids on a 360 by 640 dp screen with native
 * graphics. Setup seeds a drill plan of 15 lessons, two aids with sale channel 4, a camp trip, and
 * a paid camp order that gives the user 40 growth points. The first test goes from the home tile
 * through the aid list, the forwarding trip detail, the aid detail and the order confirmation. It
 * then checks the order record and the points left, the refusal for a dearer aid, and the
 * redemption list. The second test recreates each aid's detail and records which pages it
 * restored.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.syvolio.man.ui.fragment.MaterialResFragment;
import com.syvolio.man.ui.fragment.TeachContentSupplyFragment;
import com.syvolio.man.ui.fragment.TeachMoreFragment;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a small phone: teaching aids from the home tile "教辅兑换": the list, one aid with the plan its item names (its
 * tabs, 15 lessons, 立即兑换 still on screen), redeemed with growth points; a dearer one refused with the code's hint.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SupplyActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The test later reads growth from this same first user record, and order o1 carries this
        // id, so the points from o1 land on the account checked.
        String me = server.records("user").get(0).get("id").getAsString();
        // The drill cards' item names its plan of 15 lessons, as the plan editor saves a plan's lessons.
        StringBuilder lessons = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // Builds two strings for i from 1 to 15, the lesson objects and their ids, with a comma
        // added only before entries after the first; i=1 adds {"id":"c1","name":"Lesson 1"} and
        // "c1", i=2 adds ",{...c2...}" and ",c2".
        for (int i = 1; i <= 15; i++) {
            lessons.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"Lesson ").append(i).append("\"}");
            ids.append(i > 1 ? "," : "").append("c").append(i);
        }
        // Plan m1 links all 15 lessons through one study-menu-process row whose id list is the
        // joined string "c1,...,c15"; that 15 is the lesson count the detail later shows.
        server.seed("{\"study-menu\":[{\"id\":\"m1\",\"name\":\"Drill plan\",\"tollType\":0,\"price\":\"30\",\"memberPrice\":\"30\",\"content\":\"Drills\"}],"
                + "\"study-process\":[" + lessons + "],\"study-menu-process\":[{\"studyMenuId\":\"m1\",\"studyProcessIds\":\"" + ids + "\"}]}");
        // Trip t1 uses sale channel 1, so the aid list expects only s1 and s2; item si1 names plan
        // m1 and si2 names pack k1, which decide each detail's pages. Order o1 for item ti1, worth
        // 40 growth, is the user's only source of points, and address a1 is the default the
        // confirmation fills in.
        server.seed("{\"city\":[{\"id\":\"2\",\"name\":\"杭州市\",\"shortName\":\"杭州\"}],\"city-tennis-activity\":[{\"id\":\"t1\",\"title\":\"Summer camp\",\"price\":\"200\",\"memberPrice\":\"200\",\"saleChannel\":\"1\"},"
                + "{\"id\":\"s1\",\"title\":\"Drill cards\",\"shareImg\":\"\",\"discription\":\"40 drills\",\"price\":\"30\",\"memberPrice\":\"30\",\"saleChannel\":\"4\",\"imgType\":1},"
                + "{\"id\":\"s2\",\"title\":\"Coach manual\",\"discription\":\"Lesson plans\",\"price\":\"80\",\"memberPrice\":\"80\",\"saleChannel\":\"4\",\"imgType\":1,\"shareImg\":\"\"}],"
                + "\"city-tennis-activity-item\":[{\"id\":\"si1\",\"cityTennisActivityId\":\"s1\",\"studyMenuIds\":\"m1\",\"title\":\"Drill cards set\",\"price\":\"30\",\"memberPrice\":\"30\"},"
                + "{\"id\":\"si2\",\"cityTennisActivityId\":\"s2\",\"studyFootagePackIds\":\"k1\",\"title\":\"Manual\",\"price\":\"80\",\"memberPrice\":\"80\"},{\"id\":\"ti1\",\"cityTennisActivityId\":\"t1\",\"title\":\"Camp week\",\"price\":\"200\",\"growth\":40}],"
                + "\"city-tennis-activity-order\":[{\"id\":\"o1\",\"userId\":\"" + me + "\",\"name\":\"Camp week\",\"price\":\"200\",\"num\":\"1\",\"channel\":\"1\",\"amount\":\"200\",\"cityTennisActivityItem\":{\"id\":\"ti1\"},\"userAddressId\":\"a1\"}],"
                + "\"user-address\":[{\"id\":\"a1\",\"contactName\":\"Li\",\"contactPhone\":\"13900000009\",\"cityId\":\"2\",\"address\":\"2 West Lake Road\",\"defaultState\":1}]}");
        // Pack k1 holds one clip, whose name the recreation test reads back from the material
        // page.
        server.seed("{\"study-footage-pack\":[{\"id\":\"k1\",\"name\":\"Manual clips\"}],\"study-material\":[{\"id\":\"v1\",\"studyFootagePackId\":\"k1\",\"name\":\"Serve clip\"}]}");
        server.markPaid("o1"); // the camp week paid earns the player its 40 growth points
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void redeemsAnAidWithGrowthPoints() {
        logIn();
        MainActivity main = MainTabs.open(0);
        MainTabs.clickRow(MainTabs.shown(main).requireView().findViewById(R.id.rv_top_category), "教辅兑换");
        SupplyActivity supply = follow(main, SupplyActivity.class);
        RecyclerView list = supply.findViewById(R.id.rv_list);
        // Two rows means only the channel 4 aids are listed, not trip t1.
        await("aids", () -> list.getAdapter().getItemCount() == 2);
        // 40 is the growth from paid order o1, before anything is redeemed.
        assertEquals("40", ((TextView) supply.findViewById(R.id.tv_growth)).getText().toString());
        assertTrue(MainTabs.rows(list).toString(), MainTabs.rows(list).toString().contains("Coach manual"));
        MainTabs.clickRow(list, "Drill cards");

        // The trip detail hands an aid (sale channel 4) on to the aid's own detail page.
        TrainingDetailActivity forward = follow(supply, TrainingDetailActivity.class);
        SupplyDetailActivity detail = follow(forward, SupplyDetailActivity.class);
        TextView redeem = detail.findViewById(R.id.tv_price_button);
        // The button text joins item si1's price, 30, with the growth unit and action, so it also
        // shows the detail loaded that item.
        await("aid detail", () -> redeem.getText().toString().equals("30成长值 立即兑换"));
        // Its item's plan: the tabs and its 15 lessons, and 立即兑换 below them, tapped where it shows.
        ViewPager2 tabs = detail.findViewById(R.id.view_pager);
        // Three pager pages come from the item's plan; the lessons are checked on the lesson
        // fragment's own list below, not through the pager.
        await("plan tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 3);
        assertTrue(texts(detail.findViewById(R.id.magic_indicator)).toString(), texts(detail.findViewById(R.id.magic_indicator)).contains("教学内容"));
        // The fragment is found by type among the manager's fragments and needs its view created
        // before its list is read; 15 matches lessons c1 to c15 linked to m1.
        await("15 lessons", () -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeachContentSupplyFragment
                && f.getView() != null && ((RecyclerView) f.requireView().findViewById(R.id.rv_list_content)).getAdapter().getItemCount() == 15));
        // The button is tapped with JobSupport.fingerTap rather than performClick, in line with
        // the class comment that 立即兑换 must still be on screen.
        JobSupport.fingerTap(redeem);

        ConfirmTrainingOrderActivity confirm = follow(detail, ConfirmTrainingOrderActivity.class);
        TextView take = confirm.findViewById(R.id.tv_to_pay);
        // A redemption paid in growth shows 立即领取 on the confirm button.
        assertEquals("立即领取", take.getText().toString());
        await("my address", () -> "2 West Lake Road".contentEquals(((TextView) confirm.findViewById(R.id.tv_address)).getText()));
        take.performClick();
        await("order placed", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        // Index 1 is the new order because o1 was seeded first; channel "growth" and amount 30
        // record a points redemption.
        JsonObject order = server.records("city-tennis-activity-order").get(1);
        assertEquals("growth", order.get("channel").getAsString());
        assertEquals("30", order.get("amount").getAsString());
        // 40 held minus the aid's 30 leaves 10.
        assertEquals(10, server.records("user").get(0).get("growth").getAsInt()); // the points it took
        follow(confirm, SubmitOrderSuccessActivity.class);

        // An aid dearer than the growth points held gets the code's own hint, and no order.
        MainTabs.clickRow(list, "Coach manual");
        SupplyDetailActivity dear = follow(follow(supply, TrainingDetailActivity.class), SupplyDetailActivity.class);
        TextView redeemDear = dear.findViewById(R.id.tv_price_button);
        // The manual costs 80, more than the 10 points left after the first redemption.
        await("dear aid", () -> redeemDear.getText().toString().equals("80成长值 立即兑换"));
        redeemDear.performClick();
        // The refusal text is read from the latest dialog's decor view.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成长值不够哟\n马上提升成长值？"));
        // A null next started activity shows the refused tap opened no confirmation screen.
        assertEquals(null, shadowOf(dear).getNextStartedActivity());

        // 我的兑换 lists what the points bought.
        supply.findViewById(R.id.ll_mySupply).performClick();
        MySupplyActivity mine = follow(supply, MySupplyActivity.class);
        RecyclerView spent = mine.findViewById(R.id.rv_list);
        // One row, the drill cards redemption, with the item title and the 30 points it used.
        await("my redemptions", () -> spent.getAdapter().getItemCount() == 1);
        String row = MainTabs.rows(spent).toString();
        assertTrue(row, row.contains("Drill cards set") && row.contains("消耗30个成长值"));
    }

    /** Turned, an aid's detail keeps its pages: the plan's lessons, the pack's clips. */
    @Test
    public void detailKeepsItsPagesWhenTurned() {
        logIn();
        StringBuilder pages = new StringBuilder();
        for (String aid : new String[]{"s1", "s2"}) {
            // Each detail is built straight from an intent holding only the trainingID extra,
            // without the list or forwarding screen.
            ActivityController<SupplyDetailActivity> detail = Robolectric.buildActivity(SupplyDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SupplyDetailActivity.class).putExtra("trainingID", aid)).setup();
            // A TeachMoreFragment being present means the pages were set up before the activity is
            // recreated.
            await("pages", () -> detail.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeachMoreFragment));
            // recreate destroys and rebuilds the activity as on a configuration change, so the
            // fragments read afterwards are the restored ones.
            detail.recreate();
            await("pages again", () -> ((ViewPager2) detail.get().findViewById(R.id.view_pager)).getAdapter() != null);
            // Each restored page appends its data: a lesson page its plan id, a material page its
            // pack name, pack id and first clip name.
            for (Fragment f : detail.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof TeachContentSupplyFragment) {
                    pages.append(((TeachContentSupplyFragment) f).getStudyMenuId()).append("; ");
                } else if (f instanceof MaterialResFragment) {
                    MaterialResFragment m = (MaterialResFragment) f;
                    pages.append(m.getName() + " " + m.getStudyFootagePackId() + " " + m.getDataList().get(0).getName() + "; ");
                }
            }
        }
        // s1 yields only its plan page "m1; " and s2 only its pack page, so neither aid gains the
        // other's page after recreation.
        assertEquals("m1; Manual clips k1 Serve clip; ", pages.toString());
    }
}
