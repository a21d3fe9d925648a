package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.ui.fragment.TeachContentFragment;
import com.syvolio.man.ui.fragment.TeachPlanEditFragment;
import com.syvolio.man.ui.fragment.TeachResFragment;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.activitys.InputTxtActivity;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The plan editor lists my plans, previews one and creates one (a name is required). */
@RunWith(RobolectricTestRunner.class)
public class MyTeachPlanEditActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Two plans owned by this user make the 自定义的 list a heading row plus two rows (3), and
        // four once a plan is created. p1 is the lesson chosen later.
        server.seed("{\"study-menu\":[{\"id\":\"m1\",\"userId\":\"" + me + "\",\"name\":\"Monday juniors\",\"discription\":\"Six kids\"},"
                + "{\"id\":\"m2\",\"userId\":\"" + me + "\",\"name\":\"Adult beginners\",\"discription\":\"Four adults\"}],"
                + "\"study-process\":[{\"id\":\"p1\",\"userId\":\"" + me + "\",\"name\":\"Forehand basics\",\"discription\":\"45 min\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Depth-first search that checks root before its children and returns the first TextView whose
     * whole text equals text. It returns null when nothing matches, including for a root that is
     * neither a TextView nor a ViewGroup.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The 2000dp height lets the list lay out every row, which the expand step at the end relies
     * on.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void listsMyPlansAndCreatesOne() {
        logIn();
        // studyTile(4) yields the home screen after it started the tile's screen, and follow
        // builds the editor from that intent.
        MyTeachPlanEditActivity editor = follow(TeachResActivityTest.studyTile(4), MyTeachPlanEditActivity.class);
        // Tab titles appear only after the editor loads; clicking before then would hit a null
        // view.
        await("tabs", () -> withText(editor.findViewById(R.id.magic_indicator), "自定义的") != null);
        withText(editor.findViewById(R.id.magic_indicator), "自定义的").performClick();
        // The pager scrolls smoothly to that page; its list loads once the page is resumed.
        JobSupport.idleFor(2000);
        TeachResActivityTest.layout(editor.getWindow().getDecorView());
        // Relies on the fragment manager listing the tab fragments in tab order, so index 2 is the
        // third tab, 自定义的.
        View mine = editor.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView plans = mine.findViewById(R.id.rv_list);
        // A heading row comes first, then my plans.
        await("my plans", () -> plans.getAdapter().getItemCount() == 3);

        // A plan's "preview" shows it as its learners will see it.
        RecyclerView.ViewHolder row = plans.getAdapter().createViewHolder(plans, plans.getAdapter().getItemViewType(1));
        // Row 0 is the heading, so position 1 is the first plan, Monday juniors.
        plans.getAdapter().bindViewHolder(row, 1);
        View monday = row.itemView;
        assertTrue(texts(monday).toString(), texts(monday).contains("Monday juniors"));
        // The count is taken first so the wait below can expect exactly one more
        // viewStudyMaterials call from the preview.
        int previews = server.calls("study-menu!viewStudyMaterials");
        monday.findViewById(R.id.tv_preview).performClick();
        MyTeachPlanEditPreviewActivity preview = follow(editor, MyTeachPlanEditPreviewActivity.class);
        TextView previewed = preview.findViewById(R.id.tv_title);
        await("the preview", () -> "Monday juniors".contentEquals(previewed.getText())
                && server.calls("study-menu!viewStudyMaterials") == previews + 1);

        TextView create = mine.findViewById(R.id.tv_bottomButton);
        assertEquals("新建教案", create.getText().toString());
        create.performClick();
        MyTeachPlanEditDetailActivity detail = follow(editor, MyTeachPlanEditDetailActivity.class);
        // Saving with no name only shows the prompt; nothing is stored yet.
        detail.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入教案名称", RecruitToasts.latest());

        detail.findViewById(R.id.ll_editName).performClick();
        // Robolectric does not return results on its own. The request intent is peeked without
        // consuming it, so receiveResult can hand the input screen's answer back to detail.
        Intent ask = shadowOf(detail).peekNextStartedActivityForResult().intent;
        InputTxtActivity input = follow(detail, InputTxtActivity.class);
        ((EditText) input.findViewById(R.id.et_content)).setText("Thursday squad");
        input.findViewById(R.id.tv_save).performClick();
        shadowOf(detail).receiveResult(ask, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("Thursday squad", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.title_view).findViewById(R.id.tv_title_right).performClick();
        // Saving is asynchronous; the success toast marks the end.
        await("saved", () -> "保存成功".equals(RecruitToasts.latest()));
        assertTrue(server.records("study-menu").toString().contains("Thursday squad"));
        // The saved plan is the one its lessons are then chosen for.
        detail.findViewById(R.id.tv_bottomButton).performClick();
        Intent choosing = shadowOf(detail).peekNextStartedActivityForResult().intent;
        MyTeachPlanChooseCourseActivity choose = follow(detail, MyTeachPlanChooseCourseActivity.class);
        // The new plan is the third study-menu record after m1 and m2, and the chooser must get
        // its id.
        assertEquals(server.records("study-menu").get(2).get("id").getAsString(), choose.getIntent().getStringExtra("studyMenuId"));
        // A lesson chosen for it then shows in the plan.
        RecyclerView lessons = choose.findViewById(R.id.rv_list);
        await("my lessons", () -> lessons.getAdapter() != null && MainTabs.rows(lessons).toString().contains("Forehand basics"));
        MainTabs.row(lessons, "Forehand basics").performClick();
        choose.findViewById(R.id.tv_bottomButton).performClick();
        // Exactly one save call, since one lesson was chosen.
        await("lesson added", () -> server.calls("study-menu-process!save") == 1);
        choose.onBackPressed();
        // Delivers the chooser's result by hand, as with the input screen above.
        shadowOf(detail).receiveResult(choosing, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        RecyclerView planned = detail.findViewById(R.id.rv_list);
        await("the plan's lesson", () -> MainTabs.rows(planned).toString().contains("Forehand basics"));

        // Opened again from my plans, the plan the app saved (it has no cover) shows that lesson.
        MyTeachPlanEditActivity again = follow(TeachResActivityTest.studyTile(4), MyTeachPlanEditActivity.class);
        await("tabs again", () -> withText(again.findViewById(R.id.magic_indicator), "自定义的") != null);
        withText(again.findViewById(R.id.magic_indicator), "自定义的").performClick();
        JobSupport.idleFor(2000);
        RecyclerView mineAgain = again.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_list);
        // 4 = heading + Monday juniors + Adult beginners + Thursday squad.
        await("my plans again", () -> mineAgain.getAdapter().getItemCount() == 4);
        // Laid out as the screen lays it (the tall screen shows every row), the row's 展开 opens it.
        View thursday = withText(mineAgain, "Thursday squad");
        // withText returns the inner TextView; climbing to the list's direct child reaches the row
        // that holds the expand control.
        while (thursday.getParent() != mineAgain) {
            thursday = (View) thursday.getParent();
        }
        thursday.findViewById(R.id.iv_moreLesson).performClick();
        // Each check lets a frame pass, so the list lays the opened row out.
        await("its lesson", () -> { JobSupport.idleFor(16); return withText(mineAgain, "Forehand basics") != null; });
    }

    /** Turned (the phone rotated), the editor comes back with its tabs' kinds of plans: 试一试, 已解锁的, 自定义的. */
    @Test
    public void keepsItsTabsWhenTurned() {
        logIn();
        MainActivity main = TeachResActivityTest.studyTile(4);
        // Built through a controller so recreate can destroy the editor and restore it as a
        // rotation would.
        ActivityController<MyTeachPlanEditActivity> editor = Robolectric.buildActivity(MyTeachPlanEditActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await("tabs", () -> withText(editor.get().findViewById(R.id.magic_indicator), "自定义的") != null);
        editor.recreate();
        await("tabs again", () -> withText(editor.get().findViewById(R.id.magic_indicator), "自定义的") != null);
        StringBuilder kinds = new StringBuilder();
        for (Fragment f : editor.get().getSupportFragmentManager().getFragments()) {
            // Each plan fragment adds its type, with a v when it is VIP, and other fragments add
            // nothing.
            kinds.append(f instanceof TeachPlanEditFragment ? ((TeachPlanEditFragment) f).getType() + (((TeachPlanEditFragment) f).isVip() ? "v " : " ") : "");
        }
        // Three plan fragments of types 4, 2 and 3, in that order, none of them VIP.
        assertEquals("4 2 3 ", kinds.toString());
    }

    /** A plan's preview, turned, comes back with its two pages for that plan (its lessons, its resources). */
    @Test
    public void previewKeepsItsPagesWhenTurned() {
        logIn();
        // The extras name plan m1 and set the edit and customize flags that the content page must
        // keep.
        ActivityController<MyTeachPlanEditPreviewActivity> preview = Robolectric.buildActivity(MyTeachPlanEditPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTeachPlanEditPreviewActivity.class)
                        .putExtra("studyMenuId", "m1").putExtra("isCanEdit", true).putExtra("isCustomize", true)).setup();
        await("the plan", () -> "Monday juniors".contentEquals(((TextView) preview.get().findViewById(R.id.tv_title)).getText()));
        TeachResActivityTest.layout(preview.get().getWindow().getDecorView());
        // Both pages are created only after layout, so the test waits for both before recreating.
        await("the pages", () -> preview.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeachContentFragment || f instanceof TeachResFragment).count() == 2);
        preview.recreate();
        await("the plan again", () -> "Monday juniors".contentEquals(((TextView) preview.get().findViewById(R.id.tv_title)).getText()));
        StringBuilder pages = new StringBuilder();
        for (Fragment f : preview.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TeachContentFragment) {
                TeachContentFragment c = (TeachContentFragment) f;
                pages.append(c.getStudyMenuId() + " " + c.isMySelf() + " " + c.isCustomize() + " " + c.getAllowStatus() + "; ");
            } else if (f instanceof TeachResFragment) {
                pages.append(((TeachResFragment) f).getStudyMenuId() + " " + ((TeachResFragment) f).getName() + "; ");
            }
        }
        // After recreation both pages still point at m1. The content page keeps its flags and
        // allow status 1, and the resource page keeps the plan's name.
        assertEquals("m1 true true 1; m1 Monday juniors; ", pages.toString());
    }
}
