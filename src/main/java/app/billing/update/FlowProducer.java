package app.billing.update;

/**
 * Source of values that also accepts a two-argument block to apply.
 */
public interface FlowProducer {
    /** The values exposed by this producer. */
    lb.b_2 channel();

    /**
     * Applies the given block.
     *
     * @param block the block to apply
     * @return the call's result
     */
    Object produce(final za.p_2 block,
                   final g9.n_2 scope);
}
