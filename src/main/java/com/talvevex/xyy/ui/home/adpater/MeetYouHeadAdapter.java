/*
 * Binds room cards in a BaseQuickAdapter, sizing each cover so three fit across the screen. Each
 * card is filled with the room's tag image, avatar, online icon, online count, ID and title. The
 * card width is computed once in the constructor, so it does not follow later changes in screen
 * width.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvevex.xml.R;
import com.talvevex.xyy.utils.ImageLoader;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_framework.util.util.ScreenUtils;

/**
 * 热门adapter.
 */
public class MeetYouHeadAdapter extends BaseQuickAdapter {
    private int itemWidth;

    public MeetYouHeadAdapter(Context context) {
        super(R.layout.home_hot_header_item);

        float itemHorizontalTotalOfDp = 50.0F;
        // 50dp is taken off the screen width before dividing by three. A 1080px screen at density
        // 3 gives (1080 - 150) / 3 = 310px.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, itemHorizontalTotalOfDp)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindRoom(holder, (HomeRoom) o);
    }

    protected void bindRoom(BaseViewHolder holder, HomeRoom room) {
        // A null item leaves the recycled row as it was.
        if (room == null) {
            return;
        }

        RoundedImageView homeRec = holder.getView(R.id.iv_avatar);
        ViewGroup.LayoutParams layoutParams = homeRec.getLayoutParams();  //取控件当前的布局参数
        layoutParams.width = itemWidth;
        // Height keeps a 110:90 width-to-height ratio with integer division, so 310px wide gives
        // 27900 / 110 = 253px tall.
        layoutParams.height = (layoutParams.width * 90) / 110;

        // The changed params only take effect after they are set back on the view.
        homeRec.setLayoutParams(layoutParams);  //使设置好的布局参数应用到控件

        ImageLoader.loadImage(mContext, room.tagPict, holder.getView(R.id.iv_tag));
        ImageLoader.loadAvatar(homeRec.getContext(), room.getAvatar(), homeRec);
        ImageLoader.loadDrawable(mContext,R.drawable.ic_new_online, holder.getView(R.id.iv_online));

        // Prefixing "" turns the online count into a string for setText.
        holder.setText(R.id.tv_count, "" + room.getOnlineNum())
                .setText(R.id.tv_erban_id, "ID:" + room.getErbanNo())
                .setText(R.id.tv_title, room.getTitle());
    }
}
