// Stand-in for mPaaS nebula H5WebContentView: a custom container of the page's web view. The project's providers
// create none, so the stand-in page never asks for one and the type has no members.
package com.alipay.mobile.nebula.view;

public interface H5WebContentView {
}
