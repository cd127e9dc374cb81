package cn.evvitra.ad.inland.support;

/**
 * Two-input transformer.
 *
 * @param <TArgument1> first input
 * @param <TArgument2> second input
 * @param <TResult> result type
 */
public interface BiProcessor<TArgument1, TArgument2, TResult> {
    /**
     * Takes both inputs in one call and returns a single result.
     */
    TResult process(TArgument1 arg1, TArgument2 arg2);
}
