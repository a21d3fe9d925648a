/*
 * Feeds hand-built WeChat SDK responses and requests straight into WXEntryActivity and checks what
 * the app does with each. A login code is saved under "wxCode" and posted on EventBus, and a
 * mini-program pay result is parsed from its extMsg and posted as a bean. A cancelled mini-program
 * shows a toast. A link message starts the welcome screen first, then the screen its JSON names,
 * with its extras.
 */
package com.zenvara.tennis.wxapi;

import static com.zenvara.tennis.JobSupport.idleFor;
import static com.zenvara.tennis.JobSupport.launch;
import static com.zenvara.tennis.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvolio.main.entity.bean.WXSmalPayBean;
import com.syvolio.man.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.zenvara.tennis.match.activity.NewMatchDetailActivity;
import com.zenvara.tennis.view.host.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What WeChat hands back to the app (login code, mini-program pay result, a link opened from WeChat). */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * EventBus routes each post by its parameter type: a String reaches code and a WXSmalPayBean
     * reaches pay. got keeps their arrival order, so index 0 is the login code and index 1 is the
     * pay result.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void code(String code) {
            got.add(code);
        }

        @Subscribe
        public void pay(WXSmalPayBean result) {
            got.add(result);
        }
    }

    /**
     * Each call launches a fresh WXEntryActivity, so the first test feeds its two responses to two
     * separate instances.
     */
    private WXEntryActivity open() {
        return launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
    }

    @Test
    public void loginCodeAndPayResultReachTheApp() {
        Events events = new Events();
        // The default bus is a process-wide singleton, so the subscriber is removed in finally;
        // otherwise a failed assertion would leave it registered for later tests.
        EventBus.getDefault().register(events);
        try {
            SendAuth.Resp auth = new SendAuth.Resp();
            // Zero is the SDK's success code, so the code is delivered, not treated as an error.
            auth.errCode = 0;
            auth.code = "wx-code-1";
            open().onResp(auth);
            assertEquals("wx-code-1", SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                    .getString("wxCode", ""));
            assertEquals("wx-code-1", events.got.get(0));

            WXLaunchMiniProgram.Resp pay = new WXLaunchMiniProgram.Resp();
            pay.errCode = 0;
            // In this JSON, status 2 becomes the bean's msg as the string "2", and extra.id
            // becomes its id.
            pay.extMsg = "{\"status\":2,\"extra\":{\"id\":\"SN77\"}}";
            open().onResp(pay);
            WXSmalPayBean result = (WXSmalPayBean) events.got.get(1);
            assertEquals("2", result.getMsg());
            assertEquals("SN77", result.getId());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void closingTheMiniProgramWithoutPayingSaysCancelled() {
        WXLaunchMiniProgram.Resp closed = new WXLaunchMiniProgram.Resp();
        closed.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        open().onResp(closed);
        assertEquals("发送取消", toast());
    }

    @Test
    public void linkFromWeChatOpensTheSplashThenTheNamedScreen() {
        WXMediaMessage message = new WXMediaMessage();
        // messageExt names the target activity by its full class name, and the data pairs become
        // string extras: here MatchId is "71".
        message.messageExt = "{\"android\":{\"name\":\"" + NewMatchDetailActivity.class.getName()
                + "\",\"data\":[{\"key\":\"MatchId\",\"value\":\"71\"}]}}";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        WXEntryActivity entry = open();
        entry.onReq(req);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The named screen is started only after the welcome screen, and it is found only after
        // 3000 ms of idle time.
        idleFor(3000);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(NewMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("MatchId"));
    }
}
