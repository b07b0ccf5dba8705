/*
 * Sets up a ConvenientBanner to page through Banner items, each drawn by a BannerImageHolder. The
 * pages have white dot indicators centered horizontally and turn automatically every five seconds.
 */
package com.teldevel.ns.utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.teldevel.ns.R;
import com.teldevel.ns.beans.Banner;

import java.util.List;

public class BannerViewCreator implements CBViewHolderCreator<BannerImageHolder> {
    private static final long SLIDER_BANNER_MILLIS = 5000;

    private static final int[] mSliderPoints = {
            R.drawable.slider_point_unfocus_white,
            R.drawable.slider_point_focus_white
    };

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }

    public static void setBanner(ConvenientBanner cb,List<Banner> data){
        cb.setPages(new BannerViewCreator(), data)
                .setPageIndicator(mSliderPoints)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(SLIDER_BANNER_MILLIS);
        // With exactly one item, the turning started above is stopped, the dots are hidden and
        // swiping is turned off, so a single banner stays still.
        if(data.size()==1){
            cb.setPointViewVisible(false)
                    .stopTurning();
            cb.getViewPager().setCanScroll(false);
        }
    }
}
