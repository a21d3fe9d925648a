/*
 * Seeds a manager account on the test server, ties it to the given venue as that venue's centre,
 * logs it in and opens the venue's teaching centre screen. For each lesson name in turn, it opens
 * that lesson's coach picker, ticks the coach's row, commits and waits until the lesson row shows
 * 查看教练. The next lesson therefore starts only after the last assignment is visible. The manager
 * account stays logged in, so callers must log their own user in again afterwards.
 */
package com.zenvara.tennis.coach.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * For the coach's tests: the venue's manager (a new account, whose venue centre the venue is)
 * assigns a venue coach to the day's lessons in the academic office (the venue centre's 教学中心,
 * EducationalCenterActivity): 分配教练, the coach ticked, 确定. The manager stays logged in.
 */
public final class AcademicOffice {
    private AcademicOffice() {
    }

    public static void assign(StandInServer server, String venueId, String coach, String... lessons) {
        server.seed("{\"accounts\":[{\"username\":\"13900000051\",\"password\":\"secret77\",\"nickname\":\"Manager Li\"}]}");
        // The new account's user id is found by scanning the user records for the seeded username.
        // findFirst().get() throws if the account seed made no such record.
        server.seed("{\"venues-center\":[{\"userId\":\"" + server.records("user").stream().filter(u -> u.toString()
                .contains("13900000051")).findFirst().get().get("id").getAsString() + "\",\"venuesId\":\"" + venueId + "\"}]}");
        logIn("13900000051", "secret77");
        EducationalCenterActivity office = launch(EducationalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EducationalCenterActivity.class).putExtra("id", venueId));
        RecyclerView list = office.findViewById(R.id.rvList);
        for (String lesson : lessons) {
            await("the lesson " + lesson, () -> MainTabs.rows(list).toString().contains(lesson));
            // The latest dialog is remembered first because, after the first lesson, the previous
            // picker is still the latest dialog. Without the identity check, the wait below would
            // pass at once on that old picker.
            Dialog before = ShadowDialog.getLatestDialog();
            MainTabs.row(list, lesson).findViewById(R.id.tvRight).performClick();
            await("the coach picker", () -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tvNoCoach) != null);
            Dialog picker = ShadowDialog.getLatestDialog();
            MainTabs.row(picker.findViewById(R.id.rvList), coach).findViewById(R.id.rlBg).performClick();
            picker.findViewById(R.id.btCommit).performClick();
            await("the lesson's coach", () -> MainTabs.rows(list).stream().anyMatch(r -> r.contains(lesson) && r.contains("查看教练")));
        }
    }
}
