/*
 * Supplies looping notice pages for a RollPagerView, each an inflated frame whose text view gets
 * one styled sentence. The page count follows the size of the banner list. The sentence is built
 * from fixed phrases and two NameMasker prefixes, each followed by "***", with each run in its own
 * color at size 12.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.talvevex.xml.R;
import com.talvevex.xyy.utils.NameMasker;
import com.pelridor.xchat_core.home.BannerInfo;

import java.util.List;

/**
 * 顶部通知Banner适配器
 */
public class NotifyBannerAdapter extends LoopPagerAdapter {

    private List<BannerInfo> banners;
    private LayoutInflater inflater;

    /**
     * One NameMasker serves all pages, and getNamePrefix is called twice for each page built.
     */
    private NameMasker nameMasker = new NameMasker();

    public NotifyBannerAdapter(RollPagerView view, Context context, List<BannerInfo> banners) {
        super(view);
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.adapter_home_header_notify, container, false);

        // In SpanUtils, each setForegroundColor and setFontSize call styles the text appended just
        // before it, and the true flag gives the size in dp. The leading space has no style.
        // create() builds the text and sets it on the text view.
        SpanUtils
                .with(frameLayout.findViewById(R.id.tv_home_header_notice))
                .append(" ")
                .append(nameMasker.getNamePrefix()+"***").setForegroundColor(ColorUtils.getColor(R.color.color_7550FF)).setFontSize(12, true)
                .append(" 成功添加了 ").setForegroundColor(ColorUtils.getColor(R.color.color_200E32)).setFontSize(12, true)
                .append(nameMasker.getNamePrefix()+"***").setForegroundColor(ColorUtils.getColor(R.color.color_7550FF)).setFontSize(12, true)
                .append(" 的微信 ").setForegroundColor(ColorUtils.getColor(R.color.color_2C2C30)).setFontSize(12, true)
                .create();

        return frameLayout;
    }


    @Override
    public int getRealCount() {
        // A null list gives no pages.
        if (banners == null) return 0;
        else return banners.size();
    }

}
