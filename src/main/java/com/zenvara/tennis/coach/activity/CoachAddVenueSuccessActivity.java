/*
 * Confirms that a venue was submitted, and closes with a result when its button is pressed.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class CoachAddVenueSuccessActivity extends BaseActivity {

    private Button btBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_add_venue_success);
        initData();

    }

    private void assignViews() {
        btBack = (Button) findViewById(R.id.btBack);

    }

    private void initData() {
        // The button is looked up here, before its listener is attached.
        assignViews();
        initToobar();
        setTitle("提交成功");
        setBack();

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns result code 1 with an empty Intent. The caller sees resultCode 1 in
                // onActivityResult, not RESULT_OK, which is -1.
                setResult(1, intent);
                finish();
            }
        });
    }

}
