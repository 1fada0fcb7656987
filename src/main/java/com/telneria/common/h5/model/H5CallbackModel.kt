package com.telneria.common.h5.model

/** The bridge handlers' name for BaseH5CallbackModel. */
class H5CallbackModel<T> : BaseH5CallbackModel<T>()
