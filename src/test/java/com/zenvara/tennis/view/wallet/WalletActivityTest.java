package com.zenvara.tennis.view.wallet;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;
import com.zenvara.tennis.view.host.MineTab;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the "me" tab's account row, the wallet shows the balance the server holds, its
 * statements list the bills, and a withdrawal reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Started once for the class and shared by both tests, so its records and call counts build up
     * across them; the first test's check for exactly one withdrawal holds because the other test
     * submits none.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() {
        server = JobSupport.startServer();
        // The card's 128.5 is the balance awaited below. The bill amounts 40 and 25 come back as
        // "+40.0" for the type 1 bill and "-25.0" for the type 2 bill in the rows checked further
        // down.
        server.seed("{\"card\":[{\"id\":\"c1\",\"money\":128.5}],"
                + "\"bill\":[{\"id\":\"b1\",\"name\":\"订场退款\",\"addTime\":\"2026-12-01\",\"sn\":\"BL-1\",\"type\":1,\"amount\":\"40\",\"category\":\"用户\"},"
                + "{\"id\":\"b2\",\"name\":\"课程支出\",\"addTime\":\"2026-12-02\",\"sn\":\"BL-2\",\"type\":2,\"amount\":\"25\",\"category\":\"用户\"}]}");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void showsBalanceStatementsAndWithdraws() throws InterruptedException {
        JobSupport.logIn();
        WalletActivity wallet = MineTab.tap(MineTab.open(server), R.id.rlZhanghao, WalletActivity.class);
        TextView amount = wallet.findViewById(R.id.amount);
        // The balance text is filled in after the server answers, so it is polled rather than read
        // at once.
        await("balance", () -> "128.5".equals(amount.getText().toString()));

        wallet.findViewById(R.id.statements).performClick();
        JobSupport.idleFor(10);
        NewWalletActivity statements = follow(wallet, NewWalletActivity.class);
        RecyclerView list = null;
        // The statements screen holds several fragments, and the one whose "Type" argument is the
        // empty string is kept. Every fragment must have arguments, or this loop throws; if none
        // matches, list stays null and the await below fails.
        for (androidx.fragment.app.Fragment f : statements.getSupportFragmentManager().getFragments()) {
            if ("".equals(f.getArguments().getString("Type"))) {
                list = f.getView().findViewById(R.id.rv_list);
            }
        }
        // Copied into an effectively final local because list is reassigned in the loop and so
        // cannot be captured by the lambdas.
        RecyclerView all = list;
        await("bills", () -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 2);
        List<String> shown = new java.util.ArrayList<>();
        RecyclerView.Adapter rows = all.getAdapter();
        for (int i = 0; i < 2; i++) {
            // Rows are created and bound by hand through the adapter, so their text can be read
            // even though the RecyclerView is never measured or laid out and may have no child
            // views.
            RecyclerView.ViewHolder row = rows.createViewHolder(all, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            shown.addAll(texts(row.itemView));
        }
        // b1 shows its name and addTime joined by one space; b2 shows its sn after a label; the
        // string amounts "40" and "25" come back formatted with one decimal and a sign.
        assertTrue(shown.toString(), shown.contains("订场退款 2026-12-01") && shown.contains("+40.0")
                && shown.contains("交易流水号: BL-2") && shown.contains("-25.0"));
        // Both bills are all there is: the list ends with its end marker.
        await("the end of the statements", () -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).hasFooterLayout());

        wallet.findViewById(R.id.withdraw).performClick();
        JobSupport.idleFor(10);
        WalletWithdrawActivity withdraw = follow(wallet, WalletWithdrawActivity.class);
        EditText sum = withdraw.findViewById(R.id.amount);
        View confirm = withdraw.findViewById(R.id.confirm);
        // The confirm button follows the typed amount: 20 fits the 128.5 balance and enables it,
        // 200 exceeds it and disables it. The field is set back to 20 before the tap, so 20 is the
        // amount sent.
        sum.setText("20");
        await("amount taken", confirm::isEnabled);
        sum.setText("200");
        await("amount above the balance refused", () -> !confirm.isEnabled());
        sum.setText("20");
        await("amount taken", confirm::isEnabled);
        confirm.performClick();
        JobSupport.idleFor(10);
        JobSupport.idleFor(100);
        // The confirm tap shows a DialogFragment tagged "WalletWithdraw"; the idles before this
        // let that transaction commit, so the lookup by tag does not return null.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                withdraw.getSupportFragmentManager().findFragmentByTag("WalletWithdraw");
        View pay = dialog.getDialog().findViewById(R.id.confirm);
        // The withdrawal takes my account's password.
        ((EditText) dialog.getDialog().findViewById(R.id.pwd)).setText(JobSupport.PASSWORD);
        await("password typed", pay::isEnabled);
        pay.performClick();
        JobSupport.idleFor(10);
        await("withdrawal", () -> server.records("withdraw").size() == 1);
        // The server stores the amount as the decimal string "20.0", not as the "20" that was
        // typed.
        assertEquals("20.0", server.records("withdraw").get(0).get("price").getAsString());
        // The withdrawal comes off my balance, and no password is kept.
        WalletActivity again = JobSupport.launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // A freshly launched wallet reads the balance again from the server: 128.5 minus 20 gives
        // 108.5.
        await("balance after the withdrawal", () -> "108.5".equals(((TextView) again.findViewById(R.id.amount)).getText().toString()));
        assertFalse(server.records("withdraw").get(0).has("password"));

        // With no withdrawal account yet, I add one; it takes my password too.
        again.findViewById(R.id.third_account).performClick();
        JobSupport.idleFor(10);
        WalletThirdAccountActivity accounts = follow(again, WalletThirdAccountActivity.class);
        // No withdraw-account records are seeded, so the screen shows its empty-state view.
        await("no account yet", () -> accounts.findViewById(R.id.nonThirdAccount).getVisibility() == View.VISIBLE);
        accounts.findViewById(R.id.add).performClick();
        JobSupport.idleFor(10);
        WalletThirdAccountAddActivity add = follow(accounts, WalletThirdAccountAddActivity.class);
        ((EditText) add.findViewById(R.id.account)).setText("player@example.org");
        ((EditText) add.findViewById(R.id.name)).setText("Test player");
        add.findViewById(R.id.submit).performClick();
        JobSupport.idleFor(100);
        // Same pattern as the withdrawal: the password check is a DialogFragment, found by its
        // "addThirdAccount" tag once the idle has let it show.
        android.app.Dialog check = ((androidx.fragment.app.DialogFragment) add.getSupportFragmentManager().findFragmentByTag("addThirdAccount")).getDialog();
        EditText pwd = check.findViewById(R.id.pwd);
        pwd.setText("wrong66");
        check.findViewById(R.id.confirm).performClick();
        // A wrong password is reported through the field's hint, not a dialog; contentEquals is
        // used because getHint returns a CharSequence.
        await("a wrong password refused", () -> "密码错误".contentEquals(pwd.getHint()));
        Thread.sleep(300); // the confirm takes one tap in 300 ms
        pwd.setText(JobSupport.PASSWORD);
        check.findViewById(R.id.confirm).performClick();
        // Only the tap with the right password creates a record, so exactly one is expected, and
        // it must not carry the password.
        await("account added", () -> server.records("withdraw-account").size() == 1);
        assertFalse(server.records("withdraw-account").get(0).has("password"));
    }

    @Test
    public void withdrawingHalfAYuanTypedFromItsPoint() {
        JobSupport.logIn();
        WalletActivity wallet = MineTab.tap(MineTab.open(server), R.id.rlZhanghao, WalletActivity.class);
        // Waits only for some balance text, since this test does not depend on the amount.
        await("balance", () -> ((TextView) wallet.findViewById(R.id.amount)).getText().length() > 0);
        wallet.findViewById(R.id.withdraw).performClick();
        JobSupport.idleFor(10);
        EditText sum = follow(wallet, WalletWithdrawActivity.class).findViewById(R.id.amount);
        // A point typed first reads "0.", and the 5 typed next follows the point.
        sum.getText().insert(0, ".");
        await("the point as 0.", () -> "0.".equals(sum.getText().toString()));
        // Inserting at the cursor rather than at the end shows that the cursor was left after the
        // point, giving "0.5".
        sum.getText().insert(sum.getSelectionStart(), "5");
        assertEquals("0.5", sum.getText().toString());
    }
}
