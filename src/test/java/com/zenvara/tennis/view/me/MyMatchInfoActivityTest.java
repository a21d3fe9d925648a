package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MineMatchActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * VC3 (adult): from "my matches" the player opens the entry profile, uploads an avatar (album,
 * crop, Qiniu), names it, picks the sex and saves it; "my matches" then reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        server.seed("{\"match-user-info\":[{\"id\":\"mu7\",\"name\":\"Other player\",\"male\":\"2\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void savesTheEntryProfileWithAnUploadedAvatar() throws Exception {
        logIn();
        SharedPrefUtil.saveCurCityCode(RuntimeEnvironment.getApplication(), "21");
        SharedPrefUtil.saveCurCityName(RuntimeEnvironment.getApplication(), "上海");
        // As the sign-up screen's "complete your info" dialog starts it.
        MineMatchActivity mine = launch(MineMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMatchActivity.class));
        TextView name = mine.findViewById(R.id.tvName);
        await("my match value", () -> "待完善".contentEquals(name.getText()));
        while (shadowOf(mine).getNextStartedActivity() != null) {
        }
        mine.findViewById(R.id.ivArrow).performClick();
        Intent toInfo = shadowOf(mine).peekNextStartedActivity();
        MyMatchInfoActivity info = follow(mine, MyMatchInfoActivity.class);
        assertEquals("上海", ((TextView) info.findViewById(R.id.city)).getText().toString());
        await("the upload token", () -> server.calls("qiniu!getToken") > 0);
        AvatarPick.tap(info, R.id.confirm);
        assertEquals("请上传头像！", toast());

        AvatarPick.pick(info, R.id.rlIcon);
        await("the upload", () -> "头像上传完毕！".equals(toast()));
        assertEquals(1, server.uploadKeys().size());

        ((EditText) info.findViewById(R.id.nkname)).setText("Li Na");
        AvatarPick.tap(info, R.id.l_sex);
        Dialog sexes = ShadowDialog.getLatestDialog();
        RecyclerView list = sexes.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).findViewById(R.id.llBg).performClick();
        sexes.findViewById(R.id.tvSure).performClick();
        assertEquals("女", ((TextView) info.findViewById(R.id.sex)).getText().toString());

        AvatarPick.tap(info, R.id.confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        await("the save", () -> server.records("match-user-info").size() == 2);
        JsonObject saved = server.records("match-user-info").get(1);
        assertEquals("Li Na", saved.get("name").getAsString());
        assertEquals("2", saved.get("male").getAsString());
        assertEquals("1990-12-01", saved.get("birthday").getAsString());
        assertEquals("21", saved.getAsJsonObject("city").get("id").getAsString());
        assertTrue(saved.get("photo").getAsString().endsWith(server.uploadKeys().get(0)));
        await("saved", () -> info.isFinishing());
        assertEquals("参赛信息保存成功！", toast());

        int reloads = server.calls("match-value!view");
        shadowOf(mine).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        await("my matches reloaded", () -> server.calls("match-value!view") > reloads);
    }
}
