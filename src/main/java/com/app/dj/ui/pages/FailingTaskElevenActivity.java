/*
 * Sets its layout resource as the screen on creation; throwFailure throws on every call.
 */
package com.app.dj.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.gallalor.app.resource.R;

public class FailingTaskElevenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmssdwdh_com_bmssdwdh_dj_ui_liczwq16_activity_ewoocl11);
    }

    void throwFailure() {
        try {
            // The checked Exception is caught and rethrown inside a RuntimeException, so the
            // method needs no throws clause; getCause on it returns the original.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
