// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): called when the
// content reaches its end (scrolled to the last row, or pulled up past its bottom).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
