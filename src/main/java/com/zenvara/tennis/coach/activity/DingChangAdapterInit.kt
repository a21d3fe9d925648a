/*
 * Builds a new VenuesDingChangAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.VenuesDingChangAdapter

internal object DingChangAdapterInit : () -> VenuesDingChangAdapter {
    override fun invoke() = VenuesDingChangAdapter(arrayListOf())
}
