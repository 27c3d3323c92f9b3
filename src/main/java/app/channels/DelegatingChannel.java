/*
 * Runs a channel inside a coroutine job, forwarding close, send, trySend and receiveCatching
 * straight to the wrapped channel. Cancellation links the two: cancel builds a cause if none is
 * given and passes it to cancelInternal, which turns it into a CancellationException, cancels the
 * wrapped channel and then cancels the coroutine itself.
 */
package app.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.channels.ChannelResult;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobCancellationException;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> delegate;

    public DelegatingChannel(CoroutineContext parentContext, Channel<E> delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.delegate = delegate;
    }

    @Override
    public boolean close(Throwable t) {
        return this.delegate.close(t);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Nothing to do when the job has already failed or is being cancelled
        if (isCancelled()) {
            return;
        }
        // A null argument becomes a JobCancellationException with this job's default message and
        // this job as its source, so cancelInternal always receives a cause.
        cancelInternal(cancellationException == null ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cancellationException);
    }

    @Override
    public void cancelInternal(Throwable cause) {
        CancellationException cancellationException = toCancellationException(cause, null);
        // The same exception object goes to the delegate and to the coroutine, so both report one
        // cause.
        this.delegate.cancel(cancellationException);
        cancelCoroutine(cancellationException);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        return this.delegate.receiveCatching(continuation);
    }

    @Override
    public Object send(E e, Continuation<? super Unit> continuation) {
        return this.delegate.send(e, continuation);
    }

    @Override
    public Object trySend(E e) {
        return this.delegate.trySend(e);
    }
}
