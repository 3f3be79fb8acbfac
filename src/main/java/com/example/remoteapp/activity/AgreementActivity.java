/*
 * Shows the agreement layout; BaseActivity's onCreate runs first and attaches the click tracker to
 * its window.
 */
package com.example.remoteapp.activity;

import android.os.Bundle;

import com.example.remoteapp.R;

public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }
}
