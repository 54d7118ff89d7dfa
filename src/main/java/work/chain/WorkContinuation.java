package work.chain;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;

import com.google.common.util.concurrent.c0_2;

import java.util.Collections;
import java.util.List;

/**
 * A chain of pending work that can be extended, combined and enqueued.
 */
public abstract class WorkContinuation {

    /**
     * Combines multiple continuations by delegating to the first one.
     *
     * @param work The list of {@link WorkContinuation}s to combine
     * @return A {@link WorkContinuation} which is a join of the given {@link WorkContinuation}s
     */

    public static @NonNull
    WorkContinuation combine(@NonNull List<WorkContinuation> work) {
        // An empty list throws IndexOutOfBoundsException here. The first element's combineInternal
        // receives the whole list, including that first element, and decides how all of them
        // merge.
        return work.get(0).combineInternal(work);
    }

    /**
     * Appends the given requests to this continuation.
     *
     * @param next The requests to enqueue next
     * @return A {@link WorkContinuation} which can be used to continue the chain
     */
    public abstract @NonNull
    WorkContinuation then(@NonNull List<OneTimeWorkRequest> next);

    /**
     * Appends a single request to this continuation.
     *
     * @param next The request to enqueue next
     * @return A {@link WorkContinuation} which can be used to continue the chain
     */
    public final @NonNull
    WorkContinuation then(@NonNull OneTimeWorkRequest next) {
        // This wraps the request in an immutable one-element list, so the list overload must not
        // add to or remove from what it receives.
        return then(Collections.singletonList(next));
    }


    /**
     * Enqueues this chain.
     *
     * @return A future that completes when the enqueue operation finishes
     */
    public abstract @NonNull
    c0_2<Void> enqueue();

    /**
     * Merges multiple continuations into one single continuation.
     *
     * @param continuations The {@link WorkContinuation}s to combine
     * @return The combined {@link WorkContinuation}
     */
    public abstract @NonNull
    WorkContinuation combineInternal(@NonNull List<WorkContinuation> continuations);
}
