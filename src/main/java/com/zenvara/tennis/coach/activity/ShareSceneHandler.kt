/*
 * Shares a feed entry as a mini program card for the scene number it is invoked with, through
 * WxShareUtils.startToShareMiniProgram. The content is passed through EmojiUtils.decode and then
 * cut for the title, the description names the author, and the link carries the entry id, plus the
 * venue id and URL-encoded name when a venue is attached.
 */
package com.zenvara.tennis.coach.activity

import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.utils.WxShareUtils
import java.net.URLEncoder

internal class ShareSceneHandler(private val item: AdviceEntity,
                                 private val activity: NewVenuesDetailsActivity) : (Int) -> Unit {

    override fun invoke(scene: Int) {
        val sharedEntity = ShareEntity()
        var content = EmojiUtils.decode(item.content)
        // Content longer than 100 characters keeps only its first 100, so 150 becomes 100 while
        // exactly 100 stays whole.
        if (content.length > 100) {
            content = content.substring(0, 100)
            sharedEntity.title = content
        } else {
            sharedEntity.title = content
        }
        sharedEntity.description = "${item.realname}的动态"
        sharedEntity.thumbData = item.photo
        sharedEntity.scene = scene
        // When there is no venue, the URL ends with a bare "&" after the id.
        sharedEntity.webpageUrl = "${ThirdInfoConstant.wxWebShareUrl}/appshare/spaceshare?id=${item.id}&${if (item.venuesSimpleVo != null) "venuesId=${item.venuesSimpleVo.id}&venuesName=${URLEncoder.encode(item.venuesSimpleVo.name, "UTF-8")}" else ""}"
        sharedEntity.shareType = 3
        WxShareUtils.startToShareMiniProgram(activity, sharedEntity)
    }
}
