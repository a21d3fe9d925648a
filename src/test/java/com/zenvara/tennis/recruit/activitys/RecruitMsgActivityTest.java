package com.zenvara.tennis.recruit.activitys;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.MainTabs;
import com.tencent.mmkv.MMKV;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.fragment.JobNewsFragment;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** VF6: a seeker opens a chat about a position from the messages tab, reads its messages and sends one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RecruitMsgActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Ms Li offers a position at her venue; I (the seeker) opened a chat about it, and we each wrote once.
        server.seed("{\"city\":[{\"id\":\"h1\",\"name\":\"杭州市\",\"shortName\":\"Hangzhou\"}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\",\"cityId\":\"h1\"}],"
                + "\"user\":[{\"id\":\"u2\",\"realname\":\"Ms Li\",\"photo\":\"\",\"mobile\":\"13900000002\"}],"
                + "\"job-position\":[{\"id\":\"j1\",\"userId\":\"u2\",\"name\":\"Junior coach\",\"type\":2,\"salaryLow\":40,\"salaryHigh\":60,"
                + "\"venues\":{\"id\":\"v1\"}}],"
                + "\"job-chat\":[{\"id\":\"c1\",\"userId\":\"" + me + "\",\"jobPosition\":{\"id\":\"j1\"},"
                + "\"wanted\":{\"id\":\"" + me + "\"}}],"
                + "\"job-chat-msg\":["
                + "{\"id\":\"m1\",\"jobChatId\":\"c1\",\"userId\":\"" + me + "\",\"type\":1,\"content\":\"Hello, is the job open?\",\"addTime\":\"2026-12-14 10:00:00\"},"
                + "{\"id\":\"m2\",\"jobChatId\":\"c1\",\"userId\":\"u2\",\"type\":1,\"content\":\"Can you come on Monday?\",\"addTime\":\"2026-12-14 10:05:00\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void readAndSendMessages() {
        logIn();
        // The seeker's messages tab lists the chat with the other side's name and last message.
        MMKV.defaultMMKV().putString("ROLE", "2");
        RecruitMainActivity main = launch(RecruitMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitMainActivity.class));
        main.findViewById(R.id.rb_wantTwo).performClick();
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
            return texts(chats).contains("Ms Li");
        });
        assertTrue(texts(chats).toString(), texts(chats).contains("Can you come on Monday?") && texts(chats).contains("12-14 10:05"));
        chats.getChildAt(0).findViewById(R.id.ll_root_view).performClick();
        RecruitMsgActivity chat = JobSupport.follow(main, RecruitMsgActivity.class);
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
    }
}
