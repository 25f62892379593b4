/*
 * Message page whose only content is its title, shown centered.
 */
package com.talvevex.xyy.ui.message.fragment;

public class BlacklistFragment extends MessagePageFragment {

    public BlacklistFragment() {
        super("黑名单");
    }
}
