/*
 * Chooses the holder class for a field item by its numeric fieldType, handing each holder the
 * parent view and the item unchanged. The mapping is a fixed table in one when expression. No
 * state is kept, so one instance can serve a whole list, as the common adapter uses it.
 */
package com.telneria.xxf.componentLibrary.factory

import android.view.ViewGroup

import com.telneria.xxf.componentLibrary.unitCell.AreaFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.BirthdayFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.BooleanSelectFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.CRMViewHolder
import com.telneria.xxf.componentLibrary.unitCell.DataTimeFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.DateFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.ImageListFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.MailboxFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.MoneyFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.MulSelectFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.NumberFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.PhoneFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.SingleSelectFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.TextFieldHolder
import com.telneria.xxf.componentLibrary.unitCell.TimeFieldHolder
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem

class CRMCommonFiledFactory : CRMBaseFiledFactory {
    override fun getCRMViewHolder(
        viewParent: ViewGroup,
        bizCardFieldItem: BizCardFieldItem
    ): CRMViewHolder {
        // Branches cover 1 to 10, 12 to 14, and 60. Any other value, such as 11, 0 or a negative
        // number, falls through to the else branch.
        return when (bizCardFieldItem.fieldType) {
            // Type 1 gets the plain text holder, the same one used as the fallback.
            1 -> {
                TextFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            2 -> {
                SingleSelectFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            3 -> {
                MulSelectFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            4 -> {
                NumberFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            5 -> {
                MoneyFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            6 -> {
                DateFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            7 -> {
                TimeFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            8 -> {
                DataTimeFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            9 -> {
                PhoneFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            10 -> {
                ImageListFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            // Numbering resumes at 12, so 11 has no branch here and is treated as text.
            12 -> {
                MailboxFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            13 -> {
                BooleanSelectFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            // The area and birthday holders both extend TextFieldHolder with the select layout and
            // override convert to open a picker.
            14 -> {
                AreaFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
            // 60 is matched exactly; nearby values such as 15 or 59 still fall to the else branch.
            60 -> {
                BirthdayFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }

            else -> {
                // An unrecognised type still produces a row through the text holder rather than an
                // exception.
                TextFieldHolder(
                    viewParent,
                    bizCardFieldItem
                )
            }
        }
    }
}
