/*
 * Lets the user choose a login route (SMS code, one-tap carrier login through LinkAccount, WeChat
 * or QQ), and every route first requires the protocol checkbox. onCreate asks for permissions,
 * registers tokenResultListener and starts a 5000 ms pre-fetch. The listener's results go into
 * isPreLoginSuccess and isWaitingPreLogin, which decide whether tapping the one-tap row logs in at
 * once or waits. A received token goes to IAuthCore.oneLogin, and the outcome returns through the
 * onLogin or onLoginFail core events, which close the progress dialog. On first window focus it
 * reads the clipboard once to store an invitation code and a channel.
 */
package com.talvevex.xyy.ui.login.activity

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cc.lkme.linkaccount.LinkAccount
import cc.lkme.linkaccount.callback.TokenResult
import cc.lkme.linkaccount.callback.TokenResultListener

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.r
import com.hncxco.library_ui.widget.DrawableTextView
import com.talvevex.xml.R
import com.talvevex.xyy.base.activity.BaseActivity
import com.talvevex.xyy.ui.login.config.Config
import com.talvevex.xyy.ui.login.dialog.ProtocolConfirmDialog
import com.talvevex.xyy.ui.web.CommonWebViewActivity
import com.pelridor.erban.libcommon.utils.LogUtils
import com.pelridor.erban.libcommon.utils.SharedPreferenceUtils
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.WebUrl
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.Json
import com.pelridor.xchat_framework.util.util.Logger

class LoginTypeSelectActivity : BaseActivity() {

    /**
     * 是否弹窗等待预取号加载
     */
    private var isWaitingPreLogin = false

    /**
     * 是否勾选协议
     */
    private var isProtocolConfirmed = false

    /**
     * 预取号是否成功
     */
    private var isPreLoginSuccess = false

    /**
     * accessToken, gwAuth and operatorCode are filled from a token success and passed together to
     * oneLogin.
     */
    private var accessToken: String? = null

    private var gwAuth: String? = null

    private var operatorCode: String? = null

    /**
     * Requested once in onCreate; the empty callback means nothing extra runs after the
     * permissions are granted.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_login_type_select)

        setSwipeBackEnable(false)

        checkPermission(
            { },
            R.string.ask_again,
            *permissions
        )

        setupViews()
    }

    private fun setupViews() {
//      触发剪贴板
        window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(object :
            ViewTreeObserver.OnWindowFocusChangeListener {
            // Waits for focus because Android 10 and above only lets the focused app read the
            // clipboard.
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    readInvitationCodeFromClipboard()
                    // Removing itself after the first focused callback means the clipboard is read
                    // only once per activity instance.
                    window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })

        //预取号
        LinkAccount.getInstance().setTokenResultListener(tokenResultListener)
        // The listener must be set before this call, since the pre-fetch answer arrives in it with
        // resultType 0.
        LinkAccount.getInstance().preLogin(5000)

        //绑定控件
        findViewById<DrawableTextView>(R.id.tv_login).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_login_one).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_wx_login).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_qq_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_user_policy).setOnClickListener(this)
        findViewById<DrawableTextView>(R.id.tv_wx_login).setOnClickListener(this)
        findViewById<DrawableTextView>(R.id.tv_qq_login).setOnClickListener(this)
//      默认不勾选用户协议，保存的值为勾选状态
        isProtocolConfirmed = false
        findViewById<CheckBox>(R.id.cb_protocol_confirm).isChecked = isProtocolConfirmed
        findViewById<CheckBox>(R.id.cb_protocol_confirm)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                isProtocolConfirmed = isChecked
                SharedPreferenceUtils.put(this@LoginTypeSelectActivity, "isProtocolConfirm", isChecked)
            }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key moves the whole task to the background instead of finishing, so this screen
        // remains underneath.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Returns true when the protocol is accepted. Otherwise it shows the dialog and returns false
     * so the caller stops. On confirm, the dialog replays the route for v's id. For example,
     * tapping the WeChat icon while unchecked, then confirming, runs wxLogin.
     */
    private fun checkProtocolConfirmed(v: View?): Boolean {
        if (!isProtocolConfirmed) {
            val dialog = ProtocolConfirmDialog()
            dialog.setOnConfirmListener(object : ProtocolConfirmDialog.OnConfirmListener {
                override fun onConfirm(isProtocolConfirmed: Boolean) {
                    // Setting the checkbox fires its change listener, which updates
                    // isProtocolConfirmed and the saved preference before the route runs.
                    findViewById<CheckBox>(R.id.cb_protocol_confirm).isChecked = isProtocolConfirmed
                    when (v?.id) {
                        R.id.tv_login -> {
                            SmsCodeLoginActivity.start(this@LoginTypeSelectActivity)
                        }
                        R.id.rl_login_one -> {
                            if (isPreLoginSuccess) {
                                oneKeyLogin()
                            } else {
                                dialogManager.showProgressDialog(this@LoginTypeSelectActivity, "请稍后")
                                isWaitingPreLogin = true
                                LinkAccount.getInstance().preLogin(5000)
                            }
                        }
                        R.id.iv_wx_login, R.id.tv_wx_login -> {
                            dialogManager.showProgressDialog(this@LoginTypeSelectActivity, "请稍后")
                            CoreManager.getCore(IAuthCore::class.java).wxLogin()
                        }
                        R.id.iv_qq_login, R.id.tv_qq_login -> {
                            dialogManager.showProgressDialog(this@LoginTypeSelectActivity, "请稍后")
                            CoreManager.getCore(IAuthCore::class.java).qqLogin()
                        }
                    }
                }
            })
            dialog.show(supportFragmentManager, "dialog")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Every click first clears any saved current account; if none exists, it only logs.
        val currentAccountInfo = DemoCache.readCurrentAccountInfo()
        if (currentAccountInfo == null) {
            LogUtils.log(" 清除登录数据 成功")
        } else DemoCache.saveCurrentAccountInfo(null)
        when (v?.id) {
            R.id.tv_login -> {
                if (!checkProtocolConfirmed(v)) return
                SmsCodeLoginActivity.start(this)
            }
            // If the pre-fetch already succeeded, login proceeds directly. Otherwise it shows
            // progress, marks the user as waiting and retries the pre-fetch, and
            // tokenResultListener resumes the flow.
            R.id.rl_login_one -> {
                if (!checkProtocolConfirmed(v)) return
                if (isPreLoginSuccess) {
                    oneKeyLogin()
                } else {
                    dialogManager.showProgressDialog(this, "请稍后")
                    isWaitingPreLogin = true
                    LinkAccount.getInstance().preLogin(5000)
                }
            }
            R.id.iv_wx_login, R.id.tv_wx_login -> {
                if (!checkProtocolConfirmed(v)) return
                dialogManager.showProgressDialog(this, "请稍后")
                CoreManager.getCore(IAuthCore::class.java).wxLogin()
            }
            R.id.iv_qq_login, R.id.tv_qq_login -> {
                if (!checkProtocolConfirmed(v)) return
                dialogManager.showProgressDialog(this, "请稍后")
                CoreManager.getCore(IAuthCore::class.java).qqLogin()
            }
            // The agreement and policy pages open without the checkbox gate.
            R.id.tv_user_agreement -> CommonWebViewActivity.start(
                this,
                WebUrl.getUserAgreement()
            )
            R.id.tv_user_policy -> CommonWebViewActivity.start(
                this,
                WebUrl.getUserPolicy_MH()
            )
            else -> {
            }
        }
    }

    private val tokenResultListener = object : TokenResultListener {

        override fun onSuccess(resultType: Int, result: TokenResult?, statusCodeString: String?) {
            Logger.log("OneLoginActivity", "resultType=$resultType,tokenResult=${result.toString()}")
            when (resultType) {
                // 预取号成功
                0 -> {
                    // A success while the user is waiting closes the dialog and continues at once.
                    // A background success only records the flag for the next tap.
                    isPreLoginSuccess = true
                    if (isWaitingPreLogin) {
                        dialogManager.dismissDialog()
                        oneKeyLogin()
                    }
                }
                // 获取登录Token成功
                1 -> {
                    // Closes the SDK authorization page before handing the token on. The operator
                    // type is mapped through toOperatorCode.
                    LinkAccount.getInstance().quitAuthActivity()
                    accessToken = result!!.accessToken
                    gwAuth = result.gwAuth
                    operatorCode = toOperatorCode(result.operatorType)
                    CoreManager.getCore(IAuthCore::class.java).oneLogin(operatorCode, gwAuth, accessToken);
                }
            }
        }

        override fun onFailed(resultType: Int, info: String?) {
            Logger.log("OneLoginActivity", "resultType=$resultType,info=$info")
            var statusCodeString: String? = null
            // info is parsed as JSON, and its resultCode drives handleOneLoginError. A null info
            // leaves the code null, so the handler returns without any message.
            info?.apply {
                statusCodeString = Json.parse(info).getString("resultCode")
            }
            when (resultType) {
                // 预取号失败
                0 -> {
                    isPreLoginSuccess = false
                    // A pre-fetch failure is reported only while the user is waiting; a background
                    // failure only clears the success flag.
                    if (isWaitingPreLogin) {
                        if (dialogManager.isDialogShowing()) {
                            dialogManager.dismissDialog()
                        }
                        handleOneLoginError(resultType, statusCodeString)
                    }
                }
                // 获取登录Token失败
                1 -> {
                    handleOneLoginError(resultType, statusCodeString)
                }
                // Handled whether or not the user is waiting; the dialog is closed only if the
                // user was waiting.
                3 -> {
                    if (isWaitingPreLogin) {
                        if (dialogManager.isDialogShowing()) {
                            dialogManager.dismissDialog()
                        }
                    }
                    handleOneLoginError(resultType, statusCodeString)
                }
            }
        }
    }

    private fun oneKeyLogin() {
        // Cleared first so a later pre-fetch success does not start a second login.
        isWaitingPreLogin = false
        //自定义登陆模板授权页面
        LinkAccount.getInstance().setAuthUIConfig(Config.get(this))
        //使用SDK默认模板授权页面
        LinkAccount.getInstance().useDefaultAuthActivity(true)
        // The token answer arrives in tokenResultListener as resultType 1, or as a failure, within
        // 5000 ms.
        LinkAccount.getInstance().getLoginToken(5000)
    }

    private fun handleOneLoginError(resultType: Int, statusCodeString: String?) {
        // Listed codes show a specific toast, or nothing, and return. "10014" also requests
        // READ_PHONE_STATE again. Any other code falls through to the generic toast, but only for
        // resultType 0 or 1. For example, an unlisted code with resultType 3 shows nothing.
        if (statusCodeString == null) return
        when (statusCodeString) {
            "10014" -> {
                toast("请授权读取手机状态权限")
                checkPermission(
                    { },
                    R.string.ask_phone_status,
                    Manifest.permission.READ_PHONE_STATE
                )
                return
            }
            "10015" -> {
                toast("SIM卡未安装或未就绪")
                return
            }
            "10012" -> {
                return
            }
            "10010" -> {
                return
            }
            "10017" -> {
                toast("Wifi网络无法使用一键登录功能")
                return
            }
            "10019" -> {
                toast("移动网络开关未开启")
                return
            }
            "10018" -> {
                toast("未连接网络")
                return
            }
        }
        if (resultType == 0 ||
            resultType == 1
        ) {
            toast("一键登录失败，请选择手机密码登录")
        }
    }

    /**
     * 将移动、电信、联通分别对应到0、1、2
     */
    private fun toOperatorCode(operatorType: String): String {
        // An unrecognized operator falls back to "0"; for example, "XX" gives "0".
        return when (operatorType) {
            "CM" -> "0"
            "CT" -> "1"
            "CU" -> "2"
            else -> "0"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so SDK callbacks stop reaching this destroyed activity.
        LinkAccount.getInstance().setTokenResultListener(null)
    }

    /**
     * Delivered through CoreManager for IAuthClient. It closes the progress dialog opened by any
     * login route and shows the error.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLoginFail(error: String) {
        dialogManager.dismissDialog()
        toast(error)
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        dialogManager.dismissDialog()
        // A successful login from any route closes this screen.
        finish()
    }

    /**
     * 读取剪贴板 获取邀请码和渠道
     */
    private fun readInvitationCodeFromClipboard() {
        // Any exception is printed and swallowed, so clipboard problems never stop the screen.
        try {
            val text = ClipboardUtils.getText()
            if (text.toString().isEmpty()) {
                return
            }
            LogUtils.log("LoginTypeSelectActivity  text = $text")
            // An invitation code that is already stored takes priority. The clipboard is consulted
            // only when the stored value is missing or empty, and a non-empty result is stored
            // once.
            var invitationCode = SPUtils.getInstance().getString("value_invitation_code")
            if (invitationCode == null || invitationCode.isEmpty()) {
                invitationCode = r.a(text.toString(), "xyyyaoqing")
                if (invitationCode != null && invitationCode.isNotEmpty()) {
                    LogUtils.log("LoginTypeSelectActivity demoyaoqing 邀请码 = $invitationCode")
                    SPUtils.getInstance().put("value_invitation_code", invitationCode)
                }
            }
            // The channel follows the same rule: it is filled from the clipboard only when nothing
            // is stored yet.
            var cps = SPUtils.getInstance().getString("value_channel")
            if (cps == null || cps.isEmpty()) {
                cps = r.a(text.toString(), "xyycps")
                if (cps != null && cps.isNotEmpty()) {
                    // The stored channel gets a "cps_" prefix; for example, a returned value "abc"
                    // becomes "cps_abc". It is saved and also applied to BasicConfig.
                    cps = "cps_$cps"
                    LogUtils.log("LoginTypeSelectActivity democps cps渠道 = $cps")
                    SPUtils.getInstance().put("value_channel", cps)
                    BasicConfig.INSTANCE.setChannel(cps)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
