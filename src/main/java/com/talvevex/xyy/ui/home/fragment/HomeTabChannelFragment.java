/*
 * Shows one tab's rooms in a three-column grid and opens a room when a cell is tapped. refreshData
 * reloads page 1 and replaces the list. loadMoreData asks for the page after the last one that
 * brought rooms and appends what comes back. The page field moves only when a page actually
 * returns data. Every response or error then notifies IHomeCoreClient clients with onRefreshEnd.
 */
package com.talvevex.xyy.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.erban.libcommon.utils.CollectionUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.IHomeCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.talvevex.xyy.room.AVRoomActivity;
import com.talvevex.xyy.ui.home.adpater.MeetYouHeadAdapter;

import java.util.List;
import java.util.Map;

public class HomeTabChannelFragment extends Fragment {

    private MeetYouHeadAdapter adapter;
    /**
     * The last page that loaded successfully; loadMoreData asks for page + 1.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        adapter = new MeetYouHeadAdapter(inflater.getContext());
        // The tapped cell's HomeRoom uid is the room uid passed to AVRoomActivity.
        adapter.setOnItemClickListener((a, view, position) ->
                AVRoomActivity.start(getContext(), ((HomeRoom) adapter.getData().get(position)).getUid()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads as soon as the view exists.
        refreshData();
    }

    public void refreshData() {
        loadPage(1);
    }

    public void loadMoreData() {
        // page stays put until a request returns rooms: with page at 2, an empty page 3 leaves
        // page at 2, so the next call asks for 3 again.
        loadPage(page + 1);
    }

    private void loadPage(int pageToLoad) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        // With no arguments, or no tabId entry, the request sends tabId -1.
        params.put("tabId", String.valueOf(getArguments() == null ? -1 : getArguments().getInt("tabId", -1)));
        params.put("page", String.valueOf(pageToLoad));
        HttpManager.instance().request(UriProvider.getRoomsByTab(), params,
                new HttpManager.ResponseCallback<ServiceResult<List<HomeRoom>>>() {
                    @Override
                    public void onResponse(ServiceResult<List<HomeRoom>> result) {
                        if (adapter != null && result.isSuccess()) {
                            List<HomeRoom> rooms = result.getData();
                            // Page 1 always replaces the list, even with an empty result, and
                            // resets page to 1.
                            if (pageToLoad == 1) {
                                page = 1;
                                adapter.setNewData(rooms);
                            } else if (!CollectionUtils.isEmpty(rooms)) {
                                page = pageToLoad;
                                adapter.addData(rooms);
                            }
                        }
                        // Sent after every response, successful or not, so clients hear that
                        // loading ended either way.
                        CoreManager.notifyClients(IHomeCoreClient.class, "onRefreshEnd");
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors end the refresh as well and leave the list and page untouched.
                        CoreManager.notifyClients(IHomeCoreClient.class, "onRefreshEnd");
                    }
                });
    }
}
