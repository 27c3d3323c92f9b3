package com.elverel.app.ui.dashboard.company

import android.support.v4.media.c_2
import kotlinx.coroutines.flow.FlowCollector

class CompanyLocalSaver<T>(private val viewModel: CompanyViewModel): FlowCollector<T> {
    override suspend fun emit(it: T) {
        // Erasure means only List is checked; elements aren't checked as Company.
        return c_2.e(it as List<Company>, viewModel.companyLocalChannel)
    }
}
