package com.zalnovio.jiwushangcheng.base;

import android.view.View;
import android.widget.TextView;

import com.zalnovio.jiwushangcheng.R;

/**
 * A screen of the shared title bar (its back button closes it) and a text below. The title is the
 * one given, or else the intent's "title".
 */
public class PlainActivity extends BaseActivity {

    private final String title;
    protected TextView txtContent;

    public PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_plain);
        txtContent = (TextView) findViewById(R.id.txt_content);
        ((TextView) findViewById(R.id.tv_title)).setText(title != null ? title : getIntent().getStringExtra("title"));
        View back = findViewById(R.id.tv_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
