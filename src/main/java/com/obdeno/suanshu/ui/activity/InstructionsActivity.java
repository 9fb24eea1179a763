/*
 * Shows the usage page: the layout is set before setupBaseView so that its back arrow can be
 * found, and then the shared title bar gets its text.
 */
package com.obdeno.suanshu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.base.BaseActivity;

/**
 * 使用说明
 */
public class InstructionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        setupBaseView();
        TextView titleTv = findViewById(R.id.common_title_tv);
        titleTv.setText("使用说明");
    }
}
