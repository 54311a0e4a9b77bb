/*
 * Shared string and int constants that producers and consumers use to agree on the same values.
 * They cover shared-preference keys, Bundle extra keys, a broadcast action, question-type tags,
 * MIME wildcard patterns and two lock states.
 */
package com.fendato.ddnursing.common;

public class Constants {

    public static final String TOKEN = "token";
    public static final String REALNAME="realname";
    public static final String FIRST_USE="firstUse";
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * MineFragment stores the nurse status code under this key and later compares it with 50 and 1
     * to choose which screen to open.
     */
    public static final String NURSE_STATUS = "nurse_status";
    public static final String HOSPITALID="hospitalid";
    public static final String MSG_ID="msg_id";
    public static final String TASK="task";
    public static final String URL="url";
    public static final String TITLE="title";

    public static final String KEY_IS_AGREE = "is_agree";
    /**
     * ReceiverUtil keeps its registered flag under this key.
     */
    public static final String KEY_REGISTER_PINGGU = "key_register_PINGGU";
    public static final String KEY_REGISTER_finish = "key_register_finish";
    public static final String KEY_REGISTER_EXEC = "key_register_exec";
    public static final String KEY_REGISTER_ING = "key_register_ing";
    /**
     * This is the action that ReceiverUtil's intent filter matches.
     */
    public static final String ANDROID_PROVIDER_MESSAGE = "android.provider.sdlMessage";

    public static final String RADIO="q_radio";
    public static final String INFO="q_info";
    public static final String TEXT="text/*";
    public static final String IMAGE="image/*";
    public static final String INPUT="q_text";
    public static final String INPUTSOME="q_text_some";
    public static final String VIDEO="video/*";
    public static final String LOCK_PWD="lock_pwd";
    public static final String check="q_check";
    public static final String MULTIPART_FROM="multipart/from-data";
    public static final String ISLOCK="islock";
    /**
     * Used as a Bundle key for both an int and a Serializable profile, depending on the target
     * screen.
     */
    public static final String INTENTS = "intents";
    public static final String PERMISSION_MSG="此功能需要你同意以下权限才能正常使用";

    public static final String LOCK_FLAG="lockflag";
    public static final int LOCK_OPEN=1;
    public static final int LOCK_CLOSE=2;
}
