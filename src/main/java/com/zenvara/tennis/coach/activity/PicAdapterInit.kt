/*
 * Builds a new NewVenuesPicAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.NewVenuesPicAdapter

internal object PicAdapterInit : () -> NewVenuesPicAdapter {
    override fun invoke() = NewVenuesPicAdapter(arrayListOf())
}
