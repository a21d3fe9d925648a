package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.main.entity.bean.AddressBean;
import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a small phone: the caller's delivery addresses (a book of 15; another user's is not listed), one edited
 * and saved back, and one picked and handed back with 确定, which shows under the list.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        String me = server.records("user").get(0).get("id").getAsString();
        // Each address names its city by id and the user who saved it; the list shows the city's name. Fifteen are
        // mine: the book, asked with no page, shows all of them; the last address is another user's.
        StringBuilder more = new StringBuilder();
        for (int i = 3; i <= 15; i++) {
            more.append(",{\"id\":\"a").append(i).append("\",\"userId\":\"").append(me).append("\",\"contactName\":\"Friend ").append(i).append("\",\"contactPhone\":\"139000001").append(10 + i).append("\",\"cityId\":\"2\",\"address\":\"").append(i).append(" Hill Road\"}");
        }
        server.seed("{\"city\":[{\"id\":\"2\",\"name\":\"Hangzhou\"},{\"id\":\"5\",\"name\":\"Suzhou\"}],"
                + "\"user-address\":[{\"id\":\"a1\",\"userId\":\"" + me + "\",\"contactName\":\"Li Lei\",\"contactPhone\":\"13900000001\","
                + "\"address\":\"1 Lake Road\",\"provinceId\":\"1\",\"cityId\":\"2\",\"districtId\":\"3\",\"defaultState\":1},"
                + "{\"id\":\"a2\",\"userId\":\"" + me + "\",\"contactName\":\"Han Mei\",\"contactPhone\":\"13900000002\",\"provinceId\":\"4\",\"cityId\":\"5\",\"address\":\"9 Canal Street\"}" + more
                + ",{\"id\":\"o1\",\"userId\":\"u9\",\"contactName\":\"Zhang Wei\",\"contactPhone\":\"13900000099\",\"cityId\":\"2\",\"address\":\"8 Other Road\"}]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsMyAddressesEditsOneAndPicksOne() {
        JobSupport.logIn();
        AddressListActivity list = launch(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_address);
        await("addresses", () -> rv.getAdapter().getItemCount() == 15 && rv.getChildCount() > 2);
        String shown = String.join("|", texts(rv));
        assertTrue(shown, shown.contains("Li Lei  13900000001") && shown.contains("Suzhou  9 Canal Street"));
        // Under the book of 15, 确定 is on screen.
        Rect ok = new Rect();
        assertTrue(ok.toString(), list.findViewById(R.id.tv_select_address).getGlobalVisibleRect(ok) && ok.height() > 0
                && ok.bottom <= list.getWindow().getDecorView().getHeight());

        rv.getChildAt(1).findViewById(R.id.iv_edit_address).performClick();
        AddNewAddressActivity edit = follow(list, AddNewAddressActivity.class);
        EditText phone = edit.findViewById(R.id.et_phone_num);
        assertEquals("13900000002", phone.getText().toString());
        phone.setText("12");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.input_real_phone_num), toast());

        phone.setText("13900000003");
        ((EditText) edit.findViewById(R.id.et_consignee)).setText("Han Meimei");
        edit.findViewById(R.id.tv_save).performClick();
        await("update", edit::isFinishing);
        assertEquals("Han Meimei", server.records("user-address").get(1).get("contactName").getAsString());
        assertEquals("13900000003", server.records("user-address").get(1).get("contactPhone").getAsString());

        // A row picked and handed back with 确定 (result 1111, as the order screens read it).
        rv.getChildAt(2).performClick();
        list.findViewById(R.id.tv_select_address).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1111, shadowOf(list).getResultCode());
        assertEquals("Friend 3", ((AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("addressObj")).getContactName());
    }
}
