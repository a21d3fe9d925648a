/*
 * Searches tutorial videos by tag, with one RecyclerView that switches between two modes. When the
 * screen opens, and whenever the box is emptied, searchLabels fills a four-column grid of tag
 * labels. Tapping a label, or submitting typed text, runs search, which swaps in a single-column
 * list of matching videos. Tapping a label sets isClick and writes the label into the box, and the
 * text watcher reacts to that flag by searching. Tapping a video opens TeachVideoDetailsActivity
 * with its id and num. Both requests only hide the loading indicator on failure, so whatever was
 * shown before stays on screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.SearchVideoAdapter
import com.zenvara.tennis.coach.adapter.SearchVideoLabelAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SearchVideo
import com.zenvara.tennis.coach.bean.SearchVideoItem
import com.zenvara.tennis.coach.bean.SearchVideoLabel
import com.zenvara.tennis.coach.bean.VideoLabel
import com.zenvara.tennis.coach.fragment.select.details.TeachVideoDetailsActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.extensions.afterTextChanged
import com.zenvara.tennis.util.tool.InputMethodUtil

import java.io.IOException

import kotlinx.android.synthetic.main.activity_video_search.*

import okhttp3.Call

class SearchVideoActivity : BaseNewActivtiy() {
    private val labels = ArrayList<VideoLabel>()
    /**
     * isClick is set before setText because setText triggers afterTextChanged right away, and the
     * watcher must see the flag then.
     */
    private val labelAdapter = SearchVideoLabelAdapter(labels) {
        isClick = true
        etSearch.setText(it)
    }
    // Set when a label is tapped, so the following text change runs a search
    private var isClick = false

    override fun initLayout(): Int {
        return R.layout.activity_video_search
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(llSearchLayout)
        setTopTextColor(true)
        setTitle("分类筛选")
        tvTitle.setTextColor(resources.getColor(R.color.textColorDark))
        setBack()
        setBackImg(R.drawable.icon_back_black)
        llTopBar.setBackgroundColor(resources.getColor(R.color.colorTopBar))
    }

    override fun setData() {
        tvCancelSearch.setOnClickListener {
            InputMethodUtil.HideKeyboard(it)
            finish()
        }
        ivSearch.setOnClickListener {
            // Empty text shows a prompt and sends no request.
            if (!isValid()) {
                Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            search(etSearch.text.toString())
        }
        ivClearInput.setOnClickListener {
            if (etSearch.text.toString().isNotEmpty()) {
                etSearch.setText("")
            }
        }
        // Empty text brings the label grid back. Non-empty text searches only after a label tap,
        // so typing alone waits for a submit.
        etSearch.afterTextChanged {
            ivClearInput.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.isEmpty()) {
                searchLabels()
            } else if (isClick) {
                // The flag is cleared before searching so that later keystrokes do not each start
                // a search.
                isClick = false
                search(it)
            }
        }
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                if (!isValid()) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show()
                    // The action is consumed even when nothing is searched, so the keyboard does
                    // not run its default handling.
                    return@OnEditorActionListener true
                }
                search(etSearch.text.toString())
                return@OnEditorActionListener true
            }

            // Other editor actions fall through to default handling.
            false
        })
    }

    /**
     * The labels load on entry, while the box is empty.
     */
    override fun getData() {
        searchLabels()
    }

    private fun isValid(): Boolean {
        return etSearch.text.toString().isNotEmpty()
    }

    private fun searchLabels() {
        showLoading()
        OkHttpUtils.doPost("city-tennis-study-tag!list", mutableMapOf(), object : GsonObjectCallback<SearchVideoLabel>() {
            override fun onUi(data: SearchVideoLabel) {
                dismissLoading()
                // The old labels are dropped before the new ones are added, so repeated calls do
                // not duplicate entries.
                labels.clear()
                tvShortcut.visibility = View.VISIBLE
                tvEmpty.visibility = View.GONE
                rlSearchResult.visibility = View.VISIBLE
                // The adapter and layout manager are set on every call because search may have
                // replaced them with the video list.
                rlSearchResult.adapter = labelAdapter
                rlSearchResult.layoutManager = GridLayoutManager(this@SearchVideoActivity, 4)
                labels.addAll(data.cityTennisStudyTagListVos)
                labelAdapter.notifyDataSetChanged()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * searchAdapter is built on this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val videoList = ArrayList<SearchVideoItem>()
    private val searchAdapter = SearchVideoAdapter(videoList) {
        val intent = Intent(this, TeachVideoDetailsActivity::class.java)
        // The video id and its num are passed under these two keys for the details screen.
        intent.putExtra("video.id", it.cityTennisStudyId)
        intent.putExtra("TeachVideoDetailsActivity.default.index", it.num)
        startActivity(intent)
    }

    private fun search(key: String) {
        showLoading()
        val map = mutableMapOf<String, String>()
        // The text, whether typed or taken from a label, is sent as the "query.tag" parameter.
        map.put("query.tag", key)
        OkHttpUtils.doPost("city-tennis-study-item!list", map, object : GsonObjectCallback<SearchVideo>() {
            override fun onUi(data: SearchVideo) {
                dismissLoading()
                videoList.clear()
                tvShortcut.visibility = View.GONE
                // A null or empty result shows the empty view. videoList has already been cleared,
                // but the adapter is not notified on this path.
                if (data.cityTennisStudyItemVos == null || data.cityTennisStudyItemVos.size == 0) {
                    tvEmpty.visibility = View.VISIBLE
                    rlSearchResult.visibility = View.GONE
                } else {
                    tvEmpty.visibility = View.GONE
                    rlSearchResult.visibility = View.VISIBLE
                    rlSearchResult.adapter = searchAdapter
                    rlSearchResult.layoutManager = LinearLayoutManager(this@SearchVideoActivity)
                    videoList.addAll(data.cityTennisStudyItemVos)
                    searchAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}
