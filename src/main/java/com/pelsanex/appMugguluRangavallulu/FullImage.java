package com.pelsanex.appMugguluRangavallulu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/*
 Shows one design's image full screen; the adapters pass its address in "image_key".
*/
public class FullImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);

        ImageView imageView = findViewById(R.id.full_image);
        Glide.with(this).load(getIntent().getStringExtra("image_key")).asBitmap().into(imageView);
    }
}
