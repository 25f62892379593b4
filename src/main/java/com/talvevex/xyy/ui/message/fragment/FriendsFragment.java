/*
 * Message page whose only content is its title, shown centered.
 */
package com.talvevex.xyy.ui.message.fragment;

public class FriendsFragment extends MessagePageFragment {

    public FriendsFragment() {
        super("好友");
    }
}
