package com.dw.bianmin.adapter;

/**
 * Supplies a wheel picker's item count and items, an id for an index, and a maximum length.
 */
public interface WheelAdapter {

	int getMaximumLength();

	int getItemsCount();

	String getCurrentId(int currentItem);

	String getItem(int index);
}
