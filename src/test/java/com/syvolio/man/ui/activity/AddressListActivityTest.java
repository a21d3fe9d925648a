package com.syvolio.man.ui.activity;

import static com.zenvara.tennis.JobSupport.await;
import static com.zenvara.tennis.JobSupport.follow;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.texts;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.JobSupport;
import com.zenvara.tennis.R;
import com.zenvara.tennis.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job S36: the delivery addresses, listed from the server (all of them); one edited and saved back. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = JobSupport.startServer();
        // Each address names its city by id; the list shows the city's name. Fourteen in all: the book, asked with no page, shows all.
        StringBuilder more = new StringBuilder();
        for (int i = 3; i <= 14; i++) {
            more.append(",{\"id\":\"a").append(i).append("\",\"contactName\":\"Friend ").append(i).append("\",\"contactPhone\":\"139000001").append(10 + i).append("\",\"cityId\":\"2\",\"address\":\"").append(i).append(" Hill Road\"}");
        }
        server.seed("{\"city\":[{\"id\":\"2\",\"name\":\"Hangzhou\"},{\"id\":\"5\",\"name\":\"Suzhou\"}],"
                + "\"user-address\":[{\"id\":\"a1\",\"contactName\":\"Li Lei\",\"contactPhone\":\"13900000001\","
                + "\"address\":\"1 Lake Road\",\"provinceId\":\"1\",\"cityId\":\"2\",\"districtId\":\"3\",\"defaultState\":1},"
                + "{\"id\":\"a2\",\"contactName\":\"Han Mei\",\"contactPhone\":\"13900000002\",\"provinceId\":\"4\",\"cityId\":\"5\",\"address\":\"9 Canal Street\"}" + more + "]}");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void listsAddressesAndSavesAnEdit() {
        JobSupport.logIn();
        AddressListActivity list = launch(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_address);
        await("addresses", () -> rv.getAdapter().getItemCount() == 14 && rv.getChildCount() > 1);
        String shown = String.join("|", texts(rv));
        assertTrue(shown, shown.contains("Li Lei  13900000001") && shown.contains("Suzhou  9 Canal Street"));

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
    }
}
