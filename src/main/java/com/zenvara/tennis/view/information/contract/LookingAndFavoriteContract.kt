/*
 * Declares the presenter and view pair for toggling a looking or favorite state on a list item.
 */
package com.zenvara.tennis.view.information.contract

import com.syvolio.man.contract.base.BaseView

interface LookingAndFavoriteContract {
    interface LookingAndFavoritePresenter {
        /**
         * position is an index from the caller that comes back with success; it is not a request
         * field.
         */
        fun looking(path: String, position: Int, params: Map<String, String>)

        fun favorite(path: String, position: Int, params: Map<String, String>)
    }

    interface LookingAndFavoriteView : BaseView {
        fun lookingSuccess(position: Int, msg: String)

        fun lookingFailed(msg: String)

        fun favoriteSuccess(position: Int, msg: String)

        fun favoriteFailed(msg: String)
    }
}
