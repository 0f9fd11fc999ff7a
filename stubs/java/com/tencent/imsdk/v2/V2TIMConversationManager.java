// Stand-in for Tencent IM's V2TIMConversationManager (com.tencent.imsdk.v2): conversations and unread
// counts of the in-memory IM kept by V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** The conversations among the given ids that exist, in the order asked. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        List<V2TIMConversation> found = new ArrayList<>();
        synchronized (im) {
            if (!im.isLoggedIn()) {
                V2TIMManagerImpl.fail(callback);
                return;
            }
            for (String id : conversationIDList) {
                V2TIMConversation conversation = im.conversations.get(id);
                if (conversation != null) found.add(conversation.snapshot());
            }
        }
        V2TIMManagerImpl.succeed(callback, found);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        long total = 0;
        synchronized (im) {
            if (!im.isLoggedIn()) {
                V2TIMManagerImpl.fail(callback);
                return;
            }
            for (V2TIMConversation conversation : im.conversations.values()) total += conversation.unreadCount;
        }
        V2TIMManagerImpl.succeed(callback, total);
    }
}
