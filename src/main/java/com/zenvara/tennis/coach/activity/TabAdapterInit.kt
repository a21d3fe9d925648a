/*
 * Builds a new VenuesTabAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.VenuesTabAdapter

internal object TabAdapterInit : () -> VenuesTabAdapter {
    override fun invoke() = VenuesTabAdapter(arrayListOf())
}
