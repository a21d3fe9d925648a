/*
 * Screen for a StarFire member. initData opens VIPIntroductionActivity and finishes this activity.
 * getData fetches member info from platform-member!view using the stored access token.
 * subscribeViews fills the header, sets the two share buttons by membership state and keeps
 * shareId. Income entries are appended to incomeList, and the adapter is notified only once it has
 * been initialised. The cash-out row opens WalletActivity.
 */
package com.zenvara.tennis.coach.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.StarFireIncomeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.IncomeList
import com.zenvara.tennis.coach.bean.MemberInfo
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.StarFireMemberInfo
import com.zenvara.tennis.coach.dialog.ShareDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.util.ShareInfo
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.wallet.WalletActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity

import java.io.IOException

import okhttp3.Call

class StarFireMemberActivity : BaseNewActivtiy() {
    override fun initParmas(arg: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_member_fire_star;
    }

    override fun initData() {
        // Starting the introduction screen and then calling finish() removes this activity from
        // the back stack.
        startActivity(Intent(this, VIPIntroductionActivity::class.java));
        finish();
    }

    /**
     * Filled by fetchStarFireMemberInfo with addAll. Earlier entries are never cleared.
     */
    private val incomeList = ArrayList<IncomeList>()


    /**
     * Checked with ::incomeAdapter.isInitialized before use, so reading it never throws while it
     * is unassigned.
     */
    private lateinit var incomeAdapter: StarFireIncomeAdapter;

    private fun shareSmallProgram(v: View) {
        var bean = SmallProgramBean();
        bean.setTitle("加入星火，这里的网球不一样");
        bean.setPath("/pages/join-member/join-member?state=1&shareId=" + shareId);
        bean.setUserName("YOUR_MINI_PROGRAM_ID");
        bean.setWebpageUrl("http://www.courtapp.example");
        bean.setImgurl("http://cdn.courtapp.example/FqyiNoarp8wCiThtesiq5BN1nSZl");
        SmallProgramUtils.shareWeChat(this, bean);
    }

    @SuppressLint("CheckResult")
    private fun shareBitmap(view: View) {
        Glide.with(this)?.asBitmap()?.load("http://cdn.courtapp.example/FnoG3Y85o33yepOe0x8wjR7kc42d")?.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                var shareInfo = ShareInfo();
                shareInfo.pageUrl = "http://wechat.courtapp.example/join/member?id=" + shareId;
                shareInfo.title = "加入星火，这里的网球不一样";
                shareInfo.description = "加入星火，这里的网球不一样";
                shareInfo.bitmap = resource
                shareInfo.transaction = "webpage";
                val shareDialog = ShareDialog(this@StarFireMemberActivity)
                shareDialog.setShareInfo(shareInfo)
                shareDialog.show()
            }
        });

    }

    override fun setData() {
        // The cash-out row is wired here, independent of whether the member data has loaded.
        findViewById<LinearLayout>(R.id.llCashOut).setOnClickListener {
            startActivity(Intent(this, WalletActivity::class.java));
        }
    }

    /**
     * Copied from shareUserId in subscribeViews. It stays null until a fetch succeeds.
     */
    var shareId: String? = null;

    override fun getData() {
        fetchStarFireMemberInfo();
    }

    /**
     * A null memberInfo leaves every view untouched. State 2 enables both share buttons, state 3
     * disables them, and any other state keeps the layout defaults.
     */
    private fun subscribeViews(memberInfo: MemberInfo?) {
        memberInfo?.also {
            shareId = it.shareUserId;
            MyGlideUtils.LoadCircleImage(this, it.photo, findViewById<ImageView>(R.id.ivUserHead))
            findViewById<TextView>(R.id.tvUserName).text = it.nickname;
            findViewById<TextView>(R.id.tvStarFireEndDate).text = it.endTime;
            findViewById<TextView>(R.id.tvIncome).text = NumberUtil.subZeroAndDot(it.amount);
            when (it.state) {
                2 -> {//生效
                    findViewById<TextView>(R.id.tvShareSmallProgram).isEnabled = true;
                    findViewById<TextView>(R.id.tvShareWeChatMoments).isEnabled = true;
                }
                3 -> {//过期
                    findViewById<TextView>(R.id.tvShareSmallProgram).isEnabled = false;//不可分享
                    findViewById<TextView>(R.id.tvShareWeChatMoments).isEnabled = false;
                }
            }
            // The rights row only gets its listener after member data arrives.
            findViewById<RelativeLayout>(R.id.rlCheckStarFireRights).setOnClickListener {
                startActivity(Intent(this, VIPIntroductionActivity::class.java))
            }
        }
    }

    /**
     * With no token, nothing is shown and no request is made. Inside also, the token is non-null,
     * which lets the map take plain String values.
     */
    private fun fetchStarFireMemberInfo() {
        var token = getToken();
        token?.also {
            showLoading()
            var params = HashMap<String, String>();
            params.put("accessToken", it)
            OkHttpUtils.doPost("platform-member!view", params, object : GsonObjectCallback<StarFireMemberInfo>() {
                // On failure, the loading indicator is dismissed and a toast is shown. The views
                // keep whatever they held.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

                override fun onUi(t: StarFireMemberInfo?) {
                    dismissLoading()
                    // A null body only dismisses the loading indicator.
                    t?.also {
                        subscribeViews(it.platformmembervo);
                        // Skipped when the member or its income list is null. This inner it is the
                        // income list, not the response.
                        it?.platformmembervo?.platformMemberIncomeListVos?.also {
                            incomeList.addAll(it);
                            if (::incomeAdapter.isInitialized) {
                                // The range starts at 0 and covers the whole list, so both old and
                                // newly appended rows are rebound.
                                incomeAdapter.notifyItemRangeChanged(0, incomeList.size);
                            }
                        }
                    }
                }
            });
        }
    }

}
