/*
 * Fragment base for a view–presenter pair. The presenter class is the second generic argument of
 * the concrete subclass and is built by reflection. onViewCreated runs the base hooks, then
 * initData and bindListeners, then creates the presenter, attaches this fragment as its view and
 * calls loadHomeData. onDestroyView detaches the presenter and releases the ButterKnife bindings.
 * Subclasses also get toasts and navigation to web pages or rooms.
 */
package com.talvevex.xyy.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.talvevex.xyy.base.presenter.BaseMvpPresenter;
import com.talvevex.xyy.room.AVRoomActivity;
import com.talvevex.xyy.ui.web.CommonWebViewActivity;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragment<V, P extends BaseMvpPresenter<V>> extends BaseFragment {

    /**
     * Set in onAttach and used for toasts and for starting activities; it is never reset.
     */
    protected Context mContext;
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected void initData() {
    }

    protected void bindListeners() {
    }

    protected void loadHomeData() {
    }

    @Override
    public int getRootLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bindings are made right after inflation, so the bound fields are ready when the hooks in
        // onViewCreated run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        bindListeners();
        // Each view creation builds a new presenter, so presenter state does not carry over when
        // the view is rebuilt.
        presenter = createPresenter();
        // The cast to V is unchecked, so the concrete fragment must itself implement V.
        presenter.attachMvpView((V) this);
        // loadHomeData runs last, when the presenter is already attached and can deliver results.
        loadHomeData();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, so responses that arrive later find getMvpView null and
        // are dropped.
        presenter.detachMvpView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // This works only when the runtime class directly extends BaseMvpFragment with concrete
        // type arguments. Otherwise the generic superclass is not a ParameterizedType and the cast
        // throws.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            // Index 1 picks P out of <V, P>. The presenter class needs an accessible no-argument
            // constructor.
            return ((Class<P>) type.getActualTypeArguments()[1]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing constructor or one that throws, surface as an
            // IllegalStateException naming the fragment class.
            throw new IllegalStateException("Cannot create the presenter of " + getClass(), e);
        }
    }

    public void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * skipType 2 opens skipUri as a web page and 3 reads skipUri as a room uid. Other types do
     * nothing, and title and extra are not read.
     */
    public void handleSkip(int skipType, String skipUri, String title, String extra) {
        if (skipType == 2) {
            CommonWebViewActivity.start(mContext, skipUri);
        } else if (skipType == 3) {
            try {
                // A uri that is not a number is dropped without navigating: "123" opens room 123,
                // while "abc" does nothing.
                AVRoomActivity.start(mContext, Long.parseLong(skipUri));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void openCreateRoom() {
        // Opens the room keyed by the current user's uid, taken from the registered auth core.
        AVRoomActivity.start(mContext, CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }
}
