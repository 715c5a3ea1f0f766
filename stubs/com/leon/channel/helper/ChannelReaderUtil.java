// Replacement for VasDolly's ChannelReaderUtil (not served by a registry): reads the channel written into the
// installed APK as its zip comment.
package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The installed APK's zip comment, null when it has none or cannot be read. */
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException e) {
            return null;
        }
    }
}
