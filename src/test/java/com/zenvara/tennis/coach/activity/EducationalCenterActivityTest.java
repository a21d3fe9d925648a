/*
 * Drives the venue lesson office end to end against a local server that is seeded once for the
 * class. The single test lists the venue's lessons, assigns a coach through the picker dialog,
 * opens a lesson and checks a pupil in, cancels the lesson from its row, and then opens the screen
 * of today's coaches. The server is static and shared between start, the test and stop. The exact
 * call counts the test awaits, such as one allocationCoach, assume that no other test in this
 * class has reached those endpoints first.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A venue's booked lessons of the day (the academic office is not reached: started by its
 * Intent): a coach assigned to one, a pupil checked in, one lesson cancelled for weather.
 */
@RunWith(RobolectricTestRunner.class)
public class EducationalCenterActivityTest {
    /**
     * Set in start, read by the test's awaits through records and calls, and closed in stop.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Both lessons carry venuesTopId 9, so the office lists exactly two of them. Only c2
        // already has a coach entry. Each lesson's skuOrderId leads to a sku-order whose skus JSON
        // names a court, and that is how a row reads "Court 2  Clay". Venue coach k1 links user u6
        // to the venue, which makes u6 the picker's only coach. Pupil u7 has two course records,
        // r1 on c1 and r2 on c2.
        server.seed("{\"academic-course\":["
                + "{\"id\":\"c1\",\"venuesTopId\":\"9\",\"sn\":\"A001\",\"name\":\"Kids group\",\"state\":1,\"type\":3,\"skuOrderId\":\"so1\"},"
                + "{\"id\":\"c2\",\"venuesTopId\":\"9\",\"sn\":\"A002\",\"name\":\"Adult drills\",\"state\":3,\"type\":1,\"skuOrderId\":\"so2\","
                + "\"venuesCoachJson\":\"[{\\\"userId\\\":\\\"u5\\\",\\\"type\\\":1}]\"}],"
                // The court bookings the lessons were placed on (sku-order!saveOrder's skus) and their courts.
                + "\"sku-order\":[{\"id\":\"so1\",\"venuesId\":\"9\",\"skus\":\"[{\\\"courtId\\\":\\\"ct1\\\"}]\"},"
                + "{\"id\":\"so2\",\"venuesId\":\"9\",\"skus\":\"[{\\\"courtId\\\":\\\"ct2\\\"}]\"}],"
                + "\"court\":[{\"id\":\"ct1\",\"venuesId\":\"9\",\"name\":\"Court 1\",\"typeName\":\"Indoor\"},"
                + "{\"id\":\"ct2\",\"venuesId\":\"9\",\"name\":\"Court 2\",\"typeName\":\"Clay\"}],"
                + "\"venues-coach\":[{\"id\":\"k1\",\"venuesTopId\":\"9\",\"userId\":\"u6\"}],"
                // Xiao Ming had the adult drills before the kids group.
                + "\"user\":[{\"id\":\"u7\",\"nickname\":\"Xiao Ming\",\"mobile\":\"13900000007\",\"photo\":\"\"},"
                + "{\"id\":\"u6\",\"nickname\":\"Coach Wang\",\"mobile\":\"13900000009\"}],"
                + "\"pony-user-course-record\":[{\"id\":\"r1\",\"userId\":\"u7\",\"academicCourseId\":\"c1\",\"state\":1},"
                + "{\"id\":\"r2\",\"userId\":\"u7\",\"academicCourseId\":\"c2\",\"state\":3}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheDaysLessonsAndCancelsOne() {
        logIn();
        // The "id" extra is the venue id that both seeded lessons' venuesTopId match.
        EducationalCenterActivity office = launch(EducationalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EducationalCenterActivity.class).putExtra("id", "9"));
        RecyclerView list = office.findViewById(R.id.rvList);
        await("lessons", () -> list.getAdapter().getItemCount() == 2);
        String shown = MainTabs.rows(list).toString();
        // The rows are passed as the assertion message, so a failure prints what was shown. The
        // check covers c1's serial, one state label for each seeded lesson, c2's existing coach
        // link, and ct2's name and typeName joined by two spaces.
        assertTrue(shown, shown.contains("任务编号: A001") && shown.contains("待上课") && shown.contains("已结束")
                && shown.contains("查看教练") && shown.contains("Court 2  Clay"));

        // "分配教练": the venue's coaches to pick from; the one ticked goes to the lesson as head coach.
        MainTabs.row(list, "Kids group").findViewById(R.id.tvRight).performClick();
        // Looking for tvNoCoach as well as a dialog makes sure that the latest dialog is the coach
        // picker and not some other dialog.
        await("the coach picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvNoCoach) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView coaches = picker.findViewById(R.id.rvList);
        // Each picker row shows the coach's mobile, taken from the user record that k1 names.
        assertTrue(MainTabs.rows(coaches).toString().contains("13900000009"));
        MainTabs.row(coaches, "Coach Wang").findViewById(R.id.rlBg).performClick();
        picker.findViewById(R.id.btCommit).performClick();
        await("coach assigned", () -> server.calls("academic-course!allocationCoach") == 1);
        // The saved coach JSON refers to the venues-coach id k1, not the user id u6, and carries
        // its type as the string "1".
        assertTrue(server.records("academic-course").get(0).toString(),
                server.records("academic-course").get(0).get("venuesCoachJson").getAsString().contains("\"userId\":\"k1\",\"type\":\"1\""));
        // Splitting at "Adult drills" keeps only the text before the second lesson. The link
        // therefore has to come from the Kids group row and not from c2's existing coach.
        await("the lesson's coach", () -> MainTabs.rows(list).toString().split("Adult drills")[0].contains("查看教练"));

        // The lesson's card lists its pupils; "签到" asks first, then checks the pupil in.
        MainTabs.row(list, "Kids group").findViewById(R.id.llBg).performClick();
        VenueTrainningListViewActivity lesson = follow(office, VenueTrainningListViewActivity.class);
        RecyclerView pupils = lesson.findViewById(R.id.rvCoach);
        await("the pupils", () -> pupils.getAdapter().getItemCount() == 1);
        // The count of 2 comes from both of u7's course records, r1 and r2.
        assertTrue(MainTabs.rows(pupils).toString(), MainTabs.rows(pupils).get(0).contains("累计2节"));
        MainTabs.row(pupils, "Xiao Ming").findViewById(R.id.tvSign).performClick();
        // The first tap only opens a confirmation; the check-in request goes out when btCommit in
        // that dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // The two view calls are the lesson screen's first load plus its reload after the
        // check-in.
        await("pupil checked in, lesson reloaded", () -> server.calls("pony-user-course-record!singIn") == 1
                && server.calls("academic-course!view") == 2);
        await("the pupil to check out", () -> MainTabs.rows(pupils).toString().contains("签离"));

        MainTabs.row(list, "Kids group").findViewById(R.id.tvLeft).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("因不可抗力取消后，将全额退款"));
        confirm.findViewById(R.id.btCommit).performClick();
        // Any list reload after the coach assignment also counts, so this check is a lower bound
        // and not an exact count.
        await("lesson cancelled and list reloaded", () -> server.calls("academic-course!academicCancel") == 1
                && server.calls("academic-course!searchForVenuesCenter") >= 2);
        // c1 was the only lesson in the to-come state, because c2 was seeded as ended.
        await("the lesson no longer to come", () -> !MainTabs.rows(list).toString().contains("待上课"));

        // 教练管理 (the venue centre's; not reached): the venue's coaches and whether they signed in today.
        RecyclerView today = launch(VenueManagemenrTodayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VenueManagemenrTodayActivity.class).putExtra("id", "9").putExtra("venueName", "East Park")).findViewById(R.id.rvList);
        // No sign-in was seeded for u6, the venue's one coach, so the screen shows it as not
        // signed in.
        await("today's coaches", () -> MainTabs.rows(today).toString().contains("Coach Wang, 未签到"));
    }
}
