/*
 * Drives the coach registration form through its checks in order. An empty submit is tried first,
 * then an identity is picked from a dialog list, then a seven-digit phone is submitted, and last a
 * complete form is sent. The server then holds one "identify" record with the form's values, and
 * the success screen is started. One server is started before the class's test and closed after
 * it.
 */
package com.zenvara.tennis.view.information;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.recruit.RecruitToasts;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Coach self-registration (the coach search's empty-result button opens it; that search
 * page is hosted nowhere, so the test starts the screen by the Intent the button builds): the
 * identity is picked from the list, missing fields and a short phone give the screen's messages,
 * and a complete form is saved on the server and opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationRegistrationActivityTest {
    /**
     * Shared by the class: created in start() and closed in stop(), so it must be set before the
     * test reaches the network.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void registersAsCoach() {
        // The login comes before launch so the screen starts with a session already in place.
        JobSupport.logIn();
        InformationRegistrationActivity form = launch(InformationRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationRegistrationActivity.class));
        // Submitting before any field is filled checks the missing-fields message first.
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请完善信息", RecruitToasts.latest());

        form.findViewById(R.id.et_Identity).performClick();
        // Tapping the identity field is expected to show a dialog; the latest dialog is taken as
        // that picker.
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView options = pick.findViewById(R.id.rvList);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // explicit 1080 by 2000 pass getChildAt(0) would be null.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 2000);
        // The first option's background row is clicked, then tvSubmit copies the choice into
        // et_Identity, expected to read "教练".
        options.getChildAt(0).findViewById(R.id.rlBg).performClick();
        pick.findViewById(R.id.tvSubmit).performClick();
        assertEquals("教练", ((EditText) form.findViewById(R.id.et_Identity)).getText().toString());

        ((EditText) form.findViewById(R.id.et_name)).setText("Coach Zhao");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390000");
        // With identity and name filled but a seven-digit phone, the expected message is the
        // phone-format one, not the missing-fields one.
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入正确的手机号", RecruitToasts.latest());

        ((EditText) form.findViewById(R.id.et_Organization)).setText("Riverside Academy");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        form.findViewById(R.id.bt_commit).performClick();
        // The save runs asynchronously; peekNextStartedActivity polls without consuming the
        // Intent, and getNextStartedActivity then takes it for the class check.
        await("registration saved", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(RegistrationSuccessActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The first "identify" record is the one this submit saved; the phone number is expected
        // under idCard.
        JsonObject saved = server.records("identify").get(0);
        assertEquals("教练", saved.get("qualifications").getAsString());
        assertEquals("Coach Zhao", saved.get("name").getAsString());
        assertEquals("13900000009", saved.get("idCard").getAsString());
    }
}
