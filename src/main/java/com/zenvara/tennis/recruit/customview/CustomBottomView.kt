/*
 * Builds a bottom tab bar from the custom_bottom_view layout and turns taps into integer indexes
 * for a single callback. Two radio groups exist, but only one is visible, chosen by the ROLE
 * string stored in the default MMKV instance when the view is built. Each group's checked-change
 * handler sends the position of the chosen button and bolds only that button. A separate image
 * button always sends 4. setShowSmallDot marks one button in each group, so the mark appears
 * whichever group is visible.
 */
package com.zenvara.tennis.recruit.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ImageView

import com.zenvara.tennis.R
import com.tencent.mmkv.MMKV

class CustomBottomView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view: View = RelativeLayout.inflate(context, R.layout.custom_bottom_view, null);
        addView(view)
        // This sends 4 whatever the role. That is outside both groups' ranges (0 to 3 and 0 to 2),
        // so a receiver can tell it apart from a tab. No typeface changes here, and no group's
        // checked state changes.
        findViewById<ImageView>(R.id.rb_three).setOnClickListener { this.onBottomIndexListener?.invoke(4) }
        // The stored role decides which of the two tab groups is shown
        if (MMKV.defaultMMKV().getString("ROLE", "1") == "1") {
            // The role is read only once, during construction, so a later change to ROLE shows
            // only in a newly built view. A missing key falls back to "1", which selects rg_group.
            findViewById<RadioGroup>(R.id.rg_group).setVisibility(View.VISIBLE)
            findViewById<RadioGroup>(R.id.rg_groupWant).setVisibility(View.GONE)
        } else {
            findViewById<RadioGroup>(R.id.rg_group).setVisibility(View.GONE)
            findViewById<RadioGroup>(R.id.rg_groupWant).setVisibility(View.VISIBLE)
        }
        // The buttons map to 0, 1, 2 and 3 in the order one, two, four, five. The four branches
        // together keep exactly one button bold. A checkedId matching no branch, such as -1 when
        // the group is cleared, sends nothing and leaves the typefaces as they were.
        findViewById<RadioGroup>(R.id.rg_group).setOnCheckedChangeListener{ group, checkedId ->
            when (checkedId) {
                R.id.rb_one -> {
                    // The callback runs before the typefaces change, and it is skipped silently
                    // while no listener is set.
                    this.onBottomIndexListener?.invoke(0);
                    findViewById<RadioButton>(R.id.rb_one).typeface = Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.rb_two).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_four).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_five).typeface = Typeface.DEFAULT
                }
                R.id.rb_two -> {
                    this.onBottomIndexListener?.invoke(1);
                    findViewById<RadioButton>(R.id.rb_one).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_two).typeface = Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.rb_four).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_five).typeface = Typeface.DEFAULT
                }
                R.id.rb_four -> {
                    this.onBottomIndexListener?.invoke(2);
                    findViewById<RadioButton>(R.id.rb_one).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_two).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_four).typeface = Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.rb_five).typeface = Typeface.DEFAULT
                }
                R.id.rb_five -> {
                    this.onBottomIndexListener?.invoke(3);
                    findViewById<RadioButton>(R.id.rb_one).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_two).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_four).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_five).typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
        // The buttons map to 0, 1 and 2 in order. For example, with ROLE "2" this group is the
        // visible one, and checking rb_wantTwo sends 1 and bolds only rb_wantTwo.
        findViewById<RadioGroup>(R.id.rg_groupWant).setOnCheckedChangeListener{ group, checkedId ->
            when (checkedId) {
                R.id.rb_wantOne -> {
                    this.onBottomIndexListener?.invoke(0);
                    findViewById<RadioButton>(R.id.rb_wantOne).typeface = Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.rb_wantTwo).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_wantThree).typeface = Typeface.DEFAULT
                }
                R.id.rb_wantTwo -> {
                    this.onBottomIndexListener?.invoke(1);
                    findViewById<RadioButton>(R.id.rb_wantOne).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_wantTwo).typeface = Typeface.DEFAULT_BOLD
                    findViewById<RadioButton>(R.id.rb_wantThree).typeface = Typeface.DEFAULT
                }
                R.id.rb_wantThree -> {
                    this.onBottomIndexListener?.invoke(2);
                    findViewById<RadioButton>(R.id.rb_wantOne).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_wantTwo).typeface = Typeface.DEFAULT
                    findViewById<RadioButton>(R.id.rb_wantThree).typeface = Typeface.DEFAULT_BOLD
                }
            }
        }

    }

    /**
     * The cast to AppRadioButton requires both ids to be of that type in the layout.
     */
    fun setShowSmallDot(isShowDot: Boolean) {
        this.findViewById<AppRadioButton>(R.id.rb_wantTwo).setShowSmallDot(isShowDot)
        this.findViewById<AppRadioButton>(R.id.rb_four).setShowSmallDot(isShowDot)
    }

    /**
     * Property initializers run before any secondary constructor body, so this is already null
     * when initView attaches the handlers. Taps made before setOnBottomIndexListener is called are
     * therefore dropped.
     */
    private var onBottomIndexListener: ((index: Int) -> Unit)? = null

    /**
     * This holds only one listener, and each call replaces the previous one.
     */
    fun setOnBottomIndexListener(listener: (index: Int) -> Unit) {
        this.onBottomIndexListener = listener
    }
}
