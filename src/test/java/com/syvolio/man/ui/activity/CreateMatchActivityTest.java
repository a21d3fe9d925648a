/*
 * Drives CreateMatchActivity's four step fragments in order and checks each step's empty-field
 * toast before filling that step in. The city list, name editor and price input are started for a
 * result; opened launches the pending request, and handBack passes its result straight to the
 * asking fragment. Once the match is saved, the test checks its fields and that its detail page
 * takes entries. A second test cancels on the first step. Helpers find a step fragment by type and
 * click views by their text.
 */
package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvolio.man.ui.fragment.CreateMatchStepFourFragment;
import com.syvolio.man.ui.fragment.CreateMatchStepOneFragment;
import com.syvolio.man.ui.fragment.CreateMatchStepThreeFragment;
import com.syvolio.man.ui.fragment.CreateMatchStepTwoFragment;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CityListActivity;
import com.zenvara.tennis.coach.activity.EditActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.match.MatchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The four-step "self-run match" wizard (started by the Intent the match page's "自助办赛"
 * builds): group, deadline, city and name, price and poster, saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Two cities are seeded, so the list must load exactly two, and the search below must
        // narrow them to one.
        server.seed("{\"city\":[{\"id\":\"21\",\"name\":\"上海\",\"shortName\":\"上海\",\"jianpin\":\"SH\",\"firstChar\":\"S\"},"
                + "{\"id\":\"22\",\"name\":\"北京\",\"shortName\":\"北京\",\"jianpin\":\"BJ\",\"firstChar\":\"B\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void walksTheWizardAndSavesTheMatch() {
        logIn();
        CreateMatchActivity wizard = launch(CreateMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateMatchActivity.class));

        // Each step is found among the fragments the activity's manager holds. Tapping next before
        // choosing a group must only raise the toast.
        View one = step(wizard, CreateMatchStepOneFragment.class).requireView();
        one.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择年龄组别", toast());
        one.findViewById(R.id.tv_select_group_type).performClick();
        // The group list opens as a dialog, so it is reached through the latest dialog's window.
        View groups = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MainTabs.clickRow(groups.findViewById(R.id.rv_string), "成人女子组");
        groups.findViewById(R.id.tv_sure).performClick();
        one.findViewById(R.id.tv_next).performClick();

        View two = step(wizard, CreateMatchStepTwoFragment.class).requireView();
        two.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择报名截止时间", toast());
        two.findViewById(R.id.tv_select_date).performClick();
        // A deadline a year on: the picker opens on now; its year wheel turned one step.
        JobSupport.idleFor(100);
        List<NumberPicker> wheels = new ArrayList<>();
        JobSupport.wheels(wizard.findViewById(android.R.id.content), wheels);
        // The wheel is turned through its accessibility provider, which scrolls it by one step.
        wheels.get(0).getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        // Twenty rounds of 50 ms idle plus computeScroll let the scroll animation run to its end
        // (about 1000 ms), so the new value is in place before confirming.
        for (int i = 0; i < 20; i++) {
            JobSupport.idleFor(50);
            wheels.get(0).computeScroll();
        }
        // The picker's confirm button is found by its text anywhere under the content view.
        click(wizard.findViewById(android.R.id.content), "确定");
        two.findViewById(R.id.tv_next).performClick();

        Fragment stepThree = step(wizard, CreateMatchStepThreeFragment.class);
        View three = stepThree.requireView();
        three.findViewById(R.id.tv_city).performClick();
        CityListActivity cities = opened(wizard, CityListActivity.class);
        // Both seeded cities must be loaded before searching, otherwise the search could run on an
        // empty list.
        await("cities", () -> cities.getList().size() == 2);
        ((EditText) cities.findViewById(R.id.etSearch)).setText("bei");
        RecyclerView found = cities.findViewById(R.id.rvSearch);
        await("city found", () -> found.getAdapter().getItemCount() == 1);
        MainTabs.clickRow(found, "北京");
        // Request codes 2, 3 and 4 must be the ones each fragment checks in onActivityResult; with
        // a wrong code the field would stay unset and next would fail.
        handBack(wizard, stepThree, 2, cities);
        assertEquals("北京", ((TextView) three.findViewById(R.id.tv_city)).getText().toString());
        three.findViewById(R.id.tv_next).performClick();

        Fragment stepFour = step(wizard, CreateMatchStepFourFragment.class);
        View four = stepFour.requireView();
        four.findViewById(R.id.tv_match_name).performClick();
        EditActivity name = opened(wizard, EditActivity.class);
        ((EditText) name.findViewById(R.id.editText)).setText("Winter doubles");
        name.findViewById(R.id.tvSave).performClick();
        handBack(wizard, stepFour, 3, name);
        four.findViewById(R.id.tv_next).performClick();
        assertEquals("请设置报名费", toast());
        four.findViewById(R.id.tv_match_price).performClick();
        InPutMatchPriceActivity price = opened(wizard, InPutMatchPriceActivity.class);
        ((EditText) price.findViewById(R.id.et_content)).setText("80");
        price.findViewById(R.id.tv_save).performClick();
        handBack(wizard, stepFour, 4, price);
        four.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择比赛海报", toast());
        four.findViewById(R.id.iv_select_poster).performClick();
        // The poster picker is a popup window, not a dialog, so it is read from the application's
        // latest popup.
        View posterPicker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView posters = posterPicker.findViewById(R.id.recyclerview);
        // The first entry is the "own picture" slot; the second is a ready-made poster.
        posters.scrollToPosition(1);
        // Position 1 is scrolled to and laid out so that its view holder exists before it is
        // clicked.
        MainTabs.layOut(posters);
        posters.findViewHolderForAdapterPosition(1).itemView.performClick();
        posterPicker.findViewById(R.id.tv_share).performClick();
        four.findViewById(R.id.tv_next).performClick();

        // The save goes through the server, so the test waits for the match record before reading
        // it.
        await("match saved", () -> server.records("match").size() == 1);
        JsonObject match = server.records("match").get(0);
        assertEquals("Winter doubles", match.get("title").getAsString());
        assertEquals("80", match.get("price").getAsString());
        assertEquals("8", match.get("personType").getAsString());
        assertEquals("9", match.get("projectType").getAsString());
        // The success toast can show only after the server replies, so it is awaited rather than
        // read once.
        await("saved shown", () -> "提交成功".equals(toast()));

        // Saved, it takes entries until its deadline: its page offers 立即报名.
        MatchDetailActivity page = launch(MatchDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                .putExtra("matchId", match.get("id").getAsString()));
        // endsWith lets the label carry a prefix such as a price, as other entry buttons do.
        await("open for entries", () -> JobSupport.texts(page.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("立即报名")));
    }

    @Test
    public void cancelOnTheFirstStepLeavesTheWizard() {
        CreateMatchActivity wizard = launch(CreateMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateMatchActivity.class));
        step(wizard, CreateMatchStepOneFragment.class).requireView().findViewById(R.id.btnCancel).performClick();
        // Cancelling starts no other screen; the wizard only finishes.
        assertEquals(null, shadowOf(wizard).getNextStartedActivity());
        assertEquals(true, wizard.isFinishing());
    }

    /**
     * Returns the first fragment of the given type; if the step is not attached yet, the test
     * fails with its name.
     */
    private static Fragment step(CreateMatchActivity wizard, Class<? extends Fragment> type) {
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no step " + type.getSimpleName());
    }

    /** The screen the wizard opened for a result, started. */
    private static <T extends Activity> T opened(Activity wizard, Class<T> type) {
        // Peeking leaves the request queued; handBack removes it later, so the next opened call
        // sees the next request.
        Intent request = shadowOf(wizard).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return launch(type, request);
    }

    /** Hands what a screen opened for a result set back to the step that asked with that request code. */
    private static void handBack(Activity wizard, Fragment step, int requestCode, Activity child) {
        // Takes the request off the queue, then calls onActivityResult directly with the child's
        // result code and intent, since no activity stack returns the result here.
        shadowOf(wizard).getNextStartedActivityForResult();
        step.onActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void click(View root, String text) {
        // contentEquals compares the text as a CharSequence, so styled text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        // The search does not stop at the first match, so every view under root with this exact
        // text is clicked.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
