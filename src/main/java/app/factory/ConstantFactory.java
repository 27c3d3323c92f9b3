package app.factory;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ConstantFactory implements EventListener.Factory {

    public final EventListener delegate;

    /**
     * No null check is made, so a null delegate makes create return null for every call.
     */
    public ConstantFactory(EventListener delegate) {
        this.delegate = delegate;
    }

    // Hands out the same listener instance whatever the argument.
    @Override
    public EventListener create(Call call) {
        return delegate;
    }

}
