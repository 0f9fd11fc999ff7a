// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup.interfaces): the confirm popup's cancel button.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
