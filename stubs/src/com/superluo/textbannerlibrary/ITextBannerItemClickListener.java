// Replacement for the TextBannerView library's click callback: the shown line and its position.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
