/*
 * Robolectric tests of the create-match wizard opened from the match tab, run against a
 * StandInServer whose first user record is given a "huifuid" before any test. One test recreates
 * the wizard and checks that its four step fragments and the sport list come back. The other test
 * walks the steps with the title's right button and checks the toast each incomplete step shows.
 * It fills choices through bottom-list dialogs and text through InputTxtActivity, then checks the
 * saved competition and the detail screen started for it. The helpers choose and input act on the
 * latest dialog or started activity, so each must be called right after the tap that opens it.
 */
package com.zenvara.tennis.match.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.activitys.InputTxtActivity;
import com.zenvara.tennis.match.MatchTab;
import com.zenvara.tennis.match.fragment.MatchHomeFragment;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The match tab's "create a match" walks the four steps and saves the match on the server. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewMatchActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Adds a "huifuid" value to the first user record once, before either test taps the add
        // button.
        server.update("user", me, JsonParser.parseString("{\"huifuid\":\"HF001\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stop() {
        // Clears the token before the server closes, as MatchTab.forgetToken asks of every
        // @AfterClass.
        MatchTab.forgetToken();
        server.close();
    }

    /** Picks a row of the bottom list that is open and confirms it. */
    private static void choose(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_dialogList);
        // A RecyclerView creates no view holders until it is laid out, so the list is measured and
        // laid out first; otherwise findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Tapping a row only selects it; tv_commit applies the choice and closes the dialog.
        dialog.findViewById(R.id.tv_commit).performClick();
    }

    /** Types into the text screen a step opened for its result and hands the result back. */
    private static void input(Activity host, String text) {
        // The request Intent is captured before follow consumes it, because receiveResult matches
        // the result to this pending request.
        Intent opened = shadowOf(host).peekNextStartedActivityForResult().intent;
        InputTxtActivity screen = follow(host, InputTxtActivity.class);
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.tv_save).performClick();
        // Forwards the text screen's own result code and Intent, so the step sees the same result
        // a real return would bring.
        shadowOf(host).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The phone turned on the first step, the wizard comes back with its steps and still offers the sports. */
    @Test
    public void stepsComeBackWhenTheScreenIsRecreated() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        tab.requireView().findViewById(R.id.tv_addMatch).performClick();
        // The tap does not start the wizard at once; the wait lasts until some activity has been
        // started.
        await("settlement account checked", () -> shadowOf(tab.requireActivity()).peekNextStartedActivity() != null);
        // Builds the wizard from the recorded Intent with its own controller rather than follow,
        // because recreate needs the controller.
        ActivityController<CreateNewMatchActivity> turned = Robolectric.buildActivity(CreateNewMatchActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        turned.recreate();
        // Counts fragments whose class name starts with "Crate"; exactly four means each step is
        // restored once, with none duplicated by the recreation.
        assertEquals(4, turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().startsWith("Crate")).count());
        // The sport dialog opens only after the ball list has arrived, so the click is repeated on
        // every poll until a showing dialog with its list appears.
        await("ball list", () -> {
            turned.get().findViewById(R.id.tv_sportEvent).performClick();
            Dialog open = ShadowDialog.getLatestDialog();
            return open != null && open.isShowing() && open.findViewById(R.id.rv_dialogList) != null;
        });
    }

    @Test
    public void createsAMatchStepByStep() {
        JobSupport.logIn();
        MatchHomeFragment tab = MatchTab.open(server);
        // A selected city is saved in preferences before the wizard is opened.
        SharedPrefUtil.saveSelectedCityId(tab.requireContext(), "330100");
        SharedPrefUtil.saveSelectedCityName(tab.requireContext(), "杭州");
        tab.requireView().findViewById(R.id.tv_addMatch).performClick();
        await("settlement account checked", () -> shadowOf(tab.requireActivity()).peekNextStartedActivity() != null);
        CreateNewMatchActivity create = follow(tab.requireActivity(), CreateNewMatchActivity.class);
        View next = create.findViewById(R.id.tv_title_right);

        next.performClick();
        // With no sport chosen, Next stays on step one and shows this toast.
        assertEquals("请选择运动项目", RecruitToasts.latest());
        // The sport list opens once the ball list has come back.
        await("ball list", () -> {
            create.findViewById(R.id.tv_sportEvent).performClick();
            Dialog open = ShadowDialog.getLatestDialog();
            return open != null && open.isShowing() && open.findViewById(R.id.rv_dialogList) != null;
        });
        choose(1);
        create.findViewById(R.id.tv_competitionGroup).performClick();
        choose(0);
        create.findViewById(R.id.tv_competitionItems).performClick();
        choose(0);
        next.performClick();
        // Gives the step change half a second of idle main-looper time before the next step is
        // checked.
        JobSupport.idleFor(500);

        next.performClick();
        // The second step refuses to advance until a sign-up deadline is set.
        assertEquals("请选择报名截止时间", RecruitToasts.latest());
        create.findViewById(R.id.tv_stopTime).performClick();
        // Saves the date dialog with the value it opens with.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        next.performClick();
        JobSupport.idleFor(500);
        // Two more Next presses, each followed by idle time, bring the wizard to the step holding
        // the name, price and poster.
        next.performClick();
        JobSupport.idleFor(500);

        create.findViewById(R.id.tv_matchName).performClick();
        input(create, "Lakeside Open");
        create.findViewById(R.id.tv_matchPrice).performClick();
        input(create, "5");
        create.findViewById(R.id.ll_bgChoose).performClick();
        // The poster chooser is a PopupWindow, not a Dialog, so it is found through the
        // application's latest popup.
        View poster = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView posters = poster.findViewById(R.id.recyclerview);
        posters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Laid out at 1080 by 600 so that the view holder at position 1 exists; tv_share confirms
        // the picked poster.
        posters.layout(0, 0, 1080, 600);
        posters.findViewHolderForAdapterPosition(1).itemView.performClick();
        poster.findViewById(R.id.tv_share).performClick();
        next.performClick();
        // A price of 5 is under the 9 the toast names, so the match is refused and the price is
        // entered again.
        assertEquals("公开赛事平台将按9元/人收取手续费，请办赛人设置不低于9元的报名费用", RecruitToasts.latest());

        create.findViewById(R.id.tv_matchPrice).performClick();
        input(create, "30");
        next.performClick();
        // After the save, the wizard starts the detail screen, and the wait uses that start as its
        // signal.
        await("saved", () -> shadowOf(create).peekNextStartedActivity() != null);
        // Competition record 0 is taken to be the match just saved.
        JsonObject saved = server.records("competition").get(0);
        assertEquals("Lakeside Open", saved.get("name").getAsString());
        assertEquals("30", saved.get("price").getAsString());
        assertEquals("2", saved.get("type").getAsString());
        Intent detail = shadowOf(create).getNextStartedActivity();
        assertEquals(NewMatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which match to show by a "MatchId" extra equal to the saved
        // record's id.
        assertEquals(saved.get("id").getAsString(), detail.getStringExtra("MatchId"));
    }
}
