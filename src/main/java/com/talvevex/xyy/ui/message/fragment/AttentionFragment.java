/*
 * Message page whose only content is its title, shown centered.
 */
package com.talvevex.xyy.ui.message.fragment;

public class AttentionFragment extends MessagePageFragment {

    public AttentionFragment() {
        super("关注");
    }
}
