/*
 * Sets its layout resource as the screen on creation and offers a helper that returns a new Date
 * for the moment of each call.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

import java.util.Date;

public class CurrentDateTenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_aaqkxk10);
    }

    Date currentDate() {
        return new Date();
    }
}
