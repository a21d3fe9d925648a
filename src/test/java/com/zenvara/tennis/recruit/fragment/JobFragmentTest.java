/*
 * Exercises the recruiter side of recruiting against a server seeded once for the class. The first
 * test covers the candidate list for the managed venue's first position and opening a candidate's
 * job intent. It then starts a chat and reuses it, walks the kept-résumé collection on the me
 * page, and checks the online résumé with its certificate tags and chat button. The second test
 * removes a kept candidate with the résumé star and adds them back, reading the collection after
 * each press. Both tests log in and enter through the recruit button, and the server's job-chat
 * and job-collection records are read to confirm what the screens wrote.
 */
package com.zenvara.tennis.recruit.fragment;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitEntry;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.recruit.activitys.JobIntentEditActivity;
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity;
import com.zenvara.tennis.recruit.activitys.RecruitMsgActivity;
import com.zenvara.tennis.recruit.activitys.ResumeCollectionActivity;
import com.zenvara.tennis.recruit.activitys.ResumeOnlineActivity;
import com.syvolio.man.widget.TitleView;
import com.zenvara.tennis.server.StandInServer;

import java.time.LocalDate;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A recruiter sees the candidates for their venue's first position and the résumés they keep,
 * opens one and starts a chat with the candidate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class JobFragmentTest {
    /**
     * One server for the whole class. Chats and collection changes written by a test stay in its
     * records until stop closes it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // Id of the first user record, used as the owner of the venue centre and of both
        // job-collection rows.
        String me = server.records("user").get(0).get("id").getAsString();
        // Sun Hao holds 15 certificates, comma-joined as the certificate editor saves them.
        StringBuilder certificates = new StringBuilder("Level 2 coach");
        // The loop covers 'A' through 'N', fourteen letters, so with the leading coach level the
        // string holds 15 comma-separated certificates: the count asserted at the tag box.
        for (char c = 'A'; c < 'O'; c++) {
            certificates.append(",Licence-").append(c);
        }
        // Both positions sit at venue v1, and j1 shares tag t1 with both job intents, whose city
        // is h1, so both candidates match j1. The birthdays are set relative to today so the shown
        // ages stay 25 and 30. The work rows span three years (e2) and two years (e1). Collection
        // c1 keeps u7 for j1, and c2 keeps u8 for j2.
        server.seed("{\"job-position\":["
                + "{\"id\":\"j1\",\"name\":\"Junior coach\",\"venuesId\":\"v1\",\"tag\":{\"id\":\"t1\"},\"type\":1},"
                + "{\"id\":\"j2\",\"name\":\"Head coach\",\"venuesId\":\"v1\",\"type\":1}],"
                + "\"job-purpose\":["
                + "{\"id\":\"p1\",\"userId\":\"u7\",\"salaryLow\":4000,\"salaryHigh\":8000,\"tag\":{\"id\":\"t1\"},\"city\":{\"id\":\"h1\"}},"
                + "{\"id\":\"p2\",\"userId\":\"u8\",\"jobType\":1,\"city\":{\"id\":\"h1\"},\"salaryLow\":3000,\"salaryHigh\":5000,\"tag\":{\"id\":\"t1\"}}],"
                + "\"venues\":[{\"id\":\"v1\",\"name\":\"Court One\",\"cityId\":\"h1\"}],"
                // I manage Court One (its venue centre names me), so the app lets me recruit there.
                + "\"venues-center\":[{\"id\":\"vc1\",\"userId\":\"" + me + "\",\"venuesId\":\"v1\"}],"
                + "\"tag\":[{\"id\":\"t1\",\"title\":\"Coach\"},{\"id\":\"t2\",\"title\":\"Helper\"}],\"city\":[{\"id\":\"h1\",\"shortName\":\"Hangzhou\"}],"
                + "\"job-collection\":[{\"id\":\"c1\",\"type\":1,\"userId\":\"" + me + "\",\"wanted\":{\"id\":\"u7\"},\"jobPosition\":{\"id\":\"j1\"}},"
                + "{\"id\":\"c2\",\"type\":1,\"userId\":\"" + me + "\",\"wanted\":{\"id\":\"u8\"},\"jobPosition\":{\"id\":\"j2\"}}],"
                // A résumé is the candidate with their stored work history (their years of work).
                + "\"job-experience\":[{\"id\":\"e1\",\"userId\":\"u8\",\"company\":\"Lake Club\",\"start\":\"2022-01\",\"end\":\"2024-01\","
                + "\"post\":\"Ball boy\",\"content\":\"Fed balls\",\"type\":1},"
                + "{\"id\":\"e2\",\"userId\":\"u7\",\"company\":\"River Club\",\"start\":\"2020-03\",\"end\":\"2023-03\",\"post\":\"Coach\",\"type\":1}],"
                + "\"user\":[{\"id\":\"u7\",\"realname\":\"Zhao Min\",\"male\":2,\"birthday\":\"" + LocalDate.now().minusYears(25) + "\",\"jobState\":\"3\",\"photo\":\"\","
                + "\"mobile\":\"13900000007\",\"email\":\"zm@example.com\"},"
                + "{\"id\":\"u8\",\"mobile\":\"13900000008\",\"email\":\"\",\"realname\":\"Sun Hao\",\"male\":1,\"jobState\":\"1\",\"photo\":\"\",\"birthday\":\"" + LocalDate.now().minusYears(30) + "\","
                + "\"achieve\":\"" + certificates + "\",\"skill\":\"\"}]}");
        // Sun Hao's résumé runs to 15 rows: 14 schoolings besides the job.
        for (int i = 1; i <= 14; i++) {
            // Each row is seeded by its own call, is type 2 unlike the type 1 work rows, and names
            // u8, so all of them join that candidate's résumé.
            server.seed("{\"job-experience\":[{\"id\":\"s" + i + "\",\"userId\":\"u8\",\"company\":\"School " + i + "\",\"start\":\"2010-09\",\"end\":\"2011-07\",\"post\":\"Sport\",\"type\":2}]}");
        }
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recruiterSeesCandidatesAndOpensOne() {
        logIn();
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_recruit);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Running idleFor(20) inside the condition lets queued main-thread work and server answers
        // run between polls. The second candidate's name appearing means both rows have bound.
        await("candidates", () -> { JobSupport.idleFor(20); return texts(list).contains("Sun Hao"); });
        List<String> shown = texts(list);
        // Each line joins gender, age and years of work. u7 has male 2, age 25 and three years
        // from e2, so 女 | 25岁 | 3年. u8 has male 1, age 30 and two years from e1. jobState "3"
        // shows 随时到岗 and "1" shows 暂不考虑.
        assertTrue(shown.toString(), shown.contains("Zhao Min") && shown.contains("女 | 25岁 | 3年")
                && shown.contains("随时到岗") && shown.contains("男 | 30岁 | 2年") && shown.contains("暂不考虑"));
        assertTrue(texts(main.findViewById(R.id.magic_indicator)).contains("Junior coach"));
        // The adapter finds the candidate's photo by its number.
        assertTrue(list.getChildAt(0).findViewById(2131362930) instanceof ImageView);

        // The first row is the u7 candidate. Clicking it must start the intent editor with that
        // candidate's job intent p1 and the position j1 the list is showing.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(JobIntentEditActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p1", open.getStringExtra("JobIntentID"));
        assertEquals("j1", open.getStringExtra("jobPosition"));

        // The candidate's chat button opens a chat holding my greeting; again, the same chat.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // peek leaves the started intent queued, so follow below can consume it.
        await("the chat", () -> shadowOf(main).peekNextStartedActivity() != null);
        RecyclerView msgs = follow(main, RecruitMsgActivity.class).findViewById(R.id.rv_list);
        await("the greeting", () -> { JobSupport.idleFor(20); return texts(msgs).contains("您好，想和您聊聊Junior coach"); });
        // A second press on the same row. The asserts after it require the started chat to carry
        // the first job-chat record's id and no second record to exist.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        await("the same chat", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(server.records("job-chat").get(0).get("id").getAsString(), shadowOf(main).getNextStartedActivity().getStringExtra("jobChatID"));
        assertEquals(1, server.records("job-chat").size());

        // The me page's résumé collection (RecruitMeFragment) lists the candidates I keep.
        main.findViewById(R.id.rb_five).performClick();
        // Gives the tab switch time to attach the me page before the fragment list is searched.
        JobSupport.idleFor(50);
        // Clicks the résumé row only on a RecruitMeFragment found among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitMeFragment) {
                f.requireView().findViewById(R.id.ll_resume).performClick();
            }
        }
        ResumeCollectionActivity kept = follow(main, ResumeCollectionActivity.class);
        RecyclerView rows = kept.findViewById(R.id.rv_list);
        // Waits for the u8 phone number, which belongs to the second kept row.
        await("my collection", () -> { JobSupport.idleFor(20); return texts(rows).contains("13900000008"); });
        List<String> keptRows = texts(rows);
        // The collection rows show contact details and gender with age taken from the user
        // records, plus a 沟通 button per row.
        assertTrue(keptRows.toString(), keptRows.contains("zm@example.com") && keptRows.contains("未设置")
                && keptRows.contains("女 | 25岁") && keptRows.contains("沟通"));
        // A kept résumé's 沟通 (sent without a position) opens my chat with Zhao Min about Junior coach.
        rows.getChildAt(0).findViewById(2131365579).performClick();
        await("my chat with her", () -> shadowOf(kept).peekNextStartedActivity() != null);
        RecruitMsgActivity again = follow(kept, RecruitMsgActivity.class);
        await("its position and greeting", () -> { JobSupport.idleFor(20); return texts(again.findViewById(R.id.rv_list)).contains("您好，想和您聊聊Junior coach")
                && "Junior coach".contentEquals(((android.widget.TextView) again.findViewById(R.id.tv_name)).getText()); });
        assertEquals("Zhao Min", ((TitleView) again.findViewById(R.id.title_view)).getTitle());
        // Still one chat record: the collection's 沟通 for u7 reuses the chat started from the
        // candidate list.
        assertEquals(1, server.records("job-chat").size());
        // The second kept row is the u8 candidate, and clicking it must pass that user id to the
        // online résumé.
        rows.getChildAt(1).performClick();
        Intent resume = shadowOf(kept).getNextStartedActivity();
        assertEquals(ResumeOnlineActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("u8", resume.getStringExtra("userId"));

        // The résumé shows what the server holds; "沟通" opens a chat with the candidate.
        ResumeOnlineActivity online = launch(ResumeOnlineActivity.class, resume);
        // Both the work-history list and the certificate box must be filled before the checks go
        // on.
        await("the résumé", () -> texts(online.findViewById(R.id.rv_experience)).contains("Lake Club")
                && texts(online.findViewById(R.id.box_zhengshu)).contains("Level 2 coach"));
        // Each certificate is a tag as wide as its word, on one line, and the tags wrap onto lines.
        FlexboxLayout tags = online.findViewById(R.id.box_zhengshu);
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = (TextView) tags.getChildAt(i);
            // A tag narrower than a third of the box, on one line, leaves room for several tags
            // per line.
            assertTrue(tag.getText() + " " + tag.getWidth(), tag.getLineCount() == 1 && tag.getWidth() < tags.getWidth() / 3);
        }
        // More than one flex line proves the tags wrap, and 15 children means every certificate in
        // the comma-joined string became its own tag.
        assertTrue(tags.getFlexLines().size() > 1 && tags.getChildCount() == 15);
        List<String> cv = texts(online.findViewById(android.R.id.content));
        assertTrue(cv.toString(), cv.contains("Sun Hao") && cv.contains("30岁") && cv.contains("2年") && cv.contains("Ball boy"));
        // On a small phone the body scrolls under 立即沟通, which stays on screen.
        JobSupport.fingerTap(online.findViewById(R.id.tv_connect));
        await("the chat", () -> shadowOf(online).peekNextStartedActivity() != null);
        Intent chat = shadowOf(online).getNextStartedActivity();
        assertEquals(RecruitMsgActivity.class.getName(), chat.getComponent().getClassName());
        // Index 1 is the record this tap created, after the chat started from the candidate list.
        JsonObject saved = server.records("job-chat").get(1);
        assertEquals(saved.get("id").getAsString(), chat.getStringExtra("jobChatID"));
        // The new chat record embeds the candidate's real name under wantedJobSimpleVo.
        assertEquals("Sun Hao", saved.getAsJsonObject("wantedJobSimpleVo").get("realname").getAsString());
    }

    /** From a candidate's job intent to their résumé, whose star takes them out of my collection and puts them back. */
    @Test
    public void recruiterUncollectsAndCollectsACandidate() {
        logIn();
        RecruitMainActivity main = RecruitEntry.enter(R.id.tv_recruit);
        RecyclerView list = main.findViewById(R.id.rv_list);
        await("candidates", () -> { JobSupport.idleFor(20); return texts(list).contains("Sun Hao"); });
        // The second row is the u8 candidate, who is kept in collection c2.
        list.getChildAt(1).performClick();
        JobIntentEditActivity intent = follow(main, JobIntentEditActivity.class);
        // The résumé link becomes visible only once the job intent has loaded.
        await("the job intent", () -> intent.findViewById(R.id.tv_checkResume).isShown());
        intent.findViewById(R.id.tv_checkResume).performClick();
        ResumeOnlineActivity online = follow(intent, ResumeOnlineActivity.class);
        await("the résumé", () -> texts(online.findViewById(android.R.id.content)).contains("Sun Hao"));

        // Already kept: the star takes the candidate out of my collection.
        ((TitleView) online.findViewById(R.id.title_view)).getRightIcon().performClick();
        await("uncollected", () -> "取消成功".equals(RecruitToasts.latest()));
        // Removing c2 leaves only c1 in job-collection.
        assertEquals(1, server.records("job-collection").size());
        // The u8 phone number is gone from the collection. The helper still returns because it
        // waits only for the u7 email.
        assertTrue(collection(main).toString(), !collection(main).contains("13900000008"));

        // Pressed again, it keeps the candidate, whom the collection lists again.
        ((TitleView) online.findViewById(R.id.title_view)).getRightIcon().performClick();
        await("collected", () -> "收藏成功".equals(RecruitToasts.latest()));
        List<String> kept = collection(main);
        // Pressed again, the star brings back the u8 row, with its phone and gender and age,
        // alongside the u7 row.
        assertTrue(kept.toString(), kept.contains("13900000008") && kept.contains("男 | 30岁") && kept.contains("zm@example.com"));
    }

    /** The résumés I keep, as the me page's collection shows them. */
    private static List<String> collection(RecruitMainActivity main) {
        main.findViewById(R.id.rb_five).performClick();
        JobSupport.idleFor(50);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitMeFragment) {
                f.requireView().findViewById(R.id.ll_resume).performClick();
            }
        }
        ResumeCollectionActivity kept = follow(main, ResumeCollectionActivity.class);
        RecyclerView rows = kept.findViewById(R.id.rv_list);
        await("my collection", () -> { JobSupport.idleFor(20); return texts(rows).contains("zm@example.com"); });
        return texts(rows);
    }
}
