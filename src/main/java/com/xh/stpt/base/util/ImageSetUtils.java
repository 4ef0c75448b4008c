package com.xh.stpt.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture for upload: gotoCam starts the camera (result with request code 231), gotoAlbum
 * the gallery (request code 572); in onActivityResult getImg gives the picture as a file.
 */
public class ImageSetUtils {

    private static final int CAMERA = 231;
    private static final int ALBUM = 572;

    private File camImgFile;
    /**
     * A cropped picture (request code 318); nothing here starts a crop.
     */
    public File cropImgFile;

    public void gotoCam(Activity activity) {
        camImgFile = newFile(activity);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", camImgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public void gotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, ALBUM);
    }

    /**
     * The picture of a camera (fromCam) or album result: the camera's file, or the picked picture
     * copied into a file of the app.
     */
    public File getImg(Activity activity, boolean fromCam, Intent intent) {
        if (fromCam) {
            return camImgFile;
        }
        File file = newFile(activity);
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private File newFile(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
    }
}
