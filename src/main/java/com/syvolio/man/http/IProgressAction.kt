/*
 * Declares a paired contract for showing and later dismissing a progress dialog.
 */
package com.syvolio.man.http

interface IProgressAction {

    fun showProgressDialog()

    fun dismissProgressDialog()
}
