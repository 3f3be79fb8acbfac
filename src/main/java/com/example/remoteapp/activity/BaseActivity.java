/*
 * Subclasses that call super.onCreate get a ViewClickTracker on the window's root view, and
 * MainActivityTest expects a click there to vibrate for 60 ms.
 */
package com.example.remoteapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.remoteapp.utils.ViewClickTracker;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewClickTracker(getWindow().getDecorView());
    }
}
