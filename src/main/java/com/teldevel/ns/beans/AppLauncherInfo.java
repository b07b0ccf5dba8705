package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * 启动页广告，与Banner字段相同（image/url/redirectType/extra）
 */
public class AppLauncherInfo extends Banner implements Serializable {
}
