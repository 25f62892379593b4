/*
 * Hosts a four-page relationship screen. onCreate reads the required "type" extra and builds the
 * views. initTabs then pairs a tab indicator with a ViewPager of attention, guard, friends and
 * blacklist fragments. Tab labels and pages are matched only by list position, so the label list
 * in initView and the fragment list in initTabs must keep the same order and length. Tapping a tab
 * moves the pager, and ViewPagerHelper keeps the indicator following swipes.
 */
package com.talvevex.xyy.ui.message.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.hncxco.library_ui.widget.AppToolBar
import com.talvevex.xml.R
import com.talvevex.xyy.base.activity.BaseActivity
import com.talvevex.xyy.ui.message.adapter.LabelTabAdapter
import com.talvevex.xyy.base.adapter.TabFragmentAdapter
import com.talvevex.xyy.ui.message.fragment.AttentionFragment
import com.talvevex.xyy.ui.message.fragment.BlacklistFragment
import com.talvevex.xyy.ui.message.fragment.FriendsFragment
import com.talvevex.xyy.ui.message.fragment.GuardFragment
import com.talvevex.xyy.ui.widget.tab.listener.OnItemSelectListener
import com.talvevex.xyy.ui.widget.magicindicator.MagicIndicator
import com.talvevex.xyy.ui.widget.magicindicator.ViewPagerHelper
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelridor.xchat_core.friends.bean.LabelBean
import com.pelridor.xchat_core.promotion.bean.CreatePromotionTypeItemBean

class MsgEntranceActivity:BaseActivity() {
    private var type:String = ""

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_entrance)
        // The "type" string extra is mandatory: if the intent has no extras or no such key, the
        // non-null assertion throws a NullPointerException and the activity fails to start.
        type = intent.extras?.getString("type")!!
        initView()
    }

    private fun initView(){
        findViewById<AppToolBar>(R.id.toolbar).setOnBackBtnListener { finish() }

        // 标签类型列表数据
        val tabInfoList:MutableList<CreatePromotionTypeItemBean.TypeListDTO> = ArrayList()
            // Ids 0 to 3 equal each tab's position, and this order must match the fragment order
            // built in initTabs: attention, guard, friends, blacklist.
            tabInfoList.add(CreatePromotionTypeItemBean.TypeListDTO(0, "关注"))
            tabInfoList.add(CreatePromotionTypeItemBean.TypeListDTO(1, "守护"))
            tabInfoList.add(CreatePromotionTypeItemBean.TypeListDTO(2, "好友"))
            tabInfoList.add(CreatePromotionTypeItemBean.TypeListDTO(3, "黑名单"))

        initTabs(tabInfoList)
    }

    /**
     * 显示标签
     */
    private fun initTabs(navigations : List<CreatePromotionTypeItemBean.TypeListDTO>) {
        // Copies each entry's typeName and typeId into the bean type that LabelTabAdapter takes,
        // keeping the order, so index i of the label list is tab i.
        val navigationLabels:MutableList<LabelBean.TypeListBean> = ArrayList()
        for (index in navigations.indices) {
            val typeListBean = LabelBean.TypeListBean()
            typeListBean.name = navigations[index].typeName
            typeListBean.id = navigations[index].typeId
            navigationLabels.add(typeListBean)
        }
        val labelTabAdapter = LabelTabAdapter(this, navigationLabels)
        labelTabAdapter.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelect(position: Int) {
                // The adapter reports the tapped tab's index, which is used directly as the page
                // index; tapping the third tab (index 2) shows FriendsFragment.
                findViewById<ViewPager>(com.pelridor.erban.R.id.vp_more).currentItem = position
            }
        })
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = labelTabAdapter
        findViewById<MagicIndicator>(com.pelridor.erban.R.id.tab_more).navigator = commonNavigator

        findViewById<MagicIndicator>(com.pelridor.erban.R.id.tab_more).background = null

        val fragments: MutableList<Fragment> = ArrayList<Fragment>().apply {
            add(AttentionFragment())
            add(GuardFragment())
            add(FriendsFragment())
            add(BlacklistFragment())
        }
        val pagerAdapter = TabFragmentAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(com.pelridor.erban.R.id.vp_more).adapter = pagerAdapter
        findViewById<ViewPager>(com.pelridor.erban.R.id.vp_more).addOnPageChangeListener(PageChangeListener())
        // Binding lets pager scrolls drive the indicator, and the tab listener above lets taps
        // drive the pager, so the two stay in sync both ways.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(com.pelridor.erban.R.id.tab_more), findViewById<ViewPager>(com.pelridor.erban.R.id.vp_more))
        findViewById<ViewPager>(com.pelridor.erban.R.id.vp_more).currentItem = 0
    }

    /**
     * ViewPager页面改变监听
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Every callback is empty, so registering this listener adds no behaviour on page changes.
         */
        override fun onPageScrollStateChanged(position: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }
        override fun onPageSelected(position: Int) {
        }
    }
}
