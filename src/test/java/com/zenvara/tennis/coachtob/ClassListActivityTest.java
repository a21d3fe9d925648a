/*
 * Exercises the class, course and student screens against a test server seeded once with a
 * student, his lesson-card credit and one attended course. The first test adds two classes through
 * the add form and text editor, ends one with 更改状态, filters to the classes in training, enrols the
 * student into the remaining class and reads his lessons left. The second test pages a class
 * picker to its second page and joins the class it shows there. The third refuses a next page by
 * using a lapsed token and checks that the same page is asked for again. Records written by one
 * test stay on the shared server for the later tests.
 */
package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.dragUp;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.EditActivity;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.ObjectUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The academic office's classes (not reached: started by Intent): the classes it adds start
 * in training, one is ended by 更改状态, the in-training filter lists the other; a student enrolled in one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassListActivityTest {
    /**
     * Seeded in start and closed in stop; the tests read its records and call counts to know when
     * a save or search has reached it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // This seed sets up the later roster check: 10 lessons added minus the 1 taken by the
        // course gives 次卡: 9.
        server.seed("{\"jiaowu-student\":[{\"id\":\"51\",\"name\":\"Li Lei\",\"mobile\":\"13900000021\"}],"
                // His punch card got 10 lessons (jiaowu-student-left!save); he attended one course that takes one.
                + "\"jiaowu-student-left\":[{\"jiaowuStudent\":{\"id\":\"51\"},\"jiaowuStudentId\":\"51\",\"isAdd\":\"1\",\"val\":\"10\"}],"
                + "\"jiaowu-course\":[{\"id\":\"61\",\"name\":\"Juniors Monday\",\"isLeft\":\"1\"}],"
                + "\"jiaowu-course-student\":[{\"jiaowuCourse\":{\"id\":\"61\"},\"jiaowuCourseId\":\"61\",\"jiaowuStudent\":{\"id\":\"51\"},\"jiaowuStudentId\":\"51\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsClassesAndFiltersThoseInTraining() {
        logIn();
        // The same intent launches the list twice, so both screens ask for the same venue.
        Intent classes = new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class).putExtra("VenuesId", "9");
        // Two classes added by the list's 添加 (AddClassActivity: a name from the editor, then save): each starts in training.
        ClassListActivity first = launch(ClassListActivity.class, classes);
        // The add action sits in the title bar's right-hand text.
        first.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        AddClassActivity form = follow(first, AddClassActivity.class);
        for (String name : new String[]{"Juniors A", "Adults B"}) {
            form.findViewById(R.id.ll_name).performClick();
            // Peeks rather than pops, so follow can still take the editor's intent. The request
            // intent is kept so the editor's result can be routed back to the form.
            Intent ask = shadowOf(form).peekNextStartedActivityForResult().intent;
            EditActivity editor = follow(form, EditActivity.class);
            ((EditText) editor.findViewById(R.id.editText)).setText(name);
            editor.findViewById(R.id.tvSave).performClick();
            // Robolectric does not pass results between activities, so the editor's result intent
            // is handed to the form by hand with RESULT_OK.
            shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
            // The target count is taken before saving. On the first pass the wait is for 1 record
            // and on the second for 2, assuming no classes exist beforehand.
            int saved = server.records("jiaowu-class").size() + 1;
            form.findViewById(R.id.tv_save).performClick();
            // Waits for both the record and the form starting its next screen, which shows the
            // save has finished.
            await("class saved", () -> server.records("jiaowu-class").size() == saved && shadowOf(form).peekNextStartedActivity() != null);
            // Pops that started activity so the next pass's peek sees only new starts.
            shadowOf(form).getNextStartedActivity();
        }
        // A fresh launch lists the two classes now on the server.
        ClassListActivity screen = launch(ClassListActivity.class, classes);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // layOut runs inside the wait, so rows are measured after the adapter updates.
        // getChildCount confirms that both rows are laid out and not only held in the adapter.
        await("classes", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2; });
        // Counts the row texts equal to 在训中; a count of two means both new classes start in
        // training.
        assertEquals(texts(list).toString(), 2, texts(list).stream().filter("在训中"::equals).count());
        // 更改状态 ends one.
        MainTabs.row(list, "Adults B").findViewById(R.id.tv_look).performClick();
        // The row's menu is a PopupWindow, reached through the application shadow's latest popup.
        MainTabs.clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popu), "更改状态");
        // tv_sure confirms the change in the dialog that 更改状态 opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await("ended", () -> { MainTabs.layOut(list); return texts(MainTabs.row(list, "Adults B")).contains("已结束"); });

        // The filter's button names the state it lists: 在训中.
        assertEquals("在训中", ((TextView) screen.findViewById(R.id.tv_status)).getHint().toString());
        screen.findViewById(R.id.tv_status).performClick();
        // One item is left, and it is not the ended class.
        await("classes in training", () -> { MainTabs.layOut(list); return list.getAdapter().getItemCount() == 1 && !texts(list).contains("Adults B"); });
        assertTrue(texts(list).toString(), texts(list).contains("Juniors A"));

        // The class's menu (班组学员) lists its students; the add screen's row button enrols one.
        list.getChildAt(0).findViewById(R.id.tv_look).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MainTabs.clickRow(menu.getContentView().findViewById(R.id.rv_popu), "班组学员");
        ClassStudentActivity students = follow(screen, ClassStudentActivity.class);
        students.findViewById(R.id.tv_add).performClick();
        ClassAddStudentActivity add = follow(students, ClassAddStudentActivity.class);
        RecyclerView all = add.findViewById(R.id.rv_list);
        // Only one student is seeded, so the add screen lists exactly one.
        await("students", () -> all.getAdapter().getItemCount() == 1);
        // This row's tv_cancel view is the button that enrols. The wait then needs the saved link
        // and the screen finishing.
        MainTabs.row(all, "Li Lei").findViewById(R.id.tv_cancel).performClick();
        await("enrolled", () -> server.records("jiaowu-class-student").size() == 1 && add.isFinishing());
        // The students list shows his lessons left.
        RecyclerView roster = launch(UserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class)
                .putExtra("VenuesId", "9")).findViewById(R.id.rv_list);
        await("lessons left", () -> { MainTabs.layOut(roster); return texts(roster).contains("次卡: 9    月卡: -"); });
        // Back on the class's students, the one enrolled is listed by name.
        RecyclerView enrolled = launch(ClassStudentActivity.class, students.getIntent()).findViewById(R.id.rv_list);
        await("the class's student", () -> { MainTabs.layOut(enrolled); return texts(enrolled).contains("Li Lei"); });
    }

    /** A student's classes (所属班组, UserClassActivity): a class picked on the picker's second page is the one he joins. */
    @Test
    public void studentJoinsAClassPickedOnTheSecondPage() {
        logIn();
        StringBuilder classes = new StringBuilder();
        // Creates eleven classes for venue 8 with ids 701 to 711. The first page holds 10, so only
        // class 11 (id 711) appears on the second page.
        for (int i = 1; i <= 11; i++) {
            classes.append(i > 1 ? "," : "").append("{\"id\":\"").append(700 + i).append("\",\"name\":\"Court Class ").append(i)
                    .append("\",\"venuesTopId\":\"8\"}");
        }
        server.seed("{\"jiaowu-class\":[" + classes + "]}");
        UserClassActivity screen = launch(UserClassActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserClassActivity.class)
                .putExtra("VenuesId", "8").putExtra("id", "51").putExtra("name", "Li Lei"));
        screen.findViewById(R.id.tv_add).performClick();
        // The picker is a dialog; the wait holds until it is showing and its first page has 10
        // rows.
        await("the first page", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvList)).getAdapter().getItemCount() == 10);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView names = picker.findViewById(R.id.rvList);
        // The list pulled up past its end loads the next page.
        View pages = picker.findViewById(R.id.rl_refresh);
        // The refresh layout is measured and laid out by hand at 1080x2000, so a drag on it has a
        // size to act on.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 2000);
        // Drags and idles repeatedly inside the wait, because a single drag may not start the
        // load.
        await("the second page", () -> {
            dragUp(pages);
            idleFor(600);
            return names.getAdapter().getItemCount() == 11;
        });
        MainTabs.row(names, "Court Class 11").findViewById(R.id.rlBg).performClick();
        picker.findViewById(R.id.tvSubmit).performClick();
        // The class counts as joined once some saved link points at class 711, the one picked on
        // the second page.
        await("joined", () -> server.records("jiaowu-class-student").stream().anyMatch(r -> r.has("jiaowuClass")
                && "711".equals(r.getAsJsonObject("jiaowuClass").get("id").getAsString())));
    }

    /** The courses (CourseListActivity): a next page the server refuses (the session lapsed) is the one asked again. */
    @Test
    public void aRefusedPageOfCoursesIsAskedAgain() throws InterruptedException {
        logIn();
        StringBuilder courses = new StringBuilder();
        // Creates 25 courses for venue 7 with a first page of 10. Loading the second page brings
        // the count to 20; had the refused page been skipped, the third page would add only the
        // last 5 and give 15.
        for (int i = 1; i <= 25; i++) {
            courses.append(i > 1 ? "," : "").append("{\"id\":\"").append(800 + i).append("\",\"name\":\"Lesson ").append(i)
                    .append("\",\"venuesTopId\":\"7\"}");
        }
        server.seed("{\"jiaowu-course\":[" + courses + "]}");
        CourseListActivity screen = launch(CourseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("VenuesId", "7"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await("the first page", () -> list.getAdapter().getItemCount() == 10);
        View pages = screen.getWindow().getDecorView();
        // Keeps the current token so it can be restored once the lapsed one has been used.
        Object session = ObjectUtils.getObject(screen, "accessTokenBean");
        AccessTokenBean lapsed = new AccessTokenBean();
        lapsed.setAccessToken("lapsed");
        // A token the server does not know makes the next-page request get refused.
        ObjectUtils.saveObject(screen, "accessTokenBean", lapsed);
        pullUntilAsked(pages);
        // Restores the real token, so the second pull asks for the same page again and is
        // answered.
        ObjectUtils.saveObject(screen, "accessTokenBean", session);
        pullUntilAsked(pages);
        await("the second page", () -> list.getAdapter().getItemCount() > 10);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Pulls the list up past its end until it asks for a next page, and lets the answer in. */
    private static void pullUntilAsked(View pages) throws InterruptedException {
        // Counts the searches made so far, so the loop stops as soon as one new search reaches the
        // server.
        int asked = server.calls("jiaowu-course!search");
        // At most 15 drags, each waiting up to 500 ms for the call to arrive.
        for (int i = 0; i < 15 && server.calls("jiaowu-course!search") == asked; i++) {
            dragUp(pages);
            idleFor(600);
            server.awaitCalls("jiaowu-course!search", asked + 1, 500);
        }
        // A counted call does not mean its answer has been handled; the short sleep and idle let
        // the response reach the list.
        Thread.sleep(300);
        idleFor(600);
    }
}
