/*
 * A loading dialog in the loading style that cannot be cancelled by the back key or an outside
 * touch; its layout is inflated and scaled when it is created.
 */
package quareria.com.base.loading

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

class LoadingDialog(context: Context) : Dialog(context, R.style.loading) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(View.inflate(context, R.layout.dialog_man_loading, null))
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // An empty BitmapDrawable replaces the window's default background.
        window!!.setBackgroundDrawable(BitmapDrawable())
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llParent))
    }

}
