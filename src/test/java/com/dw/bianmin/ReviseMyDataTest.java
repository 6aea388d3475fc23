/*
 * Edits the logged-in user's profile end to end. A camera photo, sex, birthday, name and signature
 * are changed on ReviseMyDataActivity and saved, then read back from the 我的 tab and from the data
 * handed to the profile screen when it opens again. The camera never runs: the test checks the
 * capture intent, copies a sample image to the path the app reads the photo from, and hands back
 * RESULT_OK itself. MediaStoreStandIn is registered under the media store authority before
 * anything starts, so media store calls during the test have a provider to reach.
 */
package com.dw.bianmin;

import static com.dw.bianmin.LoginUserTest.text;
import static com.dw.bianmin.LoginUserTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.DatePicker;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.ReviseMyDataActivity;
import com.dw.bianmin.utils.Gson.RequestUserInfoData;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** My data: a new photo, sex, birthday, name and signature, saved and shown on the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class ReviseMyDataTest extends AppTestSupport {

    /** The device's media store, as far as the camera hand-over asks it: it knows no file yet. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Answers every provider call with an empty bundle, so a caller finds no keys in the
         * reply.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return new Bundle();
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created successfully.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No rows exist, so query gives null instead of a cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: insert returns no URI, and delete and update below report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theEditedProfileIsSavedWithTheUploadedPhotoAndShownOnTheTab() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        logIn();
        MainActivity main = LoginUserTest.openMyTab();
        waitFor("the profile", () -> "小明".equals(text(main, R.id.tv_login_userName)));
        main.findViewById(R.id.imLogin).performClick();
        ReviseMyDataActivity revise = startNext(ReviseMyDataActivity.class);
        // The demo profile's starting values, checked so that the later edits are real changes.
        assertEquals("男", text(revise, R.id.tv_revise_sex));
        assertEquals("1990-01-01", text(revise, R.id.tv_revise_birthday));

        revise.findViewById(R.id.im_my_data_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imagexiangji).performClick();
        Intent camera = shadowOf(revise).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera's part by writing the sample image to IConstant.myDataPnotoHead before
        // the result is delivered.
        Files.copy(new File("stubs/server/images/avatar.png").toPath(), new File(IConstant.myDataPnotoHead).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // No data intent comes with the result, so the app has to take the photo from the file.
        shadowOf(revise).receiveResult(camera, Activity.RESULT_OK, null);

        revise.findViewById(R.id.tv_revise_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_setsex_nv).performClick();
        revise.findViewById(R.id.tv_revise_birthday).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.dp_date_time_selector)).updateDate(1992, 4, 20);
        date.findViewById(R.id.btn_date_time_selector_ok).performClick();
        type(revise, R.id.tv_Revise_UserName, "小明明");
        type(revise, R.id.tv_revise_qianming, "天天向上");
        revise.findViewById(R.id.tv_SaveMyData).performClick();

        waitFor("the saved profile", () -> "小明明".equals(text(main, R.id.tv_login_userName)));
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(revise.isFinishing());
        // After the save, the file at the photo path must still match the sample byte for byte.
        assertArrayEquals("the photo is sent from a copy", Files.readAllBytes(new File("stubs/server/images/avatar.png").toPath()),
                Files.readAllBytes(new File(IConstant.myDataPnotoHead).toPath()));
        assertEquals("天天向上", text(main, R.id.tv_Login_teble));
        // Drains every recorded start, so that startNext below sees only the screen started by the
        // next tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far
        }
        main.findViewById(R.id.imLogin).performClick();
        RequestUserInfoData shown = (RequestUserInfoData) startNext(ReviseMyDataActivity.class).getIntent()
                .getSerializableExtra(IConstant.intentUsetData);
        // Sex travels as a code, and the female choice is saved as "0".
        assertEquals("0", shown.getGender());
        assertEquals("1992-05-20", shown.getBirthday());
        // The avatar URL must point into the server's images/ path and must not keep the sample's
        // file name, which shows the photo was uploaded anew.
        assertTrue(shown.getAvatarUrl(), shown.getAvatarUrl().startsWith(RequestACT.HOST + "images/")
                && !shown.getAvatarUrl().endsWith("avatar.png"));
    }
}
