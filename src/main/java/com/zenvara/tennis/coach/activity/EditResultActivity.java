/*
 * Edits a single text value: the launching intent supplies "title", "value" and "code", the field
 * is pre-filled or given a hint, and the 完成 action puts the non-empty text in the "value" extra
 * with code as the result code. The back area finishes without setting a result.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class EditResultActivity extends BaseActivity {

    TextView tvTitle, tvSubTitle;
    LinearLayout llBack;
    EditText rtText;

    String title = "";
    String value = "";
    int code =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_result);

        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        rtText = (EditText) findViewById(R.id.rtText);

        setData();

    }

    private void setData() {

        title = getIntent().getStringExtra("title");
        value = getIntent().getStringExtra("value");
        // Defaults to 0, which equals Activity.RESULT_CANCELED, so with no code passed a saved
        // value arrives under the same result code as a cancel.
        code = getIntent().getIntExtra("code",0);

        tvTitle.setText(title);
        tvSubTitle.setText("完成");
        tvSubTitle.setVisibility(View.VISIBLE);
        // When ESStrUtil.isEmpty reports the incoming value empty, the field stays blank and shows
        // "请输入" plus the title as its hint.
        if(!ESStrUtil.isEmpty(value)){
            rtText.setText(value);
        }else {
            rtText.setHint("请输入"+title);
        }

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value = rtText.getText().toString();
                // Empty input only shows a toast and keeps the screen open with no result set.
                if(ESStrUtil.isEmpty(value)){
                    ESToastUtil.showToast(EditResultActivity.this,"您还没有输入"+title);
                    return;
                }

                // the request code passed in is returned as the result code
                Intent intent =new Intent();
                intent.putExtra("value",value);
                setResult(code,intent);
            }
        });
    }



}
