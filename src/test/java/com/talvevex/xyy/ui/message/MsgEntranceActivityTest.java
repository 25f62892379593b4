package com.talvevex.xyy.ui.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvevex.xml.R;
import com.talvevex.xyy.ui.message.activity.MsgEntranceActivity;
import com.talvevex.xyy.ui.widget.ScaleTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgEntranceActivityTest {

    static List<TextView> titles(View view) {
        List<TextView> titles = new ArrayList<>();
        if (view instanceof ScaleTransitionPagerTitleView) titles.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }

    @Test
    public void tabsFollowPagerAndBackFinishes() {
        MsgEntranceActivity activity = Robolectric.buildActivity(MsgEntranceActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        List<TextView> titles = titles(activity.findViewById(R.id.tab_more));
        ViewPager pager = activity.findViewById(R.id.vp_more);
        assertEquals(4, titles.size());
        titles.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        int selected = ContextCompat.getColor(activity, R.color.color_8C63F6);
        assertEquals(selected, titles.get(3).getCurrentTextColor());
        assertNotEquals(selected, titles.get(2).getCurrentTextColor());
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
