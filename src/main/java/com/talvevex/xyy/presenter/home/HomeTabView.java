/*
 * Callbacks the home tab presenter uses to push content to its screen: tabs or an empty state,
 * banners and top banners, home info or a load error, a headline and danmu. Each call arrives on
 * its own as its response comes in. HomeTabPresenter never calls showToast, showMessage or
 * clearBanners.
 */
package com.talvevex.xyy.presenter.home;

import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_core.home.HeadlinesInfo;
import com.pelridor.xchat_core.home.HomeInfo;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;

import java.util.List;

public interface HomeTabView {

    void showTabs(List<TabInfo> tabInfoList);

    /**
     * msg can be null when a network error had no message.
     */
    void showTabsEmpty(String msg);

    void setTopBanner(List<BannerInfo> bannerList);

    /**
     * Receives null when the banner request fails.
     */
    void showBanners(List<BannerInfo> bannerList);

    void showToast(String msg);

    void showMessage(String msg);

    void hideRecommendBanner();

    void clearBanners(List<BannerInfo> bannerList);

    /**
     * Called only with a non-empty list.
     */
    void showDanmu(List<PublicChatRoomAttachment> mAttachmentList);

    void showHeadline(HeadlinesInfo headlinesInfo);

    void showHomeInfo(HomeInfo homeInfo);

    void showLoadError(Exception e);
}
