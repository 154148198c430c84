package fm.pelnofen.common.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Process-wide thread pools.
 */
object SharedExecutors {
    /**
     * Names threads computation-1, computation-2 and so on in creation order. The pool has at
     * least two threads, even on one core, and they are daemon threads, so they never keep the
     * process alive.
     */
    private val count = AtomicInteger()

    /**
     * For short CPU work; one daemon thread per core.
     */
    @JvmField
    val COMPUTATION_EXECUTOR: ExecutorService =
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) { r ->
            Thread(r, "computation-" + count.incrementAndGet()).apply { isDaemon = true }
        }
}
