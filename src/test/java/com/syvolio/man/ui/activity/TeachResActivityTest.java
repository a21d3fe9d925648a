/*
 * Seeds an age-group tag with two stage tags and three plans, and two category tags with three
 * material packs, then walks the study tab's library screens. The plan library is opened from the
 * study tab's first grid tile, checked by stage, narrowed by a stage chip and searched by name.
 * The material library is opened from the second tile and narrowed by category. The static helpers
 * layout and studyTile are also used by TeachingPlanDetailActivityTest.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.view.sliding.ESBottomTabView;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study tab's plan library, filtered by stage, and its search. */
@RunWith(RobolectricTestRunner.class)
public class TeachResActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // An age group, its stages (tags naming it as parent), and plans each naming its stage.
        server.seed("{\"tag\":[{\"id\":\"g1\",\"position\":\"9\",\"title\":\"少儿\"},"
                + "{\"id\":\"c1\",\"title\":\"入门阶段\",\"parentId\":\"g1\"},{\"id\":\"c2\",\"title\":\"强基阶段\",\"parentId\":\"g1\"}],"
                + "\"study-menu\":[{\"id\":\"m1\",\"name\":\"Serve basics\",\"tagId\":\"c1\"},{\"id\":\"m2\",\"name\":\"Volley drills\",\"tagId\":\"c1\"},"
                + "{\"id\":\"m3\",\"name\":\"Footwork\",\"tagId\":\"c2\"}]}");
        // Two categories, and material packs each naming its category.
        server.seed("{\"tag\":[{\"id\":\"k1\",\"position\":\"4\",\"title\":\"步法\"},{\"id\":\"k2\",\"position\":\"4\",\"title\":\"发球\"}],"
                + "\"study-footage-pack\":[{\"id\":\"p1\",\"name\":\"Split steps\",\"tagId\":\"k1\"},{\"id\":\"p2\",\"name\":\"Crossovers\",\"tagId\":\"k1\"},"
                + "{\"id\":\"p3\",\"name\":\"Serve clips\",\"tagId\":\"k2\"}],"
                + "\"study-material\":[{\"id\":\"v1\",\"name\":\"Cross step\",\"studyFootagePackId\":\"p2\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /**
     * Forces a fixed 1080 by 1920 measure and layout so a RecyclerView binds its rows before their
     * texts are read.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The study tab's grid tile at {@code position}, clicked in MainActivity. */
    static MainActivity studyTile(int position) {
        // Opens MainActivity and clicks the bottom tab at index 2, whose page holds the tile grid.
        MainActivity main = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ESBottomTabView tabs = main.findViewById(R.id.tabView);
        tabs.getTabItemList().get(2).performClick();
        // The grid is taken from the view of page 2 of the tab's pager adapter, which the tab
        // click has already shown.
        RecyclerView grid = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(2).getView()
                .findViewById(R.id.rv_top_category);
        layout(grid);
        // Drains every activity started so far, so the next started activity recorded is the one
        // this tile click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        grid.getChildAt(position).performClick();
        return main;
    }

    @Test
    public void showsThePlansByStageAndSearchesThem() {
        logIn();
        TeachResActivity library = follow(studyTile(0), TeachResActivity.class);
        RecyclerView groups = library.findViewById(R.id.rv_material);
        // Two groups, one for each stage of the seeded age group.
        await("plan groups", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        layout(groups);
        assertTrue(texts(groups).toString(), texts(groups).contains("入门阶段"));
        // Each stage lists the plans naming it.
        assertEquals(2, ((com.syvolio.man.ui.adapter.TeachResAdapter) groups.getAdapter()).getItem(0).getStudyMenuSearchVos().size());

        ViewGroup stages = library.findViewById(R.id.box_ChildrenType);
        assertEquals(8, stages.getChildCount());
        // The count is asserted without await, so the chip narrows the already loaded groups at
        // once, leaving only 强基阶段.
        stages.getChildAt(2).performClick();
        assertEquals(1, groups.getAdapter().getItemCount());
        layout(groups);
        assertEquals("强基阶段", texts(groups).get(0));

        library.findViewById(R.id.ll_search).performClick();
        TeachResSearchActivity search = follow(library, TeachResSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_material);
        // The search screen starts with all three plans before any query.
        await("all plans", () -> found.getAdapter().getItemCount() == 3);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("volley");
        // The search runs on the IME search action; the lower-case "volley" still has to find
        // "Volley drills" as the one match.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("found plan", () -> found.getAdapter().getItemCount() == 1);
        layout(found);
        assertTrue(texts(found).toString(), texts(found).contains("Volley drills"));

        // The material library by category: a category lists the packs naming it.
        TeachResActivity packs = follow(studyTile(1), TeachResActivity.class);
        ViewGroup categories = packs.findViewById(R.id.box_type);
        // Three chips come from the two seeded categories; chip 1 is the one that narrows the list
        // to category k1's two packs.
        await("categories", () -> categories.getChildCount() == 3);
        RecyclerView rows = packs.findViewById(R.id.rv_material);
        await("all packs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        categories.getChildAt(1).performClick();
        await("the category's packs", () -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertTrue(texts(rows).toString(), texts(rows).contains("Crossovers"));
        // Each pack counts its materials.
        assertEquals(1, ((com.syvolio.man.ui.adapter.HomeTeachingPlanAdapter) rows.getAdapter()).getItem(1).getNum());
    }
}
