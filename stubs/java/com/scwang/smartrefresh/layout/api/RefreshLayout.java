// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): the type the
// refresh / load-more listeners receive. The app only passes it around, so it declares nothing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
