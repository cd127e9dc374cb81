package com.teltalor.sdk.loadAd.model

/** One content-feed video item, as the network reports it. */
class VideoData(val contentItem: Any?)
