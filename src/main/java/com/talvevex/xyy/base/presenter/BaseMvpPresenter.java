/*
 * Holds the attached view and keeps the presenter registered with CoreManager only while a view is
 * attached. onAttach runs after both are set, so subclasses can start work there.
 */
package com.talvevex.xyy.base.presenter;

import com.pelridor.xchat_framework.coremanager.CoreManager;

public class BaseMvpPresenter<V> {

    private V mvpView;

    public void attachMvpView(V view) {
        mvpView = view;
        CoreManager.addClient(this);
        onAttach();
    }

    public void detachMvpView() {
        CoreManager.removeClient(this);
        mvpView = null;
    }

    /**
     * Returns null after detachMvpView; the response callbacks check for this before touching the
     * view.
     */
    public V getMvpView() {
        return mvpView;
    }

    protected void onAttach() {
    }
}
