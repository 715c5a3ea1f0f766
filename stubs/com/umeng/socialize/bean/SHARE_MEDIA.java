// Stand-in for UMeng's share SDK (a share and sign-in service no registry serves): the platforms a share goes to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
