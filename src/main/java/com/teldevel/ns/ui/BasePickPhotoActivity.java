/*
 * pick shows a PickPhotoPop that starts either an album pick or a camera capture. Both paths end
 * in onActivityResult, where the album uri, or the camera's output uri or its fallback bitmap, is
 * copied or compressed into a fresh file from getCurrentImageFile and passed to mListener.
 * mCameraUri carries the reserved media row from pickFromCamera to the result, and the row is
 * deleted on cancel or when no camera app exists. Each call to pick replaces mListener, so only
 * the latest listener hears a result.
 */
package com.teldevel.ns.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.teldevel.ns.popup.PickPhotoPop;
import com.teldevel.ns.utils.MyFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选择图片的页面基类：pick() 弹出相册/拍照选择，选好的图片存成文件交给监听器。
 * 同时提供一个当前图片文件（getCurrentImageFile），子类也用它写自己生成的图片（如二维码）。
 */
public abstract class BasePickPhotoActivity extends BaseActivity {
    /**
     * Both codes come from newRequestCode when the class loads and must differ, because
     * onActivityResult tests the album code first.
     */
    private static final int REQUEST_PICK_ALBUM = newRequestCode();
    private static final int REQUEST_PICK_CAMERA = newRequestCode();

    private File mCurrentImageFile;
    /**
     * Where the camera writes the full photo; null when no media entry could be made, and then
     * the camera hands back its small preview bitmap instead.
     */
    private Uri mCameraUri;
    private OnPickPhotoListener mListener;
    private PickPhotoPop mPickPhotoPop;

    /**
     * 选图监听。crop/outputX/outputY 只是记下来：图片不裁剪，原样交出。
     */
    public static abstract class OnPickPhotoListener {
        protected boolean crop;
        protected int outputX;
        protected int outputY;

        public OnPickPhotoListener() {
            this(false, 0, 0);
        }

        public OnPickPhotoListener(boolean crop, int outputX, int outputY) {
            this.crop = crop;
            this.outputX = outputX;
            this.outputY = outputY;
        }

        public abstract void onPickPhoto(File file);
    }

    public void pick(OnPickPhotoListener listener) {
        mListener = listener;
        // The popup is made on the first call and reused for every later pick.
        if (mPickPhotoPop == null) {
            mPickPhotoPop = new PickPhotoPop(this) {
                @Override
                protected void fromAlbum() {
                    dismiss();
                    pickFromAlbum();
                }

                @Override
                protected void fromCamera() {
                    dismiss();
                    pickFromCamera();
                }
            };
        }
        mPickPhotoPop.showPopupWindow();
    }

    /**
     * The file a new image goes into; made (empty, in the cache dir) on first use after
     * setNewFile(null).
     */
    public File getCurrentImageFile() {
        if (mCurrentImageFile == null) {
            // getExternalCacheDir returns null when shared storage is unavailable, and the
            // internal cache is used in that case.
            File dir = getExternalCacheDir();
            if (dir == null) {
                dir = getCacheDir();
            }
            MyFileUtil.createDir(dir.getPath());
            try {
                // createTempFile makes an empty file with a unique name; if it fails, a
                // timestamped name is used and the file is only created later when something
                // writes to it.
                mCurrentImageFile = File.createTempFile("IMG_", ".jpg", dir);
            } catch (IOException e) {
                mCurrentImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            }
        }
        return mCurrentImageFile;
    }

    /**
     * @param file the file to use from now on; null makes getCurrentImageFile create a new one
     */
    public void setNewFile(File file) {
        mCurrentImageFile = file;
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // resolveActivity returns null when no app handles ACTION_PICK for images, and then
        // ACTION_GET_CONTENT is tried instead; if that also fails to resolve,
        // startActivityForResult throws the ActivityNotFoundException caught below.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK_ALBUM);
        } catch (ActivityNotFoundException e) {
            snack("没有可用的相册");
        }
    }

    private void pickFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // An empty row reserves a content uri for the full-size photo; without EXTRA_OUTPUT
            // the camera returns only a small bitmap in the data extra.
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } catch (Exception e) {
            // no media store or no storage permission: the camera returns its preview bitmap
            mCameraUri = null;
        }
        if (mCameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK_CAMERA);
        } catch (ActivityNotFoundException e) {
            // Removes the reserved row, since no camera app will ever fill it.
            deleteCameraEntry();
            snack("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_ALBUM) {
            // A null intent or uri counts as no pick, and neither the listener nor the failure
            // message is triggered.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                onPicked(copyToNewFile(data.getData()));
            }
        } else if (requestCode == REQUEST_PICK_CAMERA) {
            if (resultCode == RESULT_OK) {
                // copyToNewFile still returns a file when the camera wrote nothing, so the length
                // check below detects an unused uri; for example, a length of 0 together with a
                // Bitmap extra goes to saveToNewFile.
                File file = mCameraUri == null ? null : copyToNewFile(mCameraUri);
                // A camera that ignored the output uri hands back its preview bitmap instead.
                if ((file == null || file.length() == 0) && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    file = saveToNewFile((Bitmap) data.getExtras().get("data"));
                }
                // A missing or zero-length file becomes null, so onPicked shows the failure
                // message instead of passing an empty file.
                onPicked(file == null || file.length() == 0 ? null : file);
                mCameraUri = null;
            } else {
                // On cancel the reserved row is deleted, so no empty image entry remains in the
                // media store.
                deleteCameraEntry();
            }
        }
    }

    private void onPicked(File file) {
        if (file == null) {
            snack("图片读取失败");
        } else if (mListener != null) {
            mListener.onPickPhoto(file);
        }
    }

    private void deleteCameraEntry() {
        if (mCameraUri != null) {
            try {
                getContentResolver().delete(mCameraUri, null, null);
            } catch (Exception e) {
                // the entry stays; nothing else to do
            }
            mCameraUri = null;
        }
    }

    private File copyToNewFile(Uri uri) {
        // Clearing first makes each pick write to a new file rather than overwrite one that an
        // earlier listener may still hold.
        setNewFile(null);
        File file = getCurrentImageFile();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            out.write(MyFileUtil.input2byte(in));
            return file;
        } catch (IOException | SecurityException e) {
            // A uri that cannot be opened raises an IOException such as FileNotFoundException, and
            // a revoked grant raises SecurityException; both yield null.
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private File saveToNewFile(Bitmap bitmap) {
        setNewFile(null);
        File file = getCurrentImageFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is 90 out of 100. compress's boolean result is not read, so the length check
            // in onActivityResult is what catches an empty file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * Close errors are swallowed, so one failing close neither skips the other nor replaces the
     * method's return value.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
