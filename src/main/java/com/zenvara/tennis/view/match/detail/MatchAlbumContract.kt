/*
 * Pairs a presenter that takes request parameters as string maps with a view that receives each
 * call's outcome through separate success and failure callbacks.
 */
package com.zenvara.tennis.view.match.detail

import com.syvolio.man.contract.base.BaseView

interface MatchAlbumContract {

    interface AlbumPresenter {
        fun loadAlbum(params: Map<String, String>)
        fun saveAlbumImg(params: Map<String, String>)
    }


    interface AlbumView : BaseView {

        fun loadAlbumSuccess(data: MutableList<String>, totalPag: Int)

        fun loadAlbumFailed(msg: String)

        fun saveAlbumImgSuccess(msg: String)

        fun saveAlbumImgFailed(msg: String)

    }

}
