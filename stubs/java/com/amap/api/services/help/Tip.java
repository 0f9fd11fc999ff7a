// Stand-in for AMap search's Tip (an input suggestion); the app only declares a list of them.
package com.amap.api.services.help;

public class Tip {
}
