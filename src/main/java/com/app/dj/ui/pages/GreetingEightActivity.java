/*
 * Sets its layout resource as the screen on creation; separately, a static main prints Hello to
 * standard output when invoked directly.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

public class GreetingEightActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_zffnvi8);
    }

    public static void main(String[] args) {
        System.out.println("Hello");
    }
}
