// Stand-in for Tencent IM's V2TIMMessage (com.tencent.imsdk.v2): one C2C message; the timestamp is in seconds.
// A text message has a text elem and no custom elem, a custom message the other way round.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final long timestamp;
    private final String sender;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String msgID, long timestamp, String sender, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.msgID = msgID;
        this.timestamp = timestamp;
        this.sender = sender;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the C2C conversation (for an incoming message, its sender). */
    public String getUserID() {
        return sender;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
