/*
 * A Glide target that, once the bitmap loads, shows it in an image view, snapshots a containing
 * view, and opens a share dialog built around that snapshot. The title and page path come from the
 * given NewVenuesDetailsActivity's city name, venue entity and venue id.
 */
package com.zenvara.tennis.coach.activity

import android.graphics.Bitmap
import android.widget.ImageView
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallDialog

class ShareImageTarget(private val shareView: ImageView,
                       private val view: View,
                       private val activity: NewVenuesDetailsActivity) : SimpleTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {


        shareView.setImageBitmap(resource)
        // The snapshot is taken after setImageBitmap, so the captured view already contains the
        // loaded image.
        var shareImg = ImageUtils.view2Bitmap(view)

        val builder = SmallProgramBean()
        // If venuesInfoResultEntity or its venuesvo is null, string concatenation puts the text
        // "null" after the city name.
        builder.title = activity.cityName + "  " + activity.venuesInfoResultEntity?.venuesvo?.name

        builder.path = "/venues/pages/venues/venues?id=" + activity.venuesId + "&isShare=1"
        builder.userName = "YOUR_MINI_PROGRAM_ID"
        builder.webpageUrl = "http://www.app-share.example"
        builder.imgurl = "YS"
        builder.imgBitmap = shareImg

        val dialog = ShareSmallDialog(activity, builder)
        dialog.show()

    }
}
