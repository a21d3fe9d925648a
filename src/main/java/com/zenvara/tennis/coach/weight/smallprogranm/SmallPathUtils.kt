/*
 * Builds the strings for opening or sharing mini program pages: page paths with query parameters,
 * share titles, thumbnail image URLs and the mini program userName. The getters come in sets per
 * kind of share, such as Booking, JoinBall, Assistance, Children and City. A caller fills the
 * path, title, imgurl and userName that SmallProgramUtils.shareWeChat reads from one set. Nothing
 * is stored, and every method only concatenates its arguments into fixed text.
 */
package com.zenvara.tennis.coach.weight.smallprogranm

object SmallPathUtils {


    /**
     * The id is appended without URL encoding. For example, getBookingPage("42") returns
     * "/venues/pages/share-success/share-success?id=42".
     */
    fun getBookingPage(id: String): String {
        return "/venues/pages/share-success/share-success?id=" + id
    }

    fun getJoinBallPage(id: String): String {
        return "/venues/pages/join-yue/join-yue?id=" + id
    }

    fun getReplaceBallPage(id: String): String {
        return "/venues/pages/join-yue/join-yue?id=" + id
    }

    fun getBallPage(id: String): String {
        return "/venues/pages/join-yue/join-yue?id=" + id
    }

    fun getAssistancePage(id: String): String {
        // Unlike the other id pages, this path starts at /pages rather than /venues and names its
        // parameter shareId.
        return "/pages/share-join/share-join?shareId=" + id
    }

    fun getJoinGroupWorkPage(id: String): String {
        return "/venues/pages/joinGroup/joinGroup?id=" + id
    }

    fun getTeachingPlanPage(id: String): String {
        return "/venues/pages/venues/venues?id=" + id
    }

    /**
     * The query names differ from the argument names: productid becomes id and venuesid becomes
     * venues. For example, ("7","3","9") gives "...children-index?id=7&venues=3&userid=9".
     */
    fun getChildrenPage(productid: String,venuesid:String,userid:String): String {
        return "/venues/pages/children-index/children-index?id=" + productid+"&venues="+venuesid+"&userid="+userid
    }

    /**
     * Here venuesid keeps its own name in the query, unlike the "venues" key used by
     * getChildrenPage.
     */
    fun getChildrenArssistancePage(id: String,venuesid: String): String {
        return "/pages/children-help/children-help?id="+id+"&venuesid="+venuesid
    }

    fun getChildrenArssistanceTitle(name: String): String {
        return "只花1分钟，助力" + name + "的网球少年"
    }

    /**
     * num is inserted into the middle of the title text as given, with no number formatting.
     */
    fun getJoinGroupWorkTitle(num: String): String {
        return "我参加了网球班的组班学球还差" + num + "人，一起学球吧！"
    }

    fun getAssistanceTitle(venuename: String): String {
        return "网球，让你变得更好！"
    }

    fun getTeachingPlanTitle(): String {
        return "网球，刚好适合孩子们"
    }

    fun getChildrenTitle(): String {
        return "和我一起，用网球闪亮孩子的未来"
    }

    fun getCityTitle(): String {
        return "首张城市网球温度排名表，赶紧去网球班给城市涨分！"
    }

    fun getBallTitle(): String {
        return "网球班演示馆"
    }

    fun getJoinBallTitle(): String {
        return "网球班演示馆"
    }

    fun getReplaceBallTitle(): String {
        return "网球班演示馆"
    }

    fun getBookingTitle(): String {
        return "一起来吧！场地已预订！"
    }

    fun getBannnerTitle(): String {
        return "这是个靠谱的网球订场约球小程序"
    }

    /**
     * The banner and learn paths have no leading slash, unlike the other page paths here.
     */
    fun getBannnerPage(): String {
        return "pages/index/index"
    }

    fun getLearnPage(): String {
        return "pages/index/index"
    }

    fun getLearnTitle(): String {
        return "这是个一起组班学网球的小程序"
    }

    fun getCityPage(): String {
        return "/pages/ranking-share/ranking-share"
    }

    fun getLearnImg(): String {
        return "http://cdn.courtshare.example/appShareStudy.png"
    }

    /**
     * num is appended after "teachShare00" with no padding. So 1 gives "teachShare001.png" and 12
     * gives "teachShare0012.png".
     */
    fun getTeachingPlanlImg(num: Int): String {
        return "http://cdn.courtshare.example/teachShare00"+num+".png"
    }

    /**
     * Uses the same image pattern as getTeachingPlanlImg, so the same num gives the same URL.
     */
    fun getChildrenImg(num: Int): String {
        return "http://cdn.courtshare.example/teachShare00"+num+".png"
    }
    fun getChildrenArssistanceImg(): String {
        return "https://cdn.courtshare.example/4f8edc17a63f4914ab289d3534278b73.png"
    }

    fun getBookingImg(): String {
        return "http://cdn.courtshare.example/wechatskushare1.jpg"
    }

    fun getJoinGroupWorklImg(): String {
        return "http://cdn.courtshare.example/appShareStudy.png"
    }

    fun getAssistancelImg(): String {
        return "http://cdn.courtshare.example/share09194.png"
    }

    fun getCitylImg(): String {
        // The file name is already percent-encoded and is returned as is. Encoding it again would
        // change the URL.
        return "http://cdn.courtshare.example/%E5%88%86%E4%BA%AB%E6%8E%92%E8%A1%8C-3.png"
    }

    fun getBallImg(): String {
        return "http://cdn.courtshare.example/%E5%85%AC%E5%85%B1%E5%88%86%E4%BA%AB-%E5%AF%B9%E8%AF%9D%E6%A1%86@2x.png"
    }

    fun getJoinBallImg(): String {
        return "http://cdn.courtshare.example/%E5%88%9B%E5%BB%BA%E7%BA%A6%E7%90%83%E6%88%90%E5%8A%9F%E5%88%86%E4%BA%AB-%E5%AF%B9%E8%AF%9D%E6%A1%86.png"
    }

    fun getReplaceBallImg(): String {
        return "http://cdn.courtshare.example/%E5%88%9B%E5%BB%BA%E7%BA%A6%E7%90%83%E6%88%90%E5%8A%9F%E5%88%86%E4%BA%AB-%E5%AF%B9%E8%AF%9D%E6%A1%86.png"
    }

    fun getBannnerImg(): String {
        return "http://cdn.courtshare.example/appShareSku.png"
    }

    /**
     * Every userName getter returns the same identifier except getCityUserName. SmallProgramUtils
     * also uses getBallUserName to launch the pay page.
     */
    fun getLearnUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getJoinGroupWorkUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getAssistanceUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getChildrenArssistanceUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getTeachingPlanUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getCityUserName(): String {
        return "CITY_MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getBallUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getJoinBallUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getReplaceBallUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getBookingUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getBannnerUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }

    fun getChildrenUserName(): String {
        return "MINI_PROGRAM_ID_PLACEHOLDER"
    }
}
