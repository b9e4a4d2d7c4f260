// Stand-in for Umeng Social's SHARE_MEDIA (share-core is not served): the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
