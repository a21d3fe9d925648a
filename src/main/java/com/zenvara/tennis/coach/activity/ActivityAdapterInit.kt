/*
 * Builds a new VenuesDetailActivityAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.VenuesDetailActivityAdapter

internal object ActivityAdapterInit : () -> VenuesDetailActivityAdapter {
    override fun invoke() = VenuesDetailActivityAdapter(arrayListOf())
}
