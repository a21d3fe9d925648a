/*
 * Checks the hub's 资格审核 list against a server seeded with a second account and a venue owned by
 * the first user record. The seed also has the owner's paid member-service order, a year-card fee,
 * and two applications for that fee. The first application is by an extra user record, the second
 * by the seeded account. As the owner, the test approves the first, which sets its type to "2",
 * and refuses the second, which sets it to "3". Logged in as the refused applicant, the venue
 * page's 申请会员 then offers a fresh application.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coachtob.NewCenterActivity;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store hub's 资格审核 (the hub as 返回经营中心 opens it) lists a player's application with its
 * name and the card applied for; the manager approves it, and the application is approved. It refuses another
 * player's, who may then apply again from the venue page (not reached: started by Intent).
 */
@RunWith(RobolectricTestRunner.class)
public class VenueMangerQualificationActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The user present before seeding; it becomes the venue centre's owner.
        String me = server.records("user").get(0).get("id").getAsString();
        server.seed("{\"accounts\":[{\"username\":\"13900000031\",\"password\":\"secret77\",\"nickname\":\"Zhou\"}]}");
        // Index 1 is the account seeded on the line above.
        String zhou = server.records("user").get(1).get("id").getAsString();
        // The venue's member service, bought by its manager (venues-service-order!saveOrder, then paid).
        server.seed("{\"venues-center\":[{\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}],"
                + "\"venues-service-order\":[{\"userId\":\"" + me + "\",\"sn\":\"VS1\",\"type\":1,\"num\":1}]}");
        // Marks the owner's member-service order VS1 as paid before the venue and its applications
        // are seeded.
        server.markPaid("VS1");
        // Application ap1 belongs to user record u11, whose nickname the list row is found by; ap2
        // belongs to the seeded account. Both ask for fee f1.
        server.seed("{\"venues\":[{\"id\":\"v1\",\"name\":\"Riverside Courts\"}],"
                + "\"member-product-venues-fee\":[{\"id\":\"f1\",\"venuesId\":\"v1\",\"name\":\"Year card\",\"cardType\":1}],"
                + "\"user\":[{\"id\":\"u11\",\"mobile\":\"13900000011\",\"nickname\":\"Lily\"}],"
                + "\"member-venues-member-apply\":[" + VenueVipMagerActivityTest.apply("ap1", "u11", "Li Lei", "Coach", "f1") + ","
                + VenueVipMagerActivityTest.apply("ap2", zhou, "Zhou Jie", "Player", "f1") + "]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void approvesAnApplicationFromTheHub() {
        logIn();
        NewCenterActivity hub = launch(NewCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewCenterActivity.class));
        await("the hub", () -> "Riverside Courts".equals(((TextView) hub.findViewById(R.id.tv_venuesName)).getText().toString()));
        // MainTabs.row returns the row of rv_listTop holding that text, which is then tapped.
        MainTabs.row(hub.findViewById(R.id.rv_listTop), "资格审核").performClick();
        RecyclerView applications = follow(hub, VenueMangerQualificationActivity.class).findViewById(R.id.rvList);
        // Both applications are listed once the search returns.
        await("the applications", () -> applications.getAdapter().getItemCount() == 2);
        View row = MainTabs.row(applications, "Lily");
        // The row shows the applicant's nickname and the name of the fee applied for; the row's
        // texts are the assertion message.
        assertTrue(texts(row).toString(), texts(row).contains("Year card"));

        // rlUpDown is tapped before tvPast, and the approval goes through the dialog's btCommit.
        row.findViewById(R.id.rlUpDown).performClick();
        row.findViewById(R.id.tvPast).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Records keep seed order, so index 0 is ap1.
        await("approved", () -> "2".equals(server.records("member-venues-member-apply").get(0).get("type").getAsString()));

        // Zhou's is refused (不通过).
        await("the list asked again", () -> server.calls("member-venues-member-apply!search") >= 2);
        JobSupport.idleFor(10);
        View other = MainTabs.row(applications, "Zhou");
        other.findViewById(R.id.rlUpDown).performClick();
        other.findViewById(R.id.tvUnPast).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Index 1 is ap2, now refused.
        await("refused", () -> "3".equals(server.records("member-venues-member-apply").get(1).get("type").getAsString()));

        // Refused, Zhou may apply again: the venue page's 申请会员 offers the application, not 资格认定中.
        logIn("13900000031", "secret77");
        VenuesDetailsActivity venue = launch(VenuesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesDetailsActivity.class).putExtra("venueId", "v1"));
        // The 申请会员 button appears once the venue page has loaded.
        await("申请会员", () -> venue.findViewById(R.id.tvApplyForMember).getVisibility() == View.VISIBLE);
        venue.findViewById(R.id.tvApplyForMember).performClick();
        // The dialog offering 立即申请 shows that the refused application no longer blocks a new one.
        await("the application offered", () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即申请"));
    }
}
