package unnamed;

/** Base of the aggregate future state (com.google.common.util.concurrent.v). */
public abstract class AbstractFutureBase {}
