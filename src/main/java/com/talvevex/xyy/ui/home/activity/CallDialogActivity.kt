/*
 * An incoming-call screen that shows the caller's avatar and name from the extras and labels the
 * call as video or voice by its direction code. It starts an alert through CallAlertManager that
 * the buttons stop. Reject reports state 1 through CallModel.updateCallState and closes only on
 * success. Accept opens VideoRoomActivity with the uids ordered by direction and closes. onDestroy
 * notifies SubJPushMessageReceiver and releases the alert.
 */
package com.talvevex.xyy.ui.home.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvevex.xml.R
import com.talvevex.xyy.reciever.SubJPushMessageReceiver
import com.talvevex.xyy.room.VideoRoomActivity
import com.talvevex.xyy.room.model.CallModel
import com.talvevex.xyy.utils.CallAlertManager
import com.talvevex.xyy.utils.ImageLoader
import com.pelridor.erban.libcommon.net.client.HttpManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class CallDialogActivity : AppCompatActivity() {

	private lateinit var callImage: ImageView
	private lateinit var callNameView: TextView
	private lateinit var refuseLayout: LinearLayout
	private lateinit var assentLayout: LinearLayout
	private lateinit var callTypeView: TextView


	companion object {
		/**
		 * The six values go into extras under the keys onCreate reads. ActivityUtils starts the
		 * screen, so callers pass no context.
		 */
		fun start(senderName: String, senderCover: String, senderUid: Long, receiverUid: Long, callId: Long, callDirection: Int) {
			ActivityUtils.startActivity(Bundle().apply {
				putString("sender_name", senderName)
				putString("sender_cover", senderCover)
				putLong("sender_uid", senderUid)
				putLong("receiver_uid", receiverUid)
				putLong("call_id", callId)
				putInt("call_direction", callDirection)
			}, CallDialogActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_call_dialog)

		// 初始化控件
		callImage = findViewById(R.id.iv_call_img)
		callNameView = findViewById(R.id.iv_call_name)
		refuseLayout = findViewById(R.id.ll_call_refuse)
		assentLayout = findViewById(R.id.ll_call_assent)
		callTypeView = findViewById(R.id.tv_call_type)
		// 获取传递的参数
		val senderName = intent.getStringExtra("sender_name")
		val senderCover = intent.getStringExtra("sender_cover")
		// Missing ids default to -1. The button handlers check for values above 0, so those taps
		// send nothing.
		val senderUid = intent.getLongExtra("sender_uid", -1)
		val receiverUid = intent.getLongExtra("receiver_uid", -1)
		val callId = intent.getLongExtra("call_id", -1)
		val callDirection = intent.getIntExtra("call_direction", -1)

		// 设置发送者头像和名称
		if (senderCover != null) {
			ImageLoader.loadImageWithPlaceholder(callImage.context, senderCover, callImage, R.drawable.sy_ic_logo_default_img_square, R.drawable.sy_ic_logo_default_img_square)
		}
		senderName?.let {
			callNameView.text = it
		}
		// 设置通话类型（视频或语音）
		when (callDirection) {
			1, 2 -> {
				callTypeView.text = "视频邀请"
			}
			21, 22 -> {
				callTypeView.text = "语音邀请"
			}
		}
		// 设置按钮点击事件
		refuseLayout.setOnClickListener {
			 if (senderUid > 0 && receiverUid > 0) {
				// 方向 2、22 与 1、21 上报的 uid 顺序相反，其余方向都传 0
				val rejectedUid = if (2 == callDirection || 22 == callDirection) {
					receiverUid
				} else if (1 == callDirection || 21 == callDirection) {
					senderUid
				} else  0L
				val targetUid = if (2 == callDirection || 22 == callDirection) {
					senderUid
				} else if (1 == callDirection || 21 == callDirection) {
					receiverUid
				} else  0L
				 Log.i("测试获取callID", "callDialog拒绝: $callId" )
				// Take sender 10 and receiver 20. Direction 1 sends rejected 10 and target 20, and
				// direction 22 swaps them to 20 and 10. Code 1002 shows the server message. Any
				// other failure keeps the screen open with no message.
				CallModel.updateCallState(rejectedUid, targetUid, 1, callId, object : HttpManager.ResponseCallback<ServiceResult<Any>>() {
					override fun onResponse(response: ServiceResult<Any>?) {
						if (response != null) {
							if (response.isSuccess) {
								finish()
							} else if (response.code == 1002) {
								ToastUtils.showShort(response.message)
							}
						}
					}

					override fun onError(e: Exception) {
						ToastUtils.showShort(e.message)
					}
				})
			}
			// Runs on every reject tap, even when the uids are invalid and before the request
			// answers.
			CallAlertManager.getInstance().stop()
		}

		assentLayout.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// Without both uids the tap does nothing and the alert keeps playing.
				if (senderUid > 0 && receiverUid > 0) {
					finishAndAssent()
							Log.i("测试获取callID", "callDialog接受: $callId" )
					CallAlertManager.getInstance().stop()
				}
			}
			// Take sender 10 and receiver 20. Direction 2 or 22 starts (20, 10) with the same
			// direction. Direction 1 starts (10, 20) as 2, and 21 starts (10, 20) as 22. Any other
			// direction starts nothing but still closes the screen.
			private fun finishAndAssent() {
				if (2 == callDirection || 22 == callDirection ) {
					VideoRoomActivity.start(this@CallDialogActivity, receiverUid, senderUid, callId, callDirection)
				} else if (1 == callDirection ) {
					VideoRoomActivity.start(this@CallDialogActivity, senderUid, receiverUid, callId, 2)
				} else if(21 == callDirection){
					VideoRoomActivity.start(this@CallDialogActivity, senderUid, receiverUid, callId, 22)
				}
				finish()
			}
		})
		// Started after the listeners are set. Either button stops it, and onDestroy releases it.
		CallAlertManager.getInstance().start()
	}

	override fun onDestroy() {
		// Runs on every destroy, whether the call was accepted, rejected or left.
		SubJPushMessageReceiver.onCallDialogDestroyed(this)
		CallAlertManager.getInstance().release()
		super.onDestroy()
	}

}
