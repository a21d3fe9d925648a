/*
 * Builds a new SFQListAdapter over an empty list on each call.
 */
package com.zenvara.tennis.coach.activity

import com.syvolio.man.newui.adapters.SFQListAdapter

internal object SfqAdapterInit : () -> SFQListAdapter {
    override fun invoke() = SFQListAdapter(arrayListOf())
}
