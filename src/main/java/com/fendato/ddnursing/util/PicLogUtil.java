package com.fendato.ddnursing.util;

import com.jaydenxiao.common.commonutils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打印所选图片的信息。
 */
public class PicLogUtil {

    /**
     * Writes one debug line per picked item. result must not be null, because the loop
     * dereferences it.
     */
    public static void logInfo(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            LogUtils.logd("图片: path=" + media.getPath() + " realPath=" + media.getRealPath()
                    + " compressPath=" + media.getCompressPath() + " size=" + media.getSize()
                    + " " + media.getWidth() + "x" + media.getHeight());
        }
    }
}
