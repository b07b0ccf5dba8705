// Stand-in for ConvenientBanner 2.0.x (com.bigkoo:convenientbanner): banner page click callback.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
