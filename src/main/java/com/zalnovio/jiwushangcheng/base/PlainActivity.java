package com.zalnovio.jiwushangcheng.base;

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
        initTitleBar(title != null ? title : getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
