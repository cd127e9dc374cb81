package com.teltalor.sdk.videocsj.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import unnamed.ContentRetryTask
import unnamed.ExpandableTextAnimListener
import unnamed.ExpandableTextAttachListener

/**
 * Text cut to mLimitLines with an "展开" link; expanded, it ends with "收起" when mNeedContract is
 * set. Both animate the line count. The text is laid out once the view is attached and has a
 * width; until then setting it is retried a few times.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    @JvmField var mContent: CharSequence = ""
    @JvmField var mLimitLines = 2
    @JvmField var mLineCount = 0
    @JvmField var currentLines = 0
    @JvmField var mNeedContract = true
    @JvmField var isAttached = false

    init {
        movementMethod = LinkMovementMethod.getInstance()
        addOnAttachStateChangeListener(ExpandableTextAttachListener(this))
    }

    fun setContent(content: String) {
        mContent = content
        if (isAttached) doSetContent()
    }

    fun doSetContent() {
        val width = width - paddingLeft - paddingRight
        if (width <= 0) {
            if (retryTime < MAX_RETRY) postDelayed(ContentRetryTask(this), RETRY_DELAY)
            return
        }
        retryTime = 0
        mLineCount = StaticLayout.Builder.obtain(mContent, 0, mContent.length, paint, width).build().lineCount
        currentLines = minOf(mLimitLines, mLineCount)
        text = setRealContent(mContent)
    }

    /** The text for currentLines lines, with the expand or contract link. */
    fun setRealContent(content: CharSequence): CharSequence {
        val width = width - paddingLeft - paddingRight
        if (mLineCount <= mLimitLines || width <= 0) return content
        val expanded = currentLines >= mLineCount
        if (expanded && !mNeedContract) return content
        val link = if (expanded) " 收起" else "…展开"
        val builder = SpannableStringBuilder()
        if (expanded) {
            builder.append(content)
        } else {
            val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, width).build()
            val end = layout.getLineEnd(currentLines - 1)
            builder.append(content, 0, maxOf(0, end - link.length))
        }
        val start = builder.length
        builder.append(link)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(ExpandableTextAnimListener(this@ExpandableTextView, !expanded))
                }.start()
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    companion object {
        /** Shared by every instance, as ContentRetryTask counts it. */
        @JvmField var retryTime = 0
        private const val MAX_RETRY = 10
        private const val RETRY_DELAY = 100L
    }
}
