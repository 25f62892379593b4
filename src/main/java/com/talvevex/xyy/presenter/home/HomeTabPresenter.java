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

/** Tabs load once when attached; banners, rooms and header data also on every home refresh. */
public class HomeTabPresenter extends BaseMvpPresenter<HomeTabView> {

    private static final int DANMU_FIRST = 20;
    private static final int DANMU_SECOND = 21;

    @Override
    protected void onAttach() {
        request(UriProvider.getMainTabs(), new HttpManager.ResponseCallback<ServiceResult<List<TabInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<TabInfo>> result) {
                if (getMvpView() == null) return;
                if (result.isSuccess() && !CollectionUtils.isEmpty(result.getData())) getMvpView().showTabs(result.getData());
                else getMvpView().showTabsEmpty(result.getMessage());
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) getMvpView().showTabsEmpty(e.getMessage());
            }
        });
        OnRefreshByHome();
    }

    @CoreEvent(coreClientClass = IHomeCoreClient.class)
    public void OnRefreshByHome() {
        request(UriProvider.getBanners(), new HttpManager.ResponseCallback<ServiceResult<List<BannerInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<BannerInfo>> result) {
                showBanners(result.isSuccess() ? result.getData() : null);
            }

            @Override
            public void onError(Exception e) {
                showBanners(null);
            }
        });
        request(UriProvider.getTopBanners(), new HttpManager.ResponseCallback<ServiceResult<List<BannerInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<BannerInfo>> result) {
                if (getMvpView() != null && result.isSuccess()) getMvpView().setTopBanner(result.getData());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        request(UriProvider.getHomeInfo(), new HttpManager.ResponseCallback<ServiceResult<HomeInfo>>() {
            @Override
            public void onResponse(ServiceResult<HomeInfo> result) {
                if (result.isSuccess()) {
                    if (getMvpView() != null) getMvpView().showHomeInfo(result.getData());
                } else {
                    onError(new Exception(result.getMessage()));
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) getMvpView().showLoadError(e);
            }
        });
        request(UriProvider.getHeadline(), new HttpManager.ResponseCallback<ServiceResult<HeadlinesInfo>>() {
            @Override
            public void onResponse(ServiceResult<HeadlinesInfo> result) {
                if (getMvpView() != null && result.isSuccess()) getMvpView().showHeadline(result.getData());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        request(UriProvider.getDanmu(), new HttpManager.ResponseCallback<ServiceResult<JSONArray>>() {
            @Override
            public void onResponse(ServiceResult<JSONArray> result) {
                if (getMvpView() == null || !result.isSuccess() || CollectionUtils.isEmpty(result.getData())) return;
                List<PublicChatRoomAttachment> attachments = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    PublicChatRoomAttachment attachment = new PublicChatRoomAttachment(DANMU_FIRST, DANMU_SECOND);
                    attachment.setNick(result.getData().getJSONObject(i).getString("nick"));
                    attachment.setMsg(result.getData().getJSONObject(i).getString("msg"));
                    attachments.add(attachment);
                }
                getMvpView().showDanmu(attachments);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void request(String url, HttpManager.ResponseCallback<?> callback) {
        HttpManager.instance().request(url, ParamsProvider.getDefaultParams(), callback);
    }

    private void showBanners(List<BannerInfo> banners) {
        if (getMvpView() == null) return;
        getMvpView().showBanners(banners);
        if (CollectionUtils.isEmpty(banners)) getMvpView().hideRecommendBanner();
    }
}
