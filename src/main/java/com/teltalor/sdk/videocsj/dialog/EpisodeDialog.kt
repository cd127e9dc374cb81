/*
 * EpisodeDialog lists the episodes of one drama. create() packs the drama map, the VideoConfig and
 * the current episode into arguments. onCreateView reads them back, inflates one row for each
 * episode from 1 to total, and marks the rows that are locked and the one playing. The host
 * registers setChangeIndex and setOnDismissListener on the instance; these are kept only in
 * fields, not in arguments.
 */
package com.teltalor.sdk.videocsj.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

/**
 * The episode list of one drama. Episodes after the free ones carry a lock, the one playing a
 * marker; picking one goes to setChangeIndex.
 */
class EpisodeDialog : DialogFragment() {
    private var changeIndex: ((Int) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_csjdetail_episonde, container, false)
        @Suppress("UNCHECKED_CAST")
        val map = arguments?.getSerializable(DRAMA) as? Map<String, Any>
        // This is a deserialised copy, so only its plain settings such as freeSet can be used; its
        // listeners are null.
        val config = arguments?.getSerializable(VIDEO_CONFIG) as? VideoConfig
        // Episodes are numbered from 1, which is also the fallback when no position was passed.
        val current = arguments?.getInt(PLAY_POSITION, 1) ?: 1
        // A missing "total", or one that is not an Int, gives 0, and then the range 1..0 produces
        // no rows.
        val total = map?.get("total") as? Int ?: 0
        view.findViewById<TextView>(R.id.tv_playlet_name).text = map?.get("title")?.toString() ?: ""
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        val list = view.findViewById<LinearLayout>(R.id.rv_episode)
        // The range includes both ends. For example, with total 20 and freeSet 10, episodes 11 to
        // 20 show the lock.
        for (index in 1..total) {
            val item = inflater.inflate(R.layout.item_drama_episode, list, false)
            item.findViewById<TextView>(R.id.item_drama_episode).text = index.toString()
            item.findViewById<View>(R.id.iv_lock).visibility =
                if (index > (config?.freeSet ?: 10)) View.VISIBLE else View.GONE
            item.findViewById<View>(R.id.iv_playing).visibility = if (index == current) View.VISIBLE else View.GONE
            // The 1-based episode number is passed on; before setChangeIndex is called, a tap does
            // nothing.
            item.setOnClickListener { changeIndex?.invoke(index) }
            list.addView(item)
        }
        return view
    }

    fun setChangeIndex(changeIndex: (Int) -> Unit) {
        this.changeIndex = changeIndex
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissCallback = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, then the host's callback.
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        private const val DRAMA = "DRAMA"
        private const val VIDEO_CONFIG = "VIDEO_CONFIG"
        private const val PLAY_POSITION = "PLAY_POSITION"

        fun create(map: Map<String, Any>, config: VideoConfig, playPosition: Int): EpisodeDialog {
            return EpisodeDialog().apply {
                arguments = Bundle().apply {
                    // The map is copied into a HashMap because Map itself is not Serializable and
                    // putSerializable needs a Serializable value.
                    putSerializable(DRAMA, HashMap(map))
                    putSerializable(VIDEO_CONFIG, config)
                    putInt(PLAY_POSITION, playPosition)
                }
            }
        }
    }
}
