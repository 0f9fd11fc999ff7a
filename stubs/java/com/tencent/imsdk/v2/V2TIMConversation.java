// Stand-in for Tencent IM's V2TIMConversation (com.tencent.imsdk.v2): a C2C conversation ("c2c_" + user id),
// its unread count and its messages, oldest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    final String conversationID;
    final String userID;
    int unreadCount;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String userID) {
        this.conversationID = "c2c_" + userID;
        this.userID = userID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    V2TIMConversation snapshot() {
        V2TIMConversation copy = new V2TIMConversation(userID);
        copy.unreadCount = unreadCount;
        copy.messages.addAll(messages);
        return copy;
    }
}
