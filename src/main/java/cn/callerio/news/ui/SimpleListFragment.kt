/*
 * Builds its view in code: a RecyclerView with dividers, overlaid by a centered empty text.
 * Subclasses supply load and line, and this class owns the adapter and the paging state. refresh
 * loads page 1 when the view is created or when the empty text is tapped; scrolling down near the
 * end requests page + 1. The loading flag lets only one request run at a time, and an empty page
 * stops paging until the next refresh.
 */
package cn.callerio.news.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.basic.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the simple paged list pages: a list that loads page 1 on start and the next page when
 * scrolled to the end, with an empty/error text.
 */
abstract class SimpleListFragment<T> : BaseFragment() {

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var emptyView: TextView
    /**
     * Created on first use, from onCreateView, with the subclass's line and onItemClick as its
     * functions.
     */
    protected val adapter: SimpleLineAdapter<T> by lazy { SimpleLineAdapter(::line, ::onItemClick) }
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so the next
     * scroll asks for the same page again.
     */
    private var page = 1
    private var loading = false
    private var hasMore = true

    /** One page of items (pages start at 1). */
    protected abstract fun load(page: Int): Observable<List<T>>

    /** How an item shows. */
    protected abstract fun line(item: T): SimpleLineAdapter.Line

    protected open fun onItemClick(item: T, position: Int) {}

    protected open val emptyText: String = "暂无数据"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.WHITE)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@SimpleListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val lm = rv.layoutManager as LinearLayoutManager
                    // Loads ahead when the last visible row is within two of the end, and only
                    // while scrolling down: with 20 rows it fires at position 18 or later.
                    if (dy > 0 && lm.findLastVisibleItemPosition() >= this@SimpleListFragment.adapter.itemCount - 2) {
                        request(page + 1)
                    }
                }
            })
        }
        emptyView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            visibility = View.GONE
        }
        root.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(emptyView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    fun refresh() {
        hasMore = true
        // Resets paging so page 1 is requested even if an earlier request has not returned.
        loading = false
        request(1)
    }

    private fun request(nextPage: Int) {
        // Page 1 is always allowed once nothing is loading. Later pages stop once hasMore is
        // false.
        if (loading || (!hasMore && nextPage > 1)) return
        loading = true
        mCompositeDisposable.add(load(nextPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                loading = false
                page = nextPage
                // An empty page means there are no more pages.
                hasMore = list.isNotEmpty()
                // Page 1 replaces the rows; later pages append.
                if (nextPage == 1) adapter.setItems(list) else adapter.addItems(list)
                showEmpty(if (adapter.itemCount == 0) emptyText else null)
            }, {
                loading = false
                // A failed later page keeps the rows and shows nothing. The retry text appears
                // only when the list is empty.
                if (adapter.itemCount == 0) showEmpty("加载失败，点击重试")
            }))
    }

    private fun showEmpty(text: String?) {
        emptyView.text = text
        emptyView.visibility = if (text == null) View.GONE else View.VISIBLE
        // A tap retries only while a text is shown.
        emptyView.setOnClickListener { if (text != null) refresh() }
    }
}
