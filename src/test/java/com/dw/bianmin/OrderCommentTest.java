/*
 * Tests posting a comment on the order awaiting review. The order is opened from the My tab's 待评价
 * list and rated by clicking a star label. The length counter and the minimum are checked, then
 * two device pictures are added through ShowSDCardPhotoActivity and the comment is posted. Finally
 * the merchant's page must show it. devicePictures inserts images into the shadowed MediaStore and
 * writes real files at the paths the store gives, so the photo picker can list and read them. The
 * comment screen is driven by its ActivityController so it can be paused while the picker runs and
 * resumed with its result.
 */
package com.dw.bianmin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dw.bianmin.activity.ShowSDCardPhotoActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;
import com.dw.bianmin.activity.goodsOrder.OrderCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Commenting on an order: stars, a long enough text, photos picked from the device, then the comment on the merchant. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentTest extends AppTestSupport {

    /** The device's pictures, as a camera adds them to its media store: copies of these images of the stand-in. */
    private static List<File> devicePictures(String... names) throws IOException {
        List<File> files = new ArrayList<>();
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : names) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Inserting returns the new row's URI. Querying its DATA column gives the file path
            // the store assigned, and the try block closes the cursor after each picture.
            try (Cursor added = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                added.moveToFirst();
                File file = new File(added.getString(0));
                // The store only names a path; its directory may not exist yet.
                file.getParentFile().mkdirs();
                Files.copy(new File("stubs/server/images", name).toPath(), file.toPath());
                files.add(file);
            }
        }
        // Granted once the files exist, so the picker may read external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return files;
    }

    @Test
    public void aCommentWithStarsTextAndPhotosIsPostedAndShowsOnTheMerchant() throws IOException {
        MyGoodsOrderActivity orders = MyGoodsOrderTest.openOrders(R.id.btnAwaitAppraise);
        ListView rows = list(orders, R.id.lv_my_order);
        // Position 1 is the first data row; its action button opens the comment screen.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_myorder_status).performClick();
        // Built from the started intent with a controller, so the screen's lifecycle can be driven
        // by hand later.
        ActivityController<OrderCommentActivity> controller = Robolectric.buildActivity(OrderCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OrderCommentActivity comment = controller.get();
        assertEquals("四人套餐", GoodDetailTest.text(comment, R.id.tvSuccessName));
        comment.findViewById(R.id.tv_comment_manyi).performClick();
        idle();
        // Clicking the 满意 label sets the bar to 3 stars.
        assertEquals(3f, ((RatingBar) comment.findViewById(R.id.orderCommerRatingBar)).getRating(), 0f);

        EditText text = (EditText) comment.findViewById(R.id.et_comment_content);
        text.setText("分量很足");
        // The four characters typed leave 11 to reach the 15-character minimum shown in the next
        // toast.
        assertEquals("11", GoodDetailTest.text(comment, R.id.tv_comment_leng));
        comment.findViewById(R.id.btnComment).performClick();
        idle();
        assertEquals("评价内容不少于15字", ShadowToast.getTextOfLatestToast());

        List<File> pictures = devicePictures("m1.png", "ad1.png");
        GridView images = (GridView) comment.findViewById(R.id.gv_comment_image);
        // Position 0 is the grid's only cell before any picture is added; it opens the source
        // dialog.
        images.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.imagewenjian).performClick();
        // Pauses and stops the comment screen as the picker comes in front of it.
        controller.pause().stop();
        // peekNextStartedActivity leaves the intent in place while building the picker from it.
        ShowSDCardPhotoActivity photos = Robolectric.buildActivity(ShowSDCardPhotoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).setup().get();
        GridView device = (GridView) photos.findViewById(R.id.gv_photo);
        assertEquals(2, device.getAdapter().getCount());
        device.performItemClick(null, 0, 0);
        device.performItemClick(null, 1, 0);
        // Two pictures chosen, out of a limit of nine.
        assertEquals("完成(2/9)", GoodDetailTest.text(photos, R.id.btn_photo_ok));
        photos.findViewById(R.id.btn_photo_ok).performClick();
        SubmitOrderTest.returnTo(controller, photos);
        // Three cells: the two chosen pictures plus one more.
        assertEquals(3, images.getAdapter().getCount());

        // This text is long enough for the 15-character minimum.
        text.setText("四人套餐分量很足，锅底很香，服务也周到。");
        comment.findViewById(R.id.btnComment).performClick();
        waitFor("the comment", comment::isFinishing);
        assertTrue(ShadowToast.showedToast("评论成功"));
        // The screen finishes with result code 1002 for the list that opened it.
        assertEquals(1002, shadowOf(comment).getResultCode());
        // The upload must not change the device's file, so its bytes still equal the source image.
        assertArrayEquals("the device's own picture is left as it was", Files.readAllBytes(
                new File("stubs/server/images/m1.png").toPath()), Files.readAllBytes(pictures.get(0).toPath()));

        GoodDetailActivity merchant = GoodDetailTest.openMerchant("老街火锅");
        // The merchant now has 13 comments, this one included.
        assertEquals("13条评论", GoodDetailTest.text(merchant, R.id.tv_good_detail_pinglun));
        ListView comments = (ListView) merchant.findViewById(R.id.lv_good_detail_more_deals_pinglun);
        android.view.View first = comments.getAdapter().getView(0, null, comments);
        // Passing the row text as the message shows it when the check fails.
        assertTrue(visibleText(first), visibleText(first).startsWith("小明\n四人套餐分量很足，锅底很香，服务也周到。"));
        // Both uploaded pictures appear under the comment.
        assertEquals(2, ((GridView) first.findViewById(R.id.lv_pinglun_item)).getAdapter().getCount());
    }
}
