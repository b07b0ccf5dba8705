package com.teldevel.ns.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Hands values from one screen to the next. The values ("answers") travel in order inside one
 * Serializable extra, "CodeIntent", of an Intent or of a Fragment's arguments. The receiver marks
 * its fields with {@link HardQuestion}: the field with questionNo i gets answer i.
 * <p>
 * A null answer keeps its place, so later answers keep their numbers, and it leaves the field's
 * own value (a default such as a sort type) as it is. An answer whose type does not fit the field
 * is skipped too.
 */
public class CheatSheet implements Serializable {
    public static final String KEY = "CodeIntent";

    /**
     * Marker of a screen whose {@link HardQuestion} fields are filled by
     * {@link #writeAnswers(AnswerSheet)}.
     */
    public interface AnswerSheet {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface HardQuestion {
        int questionNo();
    }

    private final String key;
    private final Object[] answers;

    /**
     * @param key     extra name used by parseIntent; null means "CodeIntent"
     * @param answers the values in questionNo order
     */
    public CheatSheet(String key, Object... answers) {
        this.key = key == null ? KEY : key;
        this.answers = answers == null ? new Object[0] : answers;
    }

    public Intent parseIntent(Context context, Class<? extends Activity> actClass) {
        return parseIntent(new Intent(context, actClass));
    }

    public Intent parseIntent(Intent intent) {
        intent.putExtra(key, this);
        return intent;
    }

    /**
     * Puts the values into the intent (a new one when null), e.g. for setResult.
     */
    public static Intent putIntentExtra(Intent intent, Object... answers) {
        return new CheatSheet(null, answers).parseIntent(intent == null ? new Intent() : intent);
    }

    /**
     * Puts the values into the bundle (a new one when null), e.g. for Fragment arguments.
     */
    public static Bundle putBundleExtra(Bundle bundle, Object... answers) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable(KEY, new CheatSheet(null, answers));
        return bundle;
    }

    /**
     * @return the sheet in the intent, or null when it has none
     */
    public static CheatSheet getFromIntent(Intent intent) {
        return intent == null ? null : (CheatSheet) intent.getSerializableExtra(KEY);
    }

    /**
     * @return the sheet in the bundle, or null when it has none
     */
    public static CheatSheet getFromBundle(Bundle bundle) {
        return bundle == null ? null : (CheatSheet) bundle.getSerializable(KEY);
    }

    /**
     * Fills the marked fields of an Activity from its intent, or of a Fragment from its
     * arguments. Does nothing when no sheet was passed.
     */
    public static void writeAnswers(AnswerSheet answerSheet) {
        CheatSheet sheet = null;
        if (answerSheet instanceof Activity) {
            sheet = getFromIntent(((Activity) answerSheet).getIntent());
        } else if (answerSheet instanceof Fragment) {
            sheet = getFromBundle(((Fragment) answerSheet).getArguments());
        }
        if (sheet != null) {
            sheet.writeOn(answerSheet);
        }
    }

    /**
     * Writes answer i into each field of target (its class and its app superclasses) marked with
     * questionNo i.
     */
    public void writeOn(Object target) {
        // framework and library superclasses carry no questions and are not searched
        for (Class<?> c = target.getClass(); c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                HardQuestion question = field.getAnnotation(HardQuestion.class);
                if (question == null) {
                    continue;
                }
                Object answer = get(question.questionNo());
                if (answer == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, answer);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // the answer does not fit this field: the field keeps its value
                }
            }
        }
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }

    /**
     * @return the first answer
     */
    public <T> T get() {
        return get(0);
    }

    /**
     * @return answer i, or null when fewer answers were given
     */
    @SuppressWarnings("unchecked")
    public <T> T get(int i) {
        return i >= 0 && i < answers.length ? (T) answers[i] : null;
    }
}
