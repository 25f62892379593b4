/*
 * Shows a five-page message hub: setupTabs builds a tab indicator and a ViewPager whose first page
 * is the chat kit's recent contacts list, followed by attention, friends, guard and blacklist
 * pages. Tabs and pages are matched by position. initListeners registers this fragment as the
 * recent list's callback; it reads the lateinit recentContactsFragment, so it throws if it runs
 * before setupTabs assigns it. Clicking a recent contact opens a team or one-to-one session, and a
 * button clears all unread counts.
 */
package com.talvevex.xyy.ui.message.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView

import com.talvevex.xyy.base.fragment.BaseFragment
import com.talvevex.xyy.ui.home.adpater.HomeTabAdapter
import com.talvevex.xyy.ui.widget.magicindicator.MagicIndicator
import com.talvevex.xyy.ui.widget.magicindicator.ViewPagerHelper
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.talvevex.xyy.utils.SessionLauncher
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.recent.RecentContactsCallback
import com.netease.nim.uikit.recent.RecentContactsFragment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.pelridor.erban.R
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.im.message.IIMMessageCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class MsgMediatorFragment:BaseFragment(), RecentContactsCallback {

    companion object {
    }

    private lateinit var recentContactsFragment:RecentContactsFragment

    override fun getRootLayoutId(): Int = com.talvevex.xml.R.layout.fragment_msg_mediator

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupTabs() {
        // 标签类型列表数据
        val tabInfoList:MutableList<TabInfo> = mutableListOf(
            TabInfo(1,"消息"),
            TabInfo(2, "关注"),
            TabInfo(3, "好友"),
            TabInfo(4, "粉丝"),
            TabInfo(5, "黑名单")
        )

        val commonNavigator = CommonNavigator(context)

        val tabAdapter = HomeTabAdapter(context, tabInfoList)
        tabAdapter.setListener(object : HomeTabAdapter.OnTabClickListener {
            override fun onTabSelected(position: Int) {
                requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = position
            }
        })

        commonNavigator.adapter = tabAdapter
        commonNavigator.isAdjustMode = false
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
        // id>:<position>". After recreation this lookup finds the restored page-0 instance, so the
        // callback is set on the list actually on screen rather than on a new, detached one.
        recentContactsFragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:0") as? RecentContactsFragment ?: RecentContactsFragment()
        val fragments = arrayOf(
            recentContactsFragment,
            AttentionFragment(),
            FriendsFragment(),
            GuardFragment(),
            BlacklistFragment()
        )

        // getItem is only called for positions that have no tagged fragment already in
        // childFragmentManager, so restored pages keep their existing instances.
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }

        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator), requireView().findViewById<ViewPager>(R.id.view_pager))

        requireView().findViewById<ImageView>(R.id.tv_fast_read).setOnClickListener {
            // 清理掉消息角标
            CoreManager.getCore(IIMMessageCore::class.java).clearAllUnreadMsg()
        }
    }

    override fun initListeners() {

        recentContactsFragment.setCallback(this)
    }

    /**
     * Unread count changes are received here but not acted on.
     */
    override fun onUnreadCountChange(unreadCount: Int) {
    }

    override fun onRecentContactsLoaded() {
    }

    override fun onItemClick(recent: RecentContact?) {
        // A null contact is ignored. Beyond that, only Team and P2P session types open anything,
        // and any other type does nothing.
        if (recent == null) return
        
        if (recent.sessionType == SessionTypeEnum.Team) {
            NimUIKit.startTeamSession(activity, recent.contactId)
        } else if (recent.sessionType == SessionTypeEnum.P2P) {
            // 使用 SessionLauncher 启动单聊会话
            SessionLauncher.startP2PSession(activity, recent.contactId)
        }
    }

    /**
     * Both digest hooks return null, so no custom summary text is supplied for tip or attachment
     * messages.
     */
    override fun getDigestOfTipMsg(recent: RecentContact?): String? {
        return null
    }

    override fun getDigestOfAttachment(recent: RecentContact?, attachment: MsgAttachment?): String? {
        return null
    }
}
