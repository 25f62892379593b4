package com.talvevex.xyy.ui.home.fragment;

/**
 * The hot tab (-1): the channel page without a "tabId" argument.
 */
public class HomeTabHotFragment extends HomeTabChannelFragment {
}
