/*
 * Sets up a screen's title bar from a Title annotation, using one of two layouts found in the
 * given root view. When a custom RelativeLayout with id title is present, the annotated
 * ButterKnife fields are bound inside it, and its back, title and right groups are filled in.
 * Otherwise, for an AppCompatActivity with a toolbar, the toolbar is configured and installed as
 * the support action bar. Both constructors store their arguments and call init at once, so the
 * annotation and the views must already exist. Later setters act on whichever layout init found.
 */
package com.teldevel.ns.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Title;

/**
 * 文件描述：标题栏帮助类
 *
 */

public class TitleBarHelper {
    /**
     * Used only on the toolbar path; the custom layout keeps its own back icon unless the
     * annotation names one.
     */
    private static final int DEFAULT_BACK_ICON_RES = R.drawable.ic_arrow_back_white_24dp;
    private static final int DEFAULT_TITLE_TEXT_COLOR = Color.WHITE;
    Context mContext;
    Fragment fragment;
    View contentView;
    RelativeLayout titleView;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    Title titleAnno;

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.vgBack)
    LinearLayout vgBack;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivTitle)
    ImageView ivTitle;
    @Bind(R.id.vgTitle)
    LinearLayout vgTitle;

    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.vgRight)
    LinearLayout vgRight;

    /**
     * In this variant the context comes from the fragment, and the stored fragment both blocks the
     * toolbar path and lets the fragment act as listener.
     */
    public TitleBarHelper(Fragment fragment, View rootView, Title titleAnno) {
        this.fragment = fragment;
        mContext = fragment.getContext();
        contentView = rootView;
        this.titleAnno = titleAnno;
        init();
    }

    public TitleBarHelper(Context context, View contentView, Title titleAnno) {
        mContext = context;
        this.contentView = contentView;
        this.titleAnno = titleAnno;
        init();
    }

    private void init() {
        // A nonzero string resource id in value() wins over the literal title().
        String titleText = titleAnno.title();
        if (titleAnno.value() != 0) {
            titleText = mContext.getResources().getString(titleAnno.value());
        }

        boolean showBack = titleAnno.showBackIcon();
        final String backText = titleAnno.backText();
        int backIconRes = titleAnno.backIconRes();

        final String rightText = titleAnno.rightText();
        int rightIconRes = titleAnno.rightIconRes();
        // The right side shows when either text or icon is set; for example, rightText "" with
        // rightIconRes 0 hides it.
        boolean showRight = !TextUtils.isEmpty(rightText) || rightIconRes != 0;

        int textColor;
        // A color resource id of 0 means unset, so the text falls back to white.
        if (titleAnno.textColorRes() == 0) {
            textColor = DEFAULT_TITLE_TEXT_COLOR;
        } else {
            textColor = mContext.getResources().getColor(titleAnno.textColorRes());
        }

        appBarLayout = (AppBarLayout) contentView.findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        titleView = (RelativeLayout) contentView.findViewById(R.id.title);
        if (titleView != null) {
            // Binding here is what fills the @Bind fields; they stay null when no title view
            // exists.
            ButterKnife.bind(this, titleView);
            tvTitle.setText(titleText);
            tvTitle.setTextColor(textColor);

            vgBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
            tvBack.setTextColor(textColor);
            // Back text replaces the icon; with no text the icon shows, and it keeps the layout's
            // own image when backIconRes is 0.
            if (!TextUtils.isEmpty(backText)) {
                tvBack.setVisibility(View.VISIBLE);
                tvBack.setText(backText);
                ivBack.setVisibility(View.GONE);
            } else {
                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                if (backIconRes != 0) {
                    ivBack.setImageResource(backIconRes);
                }
            }

            //如果showRight为true，说明右侧要显示内容，看具体内容是文字还是图标
            vgRight.setVisibility(showRight ? View.VISIBLE : View.GONE);
            tvRight.setTextColor(textColor);
            if (!TextUtils.isEmpty(rightText)) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(rightText);
                ivRight.setVisibility(View.GONE);
            } else if (rightIconRes != 0) {
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(rightIconRes);
            }

        } else if (toolbar != null && fragment == null && mContext instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            toolbar.setTitle(titleText);
            if (showBack) {
                toolbar.setNavigationIcon(backIconRes == 0 ? DEFAULT_BACK_ICON_RES : backIconRes);
            }

            // textColor is 0 only when the color resource resolves to fully transparent,
            // 0x00000000; in that case white is used.
            toolbar.setTitleTextColor(textColor == 0 ? DEFAULT_TITLE_TEXT_COLOR : textColor);
            activity.setSupportActionBar(toolbar);
        }

        // A listening fragment takes precedence over a listening context; with neither, no clicks
        // are wired.
        if (fragment != null && fragment instanceof ITitleListener) {
            ITitleListener listener = (ITitleListener) fragment;
            setTitleListener(listener);
        } else if (mContext instanceof ITitleListener) {
            ITitleListener listener = (ITitleListener) mContext;
            setTitleListener(listener);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public RelativeLayout getTitleView() {
        return titleView;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Updates whichever bar init used; with neither view present the call does nothing.
     */
    public void setTitleText(CharSequence title) {
        if (titleView != null) {
            tvTitle.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setTitleListener(final ITitleListener listener) {
        if (titleView != null) {
            vgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBackClick();
                }
            });
            vgTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTitleClick();
                }
            });
            vgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                }
            });
        } else if (toolbar != null) {
            // A toolbar offers only the navigation click, and it is wired only when the back icon
            // was requested.
            if (titleAnno.showBackIcon()) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBackClick();
                    }
                });
            }
        }
    }

    /**
     * These three setters use the bound right-side fields, so they need the custom title view to
     * have been found.
     */
    public void setRightVisible(boolean visible) {
        vgRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightDrawable(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
    }

    public void setRightDrawableRes(@DrawableRes int drawableRes) {
        ivRight.setImageResource(drawableRes);
    }

    public interface ITitleListener {
        void onBackClick();

        void onTitleClick();

        void onRightClick();
    }
}
