/*
 * Hot home tab that reuses HomeTabChannelFragment behavior unchanged, adding nothing.
 */
package com.talvevex.xyy.ui.home.fragment;

public class HomeTabHotFragment extends HomeTabChannelFragment {
}
