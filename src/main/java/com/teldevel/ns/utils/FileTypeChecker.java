package com.teldevel.ns.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取文件类型
 */

public class FileTypeChecker {
    /**
     * Ordered candidates for getFileType, and the first header that prefixes the file's hex string
     * wins. A shorter header placed earlier would therefore shadow a longer one that starts the
     * same way.
     */
    private static List<FileType> TYPE_LIST = new ArrayList<>();

    static {
        TYPE_LIST.add(FileType.JPEG);
        TYPE_LIST.add(FileType.PNG);
        TYPE_LIST.add(FileType.GIF);
        TYPE_LIST.add(FileType.BMP);
    }

    /**
     * Each constant pairs a format with its signature written as an uppercase hex string, two
     * characters per byte, which is compared as a prefix of getFileHeader's output.
     */
    public enum FileType {
        /**
         * An empty header would prefix every string, so NONE must stay out of TYPE_LIST; it serves
         * only as the no-match result.
         */
        NONE(""), //=====================> 未知类型

        MIDI("4D546864"), //=====================> MIDI (mid)
        JPEG("FFD8FF"), //=====================> JPEG (jpg)

        PNG("89504E47"), //=====================> PNG (png)
        GIF("47494638"), //=====================> GIF (gif)
        TIFF("49492A00"), //=====================> TIFF (tif)
        BMP("424D"), //=====================> Windows Bitmap (bmp)
        CAD("41433130"), //=====================> CAD (dwg)
        PSD("38425053"), //=====================> Adobe Photoshop (psd)
        RTF("7B5C727466"), //=====================> Rich Text Format (rtf)
        XML("3C3F786D6C"), //=====================> XML (xml)
        HTML("68746D6C3E"), //=====================> HTML (html)
        EML("44656C6976"), //=====================> Email [Outlook Express 6] (eml)
        DBX("CFAD12FEC5"), //=====================> Outlook Express (dbx)
        PST("2142444E"), //=====================> Outlook (pst)
        XLSorDOC("D0CF11E0"), //=====================> MS Word
        MDB("5374616E64"), //=====================> MS Access (mdb)
        WPD("FF575043"), //=====================> WordPerfect (wpd)
        EPSorPS("252150532D"), //=====================> Postscript (eps.ps)
        PDF("25504446"), //=====================> Adobe Acrobat (pdf)
        QDF("AC9EBD8F"), //=====================> Quicken (qdf)
        PWL("E3828596"), //=====================> Windows Password (pwl)
        ZIP("504B0304"), //=====================> ZIP Archive (zip)
        RAR("52617221"), //=====================> RAR Archive (rar)
        WAV("57415645"), //=====================> Wave (wav)
        AVI("41564920"), //=====================> AVI (avi)
        RAM("2E7261FD"), //=====================> Real Audio (ram)
        RM("2E524D46"), //=====================> Real Media (rm)
        MPEG("000001B"), //=====================> (mpg)

        MOV("6D6F6F76"), //=====================> Quicktime (mov)
        ASF("3026B2758E");

        private FileType(String header) {
            this.header = header;
        }

        /**
         * getFileType reads this field directly, since the enclosing class can see private members
         * of its nested enum.
         */
        private String header;
    }

    /**
     * 获取文件流通过连接网络
     */
    public static InputStream getUrlInputStream(String fileUrl) throws Exception {
        // Returns the response body stream, which the caller must close; a malformed URL or a
        // failed connection is thrown unchanged.
        URL url = new URL(fileUrl);
        URLConnection con = url.openConnection();
        con.setDoInput(true);
        con.connect();
        return con.getInputStream();
    }


    /**
     * 获取文件流
     */
    public static InputStream getFileInputStream(String path) throws FileNotFoundException {
        // The caller owns and must close the returned stream; getFileHeader does so in its finally
        // block.
        return new FileInputStream(path);
    }

    /**
     * 获取文件头
     */
    public static String getFileHeader(String path) {
        String value = null;
        // A null path yields null, which getFileType maps to NONE.
        if (null == path) {
            return value;
        }

        InputStream is = null;
        // Only these two scheme prefixes go to the network; any other string, including other URL
        // schemes, is opened as a local file path.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            try {
                is = getUrlInputStream(path);
            } catch (Exception e) {
                return value;
            }
        } else {
            try {
                is = getFileInputStream(path);
            } catch (FileNotFoundException e) {
                return value;
            }
        }
        if (is == null) {
            return value;
        }
        byte[] b = null;
        try {
            // Five bytes covers the longest enum header, ten hex characters. If the stream holds
            // fewer bytes, the unfilled slots stay zero and show up as "00".
            b = new byte[5];
            is.read(b, 0, b.length);
        } catch (FileNotFoundException e) {
            return value;
        } catch (IOException e) {
            return value;
        } finally {
            try {
                // Runs whether or not the read succeeded, so the stream never outlives this
                // method.
                is.close();
            } catch (IOException e) {
                // ignore
            }
        }
        StringBuilder builder = new StringBuilder();
        // 当前byte和255进行位与运算，由于是8位，运算后有可能是负数，需要转换成16进制的
        if (b == null || b.length <= 0) {
            return value;
        }
        for (int i = 0; i < b.length; i++) {
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so that each byte keeps exactly two characters and lines up
            // with the headers. For example, byte 0x0A gives "a" from toHexString and becomes
            // "0a".
            if (hv.length() < 2) {
                builder.append(0);
            }
            builder.append(hv);
        }
        // Upper-cased because the enum headers are written in uppercase and startsWith is
        // case-sensitive.
        value = builder.toString().toUpperCase();
        return value;
    }

    /**
     * 判断文件类型
     */
    public static FileType getFileType(String path) {
        String fileHead = getFileHeader(path);
        // A null or empty header means the file could not be opened or read.
        if (fileHead == null || fileHead.length() == 0) {
            return FileType.NONE;
        }

        // Matching only needs a prefix, so BMP's four-character header matches as soon as the
        // first two bytes agree, and the remaining three bytes are ignored.
        for (FileType type : TYPE_LIST) {
            if (fileHead.startsWith(type.header)) {
                return type;
            }
        }
        return FileType.NONE;
    }
}
