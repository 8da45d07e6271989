package com.obdavex.connect.core.operations

import com.obdavex.connect.core.Core

suspend fun <T> NetworkOperations.Result<T>.handleResult(
    core: Core,
    onSuccess: (T) -> Unit,
    onFail: ((NetworkOperations.Result<T>) -> Unit)? = null
) = if (this is NetworkOperations.Result.Data<T>) onSuccess(this.value)
else {
    // onFail runs before core.handleErrors, so caller-specific handling precedes the shared error
    // path.
    onFail?.invoke(this)
    core.handleErrors(this)
}
