/*
 * Drives the kids' page into ChildrenInfoEditActivity for a parent with no bound child, checking
 * the refusal toasts, filling the form and checking the record saved on the server. It then
 * reopens the form for seeded child c1, checks the values shown, and edits the school. The edit
 * helper taps a field, follows the EditActivity that opens, types the values, and hands the
 * editor's result back to the form by hand with receiveResult. clickText walks a view tree to
 * press a button by its label.
 */
package com.zenvara.tennis.view.me;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.EditActivity;
import com.zenvara.tennis.coach.activity.MineJuvenileActivity;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.util.tool.SharedPrefUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the kids' page, a parent with no child bound binds a child's profile (avatar uploaded, name, sex, birthday, city) and
 * later opens a saved child's profile, which shows what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenInfoEditActivityTest {
    /**
     * Started in start and closed in stop; the single test both adds and updates children-info
     * records.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // c1 has a photo, a school and city 22, while c2 has none of these. With two seeded
        // records, a new child becomes index 2.
        server.seed("{\"children-info\":[{\"id\":\"c1\",\"name\":\"Xiao Hong\",\"male\":2,\"birthday\":\"2015-06-03\","
                + "\"photo\":\"http://127.0.0.1/c1.png\",\"school\":\"No.1 School\",\"city\":{\"id\":\"22\"}},"
                + "{\"id\":\"c2\",\"name\":\"Xiao Gang\",\"male\":1,\"birthday\":\"2014-01-09\"}],"
                + "\"city\":[{\"id\":\"22\",\"name\":\"北京\",\"shortName\":\"北京\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** Types into the field's own editor screen and saves; each text but the last is refused. */
    private static void edit(ChildrenInfoEditActivity form, int field, String... typed) throws InterruptedException {
        // Opens the field's editor, and the intent is peeked first so the result can be matched to
        // it later.
        ProfileForm.tap(form, field);
        Intent toEditor = shadowOf(form).peekNextStartedActivity();
        EditActivity editor = follow(form, EditActivity.class);
        for (int i = 0; i < typed.length; i++) {
            ((EditText) editor.findViewById(R.id.editText)).setText(typed[i]);
            editor.findViewById(R.id.tvSave).performClick();
            // Only the last text may close the editor; every earlier one must leave it open.
            assertEquals(i == typed.length - 1, editor.isFinishing());
            if (i < typed.length - 1) {
                // Each refused value must raise this toast. Callers pass more than one value only
                // for the ID number field.
                assertEquals("请输入正确的身份证号码", toast());
            }
        }
        // Passes the editor's result code and intent back to the form, against the intent that
        // opened the editor.
        shadowOf(form).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The form must now show the accepted value in that field.
        assertEquals(typed[typed.length - 1], ((TextView) form.findViewById(field)).getText().toString());
    }

    @Test
    public void bindsAChildAndShowsASavedOne() throws Exception {
        logIn();
        // Saves code 21 as the current city; the new child's city is later expected to have this
        // id.
        SharedPrefUtil.saveCurCityCode(RuntimeEnvironment.getApplication(), "21");
        SharedPrefUtil.saveCurCityName(RuntimeEnvironment.getApplication(), "上海");
        // The kids' page: the server holds no child's value for me, so it offers to bind one (去绑定).
        MineJuvenileActivity kids = launch(MineJuvenileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineJuvenileActivity.class));
        // getLatestDialog may be null before the page answers, so the check guards against that
        // before reading the message.
        await("not bound", () -> {
            TextView msg = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg);
            return msg != null && "您尚未绑定少儿信息".contentEquals(msg.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        ChildrenInfoEditActivity form = follow(kids, ChildrenInfoEditActivity.class);
        // The avatar upload needs the token, so it is awaited before the picture is picked.
        await("the upload token", () -> !form.qiniuToken.isEmpty());
        // Submitting with no avatar is refused first.
        ProfileForm.tap(form, R.id.submit);
        assertEquals("请上传少儿头像！", toast());
        ProfileForm.pickAvatar(form, R.id.l_Icon);
        await("the upload", () -> "头像上传完毕！".equals(toast()));
        // Once the avatar is uploaded, the next refusal is for the missing name.
        ProfileForm.tap(form, R.id.submit);
        assertEquals("请填写名称", toast());

        edit(form, R.id.nkname, "Xiao Ming");
        // The ID number's editor refuses a number whose check digit is wrong.
        edit(form, R.id.parent_idcard, "110105194912310021", "11010519491231002X");
        // Option 0 of the sex chooser, which is later saved as male 1.
        ProfileForm.chooseSex(form, 0);
        ProfileForm.tap(form, R.id.l_birthday);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Presses the date dialog's confirm button by its label, accepting the date it offers.
        clickText(dates.getWindow().getDecorView(), "确定");
        // The shown date is read back so it can be compared with the saved record instead of being
        // written in.
        String birthday = ((TextView) form.findViewById(R.id.birthday)).getText().toString();

        ProfileForm.tap(form, R.id.submit);
        // Submit opens a confirmation dialog, and its btCommit button saves the child.
        ShadowDialog.getLatestDialog().findViewById(R.id.btCommit).performClick();
        // Two seeded children plus this one make three, and the new record is index 2.
        await("the save", () -> server.records("children-info").size() == 3);
        JsonObject saved = server.records("children-info").get(2);
        assertEquals("Xiao Ming", saved.get("name").getAsString());
        assertEquals("1", saved.get("male").getAsString());
        assertEquals(birthday, saved.get("birthday").getAsString());
        assertEquals("11010519491231002X", saved.get("idCard").getAsString());
        // City id 21 is the current city saved at the start.
        assertEquals("21", saved.getAsJsonObject("city").get("id").getAsString());
        // The photo path ends in the first upload key, the avatar picked above.
        assertTrue(saved.get("photo").getAsString().endsWith(server.uploadKeys().get(0)));
        await("saved", form::isFinishing);
        // The success toast is checked only after the form has finished.
        assertEquals("少儿信息保存成功！", toast());

        // A saved child, as the training camp's "complete the info" opens it.
        ChildrenInfoEditActivity saved1 = launch(ChildrenInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoEditActivity.class).putExtra("childrenInfoId", "c1"));
        View submit = saved1.findViewById(R.id.submit);
        TextView nickname = saved1.findViewById(R.id.nkname);
        // The form loads c1 through the childrenInfoId extra, and its name appearing marks the
        // load as complete.
        await("the child", () -> "Xiao Hong".contentEquals(nickname.getText()));
        assertEquals(View.VISIBLE, submit.getVisibility());
        // male 2 is shown as 女.
        assertEquals("女", ((TextView) saved1.findViewById(R.id.sex)).getText().toString());
        // City id 22 is shown by its seeded name.
        assertEquals("北京", ((TextView) saved1.findViewById(R.id.city)).getText().toString());
        assertEquals("No.1 School", ((TextView) saved1.findViewById(R.id.school)).getText().toString());
        assertEquals("修改资料", ((TextView) submit).getText().toString());

        // Its school changed and saved: the same record holds it, no second one is made.
        edit(saved1, R.id.school, "No.2 School");
        ProfileForm.tap(saved1, R.id.submit);
        await("the change saved", saved1::isFinishing);
        // There are still three records: the change updates c1 in place at index 0.
        assertEquals(3, server.records("children-info").size());
        assertEquals("No.2 School", server.records("children-info").get(0).get("school").getAsString());
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView whose text matches and recurses through groups, so several
        // matching views would all be clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }
}
