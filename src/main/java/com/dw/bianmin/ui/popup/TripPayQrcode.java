package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.ImageView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.QRBitmapUtils;

/**
 * Full-screen popup with the QR code of the given content (the trip order's boarding code) in the
 * middle of a dimmed screen. 关闭 or a tap on the dimmed area closes it.
 */
public class TripPayQrcode extends FullScreenPopup {

    public TripPayQrcode(Activity activity, String content) {
        super(activity, R.layout.popup_trip_qrcode);
        ImageView qrcodeImage = (ImageView) contentView.findViewById(R.id.im_trip_qrcode);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                activity.getResources().getDisplayMetrics());
        try {
            Bitmap bitmap = QRBitmapUtils.createQRCode(content, size);
            qrcodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Content that cannot be encoded leaves the image empty.
        }
        closeOn(R.id.btn_trip_qrcode_close);
    }
}
