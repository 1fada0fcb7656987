/*
 * On creation, shows the activity_main layout and prints a separator line to standard output.
 */
package com.telneria.xjcshop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class XJcShopMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        System.out.println("===");
    }
}
