package com.dw.bianmin.ui.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.QRBitmapUtils;

/**
 * Full-screen popup with the QR code of the given content (the trip order's boarding code) in the
 * middle of a dimmed screen. 关闭 or a tap on the dimmed area closes it.
 * <p>
 * It wraps a PopupWindow rather than extending it, so showAtLocation(findViewById(..), ..) has
 * a single candidate.
 */
public class TripPayQrcode {

    private final PopupWindow popupWindow;

    public TripPayQrcode(Activity activity, String content) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_trip_qrcode, null);
        ImageView qrcodeImage = (ImageView) contentView.findViewById(R.id.im_trip_qrcode);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                activity.getResources().getDisplayMetrics());
        try {
            Bitmap bitmap = QRBitmapUtils.createQRCode(content, size);
            qrcodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Content that cannot be encoded leaves the image empty.
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        contentView.findViewById(R.id.btn_trip_qrcode_close).setOnClickListener(close);
        contentView.setOnClickListener(close);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
