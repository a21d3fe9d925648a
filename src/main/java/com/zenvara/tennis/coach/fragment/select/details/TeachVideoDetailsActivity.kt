/*
 * Shows the details of a teaching video album or a single-video book. On each onStart it posts the
 * video id and access token to the detail endpoint, then fills titles, scores, view counts, the
 * episode strip and the player from whichever of the video or book payloads came back. Picking an
 * episode in the horizontal list stores its 1-based position in defaultIndex, plays it through
 * setVideo and reports a view through addViewTimes. The share, brief and membership buttons only
 * read the state that the last detail response left in the fields.
 */
package com.zenvara.tennis.coach.fragment.select.details

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.eshow.util.ESWifiUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.adapter.TeachVideoEpisodeListAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.BookVo
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.TeachVideoDetail
import com.zenvara.tennis.coach.bean.TeachVideoInfo
import com.zenvara.tennis.coach.bean.TeachVideoList
import com.zenvara.tennis.coach.bean.ViewTimes
import com.zenvara.tennis.coach.dialog.BriefDialog
import com.zenvara.tennis.coach.dialog.SecretKeyDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.divider.VideoIndexDecoration
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.activity.VIPRightsActivity
import com.syvolio.man.widget.MyJzvdStd
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_details_video_teach.*
import okhttp3.Call
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class TeachVideoDetailsActivity : BaseNewActivtiy() {

    companion object {
        /**
         * Intent extra key for the id sent to the detail endpoint; without it onStart never
         * fetches anything.
         */
        const val VIDEO_ID = "video.id"
        /**
         * Intent extra key for the 1-based episode to select first; the default of 0 selects the
         * first episode.
         */
        const val DEFAULT_INDEX = "TeachVideoDetailsActivity.default.index"
        /**
         * Poster image loaded into the player for items whose openState is 2.
         */
        const val DEFAULT_IMAGE_HOLDER = "http://media.example/FnZOjfjR_j26s0RYSEdjEPtxTpuv"
    }

    private var videoId: String? = null
    /**
     * Kept 1-based so that 0 can mean no choice: an episode click stores indexOf + 1, and
     * obtainVideoDetail subtracts 1 again.
     */
    private var defaultIndex: Int = 0
    private var briefDialog: BriefDialog? = null
    /**
     * Backing list shared with episodeListAdapter; each detail response clears and refills it in
     * place, then notifies the adapter.
     */
    private val videoList = ArrayList<TeachVideoList>()
    private lateinit var episodeListAdapter: TeachVideoEpisodeListAdapter
    private var secretKeyDialog: SecretKeyDialog? = null
    private var brief: String?  = null
    /**
     * Copied from albumType; the share handler treats 1 as single video (book data) and 2 as multi
     * video (album data).
     */
    private var isSingleVideo:Int? = null
    private var videoInfo: TeachVideoInfo? = null
    private var videoPlayingTitle: String? = null
    private var bookInfo:BookVo? = null
    /**
     * Null until a detail response arrives, so the sign-up button does nothing before then.
     */
    private var platformStatus: Int? = null
    /**
     * Set when the sign-in screen is opened for a -9 status, so that a second -9 after returning
     * finishes this screen instead of opening sign-in again.
     */
    private var signInShown = false
    override fun initLayout(): Int {
        return R.layout.activity_details_video_teach
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llTeachVideoDetail)

        videoId = intent.getStringExtra(VIDEO_ID)
        defaultIndex = intent.getIntExtra(DEFAULT_INDEX, 0)
        // If the item is not found, indexOf gives -1 and defaultIndex becomes 0, which later
        // selects the first episode.
        episodeListAdapter = TeachVideoEpisodeListAdapter(videoList) {
            defaultIndex = videoList.indexOf(it) + 1
            setVideo(it)
            addViewTimes(it.cityTennisStudyItemId)
        }
        rlVideoList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        rlVideoList.addItemDecoration(VideoIndexDecoration())
        rlVideoList.adapter = episodeListAdapter
    }

    override fun setData() {
        llBrief.setOnClickListener {
            // When briefDialog is null the safe call yields null, so the dialog is built, given
            // the brief URL if one is known, and shown.
            if (briefDialog?.show() == null) {
                briefDialog = BriefDialog(this) {
                    briefDialog?.dismiss()
                }
                brief?.let {
                    briefDialog!!.setUrl(it)
                }
                briefDialog!!.show()
            }
        }
        // Opens the main screen with index 2 and finishes this one; the personal button below
        // passes index 4 and keeps this screen on the back stack.
        llHome.setOnClickListener {
            var intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 2)
            startActivity(intent)
            finish()
        }
        llPersonal.setOnClickListener {
            var intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 4)
            startActivity(intent)
        }
        llShare.setOnClickListener {
            // Nothing is shared until a response has set isSingleVideo; for any value other than 1
            // or 2, the bean is shared with only userName and webpageUrl set.
            isSingleVideo?.let {
                val bean = SmallProgramBean()
                bean.userName = "YOUR_MINI_PROGRAM_ID"
                bean.webpageUrl = "http://www.app.example"
                when (it) {
                    1 -> {//单视频
                        bookInfo?.let {
                            bean.title = "学习|"  + it.title
                            bean.path =  "/choiceness/pages/learn-one/learn-one?id=${it.id}&shareUser=${userId ?: ""}"
                            bean.imgurl = it.shareImg
                        }
                    }
                    2 -> {//多视频
                        videoInfo?.let {
                            bean.title = "学习|"  + it.title
                            bean.path =  "/choiceness/pages/learn-more/learn-more?id=${it.id}&shareUser=${userId ?: ""}"
                            bean.imgurl = it.shareImg
                        }
                    }
                }
                SmallProgramUtils.shareWeChat(this,bean)
            }
        }
        llSignUpNow.setOnClickListener {
            // A status of 1 opens the introduction screen, any other non-null value opens the
            // rights screen.
            platformStatus?.let {
                if(it == 1){
                    startActivity(Intent(this, VIPIntroductionActivity::class.java))
                }else{
                    startActivity(Intent(this, VIPRightsActivity::class.java))
                }
            }

        }
    }

    override fun getData() {
    }

    /**
     * Fetching in onStart rather than once in initData reloads the details each time the screen
     * returns to the foreground, for example after the sign-in screen closes.
     */
    override fun onStart() {
        super.onStart()
        if (videoId != null) {
            obtainVideoDetail()
        }
    }

    private fun active(secretKey: String) {
        showLoading()
        val paramsMap = HashMap<String, String?>()
        paramsMap["code"] = secretKey
        paramsMap["accessToken"] = getToken() ?: ""
        OkHttpUtils.doPost("platform-member!activation",
                paramsMap,
                object : GsonObjectCallback<NormalBean>() {
                    override fun onUi(t: NormalBean?) {
                        dismissLoading()
                        t?.let {
                            if (it.status == 1) {
                                obtainVideoDetail()
                            }
                        }
                    }

                    override fun onFailed(call: Call?, e: IOException?) {
                        dismissLoading()
                        ESToastUtil.showToast(this@TeachVideoDetailsActivity, "网络不给力")
                    }
                })
    }

    private fun obtainVideoDetail() {
        showLoading()
        videoId?.let {
            val paramsMap = HashMap<String, String?>()
            paramsMap["id"] = it
            paramsMap["accessToken"] = getToken() ?: ""
            OkHttpUtils.doPost("city-tennis-study!view",
                    paramsMap,
                    object : GsonObjectCallback<TeachVideoDetail>() {
                        override fun onUi(t: TeachVideoDetail?) {
                            dismissLoading()
                            t?.let {
                                // Status -9 opens the sign-in screen the first time; if the next
                                // fetch still returns -9, the screen closes.
                                if(it.status == -9){
                                    if (this@TeachVideoDetailsActivity.signInShown) {
                                        this@TeachVideoDetailsActivity.finish()
                                        return
                                    }
                                    this@TeachVideoDetailsActivity.signInShown = true
                                    val intent = Intent(this@TeachVideoDetailsActivity, SinginPwActivity::class.java)
                                    intent.putExtra("needBack",true)
                                    startActivity(intent)

                                }else {
                                    this@TeachVideoDetailsActivity.signInShown = false
                                    // Both brief and platformStatus prefer the video payload and
                                    // fall back to the book payload when the video part or its
                                    // field is null.
                                    this@TeachVideoDetailsActivity.brief =
                                         it.citytennisstudyvideovo?.discription ?: it.citytennisstudybookvo?.discription
                                    this@TeachVideoDetailsActivity.llSignUpNow.visibility = View.VISIBLE
                                    this@TeachVideoDetailsActivity.platformStatus =
                                         it.citytennisstudyvideovo?.platformMemberStatus ?: it.citytennisstudybookvo?.platformMemberStatus

                                    // Status 1 gets the join-and-learn label, while any other
                                    // value, including null, gets the my-rights label.
                                    tvCost.text = if (this@TeachVideoDetailsActivity.platformStatus != 1) "我的星火权益" else "加入星火 立即学习"
                                    it.citytennisstudyvideovo?.let { videoInfo ->
                                        this@TeachVideoDetailsActivity.videoInfo = videoInfo
                                        this@TeachVideoDetailsActivity.subscribeViews(videoInfo)
                                        this@TeachVideoDetailsActivity.videoPlayingTitle = videoInfo.title
                                        this@TeachVideoDetailsActivity.isSingleVideo = videoInfo.albumType
                                        // albumType 1 hides the video area and the episode list;
                                        // any other value shows them.
                                        if(videoInfo.albumType==1){
                                            llVideo.visibility = View.GONE
                                            llRecyclerView.visibility = View.GONE
                                        }else{
                                            llVideo.visibility = View.VISIBLE
                                            llRecyclerView.visibility = View.VISIBLE
                                        }

                                        if (videoInfo.cityTennisStudyItemListVoList.isNotEmpty()) {
                                            // For example, defaultIndex 3 selects list position 2;
                                            // defaultIndex 0 selects position 0.
                                            val index = if (this@TeachVideoDetailsActivity.defaultIndex != 0) {
                                                this@TeachVideoDetailsActivity.defaultIndex - 1
                                            } else {
                                                0
                                            }
                                            rlVideoList.scrollToPosition(index)
                                            // The selected flag is set on the item before it is
                                            // copied into videoList, so the adapter can draw the
                                            // highlight on its first refresh.
                                            videoInfo.cityTennisStudyItemListVoList[index].isSelected =
                                                    true
                                            videoList.clear()
                                            videoList.addAll(videoInfo.cityTennisStudyItemListVoList)
                                            episodeListAdapter.notifyDataSetChanged()
                                            this@TeachVideoDetailsActivity.setVideo(videoInfo.cityTennisStudyItemListVoList[index])
                                            tvViews.text = videoInfo.cityTennisStudyItemListVoList[index].readNum.toString()
                                        }
                                    }
                                    // Handled after the video part, so when both payloads are
                                    // present the book's title, score and view count overwrite the
                                    // album's.
                                    it.citytennisstudybookvo?.let { book ->
                                        this@TeachVideoDetailsActivity.bookInfo = book
                                        this@TeachVideoDetailsActivity.subscribeBookViews(book)
                                    }
                                }
                            }
                        }

                        override fun onFailed(call: Call?, e: IOException?) {
                            dismissLoading()
                            ESToastUtil.showToast(this@TeachVideoDetailsActivity, "网络不给力")
                        }
                    })
        }
    }

    /**
     * Fills title, score and the latest-episode text from the album; the view count is set per
     * episode in obtainVideoDetail instead.
     */
    fun subscribeViews(videoInfo: TeachVideoInfo?) {
        videoInfo?.let {
            tvVideoTitle.text = it.title
            tvStars.text = it.joinScore.toString()
            tvUpdateTo.text = it.maxNum
        }
    }

    /**
     * Unlike subscribeViews, this also sets the view count, taking it from the book itself.
     */
    fun subscribeBookViews(book: BookVo?) {
        book?.let {
            tvVideoTitle.text = it.title
            tvStars.text = it.joinScore.toString()
            tvViews.text = it.readNum .toString()
        }
    }

    /**
     * Points the web view at the item's page, then sets up the player with the item URL; this runs
     * both for the initial selection and for each episode click.
     */
    private fun setVideo(video: TeachVideoList) {
        val player = (videoPlayer as MyJzvdStd)
        webView.loadUrl(
                TennisApplication.SERVER_BASEURL + "html/cityStudy/index.jsp?id=${video.cityTennisStudyItemId}")

        player.setUp(video.url, "",
                0)
        // openState 2 keeps the player locked: placeholder poster, only the fifth control group
        // visible, and canPlay false.
        if(video.openState ==2){
            Glide.with(this).load(DEFAULT_IMAGE_HOLDER)
                    .into(player.posterImageView)
            player.setAllControlsVisiblity(View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.INVISIBLE,View.VISIBLE,View.INVISIBLE,View.INVISIBLE)
            player.canPlay = false
        }else{
            player.canPlay = true
            // Starts at once on Wi-Fi. Otherwise it starts only if the player's Wi-Fi warning has
            // already been shown, and a frame from the video is fetched as the poster.
            if (ESWifiUtil.isWifiConnectivity(this)) {
                player.startVideo()
            } else {
                //当前是否存在WIFI提示弹窗
                if (Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                    player.startVideo()
                }
                // generate calls onComplete after one frame, so this emits at most a single bitmap. The
                // retriever work runs on the io scheduler, and the poster is set on the main
                // thread.
                Flowable.generate<Bitmap> {
                    // One retriever is shared by every poster request, so quick episode changes
                    // could run setDataSource and frameAtTime on two io threads at once; the lock
                    // keeps each pair together.
                    val frame = synchronized(mediaMetadataRetriever) {
                        mediaMetadataRetriever.setDataSource(video.url, HashMap<String, String>())
                        mediaMetadataRetriever.frameAtTime
                    }
                    if (frame != null) it.onNext(frame)
                    it.onComplete()
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Log.d("JZVD", "缩率图")
                            // The frame is applied only while player.state is still 0, so a frame
                            // that arrives after that state has changed does not replace the
                            // player's image.
                            if (player.state == 0) {
                                player.posterImageView.setImageBitmap(it)
                                player.posterImageView.visibility = View.VISIBLE
                            }
                        }, {
                            Log.d("JZVD", "缩率图", it)
                        })


            }
        }


    }

    /**
     * 添加一次播放
     */
    private fun addViewTimes(videoId: String) {
        // Sends only the item id, with no access token; on status 1 the returned count replaces
        // the count shown for that episode.
        showLoading()
        val paramsMap = HashMap<String, String?>()
        paramsMap["id"] = videoId
        OkHttpUtils.doPost("city-tennis-study-item!addReadNum", paramsMap,
                object : GsonObjectCallback<ViewTimes>() {
                    override fun onUi(t: ViewTimes?) {
                        dismissLoading()
                        t?.let {
                            if (it.status == 1) {
                                tvViews.text = it.readnum.toString()
                            }
                        }
                    }

                    override fun onFailed(call: Call?, e: IOException?) {
                        dismissLoading()
                        ESToastUtil.showToast(this@TeachVideoDetailsActivity, "网络不给力")
                    }
                })
    }

    /**
     * Created with the activity and reused for every poster request made by setVideo.
     */
    private val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()


    override fun onPause() {
        super.onPause()
        // Stops every player when the screen loses focus, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the shared flag means that on the next visit over mobile data, playback again
        // waits for the Wi-Fi warning before auto-starting.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }

        super.onBackPressed()
    }
}
