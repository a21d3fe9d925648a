/*
 * Collects a free-text remark and returns it to the calling screen as an activity result, under
 * the key "remark" with result code 1112.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity

class OrderRemarkActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun initView() {
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TextView>(R.id.tv_save_remark).setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            // The text is stored as a Serializable String, so the caller must read it back under
            // the same "remark" key.
            bundle.putSerializable("remark", findViewById<EditText>(R.id.et_remark).text.toString())
            intent.putExtras(bundle)
            // The result code is 1112 rather than RESULT_OK, so the caller has to compare against
            // this exact value.
            setResult(1112, intent)
            finish()
        }
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_order_remark
    }
}
