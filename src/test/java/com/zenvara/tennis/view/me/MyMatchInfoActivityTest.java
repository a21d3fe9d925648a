/*
 * Two tests share one server that is seeded once, and they run in name order, so the second edits
 * the profile the first one saves. The first test opens the profile screen from "my matches" and
 * checks that confirming without an avatar is refused. It then uploads an avatar, fills in the
 * name and sex, saves, checks the stored record and passes the screen's result back so "my
 * matches" reloads. The second test reaches the same screen through "my match value", changes the
 * sex and the city through the city list's search, and checks that the stored profile was replaced
 * rather than a new one added.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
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
import com.zenvara.tennis.coach.activity.CityListActivity;
import com.zenvara.tennis.coach.activity.MineMatchActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From "my matches" the player opens the entry profile, uploads an avatar (album,
 * crop, Qiniu), names it, picks the sex and saves it; "my matches" then reloads. From "my match value"
 * the saved profile opens to be changed.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyMatchInfoActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The seeded profile of another user makes the one saved here record index 1. The grade
        // bands start at 0 and 200, so a new user's points fall in the first band. The three
        // cities give the city list its count of 3, and exactly one of them matches the search for
        // "bei".
        server.seed("{\"match-user-info\":[{\"id\":\"mu7\",\"userId\":\"u7\",\"name\":\"Other player\",\"male\":\"2\"}],"
                + "\"grade\":[{\"name\":\"铜牌\",\"minScore\":0,\"maxScore\":199},{\"name\":\"银牌\",\"minScore\":200,\"maxScore\":500}],"
                + "\"city\":[{\"id\":\"21\",\"name\":\"上海\",\"shortName\":\"上海\",\"jianpin\":\"SH\",\"firstChar\":\"S\"},"
                + "{\"id\":\"22\",\"name\":\"北京\",\"shortName\":\"北京\",\"jianpin\":\"BJ\",\"firstChar\":\"B\"},"
                + "{\"id\":\"23\",\"name\":\"杭州\",\"shortName\":\"杭州\",\"jianpin\":\"HZ\",\"firstChar\":\"H\"}]}");
    }

    @AfterClass
    public static void stop() {
        // Runs once, after both tests.
        server.close();
    }

    @Test
    public void addsTheEntryProfileWithAnUploadedAvatar() throws Exception {
        logIn();
        // The home tab finds the user's city (with no location, the first the server knows).
        TextView home = MainTabs.shown(MainTabs.open(0)).requireView().findViewById(R.id.tv_city);
        // Waiting here lets the city settle before the profile screen opens, which is then
        // expected to show 上海.
        await("the home tab's city", () -> "上海".contentEquals(home.getText()));
        // As the sign-up screen's "complete your info" dialog starts it.
        MineMatchActivity mine = launch(MineMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMatchActivity.class));
        TextView name = mine.findViewById(R.id.tvName);
        // 待完善 is shown while the user has no match profile yet.
        await("my match value", () -> "待完善".contentEquals(name.getText()));
        // Drains every intent already started, so the peek after the arrow click sees the profile
        // screen's intent and not an earlier one.
        while (shadowOf(mine).getNextStartedActivity() != null) {
        }
        mine.findViewById(R.id.ivArrow).performClick();
        // Peeked rather than taken so that follow can still launch it; it is kept to deliver the
        // result back to "my matches" later.
        Intent toInfo = shadowOf(mine).peekNextStartedActivity();
        MyMatchInfoActivity info = follow(mine, MyMatchInfoActivity.class);
        assertEquals("上海", ((TextView) info.findViewById(R.id.city)).getText().toString());
        // The avatar upload needs this token, so picking a picture before it arrives would not
        // upload.
        await("the upload token", () -> !info.qiniuToken.isEmpty());
        ProfileForm.tap(info, R.id.confirm);
        assertEquals("请上传头像！", toast());

        ProfileForm.pickAvatar(info, R.id.rlIcon);
        await("the upload", () -> "头像上传完毕！".equals(toast()));
        // Exactly one key is stored; its index 0 is matched against the saved photo below.
        assertEquals(1, server.uploadKeys().size());

        ((EditText) info.findViewById(R.id.nkname)).setText("Li Na");
        // Entry 1 of the chooser is 女, which is saved as male "2".
        ProfileForm.chooseSex(info, 1);
        assertEquals("女", ((TextView) info.findViewById(R.id.sex)).getText().toString());

        ProfileForm.tap(info, R.id.confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Two records means the seeded one plus the new profile.
        await("the save", () -> server.records("match-user-info").size() == 2);
        JsonObject saved = server.records("match-user-info").get(1);
        assertEquals("Li Na", saved.get("name").getAsString());
        assertEquals("2", saved.get("male").getAsString());
        // The test never sets a birthday, so this is the value the form saves when none is
        // entered.
        assertEquals("1990-12-01", saved.get("birthday").getAsString());
        assertEquals("21", saved.getAsJsonObject("city").get("id").getAsString());
        assertTrue(saved.get("photo").getAsString().endsWith(server.uploadKeys().get(0)));
        await("saved", () -> info.isFinishing());
        assertEquals("参赛信息保存成功！", toast());

        // Counted before the result is delivered, so the wait below detects a reload caused by
        // that result alone.
        int reloads = server.calls("match-value!view");
        // Robolectric does not carry a finished activity's result back on its own, so the result
        // is delivered to "my matches" by hand.
        shadowOf(mine).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        await("my matches reloaded", () -> server.calls("match-value!view") > reloads);
        // The first profile has its match value: my matches show it.
        await("my profile", () -> "Li Na".contentEquals(name.getText()));
        // Shown whole, with my grade (a new user's points reach the first).
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rlContent).getVisibility());
        // The grade badge shows once the profile's points fall in a seeded band.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ivNum).getVisibility());
    }

    @Test
    public void changesTheSavedProfileFromMyMatchValue() throws Exception {
        // Depends on the profile saved by the first test, which runs earlier because of the name
        // order.
        logIn();
        // The profile saved by the test above, with its match value.
        GameValueActivity value = MineTab.tap(MineTab.open(server), R.id.llGame, GameValueActivity.class);
        TextView city = value.findViewById(R.id.tvLocation);
        await("my match value", () -> "上海排名".equals(city.getText().toString()));
        // Goes through the throttled tap helper, since the settings button is read through a click
        // stream.
        ProfileForm.tap(value, R.id.ibSetting);
        MyMatchInfoActivity info = follow(value, MyMatchInfoActivity.class);
        TextView name = info.findViewById(R.id.nkname);
        await("my profile", () -> "Li Na".contentEquals(name.getText()));
        assertEquals("1990-12-01", ((TextView) info.findViewById(R.id.birthday)).getText().toString());
        assertEquals("上海", ((TextView) info.findViewById(R.id.city)).getText().toString());
        // The button label shows that the screen opened an existing profile.
        assertEquals("修改资料", ((TextView) info.findViewById(R.id.confirm)).getText().toString());
        // Entry 0 is the other sex, which is saved as male "1".
        ProfileForm.chooseSex(info, 0);
        ProfileForm.tap(info, R.id.confirm);
        // Saving is refused until a city is picked from the list, even though the label already
        // reads 上海.
        assertEquals("请选择所在城市！", toast());

        ProfileForm.tap(info, R.id.l_city);
        // Kept so the city list's result can be delivered back to the profile screen.
        Intent toCities = shadowOf(info).peekNextStartedActivity();
        CityListActivity cities = follow(info, CityListActivity.class);
        await("the cities", () -> cities.getList().size() == 3);
        EditText search = cities.findViewById(R.id.etSearch);
        // The search field is clicked before text is typed into it.
        search.performClick();
        search.setText("bei");
        RecyclerView found = cities.findViewById(R.id.rvSearch);
        await("the city", () -> found.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();
        shadowOf(info).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京", ((TextView) info.findViewById(R.id.city)).getText().toString());

        ProfileForm.tap(info, R.id.confirm);
        await("saved", info::isFinishing);
        // It replaced my one profile.
        assertEquals(2, server.records("match-user-info").size());
        JsonObject saved = server.records("match-user-info").get(1);
        assertEquals("Li Na", saved.get("name").getAsString());
        assertEquals("1", saved.get("male").getAsString());
        // 22 is the id seeded for 北京.
        assertEquals("22", saved.getAsJsonObject("city").get("id").getAsString());
    }

}
