/*
 * Fragment base that is registered with CoreManager from onCreate to onDestroy and inflates the
 * layout named by getRootLayoutId. Once the view exists, it runs setupTabs and then initListeners
 * as hooks for subclasses. requireView hands callers a non-null view or fails at once.
 */
package com.talvevex.xyy.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.xchat_framework.coremanager.CoreManager;

public abstract class BaseFragment extends Fragment {

    public abstract int getRootLayoutId();

    protected void setupTabs() {
    }

    protected void initListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.addClient(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getRootLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        initListeners();
    }

    /**
     * This method is final, so subclasses keep the check. It throws when called before
     * onCreateView has returned or after onDestroyView.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The fragment is unregistered before super's teardown, so it stops receiving core events
        // before it is destroyed.
        CoreManager.removeClient(this);
        super.onDestroy();
    }
}
