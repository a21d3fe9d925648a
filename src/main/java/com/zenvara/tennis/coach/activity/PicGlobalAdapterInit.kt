/*
 * Builds a new NewVenuesGlobalAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.NewVenuesGlobalAdapter

internal object PicGlobalAdapterInit : () -> NewVenuesGlobalAdapter {
    override fun invoke() = NewVenuesGlobalAdapter(arrayListOf())
}
