/*
 * Title contract: on each selection, CommonNavigator calls exactly one of these on every title.
 */
package com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
