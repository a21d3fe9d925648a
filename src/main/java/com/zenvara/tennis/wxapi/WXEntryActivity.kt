/*
 * Receives callbacks from the WeChat SDK and turns them into app events. onCreate creates and
 * registers the API and passes the launching intent to handleIntent, which calls onResp for
 * results of requests this app sent or onReq for messages WeChat sends in. Results become EventBus
 * posts: a mini-program payment result becomes a WXSmalPayBean, and a login code is posted as a
 * plain String. A message from WeChat opens WelcomeActivity and later routes to a screen named in
 * the message's JSON.
 */
package com.zenvara.tennis.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.bean.Web2AndroidBean
import com.zenvara.tennis.view.host.WelcomeActivity
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolio.main.entity.PayResp
import com.syvolio.main.entity.PayRespExtra
import com.syvolio.main.entity.bean.ChangeTabMsgBean
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.toast.ToastUtils

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    
    /**
     * Null until onCreate runs; onNewIntent depends on onCreate having set it.
     */
    private var api: IWXAPI? = null
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api?.registerApp("WX_APP_ID_PLACEHOLDER");
        api?.handleIntent(intent,this)
        // Closes the screen after one second even if no callback arrives; the callbacks below may
        // close it sooner.
        Handler().postDelayed(Runnable { finish() }, 1000)

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest one, then sends it to
        // the same callbacks.
        this.intent = intent
        api?.handleIntent(intent, this)
    }

    // 发送到微信请求的响应结果
    override fun onResp(baseResp: BaseResp) {
        // The && short-circuits, so the cast runs only for mini-program launch responses, and an
        // empty extMsg skips payment handling.
        if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && !(baseResp as WXLaunchMiniProgram.Resp).extMsg.isNullOrEmpty()) {
            val resp = baseResp as WXLaunchMiniProgram.Resp
            //小程序返回的支付结果
            var extMsg = resp.extMsg;
            Logger.e("${extMsg}1111111111111111111")
            var bindBean: PayResp = GsonUtils.fromJson(extMsg.toString(), PayResp::class.java)
            // Gson reads the Any-typed extra as a generic map, so it is written back to JSON and
            // parsed again as PayRespExtra to reach its id.
            var bindBeanExtra: PayRespExtra = GsonUtils.fromJson(GsonUtils.toJson(bindBean.extra), PayRespExtra::class.java)
            EventBus.getDefault().post(WXSmalPayBean(bindBean.status.toString(),bindBeanExtra.id));
        }

        // Runs for every response, including the mini-program one handled above; other error codes
        // show no message.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                //发送被拒绝
                ToastUtils.showButtomToast(this, "发送被拒绝")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                //发送取消
                ToastUtils.showButtomToast(this, "发送取消")
            }
            BaseResp.ErrCode.ERR_OK -> {
                when (baseResp) {
                    is SendAuth.Resp -> {//登录
                        val code = baseResp.code
                        MLogUtils.i("WXEntryActivity", code)
                        // The login code is stored under "wxCode" and also posted as a bare
                        // String, so any String subscriber receives it.
                        SharedPreferencesUtil.getInstance(this).putString("wxCode", code)
                        EventBus.getDefault().post(code)
                    }
                }
            }
        }
        // Closes the activity after every response.
        onBackPressed()
    }

    // 微信发送请求到第三方应用时
    override fun onReq(baseReq: BaseReq) {
        MLogUtils.i("WXEntryActivity", "onReq")
        when(baseReq.type){
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX->if (baseReq is ShowMessageFromWX.Req) {
                //获取分享内容
                val msg: WXMediaMessage = baseReq.message
                val extraData: String = msg.messageExt
                Logger.e("=======>${extraData}")
                //跳转到欢迎启动页再跳转到指定页面
                startActivity(Intent(this,WelcomeActivity::class.java))
                    // Parsing and routing wait 3 seconds so WelcomeActivity can start first;
                    // finish() below runs at once, before this task.
                    Handler().postDelayed({
                try {
                        var bindbean: Web2AndroidBean = GsonUtils.fromJson<Web2AndroidBean>(extraData, Web2AndroidBean::class.java)
                        // A missing android, name or data field throws here and is caught below,
                        // so nothing is routed.
                        if (bindbean.android!!.name!!.contains("MainActivity")) {
                            bindbean.android!!.data!!.forEach {
                                if (it.key.equals("position")) {
                                    // Only the "position" entry is used; for example "2" is posted
                                    // as ChangeTabMsgBean(2), and a non-numeric value throws and
                                    // is caught.
                                    EventBus.getDefault().post(ChangeTabMsgBean(it.value!!.toInt()));
                                }
                            }
                        }else {
                            var intent = Intent();
                            // The name is used as a full class name within this app's package.
                            intent.setClassName(this,bindbean.android!!.name!!);
                            var bundle = Bundle();
                            bindbean.android!!.data!!.forEach {
                                bundle.putString(it.key, it.value);
                                // Each entry goes into the intent directly and also into a bundle
                                // that putExtras merges in, both as strings.
                                intent.putExtra(it.key, it.value)
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                    }, 3000)
            }
        }
        // Runs at once for every request type, not only for shown messages.
        finish()
    }
}
