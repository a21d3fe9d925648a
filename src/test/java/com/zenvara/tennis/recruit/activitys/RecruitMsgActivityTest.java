package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitEntry;
import com.zenvara.tennis.recruit.fragment.JobNewsFragment;
import com.zenvara.tennis.recruit.fragment.RecruitMeFragment;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A seeker opens a chat about a position from the messages tab, reads its messages, sends one
 * and asks to swap phone numbers; the recruiter accepts (接受) in the chat and can then call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecruitMsgActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Ms Li offers a position at the venue she manages; I (the seeker) opened a chat about it, and we each wrote once.
        server.seed("{\"city\":[{\"id\":\"h1\",\"name\":\"杭州市\",\"shortName\":\"Hangzhou\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\",\"cityId\":\"h1\"}],"
                + "\"venues-center\":[{\"id\":\"vc1\",\"userId\":\"u2\",\"venuesId\":\"v1\"}],"
                + "\"accounts\":[{\"username\":\"13900000002\",\"password\":\"secret77\",\"id\":\"u2\",\"realname\":\"Ms Li\",\"photo\":\"\"}],"
                + "\"job-position\":[{\"id\":\"j1\",\"userId\":\"u2\",\"name\":\"Junior coach\",\"type\":2,\"salaryLow\":40,\"salaryHigh\":60,"
                + "\"venues\":{\"id\":\"v1\"}}],"
                + "\"job-chat\":[{\"id\":\"c1\",\"userId\":\"" + me + "\",\"jobPosition\":{\"id\":\"j1\"},"
                + "\"wanted\":{\"id\":\"" + me + "\"}}],"
                + "\"job-chat-msg\":["
                + "{\"id\":\"m1\",\"jobChatId\":\"c1\",\"userId\":\"" + me + "\",\"type\":1,\"content\":\"Hello, is the job open?\",\"addTime\":\"2026-12-14 10:00:00\"},"
                + "{\"id\":\"m2\",\"jobChatId\":\"c1\",\"userId\":\"u2\",\"type\":1,\"content\":\"Can you come on Monday?\",\"addTime\":\"2026-12-14 10:05:00\"}]}");
        // Mr Wu's chat about his full-time position, with no message yet (neither of ours).
        server.seed("{\"accounts\":[{\"username\":\"13900000003\",\"password\":\"secret88\",\"id\":\"u3\",\"realname\":\"Mr Wu\",\"photo\":\"\"}],"
                + "\"job-position\":[{\"id\":\"j2\",\"userId\":\"u3\",\"name\":\"Head coach\",\"type\":1,\"salaryLow\":5000,\"salaryHigh\":8000,"
                + "\"venues\":{\"id\":\"v1\"}}],"
                + "\"job-chat\":[{\"id\":\"c2\",\"userId\":\"u3\",\"jobPosition\":{\"id\":\"j2\"},\"wanted\":{\"id\":\"u3\"}}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void readAndSendMessages() {
        logIn();
        // The seeker's messages tab lists the chat with the other side's name and last message.
        RecruitMsgActivity chat = openChat(false, R.id.rb_wantTwo, "Ms Li", "Can you come on Monday?", "12-14 10:05");
        RecyclerView list = chat.findViewById(R.id.rv_list);
        await("messages", () -> {
            JobSupport.idleFor(20);
            return texts(list).contains("Can you come on Monday?");
        });
        MainTabs.layOut(list);
        assertTrue(texts(list).contains("Hello, is the job open?"));
        assertTrue(texts(chat.findViewById(R.id.tv_name).getRootView()).contains("Junior coach"));

        ((EditText) chat.findViewById(R.id.et_sendMsg)).setText("Yes, Monday works");
        chat.findViewById(R.id.tv_send).performClick();
        await("sent", () -> {
            JobSupport.idleFor(20);
            return server.calls("job-chat-msg!list") > 0 && list.getAdapter().getItemCount() >= 3;
        });
        long sent = System.currentTimeMillis() / 1000;
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendMsg)).getText().toString());
        assertEquals("Yes, Monday works", server.records("job-chat-msg").get(2).get("content").getAsString());
        // It shows as mine (on the right), once: the polls that follow bring only newer messages.
        int polls = server.calls("job-chat-msg!list");
        await("two more polls", () -> {
            JobSupport.idleFor(100);
            return server.calls("job-chat-msg!list") >= polls + 2;
        });
        JobSupport.idleFor(50);
        assertEquals(3, list.getAdapter().getItemCount());
        MainTabs.layOut(list);
        View mine = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_type2).getVisibility());
        assertEquals("Yes, Monday works", ((TextView) mine.findViewById(R.id.tv_msg2)).getText().toString());

        // I ask to swap phone numbers, in a later second than my message (the poll brings only newer ones);
        // Ms Li accepts in the chat, and then can call me.
        await("a later second", () -> System.currentTimeMillis() / 1000 > sent);
        chat.findViewById(R.id.ll_phone).performClick();
        await("asked", () -> {
            JobSupport.idleFor(20);
            return texts(list).contains("交换电话的申请已发送，等待对方同意");
        });
        long asked = System.currentTimeMillis() / 1000;
        // The poll brings only messages timed after the last one shown (whole seconds).
        await("a later second", () -> System.currentTimeMillis() / 1000 > asked);
        logIn("13900000002", "secret77");
        RecyclerView hers = openChat(true, R.id.rb_four, "对方请求交换手机号码").findViewById(R.id.rv_list);
        await("the request", () -> {
            JobSupport.idleFor(20);
            return texts(hers).contains("接受");
        });
        lastCard(hers).performClick();
        await("accepted", () -> {
            JobSupport.idleFor(100);
            return texts(hers).contains("拨打电话");
        });
        assertEquals(2, server.records("job-chat-msg").get(3).get("state").getAsInt());
        lastCard(hers).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing() && texts(call.getWindow().getDecorView()).contains("呼叫 " + JobSupport.MOBILE));
    }

    @Test
    public void emptyChatAboutFullTimeJobShowsPayKeepsPollingAndGoesBack() {
        logIn();
        // Opened from a row of the messages tab (its "position"): the pay shows in thousands, the
        // polls of a chat with no message yet go on, and back closes it.
        RecruitMsgActivity chat = JobSupport.launch(RecruitMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecruitMsgActivity.class)
                .putExtra("jobChatID", "c2").putExtra("Viewer", 1).putExtra("position", "0"));
        await("the position", () -> "Head coach".equals(((TextView) chat.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("5-8K", ((TextView) chat.findViewById(R.id.tv_money)).getText().toString());
        int asked = server.calls("job-chat-msg!search") + server.calls("job-chat-msg!list");
        await("two more polls", () -> {
            JobSupport.idleFor(100);
            return server.calls("job-chat-msg!search") + server.calls("job-chat-msg!list") >= asked + 2;
        });
        assertEquals(0, chat.<RecyclerView>findViewById(R.id.rv_list).getAdapter().getItemCount());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    /**
     * Enters recruiting from the home tile (a first user picks 求职), opens the messages tab and, once
     * it shows these texts, its first chat. A recruiter, entering where the phone holds the seeker's
     * role, changes role on the role screen from the me page.
     */
    private static RecruitMsgActivity openChat(boolean recruiter, int tab, String... shown) {
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_jobWanted);
        if (recruiter) {
            main.findViewById(R.id.rb_wantThree).performClick();
            JobSupport.idleFor(50);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RecruitMeFragment) {
                    f.requireView().findViewById(R.id.tv_change).performClick();
                }
            }
            RoleChangeActivity change = JobSupport.follow(main, RoleChangeActivity.class);
            change.findViewById(R.id.tv_change).performClick();
            main = JobSupport.follow(change, RecruitMainActivity.class);
        }
        main.findViewById(tab).performClick();
        JobSupport.idleFor(50);
        View news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobNewsFragment) {
                news = f.requireView();
            }
        }
        RecyclerView chats = news.findViewById(R.id.rv_list);
        await("chats", () -> {
            JobSupport.idleFor(20);
            return texts(chats).containsAll(Arrays.asList(shown));
        });
        chats.getChildAt(0).findViewById(R.id.ll_root_view).performClick();
        return JobSupport.follow(main, RecruitMsgActivity.class);
    }

    /** The button of the chat's last card (接受, 拨打电话, 立即查看). */
    private static View lastCard(RecyclerView list) {
        MainTabs.layOut(list);
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tv_cancel);
    }
}
