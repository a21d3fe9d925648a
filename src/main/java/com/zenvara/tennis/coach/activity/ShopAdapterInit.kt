/*
 * Builds a new NewVenuesShopAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.adapter.NewVenuesShopAdapter

internal object ShopAdapterInit : () -> NewVenuesShopAdapter {
    override fun invoke() = NewVenuesShopAdapter(arrayListOf())
}
