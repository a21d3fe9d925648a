/*
 * Runs the last step of a match-creation wizard, collecting a match name, an entry price and a
 * poster. The name comes back from EditActivity under request code 3, and the price from
 * InPutMatchPriceActivity under request code 4. Choosing a poster from PopSelectPosterView sets
 * both a vertical and a matching horizontal image. Tapping next checks these three fields, writes
 * them into the host CreateMatchActivity's params_2 map, shows a loading indicator and submits the
 * map through the presenter. The presenter then reports back through createMatchSuccess or
 * createMatchFailed.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.EditActivity
import com.syvolio.man.contract.CreateMatchContract
import com.syvolio.man.contract.presenter.CreateMatchPresenterImp
import com.syvolio.man.dialog.popview.PopSelectPosterView
import com.syvolio.man.constant.IntentKey
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.CreateMatchActivity
import com.syvolio.man.ui.activity.CreateMatchSuccessActivity
import com.syvolio.man.ui.activity.InPutMatchPriceActivity
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView

class CreateMatchStepFourFragment : BaseVPFragment<CreateMatchPresenterImp>(), CreateMatchContract.CreateMatchView {


    override fun getPageLayoutID(): Int = R.layout.fragment_create_match_step_four
    override fun initView() {
        super.initView()
        // The presenter is created here with this fragment as its view, so the listeners below
        // must not submit before initView has run.
        presenter = CreateMatchPresenterImp(this)
    }


    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<TextView>(R.id.tv_match_name).setOnClickListener {
            val intent = Intent(context, EditActivity::class.java)
            intent.putExtra("title", "比赛名称")
            intent.putExtra("max", 20)
            intent.putExtra("text", requireView().findViewById<TextView>(R.id.tv_match_name).text.toString())
            intent.putExtra("hint", "填写比赛名称，(限20字)")
            // Request code 3 is matched in onActivityResult, which writes the returned "text"
            // extra into the name field.
            startActivityForResult(intent, 3);
        }

        requireView().findViewById<TextView>(R.id.tv_match_price).setOnClickListener {
            val intent = Intent(context, InPutMatchPriceActivity::class.java)
            startActivityForResult(intent, 4);
        }
        requireView().findViewById<NetImageView>(R.id.iv_select_poster).setOnClickListener {
            activity?.run {
                // The popup is built once and kept, and its click listener is set again before
                // each showing.
                if (popSelectPosterView == null) {
                    popSelectPosterView = PopSelectPosterView(this)
                }
                popSelectPosterView?.run {

                    this.setAdapterItemClickListener { imgUrl, posi ->
                        requireView().findViewById<TextView>(R.id.tv_select_poster).text = ""
                        posterImg = imgUrl
                        // The horizontal poster comes from poster_h at the same position as the
                        // tapped vertical image, so poster_h must have an entry for every position
                        // the popup can report.
                        posterImg_horizontal = IntentKey.CreateMatch.poster_h[posi]
                        requireView().findViewById<NetImageView>(R.id.iv_select_poster).setNormalImg(imgUrl)
                    }
                    popSelectPosterView?.show()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // The cast requires this fragment to be hosted by CreateMatchActivity, which owns the
            // accumulated params_2 map from the earlier steps.
            val act = activity as CreateMatchActivity
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_match_name).text.toString())) {
                ToastUtils.showButtomToast(context, "请输入比赛名称")
                return@setOnClickListener;
            }
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_match_price).text.toString())) {
                ToastUtils.showButtomToast(context, "请设置报名费")
                return@setOnClickListener;
            }
            // The poster check uses the stored URL rather than any view, so only a selection from
            // the popup satisfies it.
            if (TextUtils.isEmpty(posterImg)) {
                ToastUtils.showButtomToast(context, "请选择比赛海报")
                return@setOnClickListener
            }
            val params = act.params_2;
            // When params_2 is null, tapping next does nothing and shows no message.
            if (params != null) {
                params["match.title"] = requireView().findViewById<TextView>(R.id.tv_match_name).text.toString()
                params["match.price"] = requireView().findViewById<TextView>(R.id.tv_match_price).text.toString()
                params["match.verticalImg"] = StringUtils.formatNull(posterImg)

                params["match.issueState"] = "1" //允许发布

                // This is the horizontal variant paired with posterImg, stored under a separate
                // key.
                params["match.img"] = StringUtils.formatNull(posterImg_horizontal)
                showProgressLoading("")
                //提交
                presenter?.createMatch(params)
            }
        }
    }

    private var popSelectPosterView: PopSelectPosterView? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled screen, leaves both fields unchanged; the
        // result code itself is not checked.
        data?.run {
            when (requestCode) {
                3 -> {
                    data.getStringExtra("text")?.run {
                        requireView().findViewById<TextView>(R.id.tv_match_name).text = this
                    }
                }
                4 -> {
                    data.getStringExtra("inputText")?.run {
                        requireView().findViewById<TextView>(R.id.tv_match_price).text = this
                    }
                }
                else -> {}
            }
        }

    }

    private var posterImg: String? = null
    private var posterImg_horizontal: String? = null
    /**
     * After the toast, the success screen is started and a back press is sent to the host activity
     * to leave the wizard step.
     */
    override fun createMatchSuccess() {
        ToastUtils.showButtomToast(context, "提交成功")

        val intent = Intent(context, CreateMatchSuccessActivity::class.java);
        startActivity(intent)

        activity?.onBackPressed()
    }

    /**
     * The presenter's message is shown as it is, and all entered fields are kept so the user can
     * submit again.
     */
    override fun createMatchFailed(msg: String) {
        ToastUtils.showButtomToast(context, msg)
    }
}
