package com.telneria.core.data.faseclick

/** Recruiting's double-tap guard: the one the training module has. */
typealias FastClick = com.telneria.module_training.util.data.faseclick.FastClick
