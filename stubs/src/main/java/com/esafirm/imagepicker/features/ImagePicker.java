// Stand-in for com.esafirm.imagepicker.features.ImagePicker of the esafirm image picker (JitPack
// only, not on Maven Central). Only what the app calls: create(fragment) .returnMode() .single()
// .showCamera() .includeVideo() .start(), shouldHandle() and getFirstImageOrNull(). Instead of
// the library's own gallery screen it starts the system's pick intent (ACTION_GET_CONTENT for
// image/*, plus video/* when video is included; with the camera offered beside it), and turns the
// Uri in the returned Intent into a file path: a file Uri gives its path, a content Uri is copied
// into the cache directory, a camera thumbnail is saved there as JPEG.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {

    /** Request code of the pick; shouldHandle() claims only results for it. */
    static final int RC_IMAGE_PICKER = 553;

    /** Kept to turn returned content Uris into files; set by create(). */
    private static Context appContext;

    private final Fragment fragment;
    private ReturnMode returnMode = ReturnMode.ALL;
    private boolean multiple = true;
    private boolean showCamera = false;
    private boolean includeVideo = false;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new ImagePicker(fragment);
    }

    /** The system picker always returns right after the pick, as ReturnMode.ALL asks. */
    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    public ImagePicker single() {
        this.multiple = false;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
        return this;
    }

    public void start() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (includeVideo) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        Intent intent = pick;
        if (showCamera) {
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The first picked image as a file, or null when the result holds none. */
    public static Image getFirstImageOrNull(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        String path = null;
        if (uri != null) {
            path = toPath(uri);
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            path = saveCameraShot((Bitmap) data.getExtras().get("data"));
        }
        return path == null ? null : new Image(path);
    }

    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = null;
        String type = resolver.getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = newCacheFile(extension == null || extension.isEmpty() ? "jpg" : extension);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String saveCameraShot(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File file = newCacheFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private static File newCacheFile(String extension) {
        File dir = new File(appContext.getCacheDir(), "image_picker");
        dir.mkdirs();
        return new File(dir, "picked_" + System.nanoTime() + "." + extension);
    }
}
