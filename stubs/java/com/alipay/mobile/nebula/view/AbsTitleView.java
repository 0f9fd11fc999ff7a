// Stand-in for mPaaS nebula AbsTitleView: base class of custom title bars.
package com.alipay.mobile.nebula.view;

public abstract class AbsTitleView implements H5TitleView {
    /** One entry of the title bar's option menu. */
    public static class MenuData {
        public String name;
        public String icon;
    }
}
