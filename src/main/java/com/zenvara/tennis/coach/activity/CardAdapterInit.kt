/*
 * Builds a new VenuesCardAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.VenuesCardAdapter

internal object CardAdapterInit : () -> VenuesCardAdapter {
    override fun invoke() = VenuesCardAdapter(arrayListOf())
}
