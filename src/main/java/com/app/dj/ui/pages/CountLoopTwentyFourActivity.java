/*
 * Sets its layout resource as the screen on creation; countToTen steps i from 0 through 9, ten
 * passes, with an empty body.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

public class CountLoopTwentyFourActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_tyhdky24);
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }
}
