/*
 * Lets a coach create a teaching note for a venue, or edit or delete an existing one, with the
 * mode chosen by whether the incoming note id is empty. initData reads the venue name, venue id
 * and note id from the launching intent. setData wires both text fields to the commit button's
 * enabled state and routes commit to update or save. getData reads noteId, so it needs initData to
 * have run; when an id is present it shows delete and loads the note. Each server call posts form
 * parameters with the access token and keeps a loading indicator up until a callback arrives; a
 * status of 1 sets result code 1 and finishes.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.CoachWorkNoteDetailBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import java.io.IOException
import kotlinx.android.synthetic.main.activity_coach_add_note.*
import okhttp3.Call

class CoachAddNoteActivity : BaseNewActivtiy() {
    /**
     * venuesId is sent as academicCoachDaily.venues.id by save and update, while venueName is only
     * shown in the label.
     */
    var venuesId = ""
    var venueName = ""


    /**
     * These mirror the two edit fields; they are refreshed on every text change and read again
     * just before save or update.
     */
    var noteTitle   =""
    var noteValue   =""
    /**
     * An empty noteId means create mode; any other value selects update over save, shows the
     * delete button and loads the stored note.
     */
    var noteId   =""

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)

        setTitle("编辑日志")
        setBack()
        venueName = intent.getStringExtra("venueName")
        venuesId = intent.getStringExtra("venueId")
        noteId = intent.getStringExtra("noteId")

        // The label is the fixed prefix followed by the venue name from the intent.
        tvVenueName.setText("教学场馆:  " + venueName)
    }

    override fun setData() {

        etTitle.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Both fields are read here, not just s, so the check also sees the other field; for
            // example, a title "A" with empty content leaves commit disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                noteTitle = etTitle.text.toString()
                noteValue = etValue.text.toString()
                tvCommit.setEnabled(noteTitle.length>0 && noteValue.length>0)
            }

        })

        etValue.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                noteTitle = etTitle.text.toString()
                noteValue = etValue.text.toString()
                tvCommit.setEnabled(noteTitle.length>0 && noteValue.length>0)
            }

        })

        // Commit picks update for an existing note and save for a new one, keyed only on whether
        // noteId is empty.
        tvCommit.setOnClickListener({ view ->
            if(noteId.length>0){
                updata()
            }else{
                save()
            }
        })

        // Delete first asks for confirmation; only a callback type of "1" runs delete(), and any
        // other type does nothing.
        tvDelete.setOnClickListener { view  ->
            CommentMsgDialog(mContext,1,getString(R.string.msgTitle),"确认删除该日志","再想想","删除",object :KotListener{
                override fun onClickBack(str: String, type: String) {
                    if (type == "1") {
                        delete()
                    }
                }
            }).show()
        }

    }

    override fun getData() {
        if(noteId.length>0){
            tvDelete.visibility = View.VISIBLE
            tvDelete.setEnabled(true)
             getNoteInfo()
        }else{
            // INVISIBLE hides the button but keeps its layout space, and disabling it also blocks
            // clicks in create mode.
            tvDelete.visibility = View.INVISIBLE
            tvDelete.setEnabled(false)
        }


    }

    /**
     * Creates a note from the current field text and the venue id; no id is sent, which is what
     * separates it from updata().
     */
    fun save() {
          noteTitle = etTitle.text.toString()
          noteValue = etValue.text.toString()

        showLoading()
        val params = HashMap<String, String>()

        // The !! throws if getToken() returns null, before any request is made.
        params["accessToken"] = getToken()!!
        params["academicCoachDaily.title"] = noteTitle
        params["academicCoachDaily.content"] =noteValue
        params["academicCoachDaily.venues.id"] = venuesId



        OkHttpUtils.doPost("academic-coach-daily!save", params,
                object : GsonObjectCallback<NormalBean>() {
                    override fun onUi(bean: NormalBean?) {
                        dismissLoading()
                        if (bean != null) {

                            ESToastUtil.showToast(mContext, bean!!.msg)
                            // Only status 1 ends the screen; any other status leaves the user on
                            // the form with the server message toasted.
                            if (bean!!.status === 1) {
                                setResult(1, Intent())
                                finish()
                            }
                        }
                    }

                    // Network failure only clears the loading state and shows a toast, so the form
                    // stays editable for a retry.
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络异常")
                    }
                })
    }


    /**
     * Loads the note named by noteId and fills the fields; here status is compared as the string
     * "1".
     */
    fun getNoteInfo() {

        showLoading()
        val params = HashMap<String, String>()

        params["accessToken"] = getToken()!!
        params["id"] = noteId

        OkHttpUtils.doPost("academic-coach-daily!view", params,
                object : GsonObjectCallback<CoachWorkNoteDetailBean>() {
                    override fun onUi(bean: CoachWorkNoteDetailBean?) {
                        dismissLoading()
                        if (bean != null) {

                           if(bean.status=="1") {
                               // setText fires the text watchers, so noteTitle, noteValue and the
                               // commit button's state follow the loaded content.
                               etTitle.setText(bean!!.academiccoachdailyvo.title)
                               etValue.setText(bean!!.academiccoachdailyvo.content)
                           }else{
                               ESToastUtil.showToast(mContext, bean!!.msg)
                           }
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络异常")
                    }
                })
    }


    /**
     * Sends the same fields as save() plus the note id, so the server changes the existing note.
     */
    fun updata() {

        noteTitle = etTitle.text.toString()
        noteValue = etValue.text.toString()
        showLoading()
        val params = HashMap<String, String>()
        params["id"] =noteId
        params["accessToken"] = getToken()!!
        params["academicCoachDaily.title"] = noteTitle
        params["academicCoachDaily.content"] =noteValue
        params["academicCoachDaily.venues.id"] = venuesId



        OkHttpUtils.doPost("academic-coach-daily!update", params,
                object : GsonObjectCallback<NormalBean>() {
                    override fun onUi(bean: NormalBean?) {
                        dismissLoading()
                        if (bean != null) {
                            ESToastUtil.showToast(mContext, bean!!.msg)
                            if (bean!!.status === 1) {
                                setResult(1, Intent())
                                finish()
                            }
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络异常")
                    }
                })
    }


  /**
   * Removes the note by id; it runs only after the confirmation dialog returns type "1".
   */
  fun delete(){

      showLoading()
      val params = HashMap<String, String>()
      params["id"] =noteId
      params["accessToken"] = getToken()!!

      OkHttpUtils.doPost("academic-coach-daily!delete", params,
              object : GsonObjectCallback<NormalBean>() {
                  override fun onUi(bean: NormalBean?) {
                      dismissLoading()
                      if (bean != null) {
                          ESToastUtil.showToast(mContext, bean!!.msg)
                          if (bean!!.status === 1) {
                              setResult(1, Intent())
                              finish()
                          }
                      }
                  }

                  override fun onFailed(call: Call, e: IOException) {
                      dismissLoading()
                      ESToastUtil.showToast(mContext, "网络异常")
                  }
              })

  }



    /**
     * No arguments are read from the bundle; all inputs come from the intent in initData.
     */
    override fun initParmas(parms: Bundle?) {}

    /**
     * Supplies the layout whose views the synthetic properties such as etTitle and tvCommit refer
     * to.
     */
    override fun initLayout(): Int {
        return R.layout.activity_coach_add_note
    }

}
