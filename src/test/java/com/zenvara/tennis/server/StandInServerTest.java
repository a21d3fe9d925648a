package com.zenvara.tennis.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the server stand-in that the jobs rest on. */
public class StandInServerTest {

    private StandInServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() {
        server = StandInServer.start(0);
        server.seed("{\"accounts\":[{\"username\":\"13800000001\",\"password\":\"secret1\",\"nickname\":\"Ann\"}]}");
    }

    @After
    public void stop() {
        server.close();
    }

    private JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() throws IOException {
        JsonObject wrong = post("login!login", "user.username", "13800000001", "password", "wrong1", "type", "password");
        assertEquals(0, wrong.get("status").getAsInt());

        JsonObject right = post("login!login", "user.username", "13800000001", "password", "secret1", "type", "password");
        assertEquals(1, right.get("status").getAsInt());
        assertEquals("0", right.get("code").getAsString());
        String token = right.getAsJsonObject("accessToken").get("accessToken").getAsString();
        assertEquals("Ann", server.userOf(token).get("nickname").getAsString());
    }

    @Test
    public void aSmsCodeLogsInOnlyWithTheCodeSent() throws IOException {
        post("code!sendSMS", "mobile", "13800000001", "type", "login");
        String code = server.smsCode("13800000001");
        assertNotNull(code);
        assertEquals(0, post("login!login", "user.username", "13800000001", "code", "x" + code, "type", "code")
                .get("status").getAsInt());
        assertEquals(1, post("login!login", "user.username", "13800000001", "code", code, "type", "code")
                .get("status").getAsInt());
    }

    @Test
    public void aSaveIsAnsweredByALaterSearch() throws IOException {
        server.seed("{\"venues\":[{\"name\":\"East Court\",\"cityId\":\"2\"}]}");
        post("venues!save", "venues.name", "North Court", "venues.cityId", "1");

        JsonObject found = post("venues!searchBySql", "query.cityId", "1", "query.begin", "1");
        assertEquals(1, found.get("total").getAsInt());
        assertEquals("North Court",
                found.getAsJsonArray("venuesVos").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void paymentStaysUnpaidUntilTheTestMarksTheOrderPaid() throws IOException {
        JsonObject order = post("sku-order!saveOrder", "venuesId", "7", "amount", "80");
        String sn = order.get("sn").getAsString();
        assertEquals("I", post("user!getPayState", "sn", sn).get("trans_stat").getAsString());
        post("sku-order!payOrder", "sn", sn, "skuOrder.channel", "wx");
        assertEquals("I", post("user!getPayState", "sn", sn).get("trans_stat").getAsString());
        assertEquals(0, post("sku-order!payOrder", "sn", sn, "skuOrder.channel", "account").get("status").getAsInt());

        server.markPaid(sn);
        assertEquals("S", post("user!getPayState", "sn", sn).get("trans_stat").getAsString());
    }
}
