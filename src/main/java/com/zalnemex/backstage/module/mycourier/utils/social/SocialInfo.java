package com.zalnemex.backstage.module.mycourier.utils.social;

import java.io.Serializable;

/**
 * 社交信息。
 * UserUtils keeps it in memory and stores it serialized in preferences; nothing reads fields of it
 * yet, so it carries none.
 */
public class SocialInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
