package com.telneria.model.home.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telneria.model.home.R

/** The page the xsz home's total-pay head opens. */
class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xsz_main_fragment_test)
    }
}
