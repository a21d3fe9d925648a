/*
 * Shows the course preview screen by inflating its layout, with no other behaviour.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvara.tennis.R

class MyCoursePreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_course_preview)
    }

}
