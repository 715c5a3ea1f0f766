/*
 * Reads the distribution channel through ChannelReaderUtil and falls back to "test", so neither
 * method returns null or an empty string.
 */
package ltd.deepblue.feip.util;

import android.content.Context;
import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;

public class ChannelUtils {
    /**
     * 获取渠道信息
     */
    public static String getChannelName(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        // TextUtils.isEmpty covers both null and "", so either case gets the fallback.
        if (TextUtils.isEmpty(channel)) {
            channel = "test";
        }
        return channel;
    }

    /**
     * 获取短渠道ID
     */
    public static String getChannelId(Context context) {
        // Uses the same lookup and fallback as getChannelName, so both return the same value.
        String channelId = ChannelReaderUtil.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            channelId = "test";
        }
        return channelId;
    }

}
