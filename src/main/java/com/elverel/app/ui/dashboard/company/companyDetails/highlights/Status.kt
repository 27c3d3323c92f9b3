package com.elverel.app.ui.dashboard.company.companyDetails.highlights

import app.db.migration.Resource

/** The state of a request as the follow button's collector reads it. */
enum class Status { LOADING, ERROR, SUCCESS, NOTICE, ERROR_400, RELOG_IN, INVALID }

val Resource<*>.status: Status
    get() = when (this) {
        is Resource.Loading -> Status.LOADING
        is Resource.Success -> Status.SUCCESS
        is Resource.Error -> Status.ERROR
        is Resource.Failure -> Status.NOTICE
    }
