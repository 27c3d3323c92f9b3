package app.factory;

import adapter.CompanyAdapter;
import adapter.PeopleDaoImpl;

public final class ConstantFactory implements CompanyAdapter.Factory {

    public final CompanyAdapter delegate;

    /**
     * No null check is made, so a null delegate makes create return null for every dao.
     */
    public ConstantFactory(CompanyAdapter delegate) {
        this.delegate = delegate;
    }

    // Hands out the same adapter instance whatever the argument.
    @Override
    public CompanyAdapter create(PeopleDaoImpl dao) {
        return delegate;
    }

}
