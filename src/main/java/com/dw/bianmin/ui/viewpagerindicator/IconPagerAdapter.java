/*
 * Contract for adapters that report a page count and an icon resource id for each page index.
 */
package com.dw.bianmin.ui.viewpagerindicator;

public interface IconPagerAdapter {		
	int getIconResId(int index);
	int getCount();
}
