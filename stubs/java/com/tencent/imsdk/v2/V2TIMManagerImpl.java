/*
 * Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2.V2TIMManagerImpl), whose service and native
 * library can't be had here: an in-memory IM for one logged-in user. It keeps the login user, profiles,
 * C2C conversations ("c2c_" + the other user's id) with their messages and unread counts, and the
 * simple-message listeners. Callbacks and listeners run on the main thread. Calls that need a login answer
 * onError(6014, ...) while nobody is logged in.
 *
 * Harness entry points, for a C2C message arriving from the server from user fromUserID:
 *   V2TIMManagerImpl.getInstance().receiveC2CTextMessage(fromUserID, text)
 *   V2TIMManagerImpl.getInstance().receiveC2CCustomMessage(fromUserID, data)
 * Each stores the message (timestamp: now, in seconds) in conversation "c2c_" + fromUserID, raises that
 * conversation's unread count by one, hands it to every registered V2TIMSimpleMsgListener on the main
 * thread while a user is logged in (kept for history otherwise), and returns the stored message.
 * The app's notices come as text messages holding JSON from account_merchant_notification and
 * account_merchant_platform.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManagerImpl {
    private static final V2TIMManagerImpl INSTANCE = new V2TIMManagerImpl();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private String loginUser;
    private V2TIMSDKListener sdkListener;
    private long msgSeq;

    private V2TIMManagerImpl() {
    }

    public static V2TIMManagerImpl getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        if (listener != null) post(() -> {
            listener.onConnecting();
            listener.onConnectSuccess();
        });
        return true;
    }

    public synchronized void unInitSDK() {
        initialized = false;
        loginUser = null;
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                post(() -> { if (callback != null) callback.onError(6013, "sdk not init"); });
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                post(() -> { if (callback != null) callback.onError(6017, "invalid parameters: userID or userSig empty"); });
                return;
            }
            loginUser = userID;
            profile(userID);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    synchronized boolean isLoggedIn() {
        return loginUser != null;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /** Profiles of the given users, in the order asked; a user never seen has only its id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(callback);
                return;
            }
            for (String userID : userIDList) infos.add(profile(userID).copy());
        }
        succeed(callback, infos);
    }

    /** Sets the logged-in user's nickname and avatar from the fields set in info. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMUserFullInfo self;
        V2TIMSDKListener listener;
        synchronized (this) {
            if (loginUser == null) {
                fail(callback);
                return;
            }
            V2TIMUserFullInfo stored = profile(loginUser);
            if (info.nickName != null) stored.nickName = info.nickName;
            if (info.faceUrl != null) stored.faceUrl = info.faceUrl;
            self = stored.copy();
            listener = sdkListener;
        }
        if (listener != null) post(() -> listener.onSelfInfoUpdated(self));
        succeed(callback);
    }

    /** Harness entry point: a C2C text message from fromUserID arrives (see the top of this file). */
    public V2TIMMessage receiveC2CTextMessage(String fromUserID, String text) {
        return receive(fromUserID, new V2TIMTextElem(text), null);
    }

    /** Harness entry point: a C2C custom message from fromUserID arrives (see the top of this file). */
    public V2TIMMessage receiveC2CCustomMessage(String fromUserID, byte[] data) {
        return receive(fromUserID, null, new V2TIMCustomElem(data));
    }

    private V2TIMMessage receive(String fromUserID, V2TIMTextElem text, V2TIMCustomElem custom) {
        V2TIMMessage message;
        V2TIMUserInfo sender;
        synchronized (this) {
            message = new V2TIMMessage("msg-" + (++msgSeq), System.currentTimeMillis() / 1000, fromUserID, text, custom);
            V2TIMConversation conversation = conversations.get("c2c_" + fromUserID);
            if (conversation == null) {
                conversation = new V2TIMConversation(fromUserID);
                conversations.put(conversation.conversationID, conversation);
            }
            conversation.messages.add(message);
            conversation.unreadCount++;
            sender = profile(fromUserID).copy();
            if (loginUser == null) return message;
        }
        post(() -> {
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                if (text != null) listener.onRecvC2CTextMessage(message.getMsgID(), sender, text.getText());
                else listener.onRecvC2CCustomMessage(message.getMsgID(), sender, custom.getData());
            }
        });
        return message;
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMCallback callback) {
        if (callback != null) post(() -> callback.onError(6014, "not logged in"));
    }

    static void fail(V2TIMValueCallback<?> callback) {
        if (callback != null) post(() -> callback.onError(6014, "not logged in"));
    }
}
