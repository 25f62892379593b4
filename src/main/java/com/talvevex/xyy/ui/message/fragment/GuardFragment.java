/*
 * Message page whose only content is its title, shown centered.
 */
package com.talvevex.xyy.ui.message.fragment;

public class GuardFragment extends MessagePageFragment {

    public GuardFragment() {
        super("守护");
    }
}
