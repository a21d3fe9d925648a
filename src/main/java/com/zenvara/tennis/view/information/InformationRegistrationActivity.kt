/*
 * Collects identity, name, organisation and phone for a registration; tapping the identity field
 * fills it from a dialog of three fixed labels. Submitting validates the fields and calls
 * HomeViewModel.identifySave. When mIdentifySave emits, the screen opens
 * RegistrationSuccessActivity and closes itself.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.ChooseStringMoreListDialog
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

class InformationRegistrationActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_information_registration
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<EditText>(R.id.et_Identity).setOnClickListener {

            var list: ArrayList<String> = arrayListOf()
            list.add("教练")
            list.add("机构经营者")
            list.add("其他")
            showListDialog(list)
        }

        // Any emission is taken as success, because the observer never inspects the value.
        viewModel.mIdentifySave.observe(this) {
            startActivity(Intent(this@InformationRegistrationActivity, RegistrationSuccessActivity::class.java))
            finish()
        }
        findViewById<Button>(R.id.bt_commit).setOnClickListener {
            var Identity = findViewById<EditText>(R.id.et_Identity).text.toString()
            var name = findViewById<EditText>(R.id.et_name).text.toString()
            var phone = findViewById<EditText>(R.id.et_phone).text.toString()
            // Organisation is optional, since only identity, name and phone must be non-empty. The
            // fields are not trimmed, so a field holding only spaces passes this check.
            if (Identity.isEmpty() || name.isEmpty() || phone.isEmpty()) {
                ToastUtils.showShort("请完善信息");
                return@setOnClickListener;
            }

            // Only the character count is checked, so a 10-digit entry is rejected here before any
            // request is sent.
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return@setOnClickListener;
            }
            viewModel.identifySave(Identity, name, findViewById<EditText>(R.id.et_Organization).text.toString(), phone, "3")
        }
    }

    private fun showListDialog(mDatas: java.util.ArrayList<String>) {
        findViewById<EditText>(R.id.et_name).clearFocus();
        findViewById<EditText>(R.id.et_Organization).clearFocus();
        findViewById<EditText>(R.id.et_phone).clearFocus();

        // The list is copied into a new mutable list before it is handed to the dialog.
        var mStringDialog = ChooseStringMoreListDialog(this, mDatas.toMutableList(),
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // The dialog's first string is shown with every comma turned into a slash, so
                    // "a,b" becomes "a/b"; the second string is ignored.
                    findViewById<EditText>(R.id.et_Identity).setText(d.replace(",", "/"));
                }

            })
        mStringDialog.show()
    }

}
