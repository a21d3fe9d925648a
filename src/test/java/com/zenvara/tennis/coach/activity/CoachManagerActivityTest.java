/*
 * Drives the coach workbench, the newer workbench, the management centre with a venue's task and
 * to-do pages, the coach registration form and the add-venue screen. All of them run against one
 * test server seeded for the whole class. The seed gives the logged-in user coach links at two
 * venues, past and future lessons, a check-in at one venue, two classes today at the other venue
 * with their court bookings, and a pupil in one class. Before each test, assigned() makes sure the
 * venue's manager has assigned both classes to the user. Because that leaves the manager logged
 * in, every test logs in again first.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The coach workbench, the coach's venues and checking in at one (not reached: started by Intent). */
@RunWith(RobolectricTestRunner.class)
public class CoachManagerActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // The first user record is the account the tests log in as, and its id ties the seeded
        // links, lessons and check-in to that coach. The two lessons already over last an hour and
        // a half each, which gives the 3 hours checked later; the lesson far in the future does
        // not count. The other coach's link at venue 9 must not appear among the user's venues.
        String me = server.records("user").get(0).get("id").getAsString();
        // I (Test player) coach at East Park and River Club.
        server.seed("{\"venues-coach\":[{\"id\":\"21\",\"userId\":\"" + me + "\",\"male\":2,\"img\":\"\",\"venuesId\":\"9\"},"
                + "{\"id\":\"22\",\"userId\":\"" + me + "\",\"male\":2,\"img\":\"\",\"venuesId\":\"10\"},"
                // Another coach at East Park: not listed as mine.
                + "{\"id\":\"23\",\"userId\":\"u8\",\"venuesId\":\"9\"}],"
                // My lessons (course-record!save) at each venue, two over (3 hours) and one to come.
                + "\"course-record\":[{\"coachId\":\"21\",\"dateTime\":\"2026-12-01\",\"startTime\":\"09:00\",\"endTime\":\"10:30\"},"
                + "{\"coachId\":\"22\",\"dateTime\":\"2026-12-02\",\"startTime\":\"18:00\",\"endTime\":\"19:30\"},"
                + "{\"coachId\":\"21\",\"dateTime\":\"2099-01-01\",\"startTime\":\"09:00\",\"endTime\":\"10:00\"}],"
                // I signed in at River Club today (sign-in!save).
                + "\"sign-in\":[{\"userId\":\"" + me + "\",\"venuesId\":\"10\"}],"
                // Xiao Ming is a pupil (pony-user-course-record) of the kids class I am assigned to (allocationCoach).
                + "\"user\":[{\"id\":\"u7\",\"nickname\":\"Xiao Ming\",\"photo\":\"\"}],"
                + "\"pony-user-course-record\":[{\"userId\":\"u7\",\"academicCourseId\":\"c1\",\"state\":1}],"
                // Today's classes at East Park, on court bookings there (sku-order!saveOrder's skus), one over.
                + "\"academic-course\":[{\"id\":\"c1\",\"venuesTopId\":\"9\",\"name\":\"Kids class\",\"sn\":\"T1\",\"skuOrderId\":\"so1\","
                + "\"dateTime\":\"" + java.time.LocalDate.now() + " 19:00\",\"state\":1,\"type\":1},"
                + "{\"id\":\"c2\",\"venuesTopId\":\"9\",\"name\":\"Adult class\",\"sn\":\"T2\",\"skuOrderId\":\"so2\","
                + "\"dateTime\":\"" + java.time.LocalDate.now() + " 07:00\",\"state\":3,\"type\":1}],"
                + "\"sku-order\":[{\"id\":\"so1\",\"venuesId\":\"9\",\"skus\":\"[{\\\"courtId\\\":\\\"ct3\\\"}]\"},"
                + "{\"id\":\"so2\",\"venuesId\":\"9\",\"skus\":\"[{\\\"courtId\\\":\\\"ct4\\\"}]\"}],"
                + "\"court\":[{\"id\":\"ct3\",\"venuesId\":\"9\",\"name\":\"3号场\",\"typeName\":\"室外\"},"
                + "{\"id\":\"ct4\",\"venuesId\":\"9\",\"name\":\"4号场\",\"typeName\":\"室内\"}],"
                + "\"venues\":[{\"id\":\"v5\",\"name\":\"Hill Club\",\"address\":\"5 Hill Road\"},"
                + "{\"id\":\"9\",\"name\":\"East Park Courts\"},{\"id\":\"10\",\"name\":\"River Club\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** My tasks at East Park come from its manager making me the coach of both classes, once. */
    @Before
    public void assigned() {
        // The server and its call counts live for the whole class, while @Before runs before every
        // test. Checking the count of allocationCoach calls keeps the assignment, and its extra
        // manager account, to a single run.
        if (server.calls("academic-course!allocationCoach") == 0) {
            AcademicOffice.assign(server, "9", "Test player", "Kids class", "Adult class");
        }
    }

    @Test
    public void showsTheCoachAndVenuesAndChecksIn() {
        logIn();
        CoachManagerActivity screen = launch(CoachManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachManagerActivity.class));
        TextView name = screen.findViewById(R.id.tvName);
        // The coach name filling in shows that the workbench data has arrived.
        await("coach", () -> "Test player".contentEquals(name.getText()));
        // The 3 hours come from the two past lessons of 1.5 hours each.
        assertEquals("已授课  3小时", ((TextView) screen.findViewById(R.id.tvTimes)).getText().toString());

        RecyclerView venues = screen.findViewById(R.id.rvList);
        // The two venues and the "add a venue" row.
        await("venues", () -> venues.getAdapter().getItemCount() == 3);
        // Both venue rows are built with view type 1 and bound by hand at positions 0 and 1, so
        // their views exist without a layout pass. Position 2 is the add-a-venue row.
        RecyclerView.ViewHolder east = venues.getAdapter().createViewHolder(venues, 1);
        venues.getAdapter().bindViewHolder(east, 0);
        RecyclerView.ViewHolder river = venues.getAdapter().createViewHolder(venues, 1);
        venues.getAdapter().bindViewHolder(river, 1);
        List<String> shown = texts(east.itemView);
        // Venue 9 has no check-in today, so its row offers 签到; venue 10 has a seeded one, so its
        // row reads 已签到.
        assertTrue(shown.toString(), shown.contains("East Park Courts") && shown.contains("签到"));
        // Its badge counts its two tasks to do.
        assertEquals("2", ((TextView) east.itemView.findViewById(R.id.tv2)).getText().toString());
        assertTrue(texts(river.itemView).toString(), texts(river.itemView).contains("已签到"));

        // The newer workbench lists the pupils of the classes I teach.
        CoachManagerNewActivity bench = launch(CoachManagerNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoachManagerNewActivity.class));
        RecyclerView pupils = bench.findViewById(R.id.rv_qm_stu);
        // The wait also requires the pupil section to be shown, not just the list to be filled.
        // The list is then laid out before its texts are read, because a RecyclerView that has not
        // been laid out holds no child views.
        await("my pupils", () -> pupils.getAdapter().getItemCount() > 0 && bench.findViewById(R.id.ll_qm_student).isShown());
        MainTabs.layOut(pupils);
        assertTrue(texts(pupils).toString(), texts(pupils).contains("Xiao Ming"));

        // The venues-coach!list count is taken before the tap, so the wait below passes only once
        // the check-in has been saved and the venue list fetched again.
        int lists = server.calls("venues-coach!list");
        east.itemView.findViewById(R.id.tvVenueSingin).performClick();
        await("checked in, venues reloaded", () -> server.calls("venues-coach!list") > lists);
        // The new record is at index 1 because the seeded River Club check-in sits at index 0; the
        // new one is for venue 9.
        assertEquals("9", server.records("sign-in").get(1).get("venuesId").getAsString());
    }

    /**
     * The management centre shows the coach and the venues; a venue's task pages list its classes
     * by state and its to-do list all of them.
     */
    @Test
    public void centreShowsTheCoachAndAVenuesClasses() {
        logIn();
        CoachManageCenterActivity centre = launch(CoachManageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachManageCenterActivity.class));
        TextView name = centre.findViewById(R.id.tvCoachName);
        await("coach", () -> "Test player".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.llContent).getVisibility());
        RecyclerView venues = centre.findViewById(R.id.rcList);
        // The centre lists just the two venues, with no add row, unlike the workbench's three
        // rows.
        await("venues", () -> venues.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(venues).toString(), MainTabs.rows(venues).toString().contains("River Club"));

        MainTabs.row(venues, "East Park Courts").findViewById(R.id.rlAll).performClick();
        CoachMarageTaskActivity tasks = follow(centre, CoachMarageTaskActivity.class);
        // The task list lives in a pager page that is created later, so it is looked up again on
        // each poll, with idleFor letting time pass between polls until it exists.
        await("task pages", () -> { idleFor(20); return tasks.findViewById(R.id.lvList) != null; });
        RecyclerView upcoming = tasks.findViewById(R.id.lvList);
        await("upcoming classes", () -> { idleFor(20); return upcoming.getAdapter().getItemCount() > 0; });
        List<List<String>> shown = MainTabs.rows(upcoming);
        // Only the class at 19:00 in state 1 counts as upcoming; the 07:00 class in state 3 does
        // not. Its court text joins the name and type of the court named in its booking's skus:
        // 3号场 and 室外.
        assertTrue(shown.toString(), shown.size() == 1 && shown.get(0).contains("Kids class") && shown.get(0).contains("3号场 室外"));
        assertEquals("East Park Courts", ((TextView) tasks.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(texts(tasks.findViewById(R.id.magicIndicator)).contains("已结束"));

        MainTabs.row(venues, "East Park Courts").findViewById(R.id.rlDai).performClick();
        CoachTaskDaiActivity todo = follow(centre, CoachTaskDaiActivity.class);
        RecyclerView classes = todo.findViewById(R.id.lvList);
        // The to-do page lists both classes, whatever their state.
        await("to-do classes", () -> classes.getAdapter().getItemCount() == 2);
        assertTrue(MainTabs.rows(classes).toString(), MainTabs.rows(classes).toString().contains("Adult class"));
    }

    /** 实名教练登记 from the coach centre: the education, qualifications and both uploaded photos are sent (identify!coach). */
    @Test
    public void registersAsACoachWithBothPhotos() throws java.io.IOException {
        logIn();
        AuthenticationTypeActivity types = launch(AuthenticationTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationTypeActivity.class));
        types.findViewById(R.id.ivAuthention).performClick();
        CoachAddActivity form = follow(types, CoachAddActivity.class);
        // Name and ID card are each set by tapping their row and answering the editor screen it
        // starts with a text extra.
        form.findViewById(R.id.rlName).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("text", "Li Na"));
        form.findViewById(R.id.rlCardId).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("text", "330100199001010011"));
        // Each choice row opens a list dialog: its resource id is looked up by name, the matching
        // row's rlBg is ticked and tvSubmit closes the dialog. The 本科 choice is expected to be
        // sent as education code 2.
        for (String[] pick : new String[][]{{"rlEducation", "本科"}, {"rlQualifications", "PTR"}, {"rlLeans", "网球专业"}}) {
            form.findViewById(form.getResources().getIdentifier(pick[0], "id", form.getPackageName())).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            MainTabs.row(dialog.findViewById(R.id.rvList), pick[1]).findViewById(R.id.rlBg).performClick();
            dialog.findViewById(R.id.tvSubmit).performClick();
        }
        // A 40 by 40 PNG written to the cache directory serves as the picked picture for both
        // photos.
        File picture = new File(form.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The permissions are granted before any photo row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String[] photo : new String[][]{{"rlUserPhoto", "头像上传完毕！"}, {"rlJobPhoto", "照片上传完毕！"}}) {
            form.findViewById(form.getResources().getIdentifier(photo[0], "id", form.getPackageName())).performClick();
            // The gallery pick is answered with the file URI, after which the form starts the crop
            // screen. That screen is launched for real and its result handed back, and the
            // upload's toast then confirms the step.
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            Intent toCrop = shadowOf(form).getNextStartedActivity();
            UCropActivity crop = launch(UCropActivity.class, toCrop);
            shadowOf(form).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            await("the upload", () -> photo[1].equals(toast()));
        }
        // Each uploaded image's URL is expected to be this base followed by its upload key.
        String base = server.baseUrl() + "qiniu/";
        form.findViewById(R.id.btCommit).performClick();
        await("the registration", () -> server.records("identify").size() == 1);
        JsonObject sent = server.records("identify").get(0);
        assertEquals("Li Na", sent.get("name").getAsString());
        assertEquals("2", sent.get("education").getAsString());
        assertEquals("PTR", sent.get("qualifications").getAsString());
        // The user photo is uploaded before the job photo, so they match the last two keys in that
        // order.
        assertEquals(base + server.uploadKeys().get(server.uploadKeys().size() - 2), sent.get("photo").getAsString());
        assertEquals(base + server.uploadKeys().get(server.uploadKeys().size() - 1), sent.get("coachImg").getAsString());
    }

    /** The centre's "add a venue" finds a venue by its name and asks to teach there. */
    @Test
    public void addsAVenueFoundByName() throws InterruptedException {
        logIn();
        CoachManageCenterActivity centre = launch(CoachManageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachManageCenterActivity.class));
        centre.findViewById(R.id.tvAddVenue).performClick();
        CoachMarageAddVenueActivity add = follow(centre, CoachMarageAddVenueActivity.class);
        ((EditText) add.findViewById(R.id.etSearch)).setText("Hill Club");
        add.findViewById(R.id.tvCancle).performClick();
        RecyclerView found = add.findViewById(R.id.rcList);
        // Only v5 has Hill Club in its name, so the search finds exactly one row.
        await("found venue", () -> found.getAdapter().getItemCount() == 1);
        MainTabs.clickRow(found, "Hill Club");
        add.findViewById(R.id.btAdd).performClick();
        // Adding the venue asks for confirmation in a dialog, and dialog_btn_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        // awaitCalls waits up to 5000 ms for one user-apply!save call before the finish and the
        // stored venue are checked.
        assertTrue(server.awaitCalls("user-apply!save", 1, 5000));
        await("added", () -> add.isFinishing());
        assertEquals("v5", server.records("user-apply").get(0).getAsJsonObject("venues").get("id").getAsString());
    }

    /** A search that finds no venue offers 申请入驻, which leaves the screen as its twin's (CoachAddVenueActivity) does. */
    @Test
    public void offersToApplyWhenNoVenueIsFound() {
        logIn();
        CoachManageCenterActivity centre = launch(CoachManageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachManageCenterActivity.class));
        centre.findViewById(R.id.tvAddVenue).performClick();
        CoachMarageAddVenueActivity add = follow(centre, CoachMarageAddVenueActivity.class);
        ((EditText) add.findViewById(R.id.etSearch)).setText("Nowhere Courts");
        add.findViewById(R.id.tvCancle).performClick();
        // With no match, the register button btRegist is shown.
        await("nothing found", () -> add.findViewById(R.id.btRegist).isShown());
        add.findViewById(R.id.btRegist).performClick();
        assertTrue(add.isFinishing());
    }
}
