// Stand-in for rollviewpager's looping PagerAdapter over a() real pages.
package com.jude.rollviewpager.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class a extends PagerAdapter {
    public a(RollPagerView view) {
    }

    public abstract View a(ViewGroup container, int position);

    public abstract int a();

    @Override
    public int getCount() {
        int real = a();
        return real <= 1 ? real : real * 100;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = a(container, position % a());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
