// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoFocusEditText = true;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition;
}
