/*
 * Thin static wrappers over the TUILogin and TUICore components handle setup, login, logout and
 * opening pages by name. startChat adds a chat-opening flow on top of them. It reads the cached
 * member profile from MMKV and fetches both users' IM profiles. It then writes the cached nickname
 * and avatar as the current user's own info. Only after that succeeds does it open the one-to-one
 * or group chat page with a Bundle of chat details.
 */
package com.evvivex.tonyshop.util.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.data.model.bean.MemberInfo;
import com.evvivex.tonyshop.util.KToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.List;

// 对底层组件的封装
public class TUIUtils {
    public static final String TAG = "TUIUtils";


    /**
     * 初始化
     */
    public static void init(Context context, int appid, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TUILogin.init(context, appid, config, listener);
    }

    /**
     * 反初始化
     */
    public static void unInit() {
        TUILogin.unInit();
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /**
     * 用户登录
     */
    public static void login(String userId, String userSign, V2TIMCallback callback) {
        // The SDK gets its own callback so that a null caller callback is simply ignored instead
        // of being invoked on success or error.
        TUILogin.login(userId, userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout(V2TIMCallback callback) {
        TUILogin.logout(callback);
    }

    /**
     * 启动组件中的某一页面
     */
    public static void startActivity(String activity, Bundle bundle) {
        TUICore.startActivity(activity, bundle);
    }


    //聊天页面跳转
    public static void startChat(String chatId, String chatName, String faceUrl , int chatType ,int userIcon) {
        // A null or empty chatId returns at once, with no lookup, toast or page opened.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        bundle.putInt("userIcon", userIcon);
        List<String> userIDList = new ArrayList<>();
        // The cached member profile is stored under the "memberInfo" key; when it is absent, only
        // the peer's ID goes into the lookup list.
        MemberInfo memberInfo = MMKV.defaultMMKV().decodeParcelable("memberInfo", MemberInfo.class);
        userIDList.add(chatId);
        if(memberInfo != null){
            String myId = memberInfo.getMember().getBasic().getId();
            userIDList.add(myId);
            // Opening a conversation with oneself is refused with a toast before any network call
            // is made.
            if(chatId.equals(myId)){
                KToastUtil.INSTANCE.showShort(StringUtils.getString(R.string.tencent_im_user_do_not_conversation_to_mine));
                return;
            }
        }
        // The chat page opens only if this lookup and the later setSelfInfo call both succeed; a
        // lookup error just logs and toasts the SDK's description.
        V2TIMManagerImpl.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("faceUrl="+desc);
                KToastUtil.INSTANCE.showShort(desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Fewer than two profiles returned means one of the IDs could not be resolved, so
                // an invalid-user toast is shown and nothing opens.
                if(v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 1){
                    String myId = memberInfo.getMember().getBasic().getId();
                    // The result order is not assumed. For example, if the list is [peer, me],
                    // element 0 does not match myId, so selfIndex is 1 and the peer sits at 1 - 1
                    // = 0.
                    int selfIndex = myId.equals(v2TIMUserFullInfos.get(0).getUserID()) ? 0 : 1;
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(1 - selfIndex);
                    // The peer's profile object takes the caller-supplied name and avatar; only
                    // the self profile below is passed to setSelfInfo.
                    v2TIMUserFullInfo.setNickname(chatName);
                    v2TIMUserFullInfo.setFaceUrl(faceUrl);
                    V2TIMUserFullInfo v2TIMUserFullInfo2 = v2TIMUserFullInfos.get(selfIndex);
                    v2TIMUserFullInfo2.setNickname(memberInfo.getMember().getBasic().getNickName());
                    v2TIMUserFullInfo2.setFaceUrl(memberInfo.getMember().getBasic().getAvatarUrl());
                    // The self profile built from the cached member data is saved through
                    // setSelfInfo first; on failure this only logs and no chat page opens.
                    V2TIMManagerImpl.getInstance().setSelfInfo(v2TIMUserFullInfo2, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.d("setSelfInfo_onError");
                        }

                        @Override
                        public void onSuccess() {
                            // chatType 1 opens the one-to-one page and 2 opens the group page; any
                            // other value opens nothing.
                            if (chatType == 1) {
                                TUIUtils.startActivity("TUIC2CChatActivity", bundle);
                            } else if (chatType == 2) {
                                TUIUtils.startActivity("TUIGroupChatActivity", bundle);
                            }
                        }
                    });
                }
                else{
                    KToastUtil.INSTANCE.showShort(StringUtils.getString(R.string.tencent_im_user_invalid));
                }
            }
        });
    }
}
