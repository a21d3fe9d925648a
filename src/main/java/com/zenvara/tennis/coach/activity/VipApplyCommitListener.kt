/*
 * Hands the dialog's submitted form map to the activity's commit, then dismisses the dialog after
 * commit returns.
 */
package com.zenvara.tennis.coach.activity

import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog

class VipApplyCommitListener(private val activity: NewVenuesDetailsActivity) : VipApplyInfoDialog.CommitListener {

    override fun backMap(map: HashMap<String, String>, dialog: VipApplyInfoDialog) {
        activity.commit(map)
        dialog.dismiss()
    }
}
