package com.telneria.common.view.floatview.enums

/** Where a float shows: on its own activity only, or over the app while it is in the foreground. */
enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND }
