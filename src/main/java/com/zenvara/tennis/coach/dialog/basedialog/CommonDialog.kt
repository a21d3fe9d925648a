/*
 * A plain Dialog whose theme resource is chosen by the caller.
 */
package com.zenvara.tennis.coach.dialog.basedialog

import android.app.Dialog
import android.content.Context

class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
