/*
 * Binds home-page user rows in a BaseQuickAdapter list. Each row shows name, age, region, avatar,
 * gender icon and colors, online state and a name-auth badge. convert casts every item to
 * HomeTagUser, so the data list must hold only that type. bindUser is protected so a subclass can
 * change how a row is filled.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hncxco.library_ui.widget.DrawableTextView;
import com.talvevex.xml.R;
import com.talvevex.xyy.utils.ImageLoader;
import com.pelridor.xchat_core.user.bean.HomeTagUser;
import com.pelridor.xchat_framework.util.util.TimeUtils;

import java.util.List;

/**
 * 首页用户标签adapter
 */
public class HomeUserLabelAdapter extends BaseQuickAdapter {

    /**
     * The raw list goes straight to the base adapter as its data.
     */
    public HomeUserLabelAdapter(List data) {
        super(R.layout.adapter_label_content_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // An item that is not a HomeTagUser throws ClassCastException here.
        bindUser(holder, (HomeTagUser) o);
    }

    protected void bindUser(BaseViewHolder holder, HomeTagUser user) {
        // A null nick or region becomes empty text, so a recycled row does not keep the last
        // user's text.
        holder.setText(R.id.tv_name, user.getNick() == null ? "" : user.getNick());
        // TimeUtils computes the age from the birth value, and the label adds a suffix; an age of
        // 25 shows "25岁".
        holder.setText(R.id.tv_age, TimeUtils.getAge(user.getBirth()) + "岁");
        holder.setText(R.id.tv_region, user.getRegion() != null ? user.getRegion() : "");
        ImageView userAvatar = holder.getView(R.id.iv_cover);
        ImageLoader.loadAvatar(userAvatar.getContext(), user.getAvatar(), userAvatar);
        // A gender of 1 picks the boy icon and boy colors. Any other value, including 0, picks the
        // girl ones. The age label's background and text color below use the same test.
        ImageLoader.loadDrawable(userAvatar.getContext(), user.getGender() == 1 ? R.drawable.sy_ic_common_boy : R.drawable.sy_ic_common_girl, holder.getView(R.id.iv_gender));
        DrawableTextView tvAge = holder.getView(R.id.tv_age);
        tvAge.setBgColor(ContextCompat.getColor(mContext, user.getGender() == 1 ? R.color.mj_main_text_hint_color_boy_bg : R.color.mj_main_text_hint_color_girl_bg));
        holder.setTextColor(R.id.tv_age, ContextCompat.getColor(mContext, user.getGender() == 1 ? R.color.mj_main_text_hint_color_boy : R.color.mj_main_text_hint_color_girl));
        int onlineStatus = user.getStatus();
        // 0 and 1 show both online views; 3 hides them; 2 or any other value changes
        // nothing, so the row keeps what it showed when last bound.
        switch (onlineStatus) {
            case 0:
                holder.setText(R.id.tv_online, "离开");
                holder.setVisible(R.id.tv_online, true).setVisible(R.id.iv_online, true);
                break;
            case 1:
                holder.setText(R.id.tv_online, "在线");
                holder.setVisible(R.id.tv_online, true).setVisible(R.id.iv_online, true);

                break;
            case 2:
                break;
            case 3:
                holder.setVisible(R.id.iv_online, false);
                holder.setVisible(R.id.tv_online, false);
                break;
        }

        // The badge shows only when nameAuth is exactly 1 and is hidden otherwise, which resets
        // recycled rows.
        holder.setVisible(R.id.iv_nameAuth, user.getNameAuth() == 1);
    }
}
