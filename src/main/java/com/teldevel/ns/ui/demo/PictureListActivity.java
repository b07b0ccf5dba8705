/*
 * Shows a list of pictures with optional captions in two views: a two-column staggered grid and a
 * swipeable pager with a page counter. Subclasses supply the data through fetchData and hand each
 * finished page to onDataFecthed. onDataFecthed adds the page to both the grid adapter and the
 * shared data list, then rebuilds the pager from that whole list, so the grid and the pager always
 * show the same items. getMode chooses grid only, pager only, or both. In the both mode, a menu
 * action calls toggle, which switches between the two views and refreshes the menu so that it
 * matches.
 */
package com.teldevel.ns.ui.demo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.zalbevik.recyclerviewutils.WrapperRecyclerView;
import com.github.zalbevik.recyclerviewutils.common.DefaultLoadMoreFooterView;
import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.PicWithTxt;
import com.teldevel.ns.ui.BaseActivity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

@Title(title = "图片列表")
abstract public class PictureListActivity extends BaseActivity {
    /**
     * Holds which view the both mode is showing. It starts false, so toggle shows the pager and
     * the menu offers the pager action, and the first toggle switches to the grid.
     */
    boolean modeGrid = false;
    /**
     * Values that getMode can return. A subclass overrides getMode to restrict the screen to one
     * view, and the menu is only offered for MODE_BOTH.
     */
    protected static final int MODE_GRID_ONLY = 1;
    protected static final int MODE_PAGER_ONLY = 2;
    protected static final int MODE_BOTH = 3;
    WrapperRecyclerView rvGrid;
    FrameLayout vgGrid;
    ConvenientBanner vpPager;
    RelativeLayout vgPager;
    TextView tvPages;
    PtrBaseAdapter<PicWithTxt> gridAdapter;
    /**
     * The last page handed to onDataFecthed. Load-more asks for the page after it.
     */
    protected int pageIndex = 1;
    /**
     * Every picture loaded so far, in the same order as the grid adapter. The pager is rebuilt
     * from this list and the page counter reads its size.
     */
    protected List<PicWithTxt> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_picture_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvGrid = (WrapperRecyclerView) findView(R.id.rvGrid);
        vgGrid = (FrameLayout) findView(R.id.vgGrid);
        vpPager = (ConvenientBanner) findView(R.id.vpPager);
        vgPager = (RelativeLayout) findView(R.id.vgPager);
        tvPages = (TextView) findView(R.id.tvPages);
        // Both views are wired before any fetch starts, because onDataFecthed writes to
        // gridAdapter and vpPager and would hit null fields otherwise.
        initGrid();
        initPager();
        fetchDataFromDb();
        fetchData(1);//从1开始用作第一页
    }

    protected void initGrid() {
        // Only hides the grid container. The grid is still fully set up in pager-only mode,
        // because onDataFecthed writes to gridAdapter in every mode.
        if (getMode() == MODE_PAGER_ONLY) {
            vgGrid.setVisibility(View.GONE);
        }
        // Two columns, each laid out vertically. Cells take different heights from
        // updateImageView, which gives the staggered look.
        rvGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvGrid.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
                fetchData(1);
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                // Checked again here, not only when load-more is enabled below, so no next page is
                // ever requested when the subclass disables paging.
                if (enableLoadMore()) {
                    fetchData(pageIndex + 1);
                }
            }
        });
        rvGrid.enableRefresh();
        if (enableLoadMore()) {
            rvGrid.enableLoadMore();
        } else {
            rvGrid.disableLoadMore();
        }
        gridAdapter = new PtrBaseAdapter<PicWithTxt>() {
            @Override
            public View onCreateItemView(ViewGroup parent, int viewType) {
                return mInflater.inflate(R.layout.demo_item_pic_grid, parent, false);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder h, int p, PicWithTxt data) {
                // The position is read at bind time and captured for the click handler, so a click
                // reports the position of this bind.
                final int fp = h.getAdapterPosition();
                h.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPicItemClick(fp);
                    }
                });
                final ImageView iv = (ImageView) h.get(R.id.iv);
                final TextView tv = (TextView) h.get(R.id.tv);
                final PicWithTxt item = getItem(p);
                // Loads into a custom target instead of straight into the ImageView, so the
                // picture's real size can be recorded and GIFs can be started and stopped by hand.
                // ALL caches both the original and the resized result on disk.
                imager.load(item.getPic()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The size is only recorded when the item has none. Later binds of
                                // the same item can then size the cell before the image arrives.
                                if (item.getWidth() == null && item.getHeight() == null) {
                                    int w = resource.getIntrinsicWidth();
                                    int h = resource.getIntrinsicHeight();
                                    item.setWidth(w);
                                    item.setHeight(h);
                                }
                                Drawable oldDrawable = iv.getDrawable();
                                // A recycled view may still be running a GIF from an earlier item.
                                // It is stopped before the new drawable replaces it.
                                if (oldDrawable != null && oldDrawable instanceof GifDrawable) {
                                    GifDrawable oldGif = (GifDrawable) oldDrawable;
                                    oldGif.stop();
                                }
                                iv.setImageDrawable(resource);
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gif = (GifDrawable) resource;
                                    gif.start();
                                }
                                // Runs again once the image is ready, because the size may only
                                // have become known in the lines above.
                                updateImageView(iv, item);
                            }
                        });
                // The text is cleared as well as hidden, so a recycled cell never shows the
                // caption of an earlier item.
                if (TextUtils.isEmpty(item.getText())) {
                    tv.setVisibility(View.GONE);
                    tv.setText("");
                } else {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(item.getText());
                }
                // Uses any size already cached on the item. If no size is cached, the cell keeps
                // its layout height until the image loads.
                updateImageView(iv, item);
            }

            void updateImageView(ImageView iv, PicWithTxt pt) {
                if (pt.getHeight() != null && pt.getWidth() != null) {
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    // Sets the cell height from the view width and the picture's aspect ratio. For
                    // example, a measured width of 540 with a 400×300 picture gives 540 × 300 /
                    // 400 = 405.
                    lp.height = (int) ((float) iv.getMeasuredWidth() * pt.getHeight() / pt.getWidth());
                    iv.setLayoutParams(lp);
                }
            }
        };
        // The footer shows the load-more state at the bottom of the grid.
        gridAdapter.setLoadMoreFooterView(new DefaultLoadMoreFooterView(act));
        rvGrid.setAdapter(gridAdapter);
    }

    protected void initPager() {
        // Only hides the pager container. The pager is still wired in grid-only mode.
        if (getMode() == MODE_GRID_ONLY) {
            vgPager.setVisibility(View.GONE);
        }
        vpPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onPicItemClick(position);
            }
        });
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (data != null) {
                    // Shows a 1-based counter. Position 0 with 12 items gives "1/12".
                    tvPages.setText(position + 1 + "/" + data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to 10 pages on each side of the current one alive, so swiping back does not
        // rebuild zoomable views or reload their images.
        vpPager.getViewPager().setOffscreenPageLimit(10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false in a single-view mode means no options menu is shown.
        if (getMode() == MODE_BOTH) {
            getMenuInflater().inflate(R.menu.menu_pictures, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // In MODE_BOTH every menu item is reported as handled, but only the two mode actions call
        // toggle.
        if (getMode() == MODE_BOTH) {
            if (id == R.id.action_mode_grid || id == R.id.action_mode_pager) {
                toggle();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        if (getMode() == MODE_BOTH) {
            // Shows only one of the two mode actions, chosen by modeGrid. This runs again after
            // each invalidateOptionsMenu call in showGrid and showPager.
            if (modeGrid) {
                menu.findItem(R.id.action_mode_grid).setVisible(true);
                menu.findItem(R.id.action_mode_pager).setVisible(false);
            } else {
                menu.findItem(R.id.action_mode_pager).setVisible(true);
                menu.findItem(R.id.action_mode_grid).setVisible(false);
            }
        }
        return result;
    }

    /**
     * @param page       page
     * @param pictures 新一页的数据
     */
    protected void onDataFecthed(int page, List<PicWithTxt> pictures) {
        // Page 1 replaces everything, as on a first load or a pull-to-refresh. Any other page is
        // appended and ends the load-more indicator.
        if (page == 1) {
            gridAdapter.clear();
            data.clear();
        } else {
            //加载下一页
            rvGrid.loadMoreComplete();
        }
        // Recorded here, so the next load-more asks for page + 1 relative to the page that
        // actually arrived.
        pageIndex = page;
        gridAdapter.addAll(pictures);
        data.addAll(pictures);
        // The pager is rebuilt from the full accumulated list, not just the new page, so its pages
        // stay aligned with the grid positions.
        updatePager(data);
    }


    /**
     * Each call hands the library a new holder factory together with the list. The library creates
     * one PicWithTextHolderView per page it builds.
     */
    protected void updatePager(List<PicWithTxt> pictures) {
        //vpPager 网络图片轮播
        vpPager.setPages(new CBViewHolderCreator<PicWithTextHolderView>() {
            @Override
            public PicWithTextHolderView createHolder() {
                return new PicWithTextHolderView();
            }
        }, pictures);
    }

    protected abstract String getPageId();

    protected abstract int getPageType();

    /**
     * Does nothing by default. onCreate calls it before fetchData(1), so a subclass can show
     * stored data before the network page arrives.
     */
    protected void fetchDataFromDb() {

    }

    protected abstract void fetchData(int page);

    protected abstract boolean enableLoadMore();

    /**
     * MODE_BOTH unless a subclass overrides it. Every other method reads it again rather than
     * caching it.
     */
    protected int getMode() {
        return MODE_BOTH;
    }

    /**
     * Does nothing outside MODE_BOTH. Switching to the pager passes null, so the pager stays on
     * its current page.
     */
    protected void toggle() {
        if (getMode() == MODE_BOTH) {
            modeGrid = !modeGrid;
            if (modeGrid) {
                showGrid();
            } else {
                showPager(null);
            }
        }
    }

    protected void showGrid() {
        vgGrid.setVisibility(View.VISIBLE);
        vgPager.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    protected void showPager(Integer p) {
        vgPager.setVisibility(View.VISIBLE);
        vgGrid.setVisibility(View.GONE);
        // A null or negative position only switches views and keeps the pager's current page.
        if (p != null && p >= 0) {
            vpPager.setcurrentitem(p);
        }
        invalidateOptionsMenu();
    }

    /**
     * Acts only while the grid is showing. It then opens the pager at the clicked position. A
     * click inside the pager does nothing here.
     */
    protected void onPicItemClick(int p) {
        if (modeGrid) {
            showPager(p);
        }
    }

    /**
     * One instance backs one pager page. createView builds the view once, and UpdateUI fills it
     * for the position being shown.
     */
    class PicWithTextHolderView implements Holder<PicWithTxt> {
        RequestManager imager;
        ImageViewTouch iv;
        View contentView;
        ExpandableTextView tv;

        @Override
        public View createView(Context context) {
            // The Glide request manager is bound to the context the library passes in, and reused
            // by every UpdateUI call on this holder.
            imager = Glide.with(context);
            contentView = LayoutInflater.from(context).inflate(R.layout.demo_item_pic_viewpager, null);
            tv = (ExpandableTextView) contentView.findViewById(R.id.tv);
            iv = (ImageViewTouch) contentView.findViewById(R.id.iv);
            return contentView;
        }

        @Override
        public void UpdateUI(Context context, int position, PicWithTxt data) {
            // SOURCE caches only the original download, which a zoomable view can scale freely. A
            // failed load shows the launcher icon.
            imager.load(data.getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.ic_launcher)
                    .crossFade()
                    .into(iv);
            // Cleared as well as hidden, so the page never keeps text from an item shown earlier.
            if (TextUtils.isEmpty(data.getText())) {
                tv.setVisibility(View.GONE);
                tv.setText("");
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(data.getText());
            }
        }
    }
}
