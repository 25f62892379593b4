/*
 * Shows one label's users in a vertical list and reloads them whenever the city or sex filter
 * changes. The filters live in the fragment arguments. Every argument is copied into the request
 * parameters with page fixed at 1, so the server is always asked for the first page under the
 * current filters. A successful response replaces the list's data, while errors leave the list as
 * it was.
 */
package com.talvevex.xyy.ui.friends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_core.user.bean.HomeTagUser;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.talvevex.xyy.ui.home.adpater.HomeUserLabelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendsTabFragment extends Fragment {

    /**
     * The adapter is null until onCreateView runs. loadUsers checks for this, so a filter change
     * made earlier only updates the arguments.
     */
    private HomeUserLabelAdapter adapter;

    /**
     * Stores the label id, city code and sex as arguments, which loadUsers later sends as request
     * parameters.
     */
    public static FriendsTabFragment newInstance(String title, LabelBean.TypeListBean label, String cityCode, String sex, boolean isHome) {
        Bundle args = new Bundle();
        // The label id is stored as an int and sent as its decimal string.
        args.putInt("labelId", label.getId());
        args.putString("cityCode", cityCode);
        args.putString("sex", sex);
        FriendsTabFragment fragment = new FriendsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The list starts empty; the request made from onViewCreated fills it.
        adapter = new HomeUserLabelAdapter(new ArrayList<HomeTagUser>());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUsers();
    }

    public void setCityCode(String cityCode) {
        // This only changes the argument, so callers that want new data use updateCityCode.
        // Arguments must already be set, as newInstance does.
        getArguments().putString("cityCode", cityCode);
    }

    public void updateCityCode(String cityCode) {
        setCityCode(cityCode);
        loadUsers();
    }

    public void updateSex(String sex) {
        getArguments().putString("sex", sex);
        loadUsers();
    }

    private void loadUsers() {
        // Before the view exists nothing is requested. The new filter is sent by the first
        // request, made from onViewCreated.
        if (adapter == null) return;
        Map<String, String> params = ParamsProvider.getDefaultParams();
        // Argument keys become parameter names: labelId 7 is sent as labelId=7, next to cityCode
        // and sex. A null value is sent as the string "null".
        for (String key : getArguments().keySet()) {
            params.put(key, String.valueOf(getArguments().get(key)));
        }
        // page is set after the loop, so it is always 1 even if an argument used the same key.
        params.put("page", "1");
        HttpManager.instance().request(UriProvider.getLabelUsers(), params,
                new HttpManager.ResponseCallback<ServiceResult<List<HomeTagUser>>>() {
                    @Override
                    public void onResponse(ServiceResult<List<HomeTagUser>> result) {
                        // An unsuccessful result leaves the current list unchanged.
                        if (adapter != null && result.isSuccess()) {
                            adapter.setNewData(result.getData());
                        }
                    }

                    // Network errors are ignored, so the list keeps its current users.
                    @Override
                    public void onError(Exception e) {
                    }
                });
    }
}
