/*
 * Supplies looping image pages for a RollPagerView from a list of banner records. Each page shows
 * the banner picture, with a default drawable as placeholder, and passes taps to an optional
 * OnBannerClickListener. The pager learns the page count from getRealCount and asks getView for
 * each page.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.talvevex.xml.R;
import com.talvevex.xyy.utils.ImageLoader;
import com.pelridor.xchat_core.home.BannerInfo;

import java.util.List;

public class BannerPagerAdapter extends com.jude.rollviewpager.adapter.LoopPagerAdapter {

    private List<BannerInfo> banners;
    private Context context;

    private LayoutInflater inflater;

    private OnBannerClickListener listener;

    /**
     * The list is stored as given, not copied; a null list gives zero pages through getRealCount.
     */
    public BannerPagerAdapter(RollPagerView view, Context context, List<BannerInfo> banners) {
        super(view);
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position must be below banners.size(), or get throws.
        BannerInfo bannerInfo = banners.get(position);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        ImageLoader.loadImageWithPlaceholder(context, bannerInfo.getBannerPic(), imageView, R.drawable.sy_ic_logo_default_banner);
        // The lambda captures this page's banner, so a tap reports the banner the page was built
        // from.
        imageView.setOnClickListener(view -> onBannerClick(bannerInfo, view));
        return imageView;
    }

    private void onBannerClick(BannerInfo info, View view){
        // Taps made before setListener is called are dropped.
        if (listener != null) {
            listener.itemClick(info);
        }
    }

    @Override
    public int getRealCount() {
        if (banners == null) return 0;
        else return banners.size();
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {

        void itemClick(BannerInfo bannerInfo);

    }

}
