// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): both callbacks in
// one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
