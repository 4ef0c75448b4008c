/*
 * Shows one image full screen with Glide, taken from the "filepath" extra.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;

import java.io.File;

/**
 * Description :大图显示图片
 */

public class BigPicActivity extends BaseActivity {

    ImageView iv_big;
    String filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigpic);
        titleBar.showTitle("图片详情");
        filepath = getIntent().getStringExtra("filepath");
        iv_big = (ImageView) findViewById(R.id.iv_big);
        // "isfile" defaults to true, so without the extra the path is loaded as a local File;
        // false hands the raw string to Glide, for example a URL.
        if (getIntent().getBooleanExtra("isfile", true))
            Glide.with(this)
                    .load(new File(filepath))
                    .into(iv_big);
        else
            Glide.with(this)
                    .load(filepath)
                    .into(iv_big);
    }
}
