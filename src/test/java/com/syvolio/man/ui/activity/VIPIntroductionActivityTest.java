/*
 * Drives the member introduction screen end to end against a locally seeded server. It checks the
 * price on the buy button, the member-only offers and the rights lists, and that the agreement
 * comes into view only after scrolling; then it taps buy, pays in the renewal screen's payment
 * dialog, and relaunches the page to see the renewal wording. The steps depend on each other: the
 * member order record exists only after the pay call, and the relaunched page reads membership
 * only after that order is marked paid.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The platform VIP page shows the member's price and member-only offers; buy opens the purchase. */
@RunWith(RobolectricTestRunner.class)
public class VIPIntroductionActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Of the three activities only t1 and t2 have saleChannel 4, which is why the offers list
        // expects 2 rows; the single fee record f1 with price 199 is the figure the buy label, the
        // vipPrice extra and the renewal button all show.
        server.seed("{\"city-tennis-activity\":[{\"id\":\"t1\",\"title\":\"Spring camp\",\"saleChannel\":\"4\",\"price\":\"30\"},"
                + "{\"id\":\"t2\",\"title\":\"Coach plan pack\",\"saleChannel\":\"4\",\"price\":\"50\"},"
                + "{\"id\":\"t3\",\"title\":\"Open trip\",\"saleChannel\":\"1\",\"price\":\"80\"}],"
                + "\"platform-member-fee\":[{\"id\":\"f1\",\"price\":\"199\"}],"
                + "\"study-menu\":[{\"id\":\"m1\",\"name\":\"Members serve plan\",\"tollType\":2},{\"id\":\"m2\",\"name\":\"Volley plan\",\"tollType\":0}],"
                + "\"city-tennis-product\":[{\"id\":\"g1\",\"name\":\"Ball machine\",\"price\":\"999\",\"memberPrice\":\"899\"}],"
                + "\"city-tennis-study\":[{\"id\":\"s1\",\"title\":\"Club nights\",\"tollType\":2}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void showsPriceAndMemberOffersThenOpensPurchase() {
        JobSupport.logIn();
        VIPIntroductionActivity vip = launch(VIPIntroductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VIPIntroductionActivity.class));
        TextView buy = vip.findViewById(R.id.tv_buy_vip);
        // Polled because the fee arrives from the server after launch; the label must equal the
        // whole string, price and wording together.
        await("member price", () -> buy.getText().toString().equals("¥199 开通会员"));
        RecyclerView offers = vip.findViewById(R.id.rv_duihuan);
        // Only the member-only offers (sale channel 4) are listed; their rows show just a picture.
        await("member offers", () -> offers.getAdapter().getItemCount() == 2);
        // The member's rights: the members' plans, the products, the studies.
        RecyclerView rights = vip.findViewById(R.id.rv_comment);
        // Three rows, one for each kind of right named in the comment above.
        await("rights", () -> rights.getAdapter().getItemCount() == 3);
        String shown = com.zenvara.tennis.MainTabs.rows(rights).toString();
        assertTrue(shown, shown.contains("星火免费资源") && shown.contains("Ball machine") && shown.contains("星火成长值兑换"));
        // The page is taller than the phone: scrolled to its end, the members' agreement shows.
        View agreement = vip.findViewById(R.id.tv_vip_protocol2);
        // Checked before scrolling so that the later true result can only come from the scroll.
        assertFalse(agreement.getGlobalVisibleRect(new Rect()));
        NestedScrollView page = vip.findViewById(R.id.nsv);
        // Scrolling by the full height of the scroll view's single child reaches its end, since
        // NestedScrollView clamps any larger offset to the last position.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        assertTrue(agreement.getGlobalVisibleRect(new Rect()));

        buy.performClick();
        RenewVIPActivity renew = follow(vip, RenewVIPActivity.class);
        // The extra carries the fee record's price string, without the currency sign or wording of
        // the label.
        assertEquals("199", renew.getIntent().getStringExtra("vipPrice"));

        // Paying for it (by Alipay through Ping++) makes the caller a member: the page then offers renewal.
        TextView pay = renew.findViewById(R.id.tv_renew);
        await("the fee", () -> pay.getText().toString().startsWith("¥199"));
        pay.performClick();
        // The latest dialog is the payment choice opened by the tap on the fee button just above.
        Dialog payment = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.ll_pay_by_ali).performClick();
        payment.findViewById(R.id.tv_sure).performClick();
        // Exactly one call means the single charge request made by the confirm tap.
        await("the charge", () -> server.calls("tennis-man-pay!pay") == 1);
        // The serial number comes from the first saved member order; marking it paid makes the
        // account a member on the server.
        server.markPaid(server.records("platform-member-order").get(0).get("sn").getAsString());
        // A fresh launch makes the page ask the server for membership again; the first screen is
        // not reused.
        VIPIntroductionActivity member = launch(VIPIntroductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VIPIntroductionActivity.class));
        TextView renewal = member.findViewById(R.id.tv_buy_vip);
        await("member", () -> renewal.getText().toString().equals("¥199 立即续费"));
    }
}
