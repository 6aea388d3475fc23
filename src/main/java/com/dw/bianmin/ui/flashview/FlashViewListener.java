package com.dw.bianmin.ui.flashview;

/**
 * Tap on a carousel image.
 */
public interface FlashViewListener {
    /**
     * @param position index of the tapped image in the list given to FlashView.setImageUris
     */
    void onClick(int position);
}
