package com.app.authentictor.debug;

import android.os.Bundle;

import app.tasks.m_2;

public final class DebugActivity extends m_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes right after the base onCreate, so this screen never stays visible.
        this.finish();
    }
}
