// Stand-in for mPaaS nebula H5PullHeaderView: the header shown when a page is pulled down. The project's providers
// create none, so the stand-in page never asks for one and the type has no members.
package com.alipay.mobile.nebula.view;

public interface H5PullHeaderView {
}
