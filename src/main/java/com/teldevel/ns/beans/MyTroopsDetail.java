package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * 队伍详情，与TroopsDetailBean同一结构
 */
public class MyTroopsDetail extends TroopsDetailBean implements Serializable {
}
