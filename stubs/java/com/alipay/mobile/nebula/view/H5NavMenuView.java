// Stand-in for mPaaS nebula H5NavMenuView: the page's option menu. The project's providers
// create none, so the stand-in page never asks for one and the type has no members.
package com.alipay.mobile.nebula.view;

public interface H5NavMenuView {
}
