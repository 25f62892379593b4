/*
 * Loads the home tab's content for a HomeTabView. On attach it requests the tab list once, then
 * runs the refresh group: banners, top banners, home info, headline and danmu. Every request goes
 * through HttpManager with the default parameters and a ViewCallback. The callback drops a result
 * when no view is attached and separates failures reported by the server from network errors. The
 * responses are independent, so the view may receive them in any order.
 */
package com.talvevex.xyy.presenter.home;

import com.alibaba.fastjson.JSONArray;
import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.erban.libcommon.utils.CollectionUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_core.home.HeadlinesInfo;
import com.pelridor.xchat_core.home.HomeInfo;
import com.pelridor.xchat_core.home.IHomeCoreClient;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.talvevex.xyy.base.presenter.BaseMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabPresenter extends BaseMvpPresenter<HomeTabView> {

    /**
     * These two values are passed to every danmu attachment built below, in this order.
     */
    private static final int DANMU_FIRST = 20;
    private static final int DANMU_SECOND = 21;

    @Override
    protected void onAttach() {
        // Tabs are requested only on attach, never by OnRefreshByHome.
        request(UriProvider.getMainTabs(), new ViewCallback<ServiceResult<List<TabInfo>>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<List<TabInfo>> result) {
                // A tab list that CollectionUtils counts as empty shows the empty state with the
                // server's message instead of tabs.
                if (CollectionUtils.isEmpty(result.getData())) view.showTabsEmpty(result.getMessage());
                else view.showTabs(result.getData());
            }

            @Override
            void onFailure(HomeTabView view, String message) {
                view.showTabsEmpty(message);
            }
        });
        // The refresh group is sent straight after the tab request, without waiting for its
        // answer.
        OnRefreshByHome();
    }

    /**
     * Runs from onAttach and is also marked as an IHomeCoreClient core event method, so it sends
     * all five requests again each time it runs.
     */
    @CoreEvent(coreClientClass = IHomeCoreClient.class)
    public void OnRefreshByHome() {
        request(UriProvider.getBanners(), new ViewCallback<ServiceResult<List<BannerInfo>>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<List<BannerInfo>> result) {
                // Success and failure both go through showBanners, so an empty or failed result
                // also hides the recommend banner.
                showBanners(view, result.getData());
            }

            @Override
            void onFailure(HomeTabView view, String message) {
                showBanners(view, null);
            }
        });
        // Top banners and the headline keep the no-op onFailure, so the view is never told when
        // these requests fail.
        request(UriProvider.getTopBanners(), new ViewCallback<ServiceResult<List<BannerInfo>>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<List<BannerInfo>> result) {
                view.setTopBanner(result.getData());
            }
        });
        request(UriProvider.getHomeInfo(), new ViewCallback<ServiceResult<HomeInfo>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<HomeInfo> result) {
                view.showHomeInfo(result.getData());
            }

            @Override
            void onFailure(HomeTabView view, String message) {
                // Only a home info failure is reported as a load error, with the message wrapped
                // in an Exception.
                view.showLoadError(new Exception(message));
            }
        });
        request(UriProvider.getHeadline(), new ViewCallback<ServiceResult<HeadlinesInfo>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<HeadlinesInfo> result) {
                view.showHeadline(result.getData());
            }
        });
        request(UriProvider.getDanmu(), new ViewCallback<ServiceResult<JSONArray>>() {
            @Override
            void onSuccess(HomeTabView view, ServiceResult<JSONArray> result) {
                // An empty danmu list returns early, so showDanmu is not called at all.
                if (CollectionUtils.isEmpty(result.getData())) return;
                List<PublicChatRoomAttachment> attachments = new ArrayList<>();
                // Each array element becomes one attachment holding its nick and msg strings;
                // fastjson gives null for a missing key.
                for (int i = 0; i < result.getData().size(); i++) {
                    PublicChatRoomAttachment attachment = new PublicChatRoomAttachment(DANMU_FIRST, DANMU_SECOND);
                    attachment.setNick(result.getData().getJSONObject(i).getString("nick"));
                    attachment.setMsg(result.getData().getJSONObject(i).getString("msg"));
                    attachments.add(attachment);
                }
                view.showDanmu(attachments);
            }
        });
    }

    /**
     * Every home request is sent with the default parameters and no extra ones.
     */
    private void request(String url, HttpManager.ResponseCallback<?> callback) {
        HttpManager.instance().request(url, ParamsProvider.getDefaultParams(), callback);
    }

    /**
     * The view always receives the list, even null; an empty or null list also hides the recommend
     * banner.
     */
    private static void showBanners(HomeTabView view, List<BannerInfo> banners) {
        view.showBanners(banners);
        if (CollectionUtils.isEmpty(banners)) view.hideRecommendBanner();
    }

    /**
     * The class is inner, not static, so each callback reads the presenter's view through
     * getMvpView when the response arrives rather than when the request was made.
     */
    private abstract class ViewCallback<R extends ServiceResult<?>> extends HttpManager.ResponseCallback<R> {

        abstract void onSuccess(HomeTabView view, R result);

        /**
         * The default does nothing, so a callback that overrides only onSuccess ignores failures.
         */
        void onFailure(HomeTabView view, String message) {
        }

        @Override
        public void onResponse(R result) {
            // A response that arrives after detachMvpView is dropped, so no callback touches a
            // view that has gone.
            if (getMvpView() == null) return;
            // A result whose isSuccess is false goes to onFailure with the server's message.
            if (result.isSuccess()) onSuccess(getMvpView(), result);
            else onFailure(getMvpView(), result.getMessage());
        }

        @Override
        public void onError(Exception e) {
            // Network or parsing errors pass the exception's message, which can be null.
            if (getMvpView() != null) onFailure(getMvpView(), e.getMessage());
        }
    }
}
