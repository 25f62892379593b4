/*
 * A two-button prompt. Cancel just closes it. Confirm opens ChargeActivity and then closes itself,
 * so leaving the charge screen does not come back here.
 */
package com.talvevex.xyy.ui.home.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.talvevex.xml.R
import com.talvevex.xyy.ui.me.wallet.activity.ChargeActivity
import kotlinx.android.synthetic.main.activity_arrears_dialog.*

class ArrearsDialogActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arrears_dialog)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        tv_cancel.setOnClickListener {
            // 处理取消按钮点击事件
            finish() // 关闭当前Activity
        }

        // The charge screen starts before finish, so this prompt is gone from the back stack once
        // charging opens.
        tv_confirm.setOnClickListener {
            ActivityUtils.startActivity(ChargeActivity::class.java)
            finish()
        }
    }
}
