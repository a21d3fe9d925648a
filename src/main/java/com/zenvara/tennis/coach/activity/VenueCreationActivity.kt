/*
 * Shows the activity_venue_creation layout and does nothing beyond setting it in onCreate.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvara.tennis.R

class VenueCreationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_creation)
    }
}
