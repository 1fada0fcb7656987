/*
 * Collects Piece values made through Piece.Builder. display then joins their texts into one
 * SpannableStringBuilder and spans each piece's range with its colour and size, where set. Pieces
 * added are not shown until display runs. reset empties both the list and the text.
 */
package com.telneria.module_training.util.cusview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose text is a row of pieces, each with its own colour and size (in px). */
class BabushkaText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val pieces = ArrayList<Piece>()

    fun addPiece(piece: Piece) {
        pieces.add(piece)
    }

    fun reset() {
        pieces.clear()
        text = ""
    }

    /** Shows the pieces added so far. */
    fun display() {
        val builder = SpannableStringBuilder()
        for (piece in pieces) {
            // Worked example: pieces "ab" and "c" get the spans 0–2 and 2–3. Exclusive ends keep a
            // span from spreading onto text appended after it.
            val start = builder.length
            builder.append(piece.text)
            val end = builder.length
            // A piece with no colour or size keeps the TextView's own for that part.
            piece.textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            piece.textSize?.let { builder.setSpan(AbsoluteSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        text = builder
    }

    /**
     * The constructor is private, so pieces come only from Builder, where colour and size stay
     * null unless set.
     */
    class Piece private constructor(val text: String, val textColor: Int?, val textSize: Int?) {
        class Builder(private val text: String) {
            private var textColor: Int? = null
            private var textSize: Int? = null

            fun textColor(color: Int) = apply { textColor = color }

            fun textSize(size: Int) = apply { textSize = size }

            fun build() = Piece(text, textColor, textSize)
        }
    }
}
