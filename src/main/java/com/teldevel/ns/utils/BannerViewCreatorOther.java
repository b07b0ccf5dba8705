/*
 * Sets up the same carousel as the Banner version, but for a list of strings, with each page drawn
 * by a BannerImageHolderOther. Pages turn every five seconds and show centered white dot
 * indicators.
 */
package com.teldevel.ns.utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.teldevel.ns.R;

import java.util.List;

public class BannerViewCreatorOther implements CBViewHolderCreator<BannerImageHolderOther> {
    private static final long SLIDER_BANNER_MILLIS = 5000;

    private static final int[] mSliderPoints = {
            R.drawable.slider_point_unfocus_white,
            R.drawable.slider_point_focus_white
    };

    @Override
    public BannerImageHolderOther createHolder() {
        return new BannerImageHolderOther();
    }

    public static void setBanner(ConvenientBanner cb,List<String> data){
        cb.setPages(new BannerViewCreatorOther(), data)
                .setPageIndicator(mSliderPoints)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(SLIDER_BANNER_MILLIS);
        // A list with a single item hides the dots, stops the turning started just above and
        // blocks swiping.
        if(data.size()==1){
            cb.setPointViewVisible(false)
                    .stopTurning();
            cb.getViewPager().setCanScroll(false);
        }
    }
}
