/*
 * A test screen whose only behaviour is that tapping button b1 replaces the text view's content
 * with a fixed string.
 */
package com.talvevex.xyy.ui.other

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.TextView

import com.talvevex.xml.R

class JTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jtest)
        initListeners()
    }

    private fun initListeners() {
        // Runs after setContentView, because findViewById needs the inflated layout.
        findViewById<Button>(com.pelridor.erban.R.id.b1).setOnClickListener { showDefaultText() }
    }

    private fun showDefaultText() {
        findViewById<TextView>(com.pelridor.erban.R.id.text).text = "00000"
    }
}
