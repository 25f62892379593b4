/*
 * Vertical header view that inflates its own layout and fills each section from data the caller
 * supplies: a rolling banner, a chat text block, a headline row and a row of tag labels. Each
 * setter works on its own and can be called again to replace its section. The banner is the only
 * part with a lifecycle, so the host must forward resume, pause and destroy to it.
 */
package com.talvevex.xyy.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.pelridor.erban.libcommon.utils.CollectionUtils;
import com.pelridor.xchat_core.home.BannerInfo;
import com.pelridor.xchat_core.home.HeadlinesInfo;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.im.custom.bean.PublicChatRoomAttachment;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.home.adpater.NotifyBannerAdapter;
import com.talvevex.xyy.utils.ImageLoader;

import java.util.List;

public class HomeTabPartyHeaderView extends LinearLayout {

    private final RollPagerView topBanner;
    private final LinearLayout roomPurpose;
    private String cityCode;

    public HomeTabPartyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating into this view makes the layout's children direct children of it, so every
        // findViewById below must run after this line.
        inflate(context, R.layout.home_tab_party_header, this);
        topBanner = findViewById(R.id.roll_top_banner);
        roomPurpose = findViewById(R.id.ll_room_purpose);
    }

    public void setTopBannerData(List<BannerInfo> banners) {
        // An empty list hides the banner, but the adapter is still set with that same list.
        topBanner.setVisibility(CollectionUtils.isEmpty(banners) ? GONE : VISIBLE);
        topBanner.setAdapter(new NotifyBannerAdapter(topBanner, getContext(), banners));
    }

    public void setSquareRoll(List<PublicChatRoomAttachment> attachments) {
        setDanMu(attachments);
    }

    public void setDanMu(List<PublicChatRoomAttachment> attachments) {
        StringBuilder text = new StringBuilder();
        for (PublicChatRoomAttachment attachment : attachments) {
            // Each message becomes one "nick: msg" line, and the last trailing newline is trimmed
            // below. Two messages give two lines, and an empty list clears the text.
            text.append(attachment.getNick()).append(": ").append(attachment.getMsg()).append('\n');
        }
        ((TextView) findViewById(R.id.tv_header_chat)).setText(text.toString().trim());
    }

    public void setHeadline(HeadlinesInfo info) {
        findViewById(R.id.ll_headline).setVisibility(info == null ? GONE : VISIBLE);
        // With no headline the row is hidden, and the avatar and texts from an earlier call stay
        // as they were.
        if (info == null) return;
        ImageLoader.loadAvatar(getContext(), info.getAvatar(), (ImageView) findViewById(R.id.iv_headline_avatar));
        ((TextView) findViewById(R.id.tv_headline_nick)).setText(info.getNick());
        ((TextView) findViewById(R.id.tv_headline_content)).setText(info.getContent());
    }

    public void setDataToRoomPurposeRcv(List<TabInfo> tags) {
        // Old tags are removed first, so a repeated call replaces the row instead of appending to
        // it.
        roomPurpose.removeAllViews();
        for (TabInfo tag : tags) {
            TextView tvTag = new TextView(getContext());
            tvTag.setText(tag.getName());
            roomPurpose.addView(tvTag);
        }
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void onViewResume() {
        topBanner.resume();
    }

    public void onViewPause() {
        topBanner.pause();
    }

    public void onViewDestroy() {
        topBanner.pause();
    }
}
