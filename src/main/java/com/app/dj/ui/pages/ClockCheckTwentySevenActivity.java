/*
 * Sets its layout resource on creation; checkClock keeps one clock reading and prints a message
 * picked by how later readings compare with it.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

public class ClockCheckTwentySevenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_mulmnbb27);
    }

    void checkClock() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every test takes a fresh reading: saved 1000 and a reading of 1000 at the second test
        // print the standstill line, a reading of 1001 there reaches the final branch.
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
