/*
 * Loads one ad for a position in stages that run in order on a main-thread coroutine, all within
 * totalTime. Bidding sources are requested concurrently on IO within biddingTime. Price-protection
 * sources are then requested within targetTime, limited to those priced above the bidding winner
 * when one exists. After that, finalAdCoroutine runs, and the floor stage loads floor sources one
 * at a time. Each stage reads what the previous one left in the shared fields (winnerAd,
 * priceWinners, targetAd, floorAd). bindPrices sends win and loss notices to the bidding loaders,
 * and destroy cancels every scope and drops the callbacks and results.
 */
package unnamed

import android.content.Context
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 广告加载模块：竞价、保价、兜底三个阶段
 */
class BidLoader {

    /** 全局协程作用域（主线程创建，管理总任务生命周期） */
    var scope: CoroutineScope? = null
    /** 竞价阶段协程作用域（IO线程，仅本阶段） */
    var biddingScope: CoroutineScope? = null
    /** 保价阶段协程作用域（IO线程，仅本阶段） */
    var targetScope: CoroutineScope? = null
    /** 上下文 */
    var context: Context? = null
    /** 广告位配置 */
    var positionData: PositionData? = null
    /** 广告配置类 */
    var adConfig: AdConfig? = null
    /** 广告请求器 */
    var bidRequester: AdLoader? = null

    /** 竞价胜出广告 */
    var winnerAd: AdInfoData? = null
    /** 保价胜出广告 */
    var targetAd: AdInfoData? = null
    /** 兜底广告（最终返回） */
    var floorAd: AdInfoData? = null

    /**
     * Invoked with an AdError when the position has no sources at all, when the total timeout ends
     * the sequence, and when the floor stage finds nothing.
     */
    var errorCallback: ((AdError) -> Unit)? = null
    /** 广告回调 */
    var adCallback: ((AdInfoData) -> Unit)? = null

    /** 广告代码位ID */
    var codeId: String = ""
    /**
     * Passed to the loader on each request, with null sent as an empty string.
     */
    var trackId: String? = ""
    /**
     * Given to the AdLoader constructor, with null replaced by -1.
     */
    var positionIndex: Int? = -1
    /** 总超时（默认15s） */
    var totalTime: Long = 15000L
    /** 竞价超时（默认5s） */
    var biddingTime: Long = 5 *1000L
    /** 保价超时（默认5s） */
    var targetTime: Long = 5 *1000L
    /** 待请求的保价广告源（已排序） */
    var higherTargetPositions = mutableListOf<PositionData.PositionsData>()
    /** 竞价请求结果集合（仅竞价，选最高价） */
    var biddingResults = mutableListOf<AdInfoData>()

    /**
     * Successful bidding results whose price reached their own source's targetPrice. After
     * runBidding they are ordered by PairSecondDescComparator, and bindPrices reads entries 0 and
     * 1 as the winner and the runner-up.
     */
    var priceWinners = mutableListOf<AdInfoData>()

    /** 保价请求结果集合 */
    var targetResults = mutableListOf<AdInfoData>()

    /** 多线程，需原子操作 */
    val callbackRequests = mutableListOf<RequestProcessData>()

    /**
     * Gets one entry per requestBidding call; getCallbacks and fetchRequestData log its size
     * against callbackRequests.
     */
    val requestProcessList = mutableListOf<RequestProcessData>()

    /**
     * Filled from the loader's own request list by fetchRequestData.
     */
    val requestDataList = mutableListOf<RequestData>()

    /**
     * 竞价请求封装
     * @param position 当前竞价广告位
     * @return Pair(是否成功, 广告加载器)
     */
    suspend fun requestBidding(position: PositionData.PositionsData): android.util.Pair<Boolean, BaseAdLoader> = suspendCoroutine { continuation ->
        val currentRequest = RequestProcessData()
        // Locked because requestBidding is called from several IO coroutines at once.
        synchronized(requestProcessList) {
            requestProcessList.add(currentRequest)
        }

        // The coroutine stays suspended until the handler resumes the continuation, and
        // requestBidding returns the (success, loader) pair it is resumed with.
        bidRequester?.loadAd(trackId ?: "", position, unnamed.LoadResultHandler(this@BidLoader, continuation))
    }

    /**
     * 请求回调：收到结果后恢复协程
     * Not used: requestBidding resumes through the top-level LoadResultHandler with the loader's pair.
     */
    inner class LoadResultHandler(private val continuation: Continuation<Any?>) {
        fun handle(adInfo: AdInfoData?, errorMsg: String?, currentRequestProcess: RequestProcessData?) {
            // A continuation may be resumed only once, so each handler must be invoked at most
            // once per request; a second call throws IllegalStateException.
            continuation.resume(adInfo)
        }

    }

    /** 切到主线程执行兜底流程 */
    suspend fun runOnMainThread() {
        // Dispatchers.Main makes the floor-stage callbacks run on the main thread, while
        // loadFloorAds still sends its requests to IO.
        withContext(Dispatchers.Main) { deliverFloorResult() }
    }

    /**
     * 加载入口：保存参数，校验广告位配置并启动总任务
     * @param codeId 广告位ID
     * @param trackId 请求追踪ID
     * @param context 上下文
     * @param config 广告配置
     * @param positionIndex 广告位序号
     * @param positionData 广告位配置
     * @param callBackErrorMsg 失败回调
     * @param callBackAd 成功回调（返回广告）
     */
    fun loadAd(
        codeId: String,
        trackId: String,
        context: Context,
        config: AdConfig?,
        positionIndex: Int,
        positionData: PositionData,
        callBackErrorMsg: (AdError) -> Unit,
        callBackAd: (AdInfoData) -> Unit
    ) {
        // Clears the previous load's bookkeeping so the counts logged later reflect only this
        // call.
        requestDataList.clear()
        requestProcessList.clear()
        synchronized (callbackRequests) {
            callbackRequests.clear()
        }

        this.codeId = codeId
        this.trackId = trackId
        this.context = context
        this.adConfig = config
        this.positionIndex = positionIndex
        this.positionData = positionData
        this.errorCallback = callBackErrorMsg
        this.adCallback = callBackAd
        // The timeouts from positionData replace the 15s/5s/5s defaults on every load.
        this.totalTime = positionData.totalTime
        this.biddingTime = positionData.biddingTime
        this.targetTime = positionData.targetTime
        // --- 前置校验：竞价/保价/兜底配置至少有一种 ---
        if (positionData.biddingPositions.isNullOrEmpty()
            && positionData.targetPositions.isNullOrEmpty()
            && positionData.floorPositions.isNullOrEmpty()
        ) {
            // Reported synchronously on the caller's thread; no scope or loader is created for an
            // empty configuration.
            callBackErrorMsg(AdError(
                ErrorCodeEnum.TYPE_Pision_Empty.code.toString(),
                ErrorCodeEnum.TYPE_Pision_Empty.content))
            return
        }
        // A new AdLoader is created per load, so requestDataList in fetchRequestData only holds
        // entries from this load.
        this.bidRequester = AdLoader(context, config, this.positionIndex ?: -1)

        // The Job lets destroy cancel the whole sequence. biddingScope and targetScope are
        // separate scopes, not children of this Job, so destroy also cancels them explicitly.
        this.scope = CoroutineScope(Dispatchers.Main + Job())
        scope?.launch {
            // The whole bidding and protection sequence shares totalTime. If it expires, the stages
            // stop and what they found is delivered; a timeout that ends the block is reported.
            withTimeoutOrNull(totalTime) {
                // runBidding must come first: runPriceProtection filters its sources by winnerAd's
                // price.
                runBidding()
                runPriceProtection()
                // A price-protection ad takes precedence over the bidding winner, after the
                // win/loss notices. The floor stage runs only when both are null.
                finalAdCoroutine()
            } ?: errorCallback?.invoke(AdError(ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.code.toString(), ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.content))
        }
    }

    /**
     * 竞价流程：在超时内并发请求竞价广告源，按价格排序并选出达到目标价的胜出广告
     */
    suspend fun runBidding() {
        // Uses biddingTime, which loadAd took from positionData.
        AdUtils.logDebug("开始执行竞价逻辑，超时时间：${biddingTime}ms")
        // The reset happens before the early return below, so with no bidding positions winnerAd
        // stays null and protection requests all target sources.
        winnerAd = null
        priceWinners.clear()
        // A null list ends the stage; an empty list launches nothing and produces no results.
        val biddingPositions = positionData?.biddingPositions ?: return
        biddingResults.clear()
        // A fresh parentless IO scope per run. withTimeout only interrupts the joinAll, so the
        // still-running requests have to be stopped by cancelling this scope.
        biddingScope = CoroutineScope(Dispatchers.IO)
        val bidJobs = mutableListOf<Job>()

        try {
            withTimeout(biddingTime) {
                // 并发请求竞价广告源
                for (position in biddingPositions) {
                    biddingScope?.launch {
                        // Wraps the pair as AdInfoData: the loader's error, the success flag and
                        // the loader itself.
                        val adInfo = requestBidding(position).let { AdInfoData(it.second?.error, it.first, it.second) }
                        if (adInfo != null) {
                            // Results are added from parallel IO coroutines, hence the lock.
                            synchronized(biddingResults) {
                                biddingResults.add(adInfo)
                            }
                        }
                    }?.let { bidJobs.add(it) }
                }
                // Waits for every request; when biddingTime runs out, the wait ends with
                // TimeoutCancellationException.
                bidJobs.joinAll()
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subtype of CancellationException, so it must be
            // caught before the next clause. Results already collected are kept and evaluated
            // below.
            AdUtils.logDebug("竞价逻辑超时（${biddingTime}ms），取消剩余竞价任务")
            biddingScope?.cancel()
        } catch (e: CancellationException) {
            // Rethrown so that cancellation from destroy or from the enclosing scope stops the
            // whole sequence.
            AdUtils.logDebug("竞价逻辑被主动取消${e.message}")
            throw e
        } catch (e: Exception) {
            // Any other failure also stops the remaining requests, and the results gathered so far
            // are still evaluated.
            AdUtils.logDebug("竞价逻辑执行异常：${e.message}")
            biddingScope?.cancel()
        }

        AdUtils.logDebug("已收集竞价总数=${biddingResults.size}条结果")
        if (biddingResults.isNotEmpty()) {
            priceWinners.clear()
            val results = biddingResults.takeIf { it.isNotEmpty() }
            if (results != null) synchronized(biddingResults) {
                // 标记是否达到目标价，达标者进入胜出候选
                for (adInfo in results) {
                    // Failed loads are never candidates, and their isBinddingTargetPrice flag is
                    // left unchanged.
                    if (adInfo.isLoadSuccess == true) {
                        // status serves as the bid price. Example: status 120 against targetPrice
                        // 100 makes the ad a candidate, with its flag set to true.
                        val price = adInfo.ad?.status ?: 0
                        val targetPrice = adInfo.ad?.loadAd?.targetPrice ?: 0
                        if (price >= targetPrice) {
                            priceWinners.add(adInfo)
                            adInfo.isBinddingTargetPrice = true
                        } else {
                            adInfo.isBinddingTargetPrice = false
                        }
                    }
                }
                // 按出价×系数（万分比）排序
                val sortedResults = results
                    .map { it to (it.ad?.status ?: 0) * (it.ad?.loadAd?.pr ?: 10000) / 10000 }
                    .sortedWith(PairSecondComparator())
                // biddingResults is rewritten in weighted order and still includes failed loads;
                // bindPrices notifies every entry in it.
                biddingResults.clear()
                biddingResults.addAll(sortedResults.map { it.first })
            }
            AdUtils.logDebug("参与竞价广告数=${biddingResults.size}, 大于竞价目标价格广告数=${priceWinners.size}")

            // The weighted value is status × pr / 10000, with integer division and pr defaulting
            // to 10000. Example: status 200 with pr 9000 gives 180.
            val winners = priceWinners.takeIf { it.isNotEmpty() }
            winnerAd = if (winners != null) {
                val sortedWinners = winners
                    .map { it to (it.ad?.status ?: 0) * (it.ad?.loadAd?.pr ?: 10000) / 10000 }
                    .sortedWith(PairSecondDescComparator())
                priceWinners.clear()
                priceWinners.addAll(sortedWinners.map { it.first })
                priceWinners.firstOrNull()
            } else {
                null
            }
            // winnerAd is the first price winner after sorting, or null when no successful ad
            // reached its target price.
            if (winnerAd != null) {
                AdUtils.logDebug("竞价结束,竞价成功广告：${winnerAd?.ad}")
            }
        } else {
            AdUtils.logDebug("竞价结束，无有效结果")
        }
    }

    /**
     * 保价流程：有竞价胜出广告时只请求目标价更高的保价广告源，在超时内并发请求
     */
    suspend fun runPriceProtection() {
        // Uses targetTime, which loadAd took from positionData.
        AdUtils.logDebug("开始执行保价逻辑，超时时间：${targetTime}ms")

        // The reset happens before the early return, so a load with no target sources leaves
        // targetAd null.
        targetResults.clear()
        higherTargetPositions.clear()
        targetAd = null
        val targetSources = positionData?.targetPositions ?: return

        // Only sources whose targetPrice is strictly above the winner's status are requested.
        // Example: with a winner at 150 and sources at 100, 150 and 200, only the source at 200 is
        // requested.
        if (winnerAd != null) {
            AdUtils.logDebug("开始执行保价逻辑，保价广告源count=：${targetSources?.size}")

            val cpmPrice = winnerAd?.ad?.status ?: 0
            val higherPriceList = targetSources.filter { it.targetPrice > cpmPrice }
            // 过滤+排序
            higherTargetPositions.addAll(higherPriceList.sortedWith(PositionPriceComparator2()))
            AdUtils.logDebug("开始执行保价逻辑，高于竞价保价广告源count=：${higherTargetPositions?.size}")

            // Nothing can beat the winner here, so targetAd stays null and the bidding winner
            // stands.
            if (higherTargetPositions.isEmpty()) {
                AdUtils.logDebug("无比竞价更高的保价广告，跳过保价逻辑")
                return
            }
        } else {
            // Without a bidding winner, every target source is requested, ordered by
            // PositionPriceComparator rather than PositionPriceComparator2.
            higherTargetPositions.addAll(targetSources.sortedWith(PositionPriceComparator()))
            AdUtils.logDebug("开始执行保价逻辑，保价广告源count=：${targetSources?.size}")
        }

        // Like the bidding stage, this is a fresh parentless IO scope that must be cancelled
        // explicitly on timeout.
        targetScope = CoroutineScope(Dispatchers.IO)
        val bidJobs = mutableListOf<Job>()

        try {
            withTimeout(targetTime) {
                // 并发请求保价广告源
                for (position in higherTargetPositions) {
                    // Same request and wrapping as in bidding; the results are added under a lock
                    // from parallel IO coroutines.
                    targetScope?.launch {
                        val adInfo = requestBidding(position).let { AdInfoData(it.second?.error, it.first, it.second) }
                        if (adInfo != null) {
                            synchronized(targetResults) {
                                targetResults.add(adInfo)
                            }
                        }
                    }?.let { bidJobs.add(it) }
                }
                // Must finish before targetResults is read inside the timeout block.
                bidJobs.joinAll()
                // The first successful result in completion order wins, not the highest target
                // price. If targetTime runs out, it is taken from the results collected so far.
                targetAd = targetResults.firstOrNull { it.isLoadSuccess == true }
            }
        } catch (e: TimeoutCancellationException) {
            // The lock is needed because requests that have not yet stopped may still be adding
            // results while the first success is picked.
            AdUtils.logDebug("保价逻辑超时（${targetTime}ms），取消剩余保价任务")
            targetScope?.cancel()
            targetAd = synchronized(targetResults) { targetResults.firstOrNull { it.isLoadSuccess == true } }
        } catch (e: CancellationException) {
            // Rethrown so destroy or the enclosing cancellation ends the sequence.
            AdUtils.logDebug("保价逻辑被主动取消${e.message}")
            throw e
        } catch (e: Exception) {
            // No ad is picked on this path, so targetAd keeps the value it had when the exception
            // was thrown.
            AdUtils.logDebug("保价逻辑执行异常：${e.message}")
            targetScope?.cancel()
        }
    }

    /**
     * Returns the callbackRequests field itself, not a copy, so a later loadAd or destroy clears
     * what the caller holds.
     */
    fun getCallbacks(): List<RequestProcessData> {
        AdUtils.logDebug("广告请求总数"+requestProcessList!!.size+",广告回调总数"+callbackRequests!!.size)
        return callbackRequests
    }

    /**
     * 兜底流程：无兜底配置时回调错误，否则加载兜底广告并回调结果
     */
    suspend fun deliverFloorResult() {
        // A null or empty floor list both lead to the error branch.
        val floorSources = positionData?.floorPositions
        if (floorSources.isNullOrEmpty()) {
            AdUtils.logDebug("无兜底广告配置，竞价广告加载失败，无填充")
            errorCallback?.let { callback ->
                val error = winnerAd?.adError ?: AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content)
                callback(error) // 优先使用竞价胜出广告的错误信息
            }
            return
        }

        // loadFloorAds leaves floorAd as the first successful floor ad, or null.
        loadFloorAds()
        if (floorAd != null) {
            AdUtils.logDebug("最终返回兜底广告：${floorAd?.ad}")
            adCallback?.invoke(floorAd!!)
        } else {
            AdUtils.logDebug("所有广告加载失败，无填充")
            errorCallback?.invoke(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content)) // 明确传递失败信息
        }
    }

    /**
     * Sends win and loss notices to the bidding loaders according to the chosen ad's bindingType:
     * 3, 1 or null. Other bindingType values send nothing.
     */
    fun bindPrices(adInfo: AdInfoData?) {

        // A type-3 ad without a positive price takes its source's targetPrice as its price before
        // any notice is built. Example: status 0 with targetPrice 80 becomes 80.
        if (adInfo?.ad?.loadAd?.bindingType == 3 && (adInfo?.ad?.status ?: 0) <= 0) {
            adInfo?.ad?.status = adInfo?.ad?.loadAd?.targetPrice ?: 0
        }
        if (adInfo == null) {
            // With no chosen ad, every bidding result gets a loss notice. calcBindPrice(null, …)
            // yields 0 for entries that reached their target price, and 90–110% of their
            // targetPrice otherwise.
            for (eachAdInfo in synchronized(biddingResults) { biddingResults.toList() }) {
                val eachAdResource = eachAdInfo.ad ?: continue
                eachAdResource.sendLossNotification(BinddingData(eachAdResource.loadAd,calcBindPrice(adInfo, eachAdInfo,false)))

            }
        } else  if (adInfo?.ad?.loadAd?.bindingType == 3) {
            // The win notice is sent only when preloading is off. Its second BinddingData
            // describes the top price winner, with calcBindPrice returning that winner's own
            // status when it reached its target.
            if (!AppConfig.preloadEnabled) {

                val eachAdInfo  = priceWinners?.firstOrNull() ?: null
                adInfo?.ad?.sendWinNotification(BinddingData(adInfo?.ad?.loadAd,adInfo?.ad?.status),BinddingData(eachAdInfo?.ad?.loadAd,if (eachAdInfo != null) calcBindPrice(adInfo, eachAdInfo,true) else 0))
              }
            // All bidding results, including the top price winner, then get a loss notice that
            // carries the chosen ad's loadAd.
            for (eachAdInfo in synchronized(biddingResults) { biddingResults.toList() }) {
                val eachAdResource = eachAdInfo.ad ?: continue
                eachAdResource.sendLossNotification(BinddingData(adInfo?.ad?.loadAd,calcBindPrice(adInfo, eachAdInfo,false)))

            }
        } else if (adInfo?.ad?.loadAd?.bindingType == 1) {
            // The chosen type-1 ad is matched among the bidding results with ==; it gets the win
            // notice and all others get losses.
            for (eachAdInfo in synchronized(biddingResults) { biddingResults.toList() }) {
                val eachAdResource = eachAdInfo.ad ?: continue
                if (eachAdInfo == adInfo) {

                    if (!AppConfig.preloadEnabled) {
                        // Shadows the loop variable: from here on, eachAdInfo is the second price
                        // winner, while eachAdResource is still the matched entry.
                        val eachAdInfo  = priceWinners?.getOrNull(1) ?: null
                        eachAdResource.sendWinNotification(BinddingData(eachAdResource.loadAd,eachAdResource.status),BinddingData(eachAdInfo?.ad?.loadAd,if (eachAdInfo != null) calcBindPrice(adInfo, eachAdInfo,true) else 0) )

                    }
                } else {
                    eachAdResource.sendLossNotification(BinddingData(adInfo?.ad?.loadAd,calcBindPrice(adInfo, eachAdInfo,false)))
                }
            }
        }
    }


    /**
     * Computes the price reported for ad2 when it is set against ad1.
     */
    fun calcBindPrice(ad1: AdInfoData?, ad2: AdInfoData?, ad2Win: Boolean?): Int {
        val ad2BindingTarget = ad2?.isBinddingTargetPrice == true
        // When ad2 reached its target price, the result is ad2's own status if ad2 won, and ad1's
        // status otherwise.
        if (ad2BindingTarget) {
            return if (ad2Win == true) ad2?.ad?.status ?: 0 else ad1?.ad?.status ?: 0
        }else {
            val adInfoAdStatus = ad1?.ad?.status ?: 0
            // Otherwise ad1's status is used when it is above ad2's targetPrice. Example: 120
            // against 100 gives 120.
            if (adInfoAdStatus > ad2?.ad?.loadAd?.targetPrice ?: 0) {
                return (ad1?.ad?.status ?: 0)

            } else {
                // Otherwise the result is a random value from 90% up to just under 110% of ad2's
                // targetPrice, truncated. Example: a targetPrice of 100 gives a value from 90 to
                // 109.
                return ((Random.nextDouble(0.9, 1.1) * (ad2?.ad?.loadAd?.targetPrice ?: 0))).toInt()
            }
        }
    }

    /**
     * 兜底广告加载：按广告位逐个加载，首个成功即停止
     */
    suspend fun loadFloorAds() {
        // Runs inside the caller's coroutine, so the total timeout and destroy can stop it between
        // positions.
        AdUtils.logDebug("开始执行兜底广告逻辑")
        // The reset ensures that a result from an earlier load can never be returned.
        floorAd = null // 重置状态，避免重复加载
        val floorPositions = positionData?.floorPositions ?: return
        // 每块一个广告位，逐块加载
        val chunks = floorPositions.chunked(1)
        // The requests run in this separate scope; awaitAll below still suspends the caller until
        // each chunk finishes.
        val scope = CoroutineScope(Dispatchers.IO)
        // 遍历分块（一个块完成后再处理下一个，模拟轮询）
        for (chunk in chunks) {
            // Stops before the next position once the caller has been cancelled.
            if (!coroutineContext.isActive) break // 超时/取消则终止
            // 并行加载当前块内的广告
            val chunkResults = chunk.map { position ->
                scope.async(Dispatchers.IO) {
                    requestBidding(position)
                }
            }.awaitAll()

            // 取块内第一个成功的广告，协程已取消时不再检查
            val firstSuccess = chunkResults.takeWhile { coroutineContext.isActive }.firstOrNull { it.first == true }
            if (firstSuccess != null) {
                // 找到成功广告：直接返回
                floorAd = AdInfoData(firstSuccess.second?.error,firstSuccess.first, firstSuccess.second)
                AdUtils.logDebug("兜底广告加载成功，终止兜底任务")
                // Returning here skips the remaining floor positions.
                return
            }

            // 块内无成功：进入下一个块
        }
    }

    /** 销毁：取消所有任务并释放资源 */
    fun destroy() {
        AdUtils.logDebug("销毁广告加载任务")
        // Each scope is cancelled separately, because the stage scopes are not children of the
        // main scope.
        biddingScope?.cancel("主动销毁竞价任务")
        targetScope?.cancel("主动销毁保价任务")
        scope?.cancel("主动销毁总任务")
        // 释放引用，防止内存泄漏
        biddingScope = null
        targetScope = null
        scope = null
        // Dropping the loader and the callbacks means a cancelled sequence that is still unwinding
        // cannot deliver a result.
        bidRequester = null
        errorCallback = null
        adCallback = null
        winnerAd = null
        targetAd = null
        floorAd = null
        // These two lists are cleared without a lock, unlike the two below.
        biddingResults.clear()
        targetResults.clear()
        synchronized (requestProcessList) {
            requestProcessList.clear()
        }
        synchronized (callbackRequests) {
            callbackRequests.clear()
        }
    }

    fun fetchRequestData(): MutableList<RequestData> {
        // The log compares how many requests were started with how many callbacks were recorded.
        AdUtils.logDebug("广告请求总数"+requestProcessList!!.size+",广告回调总数"+callbackRequests!!.size)
        // The loader's entries replace the list's contents on every call.
        if (bidRequester?.requestDataList?.isNotEmpty() == true) {
            requestDataList.clear()
            requestDataList.addAll(bidRequester?.requestDataList ?: emptyList())
        }
        // The field itself is returned. When the loader has no entries, it keeps what it held
        // before; loadAd clears it at the start of each load.
        return requestDataList
    }
}
