package com.teldevel.ns.utils;

import com.teldevel.ns.adapters.LocalImageHolderView;

/**
 * Banner page for a plain image URL (no click target). BannerImageHolder takes a Banner and opens
 * its target on click, so the URL pages reuse LocalImageHolderView, which already shows a URL.
 */
public class BannerImageHolderOther extends LocalImageHolderView {
}
