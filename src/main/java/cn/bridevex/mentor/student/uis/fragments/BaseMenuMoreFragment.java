/*
 * Base fragment for a paged vertical list with a load-more footer. init wires the recycler view,
 * the footer and the load-more callbacks. Subclasses implement loadData(page) and report each
 * result back through complete(totalPage, size). mCurrPage is shared state: ontfresh resets it to
 * 1, onLoading advances it before requesting, and a tap on the error footer retries the same page.
 * complete compares totalPage with mCurrPage to choose the footer text and whether more can load,
 * so init must run first to create the footer views.
 */
package cn.bridevex.mentor.student.uis.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.swipemenu.SwipeMenuRecyclerView;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.leo.afbaselibrary.uis.fragments.BaseStateRefreshFragment;

public abstract class BaseMenuMoreFragment extends BaseStateRefreshFragment {
    /**
     * Looked up from the layout by R.id.pre_recycler_view in init and left package-private.
     */
    SwipeMenuRecyclerView preRecyclerView;
    private View footer;
    protected TextView footerTv;
    protected final int FIRST_PAGE = 1;
    /**
     * Page most recently requested; complete reads it, so it must already hold the page being
     * reported.
     */
    protected int mCurrPage = 1; //添加一个当前处于第几页的字段
    protected ProgressBar footerBar;

    /**
     * Lets complete attach the footer only once, even though complete runs for every page.
     */
    private boolean isaddfooter = false;

    @Override
    public void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);

        preRecyclerView = mPresenter.getView(R.id.pre_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        preRecyclerView.setLayoutManager(linearLayoutManager);

        /*
         * 添加FooterView
         */
        footer = LayoutInflater.from(getContext()).inflate(R.layout.loadmore_default_footer, null);
        // Inflated with a null parent, so the footer gets explicit full-width, wrap-content params
        // here.
        footer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerTv = footer.findViewById(R.id.loadmore_default_footer_tv);
        footerTv.setText("上拉加载更多");
        footerTv.setTextColor(Color.parseColor("#BFBFBF"));
        footerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载出错,点击重新加载
                if (CommonUtil.getEditText(footerTv).equals("加载出错，点击重新加载～")) {
                    footerTv.setText("正在加载中...");
                    footerTv.setTextColor(Color.parseColor("#BFBFBF"));
                    footerBar.setVisibility(View.VISIBLE);
                    preRecyclerView.loadMoreFinish(true, true);
                    // mCurrPage is not incremented, because onLoading already advanced it for the
                    // request that failed.
                    loadData(mCurrPage);
                }
            }
        });
        // Assigned after the click listener is set, which is fine because the listener reads
        // footerBar only when it is tapped.
        footerBar = footer.findViewById(R.id.loadmore_default_footer_progressbar);
        /*
         * 上拉加载监听
         */
        preRecyclerView.setLoadMoreView(new SwipeMenuRecyclerView.LoadMoreView() {
            @Override
            public void onLoading() {
                Log.e("------", "正在努力加载，请稍后");
                footerTv.setText("正在加载中...");
                footerTv.setTextColor(Color.parseColor("#BFBFBF"));
                footerBar.setVisibility(View.VISIBLE);
                // Pre-increment: from page 1 this requests page 2 and leaves mCurrPage at 2, the
                // value complete later compares with totalPage.
                loadData(++mCurrPage);

                preRecyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
                //加载我们想要他加载完毕后的回调
                Log.e("------", "加载更多完成了");
            }

            @Override
            public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
                Log.e("------", "loadMoreListener");
            }

            @Override
            public void onLoadError(int errorCode, String errorMessage) {
                Log.e("------", "errorCode");
                footerTv.setText("加载出错，点击重新加载～");
                footerTv.setTextColor(Color.parseColor("#BFBFBF"));
                footerBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Subclasses call this after a load with the total page count and the number of items
     * returned. A size of 0 only calls loadingComplete(1) and leaves the footer untouched.
     * Otherwise it calls loadingComplete(0).
     */
    protected void complete(int totalPage, int size) {
        if (size != 0) {
            if (!isaddfooter) {//只添加一次
                isaddfooter = true;
                preRecyclerView.addFooterView(footer);
            }
            //无论加载多少页,我们都得告诉用户,是否有更多的数据
            if (totalPage > mCurrPage) {//currPage 当前处于的页数   totalPage 总共多少页
                footerTv.setText("上拉加载更多");
                footerTv.setTextColor(Color.parseColor("#BFBFBF"));
                footerBar.setVisibility(View.GONE);
                preRecyclerView.loadMoreFinish(false, true);
            } else {
                footerTv.setText("没有更多咯");
                footerTv.setTextColor(Color.parseColor("#e9e9e9"));
                footerBar.setVisibility(View.GONE);
                preRecyclerView.loadMoreFinish(false, false);
            }
            loadingComplete(0);
        } else {
            loadingComplete(1);
        }
    }

    /**
     * Refresh entry point: restarting at 1 makes the next onLoading request page 2.
     */
    public void ontfresh() {
        //从第一页开始加载
        mCurrPage = 1;
        loadData(mCurrPage);
    }

    /**
     * Implementations fetch the given page and report it through complete, which judges "more
     * pages" against mCurrPage.
     */
    protected abstract void loadData(int page);
}
