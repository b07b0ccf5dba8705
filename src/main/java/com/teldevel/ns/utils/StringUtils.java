/*
 * Formats values for display and for requests: joined lists, distances, dates, purchase-limit and
 * student summaries, re-indented JSON, and bean ids and names. The student summaries and getIds
 * pass getListString a Function that supplies each item's text and the separator. The date helpers
 * format epoch milliseconds with formatters held in DateFormatUtils.
 */
package com.teldevel.ns.utils;

import android.util.Log;
import android.widget.EditText;

import com.teldevel.ns.beans.BaseBean;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.beans.SaleAble;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.TrainingPreOrder;
import com.teldevel.ns.beans.User;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * Appends each item's text plus the separator, then cuts the last separator off. A null list
     * gives null and an empty one gives "". Example: ["M", "CN"] with "/" builds "M/CN/" and
     * returns "M/CN".
     */
    public static <T> String getListString(List<T> data, Function<T> function) {
        if (data == null)
            return null;

        if (data.size() == 0)
            return "";

        StringBuffer sb = new StringBuffer();
        for (T object : data) {
           sb.append(function.getContent(object)).append(function.getSeparator());
        }
        String str = sb.toString();
        // The cut only runs when more than one character was built, so a single empty item with
        // "/" returns "/".
        if (sb.length() > 1) {
            str = sb.substring(0, sb.length() - function.getSeparator().length());
        }
        return str;
    }

    public static boolean empty(Object object) {
        return JudgeUtils.empty(object);
    }

    /**
     * The value is treated as metres. Below 500, negatives included, it gives "<500m". Below 1000
     * it rounds to whole metres, so 742.6 gives "743m". Below 50000 it gives kilometres with two
     * decimals, so 12340 gives "12.34km". 50000 and above, or NaN, give "".
     */
    public static String getDistance(double distance) {
        if (distance < 500) {
            return "<500m";
        } else if (distance < 1000) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getIntegerInstance();
            decimalFormat.applyPattern("0");
            return decimalFormat.format(distance) + "m";
        } else if (distance < 50 * 1000) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
            decimalFormat.applyPattern("0.00");
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            return decimalFormat.format(distance / 1000) + "km";
        } else {
            return "";
        }
    }

    /**
     * @param quantity quantity
     * @return the quantity prefixed with "x", e.g. x1
     */

    public static String getQuantity(int quantity) {
        return "x" + quantity;
    }

    /**
     * time is in milliseconds since the epoch; the layout comes from the formatter held in
     * DateFormatUtils, which every caller shares.
     */
    public static String getDate(long time) {
        java.text.DateFormat df = DateFormatUtils.yyyy_MM_dd;
        return df.format(new Date(time));
    }

    public static String getDateTime(long time) {
        java.text.DateFormat df = DateFormatUtils.yyyy_MM_dd_HH_mm;
        return df.format(new Date(time));
    }

    public static String getTime(long time) {
        java.text.DateFormat df = DateFormatUtils.HH_mm;
        return df.format(new Date(time));
    }

    /**
     * getSeparator is called once per item and once more to size the final cut, so it must return
     * the same value each time.
     */
    public static interface Function<T> {
        String getContent(T t);

        String getSeparator();
    }

    /**
     * A limit of 0 means unlimited, whatever the other arguments are. limitType 0 to 4 picks the
     * period word, and any other value returns null. Example: (2, 1, false) gives "每账号每周限购2张",
     * while isTraining true switches to the 限为…位学员报名 wording.
     */
    public static String getBuyLimitStr(int buyLimit, int limitType, boolean isTraining) {
        if (buyLimit == 0) {
            return "不限制";
        } else {
            StringBuilder result = new StringBuilder();
            result.append("每账号");
            if (limitType == 0) {
                result.append("每天");
            } else if (limitType == 1) {
                result.append("每周");
            } else if (limitType == 2) {
                result.append("每月");
            } else if (limitType == 3) {
                result.append("每年");
            } else if (limitType == 4) {
                result.append("永久");
            } else {
                return null;
            }
            if (!isTraining) {
                result.append("限购");
                result.append(buyLimit).append("张");
            } else {
                result.append("限为").append(buyLimit).append("位学员报名");
            }
            return result.toString();
        }
    }

    /**
     * Joins gender, nationality, birthday and cellphone in that order with "/", skipping empty
     * ones so no separators are doubled; all empty gives "" and a null student gives null.
     */
    public static String getStudentInfo(Student s) {
        if (s == null) {
            return null;
        }
        List<String> params = new ArrayList<String>();
        if (!StringUtils.empty(s.getGenderStr()))
            params.add(s.getGenderStr());
        if (!StringUtils.empty(s.getNationality()))
            params.add(s.getNationality());
        if (!StringUtils.empty(s.getBirthday()))
            params.add(s.getBirthday());
        if (!StringUtils.empty(s.getCellphone()))
            params.add(s.getCellphone());
        return StringUtils.getListString(params, new StringUtils.Function<String>() {
            @Override
            public String getContent(String s) {
                return s;
            }

            @Override
            public String getSeparator() {
                return "/";
            }
        });
    }

    /**
     * Shorter form with only gender and contact number, joined the same way.
     */
    public static String getStudentInfo1(Student s) {
        if (s == null) {
            return null;
        }
        List<String> params = new ArrayList<String>();
        if (!StringUtils.empty(s.getGenderStr()))
            params.add(s.getGenderStr());
        if (!StringUtils.empty(s.getContactNumber()))
            params.add(s.getContactNumber());

        return StringUtils.getListString(params, new StringUtils.Function<String>() {
            @Override
            public String getContent(String s) {
                return s;
            }

            @Override
            public String getSeparator() {
                return "/";
            }
        });
    }
    /**
     * Same two fields as getStudentInfo1, read from a pre-order instead of a student.
     */
    public static String getStudentInfo(TrainingPreOrder s) {
        if (s == null) {
            return null;
        }
        List<String> params = new ArrayList<String>();
        if (!StringUtils.empty(s.getGenderStr()))
            params.add(s.getGenderStr());
        if (!StringUtils.empty(s.getContactNumber()))
            params.add(s.getContactNumber());
        return StringUtils.getListString(params, new StringUtils.Function<String>() {
            @Override
            public String getContent(String s) {
                return s;
            }

            @Override
            public String getSeparator() {
                return "/";
            }
        });
    }



    /**
     * Re-indents JSON by scanning characters rather than parsing, so invalid input is still copied
     * through and existing whitespace is kept. Outside strings, { and [ start a new line one tab
     * deeper, } and ] go on their own line one tab shallower, and a comma ends the line. Example:
     * {"a":[1,2]} becomes six lines: {, tab "a":[, two tabs 1, then two tabs 2, tab ], and }.
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // Inside a string every character is copied as is; escaped makes the character after a
            // backslash skip the checks, so \" does not end the string.
            if (inString) {
                sb.append(current);
                if (escaped) escaped = false;
                else if (current == '\\') escaped = true;
                else if (current == '"') inString = false;
                continue;
            }
            // The opening quote also reaches the default case, which appends it.
            if (current == '"') inString = true;
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * Adds one tab per level; if unbalanced closers drive indent to zero or below, nothing is
     * added.
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Whitespace-only text counts as empty, so "  " gives false.
     */
    public static boolean getLengthText(EditText editText) {
        return editText != null && editText.getText().toString().trim().length() > 0;
    }

    /**
     * Builds a JSON array of {userId, weal} for checked students only, in list order. The
     * post-increment compares before counting, so the first wealCount checked students get weal
     * true. Example: three checked students with wealCount 2 give true, true, false. An entry
     * whose put throws is left out.
     */
    public static String getJsonString(List<Student> students, int wealCount) {
        if (students == null)
            return null;

        JSONArray jsonArray = new JSONArray();
        int curWealCount = 0;
        for (Student student : students) {
            if (student.isChecked()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", student.getId());
                    jsonObject.put("weal", curWealCount++ < wealCount);

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {

                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Matches the whole string: "1" followed by exactly ten digits, eleven characters in total.
     * phone must not be null.
     */
    public static boolean getIsPhone(String phone){
        String rec = "1([\\d]{10})";
        Pattern p = Pattern.compile(rec);
        Matcher m = p.matcher(phone);
        return  m.matches();
    }
    /**
     * Collects the src of each img tag, case-insensitively. Group 1 is the optional quote and
     * group 2 is the value, which stops at quotes, line breaks or >. The extension list ends with
     * a bare word boundary, so a src need not end in an image extension. When nothing matches, it
     * logs an error and returns null, not an empty array.
     */
    public static String[] returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<String>();
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // an unquoted src ends at the first whitespace
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        String imageSrc[]=null;
        if(imageSrcList!=null&&imageSrcList.size()!=0){
            imageSrc = imageSrcList.toArray(new String[imageSrcList.size()]);
        }else{
            Log.e("imageSrcList","资讯中未匹配到图片链接");
        }
        return imageSrc;
    }
    /**
     * A null bean gives 0.
     */
    public static long getId(BaseBean baseBean) {
        return baseBean == null ? 0 : baseBean.getId();
    }

    /**
     * Comma-separated ids: ids 3 and 7 give "3,7"; a null list gives null and an empty list gives
     * "".
     */
    public static <T extends BaseBean> String getIds(List<T> list) {
        if (list == null)
            return null;

        return StringUtils.getListString(list, new StringUtils.Function<T>() {
            @Override
            public String getContent(T t) {
                return "" + t.getId();
            }

            @Override
            public String getSeparator() {
                return ",";
            }
        });
    }

    /**
     * Known bean types are read directly; any other type is asked through a public no-argument
     * getName found by reflection. If that method is missing, throws or does not return a String,
     * the exception is swallowed and "" is returned.
     */
    public static String getName(BaseBean baseBean) {
        if (baseBean == null) {
            return null;
        } else if (baseBean instanceof User) {
            return ((User) baseBean).getUsername();
        } else if (baseBean instanceof SaleAble) {
            return ((SaleAble) baseBean).getName();
        } else if (baseBean instanceof Organization) {
            return ((Organization) baseBean).getName();
        }
        String result = "";
        try {
            Method method = baseBean.getClass().getMethod("getName");
            result = (String) method.invoke(baseBean);
        } catch (Exception e) {}
        return result;
    }

    /**
     * Encodes with the platform default charset; null gives null.
     */
    public static byte[] strToByteArray(String str)
    {
        if (str == null)
        {
            return null;
        }
        byte[] byteArray = str.getBytes();
        return byteArray;
    }
}
