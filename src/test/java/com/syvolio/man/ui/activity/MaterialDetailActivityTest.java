package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A material pack from the study tab, bought through Alipay: paid only once the order is. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDetailActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Pack p1 is the one opened and has exactly one material pointing at it, which gives the
        // "共1个资源" count. Its price 99 and member price 59 are the two prices asserted below.
        server.seed("{\"study-footage-pack\":[{\"id\":\"p1\",\"name\":\"Footwork pack\",\"content\":\"Forty clips\","
                + "\"tollType\":0,\"price\":\"99\",\"memberPrice\":\"59\"},"
                + "{\"id\":\"p2\",\"name\":\"Serve pack\",\"content\":\"Twenty clips\","
                + "\"tollType\":2,\"price\":\"49\",\"memberPrice\":\"29\"}],"
                + "\"study-material\":[{\"id\":\"m1\",\"studyFootagePackId\":\"p1\",\"name\":\"Split step\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsThePackAndOffersItsPayment() {
        logIn();
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        // Index 2 picks both the tab and, further down, its fragment from the pager adapter, so
        // the two indexes must stay equal.
        tabs.getTabItemList().get(2).performClick();
        RecyclerView packs = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2).getView()
                .findViewById(R.id.rv_suCaiPlan);
        // The list fills asynchronously; waiting for both seeded packs before laying it out keeps
        // getChildAt(0) from being null.
        await("packs", () -> packs.getAdapter().getItemCount() == 2);
        TeachResActivityTest.layout(packs);
        // Drains every intent started so far, so the next getNextStartedActivity returns the one
        // the row click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        packs.getChildAt(0).performClick();
        // Robolectric only records the started intent, so the activity is built from it here to
        // receive the pack's extras. The controller is kept so payByAlipay can drive the screen's
        // lifecycle.
        ActivityController<MaterialDetailActivity> opened = Robolectric.buildActivity(MaterialDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MaterialDetailActivity detail = opened.get();

        TextView title = detail.findViewById(R.id.tv_training_title);
        await("pack", () -> title.getText().length() > 0);
        assertEquals("Footwork pack", title.getText().toString());
        assertEquals("素材·共1个资源", ((TextView) detail.findViewById(R.id.tv_course_count)).getText().toString());
        // Not a member: the full price beside the member price.
        TextView buy = detail.findViewById(R.id.tv_vip_price);
        TextView original = detail.findViewById(R.id.tv_original_price);
        // The logged-in account is not a member, so the member price (59) and the full price (99)
        // both show.
        assertEquals("¥59\n会员价", buy.getText().toString());
        assertEquals("¥99\n原价", original.getText().toString());
        original.performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.ll_pay_by_ali).performClick();
        payment.findViewById(R.id.tv_sure).performClick();
        await("order", () -> !server.records("study-footage-pack-order").isEmpty());
        JsonObject order = server.records("study-footage-pack-order").get(0);
        // The full-price control was clicked, so the order carries 99 rather than the member price
        // 59.
        assertEquals("99", order.get("amount").getAsString());
        // Back from Alipay: unpaid until the order is paid, then the pack reloads as bought.
        String paid = detail.getString(R.string.payment_success);
        // The order's sn ties the simulated Alipay return to this order; payment counts as done
        // once the success toast is the latest one.
        JobSupport.payByAlipay(server, opened, order.get("sn").getAsString(), () -> paid.equals(RecruitToasts.latest()));
        await("bought", () -> "加入会员 享更多资源".equals(buy.getText().toString()));
        // Its material opens now.
        RecyclerView materials = detail.findViewById(R.id.recyclerView);
        // Creates and binds row 0 directly, so the click does not depend on the list having been
        // laid out.
        RecyclerView.ViewHolder row = materials.getAdapter().createViewHolder(materials, materials.getAdapter().getItemViewType(0));
        materials.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // peek waits without consuming the intent, and the next line then takes it to check its
        // target.
        await("the video", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
