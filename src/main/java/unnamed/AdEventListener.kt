package unnamed

/** The show-time events a network loader reports to the public ad class. */
interface AdEventListener {
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onRewardVerify()
    fun onShowFail(msg: String?)
    fun onVideoComplete()
}
