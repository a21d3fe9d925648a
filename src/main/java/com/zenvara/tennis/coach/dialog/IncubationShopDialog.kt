/*
 * Shows a full-width bottom dialog where the user picks a course from info.data and then one of
 * that course's time slots, and reports each step to a ChooseListenerInterface. onCreate lays out
 * the course list, marks courses without slots as unavailable, and preselects the course whose id
 * equals ID through setFastData. Picking a course rebuilds the slot list with reFreshDays and
 * resets the price with reFreshDesc. Picking a slot only refreshes the price. Commit collects the
 * chosen slot's price and id and the chosen course's name and image, then passes them to doBuy.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.IncutionDaysDialogAdapter
import com.zenvara.tennis.adapter.IncutionDialogAdapter
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo
import com.zenvara.tennis.http.entity.IncubationData
import com.zenvara.tennis.http.entity.IncubationDataBean
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.toast.ToastUtils

/**
 * info supplies the courses and their nested slots, ID is the course to preselect, and type "3"
 * switches to the grid layout.
 */
class IncubationShopDialog(val mContext: Context, val info: IncubationData, val ID: String, val type: String)
    : Dialog(mContext, R.style.More_buttom_dialog) {


    /**
     * Created lazily on first use in onCreate. Its data list is filled directly from info.data, so
     * it holds the caller's bean objects.
     */
    private val mCourseAdapter by lazy {
        IncutionDialogAdapter(arrayListOf())
    }

    private val mDayAdapter by lazy {
        IncutionDaysDialogAdapter(arrayListOf())
    }
    /**
     * Holds the image URL of the selected course. It stays empty until a course matches or is
     * tapped, and while it is empty the big-image tap does nothing.
     */
    var picView = ""
    private var chooseListener: ChooseListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(this.mContext, R.layout.dialog_incution_shop, null)
        setContentView(view)
        // Gravity BOTTOM together with MATCH_PARENT width and WRAP_CONTENT height anchors the
        // dialog to the screen bottom at full width. The attributes are assigned back so the
        // window applies the size.
        val win = this.window!!
        win.setGravity(Gravity.BOTTOM)
        val lp = this.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = lp
        this.window!!.attributes.windowAnimations = R.style.AnimationPreview

        val mList = view.findViewById<RecyclerView>(R.id.rv_dialog_lesson)

        // With type "3" the courses fill a 4-row grid that scrolls sideways, so 10 courses make 3
        // columns. The top title is hidden and ll_yueci is shown; any other type gives a plain
        // vertical list.
        if (type == "3") {
            mList.layoutManager = GridLayoutManager(mList.context, 4, GridLayoutManager.HORIZONTAL, false)
            mCourseAdapter.isYueCiStyle = true
            (view.findViewById<TextView>(R.id.tv_top_title)).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_yueci).visibility = View.VISIBLE
        } else {
            mList.layoutManager = LinearLayoutManager(mList.context)
            (view.findViewById<TextView>(R.id.tv_top_title)).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_yueci).visibility = View.GONE
        }

        mList.adapter = mCourseAdapter

        // Mutates the beans in info.data in place: a course with an empty slot list becomes
        // NOT_AVAILABLE, and the click handler below then ignores it.
        for (bean in info.data) {
            if (bean.childrenClassVenuesViewVos.isEmpty()) {
                bean.buttonType = IncutionDialogAdapter.NOT_AVAILABLE
            } else {
                bean.buttonType = IncutionDialogAdapter.NORMAL
            }
        }
        mCourseAdapter.data.addAll(info.data)


        val mDayList = view.findViewById<RecyclerView>(R.id.rv_day)
        mDayList.layoutManager = LinearLayoutManager(mDayList.context)
        mDayList.adapter = mDayAdapter

        // Runs reFreshDesc, which calls chooseListener!! and reads the first slot, if any. So
        // setClicklistener must be called before show(), or this throws.
        setFastData(ID)

        //删除
        (view.findViewById<ImageView>(R.id.iv_delete)).setOnClickListener { dismiss() }
        //大图显示
        (view.findViewById<ImageView>(R.id.iv_goods)).setOnClickListener {
            if (picView.isNotEmpty()) {
                chooseListener?.doViewPic(picView)
            }
        }
        // Unavailable courses are ignored. Otherwise the course is marked chosen, its image is
        // loaded with a radius-4 rounding, and it is kept for the enlarge tap. Its slots are
        // reloaded and the price is reset before doChoose is sent.
        mCourseAdapter.setOnItemClickListener { _, _, position ->
            if (mCourseAdapter.data[position].buttonType == IncutionDialogAdapter.NOT_AVAILABLE) return@setOnItemClickListener
            mCourseAdapter.choosed(position)

            GlideUtils.setImgCricle(
                mContext,
                mCourseAdapter.data[position].img,
                findViewById<ImageView>(R.id.iv_goods),
                GlideRoundTransform(mContext, 4)
            )
            picView = mCourseAdapter.data[position].img

            reFreshDays(mCourseAdapter.data[position].id)
            reFreshDesc()

            // Sends doChoose for every course whose buttonType equals
            // IncutionDaysDialogAdapter.CHOICE.
            for (data in mCourseAdapter.data) {
                if (data.buttonType == IncutionDaysDialogAdapter.CHOICE){
                    chooseListener!!.doChoose(data.name,data.shareImg,data.id)
                }
            }
        }

        // Marking a slot only changes the price display. The course selection is left untouched.
        mDayAdapter.setOnItemClickListener { _, _, position ->
            mDayAdapter.choosed(position)
            reFreshDesc()
        }

        //选中购买
        (view.findViewById<TextView>(R.id.bt_commit)).setOnClickListener { view ->
            var flag = false

            // If no slot is marked CHOICE, a toast asks the user to choose a time slot and the
            // dialog stays open.
            for (chPos in mDayAdapter.data) {
                if (chPos.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                    flag = true
                }
            }

            if (!flag) {
                ToastUtils.showButtomToast(mContext, "请选择时段")
                return@setOnClickListener
            }
            var course = ""
            var price = ""
            var dayID = ""
            var img = ""
            // If several slots are marked CHOICE, the last one wins for price and dayID.
            for (chPos in mDayAdapter.data) {
                if (chPos.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                    price = chPos.price
                    dayID = chPos.id
                }
            }
            // Course rows are tested against the slot adapter's CHOICE constant. If none matches,
            // course and img stay empty strings.
            for (cou in mCourseAdapter.data) {
                if (cou.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                    course = cou.name
                    img = cou.img
                }
            }

            Logger.e("$course,$price,$dayID,$img")

            // Arguments are course name, slot price, slot id and course image, in that order. The
            // dialog closes right after the call.
            chooseListener!!.doBuy(course, price, dayID,img)
            dismiss()
        }
    }

    /**
     * Must be called before show(), because the onCreate path and the click handlers dereference
     * the listener with !!.
     */
    fun setClicklistener(clickListenere: ChooseListenerInterface) {
        chooseListener = clickListenere
    }


    /**
     * Looks the title views up on the dialog, so it only works after onCreate has set the content
     * view, meaning after show().
     */
    fun setTitle(topTile: String, bottomTitle: String) {
        (findViewById<TextView>(R.id.tv_top_title)).text = topTile
        (findViewById<TextView>(R.id.tv_bottom_title)).text = bottomTitle
    }

    /**
     * Scans every course, and each id match is marked chosen. With duplicate ids, the last match's
     * image ends up shown. If nothing matches, no course is chosen, picView stays empty, and the
     * slot list comes out empty.
     */
    private fun setFastData(id: String) {
        for (i in 0 until mCourseAdapter.data.size) {
            if (mCourseAdapter.data[i].id == id) {
                mCourseAdapter.choosed(i)
                GlideUtils.setImgCricle(
                    mContext,
                    mCourseAdapter.data[i].img,
                    findViewById<ImageView>(R.id.iv_goods),
                    GlideRoundTransform(mContext, 4)
                )
                picView = mCourseAdapter.data[i].img
            }
        }

        reFreshDays(id)
        reFreshDesc()
    }

    /**
     * 刷新所选课程的时段列表
     */
    private fun reFreshDays(id: String) {
        // Clears the list, then appends the slot lists of every course with this id. Two courses
        // sharing an id would have their slots concatenated.
        mDayAdapter.data.clear()
        for (bean in info.data) {
            if (bean.id == id) {
                mDayAdapter.addData(bean.childrenClassVenuesViewVos)
            }
        }
        // A full refresh is needed because the clear above bypasses item-level notifications.
        mDayAdapter.notifyDataSetChanged()
    }

    /**
     * 重置价格
     */
    private fun reFreshDesc() {
        // Hides the price row and reports the first slot's price as the default. If a slot is
        // marked CHOICE, its price is shown and reported last. An empty slot list reports no default.
        findViewById<LinearLayout>(R.id.ll_price).visibility = View.INVISIBLE
        mDayAdapter.data.firstOrNull()?.let { chooseListener!!.viewPrice(it.price) }

        for (vo: ChildrenClassVenuesViewVo in mDayAdapter.data) {
            if (vo.buttonType == IncutionDaysDialogAdapter.CHOICE) {
                findViewById<TextView>(R.id.tv_price).text = vo.price
                findViewById<LinearLayout>(R.id.ll_price).visibility = View.VISIBLE
                chooseListener!!.viewPrice(vo.price)
            }
        }
    }

    /**
     * doChoose fires on a course tap, doBuy on commit, and doViewPic on an image tap with a
     * non-empty picView. viewPrice can fire twice in one refresh: once for the first slot and once
     * for a chosen slot.
     */
    interface ChooseListenerInterface {
        fun doChoose(course: String,shareImg:String,id: String)

        fun doBuy(course: String, price: String, id: String,img:String)

        fun doViewPic(img: String)

        fun viewPrice(price: String)
    }

}
