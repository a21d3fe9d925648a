/*
 * Builds a new NewVenuesSixAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.NewVenuesSixAdapter

internal object SixAdapterInit : () -> NewVenuesSixAdapter {
    override fun invoke() = NewVenuesSixAdapter(arrayListOf())
}
