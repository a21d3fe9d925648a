/*
 * Builds a new NewVenuesTiCeAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.NewVenuesTiCeAdapter

internal object TiceAdapterInit : () -> NewVenuesTiCeAdapter {
    override fun invoke() = NewVenuesTiCeAdapter(arrayListOf())
}
