package com.telneria.xqy.open

import com.orhanobut.dialogplus.DialogPlus

/**
 * "Continue signing" on the unsigned-positions tip: closes the tip so the signer goes on.
 */
object InitSignNotInputAction : (DialogPlus) -> Unit {
    override fun invoke(dialog: DialogPlus) {
        dialog.dismiss()
    }
}
