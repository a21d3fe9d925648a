package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.SettledApplyActivity;
import com.zenvara.tennis.coach.activity.SettledApplySuccess;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Apply for a venue to join (the "Man" app's native form, a screen nothing starts; on a small phone it scrolls
 * above 提交申请); the old settle-in form's 确定 shows under its fields, and its 工作室 choice shows the studio form's
 * four rows.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class ApplyInActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        ManLogin.seed(server);
    }

    @AfterClass
    public static void stop() {
        ManLogin.logOut();
        server.close();
    }

    @Test
    public void sendsTheVenueApplication() {
        String token = ManLogin.logIn();
        ApplyInActivity form = launch(ApplyInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyInActivity.class));
        form.findViewById(R.id.tv_apply).performClick();
        assertEquals("请填写完整信息", toast());

        ((EditText) form.findViewById(R.id.et_city)).setText("杭州");
        ((EditText) form.findViewById(R.id.et_venue_name)).setText("West Lake Courts");
        ((EditText) form.findViewById(R.id.et_address)).setText("1 Lake Road");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000003");
        JobSupport.fingerTap(form.findViewById(R.id.iv_outdoor_add));
        // The form scrolls above 提交申请: dragged up, 室内 增加 shows whole and takes a finger.
        View indoorAdd = form.findViewById(R.id.iv_indoor_add);
        for (int i = 0; i < 6 && !JobSupport.whole(indoorAdd); i++) {
            JobSupport.dragUp(form.getWindow().getDecorView());
            JobSupport.idleFor(1000);
        }
        JobSupport.fingerTap(indoorAdd);
        JobSupport.fingerTap(indoorAdd);
        JobSupport.fingerTap(form.findViewById(R.id.tv_apply));
        await("the application", () -> shadowOf(form).peekNextStartedActivity() != null);

        assertEquals(ApplyEnterSuccessActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject sent = server.records("city-tennis-join").get(0);
        assertEquals("West Lake Courts", sent.get("venuesName").getAsString());
        assertEquals("2", sent.get("courtTypeANum").getAsString());
        assertEquals("1", sent.get("courtTypeCNum").getAsString());
        assertEquals(server.userOf(token).get("id").getAsString(), sent.get("userId").getAsString());

        // The app's own settle-in form (SettledApplyActivity) lists the venue's fields and court counts.
        JobSupport.logIn(); // the app's own account
        SettledApplyActivity settle = launch(SettledApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettledApplyActivity.class));
        RecyclerView fields = settle.findViewById(R.id.rlFieldList);
        String shown = MainTabs.rows(fields).toString();
        assertTrue(shown, shown.contains("场馆名称") && shown.contains("场地数量") && shown.contains("露天"));
        // 工作室 picked, the studio form shows its four rows; 场馆 brings the venue's back.
        JobSupport.fingerTap(settle.findViewById(R.id.rbStudio));
        shown = JobSupport.texts(settle.findViewById(R.id.rlStudioList)).toString();
        assertTrue(shown, shown.startsWith("[教学城市, 教练姓名, 手机号码, 真实教龄"));
        JobSupport.fingerTap(settle.findViewById(R.id.rbField));
        // Its four words filled in, 确定 tapped under them sends the application.
        fields.scrollToPosition(0);
        fields.requestLayout();
        JobSupport.idleFor(100); // laid out again in its slot
        String[] words = {"杭州", "13700000004", "Lake Courts", "2 Lake Road"};
        for (int i = 0; i < 4; i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.etFieldContent)).setText(words[i]);
        }
        JobSupport.fingerTap(settle.findViewById(R.id.btnSubmit));
        await("the settle-in application", () -> server.records("city-tennis-join").size() == 2);
        assertEquals("Lake Courts", server.records("city-tennis-join").get(1).get("venuesName").getAsString());
        assertEquals(server.userOf(UserUtils.getToken(settle)).get("id"), server.records("city-tennis-join").get(1).get("userId"));
        await("its success screen", () -> shadowOf(settle).peekNextStartedActivity() != null);
        // The success page shows 返回首页 alone, with no empty second button.
        SettledApplySuccess done = JobSupport.follow(settle, SettledApplySuccess.class);
        assertFalse(done.findViewById(R.id.btnSecond).isShown());
        assertEquals("返回首页", ((TextView) done.findViewById(R.id.btnFirst)).getText().toString());
        assertTrue(JobSupport.whole(done.findViewById(R.id.btnFirst)));
    }
}
