package handlers;

import app.tasks.TaskCompletionSource2;

import requests.RequestRegistry;

/**
 * Listener that, when the source's task completes, takes the source out of the registry's active
 * requests.
 */
public final class FailureHandler {
    public final RequestRegistry registry;
    public final TaskCompletionSource2 source;

    public FailureHandler(RequestRegistry registry, TaskCompletionSource2 source) {
        this.registry = registry;
        this.source = source;
    }
}
