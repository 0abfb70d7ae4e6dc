/*
 * Finishes itself as soon as it is created, so launching it shows nothing and returns straight
 * back.
 */
package com.app.authentictor.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class DebugActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();
    }
}
