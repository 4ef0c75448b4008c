package com.xh.stpt.base.view.pulltoRefresh;

/**
 * Told when the user pulls a PullToRefreshLayout down past its header (refresh) or up past its
 * footer (loadMore).
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
