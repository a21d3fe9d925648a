/*
 * Robolectric tests of the venue card screens and the kids class form, run against a StandInServer
 * that is started once per class and seeded with three cards: two for venue 9 and one for venue
 * 10. Each test logs in and launches its screen with the venue id and any other extras in the
 * Intent. It then clicks views and the latest dialog, and uses await to poll until the adapter or
 * the server records reach the expected state. The server is static and is closed only after the
 * last test, so a status change or a saved card made by one test is still there for the others.
 */
package com.zenvara.tennis.coachtob;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.logIn;
import static com.zenvara.tennis.JobSupport.startServer;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.MainTabs;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A venue's cards, listed and put on sale (started by the Intent the venue homepage's edit
 * link builds), and a kids class's form filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCardActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = startServer();
        // Cards 81 and 82 belong to venue 9. Card 83 belongs to venue 10, so a list of exactly two
        // for venue 9 shows that the screen filters by venue. Card 81 starts with status 0, which
        // the list shows as "未上架"; card 82 has status 1.
        server.seed("{\"venues-card\":[{\"id\":\"81\",\"venuesId\":\"9\",\"type\":3,\"name\":\"Spring card\",\"price\":200,"
                + "\"status\":0,\"addTime\":\"2026-11-01\"},"
                + "{\"id\":\"82\",\"venuesId\":\"9\",\"type\":4,\"name\":\"Year card\",\"price\":1800,\"status\":1,\"addTime\":\"2026-11-02\"},"
                + "{\"id\":\"83\",\"venuesId\":\"10\",\"type\":4,\"name\":\"Other venue card\",\"price\":50,\"status\":1,\"addTime\":\"2026-11-03\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void listsTheVenueCardsAndPutsOneOnSale() {
        logIn();
        // The "VenuesId" extra selects the venue whose cards are fetched; "9" matches cards 81 and
        // 82.
        ManageCardActivity screen = launch(ManageCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageCardActivity.class).putExtra("VenuesId", "9"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waits for both the adapter count and the child count, so the row views exist before
        // texts reads them.
        await("cards", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        List<String> shown = texts(list);
        // By the asserted texts, card 81 (type 3) is shown as "抵用卡 - " followed by its name, while
        // card 82 (type 4) is shown by its name alone.
        assertTrue(shown.toString(), shown.contains("抵用卡 - Spring card") && shown.contains("Year card"));
        assertTrue(shown.toString(), shown.contains("未上架"));

        // Row 0 is the off-sale card 81. Its first button opens a confirm dialog, which becomes
        // the latest dialog.
        list.getChildAt(0).findViewById(R.id.tv_button1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btCommit).performClick();
        // Record 0 of "venues-card" is card 81. The wait ends only when the server has its status
        // as 1 and the list has redrawn with no "未上架" label.
        await("card on sale", () -> server.records("venues-card").get(0).get("status").getAsInt() == 1
                && !texts(list).contains("未上架"));
        // A card put on sale stays in the list, so the count is still two.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * A new card's background (the venue manager's "充值卡" entry opens the form by this Intent):
     * the picker lists the backgrounds and the one tapped names the card's background; the card saved is listed.
     */
    @Test
    public void picksANewCardsBackground() {
        logIn();
        // Venue 11 has no seeded cards, so the card saved here should be the only one its list
        // shows afterwards.
        ManageCardAddActivity form = launch(ManageCardAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageCardAddActivity.class)
                        .putExtra("VenuesId", "11").putExtra("OpenPony", "0"));
        form.findViewById(R.id.tv_cardBg).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView backgrounds = picker.findViewById(R.id.rv_list);
        // The picker loads its backgrounds asynchronously; the wait ends once all six are in its
        // adapter.
        await("backgrounds", () -> backgrounds.getAdapter().getItemCount() == 6);
        assertTrue(MainTabs.rows(backgrounds).toString(), MainTabs.rows(backgrounds).toString().contains("背景1"));
        // Picks the row by its shown text, and tvSure confirms it. The form's background field
        // then shows the picked name rather than an id.
        MainTabs.clickRow(backgrounds, "背景2");
        picker.findViewById(R.id.tvSure).performClick();
        assertEquals("背景2", ((TextView) form.findViewById(R.id.tv_cardBg)).getText().toString());

        // Named and priced (as its edit dialogs fill the fields), the card is saved and listed at the venue.
        ((TextView) form.findViewById(R.id.tv_cardCoachName)).setText("Autumn card");
        ((TextView) form.findViewById(R.id.tv_cardPrice)).setText("300");
        ((TextView) form.findViewById(R.id.tv_cardPoint)).setText("330");
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes itself after a successful save, so isFinishing is the signal that the
        // server accepted the card.
        await("saved", form::isFinishing);
        ManageCardActivity screen = launch(ManageCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageCardActivity.class).putExtra("VenuesId", "11"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // A fresh list screen for venue 11 must show exactly one card, the one just saved.
        await("the new card", () -> list.getAdapter().getItemCount() == 1 && texts(list).toString().contains("Autumn card"));
    }

    /**
     * A new kids class (the Intent the venue manager's 少儿入门 "add" builds): its length, sessions
     * and price are typed into their dialogs and shown on the form.
     */
    @Test
    public void typesANewKidsClassIntoItsDialogs() {
        logIn();
        ManageShaoerAddActivity form = launch(ManageShaoerAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageShaoerAddActivity.class)
                        .putExtra("Name", "少儿入门").putExtra("VenuesId", "9").putExtra("id", "c6").putExtra("Type", "6"));
        // fields and typed are parallel arrays: index i of one goes with index i of the other, so
        // tv_classNum gets "12".
        int[] fields = {R.id.tv_cardPrice, R.id.tv_classNum, R.id.tv_cardPoint};
        String[] typed = {"90", "12", "199"};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(fields[i]).performClick();
            // Each tap opens a new input dialog, so the latest dialog belongs to the field just
            // clicked.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.tv_hint_content)).setText(typed[i]);
            dialog.findViewById(R.id.tv_sure).performClick();
            // The confirmed text is copied to the form field unchanged.
            assertEquals(typed[i], ((TextView) form.findViewById(fields[i])).getText().toString());
        }
    }

    /** The sessions dialog confirmed with its field left empty: no number, so the form keeps what it had. */
    @Test
    public void confirmsAnEmptySessionCount() {
        logIn();
        ManageShaoerAddActivity form = launch(ManageShaoerAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageShaoerAddActivity.class)
                        .putExtra("Name", "少儿入门").putExtra("VenuesId", "9").putExtra("id", "c6").putExtra("Type", "6"));
        TextView sessions = form.findViewById(R.id.tv_classNum);
        // Captures whatever the field shows at launch, so the check does not depend on the form's
        // initial value.
        String before = sessions.getText().toString();
        sessions.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tv_hint_content)).setText("");
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming an empty entry must leave the field's earlier text in place.
        assertEquals(before, sessions.getText().toString());
    }
}
