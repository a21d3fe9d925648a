/*
 * Runs the job-seeker screens against a server that is started once for the class and seeded with
 * two job intentions, their cities and tags, and fifteen résumé jobs, all belonging to the
 * server's first user. The first test is one ordered walk in which each step relies on the one
 * before. It lists, opens and deletes an intention, checks that salary is refused before type,
 * builds a new intention from a faked city-picker result and the tag dialog, then scrolls the
 * résumé to open its education and certificate editors and checks how fifteen certificates wrap.
 * The second test saves a résumé job with no end month. Both tests use the same server, so records
 * one writes stay there for the other.
 */
package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.recruit.RecruitToasts.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.AllCityList;
import com.zenvara.tennis.recruit.customview.CustomEditItemView;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.information.EditCertificateActivity;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.util.ReflectionHelpers;

/** A seeker lists their job intentions, opens one and deletes it; salary before type is refused; their résumé's adds, and its certificates. */
@RunWith(RobolectricTestRunner.class)
public class JobIntentManageActivityTest {
    /**
     * Shared by both tests: seeded in start, closed in stop, and read back through records to
     * check what the screens wrote.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        // Screens that earlier test classes left open stay on the app-wide EventBus (their server
        // is gone); they would hear the intent-change event this class's delete posts.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        // The subscriber keys are copied into a new list first, because unregister removes entries
        // from that same map and iterating it directly would fail with a
        // ConcurrentModificationException.
        new ArrayList<>(subscribers.keySet()).forEach(EventBus.getDefault()::unregister);
        server = JobSupport.startServer();
        // The id of the server's first user is written as userId on every seeded intention and
        // job, so they show as this user's own.
        String me = server.records("user").get(0).get("id").getAsString();
        // Intention p1 (5000–8000, Hangzhou, Coach) is the one later shown as 5-8K and deleted.
        // Tag t3 (Stringer) is the only tag with a position field, and it is the one the new
        // intention is listed with.
        server.seed("{\"job-purpose\":["
                + "{\"id\":\"p1\",\"jobType\":1,\"salaryLow\":5000,\"salaryHigh\":8000,\"city\":{\"id\":\"c1\"},\"tag\":{\"id\":\"t1\"},\"userId\":\"" + me + "\"},"
                + "{\"id\":\"p2\",\"jobType\":2,\"salaryLow\":40,\"salaryHigh\":60,\"city\":{\"id\":\"c2\"},\"tag\":{\"id\":\"t2\"},\"userId\":\"" + me + "\"}],"
                + "\"city\":[{\"id\":\"c1\",\"shortName\":\"Hangzhou\"},{\"id\":\"c2\",\"shortName\":\"Ningbo\"},{\"id\":\"c3\",\"shortName\":\"Suzhou\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\"},{\"id\":\"t2\",\"title\":\"Helper\"},{\"id\":\"t3\",\"title\":\"Stringer\",\"position\":12}]}");
        // My résumé holds 15 jobs.
        for (int i = 1; i <= 15; i++) {
            // One seed call per job, giving e1 to e15, named Club 1 to Club 15.
            server.seed("{\"job-experience\":[{\"id\":\"e" + i + "\",\"userId\":\"" + me + "\",\"company\":\"Club " + i + "\",\"start\":\"2010-01\",\"end\":\"2011-01\",\"post\":\"Coach\",\"content\":\"Lessons\",\"type\":1}]}");
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * A 360dp-wide screen with native graphics gives the certificate tags real measured widths,
     * which the checks at the end depend on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listOpenAndDeleteAnIntention() {
        logIn();
        JobIntentManageActivity manage = launch(JobIntentManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobIntentManageActivity.class));
        RecyclerView list = manage.findViewById(R.id.rv_list);
        // Rows read "[city] tag title". Ningbo and Helper come from p2's city c2 and tag t2.
        await("intentions", () -> texts(list).contains("[Ningbo] Helper"));
        assertTrue(texts(list).contains("[Hangzhou] Coach"));

        // The first row is p1: the editor it opens must show 5000–8000 as 5-8K.
        list.getChildAt(0).performClick();
        JobIntentEditActivity edit = follow(manage, JobIntentEditActivity.class);
        await("intention loaded", () -> "5-8K".equals(((CustomEditItemView) edit.findViewById(R.id.edit_jobMoney)).getTxt()));
        edit.findViewById(R.id.tv_delete).performClick();
        // The delete button shows a confirm dialog, and the intention is only removed once
        // dialog_commit is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_commit).performClick();
        await("deleted", () -> "删除成功".equals(latest()));
        // Two intentions were seeded, so one is left after the delete.
        assertEquals(1, server.records("job-purpose").size());

        // The title's right-hand button opens an empty editor for a new intention.
        manage.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        JobIntentEditActivity fresh = follow(manage, JobIntentEditActivity.class);
        fresh.findViewById(R.id.edit_jobMoney).performClick();
        // No job type has been picked yet, so tapping salary only shows this toast.
        assertEquals("请选择求职类型", latest());

        // A new intention in a city the picker hands back, for a position of the server's tags,
        // is listed with both.
        fresh.findViewById(R.id.edit_jobCity).performClick();
        AllCityList.CitysBean city = new AllCityList.CitysBean();
        city.setId("c3");
        city.setShortName("Suzhou");
        // Rather than running the city picker, the result it would return (RESULT_OK with a
        // CityInfo extra for c3) is handed to the request the editor started.
        shadowOf(fresh).receiveResult(shadowOf(fresh).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("CityInfo", city));
        fresh.findViewById(R.id.edit_job).performClick();
        // The tag dialog fills its list after the server replies, so the test waits until the
        // dialog is showing and holds rv_dialogList.
        await("the positions", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialogList) != null);
        Dialog tags = ShadowDialog.getLatestDialog();
        RecyclerView rows = tags.findViewById(R.id.rv_dialogList);
        // Without a layout pass the list has no view holders, and findViewHolderForAdapterPosition
        // would return null.
        com.zenvara.tennis.MainTabs.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        tags.findViewById(R.id.tv_commit).performClick();
        fresh.findViewById(R.id.edit_jobType).performClick();
        // Picking full time here is what lets the salary tap below open its picker instead of the
        // refusal toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_fullTime).performClick();
        fresh.findViewById(R.id.edit_jobMoney).performClick();
        // The salary dialog is committed with its default range.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        fresh.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        // The editor finishing is the sign that the save went through.
        await("saved", fresh::isFinishing);
        // A new manage screen is launched so the list is loaded again from the server.
        RecyclerView again = launch(JobIntentManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobIntentManageActivity.class)).findViewById(R.id.rv_list);
        await("the new intention", () -> texts(again).contains("[Suzhou] Stringer"));

        // My résumé (the me page's 在线简历): its 15 jobs scroll up to 添加教育经历 and 添加证书, each opening its editor.
        ActivityController<ResumeOnlineActivity> mine = Robolectric.buildActivity(ResumeOnlineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeOnlineActivity.class).putExtra("viewType", 1)).setup();
        // The controller is kept so the résumé can be paused and resumed after the certificate
        // editor closes.
        ResumeOnlineActivity resume = mine.get();
        await("my jobs", () -> texts(resume.findViewById(R.id.rv_experience)).contains("Club 15"));
        // The grandparent of the head image is the scrolling body; canScrollVertically(1) turns
        // false once it reaches the bottom.
        View body = (View) resume.findViewById(R.id.iv_head).getParent().getParent();
        // At most six drags, stopping early at the bottom; the second of idle after each lets the
        // fling settle.
        for (int i = 0; i < 6 && body.canScrollVertically(1); i++) {
            JobSupport.dragUp(resume.getWindow().getDecorView());
            JobSupport.idleFor(1000);
        }
        // iv_add_2 opens the editor showing edit_school, which is asserted next.
        JobSupport.fingerTap(resume.findViewById(R.id.iv_add_2));
        ResumeEditActivity school = follow(resume, ResumeEditActivity.class);
        assertTrue(school.findViewById(R.id.edit_school).isShown());
        // The résumé is still underneath the education editor, so its iv_add_3 opens the
        // certificate editor.
        JobSupport.fingerTap(resume.findViewById(R.id.iv_add_3));
        // There I add 15 certificates and save; back on my résumé, they wrap onto lines, each tag as wide as its word.
        EditCertificateActivity certificates = follow(resume, EditCertificateActivity.class);
        EditText entry = certificates.findViewById(R.id.et_search);
        // 'A' up to but not including 'P' gives fifteen names, Licence-A to Licence-O, each added
        // by a Done action.
        for (char c = 'A'; c < 'P'; c++) {
            entry.setText("Licence-" + c);
            entry.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        JobSupport.fingerTap(certificates.findViewById(R.id.tv_title_right));
        await("saved", certificates::isFinishing);
        mine.pause().resume();
        FlexboxLayout box = resume.findViewById(R.id.box_zhengshu);
        // Licence-O is the last one added, so seeing it means all fifteen are shown.
        await("my certificates", () -> { JobSupport.idleFor(20); return texts(box).contains("Licence-O"); });
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView tag = (TextView) box.getChildAt(i);
            // The failure message carries the tag's text and width. Each tag must fit on one line
            // and be narrower than a third of the box.
            assertTrue(tag.getText() + " " + tag.getWidth(), tag.getLineCount() == 1 && tag.getWidth() < box.getWidth() / 3);
        }
        // Fifteen narrow tags must spill onto more than one flex line, with one child per
        // certificate.
        assertTrue(box.getFlexLines().size() > 1 && box.getChildCount() == 15);
    }

    @Test
    public void aJobWithoutEndMonthIsSaved() {
        logIn();
        // A new job on my résumé with its company, start month, post and content, but no end month yet.
        ResumeEditActivity job = launch(ResumeEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeEditActivity.class).putExtra("viewType", 1));
        ((CustomEditItemView) job.findViewById(R.id.edit_comName)).setTxt("Club 16");
        ((TextView) job.findViewById(R.id.et_editStartTime)).setText("2020-03");
        ((CustomEditItemView) job.findViewById(R.id.edit_comJobName)).setTxt("Coach");
        ((CustomEditItemView) job.findViewById(R.id.edit_comJobContent)).setTxt("Lessons");
        job.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        await("saved", job::isFinishing);
        // The server must hold a Club 16 record even though no end month was set.
        assertTrue(server.records("job-experience").stream().anyMatch(e -> "Club 16".equals(e.get("company").getAsString())));
    }
}
