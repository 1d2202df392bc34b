/*
 * Sets its layout resource on creation; checkClock saves one clock reading, then prints one of
 * three messages by comparing fresh readings with it.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

public class ClockCheckNineteenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_wwcrst19);
    }

    void checkClock() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each test reads the clock anew: with 1000 saved, a reading of 1000 at the second test
        // prints the standstill message, while 1001 there falls through to the last.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
