// Stand-in for the Baidu face platform SDK enum com.baidu.idl.face.platform.FaceStatusEnum: how a
// face capture ended.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
