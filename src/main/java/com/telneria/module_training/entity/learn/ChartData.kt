/*
 * Holds one date string with a time value that can be updated later.
 */
package com.telneria.module_training.entity.learn

data class ChartData(val date:String,//日其
                     var time:Int
)
