/*
 * Builds a fresh, empty MatchHomeAdapter that uses item_match_home_h rows, on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.R
import com.zenvara.tennis.match.adapters.MatchHomeAdapter

internal object MatchAdapterInit : () -> MatchHomeAdapter {
    override fun invoke() = MatchHomeAdapter(arrayListOf(), R.layout.item_match_home_h)
}
