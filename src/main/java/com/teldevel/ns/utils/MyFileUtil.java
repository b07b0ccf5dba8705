/*
 * Manages the app's external cache directory, shrinks oversized images in place, writes byte
 * arrays to files on external storage, and reads streams and assets into memory. compressImage
 * classifies the file with FileTypeChecker to pick a size limit, then decodes it with
 * BitmapFactory and re-encodes it as JPEG. It writes the result back over the same file through
 * writeByteArrayToSD, which writes only when isCanUseSD reports mounted storage. DIR_CACHE is
 * shared static state that init fills on its first call.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件处理
 *
 */
public class MyFileUtil {

    /**
     * Set once by init and reused afterwards; later calls only recreate the directory if it is
     * gone.
     */
    private static String DIR_CACHE;
    /**
     * Limit for JPEG and BMP files, used by compressImage. It is public and non-final, so other
     * code can change it.
     */
    public static long MAX_SINGLE_PHOTO_SIZE = 1024 * 1024; //单图最大值1M, byte
    public static long MAX_GIF_PHOTO_SIZE = 1024 * 1024 * 2; //GIF图最大值2M, byte

    public static void init(Context context) {
        if (DIR_CACHE == null) {
            DIR_CACHE = context.getExternalCacheDir() + "";
        }
        createDir(DIR_CACHE);
    }

    public static boolean createDir(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            File folder = new File(dir);
            // An existing directory succeeds, and a missing path is created along with its
            // parents. A path that exists as a regular file returns false.
            if (folder.exists() && folder.isDirectory()) {
                return true;
            } else if (!folder.exists() || folder.isDirectory()) {
                return folder.mkdirs();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String getDirCache(Context context) {
        // Runs init on every call so the directory exists before its path is handed out.
        init(context);
        return DIR_CACHE;
    }

    /**
     * 按照默认的最大比例对文件进行压缩
     *
     * @param file
     * @return 如果返回null，说明压缩成功，否则返回失败原因
     */
    public static String compressImage(File file) {
        if (file == null || !file.exists()) {
            return "请选择一张有效的图片或Gif图";
        }

        // Detection reads the file's leading bytes rather than its extension, so a renamed file is
        // judged by its content.
        FileTypeChecker.FileType fileType = FileTypeChecker.getFileType(file.getPath());
        long maxSize;
        if (fileType == FileTypeChecker.FileType.GIF) {
            maxSize = MAX_GIF_PHOTO_SIZE;
        } else if (fileType == FileTypeChecker.FileType.JPEG || fileType == FileTypeChecker.FileType.BMP) {//JPEG
            maxSize = MAX_SINGLE_PHOTO_SIZE;
        } else {
            // PNG and every unrecognised type get the same message as a missing file, even though
            // FileTypeChecker can report PNG.
            return "请选择一张有效的图片或Gif图";//对于其他格式，这里不作处理
        }

        // A GIF over its limit is re-encoded as JPEG into the same file.
        return compressImage(file, maxSize);
    }

    public static String compressImage(File file, long maxSize) {
        try {
            long originalLength = file.length();
            // A file already within the limit is left untouched and reported as a success.
            if (originalLength <= maxSize) {
                return null;
            }

            // scale is how many times too large the file is; for example, a 5 MB file against a 1
            // MB limit gives 5.
            double scale = (double) originalLength / maxSize;
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inSampleSize = 1;
            if (scale >= 4) {//压缩比例大于等于4时先进行采样压缩
                newOpts.inJustDecodeBounds = true;
                // A bounds-only decode reads the dimensions without allocating pixels. The sample
                // size is the floor of the square root of scale, because sampling divides each
                // side and so the pixel count drops by its square; scale 5 gives sample 2.
                BitmapFactory.decodeFile(file.getPath(), newOpts);
                newOpts.inSampleSize = (int) Math.sqrt(scale);
            }
            newOpts.inJustDecodeBounds = false;//读图片到内存
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), newOpts);
            // An undecodable file is reported as a failure.
            if (bitmap == null) {
                return "请选择一张有效的图片或Gif图";
            }

            // Divides 100 by the size ratio left after sampling, then subtracts 10. Scale 5 with
            // sample 2 gives 100/(5/4) = 80, then 70; scale 2 with sample 1 gives 50, then 40. For
            // any scale above 1 the result stays between 15 and 90.
            int quality = (int) (100 / (scale / Math.pow(newOpts.inSampleSize, 2)));
            quality -= 10;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] compressed = baos.toByteArray();
            // Overwrites the original file with the JPEG bytes; forceCreate recreates the file if
            // it was removed in the meantime.
            writeByteArrayToSD(file, compressed, true);

            if (bitmap != null) {
                bitmap.recycle();
            }
            // writeByteArrayToSD swallows errors and skips writing when storage is not mounted.
            // Comparing the file's new length with the encoded size is therefore the only sign
            // that the write happened.
            if (file.length() != compressed.length) {
                return "图片压缩失败";
            }
        } catch (OutOfMemoryError e) {//OOM时以更小的目标大小重新压缩
            // Retries against half the target size, which raises scale and therefore the sample
            // size.
            compressImage(file, maxSize / 2);
        }
        return null;
    }

    public static void writeByteArrayToSD(File file, byte[] b, boolean forceCreate) {
        FileOutputStream ops = null;

        try {
            if (!isCanUseSD()) {
                // Returns without writing when external storage is not mounted, and the caller
                // cannot tell this from a return value.
                return;
            }
            if (!file.exists()) {
                if (forceCreate) {
                    File f = file.getParentFile();
                    if (!f.exists()) {
                        f.setWritable(true);
                        f.mkdirs();
                    }
                    file.setExecutable(true);
                    file.setWritable(true);
                    file.createNewFile();
                } else {
                    // Without forceCreate, a missing file stays missing and nothing is written.
                    return;
                }
            }

            // FileOutputStream in its default mode truncates an existing file, so the bytes
            // replace the old content entirely.
            ops = new FileOutputStream(file.getPath());
            ops.write(b);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure shows only in the file's length
            // or content.
            e.printStackTrace();
        } finally {
            if (ops != null) {
                try {
                    ops.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean isCanUseSD() {
        try {
            // Only a fully mounted state counts; a read-only mount returns false.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            ExceptionLog.dealException(null, e);
            return false;
        }
    }

    public static final byte[] input2byte(InputStream inStream)
            throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        // Reads in 100-byte chunks until read returns -1, and leaves the stream open for the
        // caller to close.
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        return in2b;
    }

    public static String getFromAssets(Context context, String fileName) {
        String data = null;
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            data = "";
            // readLine strips line terminators and the lines are joined with no separator, so an
            // asset holding "a" and "b" on two lines comes back as "ab".
            while ((line = bufReader.readLine()) != null) {
                data += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset, yields null, while an empty asset yields an
            // empty string.
            data = null;
        } finally {
            if (bufReader != null) {
                try {
                    // Closing the BufferedReader also closes the asset stream beneath it.
                    bufReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return data;
    }
}
