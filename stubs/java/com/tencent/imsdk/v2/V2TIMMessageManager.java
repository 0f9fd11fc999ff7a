// Stand-in for Tencent IM's V2TIMMessageManager (com.tencent.imsdk.v2): C2C history and read marks of the
// in-memory IM kept by V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    /** Sets the unread count of the conversation with userID to 0. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (!im.isLoggedIn()) {
                V2TIMManagerImpl.fail(callback);
                return;
            }
            V2TIMConversation conversation = im.conversations.get("c2c_" + userID);
            if (conversation != null) conversation.unreadCount = 0;
        }
        V2TIMManagerImpl.succeed(callback);
    }

    /** Up to count messages with userID, newest first, older than lastMsg when one is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (im) {
            if (!im.isLoggedIn()) {
                V2TIMManagerImpl.fail(callback);
                return;
            }
            V2TIMConversation conversation = im.conversations.get("c2c_" + userID);
            List<V2TIMMessage> all = conversation == null ? Collections.emptyList() : conversation.messages;
            int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        }
        V2TIMManagerImpl.succeed(callback, page);
    }
}
