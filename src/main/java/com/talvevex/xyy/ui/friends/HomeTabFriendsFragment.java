/*
 * Drives a home screen whose tab strip and view pager show either friend-listing pages built from
 * second-level labels or hot and channel room pages built from tab info, whichever was built last.
 * The label path is a chain of core events: requestLabels asks IMakeFriendCore for labels tagged
 * "home_page", onLabelSucceed then asks for the local region, and onLocalRegionSucceed builds one
 * FriendsTabFragment per second label with a city code and a sex filter. Presenter callbacks such
 * as showTabs instead rebuild the pager with HomeTabHotFragment and HomeTabChannelFragment pages.
 * currentTab, pagerAdapter, localRegion and currentUser are shared across these paths. A NIM
 * message observer, registered in onResume and removed in onPause, feeds headlines to the header
 * view.
 */
package com.talvevex.xyy.ui.friends;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvevex.xml.R;
import com.talvevex.xyy.base.adapter.TabFragmentAdapter;
import com.talvevex.xyy.base.fragment.BaseMvpFragment;
import com.talvevex.xyy.presenter.home.HomeTabPresenter;
import com.talvevex.xyy.presenter.home.HomeTabView;
import com.talvevex.xyy.room.AVRoomActivity;
import com.talvevex.xyy.ui.home.adpater.BannerPagerAdapter;
import com.talvevex.xyy.ui.home.adpater.MeetYouHeadAdapter;
import com.talvevex.xyy.ui.home.fragment.HomeTabChannelFragment;
import com.talvevex.xyy.ui.home.fragment.HomeTabHotFragment;
import com.talvevex.xyy.ui.home.view.HomeTabPartyHeaderView;
import com.talvevex.xyy.ui.search.SearchActivity;
import com.talvevex.xyy.ui.web.CommonWebViewActivity;
import com.talvevex.xyy.ui.widget.Banner;
import com.talvevex.xyy.ui.widget.OnPageChangeListener;
import com.talvevex.xyy.ui.widget.navigator.BaseNavigatorAdapter;
import com.talvevex.xyy.ui.widget.navigator.CommonTabNavigatorAdapter;
import com.talvevex.xyy.ui.widget.navigator.SecondLabelNavigatorAdapter;
import com.talvevex.xyy.ui.widget.magicindicator.MagicIndicator;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.talvevex.xyy.utils.FastClickChecker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelridor.erban.libcommon.utils.CollectionUtils;
import com.pelridor.erban.libcommon.utils.LogUtils;
import com.pelridor.erban.libcommon.utils.ToastUtils2;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.friends.IMakeFriendClient;
import com.pelridor.xchat_core.friends.IMakeFriendCore;
import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_core.friends.bean.LocalRegionBean;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_core.home.HeadlinesInfo;
import com.pelridor.xchat_core.home.HomeInfo;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.IHomeCoreClient;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.HeadlinesAttachment;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeTabFriendsFragment extends BaseMvpFragment<HomeTabView, HomeTabPresenter> implements HomeTabView, BaseNavigatorAdapter.OnItemSelectListener {

    public static int defaultTab = 2;
    @BindView(R.id.iv_home_search)
    ImageView frHomeSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.bar_home_top)
    AppBarLayout barHomeTop;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.ll_wish_bottom_layout)
    LinearLayout homeRecommendLayout;
    @BindView(R.id.home_header)
    HomeTabPartyHeaderView homeHeaderView;
    /**
     * Set by onLabelSucceed before the region request goes out.
     */
    private LabelBean label;
    /**
     * Set by onLocalRegionSucceed; setupSecondLabels reads its city code for every page it builds.
     */
    private LocalRegionBean localRegion;
    /**
     * Fallback source of the gender when the core has no cached login user.
     */
    private UserInfo currentUser;
    @BindView(R.id.lt_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_create_room)
    ImageView ivCreateRoom;
    @BindView(R.id.view_home_bg)
    View viewHomeBg;
    @BindView(R.id.lt_refresh_in)
    SmartRefreshLayout srlRefreshIn;
    @BindView(R.id.ll_location)
    LinearLayout lltLocation;
    @BindView(R.id.tv_sex_select)
    TextView tvSexSelect;
    @BindView(R.id.ll_sex_select_content)
    LinearLayout lltSexSelectContent;
    @BindView(R.id.tv_sex_all)
    TextView tvSexAll;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    /**
     * Set only by setupSecondLabels, so applyCityCode and applySexFilter cast its items to
     * FriendsTabFragment; setupTabs puts its own adapter on the pager without touching this field.
     */
    private TabFragmentAdapter pagerAdapter;
    private MeetYouHeadAdapter recommendAdapter;
    @BindView(R.id.banner)
    Banner bRecommendBanner;
    /**
     * Found by id in initBanner rather than bound by ButterKnife.
     */
    private Banner homeBanner;//房间房间部分的banner
    /**
     * Index of the selected page, kept in step by the page listener and both navigator listeners;
     * setupTabs reads it to choose which page to open.
     */
    private int currentTab = 1;
    @BindView(R.id.rec_recommend_3)
    RecyclerView mRecRecommend_3;

    @Override
    public void initData() {
        // Starting at 1 makes a later setupTabs open the second page when it exists, so the first
        // channel page comes up rather than the hot page.
        currentTab = 1;
        // Pull-down refresh lives on the outer layout and load-more on the inner one, so each
        // gesture has exactly one handler.
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(false);
        srlRefreshIn.setEnableLoadMore(true);
        //推荐
        recommendAdapter = new MeetYouHeadAdapter(getContext());
        // Three-column grid for the hot rooms that showHomeInfo supplies.
        mRecRecommend_3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecRecommend_3.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //去房间
            onRecommendItemClick(adapter, view, position);
        });
        // The cached user can be null before login data arrives; the region text then stays as the
        // layout set it until onCurrentUserInfoUpdate fills it.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            tvLocation.setText(userInfo.getRegion());
        }
        // initBanner looks the banner up through getView(), so this needs the fragment's view to
        // exist already.
        initBanner();
    }



    /**
     * Looks the room up by position in the adapter's own data and opens it by its uid; an empty
     * list or a null item does nothing.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (recommendAdapter == null || CollectionUtils.isEmpty(recommendAdapter.getData()))
            return;
        HomeRoom item = (HomeRoom) recommendAdapter.getData().get(position);
        if (item == null)
            return;
        AVRoomActivity.start(mContext, item.getUid());
    }

    @Override
    public void loadHomeData() {
        // Resets the remembered tab to the first page before the label chain starts; any exception
        // is printed and swallowed so it does not reach the caller.
        currentTab = 0;
        try {
            LogUtils.d(" initiate");
            requestLabels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindListeners() {
        // Forwards every scroll event to the indicator so the strip follows swipes, and records
        // the landed page in currentTab.
        vpHome.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                indicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                indicator.onPageSelected(i);
                currentTab = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicator.onPageScrollStateChanged(i);
            }
        });
        srlRefresh.setOnRefreshListener(refreshlayout -> refreshCurrentTab(refreshlayout));
        srlRefreshIn.setOnLoadMoreListener(refreshlayout -> loadMoreCurrentTab(refreshlayout));
    }

    /**
     * Re-requesting labels restarts the label, region and page chain, so a successful reply
     * rebuilds the friend pages too. Then home clients are told to refresh and the visible page,
     * if it is a hot or channel page, reloads its own data. Pages of any other type get no direct
     * call here.
     */
    private void refreshCurrentTab(RefreshLayout refreshlayout) {
        CoreManager.getCore(IMakeFriendCore.class).getLabel("home_page");
        CoreManager.notifyClients(IHomeCoreClient.class, "OnRefreshByHome");
        // Uses the pager's own current item rather than currentTab, so the page on screen is what
        // gets refreshed.
        int number = vpHome.getCurrentItem();
        TabFragmentAdapter p = (TabFragmentAdapter) vpHome.getAdapter();
        if (null != p) {
            try {
                Fragment fragment = p.getItem(number);
                if (fragment instanceof HomeTabHotFragment) {
                    ((HomeTabHotFragment) fragment).refreshData();//更新数据
                }
                else if (fragment instanceof HomeTabChannelFragment) {
                    ((HomeTabChannelFragment) fragment).refreshData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the refresh header after 3000 ms even if onRefreshEnd never fires; onRefreshEnd
        // can close it sooner.
        srlRefresh.finishRefresh(3000);
    }

    /**
     * Same dispatch as refresh but calls loadMoreData, and only for hot or channel pages.
     */
    private void loadMoreCurrentTab(RefreshLayout refreshlayout) {
        int number = vpHome.getCurrentItem();
        TabFragmentAdapter p = (TabFragmentAdapter) vpHome.getAdapter();
        if (null != p) {
            try {
                Fragment fragment = p.getItem(number);
                if (fragment instanceof HomeTabHotFragment) {
                    ((HomeTabHotFragment) fragment).loadMoreData();//更新数据
                }
                else if (fragment instanceof HomeTabChannelFragment) {
                    ((HomeTabChannelFragment) fragment).loadMoreData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo user) {
        currentUser = user;
        tvLocation.setText(user.getRegion());
        requestLabels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login check runs only while the fragment is visible, but the observer and header are
        // resumed either way.
        if (!isHidden()) {
            checkLogin();
        }
        // Registered on every resume and removed in onPause, so headline messages are handled only
        // while the fragment is resumed.
        observeHeadlines();
        if (homeHeaderView != null) {
            homeHeaderView.onViewResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false removes the same observer instance that onResume registered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(headlinesObserver, false);
        if (homeHeaderView != null) {
            homeHeaderView.onViewPause();
        }

    }

    @Override
    public void onDestroyView() {
        // The header is released before the superclass tears the view down.
        if (homeHeaderView != null) {
            homeHeaderView.onViewDestroy();
        }
        super.onDestroyView();

    }

    /**
     * The label result arrives later through onLabelSucceed or onLabelFail, not as a return value.
     */
    private void requestLabels() {
        CoreManager.getCore(IMakeFriendCore.class).getLabel("home_page");
        checkLogin();
    }


    @CoreEvent(coreClientClass = IMakeFriendClient.class)
    public void onLabelSucceed(LabelBean label, String tag) {
        // Replies for other tags belong to other screens using the same core and are ignored.
        if (!"home_page".equals(tag)) return;
        this.label = label;
        // The region is requested only after labels succeed, which fixes the order labels, then
        // region, then pages.
        CoreManager.getCore(IMakeFriendCore.class).getLocalRegion("home_page");
    }

    /**
     * A label failure changes nothing, so the pager keeps whatever pages it already had.
     */
    @CoreEvent(coreClientClass = IMakeFriendClient.class)
    public void onLabelFail() {
    }

    @CoreEvent(coreClientClass = IMakeFriendClient.class)
    public void onLocalRegionSucceed(LocalRegionBean localRegion, String tag) {
        if (!"home_page".equals(tag)) return;
        this.localRegion = localRegion;
        // Second labels come from the core, not from the stored label field.
        setupSecondLabels(CoreManager.getCore(IMakeFriendCore.class).getSecondLabel());
    }

    /**
     * A region failure leaves the pager unchanged, as with a label failure.
     */
    @CoreEvent(coreClientClass = IMakeFriendClient.class)
    public void onLocalRegionFail() {

    }

    private void setupSecondLabels(List<LabelBean.TypeListBean> list) {
        // An empty or null list returns before any view changes, so the previous tabs stay.
        if (CollectionUtils.isEmpty(list)) return;
        updateSexSelectText();
        SecondLabelNavigatorAdapter adapter = new SecondLabelNavigatorAdapter(mContext, list);
        adapter.setOnItemSelectListener(new BaseNavigatorAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                currentTab = position;
                vpHome.setCurrentItem(position);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        indicator.setBackground(null);
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // Prefers the cached login user and falls back to currentUser from the last user-info
        // event.
        int gender = userInfo != null ? userInfo.getGender() : currentUser.getGender();
        // The filter takes the other value: gender 1 gives sex "2" and gender 2 gives "1",
        // anything else gives "" for all. With gender 1 this matches updateSexSelectText showing
        // "女生" and the girl button sending "2".
        String sex = "";
        if (gender == 1) {
            sex = "2";
        }
        else if (gender == 2) {
            sex = "1";
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // City code is turned into a String by concatenation; every page starts with the same
            // city and sex.
            fragments.add(FriendsTabFragment.newInstance(null, list.get(i), localRegion.getCityCode() + "", sex, true));
        }
        // Kept in pagerAdapter so later city and sex changes can reach these pages.
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setViewPager(vpHome);
        vpHome.setAdapter(pagerAdapter);
    }

    private void checkLogin() {
        CoreManager.getCore(IAuthCore.class).isLogin();
    }

    @Override
    public void onItemSelect(int position) {
        currentTab = position;
        vpHome.setCurrentItem(position);
    }

    @Override
    public void showTabs(List<TabInfo> tabInfoList) {
        // The recommend banner is hidden before the tabs are rebuilt.
        hideRecommendBanner();
        setupTabs(tabInfoList);
    }

    @Override
    public void showTabsEmpty(String msg) {
        hideRecommendBanner();
        setupTabs(null);
    }

    /**
     * 加载tab数据
     *
     * @param tabInfoList tabInfoList
     */
    public void setupTabs(List<TabInfo> tabInfoList) {
        // fragments and infoList are filled in step, so tab index i in the strip always matches
        // page i in the pager.
        List<Fragment> fragments = new ArrayList<>();
        List<TabInfo> infoList = new ArrayList<>();
        // 首页标签和列表

        Fragment hotFragment = getChildFragmentManager()
                .findFragmentByTag("HomeTabPartyHotFragment");
        if (hotFragment == null) {
            hotFragment = new HomeTabHotFragment();
        }

        // On a restricted network the hot tab is left out entirely.
        if (!NetworkUtils.isRestricted(getContext())) {
            fragments.add(hotFragment);
            // The hot tab's info gets id -1 with a fixed title, since it has no server tab behind
            // it.
            infoList.add(new TabInfo(-1, "热门"));
        }

        if (!CollectionUtils.isEmpty(tabInfoList)) {
            for (int i = 0; i < tabInfoList.size(); i++) {
                TabInfo info = tabInfoList.get(i);
                // 受限时只保留音乐和新秀
                if (NetworkUtils.isRestricted(getContext())) {
                    if (!"音乐".equals(info.getName()) && !"新秀".equals(info.getName())) {
                        continue;
                    }
                }
                HomeTabChannelFragment fragment = new HomeTabChannelFragment();
                Bundle bundle = new Bundle();
                // Each channel page learns which tab to load from the "tabId" argument.
                bundle.putInt("tabId", tabInfoList.get(i).getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
                infoList.add(tabInfoList.get(i));
            }
        }
        CommonTabNavigatorAdapter adapter = new CommonTabNavigatorAdapter(mContext, infoList);
        adapter.setOnItemSelectListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        indicator.setBackground(null);
        // Limit equals page count, so every page stays alive while the user swipes.
        vpHome.setOffscreenPageLimit(fragments.size());
        vpHome.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments));
        // Falls back to page 1 (else 0) when the remembered tab no longer exists; with 3 tabs and
        // currentTab 5, page 1 is selected. Navigator and pager get the same index so the
        // indicator matches the page.
        int page = infoList.size() <= currentTab ? Math.min(1, infoList.size() - 1) : currentTab;
        commonNavigator.onPageSelected(page);
        vpHome.setCurrentItem(page);
    }

    @Override
    public void setTopBanner(List<BannerInfo> bannerList) {
        // Passed straight to the header, which owns the top banner.
        homeHeaderView.setTopBannerData(bannerList);
    }

    @Override
    public void showBanners(List<BannerInfo> bannerList) {
        setupBanner(bannerList);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void hideRecommendBanner() {
        // Hides the banner bound from the layout, not homeBanner.
        bRecommendBanner.setVisibility(View.GONE);
    }

    @Override
    public void clearBanners(List<BannerInfo> bannerList) {

    }

    @Override
    public void showDanmu(List<PublicChatRoomAttachment> mAttachmentList) {

        // API 23 and above show the messages as danmu; older versions use the rolling square view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            homeHeaderView.setDanMu(mAttachmentList);
        }
        else {
            homeHeaderView.setSquareRoll(mAttachmentList);
        }
    }

    @Override
    public void showHeadline(HeadlinesInfo headlinesInfo) {
        homeHeaderView.setHeadline(headlinesInfo);
    }

    @OnClick({R.id.iv_home_search,
            R.id.iv_ranking,
            R.id.iv_create_room,
            R.id.tv_sex_select,
            R.id.tv_sex_all,
            R.id.tv_sex_boy,
            R.id.tv_sex_girl, R.id.ll_location})
    public void onViewClicked(View v) {
        // Each sex choice sets the label, which also closes the dropdown, and then applies its
        // filter: all "", boy "1", girl "2". Location opens the city picker with request code 123,
        // which onActivityResult checks.
        switch (v.getId()) {
            case R.id.iv_home_search: {
                SearchActivity.start(mContext);
                break;
            }
            case R.id.iv_ranking: {//排行榜
                CommonWebViewActivity.start(getActivity(), WebUrl.getRank());
                break;
            }
            case R.id.iv_create_room: {
                openCreateRoom();
                break;
            }
            case R.id.tv_sex_select: {
                // Toggles the dropdown: shown if hidden, else hidden.
                if (lltSexSelectContent.getVisibility() != View.VISIBLE) {
                    lltSexSelectContent.setVisibility(View.VISIBLE);
                }
                else {
                    lltSexSelectContent.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_sex_all: {
                //全部
                setSexSelectLabel("全部", R.drawable.sy_ic_common_sex_select);
                applySexFilter("");
                break;
            }
            case R.id.tv_sex_boy: {
                setSexSelectLabel("男生", R.drawable.sy_ic_common_sex_select_boy);
                applySexFilter("1");
                break;
            }
            case R.id.tv_sex_girl: {
                setSexSelectLabel("女生", R.drawable.sy_ic_common_sex_select_girl);
                applySexFilter("2");
                break;
            }
            case R.id.ll_location: {
                startActivityForResult(new Intent(mContext, CitySelectActivity.class), 123);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Shows the selector and sets its label from gender the same way setupSecondLabels sets the
     * filter: gender 1 shows "女生", gender 2 shows "男生", else "全部". The default case comes first,
     * but the switch matches by value, so the order has no effect.
     */
    private void updateSexSelectText() {
        tvSexSelect.setVisibility(View.VISIBLE);
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        int gender = userInfo != null ? userInfo.getGender() : currentUser.getGender();
        switch (gender) {
            default: {
                //全部
                setSexSelectLabel("全部", R.drawable.sy_ic_common_sex_select);
                break;
            }
            case 1: {
                setSexSelectLabel("女生", R.drawable.sy_ic_common_sex_select_girl);
                break;
            }
            case 2: {
                setSexSelectLabel("男生", R.drawable.sy_ic_common_sex_select_boy);
                break;
            }
        }
    }

    /**
     * setCompoundDrawables draws drawables at their set bounds, so both get explicit sizes: a 13
     * dp square icon on the left and a 14 by 8 dp arrow on the right. Picking a label always
     * closes the dropdown.
     */
    private void setSexSelectLabel(String sexLabel, @DrawableRes int resId) {
        Drawable drawable = ResourceUtils.getDrawable(resId);
        int dp13 = AutoSizeUtils.dp2px(tvSexSelect.getContext(), 13);
        drawable.setBounds(0, 0, dp13, dp13);
        Drawable drawable2 = ResourceUtils.getDrawable(R.drawable.sy_ic_common_sex_select_arrow);
        drawable2.setBounds(0, 0, AutoSizeUtils.dp2px(tvSexSelect.getContext(), 14), AutoSizeUtils.dp2px(tvSexSelect.getContext(), 8));
        tvSexSelect.setText(sexLabel);
        tvSexSelect.setCompoundDrawables(drawable, null, drawable2, null);
        lltSexSelectContent.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_party;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing; 123 is the code sent from the location click.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 123) {
            //选择城市返回结果
            String cityCode = data.getStringExtra(CitySelectActivity.Companion.getCityCodeKey());
            String cityName = data.getStringExtra(CitySelectActivity.Companion.getCityNameKey());
            tvLocation.setText(cityName);
            // The header and every friend page get the new city code.
            homeHeaderView.setCityCode(cityCode);
            applyCityCode(cityCode);
        }
    }

    /**
     * The visible page gets updateCityCode; every other page gets setCityCode. Nothing happens
     * until setupSecondLabels has built pagerAdapter.
     */
    private void applyCityCode(String cityCode) {
        int number = vpHome.getCurrentItem();
        if (null != pagerAdapter) {
            FriendsTabFragment fragment = (FriendsTabFragment) pagerAdapter.getItem(number);
            fragment.updateCityCode(cityCode);
            int count = pagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // The visible page was handled above, so it is skipped here.
                if (i != number) {
                    FriendsTabFragment fragment1 = (FriendsTabFragment) pagerAdapter.getItem(i);
                    fragment1.setCityCode(cityCode);
                }
            }
        }
    }

    /**
     * Unlike the city path, every page gets updateSex, with the visible page first.
     */
    private void applySexFilter(String sex) {
        int number = vpHome.getCurrentItem();
        if (null != pagerAdapter) {
            FriendsTabFragment fragment = (FriendsTabFragment) pagerAdapter.getItem(number);
            fragment.updateSex(sex);
            int count = pagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                if (i != number) {
                    FriendsTabFragment fragment1 = (FriendsTabFragment) pagerAdapter.getItem(i);
                    fragment1.updateSex(sex);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IHomeCoreClient.class)
    public void onRefreshEnd() {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }

    /**
     * Builds a headline from each valid message and passes it to the header.
     */
    private Observer<List<IMMessage>> headlinesObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null) {
                for (IMMessage imMessage : imMessages) {
                    // A message with no attachment or empty JSON is skipped. So is one missing
                    // either key.
                    if (imMessage.getAttachment() == null) continue;
                    String json = imMessage.getAttachment().toJson(false);
                    if (TextUtils.isEmpty(json)) continue;
                    if (json.contains("first") && json.contains("remainingTime")) {
                        HeadlinesAttachment headlinesAttachment = HeadlinesAttachment.transform(json);
                        // With no header the rest of the batch is dropped.
                        if (homeHeaderView == null) return;
                        // Only attachments whose first value is 201 are handled; others fall
                        // through to the next message.
                        if (headlinesAttachment != null && headlinesAttachment.getFirst() == 201) {
                            // A headline needs a nick, content and time left above zero; with 0
                            // seconds left the header is cleared instead.
                            if (!TextUtils.isEmpty(headlinesAttachment.getNick()) && !TextUtils.isEmpty(headlinesAttachment.getContent()) && headlinesAttachment.getRemainingTime() > 0) {
                                HeadlinesInfo headlinesInfo = new HeadlinesInfo();
                                headlinesInfo.setAvatar(headlinesAttachment.getAvatar());
                                headlinesInfo.setNick(headlinesAttachment.getNick());
                                headlinesInfo.setContent(headlinesAttachment.getContent());
                                headlinesInfo.setGoldNum(headlinesAttachment.getGoldNum());
                                headlinesInfo.setRemainingTime(headlinesAttachment.getRemainingTime());
                                headlinesInfo.setCharm(headlinesAttachment.getCharm());
                                headlinesInfo.setLevel(headlinesAttachment.getLevel());
                                if (homeHeaderView != null) {
                                    homeHeaderView.setHeadline(headlinesInfo);
                                }
                            }
                            else {
                                // Clearing the headline and returning also drops any later
                                // messages in the same batch.
                                homeHeaderView.setHeadline(null);
                                return;
                            }
                        }
                    }
                }
            }
        }
    };

    private void observeHeadlines() {
        // Passing true registers the same observer instance that onPause unregisters.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(headlinesObserver, true);
    }

    @Override
    public void showHomeInfo(HomeInfo homeInfo) {
        // A null result leaves the screen as it was.
        if (homeInfo == null) {
            return;
        }
        // The recommend section is shown only when hot rooms exist; an empty list leaves its
        // visibility unchanged.
        if (!CollectionUtils.isEmpty(homeInfo.hotRooms)) {
            recommendAdapter.setNewData(homeInfo.hotRooms);
            homeRecommendLayout.setVisibility(View.VISIBLE);
        }

        //设置房间标签数据
        if (!CollectionUtils.isEmpty(homeInfo.roomRecommTagList)) {
            // Room tag data goes to the header only when the list is non-empty.
            homeHeaderView.setDataToRoomPurposeRcv(homeInfo.roomRecommTagList);
        }
    }

    @Override
    public void showLoadError(Exception e) {
        // Shows the error text and hides the recommend section.
        toast(e.getMessage());
        homeRecommendLayout.setVisibility(View.GONE);
    }

    private void initBanner() {
        homeBanner = getView().findViewById(R.id.banner_home);
        // 3000 ms between slides and 500 ms per slide animation, with no hint view.
        homeBanner.setPlayDelay(3000);
        homeBanner.setAnimationDurtion(500);
        homeBanner.setHintView(null);
    }

    public void setupBanner(List<BannerInfo> bannerInfoList) {
        // A non-empty list gets a new adapter each time; an empty or null list hides the banner.
        if (!CollectionUtils.isEmpty(bannerInfoList) && homeBanner != null) {
            homeBanner.setVisibility(View.VISIBLE);
            BannerPagerAdapter mPagerAdapter = new BannerPagerAdapter(homeBanner, getContext(), bannerInfoList);
            mPagerAdapter.setListener((bannerInfo -> onBannerClick(bannerInfo)));
            homeBanner.setAdapter(mPagerAdapter);
        }
        else {
            homeBanner.setVisibility(View.GONE);
        }
    }

    private void onBannerClick(BannerInfo bannerInfo) {
        // Clicks that come too fast in a row are dropped before any skip happens.
        if (FastClickChecker.isFastClick()) return;
        handleSkip(bannerInfo.getSkipType(),
                bannerInfo.getSkipUri(),
                bannerInfo.getSkipUri(),
                null);
    }

}
