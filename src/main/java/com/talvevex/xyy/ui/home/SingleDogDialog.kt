/*
 * Shows a fixed-size dialog with a cover image and a price label for a SingleDogInfo, and tapping
 * the cover sends a purchase request. The info has to come in through newInstance, because
 * onViewCreated reads it back from the "bean" argument and every later step uses it. A successful
 * purchase that returns data opens AddGroupActivity with the returned link and closes the dialog.
 * Code 2103 opens the charge screen instead.
 */
package com.talvevex.xyy.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.talvevex.xml.R
import com.talvevex.xyy.base.dialog.BaseDialogFragment
import com.talvevex.xyy.ui.home.activity.AddGroupActivity
import com.talvevex.xyy.ui.me.wallet.activity.ChargeActivity
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.erban.libcommon.net.client.HttpManager
import com.pelridor.erban.libcommon.utils.ToastUtils2
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.BuyFriendInfo
import com.pelridor.xchat_core.bean.SingleDogInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.params.ParamsProvider
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import kotlinx.android.synthetic.main.dialog_single_dog.*

class SingleDogDialog : BaseDialogFragment() {

    // Set only in onViewCreated. buyFriend reads it, and the click that calls buyFriend can only
    // happen after the view is set up.
    private lateinit var dogInfo: SingleDogInfo

    companion object {
        @JvmStatic
        fun newInstance(info: SingleDogInfo): SingleDogDialog {
            val instance = SingleDogDialog()
            val args = Bundle()
            // Stored under "bean", the key onViewCreated reads. If the two keys differ, the cast
            // there fails.
            args.putSerializable("bean", info)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_single_dog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window exists only once the dialog is built, so the size is set here on each
            // start: 300 by 390 dp, converted to pixels.
            setLayout(ScreenUtil.dip2px(300F), ScreenUtil.dip2px(390F))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast throws if the argument is missing, so this dialog works only when
        // built with newInstance.
        dogInfo = arguments?.getSerializable("bean") as SingleDogInfo
        Glide.with(view).load(dogInfo.pic).into(iv_cover)
        // The price goes into the label as it is: a price of 9.9 gives "确定加入(9.9元)".
        tv_price.text = "确定加入(${dogInfo.price}元)"
        iv_cover.setOnClickListener {
            buyFriend()
        }
    }


    private fun buyFriend() {
        // Taken before the request so the callback can start AddGroupActivity with it.
        // requireContext throws if the fragment is not attached at tap time.
        val context = requireContext()
        val params = ParamsProvider.getDefaultParams()
        // The request sends the default params plus the current user's uid as a string and the
        // selected item's id.
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["id"] = dogInfo.id

        HttpManager.instance().request(UriProvider.XYY.buyAdfriend(), params, object :
            HttpManager.ResponseCallback<ServiceResult<BuyFriendInfo>>() {
            override fun onResponse(response: ServiceResult<BuyFriendInfo>) {
                // Both checks are needed because the next line reads skipQrUri from data. Any
                // failure code other than 2103 leaves the dialog open with no message.
                if (response.isSuccess && response.data != null) {
                    AddGroupActivity.start(context, response.data.skipQrUri)
                    ToastUtils2.show("购买成功")
                    dismiss()
                } else if (response.code == 2103) {
                    ActivityUtils.startActivity(ChargeActivity::class.java)
                }
            }

            override fun onError(e: Exception) {
                // A network error only shows the exception message, and the dialog stays open.
                ToastUtils2.show(e.message)
            }
        })
    }

}
