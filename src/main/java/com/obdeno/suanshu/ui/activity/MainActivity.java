/*
 * Opens the app on the home page by placing a HomeFragment in main_container.
 */
package com.obdeno.suanshu.ui.activity;

import android.os.Bundle;

import app.ui.home.HomeFragment;
import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.base.BaseActivity;

/**
 * The launcher: shows the home page.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the earlier fragment and adding another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new HomeFragment()).commit();
        }
    }
}
