/*
 * Builds the search page's entrance animations. Each factory returns an AnimationSet that fades a
 * view in from transparent to opaque while sliding it to its laid-out position, either up from
 * screenHeight pixels below or across from startLocationX pixels. The set's start offset delays
 * both children, so giving views different offsets makes them enter one after another.
 */
package com.telneria.module_home.helper

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

class SearchPageAnimationHelper {

    companion object{
        /**
         * 垂直位移动画
         */
        fun moveVertically(durationTime: Long, startOffsetTime: Long, screenHeight: Int):AnimationSet{
            // X stays at 0 relative to the view, while Y moves from screenHeight absolute pixels
            // down to 0; for example, a screenHeight of 1920 starts the view 1920 px below its
            // final place.
            var animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f,
                Animation.ABSOLUTE, screenHeight.toFloat(), Animation.ABSOLUTE,0f)
            animation.fillAfter = true

            var animationAlpha = AlphaAnimation(0f,1f)

            var mAnimation = AnimationSet(false)
            // The whole set, both slide and fade, waits startOffsetTime milliseconds before it
            // starts.
            mAnimation.startOffset = startOffsetTime
            // A duration set on an AnimationSet is pushed down to its children, so the slide and
            // the fade end together.
            mAnimation.duration = durationTime
            mAnimation.interpolator = DecelerateInterpolator()
            mAnimation.addAnimation(animation)
            mAnimation.addAnimation(animationAlpha)
            return mAnimation
        }
        /**
         * 水平位移动画
         */
        fun moveHorizontally(durationTime: Long, startOffsetTime: Long, startLocationX: Float):AnimationSet{
            // X moves from startLocationX absolute pixels to 0, and Y stays put; for example,
            // -300f starts the view 300 px to the left of its final place.
            var animation = TranslateAnimation(Animation.ABSOLUTE,startLocationX, Animation.ABSOLUTE,0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,0f)
            animation.fillAfter = true

            var animationAlpha = AlphaAnimation(0f,1f)

            // Like moveVertically, this passes false, and the set's own offset, duration and
            // interpolator are applied just below.
            var mAnimation = AnimationSet(false)
            mAnimation.startOffset = startOffsetTime
            mAnimation.duration = durationTime
            mAnimation.interpolator = DecelerateInterpolator()
            mAnimation.addAnimation(animation)
            mAnimation.addAnimation(animationAlpha)
            return mAnimation
        }
    }
}
