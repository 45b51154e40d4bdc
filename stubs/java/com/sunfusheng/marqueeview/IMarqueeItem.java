// Stand-in for com.sunfusheng:marqueeview (not served by any registry): an item that gives the text
// MarqueeView shows for it.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
